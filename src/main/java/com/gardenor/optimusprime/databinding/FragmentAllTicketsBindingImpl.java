/*
 * Binds the all-tickets screen's view model and list config to its views: a "see all transactions"
 * button, an empty-state title, the root frame, an ad banner and a ticket list. Setters and
 * observers of viewModel.empty (LiveData), viewModel.error (ObservableBoolean) and the view model
 * itself each set a bit in mDirtyFlags and ask for a rebind. executeBindings then takes those
 * bits, reads only the values they affect, and sets the visibility of the list and empty title,
 * the title colour and the button's click handler. A click goes back through
 * _internalCallbackOnClick to the view model.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.R;

public class FragmentAllTicketsBindingImpl extends FragmentAllTicketsBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ad banner has no binding tag, so it is found by its view id; 4 is its slot in the
        // bindings array that mapBindings fills.
        sViewsWithIds.put(R.id.impact_banner, 4);
    }
    /**
     * Click listener created once in the constructor with source id 1; it forwards clicks to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentAllTicketsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views: tagged views at indices 0 to 3 and the banner at index 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentAllTicketsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed here is the number of observed fields: local ids 0 (empty), 1 (error) and 2
        // (viewModel), matching onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (com.google.android.gms.ads.admanager.AdManagerAdView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clearing the binding tags stops these views from being matched again as unbound views.
        this.allTransactions.setTag(null);
        this.emptyTicketsTitle.setTag(null);
        this.frameLayoutTickets.setTag(null);
        this.list.setTag(null);
        setRootTag(root);
        mCallback5 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        // Sets only the 0x10 bit, so the first bind also applies the theme colour and the click
        // listener; this replaces the all-ones start value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x10 stands for a full refresh; every block in executeBindings tests a mask that
        // includes it.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids are the binding variable ids; for any other id nothing is stored and false is returned.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2: config, 4: viewModel
        if (2 == variableId) {
            setConfig((com.gardenor.optimusprime.ui.common.list.ListUIConfig) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.home.AllTicketsFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Config is not observed, so a new config takes effect only through this setter.
     */
    @Override
    public void setConfig(@Nullable com.gardenor.optimusprime.ui.common.list.ListUIConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.home.AllTicketsFragmentVM ViewModel) {
        // Registers the view model under local id 2 so that a whole-object change (fieldId 0) sets
        // the 0x4 bit again.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration; an
     * unknown slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.home.AllTicketsFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmpty, int fieldId) {
        // Only a change of the whole value (fieldId 0) marks the binding dirty; other field ids
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.home.AllTicketsFragmentVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change made while binding sets
        // fresh bits for the next pass, not lost ones.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.optimusprime.ui.common.list.ListUIConfig config = mConfig;
        com.gardenor.optimusprime.ui.home.AllTicketsFragmentVM viewModel = mViewModel;
        java.lang.Boolean viewModelEmpty = null;
        boolean safeUnboxViewModelEmpty = false;
        boolean config_HasEmpty = false;
        boolean config_HasError = false;
        boolean viewModel_WebTransactionsVisible = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmpty1 = null;
        boolean viewModelErrorGet = false;
        androidx.databinding.ObservableBoolean viewModelError = null;
        boolean viewModelEmptyNegation = false;
        int textColor = 0;
        boolean listVisibleWithoutError = false;
        boolean listVisible = false;
        boolean emptyTitleVisible = true;
        com.gardenor.optimusprime.ds.DSColors dSTheme_Colors = null;

        // The theme text colour is read only on a full refresh; if the colours object is null, the
        // colour stays 0.
        if ((dirtyFlags & 0x10L) != 0) {

                // read DSTheme.INSTANCE.getColors()
            dSTheme_Colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();
            if(dSTheme_Colors != null) {
                // read DSTheme.INSTANCE.getColors().getText()
                textColor = dSTheme_Colors.getText();
            }
        }
        // 0x1f covers all five input bits; the derived bits set below (0x800 to 0x10000) record
        // branch choices for this pass only.
        if ((dirtyFlags & 0x1fL) != 0) {

                if (viewModel != null) {
                    // read viewModel.empty
                    viewModelEmpty1 = viewModel.getEmpty();
                }
            // The LiveData registration is refreshed on every pass, so swapping view models moves
            // the observer to the new view model's LiveData.
            updateLiveDataRegistration(0, viewModelEmpty1);

                if (viewModelEmpty1 != null) {
                    // read viewModel.empty.getValue()
                    viewModelEmpty = viewModelEmpty1.getValue();
                }

                // read safe_unbox(viewModel.empty.getValue())
            safeUnboxViewModelEmpty = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmpty);
            // safeUnbox turns a null value into false, so an empty value that is still unset
            // counts as not empty. 0x1000 means empty, 0x800 means not empty.
            if(safeUnboxViewModelEmpty) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }

                // read !(safe_unbox(viewModel.empty.getValue()))
            viewModelEmptyNegation = !safeUnboxViewModelEmpty;
            if(viewModelEmptyNegation) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }

            // webTransactionsVisible is not observed itself; it is read again only when the view
            // model or a full refresh marks it dirty.
            if ((dirtyFlags & 0x14L) != 0 && viewModel != null) {
                    // read viewModel.webTransactionsVisible
                viewModel_WebTransactionsVisible = viewModel.getWebTransactionsVisible();
            }
        }
        // hasEmpty is needed only to decide visibility. For example, empty=true and hasEmpty=false
        // sets 0x200, which later makes the error state matter.
        if ((dirtyFlags & 0x3000L) != 0) {
            if(config != null) {
                // read config.hasEmpty
                config_HasEmpty = config.getHasEmpty();
            }
            if((dirtyFlags & 0x1000L) != 0) {
                if(config_HasEmpty) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x2000L) != 0) {
                // read !config.hasEmpty
                listVisibleWithoutError = !config_HasEmpty;
            }
        }
        // Here listVisibleWithoutError becomes !empty || !config.hasEmpty; 0x40 marks true, 0x20
        // marks false.
        if ((dirtyFlags & 0x1fL) != 0) {
                // the list is shown when there is content or when the config has no empty state
            if (viewModelEmptyNegation) {
                listVisibleWithoutError = true;
            }
            if(listVisibleWithoutError) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        else {
            listVisibleWithoutError = false;
        }
        // The error is read only when it can change the result: for the empty title (0x200) or for
        // the hidden list (0x20).
        if ((dirtyFlags & 0x220L) != 0) {

                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                }
            // Registering under local id 1 lets onChangeViewModelError mark 0x2 when the error
            // flips.
            updateRegistration(1, viewModelError);

                if (viewModelError != null) {
                    // read viewModel.error.get()
                    viewModelErrorGet = viewModelError.get();
                }
            if((dirtyFlags & 0x200L) != 0) {
                if(viewModelErrorGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x20L) != 0) {
                if(viewModelErrorGet) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // For example, empty=true, hasEmpty=false, error=true and hasError=true sets 0x20, then
        // 0x10000, so listVisible=!hasError=false, and the empty title later takes hasError=true.
        if ((dirtyFlags & 0x10100L) != 0) {
            if (config != null) {
                // read config.hasError
                config_HasError = config.getHasError();
            }
            if ((dirtyFlags & 0x10000L) != 0) {
                // read !config.hasError
                listVisible = !config_HasError;
            }
        }
        // hasError counts toward the empty title only in the empty, no-empty-state, error branch;
        // otherwise it is forced to false.
        if ((dirtyFlags & 0x200L) == 0 || !viewModelErrorGet) {
            config_HasError = false;
        }
        if ((dirtyFlags & 0x20L) == 0 || !viewModelErrorGet) {
            listVisible = false;
        }
        // Result: listVisible = listVisibleWithoutError ? true : (error && !hasError).
        if ((dirtyFlags & 0x1fL) != 0) {
            if (listVisibleWithoutError) {
                listVisible = true;
            }
        }
        else {
            listVisible = false;
        }
        // the empty title is shown when empty and the config has an empty state or an active error state
        if ((dirtyFlags & 0x1000L) != 0) {
            // With an empty state the title default of true stands; without one, it follows the
            // gated hasError.
            if (!config_HasEmpty) {
                emptyTitleVisible = config_HasError;
            }
        }
        else {
            emptyTitleVisible = false;
        }
        // A list that is not empty never shows the empty title, whatever the config.
        if ((dirtyFlags & 0x1fL) == 0 || !safeUnboxViewModelEmpty) {
            emptyTitleVisible = false;
        }

        // Visibility is set through the project's setVisible binding adapter, not directly on the
        // view.
        if ((dirtyFlags & 0x14L) != 0) {
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.allTransactions, viewModel_WebTransactionsVisible);
        }
        // The listener and colour are set only on a full refresh because neither depends on an
        // observed value.
        if ((dirtyFlags & 0x10L) != 0) {
            this.allTransactions.setOnClickListener(mCallback5);
            this.emptyTicketsTitle.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.emptyTicketsTitle, emptyTitleVisible);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.list, listVisible);
        }
    }
    /**
     * sourceId is ignored because only one click callback (id 1) exists.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gardenor.optimusprime.ui.home.AllTicketsFragmentVM viewModel = mViewModel;



        // mViewModel is copied to a local first so that a concurrent setViewModel cannot null it
        // between the check and the call; with no view model, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.redirectToWebTransactions();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.empty
        flag 1 (0x2L): viewModel.error
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): config
        flag 4 (0x10L): null
    flag mapping end*/
}
