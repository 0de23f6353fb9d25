/*
 * Binds the now-playing screen's views to a ListUIConfig and a NowPlayingFragmentVM. The bound
 * views are an empty-state image and message, a reload button, a progress bar, a swipe-refresh
 * container and the root's top padding. Setters and change callbacks only OR bits into mDirtyFlags
 * under the object's lock and request a rebind. executeBindings later takes and clears those bits
 * in one step and recomputes only the views whose inputs changed, re-registering the view model's
 * empty LiveData and its dataLoaded and error ObservableBooleans so that later changes come back
 * through onFieldChange. Reload-button clicks arrive in _internalCallbackOnClick, which calls
 * reload on the current view model.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.R;

/**
 * Implements the generated click Listener so the reload button's callback, created with source id
 * 1, is routed back into _internalCallbackOnClick on this object.
 */
public class FragmentNowPlayingBindingImpl extends FragmentNowPlayingBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the list view is looked up by id, into slot 6 of the bindings array; slots 0 to 5
        // are the bound views, which mapBindings finds through the tags that the constructor
        // clears afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    public FragmentNowPlayingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, matching slots 0 to 6 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentNowPlayingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed slots, matching local field ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // Clearing the tags removes the lookup markers that mapBindings relied on, now that each
        // view is held in a field.
        this.emptyImage.setTag(null);
        this.emptyMessage.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.reloadButton.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        // Sets only 0x20, and on the first pass that bit alone makes executeBindings attach the
        // click listener and compute every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 lies in every group mask tested in
                // executeBindings (0x30, 0x3f, 0x3d, 0x28, 0x2a, 0x3c), so all values are
                // recomputed anyway.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 4 are the same ids passed to notifyPropertyChanged by setConfig and
        // setViewModel; any other id returns false, so the caller knows the variable is not part
        // of this layout.
        if (2 == variableId) {
            setConfig((com.gardenor.optimusprime.ui.common.list.ListUIConfig) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.home.NowPlayingFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.gardenor.optimusprime.ui.common.list.ListUIConfig Config) {
        // The config is not registered for change events, so edits made inside an existing config
        // object show only after setConfig or invalidateAll runs again.
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.home.NowPlayingFragmentVM ViewModel) {
        // Registering in slot 3 makes the view model's own change notifications reach
        // onChangeViewModel, which sets the same 0x8 bit as this setter.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration;
        // returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDataLoaded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.home.NowPlayingFragmentVM) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks one input dirty: 0x1 empty, 0x2 dataLoaded, 0x4 error, 0x8 the view model
     * itself, with 0x10 set by setConfig and 0x20 by invalidateAll. Only field id 0 counts as a
     * change; any other id returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataLoaded(androidx.databinding.ObservableBoolean viewModelDataLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean viewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.home.NowPlayingFragmentVM ViewModel, int fieldId) {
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
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a change arriving during binding sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelEmptyGetValue = null;
        boolean viewModelEmptyGetValueBoolean = false;
        boolean viewModelDataLoadedGet = false;
        boolean viewModelDataLoadedGetNot = false;
        com.gardenor.optimusprime.ui.common.list.ListUIConfig config = mConfig;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmpty = null;
        androidx.databinding.ObservableBoolean viewModelDataLoaded = null;
        androidx.databinding.ObservableBoolean viewModelError = null;
        boolean viewModelErrorGet = false;
        boolean configHasEmpty = false;
        boolean configHasError = false;
        int configReloadMessageId = 0;
        boolean configReloadMessageIdNotZero = false;
        int configEmptyImageId = 0;
        int configEmptyMessageId = 0;
        int configErrorImageId = 0;
        int configErrorMessageId = 0;
        com.gardenor.optimusprime.ui.home.NowPlayingFragmentVM viewModel = mViewModel;
        float viewModelHasMarginTeadsActionBarDefaultHeightMaterial = 0;
        boolean viewModelHasMargin = false;
        boolean viewModelEmptyViewModelErrorGet = false;
        boolean viewModelEmptyViewModelErrorGetConfigHasError = false;
        boolean reloadButtonVisible = false;
        boolean configHasEmptyViewModelErrorGetConfigHasError = false;
        boolean emptyVisible = false;
        int viewModelErrorGetMessageId = 0;
        int viewModelErrorGetImageId = 0;

        // The reload text depends only on the config, so config (0x10) or a full refresh (0x20) is
        // enough to reread it.
        if ((dirtyFlags & 0x30L) != 0) {

                if (config != null) {
                    // read config.reloadMessageId
                    configReloadMessageId = config.getReloadMessageId();
                }
        }
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x3d combines empty, error, view model, config and full refresh, which are all the
            // inputs of the empty-state visibility.
            if ((dirtyFlags & 0x3dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.empty
                        viewModelEmpty = viewModel.getEmpty();
                    }
                // Re-registering slot 0 with the current LiveData, or with null, replaces any
                // earlier observation, so a swapped view model is followed correctly.
                updateLiveDataRegistration(0, viewModelEmpty);


                if (viewModelEmpty != null) {
                    // read viewModel.empty.getValue()
                    viewModelEmptyGetValue = viewModelEmpty.getValue();
                }


                    // read safeUnbox(viewModel.empty.getValue())
                    viewModelEmptyGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyGetValue);
                // safeUnbox turns a null value into false. A true value sets 0x80, so error is
                // read, and 0x80000, so config.hasEmpty is read; a false value sets neither of
                // these, and both reads are skipped.
                if((dirtyFlags & 0x3dL) != 0) {
                    if(viewModelEmptyGetValueBoolean) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            // Top padding depends only on hasMargin, so view model (0x8) or full refresh (0x20)
            // triggers it.
            if ((dirtyFlags & 0x28L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasMargin
                        viewModelHasMargin = viewModel.getHasMargin();
                    }
                if((dirtyFlags & 0x28L) != 0) {
                    if(viewModelHasMargin) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                // With hasMargin true the padding is the dimension resource converted to pixels;
                // with false it stays 0, which removes the top padding.
                if (viewModelHasMargin) {
                    // read viewModel.hasMargin ? @dimen/teads_action_bar_default_height_material : 0
                    viewModelHasMarginTeadsActionBarDefaultHeightMaterial = mboundView0.getResources().getDimension(R.dimen.teads_action_bar_default_height_material);
                }
            }
            // 0x2a combines dataLoaded, view model and full refresh, the inputs of the progress
            // and refresh visibilities.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataLoaded
                        viewModelDataLoaded = viewModel.getDataLoaded();
                    }
                updateRegistration(1, viewModelDataLoaded);


                if (viewModelDataLoaded != null) {
                    // read viewModel.dataLoaded.get()
                    viewModelDataLoadedGet = viewModelDataLoaded.get();
                }


                    // read !viewModel.dataLoaded.get()
                    viewModelDataLoadedGetNot = !viewModelDataLoadedGet;
            }
            // 0x3c combines error, view model, config and full refresh; error decides whether
            // error or empty message and image ids are used.
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
                updateRegistration(2, viewModelError);


                if (viewModelError != null) {
                    // read viewModel.error.get()
                    viewModelErrorGet = viewModelError.get();
                }
                // When 0x10000 is present, error chooses between 0x2000, which reads
                // config.hasError, and 0x1000.
                if((dirtyFlags & 0x10000L) != 0) {
                    if(viewModelErrorGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Error true requests the error message and image ids (0x8000, 0x800000); error
                // false requests the empty ones (0x4000, 0x400000).
                if((dirtyFlags & 0x3cL) != 0) {
                    if(viewModelErrorGet) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
            }
        }
        // config.hasEmpty is read only when empty is true, because the empty view is hidden
        // otherwise.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (config != null) {
                    // read config.hasEmpty
                    configHasEmpty = config.getHasEmpty();
                }
            if((dirtyFlags & 0x80000L) != 0) {
                // hasEmpty false sets 0x10000, which leads to reading error and config.hasError to
                // decide whether an error should still show the empty state.
                if(configHasEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // Repeats the error read for the empty-true path, so viewModelErrorGet has a real value
        // even when the 0x3c block was skipped. For example, if only empty changed, the flags are
        // 0x1 and this block supplies error.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                }
            updateRegistration(2, viewModelError);


                if (viewModelError != null) {
                    // read viewModel.error.get()
                    viewModelErrorGet = viewModelError.get();
                }
            if((dirtyFlags & 0x10000L) != 0) {
                if(viewModelErrorGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3cL) != 0) {
                if(viewModelErrorGet) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                }
            }
        }


        // For example, empty true and error true give true here and set 0x800, which reads
        // config.hasError for the reload-button decision.
        if ((dirtyFlags & 0x3dL) != 0) {

                // read viewModel.empty.getValue() ? viewModel.error.get() : false
                viewModelEmptyViewModelErrorGet = viewModelEmptyGetValueBoolean ? viewModelErrorGet : false;
            if((dirtyFlags & 0x3dL) != 0) {
                if(viewModelEmptyViewModelErrorGet) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {

                if (config != null) {
                    // read config.hasError
                    configHasError = config.getHasError();
                }
        }
        // Third read of error, this time for the hasEmpty-false path, so the branch bits below
        // reflect the current error state.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                }
            updateRegistration(2, viewModelError);


                if (viewModelError != null) {
                    // read viewModel.error.get()
                    viewModelErrorGet = viewModelError.get();
                }
            if((dirtyFlags & 0x10000L) != 0) {
                if(viewModelErrorGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3cL) != 0) {
                if(viewModelErrorGet) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        // True only for empty, error and config.hasError together; it then sets 0x200 so that the
        // reload message id is checked.
        if ((dirtyFlags & 0x3dL) != 0) {

                // read (viewModel.empty.getValue() && viewModel.error.get()) ? config.hasError : false
                viewModelEmptyViewModelErrorGetConfigHasError = viewModelEmptyViewModelErrorGet ? configHasError : false;
            if((dirtyFlags & 0x3dL) != 0) {
                if(viewModelEmptyViewModelErrorGetConfigHasError) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        // 0xc0e200 is the OR of the six bits tested inside, so the block is skipped when none of
        // these config reads were requested.
        if ((dirtyFlags & 0xc0e200L) != 0) {

            if ((dirtyFlags & 0x4000L) != 0) {
                if (config != null) {
                    // read config.emptyMessageId
                    configEmptyMessageId = config.getEmptyMessageId();
                }
            }
            if ((dirtyFlags & 0x800000L) != 0) {
                if (config != null) {
                    // read config.errorImageId
                    configErrorImageId = config.getErrorImageId();
                }
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                if (config != null) {
                    // read config.hasError
                    configHasError = config.getHasError();
                }
            }
            if ((dirtyFlags & 0x8000L) != 0) {
                if (config != null) {
                    // read config.errorMessageId
                    configErrorMessageId = config.getErrorMessageId();
                }
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                if (config != null) {
                    // read config.emptyImageId
                    configEmptyImageId = config.getEmptyImageId();
                }
            }
            // The reload button also needs a nonzero message id. For example, with reloadMessageId
            // 0 the button stays hidden even when empty and error both hold.
            if ((dirtyFlags & 0x200L) != 0) {
                if (config != null) {
                    // read config.reloadMessageId
                    configReloadMessageId = config.getReloadMessageId();
                }
                // read config.reloadMessageId != 0
                configReloadMessageIdNotZero = configReloadMessageId != 0;
            }
        }
        if ((dirtyFlags & 0x3dL) != 0) {
                // read empty && error && config.hasError && config.reloadMessageId != 0
                reloadButtonVisible = viewModelEmptyViewModelErrorGetConfigHasError ? configReloadMessageIdNotZero : false;
        }
        // Keeps config.hasError only when it was requested on the hasEmpty-false path with error
        // true. For example, hasEmpty false and error false leave it false, so emptyVisible below
        // is false.
        if ((dirtyFlags & 0x10000L) == 0 || !viewModelErrorGet) {
                configHasError = false;
        }
        if ((dirtyFlags & 0x3cL) != 0) {
                // read viewModel.error.get() ? config.errorMessageId : config.emptyMessageId
                viewModelErrorGetMessageId = ((viewModelErrorGet) ? (configErrorMessageId) : (configEmptyMessageId));
                // read viewModel.error.get() ? config.errorImageId : config.emptyImageId
                viewModelErrorGetImageId = ((viewModelErrorGet) ? (configErrorImageId) : (configEmptyImageId));
        }
        if ((dirtyFlags & 0x80000L) != 0) {
                // read config.hasEmpty ? true : (viewModel.error.get() && config.hasError)
                configHasEmptyViewModelErrorGetConfigHasError = ((configHasEmpty) ? (true) : (configHasError));
        }
        // Examples: empty true with hasEmpty true shows the empty view; empty true with hasEmpty
        // false, error true and hasError true also shows it; empty false always hides it.
        if ((dirtyFlags & 0x3dL) != 0) {
                // read viewModel.empty.getValue() ? (config.hasEmpty || viewModel.error.get() && config.hasError) : false
                emptyVisible = ((viewModelEmptyGetValueBoolean) ? (configHasEmptyViewModelErrorGetConfigHasError) : (false));
        }

        // The image and the message share one visibility value, while the reload button follows
        // its own stricter condition.
        if ((dirtyFlags & 0x3dL) != 0) {
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.emptyImage, emptyVisible);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.emptyMessage, emptyVisible);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.reloadButton, reloadButtonVisible);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            // With a null config all ids stay 0, so both the image and the message are set from id
            // 0.
            this.emptyImage.setImageResource(viewModelErrorGetImageId);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setTextResource(this.emptyMessage, viewModelErrorGetMessageId);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, viewModelHasMarginTeadsActionBarDefaultHeightMaterial);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The two values are opposites: the progress bar shows until dataLoaded is true, and
            // then the swipe-refresh container shows instead.
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.mboundView5, viewModelDataLoadedGetNot);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.swipeRefresh, viewModelDataLoadedGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setTextResource(this.reloadButton, configReloadMessageId);
        }
        // 0x20 comes only from invalidateAll, so the listener is attached on full refreshes and
        // not on ordinary input changes.
        if ((dirtyFlags & 0x20L) != 0) {
            this.reloadButton.setOnClickListener(mCallback22);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.optimusprime.ui.home.NowPlayingFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local variable; a click while no view model is set does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.reload();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
