/*
 * Binds an EticketTicketFragmentVM to the e-ticket views: text, images, visibility and theme
 * colours. It also forwards the wallet button's click back to that view model. Change tracking
 * runs through one long of dirty bits. Bits 0x1, 0x2 and 0x4 mark the LiveData objects observed in
 * slots 0, 1 and 2, bit 0x8 marks a new or changed view model, and bit 0x20 marks a full
 * invalidation. Setters and observers only set bits and request a rebind; the runtime later calls
 * executeBindings, which snapshots and clears the bits and refreshes only the views whose mask
 * intersects them. Theme colours and feature-flag visibility depend on 0x20 alone, so they are
 * applied only after invalidateAll.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.BR;
import com.gardenor.optimusprime.R;

/**
 * Implements the click-callback Listener so that one listener object can route clicks by source id
 * into _internalCallbackOnClick.
 */
public class FragmentTicketEticketBindingImpl extends FragmentTicketEticketBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound, so mapBindings gets no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that carry ids but no binding
     * expressions. The three entries fill slots 26 to 28, which the constructor casts to bgOverlay
     * and the two barriers.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_overlay, 26);
        sViewsWithIds.put(R.id.barrier_start, 27);
        sViewsWithIds.put(R.id.barrier_ticket, 28);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Ticket container whose background takes the eTicketBg theme colour.
     */
    @NonNull
    private final com.gardenor.optimusprime.ui.common.custom.ticketlayout.TicketView mboundView1;
    /**
     * Progress bar whose visibility is set straight from the Integer held by
     * isGooglePlayButtonLoading.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView24;
    /**
     * Background takes the BgBottomBooking theme colour.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Tinted with the eTicketTitle colour and shown only when premiumVisibility is true.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 29 passed to mapBindings is the array length, covering slots 0 to 28 that the private
     * constructor casts.
     */
    public FragmentTicketEticketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view type at that slot in the layout, or construction fails with
     * ClassCastException. The 4 passed to super reserves observation slots 0 to 3, which
     * onFieldChange dispatches on.
     */
    private FragmentTicketEticketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[25]
            , (androidx.constraintlayout.widget.Barrier) bindings[27]
            , (androidx.constraintlayout.widget.Barrier) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (com.gardenor.optimusprime.ui.common.custom.PegiImageView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (androidx.compose.ui.platform.ComposeView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (androidx.compose.ui.platform.ComposeView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing each tag removes the markers mapBindings used to locate the views, which frees
        // the tags for other uses.
        this.addGooglePay.setTag(null);
        this.cert.setTag(null);
        this.date.setTag(null);
        this.dateLabel.setTag(null);
        this.lockedTicketIcon.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.gardenor.optimusprime.ui.common.custom.ticketlayout.TicketView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView24 = (android.widget.ProgressBar) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.pm.setTag(null);
        this.poster.setTag(null);
        this.qrcode.setTag(null);
        this.qrcodeTitle.setTag(null);
        this.screen.setTag(null);
        this.screenLabel.setTag(null);
        this.seat.setTag(null);
        this.seatLabel.setTag(null);
        this.start.setTag(null);
        this.startLabel.setTag(null);
        this.still.setTag(null);
        this.swipeToUnlockButton.setTag(null);
        this.theater.setTag(null);
        this.theaterLabel.setTag(null);
        this.ticketCodeNumber.setTag(null);
        this.title.setTag(null);
        // Tags the root with this binding so a later bind on the same root finds it. mCallback42
        // is then created with source id 1, the id _internalCallbackOnClick receives when
        // addGooglePay is clicked.
        setRootTag(root);
        // listeners
        mCallback42 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass; until it runs, every view keeps its layout values.
        invalidateAll();
    }

    /**
     * Replaces all dirty bits with 0x20 alone. Every mask tested in executeBindings includes 0x20,
     * so the next pass rereads and reapplies everything, including the colours and feature flags
     * that no other bit refreshes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including the 0x20 left by the constructor before the first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches id 1 to setBuildConfig and id 4 to setViewModel. Any other id returns false, so a
     * generic caller learns that this layout lacks that variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setBuildConfig((com.gardenor.optimusprime.BuildConfig) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.ticket.stub.EticketTicketFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested. executeBindings reads
     * the static BuildConfig.FEATURE_CAN_LOCK_TICKET rather than this field.
     */
    public void setBuildConfig(@Nullable com.gardenor.optimusprime.BuildConfig BuildConfig) {
        this.mBuildConfig = BuildConfig;
    }
    /**
     * Moves observation slot 3 to the new view model so its change events reach onChangeViewModel.
     * It sets bit 0x8 so every view-model block reruns, notifies variable id 4 and schedules a
     * rebind. Passing null clears slot 3, and the next pass then resets the view-model values to
     * their defaults.
     */
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.ticket.stub.EticketTicketFragmentVM ViewModel) {
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * localFieldId is the registration slot: slots 0 to 2 hold the LiveData objects registered
     * during executeBindings, and slot 3 holds the view model. Returning true tells the runtime a
     * rebind is needed; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsGooglePlayButtonLoading((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTicketIsLocked((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelVisibilityGooglePlayButton((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.ticket.stub.EticketTicketFragmentVM) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes are reported with BR._all, which sets 0x1. That bit reruns only the 0x29
     * read and the progress bar visibility; other field ids are ignored.
     */
    private boolean onChangeViewModelIsGooglePlayButtonLoading(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelIsGooglePlayButtonLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reruns the 0x2a block: lock icon, code image and code-number visibility.
     */
    private boolean onChangeViewModelTicketIsLocked(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTicketIsLocked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reruns only the addGooglePay visibility.
     */
    private boolean onChangeViewModelVisibilityGooglePlayButton(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelVisibilityGooglePlayButton, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) on the view model sets 0x8. A notification for a single
     * property id returns false and refreshes nothing.
     */
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.ticket.stub.EticketTicketFragmentVM ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the bits under the lock, so a change that arrives mid-pass sets fresh bits
     * and triggers another pass instead of being lost. Every value starts at null, false or 0 and
     * stays there when the view model or a LiveData is null, so the views are reset rather than
     * left stale.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTicketIsLocked = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelVisibilityGooglePlayButton = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelIsGooglePlayButtonLoading = null;
        boolean viewModelTicketIsLockedBoolNotTicketCodeVisible = false;
        java.lang.String viewModelGetDate = null;
        boolean viewModelGetPremiumVisibility = false;
        java.lang.String viewModelGetPoster = null;
        java.lang.String viewModelGetTitle = null;
        boolean viewModelGetSeatsVisibility = false;
        java.lang.String viewModelGetPegi = null;
        java.lang.String viewModelGetPoster_large = null;
        java.lang.String viewModelGetTextBarCode = null;
        // Read once, so the whole pass works on one view model even if setViewModel runs
        // concurrently.
        com.gardenor.optimusprime.ui.ticket.stub.EticketTicketFragmentVM viewModel = mViewModel;
        java.lang.String viewModelGetScreen = null;
        java.lang.String viewModelGetPm = null;
        java.lang.String viewModelGetTheater = null;
        boolean viewModelTicketIsLockedBool = false;
        java.lang.Integer viewModelIsGooglePlayButtonLoadingGetValue = null;
        java.lang.Boolean viewModelTicketIsLockedGetValue = null;
        boolean viewModelIsBarcode = false;
        java.lang.String viewModelGetNumber = null;
        java.lang.Integer viewModelVisibilityGooglePlayButtonGetValue = null;
        java.lang.String viewModelGetSeats = null;
        int viewModelIsGooglePlayButtonLoadingGetValueUnbox = 0;
        int viewModelVisibilityGooglePlayButtonGetValueUnbox = 0;

        int androidDSColorsETicketText = 0;
        int androidDSColorsBgBottomBooking = 0;
        int androidDSColorsETicketSubtitle = 0;
        int androidDSColorsETicketBg = 0;
        int androidDSColorsETicketTitle = 0;
        java.lang.String viewModelGetStartTime = null;
        com.gardenor.optimusprime.ds.DSColors androidDSColors = null;

        // 0x2f covers all five bits this class sets; any of them means at least one view-model
        // read below is needed.
        if ((dirtyFlags & 0x2fL) != 0) {



            // 0x28 means a new view model or a full invalidation. These getters are plain reads
            // with no observer, so their values refresh only when the view model is set again,
            // sends BR._all, or invalidateAll runs.
            if ((dirtyFlags & 0x28L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textBarCode
                        viewModelGetTextBarCode = viewModel.getTextBarCode();
                        // read viewModel.posterLarge
                        viewModelGetPoster_large = viewModel.getPosterLarge();
                        // read viewModel.premiumVisibility
                        viewModelGetPremiumVisibility = viewModel.getPremiumVisibility();
                        // read viewModel.date
                        viewModelGetDate = viewModel.getDate();
                        // read viewModel.title
                        viewModelGetTitle = viewModel.getTitle();
                        // read viewModel.pegi
                        viewModelGetPegi = viewModel.getPegi();
                        // read viewModel.pm
                        viewModelGetPm = viewModel.getPm();
                        // read viewModel.screen
                        viewModelGetScreen = viewModel.getScreen();
                        // read viewModel.seats
                        viewModelGetSeats = viewModel.getSeats();
                        // read viewModel.startTime
                        viewModelGetStartTime = viewModel.getStartTime();
                        // read viewModel.seatsVisibility
                        viewModelGetSeatsVisibility = viewModel.getSeatsVisibility();
                        // read viewModel.theater
                        viewModelGetTheater = viewModel.getTheater();
                        // read viewModel.poster
                        viewModelGetPoster = viewModel.getPoster();
                    }
            }
            // Runs on 0x2a. The number read here is also used by the 0x28 block further down. That
            // works because 0x28 is a subset of 0x2a, so whenever that block runs, this read has
            // already happened.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.barcode
                        viewModelIsBarcode = viewModel.isBarcode();
                        // read viewModel.number
                        viewModelGetNumber = viewModel.getNumber();
                        // read viewModel.ticketIsLocked
                        viewModelTicketIsLocked = viewModel.getTicketIsLocked();
                    }
                    // Replaces the observer in slot 1 with one on the current ticketIsLocked
                    // LiveData, or removes it when that is null, so later lock changes set bit
                    // 0x2.
                    updateLiveDataRegistration(1, viewModelTicketIsLocked);


                    // A null LiveData or an unset value leaves the Boolean null, and safeUnbox
                    // turns that into false. The ticket then counts as unlocked: the lock icon is
                    // hidden and the code number shown. A value of true swaps the two.
                    if (viewModelTicketIsLocked != null) {
                        // read viewModel.ticketIsLocked.getValue()
                        viewModelTicketIsLockedGetValue = viewModelTicketIsLocked.getValue();
                    }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ticketIsLocked.getValue())
                viewModelTicketIsLockedBool = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTicketIsLockedGetValue);
                // read !viewModel.ticketIsLocked.getValue()
                viewModelTicketIsLockedBoolNotTicketCodeVisible = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!viewModelTicketIsLockedBool));
            }
            // Runs on 0x29. safeUnbox maps a null Integer to 0, which equals View.VISIBLE, so a
            // loading LiveData with no value shows the progress bar.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isGooglePlayButtonLoading
                        viewModelIsGooglePlayButtonLoading = viewModel.isGooglePlayButtonLoading();
                    }
                    updateLiveDataRegistration(0, viewModelIsGooglePlayButtonLoading);


                    if (viewModelIsGooglePlayButtonLoading != null) {
                        // read viewModel.isGooglePlayButtonLoading.getValue()
                        viewModelIsGooglePlayButtonLoadingGetValue = viewModelIsGooglePlayButtonLoading.getValue();
                    }


                viewModelIsGooglePlayButtonLoadingGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsGooglePlayButtonLoadingGetValue);
            }
            // Runs on 0x2c. The same null-to-0 rule makes addGooglePay visible when
            // visibilityGooglePlayButton is null or holds no value.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibilityGooglePlayButton
                        viewModelVisibilityGooglePlayButton = viewModel.getVisibilityGooglePlayButton();
                    }
                    updateLiveDataRegistration(2, viewModelVisibilityGooglePlayButton);


                    if (viewModelVisibilityGooglePlayButton != null) {
                        // read viewModel.visibilityGooglePlayButton.getValue()
                        viewModelVisibilityGooglePlayButtonGetValue = viewModelVisibilityGooglePlayButton.getValue();
                    }


                viewModelVisibilityGooglePlayButtonGetValueUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityGooglePlayButtonGetValue);
            }
        }
        // setBarOrQrCode receives the lock flag along with the number and the barcode choice, so
        // the code image is redrawn whenever the lock state changes, not only when the view model
        // does.
        if ((dirtyFlags & 0x2aL) != 0) {

            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.lockedTicketIcon, viewModelTicketIsLockedBool);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setBarOrQrCode(this.qrcode, viewModelGetNumber, viewModelIsBarcode, viewModelTicketIsLockedBool);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.ticketCodeNumber, viewModelTicketIsLockedBoolNotTicketCodeVisible);
        }
        // Colours come from the DSTheme light palette, independent of the view model, and are read
        // only on a full invalidation. If getLightColors returns null, every colour stays 0, which
        // is a fully transparent colour int.
        if ((dirtyFlags & 0x20L) != 0) {

                androidDSColors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getLightColors();
                if (androidDSColors != null) {
                    // read ds.colors.eTicketText
                    androidDSColorsETicketText = androidDSColors.getETicketText();
                    // read ds.colors.BgBottomBooking
                    androidDSColorsBgBottomBooking = androidDSColors.getBgBottomBooking();
                    // read ds.colors.ETicketSubtitle
                    androidDSColorsETicketSubtitle = androidDSColors.getETicketSubtitle();
                    // read ds.colors.eTicketBg
                    androidDSColorsETicketBg = androidDSColors.getETicketBg();
                    // read ds.colors.eTicketTitle
                    androidDSColorsETicketTitle = androidDSColors.getETicketTitle();
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The Integer goes straight to setVisibility, so the LiveData has to hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.mboundView24.setVisibility(viewModelIsGooglePlayButtonLoadingGetValueUnbox);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.addGooglePay.setVisibility(viewModelVisibilityGooglePlayButtonGetValueUnbox);
        }
        // Static setup applied only after invalidateAll: the click listener, the colours and the
        // feature-flag views. qrcodeTitle is shown for a false FEATURE_CAN_LOCK_TICKET and
        // swipeToUnlockButton for a true one, so the two track opposite values of the flag.
        if ((dirtyFlags & 0x20L) != 0) {

            this.addGooglePay.setOnClickListener(mCallback42);
            this.date.setTextColor(androidDSColorsETicketText);
            this.dateLabel.setTextColor(androidDSColorsETicketSubtitle);
            // convertColorToDrawable wraps the colour int in a ColorDrawable so it can serve as a
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(androidDSColorsETicketBg));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, androidx.databinding.adapters.Converters.convertColorToDrawable(androidDSColorsBgBottomBooking));
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setImageTint(this.mboundView7, androidDSColorsETicketTitle);
            this.pm.setTextColor(androidDSColorsETicketText);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.qrcodeTitle, androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(com.gardenor.optimusprime.BuildConfig.FEATURE_CAN_LOCK_TICKET))));
            this.qrcodeTitle.setTextColor(androidDSColorsETicketText);
            this.screen.setTextColor(androidDSColorsETicketText);
            this.screenLabel.setTextColor(androidDSColorsETicketSubtitle);
            this.seat.setTextColor(androidDSColorsETicketText);
            this.seatLabel.setTextColor(androidDSColorsETicketSubtitle);
            this.start.setTextColor(androidDSColorsETicketText);
            this.startLabel.setTextColor(androidDSColorsETicketSubtitle);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.still, androidx.databinding.adapters.Converters.convertColorToDrawable(androidDSColorsBgBottomBooking));
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.swipeToUnlockButton, androidx.databinding.ViewDataBinding.safeUnbox(com.gardenor.optimusprime.BuildConfig.FEATURE_CAN_LOCK_TICKET));
            this.theater.setTextColor(androidDSColorsETicketText);
            this.theaterLabel.setTextColor(androidDSColorsETicketSubtitle);
            this.ticketCodeNumber.setTextColor(androidDSColorsETicketText);
            this.title.setTextColor(androidDSColorsETicketTitle);
        }
        // Plain text and image values applied on 0x28 only. With a null view model, null strings
        // reach setText and loadImageUrl.
        if ((dirtyFlags & 0x28L) != 0) {

            com.gardenor.optimusprime.ui.common.custom.CertificationViewKt.setPegi(this.cert, viewModelGetPegi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, viewModelGetDate);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.mboundView7, viewModelGetPremiumVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pm, viewModelGetPm);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.loadImageUrl(this.poster, viewModelGetPoster);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qrcodeTitle, viewModelGetTextBarCode);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.screen, viewModelGetSeatsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.screen, viewModelGetSeats);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.screenLabel, viewModelGetSeatsVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seat, viewModelGetScreen);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start, viewModelGetStartTime);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.loadImageUrl(this.still, viewModelGetPoster_large);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.theater, viewModelGetTheater);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketCodeNumber, viewModelGetNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelGetTitle);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.optimusprime.ui.ticket.stub.EticketTicketFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback42 is the only callback. mViewModel is copied
        // into a local once, so the null check and the call see the same object; with no view
        // model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.clickOnSaveOnGooglePlay();
        }
    }
}
