/*
 * Drives a list screen's views from a ComingSoonFragmentVM and a ListUIConfig: a progress bar or a
 * swipe-refresh list depending on whether data has loaded, an empty-state image, message and
 * reload button, and a top padding. Setters and change callbacks from the observed view-model
 * fields set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits, and derives more bits for conditional values such as empty, error and hasEmpty. It updates
 * each group of views only when a bit that group depends on is set. A click on the reload button
 * is routed back through _internalCallbackOnClick to the view model's reload().
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.R;

/**
 * Implements the callback Listener so that the reload button's click listener, created with source
 * id 1, calls back into this binding rather than into a separate anonymous class.
 */
public class FragmentComingSoonBindingImpl extends FragmentComingSoonBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the list is looked up by view id, at slot 6 of the bindings array; slots 0 to 5 are
        // filled from the views in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.list, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout layout;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration: 0 is
     * empty, 1 is dataLoaded, 2 is error and 3 is the view model itself. Returning true marks the
     * binding dirty; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDataLoaded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.home.ComingSoonFragmentVM) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which signals that the whole observable changed, sets bit 0x1; notifications
     * for any other property id are ignored and return false.
     */
    private boolean onChangeViewModelEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmpty, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDataLoaded(androidx.databinding.ObservableBoolean ViewModelDataLoaded, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x8 is the same bit that setViewModel sets, so a whole-object change on the view model
     * recomputes everything that reads from it.
     */
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.home.ComingSoonFragmentVM ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * mapBindings scans root for 7 views and returns them as an array, using sViewsWithIds for the
     * list; the private constructor then casts each slot.
     */
    public FragmentComingSoonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentComingSoonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots (0 to 3) that onFieldChange handles. Slots 2, 3,
        // 6, 4 and 1 become emptyImage, emptyMessage, list, reloadButton and swipeRefresh.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.emptyImage.setTag(null);
        this.emptyMessage.setTag(null);
        this.layout = (android.widget.FrameLayout) bindings[0];
        this.layout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.reloadButton.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        // Schedules a full first bind, so the views show the initial state before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not OR. Bit 0x20 is part of every mask tested in
                // executeBindings, so this one bit makes every group recompute. The theme colors
                // and the click listener are applied only when this bit is set.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true between any setter or field change and the next executeBindings, which
            // resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the config and id 4 is the view model; any other id leaves state
        // unchanged and returns false.
        if (2 == variableId) {
            setConfig((com.gardenor.optimusprime.ui.common.list.ListUIConfig) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.home.ComingSoonFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.gardenor.optimusprime.ui.common.list.ListUIConfig Config) {
        // The config is not registered as an observable, so later changes inside the config object
        // are not seen until setConfig or invalidateAll runs again.
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.home.ComingSoonFragmentVM ViewModel) {
        // Registering the view model in slot 3 means its whole-object change notifications reach
        // onChangeViewModel; passing null drops the registration.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while the
            // bindings are running sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.optimusprime.ui.common.list.ListUIConfig config = mConfig;
        com.gardenor.optimusprime.ui.home.ComingSoonFragmentVM viewModel = mViewModel;
        int configReloadMessageId = 0;
        int colorsIconEmptyMessage = 0;
        int colorsColorPrimary = 0;
        int colorsText = 0;
        float layoutPaddingTop = 0;
        androidx.databinding.ObservableBoolean viewModelError = null;
        boolean viewModelEmptyValue = false;
        boolean viewModelDataLoadedValue = false;
        boolean notViewModelDataLoaded = false;
        boolean viewModelErrorValue = false;
        boolean configHasEmpty = false;
        boolean emptyAndError = false;
        boolean configHasError = false;
        boolean emptyAndErrorAndHasError = false;
        boolean reloadVisible = false;
        int messageResource = 0;
        int imageResource = 0;
        int configErrorMessageId = 0;
        int configEmptyImageId = 0;

        // Mask 0x30 is config or full invalidate; the reload text depends only on the config.
        if ((dirtyFlags & 0x30L) != 0) {
                if (config != null) {
                    // read config.reloadMessageId
                    configReloadMessageId = config.getReloadMessageId();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // Colors come from the shared theme singleton and are read only on a full
                // invalidate; if the colors object is null, every color stays 0.
                com.gardenor.optimusprime.ds.DSColors colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();
                if (colors != null) {
                    // read colors.iconEmptyMessage
                    colorsIconEmptyMessage = colors.getIconEmptyMessage();
                    // read colors.colorPrimary
                    colorsColorPrimary = colors.getColorPrimary();
                    // read colors.text
                    colorsText = colors.getText();
                }
        }
        // Mask 0x3f covers all six source bits. The inner tests narrow to the sources each value
        // depends on: 0x3d skips dataLoaded, and 0x28 is only the view model or a full invalidate.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x3dL) != 0) {
                        // read ViewModel.empty
                        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmpty = (viewModel != null) ? viewModel.getEmpty() : null;
                        // Slot 0 is tied to the LiveData, so each new value it posts calls
                        // onChangeViewModelEmpty and sets bit 0x1. A null view model gives null
                        // and removes the observer.
                        updateLiveDataRegistration(0, viewModelEmpty);

                        // safeUnbox turns a null LiveData or a null value into false.
                        viewModelEmptyValue = androidx.databinding.ViewDataBinding.safeUnbox((viewModelEmpty != null) ? viewModelEmpty.getValue() : null);
                        // Derived bits record which branch of the empty condition was taken. 0x80
                        // and 0x80000 mean empty is true, so the error state and config.hasEmpty
                        // are needed below; 0x40 and 0x40000 mean empty is false.
                        if (viewModelEmptyValue) {
                                dirtyFlags |= 0x80L
                                            | 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40L
                                            | 0x40000L;
                        }
                }
                if ((dirtyFlags & 0x28L) != 0) {
                        boolean viewModelHasMargin = false;
                        if (viewModel != null) {
                            // read ViewModel.hasMargin
                            viewModelHasMargin = viewModel.getHasMargin();
                        }
                        if (viewModelHasMargin) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                        if (viewModelHasMargin) {
                            // Without a margin, layoutPaddingTop stays 0, so the padding is also
                            // cleared when hasMargin turns false.
                            layoutPaddingTop = layout.getResources().getDimension(R.dimen.teads_action_bar_default_height_material);
                        }
                }
                if ((dirtyFlags & 0x2aL) != 0) {
                        androidx.databinding.ObservableBoolean viewModelDataLoaded = null;
                        if (viewModel != null) {
                            // read ViewModel.dataLoaded
                            viewModelDataLoaded = viewModel.getDataLoaded();
                        }
                        // Registering slot 1 makes dataLoaded.set() calls trigger a rebind through
                        // onChangeViewModelDataLoaded.
                        updateRegistration(1, viewModelDataLoaded);

                        if (viewModelDataLoaded != null) {
                            // read ViewModel.dataLoaded.get()
                            viewModelDataLoadedValue = viewModelDataLoaded.get();
                        }
                        // Example: dataLoaded false gives progress bar visible and swipeRefresh
                        // hidden; once it is true, the two swap.
                        notViewModelDataLoaded = !viewModelDataLoadedValue;
                }
                if ((dirtyFlags & 0x3cL) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.error
                            viewModelError = viewModel.getError();
                        }
                        updateRegistration(2, viewModelError);

                        if (viewModelError != null) {
                            // read ViewModel.error.get()
                            viewModelErrorValue = viewModelError.get();
                        }
                        // Bit 0x10000 (config has no empty flag) may not be set yet on this pass,
                        // because it is derived further down. The same check is repeated in the
                        // later blocks that handle error.
                        if ((dirtyFlags & 0x10000L) != 0) {
                            if (viewModelErrorValue) {
                                dirtyFlags |= 0x2000L;
                            }
                            else {
                                dirtyFlags |= 0x1000L;
                            }
                        }
                        if ((dirtyFlags & 0x3cL) != 0) {
                            if (viewModelErrorValue) {
                                    dirtyFlags |= 0x8000L
                                                | 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L
                                                | 0x400000L;
                            }
                        }
                }
        }
        // Only when empty is true is config.hasEmpty read: 0x20000 if true, 0x10000 if false. In
        // the false case, visibility falls back to the error path.
        if ((dirtyFlags & 0x80000L) != 0) {
                if (config != null) {
                    // read config.hasEmpty
                    configHasEmpty = config.getHasEmpty();
                }
                if (configHasEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
        }
        // This covers a pass where only bit 0x1 changed: mask 0x3c was not hit, so error has not
        // been read yet, but empty is true and needs it.
        if ((dirtyFlags & 0x80L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.error
                    viewModelError = viewModel.getError();
                }
                updateRegistration(2, viewModelError);

                if (viewModelError != null) {
                    // read ViewModel.error.get()
                    viewModelErrorValue = viewModelError.get();
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    if (viewModelErrorValue) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x3cL) != 0) {
                    if (viewModelErrorValue) {
                            dirtyFlags |= 0x8000L
                                        | 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L
                                        | 0x400000L;
                    }
                }
        }
        // emptyAndError is true only when the list is empty and the view model reports an error;
        // bit 0x800 then asks for config.hasError.
        if ((dirtyFlags & 0x3dL) != 0) {
                emptyAndError = viewModelEmptyValue ? viewModelErrorValue : false;
                if (emptyAndError) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {
                if (config != null) {
                    // read config.hasError
                    configHasError = config.getHasError();
                }
        }
        // Reached when empty is true but config.hasEmpty is false. Error is read again so that
        // configHasError can decide visibility.
        if ((dirtyFlags & 0x10000L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.error
                    viewModelError = viewModel.getError();
                }
                updateRegistration(2, viewModelError);

                if (viewModelError != null) {
                    // read ViewModel.error.get()
                    viewModelErrorValue = viewModelError.get();
                }
                if ((dirtyFlags & 0x10000L) != 0) {
                    if (viewModelErrorValue) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x3cL) != 0) {
                    if (viewModelErrorValue) {
                            dirtyFlags |= 0x8000L
                                        | 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L
                                        | 0x400000L;
                    }
                }
        }
        // The reload button is a candidate only when empty and error are both true and the config
        // allows errors (bit 0x200).
        if ((dirtyFlags & 0x3dL) != 0) {
                emptyAndErrorAndHasError = emptyAndError ? configHasError : false;
                if (emptyAndErrorAndHasError) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
        }
        // Mask 0xc0e200 joins the bits 0x800000, 0x400000, 0x8000, 0x4000, 0x2000 and 0x200. Each
        // config value is read only if its branch bit is set, and a null config leaves it at 0.
        if ((dirtyFlags & 0xc0e200L) != 0) {
                if ((dirtyFlags & 0x4000L) != 0 && config != null) {
                    // read config.emptyMessageId
                    messageResource = config.getEmptyMessageId();
                }
                if ((dirtyFlags & 0x800000L) != 0 && config != null) {
                    // read config.errorImageId
                    imageResource = config.getErrorImageId();
                }
                if ((dirtyFlags & 0x2000L) != 0 && config != null) {
                    // read config.hasError
                    configHasError = config.getHasError();
                }
                if ((dirtyFlags & 0x8000L) != 0 && config != null) {
                    // read config.errorMessageId
                    configErrorMessageId = config.getErrorMessageId();
                }
                if ((dirtyFlags & 0x400000L) != 0 && config != null) {
                    // read config.emptyImageId
                    configEmptyImageId = config.getEmptyImageId();
                }
                if ((dirtyFlags & 0x200L) != 0) {
                        if (config != null) {
                            // read config.reloadMessageId
                            configReloadMessageId = config.getReloadMessageId();
                        }
                        // A reload message id of 0 means the config has no reload text, so the
                        // button stays hidden even in the error state.
                        reloadVisible = configReloadMessageId != 0;
                }
        }
        // This resets reloadVisible whenever its full condition was not met on this pass.
        if ((dirtyFlags & 0x3dL) == 0 || !emptyAndErrorAndHasError) {
                reloadVisible = false;
        }
        // configHasError may have been read for the reload check. It is kept for visibility only
        // when config.hasEmpty is false and error is true.
        if ((dirtyFlags & 0x10000L) == 0 || !viewModelErrorValue) {
                configHasError = false;
        }
        // The other resource keeps the value read under its branch bit: on error the image is
        // config.errorImageId; otherwise the message is config.emptyMessageId.
        if ((dirtyFlags & 0x3cL) != 0) {
                // error state shows the error message, otherwise the empty image
                if (viewModelErrorValue) {
                        messageResource = configErrorMessageId;
                }
                else {
                        imageResource = configEmptyImageId;
                }
        }
        else {
                // Without any relevant change, both stay 0. The image and message setters run only
                // under the same mask, so these zeros are never applied.
                messageResource = 0;
                imageResource = 0;
        }
        // Example: empty true, error true, hasEmpty false and hasError true. This sets bit
        // 0x80000, so the value is false || true, which is true. The empty image and message
        // become visible, showing the error image and error message. The reload button is visible
        // if the reload id is non-zero.
        boolean configHasEmptyOrError = ((dirtyFlags & 0x80000L) != 0) ? (configHasEmpty || configHasError) : false;
        boolean emptyViewsVisible = false;
        if ((dirtyFlags & 0x3dL) != 0) {
                // When the list is not empty, all empty-state views are hidden whatever the config
                // says.
                emptyViewsVisible = viewModelEmptyValue ? configHasEmptyOrError : false;
        }

        // The reload button shares this mask because reloadVisible depends on the same sources as
        // the empty views.
        if ((dirtyFlags & 0x3dL) != 0) {
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.emptyImage, emptyViewsVisible);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.emptyMessage, emptyViewsVisible);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.reloadButton, reloadVisible);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setImageTint(this.emptyImage, colorsIconEmptyMessage);
            this.emptyMessage.setTextColor(colorsText);
            // The listener is attached only on a full invalidate. It calls back into this binding,
            // which reads the current view model at click time, so setViewModel does not need to
            // reattach it.
            this.reloadButton.setOnClickListener(mCallback5);
            this.reloadButton.setTextColor(colorsColorPrimary);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            this.emptyImage.setImageResource(imageResource);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setTextResource(this.emptyMessage, messageResource);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // This applies the margin-derived padding, or 0 when hasMargin is false or the view
            // model is null.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.layout, layoutPaddingTop);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.progressBar, notViewModelDataLoaded);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.swipeRefresh, viewModelDataLoadedValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Uses the id read under mask 0x30; with a null config it is 0.
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setTextResource(this.reloadButton, configReloadMessageId);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gardenor.optimusprime.ui.home.ComingSoonFragmentVM viewModel = mViewModel;


        // sourceId is not checked, since the reload button's listener is the only one. Clicks made
        // while no view model is set are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.reload();
        }
    }
    // dirty flag: one bit per observed field or variable, plus bits for derived expressions
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
