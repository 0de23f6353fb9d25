/*
 * Binds a card-holder screen to a CardHolderVM. Four boolean LiveData values from the view model
 * control whether a pager and its indicator, a progress bar, an image and an included empty-state
 * layout are visible, and theme colors from DSTheme set two backgrounds. Setting the view model,
 * or a change in any observed LiveData, ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings then takes a snapshot of the flags, clears them, re-reads only the values whose
 * masks match and pushes them to the views. The included empty-state binding is invalidated, given
 * the lifecycle owner and executed together with this one.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.R;

public class FragmentCardHolderPagerBindingImpl extends FragmentCardHolderPagerBinding {

    /**
     * sIncludes records one include under root index 0, whose binding lands in slot 5 of the
     * six-slot bindings array. sViewsWithIds is null because no extra id-only views need to be
     * looked up.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 6 must equal the slot count passed to mapBindings in the public constructor. Slots 0
        // to 4 are views of this layout and slot 5 is the included binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"item_card_holder_empty"},
            new int[] {5},
            new int[] {R.layout.item_card_holder_empty});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView01;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ProgressBar mboundView4;
    @NonNull
    private final com.gardenor.optimusprime.databinding.ItemCardHolderEmptyBinding mboundView0;

    public FragmentCardHolderPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a six-entry array indexed by binding
        // tag. The private constructor casts each slot to its view type, so the slot numbers in
        // both places must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCardHolderPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, ids 0 to 3 in onFieldChange, one per
        // LiveData. Slots 2 and 1 become the base-class fields pagerIndicator and
        // viewPagerCardHolder.
        super(bindingComponent, root, 4
            , (com.gardenor.optimusprime.ui.common.custom.viewpagerindicator.ViewPagerIndicator) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (com.gardenor.optimusprime.databinding.ItemCardHolderEmptyBinding) bindings[5];
        // Links the included binding to this one, so its work is driven from here;
        // executeBindingsOn at the end of executeBindings runs it.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags on this and the following views removes the binding markers that
        // mapBindings used to find them.
        this.mboundView01.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.pagerIndicator.setTag(null);
        this.viewPagerCardHolder.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x20, which is part of every mask in executeBindings, so the
        // first pass reads all four LiveData values, registers their observers and applies the
        // theme colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, is enough because 0x20 alone matches every block of
                // executeBindings. Before this call, the field's initial -1L already has every bit
                // set.
                mDirtyFlags = 0x20L;
        }
        // The included empty-state binding is refreshed too, so a full invalidation covers both
        // layouts.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work when either this binding or the included one has changes not yet
        // applied.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the variable id of viewModel, the same id passed to notifyPropertyChanged. Any
        // other id returns false to tell the caller this layout has no such variable. A non-null
        // object of the wrong type fails the cast with ClassCastException.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.account.cardholder.CardHolderVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     *
     * @param variable The variable input will be set.
     */
    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.account.cardholder.CardHolderVM variable) {
        // Bit 0x10 is part of masks 0x31, 0x36, 0x34, 0x38 and 0x30. A new view model therefore
        // re-reads all four LiveData values and is also handed to the included binding.
        this.mViewModel = variable;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included layout gets the same lifecycle owner, so the LiveData it binds follows the
        // same lifecycle as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
        // cardHolderVisible, 1 is visibilityLoader, 2 is loadingDuringGoogleCall and 3 is
        // emptyCardHolderVisible. Returning true makes the framework request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCardHolderVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVisibilityLoader((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelLoadingDuringGoogleCall((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelEmptyCardHolderVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these four handlers ORs in one bit, 0x1, 0x2, 0x4 and 0x8 in order, when fieldId is
     * 0, the id that a LiveData value change arrives with. Any other fieldId returns false and
     * causes no rebind.
     */
    private boolean onChangeViewModelCardHolderVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCardHolderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityLoader(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelVisibilityLoader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadingDuringGoogleCall(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingDuringGoogleCall, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmptyCardHolderVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmptyCardHolderVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives during this pass
        // then sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCardHolderVisible = false;
        com.gardenor.optimusprime.ui.account.cardholder.CardHolderVM viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelVisibilityLoader = null;
        java.lang.Boolean viewModelVisibilityLoaderValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCardHolderVisible1 = null;
        java.lang.Boolean viewModelCardHolderVisible1Value = null;
        boolean viewModelLoadingDuringGoogleCall = false;
        boolean viewModelEmptyCardHolderVisible = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingDuringGoogleCall1 = null;
        java.lang.Boolean viewModelLoadingDuringGoogleCall1Value = null;
        boolean viewModelVisibilityLoader1 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmptyCardHolderVisible1 = null;
        java.lang.Boolean viewModelEmptyCardHolderVisible1Value = null;
        com.gardenor.optimusprime.ds.DSColors colors = null;
        int colorsBackground = 0;
        int colorsBgTransparentToolbar = 0;
        boolean loaderVisible = false;

        // 0x3f covers bits 0 to 5; if none of them is set, every view-model read is skipped.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 means cardHolderVisible changed, the view model was replaced, or a full refresh
            // (0x20) is pending. For example, dirty 0x10 gives 0x10 & 0x31 = 0x10, so the value is
            // read.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cardHolderVisible
                    viewModelCardHolderVisible1 = viewModel.getCardHolderVisible();
                }
                // Moves the observer in slot 0 to the current LiveData, or drops it when that is
                // null, so a replaced view model no longer drives this binding.
                updateLiveDataRegistration(0, viewModelCardHolderVisible1);

                if (viewModelCardHolderVisible1 != null) {
                    // read viewModel.cardHolderVisible.getValue()
                    viewModelCardHolderVisible1Value = viewModelCardHolderVisible1.getValue();
                }
                // read safeUnbox(viewModel.cardHolderVisible.getValue())
                viewModelCardHolderVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCardHolderVisible1Value);
            }
            // 0x36 includes both visibilityLoader (0x2) and loadingDuringGoogleCall (0x4), because
            // loaderVisible below combines the two.
            if ((dirtyFlags & 0x36L) != 0) {
                if (viewModel != null) {
                    // read viewModel.visibilityLoader
                    viewModelVisibilityLoader = viewModel.getVisibilityLoader();
                }
                updateLiveDataRegistration(1, viewModelVisibilityLoader);

                if (viewModelVisibilityLoader != null) {
                    // read viewModel.visibilityLoader.getValue()
                    viewModelVisibilityLoaderValue = viewModelVisibilityLoader.getValue();
                }
                // read safeUnbox(viewModel.visibilityLoader.getValue())
                viewModelVisibilityLoader1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityLoaderValue);
                // 0x40L marks that the loader also depends on loadingDuringGoogleCall
                if (viewModelVisibilityLoader1) {
                    // These bits go only into the local copy. When visibilityLoader is false, 0x40
                    // forces the block below to read loadingDuringGoogleCall even if only 0x2 was
                    // dirty. For example, dirty 0x2 with a false value does not match mask 0x34,
                    // yet 0x40 still fetches the current loadingDuringGoogleCall value, so
                    // loaderVisible does not fall back to the default false.
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            // 0x34 means loadingDuringGoogleCall changed, the view model was replaced, or a full
            // refresh is pending.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingDuringGoogleCall
                    viewModelLoadingDuringGoogleCall1 = viewModel.getLoadingDuringGoogleCall();
                }
                updateLiveDataRegistration(2, viewModelLoadingDuringGoogleCall1);

                if (viewModelLoadingDuringGoogleCall1 != null) {
                    // read viewModel.loadingDuringGoogleCall.getValue()
                    viewModelLoadingDuringGoogleCall1Value = viewModelLoadingDuringGoogleCall1.getValue();
                }
                // read safeUnbox(viewModel.loadingDuringGoogleCall.getValue())
                viewModelLoadingDuringGoogleCall = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingDuringGoogleCall1Value);
            }
            // 0x38 means emptyCardHolderVisible changed, the view model was replaced, or a full
            // refresh is pending.
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    // read viewModel.emptyCardHolderVisible
                    viewModelEmptyCardHolderVisible1 = viewModel.getEmptyCardHolderVisible();
                }
                updateLiveDataRegistration(3, viewModelEmptyCardHolderVisible1);

                if (viewModelEmptyCardHolderVisible1 != null) {
                    // read viewModel.emptyCardHolderVisible.getValue()
                    viewModelEmptyCardHolderVisible1Value = viewModelEmptyCardHolderVisible1.getValue();
                }
                // read safeUnbox(viewModel.emptyCardHolderVisible.getValue())
                viewModelEmptyCardHolderVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyCardHolderVisible1Value);
            }
        }
        // Runs after the 0x40 bit is set above, so the loader flag reads loadingDuringGoogleCall
        // even when that value's own mask did not match.
        if ((dirtyFlags & 0x40L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loadingDuringGoogleCall
                    viewModelLoadingDuringGoogleCall1 = viewModel.getLoadingDuringGoogleCall();
                }
                updateLiveDataRegistration(2, viewModelLoadingDuringGoogleCall1);

                if (viewModelLoadingDuringGoogleCall1 != null) {
                    // read viewModel.loadingDuringGoogleCall.getValue()
                    viewModelLoadingDuringGoogleCall1Value = viewModelLoadingDuringGoogleCall1.getValue();
                }
                // read safeUnbox(viewModel.loadingDuringGoogleCall.getValue())
                viewModelLoadingDuringGoogleCall = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingDuringGoogleCall1Value);
        }
        // Either flag shows the progress bar. For example, visibilityLoader false with
        // loadingDuringGoogleCall true gives true, and both false gives false.
        if ((dirtyFlags & 0x36L) != 0) {
                // visibilityLoader ? true : loadingDuringGoogleCall
                loaderVisible = viewModelVisibilityLoader1 ? true : viewModelLoadingDuringGoogleCall;
        }
        // Colors are read only when bit 0x20 is set, which only invalidateAll does. With null
        // colors both values stay 0, which becomes a fully transparent background.
        if ((dirtyFlags & 0x20L) != 0) {

                // read com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors()
                colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();

                if (colors != null) {
                    // read colors.background
                    colorsBackground = colors.getBackground();
                    // read colors.bgTransparentToolbar
                    colorsBgTransparentToolbar = colors.getBgTransparentToolbar();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView01, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsBackground));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsBgTransparentToolbar));
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The image in slot 3 follows loadingDuringGoogleCall alone, while the progress bar
            // below follows the combined loaderVisible.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.mboundView3, viewModelLoadingDuringGoogleCall);
        }
        if ((dirtyFlags & 0x36L) != 0) {
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.mboundView4, loaderVisible);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The empty-state layout receives its visibility through its own isVisible variable
            // rather than a view property set from here.
            this.mboundView0.setIsVisible(viewModelEmptyCardHolderVisible);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Pager and indicator share cardHolderVisible, so they always appear and disappear
            // together.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.pagerIndicator, viewModelCardHolderVisible);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.viewPagerCardHolder, viewModelCardHolderVisible);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // 0x30 passes the view model on only when it was replaced or a full refresh is
            // pending; LiveData changes alone do not repeat this call.
            this.mboundView0.setViewModel(viewModel);
        }
        // Runs the included binding's pending work in this same pass, after its variables above
        // have been set.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
   /* flag mapping
        flag 0 (0x1L): viewModel.cardHolderVisible
        flag 1 (0x2L): viewModel.visibilityLoader
        flag 2 (0x4L): viewModel.loadingDuringGoogleCall
        flag 3 (0x8L): viewModel.emptyCardHolderVisible
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
