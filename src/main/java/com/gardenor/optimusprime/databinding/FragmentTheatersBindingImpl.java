/*
 * Binds the theaters screen layout to a TheatersFragmentVM and a ListUIConfig through the androidx
 * data binding library. Setting either variable, or a change in one of the view model's observed
 * values (empty, dataLoaded, labelSelectedLocation, error), ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes a copy of those bits, clears them, reads only the
 * inputs they cover and pushes visibility, text, image, colour and padding values into the views.
 * During that pass, higher bits are ORed into the local copy to record which branch each condition
 * took, so later steps fetch only the config values the chosen branch needs. Clicks on the search
 * field and the reload button come back through _internalCallbackOnClick and are passed on to the
 * current view model.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ds.DSColors;
import com.gardenor.optimusprime.ds.DSTheme;
import com.gardenor.optimusprime.utils.ui.BindingAdaptersKt;

/**
 * Implements the click-callback listener so both OnClickListener instances built in the
 * constructor route to _internalCallbackOnClick, each carrying its own source id.
 */
public class FragmentTheatersBindingImpl extends FragmentTheatersBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that have no binding expression to their slot in the bindings array; slots
        // 11 to 14 are handed to the superclass as the app bar, the search bar and the two fake
        // views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout_movies_page, 11);
        sViewsWithIds.put(R.id.search_bar, 12);
        sViewsWithIds.put(R.id.fake, 13);
        sViewsWithIds.put(R.id.fake_location_view, 14);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * mboundView1 gets its background from the theme colours; mboundView10 is the loading
     * indicator toggled by dataLoaded.
     */
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView10;
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Built in the constructor with source id 1 and attached to the search field; mCallback47 has
     * id 2 and goes to the reload button.
     */
    private final android.view.View.OnClickListener mCallback46;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentTheatersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the total number of view slots, indexes 0 to 14, that mapBindings fills from the
        // layout tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentTheatersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots this binding tracks, matching localFieldId 0 to 4 in
        // onFieldChange; the remaining arguments pass the mapped views to the superclass fields by
        // slot index.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[11]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            );
        this.bgLocation.setTag(null);
        this.emptyImage.setTag(null);
        this.emptyMessage.setTag(null);
        this.icLocation.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ProgressBar) bindings[10];
        this.mboundView10.setTag(null);
        this.reloadButton.setTag(null);
        this.search.setTag(null);
        this.swipeRefresh.setTag(null);
        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback47 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 2);
        // The ids 1 and 2 are the same sourceId values that _internalCallbackOnClick switches on.
        mCallback46 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first pass reads every input even before any variable has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the all-inputs bit. Every input-level mask in executeBindings (0x60,
                // 0x50, 0x52, 0x54, 0x78, 0x79, 0x7f) contains it, so this single bit forces a
                // full rebind.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the all-inputs bit left by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its id: 2 goes to setConfig and 4 to setViewModel. Any other id returns
     * false, telling the caller this layout has no such variable; an object of the wrong type
     * makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setConfig((com.gardenor.optimusprime.ui.common.list.ListUIConfig) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.home.TheatersFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.gardenor.optimusprime.ui.common.list.ListUIConfig Config) {
        // The config is stored as a plain field and is not registered for observation, so only
        // calls to this setter mark it dirty.
        this.mConfig = Config;
        synchronized(this) {
            // 0x20 marks the config as changed; it feeds the 0x60 section (reload text) and the
            // 0x78 and 0x79 sections (state resources and visibilities).
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.home.TheatersFragmentVM ViewModel) {
        // Registering slot 4 moves change listening from any previous view model to this one, so a
        // whole-object change on it reaches onChangeViewModel.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // This bit is shared with onChangeViewModel, so a new view model and a change notified
            // by the current one both re-read every value derived from it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration, and
        // each case sets that slot's dirty bit. Returning true asks the caller to schedule a
        // rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDataLoaded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelLabelSelectedLocation((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelError((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.home.TheatersFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmpty, int fieldId) {
        // Only fieldId 0 is treated as a change here; any other property id leaves the flags
        // untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 falls inside the 0x79 mask, so a change of empty recomputes the four
                    // visibilities but not the texts, images, padding or progress bar.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataLoaded(androidx.databinding.ObservableBoolean ViewModelDataLoaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is tested only by the 0x52 section, which drives the progress bar and
                    // swipe-refresh visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabelSelectedLocation(androidx.lifecycle.LiveData<java.lang.String> ViewModelLabelSelectedLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 reaches only the 0x54 section, which copies the label into the search
                    // field.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(androidx.databinding.ObservableBoolean ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 is in both 0x78 (message and image resources) and 0x79 (visibilities),
                    // because the error flag affects both.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.home.TheatersFragmentVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The copy is taken and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.optimusprime.ui.common.list.ListUIConfig config = mConfig;
        com.gardenor.optimusprime.ui.home.TheatersFragmentVM viewModel = mViewModel;
        int reloadMessageId = 0;
        DSColors colors = null;
        int background = 0;
        int onBackground = 0;
        int primary = 0;
        float paddingTop = 0.0f;
        boolean empty = false;
        boolean notEmpty = false;
        boolean dataLoadedValue = false;
        boolean notDataLoaded = false;
        ObservableBoolean error = null;
        boolean errorValue = false;
        java.lang.String labelSelectedLocationValue = null;

        // Read whenever the config or everything changed. hasReloadMessage later treats 0 as no
        // reload text, and the id is read again at the 0x400 step when the error state is shown.
        if ((dirtyFlags & 0x60L) != 0) {
                if (config != null) {
                    // read config.reloadMessageId
                    reloadMessageId = config.getReloadMessageId();
                }
        }
        // Colours come from the single DSTheme instance and are re-read only on a full rebind; if
        // getColors returns null, all three colour ints stay 0.
        if ((dirtyFlags & 0x40L) != 0) {
                // read the design system colors
                colors = DSTheme.INSTANCE.getColors();
                if (colors != null) {
                    background = colors.getBackground();
                    onBackground = colors.getOnBackground();
                    primary = colors.getPrimary();
                }
        }
        // 0x7f covers every input bit, so this block runs whenever either variable or anything
        // observed has changed.
        if ((dirtyFlags & 0x7fL) != 0) {

            if ((dirtyFlags & 0x79L) != 0) {
                    LiveData<Boolean> viewModelEmpty = null;
                    if (viewModel != null) {
                        // read viewModel.empty
                        viewModelEmpty = viewModel.getEmpty();
                    }
                    // Slot 0 is registered again on each pass so it follows the LiveData of the
                    // current view model; safeUnbox turns a null value into false.
                    updateLiveDataRegistration(0, viewModelEmpty);
                    empty = ViewDataBinding.safeUnbox(viewModelEmpty != null ? viewModelEmpty.getValue() : null);
                if((dirtyFlags & 0x79L) != 0) {
                    if(empty) {
                            // When empty, 0x4000 later triggers the config.hasEmpty read and 0x100
                            // triggers a second read of error.
                            dirtyFlags |= 0x4100L;
                    }
                    else {
                            dirtyFlags |= 0x2080L;
                    }
                }
                    // read !viewModel.empty
                    notEmpty = !empty;
                if((dirtyFlags & 0x79L) != 0) {
                    if(notEmpty) {
                            // 0x20000, recorded when the list is empty, lets the hasEmpty step set
                            // notEmptyOrNoEmptyState to !hasEmpty.
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }

            if ((dirtyFlags & 0x50L) != 0) {
                    boolean hasMargin = false;
                    if (viewModel != null) {
                        // read viewModel.hasMargin
                        hasMargin = viewModel.getHasMargin();
                    }
                if((dirtyFlags & 0x50L) != 0) {
                    if(hasMargin) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read viewModel.hasMargin ? @dimen/teads_action_bar_default_height_material : 0f
                    if (hasMargin) {
                        paddingTop = mboundView0.getResources().getDimension(R.dimen.teads_action_bar_default_height_material);
                    }
            }
            if ((dirtyFlags & 0x52L) != 0) {
                        ObservableBoolean dataLoaded = null;
                        if (viewModel != null) {
                            // read viewModel.dataLoaded
                            dataLoaded = viewModel.getDataLoaded();
                        }
                        // A null observable leaves dataLoadedValue false, which gives the progress
                        // bar true and swipe-refresh false.
                        updateRegistration(1, dataLoaded);

                        if (dataLoaded != null) {
                            // read viewModel.dataLoaded.get()
                            dataLoadedValue = dataLoaded.get();
                        }
                    // read !viewModel.dataLoaded.get()
                    notDataLoaded = !dataLoadedValue;
            }
            if ((dirtyFlags & 0x54L) != 0) {
                        LiveData<String> labelSelectedLocation = null;
                        if (viewModel != null) {
                            // read viewModel.labelSelectedLocation
                            labelSelectedLocation = viewModel.getLabelSelectedLocation();
                        }
                        // A null LiveData, or a null value inside it, leaves the search text null.
                        updateLiveDataRegistration(2, labelSelectedLocation);

                        if (labelSelectedLocation != null) {
                            // read viewModel.labelSelectedLocation.getValue()
                            labelSelectedLocationValue = labelSelectedLocation.getValue();
                        }
            }
            if ((dirtyFlags & 0x78L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.error
                            error = viewModel.getError();
                        }
                        // Registering slot 3 makes later error toggles raise 0x8.
                        updateRegistration(3, error);

                        if (error != null) {
                            // read viewModel.error.get()
                            errorValue = error.get();
                        }
                if((dirtyFlags & 0x800L) != 0) {
                    if(errorValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x8000000L) != 0) {
                    if(errorValue) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // The error value picks which resources to fetch: when true, 0x40000000 (error
                // image) and 0x4000000 (error message); when false, 0x20000000 (empty image) and
                // 0x2000000 (empty message).
                if((dirtyFlags & 0x78L) != 0) {
                    if(errorValue) {
                            dirtyFlags |= 0x44000000L;
                    }
                    else {
                            dirtyFlags |= 0x22000000L;
                    }
                }
            }
        }

        boolean hasEmpty = false;
        boolean notEmptyOrNoEmptyState = false;
        // 0x24000 means the list is empty, the only case where config.hasEmpty matters; with a
        // null config, hasEmpty stays false.
        if ((dirtyFlags & 0x24000L) != 0) {
                if (config != null) {
                    // read config.hasEmpty
                    hasEmpty = config.getHasEmpty();
                }
            if((dirtyFlags & 0x4000L) != 0) {
                if(hasEmpty) {
                        // With an empty-state configured, 0x10000000 is recorded. Without one,
                        // 0x8000000 asks for the error-based fallback worked out further down.
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                    notEmptyOrNoEmptyState = !hasEmpty;
            }
        }
        // 0x100 is set only when empty is true. This read covers passes where the 0x78 section was
        // skipped: for example, when only 0x1 changed, errorValue would otherwise stay false and
        // the error could not affect the visibilities.
        if ((dirtyFlags & 0x100L) != 0) {
                if (viewModel != null) {
                    error = viewModel.getError();
                }
                updateRegistration(3, error);
                if (error != null) {
                    errorValue = error.get();
                }
            if((dirtyFlags & 0x800L) != 0) {
                if(errorValue) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x8000000L) != 0) {
                if(errorValue) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x78L) != 0) {
                if(errorValue) {
                        dirtyFlags |= 0x44000000L;
                }
                else {
                        dirtyFlags |= 0x22000000L;
                }
            }
        }

        boolean emptyWithError = false;
        if ((dirtyFlags & 0x79L) != 0) {
                // read viewModel.empty ? viewModel.error.get() : false
                emptyWithError = empty ? errorValue : false;
                if (notEmpty) {
                    notEmptyOrNoEmptyState = true;
                }
            if((dirtyFlags & 0x79L) != 0) {
                if(emptyWithError) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x79L) != 0) {
                if(notEmptyOrNoEmptyState) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        // 0x800 marks an empty list with an empty-state configured; the list can
                        // still be shown when there is an error the config does not handle.
                        dirtyFlags |= 0x800L;
                }
            }
        }
        else {
            notEmptyOrNoEmptyState = false;
        }

        boolean hasError = false;
        // config.hasError is needed here only when the list is empty and error is true.
        if ((dirtyFlags & 0x400000L) != 0 && config != null) {
                // read config.hasError
                hasError = config.getHasError();
        }
        // 0x800 or 0x8000000 means an error-dependent fallback is needed, so error is read once
        // more in case both earlier reads were skipped.
        if ((dirtyFlags & 0x8000800L) != 0) {
                if (viewModel != null) {
                    error = viewModel.getError();
                }
                updateRegistration(3, error);
                if (error != null) {
                    errorValue = error.get();
                }
            if((dirtyFlags & 0x800L) != 0) {
                if(errorValue) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x8000000L) != 0) {
                if(errorValue) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x78L) != 0) {
                if(errorValue) {
                        dirtyFlags |= 0x44000000L;
                }
                else {
                        dirtyFlags |= 0x22000000L;
                }
            }
        }

        boolean showErrorState = false;
        if ((dirtyFlags & 0x79L) != 0) {
                // The error state applies only when the list is empty, error is true and the
                // config declares hasError.
                showErrorState = emptyWithError ? hasError : false;
            if((dirtyFlags & 0x79L) != 0) {
                if(showErrorState) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        int messageId = 0;
        int imageId = 0;
        boolean noConfigError = false;
        int errorMessageId = 0;
        int emptyImageId = 0;
        boolean hasReloadMessage = false;
        if ((dirtyFlags & 0x67100400L) != 0) {
                // Each resource id is fetched only when its branch bit was recorded, so a pass
                // with error true never calls getEmptyMessageId; a null config gives 0.
                messageId = (dirtyFlags & 0x2000000L) != 0 && config != null ? config.getEmptyMessageId() : 0;
                imageId = (dirtyFlags & 0x40000000L) != 0 && config != null ? config.getErrorImageId() : 0;
            if ((dirtyFlags & 0x1100000L) != 0) {
                    if (config != null) {
                        hasError = config.getHasError();
                    }
                    if ((dirtyFlags & 0x100000L) != 0) {
                        // True when there is an error the config has no error state for; this
                        // keeps the list visible.
                        noConfigError = !hasError;
                    }
            }
                errorMessageId = (dirtyFlags & 0x4000000L) != 0 && config != null ? config.getErrorMessageId() : 0;
                emptyImageId = (dirtyFlags & 0x20000000L) != 0 && config != null ? config.getEmptyImageId() : 0;
            if ((dirtyFlags & 0x400L) != 0) {
                    if (config != null) {
                        reloadMessageId = config.getReloadMessageId();
                    }
                    // Any nonzero resource id counts as a reload message.
                    hasReloadMessage = reloadMessageId != 0;
            }
        }

        // Example: empty, error and config.hasError all true, plus a nonzero reloadMessageId,
        // gives reloadVisible true; any one of them false hides the button.
        boolean reloadVisible = (dirtyFlags & 0x79L) != 0 ? (showErrorState ? hasReloadMessage : false) : false;
        // noConfigError counts only for the 0x800 fallback with error true; otherwise it is
        // cleared so a value read on another path cannot show the list.
        if ((dirtyFlags & 0x800L) == 0 || !errorValue) {
            noConfigError = false;
        }
        // hasError keeps config.hasError only for the no-empty-state fallback (0x8000000) with
        // error true, and is then reused as the empty-state visibility flag.
        if ((dirtyFlags & 0x8000000L) == 0 || !errorValue) {
            hasError = false;
        }
        // With error true, the error message and image ids are used; otherwise the empty ones are.
        // Outside the 0x78 mask both are zeroed and never applied.
        if ((dirtyFlags & 0x78L) != 0) {
                // pick the error or the empty resources depending on viewModel.error
                if (errorValue) {
                    messageId = errorMessageId;
                }
                if (!errorValue) {
                    imageId = emptyImageId;
                }
        }
        else {
            messageId = 0;
            imageId = 0;
        }
        // Worked out, the list shows when it is not empty, or when it is empty with no
        // empty-state, or when it is empty with error true and config.hasError false. Example:
        // empty true, hasEmpty true and error false hides it.
        boolean listVisible = (dirtyFlags & 0x79L) != 0 ? (notEmptyOrNoEmptyState ? true : noConfigError) : false;
        // A configured empty-state always shows the empty views for an empty list; when the list
        // is not empty (0x4000 clear), hasError is reset to false.
        if ((dirtyFlags & 0x4000L) != 0) {
                if (hasEmpty) {
                    hasError = true;
                }
        }
        else {
            hasError = false;
        }
        // Altogether, the empty views show when the list is empty and either hasEmpty is true, or
        // error and config.hasError are both true.
        boolean emptyVisible = (dirtyFlags & 0x79L) != 0 ? (empty ? hasError : false) : false;

        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
                // Colours, tints and click listeners depend only on the full-rebind bit, so they
                // are applied once per invalidateAll.
                BindingAdaptersKt.setBackgroundSearchfield(this.bgLocation, true);
                BindingAdaptersKt.setImageTint(this.emptyImage, onBackground);
                this.emptyMessage.setTextColor(onBackground);
                BindingAdaptersKt.setImageTint(this.icLocation, onBackground);
                ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(background));
                this.reloadButton.setOnClickListener(mCallback47);
                this.reloadButton.setTextColor(primary);
                this.search.setOnClickListener(mCallback46);
                this.search.setTextColor(onBackground);
                this.search.setHintTextColor(onBackground);
        }
        if ((dirtyFlags & 0x79L) != 0) {
                // The four visibilities are pushed together, so any input in 0x79 keeps them
                // consistent with each other.
                BindingAdaptersKt.setVisible(this.emptyImage, emptyVisible);
                BindingAdaptersKt.setVisible(this.emptyMessage, emptyVisible);
                BindingAdaptersKt.setVisible(this.list, listVisible);
                BindingAdaptersKt.setVisible(this.reloadButton, reloadVisible);
        }
        if ((dirtyFlags & 0x78L) != 0) {
                // With a null config the ids are 0, and setImageResource(0) clears the image.
                this.emptyImage.setImageResource(imageId);
                BindingAdaptersKt.setTextResource(this.emptyMessage, messageId);
        }
        if ((dirtyFlags & 0x50L) != 0) {
                ViewBindingAdapter.setPaddingTop(this.mboundView0, paddingTop);
        }
        if ((dirtyFlags & 0x52L) != 0) {
                // The progress bar and swipe-refresh get opposite flags for every dataLoaded
                // value.
                BindingAdaptersKt.setVisible(this.mboundView10, notDataLoaded);
                BindingAdaptersKt.setVisible(this.swipeRefresh, dataLoadedValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {
                BindingAdaptersKt.setTextResource(this.reloadButton, reloadMessageId);
        }
        if ((dirtyFlags & 0x54L) != 0) {
                TextViewBindingAdapter.setText(this.search, labelSelectedLocationValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.optimusprime.ui.home.TheatersFragmentVM viewModel = mViewModel;
        // viewModel.onClickOnSearch() [0]
        // viewModel != null [1]
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel.reload() [2]
        // viewModel != null [3]
        boolean viewModelJavaLangObjectNull3 = false;

        // Source id 1 (search field) calls onClickOnSearch and id 2 (reload button) calls reload;
        // any other id, or a null view model, does nothing. The view model is read once into a
        // local, so a concurrent setViewModel cannot swap it between the null check and the call.
        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    viewModel.onClickOnSearch();
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {
                    viewModel.reload();
                }
                break;
            }
        }
    }
}
