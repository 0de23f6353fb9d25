/*
 * Binds a ListViewModel and a ListUIConfig to a layout made of a frame, a swipe-refresh wrapper
 * around a RecyclerView, an empty-state image and message, a reload button and a progress bar. The
 * setters, and the observers of the view model's empty LiveData and its dataLoaded and error
 * ObservableBooleans, set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings then takes and clears those bits, works out which views show and which text and
 * image ids they get, and writes the results to the views. Theme colours and the click listener
 * are applied only on a full rebind, which invalidateAll triggers. The reload button's click
 * reaches the view model through _internalCallbackOnClick.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.R;

/**
 * Acts as its own click listener target so that the single OnClickListener built in the
 * constructor can forward clicks back to this binding.
 */
public class DefaultListHorizontalBindingImpl extends DefaultListHorizontalBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the view id of the bottom padding Space to slot 7 of the bindings array, the one
        // slot that is found by id rather than by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_padding, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Progress bar at slot 6, shown while data is not yet loaded.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    // dirty flag: bits 0x1-0x10 track the observed fields and variables, 0x20 forces a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DefaultListHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 8 slots, so bindings[0] to bindings[7] cover the root frame, the
        // six views handed to the superclass and the progress bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DefaultListHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching local field ids 0 to 3 handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Space) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.emptyImage.setTag(null);
        this.emptyMessage.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.reloadButton.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings reads every value and also applies
        // the theme colours and listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x20 alone makes every guard in
                // executeBindings pass, because each guard mask includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist, so any remaining dirty bit is the only source of pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setConfig((com.gardenor.optimusprime.ui.common.list.ListUIConfig) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.common.list.ListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.gardenor.optimusprime.ui.common.list.ListUIConfig Config) {
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.list.ListViewModel ViewModel) {
        // Registers the new view model as local field 3, dropping the old registration, so later
        // changes to the view model itself reach onChangeViewModel.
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDataLoaded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.common.list.ListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmpty, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the layout dirty; changes
        // reported for other property ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataLoaded(androidx.databinding.ObservableBoolean ViewModelDataLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.common.list.ListViewModel ViewModel, int fieldId) {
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
        // Snapshot and clear under the lock, so a change arriving during binding sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int reloadMessageId = 0;
        boolean configHasEmpty = false;
        boolean configHasError = false;
        int errorImageId = 0;
        int emptyImageId = 0;
        int messageId = 0;
        int errorMessageId = 0;
        int imageId = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmpty = null;
        boolean isEmpty = false;
        boolean notEmpty = false;
        boolean viewModelDataLoadedGet = false;
        boolean notDataLoaded = false;
        androidx.databinding.ObservableBoolean viewModelDataLoaded = null;
        int colorIconEmptyMessage = 0;
        com.gardenor.optimusprime.ui.common.list.ListViewModel viewModel = mViewModel;
        com.gardenor.optimusprime.ui.common.list.ListUIConfig config = mConfig;
        float _viewModelHasMarginViewModelGetResourcesGetDimensionTeadsActionBarDefaultHeightMaterial = 0;
        int colorOnBackground = 0;
        androidx.databinding.ObservableBoolean viewModelError = null;
        int colorLink = 0;
        boolean viewModelErrorGet = false;
        boolean listContentVisible = false;
        boolean emptyWithError = false;
        boolean errorState = false;
        boolean errorWithoutErrorView = false;
        boolean reloadVisible = false;
        boolean listVisible = false;
        boolean emptyViewEnabled = false;
        boolean emptyViewVisible = false;

        // 0x30 is config or full rebind; reloadMessageId is read here for the reload button text.
        if ((dirtyFlags & 0x30L) != 0) {

            if (config != null) {
                // read config.reloadMessageId
                reloadMessageId = config.getReloadMessageId();
            }
        }
        // Theme colours are read only on a full rebind, so a palette change shows only after
        // invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {

                // read com.gardenor.optimusprime.ds.DSTheme.INSTANCE.colors
                com.gardenor.optimusprime.ds.DSColors colorsDsThemeInstanceColors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();

                if (colorsDsThemeInstanceColors != null) {
                    // read colors.iconEmptyMessage
                    colorIconEmptyMessage = colorsDsThemeInstanceColors.getIconEmptyMessage();
                    // read colors.link: on the page, as highlight is the dark palette's card colour
                    colorLink = colorsDsThemeInstanceColors.getLink();
                    // read colors.onBackground
                    colorOnBackground = colorsDsThemeInstanceColors.getOnBackground();
                }
        }
        // 0x3f covers the view model, its three observed fields, the config and a full rebind;
        // nothing below it runs when no such bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x3d leaves out only dataLoaded, since the empty state does not depend on it.
            if ((dirtyFlags & 0x3dL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.empty
                        viewModelEmpty = viewModel.getEmpty();
                    }
                    // Re-registers the LiveData as local field 0; a null view model or LiveData
                    // gives isEmpty false through safeUnbox.
                    updateLiveDataRegistration(0, viewModelEmpty);

                    // read viewModel.empty.getValue()
                    isEmpty = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmpty != null ? viewModelEmpty.getValue() : null);

                    // Empty sets 0x80 (read the error state for the empty case) and 0x2000 (read
                    // config.hasEmpty); not empty sets 0x40 and 0x1000.
                    if((dirtyFlags & 0x3dL) != 0) {
                            if(isEmpty) {
                                    dirtyFlags |= 0x80L;
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                                    dirtyFlags |= 0x1000L;
                            }
                    }
                    notEmpty = !isEmpty;

                    // Not empty sets 0x20000; empty sets 0x10000, which later makes list content
                    // depend on config.hasEmpty.
                    if((dirtyFlags & 0x3dL) != 0) {
                            if(notEmpty) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                    }
            }
            // The top padding depends only on the view model, so only a view model change or full
            // rebind (0x28) recomputes it; without hasMargin it stays 0.
            if ((dirtyFlags & 0x28L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasMargin
                        boolean viewModelHasMargin = viewModel.getHasMargin();

                    if((dirtyFlags & 0x28L) != 0) {
                            if(viewModelHasMargin) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                    }

                    if (viewModelHasMargin) {
                        // read (viewModel.hasMargin) ? (View.getResources().getDimension(R.dimen.teads_action_bar_default_height_material))
                        _viewModelHasMarginViewModelGetResourcesGetDimensionTeadsActionBarDefaultHeightMaterial = mboundView0.getResources().getDimension(R.dimen.teads_action_bar_default_height_material);
                    }
                }
            }
            // 0x2a is dataLoaded, view model or full rebind; a null dataLoaded counts as not
            // loaded, so the progress bar shows.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataLoaded
                        viewModelDataLoaded = viewModel.getDataLoaded();
                    }
                    updateRegistration(1, viewModelDataLoaded);


                    if(viewModelDataLoaded != null) {
                            viewModelDataLoadedGet = viewModelDataLoaded.get();
                    }
                    // read !viewModel.dataLoaded.get()
                    notDataLoaded = !viewModelDataLoadedGet;
            }
            // 0x3c is error, view model, config or full rebind; the error state picks between
            // error and empty message and image ids.
            if ((dirtyFlags & 0x3cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.error
                        viewModelError = viewModel.getError();
                    }
                    updateRegistration(2, viewModelError);


                    if(viewModelError != null) {
                            viewModelErrorGet = viewModelError.get();
                    }

                    // 0x400 means list content is hidden; with an error it sets 0x80000 so
                    // config.hasError decides whether the list still shows.
                    if((dirtyFlags & 0x400L) != 0) {
                            if(viewModelErrorGet) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                    }
                    // 0x4000000 means empty with config.hasEmpty false; with an error it sets
                    // 0x800000 so config.hasError is read for the empty view.
                    if((dirtyFlags & 0x4000000L) != 0) {
                            if(viewModelErrorGet) {
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000L;
                            }
                    }
                    // An error sets 0x2000000 and 0x20000000 to read the error message and image
                    // ids; otherwise 0x1000000 and 0x10000000 read the empty ones.
                    if((dirtyFlags & 0x3cL) != 0) {
                            if(viewModelErrorGet) {
                                    dirtyFlags |= 0x2000000L;
                                    dirtyFlags |= 0x20000000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000000L;
                                    dirtyFlags |= 0x10000000L;
                            }
                    }
            }
        }
        // Reached when empty (0x2000) or when the list is empty (0x10000); both need
        // config.hasEmpty.
        if ((dirtyFlags & 0x12000L) != 0) {

                if (config != null) {
                    // read config.hasEmpty
                    configHasEmpty = config.getHasEmpty();
                }
                if((dirtyFlags & 0x2000L) != 0) {
                        if(configHasEmpty) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                }
                if((dirtyFlags & 0x10000L) != 0) {
                        // When empty, the list content stays visible only if the config has no
                        // empty view; for example hasEmpty false gives a visible, empty list and
                        // no empty view.
                        listContentVisible = !configHasEmpty;
                }
        }
        // Reads the error state again for the empty case, with the same branch bits as above,
        // since the earlier block may not have run.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                }
                updateRegistration(2, viewModelError);


                if(viewModelError != null) {
                        viewModelErrorGet = viewModelError.get();
                }

                if((dirtyFlags & 0x400L) != 0) {
                        if(viewModelErrorGet) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                }
                if((dirtyFlags & 0x4000000L) != 0) {
                        if(viewModelErrorGet) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                }
                if((dirtyFlags & 0x3cL) != 0) {
                        if(viewModelErrorGet) {
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x10000000L;
                        }
                }
        }
        if ((dirtyFlags & 0x3dL) != 0) {

                // Empty with an error; for a non-empty list this is always false.
                emptyWithError = isEmpty ? viewModelErrorGet : false;
                if (notEmpty) {
                    listContentVisible = true;
                }

            if((dirtyFlags & 0x3dL) != 0) {
                    if(emptyWithError) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
            }

            if((dirtyFlags & 0x3dL) != 0) {
                    // Hidden list content sets 0x400, which the error read below needs to decide
                    // errorWithoutErrorView.
                    if(listContentVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
            }
        }
        else {
            // With none of the 0x3d bits set, visibility is not rebound, so these values are
            // unused.
            listContentVisible = false;
            emptyWithError = false;
        }

        // config.hasError is read here only when the list is empty with an error, to decide
        // errorState.
        if ((dirtyFlags & 0x200000L) != 0) {

                if (config != null) {
                    // read config.hasError
                    configHasError = config.getHasError();
                }
        }
        // The error state is also needed when list content is hidden (0x400) or when empty without
        // config.hasEmpty (0x4000000).
        if ((dirtyFlags & 0x4000400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.error
                    viewModelError = viewModel.getError();
                }
                updateRegistration(2, viewModelError);


                if(viewModelError != null) {
                        viewModelErrorGet = viewModelError.get();
                }

                if((dirtyFlags & 0x400L) != 0) {
                        if(viewModelErrorGet) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                }
                if((dirtyFlags & 0x4000000L) != 0) {
                        if(viewModelErrorGet) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                }
                if((dirtyFlags & 0x3cL) != 0) {
                        if(viewModelErrorGet) {
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                                dirtyFlags |= 0x10000000L;
                        }
                }
        }
        if ((dirtyFlags & 0x3dL) != 0) {

                // The reload button applies only when the list is empty, an error is set and the
                // config has an error view.
                errorState = emptyWithError ? configHasError : false;

            if((dirtyFlags & 0x3dL) != 0) {
                    if(errorState) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
            }
        }
        // Each bit below marks one config value that the chosen branches need; a null config
        // leaves that value at 0 or false.
        if ((dirtyFlags & 0x33880200L) != 0) {

                if ((dirtyFlags & 0x1000000L) != 0 && config != null) {
                    // read config.emptyMessageId
                    messageId = config.getEmptyMessageId();
                }
                if ((dirtyFlags & 0x20000000L) != 0 && config != null) {
                    // read config.errorImageId
                    errorImageId = config.getErrorImageId();
                }
                if ((dirtyFlags & 0x880000L) != 0) {
                    if (config != null) {
                        // read config.hasError
                        configHasError = config.getHasError();
                    }
                    if ((dirtyFlags & 0x80000L) != 0) {
                        errorWithoutErrorView = !configHasError;
                    }
                }
                if ((dirtyFlags & 0x2000000L) != 0 && config != null) {
                    // read config.errorMessageId
                    errorMessageId = config.getErrorMessageId();
                }
                if ((dirtyFlags & 0x10000000L) != 0 && config != null) {
                    // read config.emptyImageId
                    emptyImageId = config.getEmptyImageId();
                }
                if ((dirtyFlags & 0x200L) != 0) {
                    if (config != null) {
                        // read config.reloadMessageId
                        reloadMessageId = config.getReloadMessageId();
                    }
                    // A reload message id of 0 hides the reload button even in the error state.
                    reloadVisible = reloadMessageId != 0;
                }
        }
        // Clears values that were read for a branch that did not end up chosen, so they cannot
        // leak into the view writes.
        if ((dirtyFlags & 0x3dL) == 0 || !errorState) {
            reloadVisible = false;
        }
        // errorWithoutErrorView holds only when list content is hidden and an error is set; for
        // example empty, hasEmpty true, error set and hasError false keeps the list visible.
        if ((dirtyFlags & 0x400L) == 0 || !viewModelErrorGet) {
            errorWithoutErrorView = false;
        }
        // From here on configHasError counts only for the empty, no-hasEmpty, error case used by
        // emptyViewEnabled.
        if ((dirtyFlags & 0x4000000L) == 0 || !viewModelErrorGet) {
            configHasError = false;
        }
        // With an error the error ids win; for example error set gives errorMessageId and
        // errorImageId, otherwise emptyMessageId and emptyImageId.
        if ((dirtyFlags & 0x3cL) != 0) {
            if (viewModelErrorGet) {
                messageId = errorMessageId;
            }
            imageId = viewModelErrorGet ? errorImageId : emptyImageId;
        }
        else {
            messageId = 0;
        }
        if ((dirtyFlags & 0x3dL) != 0) {
            // The list shows when its content is visible or when an error has no error view to
            // show instead.
            listVisible = listContentVisible ? true : errorWithoutErrorView;
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // The empty view is enabled by config.hasEmpty, or, with an error, by config.hasError.
            emptyViewEnabled = configHasEmpty ? true : configHasError;
        }
        if ((dirtyFlags & 0x3dL) != 0) {
            // The empty image and message show only when the list is empty; for example empty,
            // hasEmpty true and no error shows them with the empty ids.
            emptyViewVisible = isEmpty ? emptyViewEnabled : false;
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {
            // Theme tint and colours and the click listener are set only on a full rebind.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setImageTint(this.emptyImage, colorIconEmptyMessage);
            this.emptyMessage.setTextColor(colorOnBackground);
            this.reloadButton.setOnClickListener(mCallback20);
            this.reloadButton.setTextColor(colorLink);
        }
        if ((dirtyFlags & 0x3cL) != 0) {
            // An id of 0 comes through when config is null or no matching id was read.
            this.emptyImage.setImageResource(imageId);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setTextResource(this.emptyMessage, messageId);
        }
        if ((dirtyFlags & 0x3dL) != 0) {
            // The empty image and message always share one visibility.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.emptyImage, emptyViewVisible);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.emptyMessage, emptyViewVisible);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.list, listVisible);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.reloadButton, reloadVisible);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Padding is 0 without hasMargin, since the float starts at 0.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, _viewModelHasMarginViewModelGetResourcesGetDimensionTeadsActionBarDefaultHeightMaterial);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The progress bar and the swipe-refresh list are shown in turn by the dataLoaded
            // state.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.mboundView6, notDataLoaded);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.swipeRefresh, viewModelDataLoadedGet);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Reload text is rebound on a config change or full rebind, independent of whether the
            // button shows.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setTextResource(this.reloadButton, reloadMessageId);
        }
    }

    // reload button click: reload the list
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Only one callback exists, so sourceId is not checked; a click with no view model bound
        // does nothing.
        com.gardenor.optimusprime.ui.common.list.ListViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.reload();
        }
    }
}
