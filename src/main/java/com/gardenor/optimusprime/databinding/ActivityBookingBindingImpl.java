/*
 * Binds the booking screen's views to a BookingActivityVM and to the shared DSTheme colours. A
 * view model set through setViewModel or setVariable(4, …) is observed, along with eleven of its
 * LiveData fields. Each change sets one bit in mDirtyFlags and schedules a rebind. executeBindings
 * then copies and clears those bits, re-reads only the values whose bits are set, and writes them
 * to the matching views. Theme colours and the button's click listener are applied only on a full
 * invalidation. A click on the action button comes back through _internalCallbackOnClick and calls
 * the view model's nextStep.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the click Listener interface so that the single OnClickListener wrapper created in
 * the constructor can hand clicks back to this object.
 */
public class ActivityBookingBindingImpl extends ActivityBookingBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because this layout has no included layouts and no views found by id
        // alone, so mapBindings locates all views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.view.View mboundView8;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    /**
     * Bit layout: bits 0 to 10 (0x1 to 0x400) stand for the LiveData in local fields 0 to 10,
     * 0x800 for the view model itself, and 0x1000 for a full invalidation, which also covers theme
     * colours. The all-ones start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBookingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the number of view slots in the bindings array, indices 0 to 15, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable local fields, ids 0 to 11, which onFieldChange switches
        // over.
        super(bindingComponent, root, 12
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.gardenor.optimusprime.ui.common.custom.PegiImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[15]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            );
        // Clears the tags that mapBindings used to find each view, so that no view keeps a binding
        // tag once it is wired.
        this.actionButton.setTag(null);
        this.bgAction.setTag(null);
        this.bgBlur.setTag(null);
        this.bgOverlay.setTag(null);
        this.cert.setTag(null);
        this.container.setTag(null);
        this.loader.setTag(null);
        this.loaderBg.setTag(null);
        this.location.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.poster.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        this.totalPrice.setTag(null);
        // Associates this binding with the root view, so the binding can later be looked up from
        // the root.
        setRootTag(root);
        // listeners
        mCallback42 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view field is assigned, because the first rebind touches all of
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x1000 alone is enough, because every mask in
                // executeBindings includes that bit, so one full pass rebinds every view.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; executeBindings sets the flags back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable this layout declares; any other id returns false so the caller
        // knows nothing was set.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.booking.BookingActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.booking.BookingActivityVM ViewModel) {
        // Slot 11 moves observation from the previous view model to the new one; a null view model
        // leaves the slot with nothing to observe.
        updateRegistration(11, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x800 is part of every view-model mask, so each LiveData is fetched again from the
            // new instance and re-registered. 0x1000 stays clear, so theme colours and the click
            // listener are not reapplied.
            mDirtyFlags |= 0x800L;
        }
        // Notifies observers of this binding that variable 4 changed, before the rebind is
        // requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration, so
        // each case matches the same-numbered slot in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelStill((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelPegi((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelButtonBackground((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 6 :
                return onChangeViewModelLocation((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelTime((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelPriceWritten((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelPoster((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelButtonLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.booking.BookingActivityVM) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is scheduled for it.
        return false;
    }
    private boolean onChangeViewModelLoadingVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoadingVisibility, int fieldId) {
        // fieldId 0 means the whole observed object changed, which is how a LiveData update
        // arrives. Returning true tells the base class a rebind is needed; each sibling handler
        // differs only in the bit it sets.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStill(androidx.lifecycle.LiveData<java.lang.String> ViewModelStill, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPegi(androidx.lifecycle.LiveData<java.lang.String> ViewModelPegi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonBackground(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelButtonBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLocation(androidx.lifecycle.LiveData<java.lang.String> ViewModelLocation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(androidx.lifecycle.LiveData<java.lang.String> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPriceWritten(androidx.lifecycle.LiveData<java.lang.String> ViewModelPriceWritten, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoster(androidx.lifecycle.LiveData<java.lang.String> ViewModelPoster, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelButtonLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.booking.BookingActivityVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Same bit as setViewModel, so a change notified by the view model itself
                    // re-reads all of its LiveData, but not the theme.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a change that arrives while views are being written
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when the view model or one of its LiveData is null: null text and
        // images, a false enabled state, and colour 0.
        java.lang.String viewModelButtonLabelGetValue = null;
        android.graphics.drawable.Drawable viewModelButtonBackgroundGetValue = null;
        java.lang.String viewModelPegiGetValue = null;
        android.graphics.drawable.Drawable viewModelGradient = null;
        java.lang.String viewModelStillGetValue = null;
        java.lang.String viewModelLocationGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabledGetValue = false;
        int colorsTextBottomBooking = 0;
        java.lang.String viewModelPosterGetValue = null;
        java.lang.String viewModelTimeGetValue = null;
        com.gardenor.optimusprime.ui.booking.BookingActivityVM viewModel = mViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibilityGetValue = false;
        int colorsBgBottomBooking = 0;
        java.lang.String viewModelTitleGetValue = null;
        int colorsColorSecondary = 0;
        com.gardenor.optimusprime.ds.DSColors colors = null;
        int colorsColorAccent = 0;
        java.lang.String viewModelPriceWrittenGetValue = null;

        // 0x1fff covers bits 0 to 12, so this block is skipped only when no view-model-related bit
        // is set.
        if ((dirtyFlags & 0x1fffL) != 0) {


            // Each read mask is 0x1800 (full invalidation or new view model) plus that field's own
            // bit. For example, after a loadingVisibility update only 0x1 is set, and 0x1 & 0x1801
            // is non-zero.
            if ((dirtyFlags & 0x1801L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoadingVisibility = null;
                    if (viewModel != null) {
                        // read viewModel.loadingVisibility
                        viewModelLoadingVisibility = viewModel.getLoadingVisibility();
                    }
                    // Registering a null LiveData drops any earlier observer in slot 0, so an old
                    // view model's LiveData no longer triggers rebinds.
                    updateLiveDataRegistration(0, viewModelLoadingVisibility);

                    // safeUnbox turns a missing or null Boolean into false, so an unset LiveData
                    // counts as not visible.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingVisibility != null ? viewModelLoadingVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0x1802L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelStill = null;
                    if (viewModel != null) {
                        // read viewModel.still
                        viewModelStill = viewModel.getStill();
                    }
                    updateLiveDataRegistration(1, viewModelStill);

                    if (viewModelStill != null) {
                        viewModelStillGetValue = viewModelStill.getValue();
                    }
            }
            if ((dirtyFlags & 0x1804L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelButtonEnabled = null;
                    if (viewModel != null) {
                        // read viewModel.buttonEnabled
                        viewModelButtonEnabled = viewModel.getButtonEnabled();
                    }
                    updateLiveDataRegistration(2, viewModelButtonEnabled);

                    androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonEnabled != null ? viewModelButtonEnabled.getValue() : null);
            }
            // Example: a title update sets only 0x8. Of the read masks, only 0x1808 matches, and
            // of the write masks only the title.setText branch matches, so just the title view
            // changes.
            if ((dirtyFlags & 0x1808L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(3, viewModelTitle);

                    if (viewModelTitle != null) {
                        viewModelTitleGetValue = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0x1810L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelPegi = null;
                    if (viewModel != null) {
                        // read viewModel.pegi
                        viewModelPegi = viewModel.getPegi();
                    }
                    updateLiveDataRegistration(4, viewModelPegi);

                    if (viewModelPegi != null) {
                        viewModelPegiGetValue = viewModelPegi.getValue();
                    }
            }
            if ((dirtyFlags & 0x1820L) != 0) {
                    androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelButtonBackground = null;
                    if (viewModel != null) {
                        // read viewModel.buttonBackground
                        viewModelButtonBackground = viewModel.getButtonBackground();
                    }
                    updateLiveDataRegistration(5, viewModelButtonBackground);

                    if (viewModelButtonBackground != null) {
                        viewModelButtonBackgroundGetValue = viewModelButtonBackground.getValue();
                    }
            }
            if ((dirtyFlags & 0x1840L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelLocation = null;
                    if (viewModel != null) {
                        // read viewModel.location
                        viewModelLocation = viewModel.getLocation();
                    }
                    updateLiveDataRegistration(6, viewModelLocation);

                    if (viewModelLocation != null) {
                        viewModelLocationGetValue = viewModelLocation.getValue();
                    }
            }
            // The gradient is a plain getter rather than LiveData, so it has no observer slot. It
            // is re-read only when the view model is replaced or notifies a change, or on full
            // invalidation.
            if ((dirtyFlags & 0x1800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.gradient
                        viewModelGradient = viewModel.getGradient();
                    }
            }
            if ((dirtyFlags & 0x1880L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelTime = null;
                    if (viewModel != null) {
                        // read viewModel.time
                        viewModelTime = viewModel.getTime();
                    }
                    updateLiveDataRegistration(7, viewModelTime);

                    if (viewModelTime != null) {
                        viewModelTimeGetValue = viewModelTime.getValue();
                    }
            }
            if ((dirtyFlags & 0x1900L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelPriceWritten = null;
                    if (viewModel != null) {
                        // read viewModel.priceWritten
                        viewModelPriceWritten = viewModel.getPriceWritten();
                    }
                    updateLiveDataRegistration(8, viewModelPriceWritten);

                    if (viewModelPriceWritten != null) {
                        viewModelPriceWrittenGetValue = viewModelPriceWritten.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a00L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelPoster = null;
                    if (viewModel != null) {
                        // read viewModel.poster
                        viewModelPoster = viewModel.getPoster();
                    }
                    updateLiveDataRegistration(9, viewModelPoster);

                    if (viewModelPoster != null) {
                        viewModelPosterGetValue = viewModelPoster.getValue();
                    }
            }
            if ((dirtyFlags & 0x1c00L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> viewModelButtonLabel = null;
                    if (viewModel != null) {
                        // read viewModel.buttonLabel
                        viewModelButtonLabel = viewModel.getButtonLabel();
                    }
                    updateLiveDataRegistration(10, viewModelButtonLabel);

                    if (viewModelButtonLabel != null) {
                        viewModelButtonLabelGetValue = viewModelButtonLabel.getValue();
                    }
            }
        }
        // Theme colours are read only on full invalidation, because the theme is not observed; a
        // theme change reaches these views only through invalidateAll.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read colors
                colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();


                // If the colour set is null, every colour stays 0 and is still applied below.
                if (colors != null) {
                    // read colors.getColorSecondary()
                    colorsColorSecondary = colors.getColorSecondary();
                    // read colors.getTextBottomBooking()
                    colorsTextBottomBooking = colors.getTextBottomBooking();
                    // read colors.getBgBottomBooking()
                    colorsBgBottomBooking = colors.getBgBottomBooking();
                    // read colors.getColorAccent()
                    colorsColorAccent = colors.getColorAccent();
                }
        }
        // Write phase: each branch uses the same mask as its read above, so a view is touched only
        // when its source value was re-read.
        if ((dirtyFlags & 0x1820L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.actionButton, viewModelButtonBackgroundGetValue);
        }
        if ((dirtyFlags & 0x1804L) != 0) {

            this.actionButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnabledGetValue);
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            // The listener does not depend on the view model, because the callback reads
            // mViewModel when clicked; setting it once per full invalidation is enough.
            this.actionButton.setOnClickListener(mCallback42);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bgAction, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsBgBottomBooking));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bgBlur, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsBgBottomBooking));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsColorSecondary));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.loaderBg, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsBgBottomBooking));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsColorSecondary));
            this.mboundView12.setTextColor(colorsTextBottomBooking);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsBgBottomBooking));
            this.totalPrice.setTextColor(colorsTextBottomBooking);
            // setIndeterminateTintList exists only from API 21, so older devices keep the progress
            // bar's default tint.
            if (getBuildSdkInt() >= 21) {

                this.loader.setIndeterminateTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorsColorAccent));
            }
        }
        if ((dirtyFlags & 0x1c00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelButtonLabelGetValue);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            // Loads the blurred backdrop from the still URL, using the app's own adapter.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.loadBlurImageUrl(this.bgBlur, viewModelStillGetValue);
        }
        if ((dirtyFlags & 0x1800L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.bgOverlay, viewModelGradient);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            com.gardenor.optimusprime.ui.common.custom.CertificationViewKt.setPegi(this.cert, viewModelPegiGetValue);
        }
        // One LiveData drives both the spinner and its backing view, so they appear and disappear
        // together.
        if ((dirtyFlags & 0x1801L) != 0) {

            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.loader, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibilityGetValue);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.loaderBg, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingVisibilityGetValue);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, viewModelLocationGetValue);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {

            // Loads the poster URL through the same adapter family as the blurred backdrop,
            // without the blur.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.loadImageUrl(this.poster, viewModelPosterGetValue);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, viewModelTimeGetValue);
        }
        if ((dirtyFlags & 0x1808L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelTitleGetValue);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalPrice, viewModelPriceWrittenGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.optimusprime.ui.booking.BookingActivityVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the null check and the call both use the same
        // instance, even if setViewModel runs on another thread in between.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // A click with no view model set does nothing.
            viewModel.nextStep();
        }
    }
}
