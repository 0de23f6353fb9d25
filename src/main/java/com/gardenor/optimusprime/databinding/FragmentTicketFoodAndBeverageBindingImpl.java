/*
 * Fills the food-and-beverage ticket views from an EticketFoodFragmentVM using a bitmask of dirty
 * flags. Setting the view model, or a change to one of its three observed LiveData values, sets
 * one bit under the object's lock and requests a rebind. executeBindings then takes and clears
 * every bit at once and refreshes only the views whose group mask overlaps those bits. Bit 0x20,
 * set by invalidateAll, overlaps every mask, so it refreshes everything, including the theme
 * colors and feature-gated visibilities that no other bit touches. Clicks on the two buttons come
 * back through _internalCallbackOnClick, keyed by the id each listener was built with.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.BuildConfig;
import com.gardenor.optimusprime.R;

/**
 * Implementing the callback Listener lets both click listeners route into the single
 * _internalCallbackOnClick method.
 */
public class FragmentTicketFoodAndBeverageBindingImpl extends FragmentTicketFoodAndBeverageBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of three views to fixed slots 12, 13 and 14 of the array that mapBindings
     * fills; slots 0 to 11 are found from tags in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bg_overlay, 12);
        sViewsWithIds.put(R.id.title, 13);
        sViewsWithIds.put(R.id.fragmentTicketDetail, 14);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The ticket container only receives a theme background color; no view-model value is bound to
     * it.
     */
    @NonNull
    private final com.gardenor.optimusprime.ui.common.custom.ticketlayout.TicketView mboundView1;
    /**
     * The number passed when each listener is created (2 for the start-order button, 1 for the
     * Google Pay button) must match a case in _internalCallbackOnClick, or the click does nothing.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the inflated tree and returns 15 slots; each index used in the private
     * constructor must fit within that count.
     */
    public FragmentTicketFoodAndBeverageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The value 4 is the number of observable slots, 0 to 3, which the registration calls and
     * onFieldChange use. Slot 12 is bgOverlay and slot 13 is title, so neither is ever refreshed
     * by executeBindings.
     */
    private FragmentTicketFoodAndBeverageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            );
        // Clearing the tags used to locate the views leaves the tag free for other code on each
        // bound view.
        this.addGooglePay.setTag(null);
        this.description.setTag(null);
        this.descriptionTitle.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.gardenor.optimusprime.ui.common.custom.ticketlayout.TicketView) bindings[1];
        this.mboundView1.setTag(null);
        this.orderStatus.setTag(null);
        this.orderSummaryTitle.setTag(null);
        this.qrcode.setTag(null);
        this.qrcodeTitle.setTag(null);
        this.startMyOrderButton.setTag(null);
        this.still.setTag(null);
        this.ticketCodeNumber.setTag(null);
        // Tagging the root lets a later bind on the same view find this instance instead of
        // mapping the tree again.
        setRootTag(root);
        // listeners
        mCallback2 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        // The listeners are created before invalidateAll, because the first refresh, which bit
        // 0x20 triggers, attaches them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones starting value with the
                // single full-refresh bit.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 goes to setBuildConfig and id 4 goes to setViewModel; any other id returns
        // false, so the caller knows the variable does not belong to this layout.
        if (1 == variableId) {
            setBuildConfig((com.gardenor.optimusprime.BuildConfig) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.ticket.stub.EticketFoodFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the field; it sets no dirty bit and requests no rebind.
     */
    public void setBuildConfig(@Nullable com.gardenor.optimusprime.BuildConfig BuildConfig) {
        this.mBuildConfig = BuildConfig;
    }
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.ticket.stub.EticketFoodFragmentVM ViewModel) {
        // Observes the view model itself in slot 2, and drops the previous view model's
        // registration, so a property change on it later reaches onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id 4 that setVariable maps to the view model, so observers of this binding
        // see the variable change.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot that registered the object: 0, 1 and 3 come from
        // updateLiveDataRegistration in executeBindings, and 2 comes from setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderStatusDisplayed((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVisibilityGooglePlayButton((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.ticket.stub.EticketFoodFragmentVM) object, fieldId);
            case 3 :
                return onChangeViewModelStartMyOrderButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 means the whole observed object changed. Returning true reports this binding
     * as stale so a rebind follows; any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelOrderStatusDisplayed(androidx.lifecycle.LiveData<java.lang.String> ViewModelOrderStatusDisplayed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityGooglePlayButton(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelVisibilityGooglePlayButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.ticket.stub.EticketFoodFragmentVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartMyOrderButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStartMyOrderButtonEnabled, int fieldId) {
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
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelOrderStatusDisplayed = null;
        java.lang.String viewModelOrderStatusDisplayedGetValue = null;
        java.lang.String viewModelNumber = null;
        int viewModelVisibilityGooglePlayButtonGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelStartMyOrderButtonEnabled = null;
        java.lang.Boolean viewModelStartMyOrderButtonEnabledGetValue = null;
        com.gardenor.optimusprime.ui.ticket.stub.EticketFoodFragmentVM viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelVisibilityGooglePlayButton = null;
        java.lang.Integer viewModelVisibilityGooglePlayButtonGetValue = null;
        boolean viewModelIsBarcode = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStartMyOrderButtonEnabled = false;
        int viewsEticketBg = 0;
        int colorsBgBottomBooking = 0;
        int lightColorsGetETicketText = 0;
        java.lang.String viewModelPosterLarge = null;

        // 0x2f covers bits 0, 1, 2, 3 and 5, so this skips all view-model reads when nothing but
        // unknown bits is set.
        if ((dirtyFlags & 0x2fL) != 0) {

            // For example, dirtyFlags of 0x4 (a new view model) or 0x20 passes here, but 0x1 (only
            // the order status changed) does not, so the barcode, number and poster stay as they
            // were.
            if ((dirtyFlags & 0x24L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isBarcode()
                    viewModelIsBarcode = viewModel.isBarcode();
                    // read viewModel.getNumber()
                    viewModelNumber = viewModel.getNumber();
                    // read viewModel.getPosterLarge()
                    viewModelPosterLarge = viewModel.getPosterLarge();
                }
            }

            if ((dirtyFlags & 0x25L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getOrderStatusDisplayed()
                    viewModelOrderStatusDisplayed = viewModel.getOrderStatusDisplayed();
                }
                // Re-registering on every pass makes slot 0 follow whichever LiveData the current
                // view model returns, and a null view model passes null here.
                updateLiveDataRegistration(0, viewModelOrderStatusDisplayed);

                if (viewModelOrderStatusDisplayed != null) {
                    // read viewModel.getOrderStatusDisplayed().getValue()
                    viewModelOrderStatusDisplayedGetValue = viewModelOrderStatusDisplayed.getValue();
                }
            }

            if ((dirtyFlags & 0x26L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getVisibilityGooglePlayButton()
                    viewModelVisibilityGooglePlayButton = viewModel.getVisibilityGooglePlayButton();
                }
                updateLiveDataRegistration(1, viewModelVisibilityGooglePlayButton);

                if (viewModelVisibilityGooglePlayButton != null) {
                    // read viewModel.getVisibilityGooglePlayButton().getValue()
                    viewModelVisibilityGooglePlayButtonGetValue = viewModelVisibilityGooglePlayButton.getValue();
                }
                // safeUnbox turns a missing LiveData or a null value into 0, which is
                // View.VISIBLE, so the Google Pay button shows unless a value says otherwise.
                viewModelVisibilityGooglePlayButtonGetValueViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityGooglePlayButtonGetValue);
            }

            if ((dirtyFlags & 0x2cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getStartMyOrderButtonEnabled()
                    viewModelStartMyOrderButtonEnabled = viewModel.getStartMyOrderButtonEnabled();
                }
                updateLiveDataRegistration(3, viewModelStartMyOrderButtonEnabled);

                if (viewModelStartMyOrderButtonEnabled != null) {
                    // read viewModel.getStartMyOrderButtonEnabled().getValue()
                    viewModelStartMyOrderButtonEnabledGetValue = viewModelStartMyOrderButtonEnabled.getValue();
                }
                // A null LiveData or null value unboxes to false, leaving the start-order button
                // disabled.
                androidxDatabindingViewDataBindingSafeUnboxViewModelStartMyOrderButtonEnabled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelStartMyOrderButtonEnabledGetValue);
            }
        }
        // Only bit 0x20 reaches here, so theme colors are applied on a full invalidation and never
        // by a view-model change alone.
        if ((dirtyFlags & 0x20L) != 0) {

            // read DSTheme.INSTANCE.getLightColors() and DSTheme.INSTANCE.getColors()
            com.gardenor.optimusprime.ds.DSColors lightColors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getLightColors();
            com.gardenor.optimusprime.ds.DSColors colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();
            com.gardenor.optimusprime.ds.DSColors lightColorsForText = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getLightColors();

            // A null colors object leaves the value at 0, so the views get a fully transparent
            // color.
            if (lightColors != null) {
                viewsEticketBg = lightColors.getETicketBg();
            }

            if (colors != null) {
                colorsBgBottomBooking = colors.getBgBottomBooking();
            }

            if (lightColorsForText != null) {
                lightColorsGetETicketText = lightColorsForText.getETicketText();
            }
        }
        if ((dirtyFlags & 0x26L) != 0) {

            this.addGooglePay.setVisibility(viewModelVisibilityGooglePlayButtonGetValueViewVISIBLEViewGONE);
        }
        // Listeners and the FEATURE_PREPARE_CONCESSION visibilities are set only on full
        // invalidation, because no observed value affects them.
        if ((dirtyFlags & 0x20L) != 0) {

            this.addGooglePay.setOnClickListener(mCallback1);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.description, androidx.databinding.ViewDataBinding.safeUnbox(BuildConfig.FEATURE_PREPARE_CONCESSION));
            this.description.setTextColor(lightColorsGetETicketText);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.descriptionTitle, androidx.databinding.ViewDataBinding.safeUnbox(BuildConfig.FEATURE_PREPARE_CONCESSION));
            this.descriptionTitle.setTextColor(lightColorsGetETicketText);
            // The color integer is converted to a drawable because setBackground takes a drawable
            // rather than a color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(viewsEticketBg));
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.orderStatus, androidx.databinding.ViewDataBinding.safeUnbox(BuildConfig.FEATURE_PREPARE_CONCESSION));
            this.orderStatus.setTextColor(lightColorsGetETicketText);
            this.orderSummaryTitle.setTextColor(lightColorsGetETicketText);
            this.qrcodeTitle.setTextColor(lightColorsGetETicketText);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.startMyOrderButton, androidx.databinding.ViewDataBinding.safeUnbox(BuildConfig.FEATURE_PREPARE_CONCESSION));
            this.startMyOrderButton.setOnClickListener(mCallback2);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.still, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsBgBottomBooking));
            this.ticketCodeNumber.setTextColor(lightColorsGetETicketText);
        }
        // With dirtyFlags 0x1 this block sets the new order status text and is the only view
        // update in that pass.
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderStatus, viewModelOrderStatusDisplayedGetValue);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The ticket number feeds both the code image and the visible text, so both refresh
            // together under the same 0x24 mask.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setBarOrQrCode(this.qrcode, viewModelNumber, viewModelIsBarcode, false);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.loadImageUrl(this.still, viewModelPosterLarge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ticketCodeNumber, viewModelNumber);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Mask 0x2c responds to bit 3, the enabled LiveData, to bit 2, a new view model, and
            // to bit 5, a full refresh.
            this.startMyOrderButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelStartMyOrderButtonEnabled);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelNotNull = false;
        // viewModel
        com.gardenor.optimusprime.ui.ticket.stub.EticketFoodFragmentVM viewModel = mViewModel;


        // A source id of 2 comes from the start-order button and 1 from the Google Pay button, as
        // set in the constructor.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelNotNull = viewModel != null;
                // mViewModel was copied to a local first, so the null check and the call use the
                // same reference; if no view model is set, the click is dropped.
                if (viewModelNotNull) {


                    viewModel.prepareConcession(true);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelNotNull = viewModel != null;
                if (viewModelNotNull) {


                    viewModel.clickOnSaveOnGooglePlay();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.orderStatusDisplayed
        flag 1 (0x2L): viewModel.visibilityGooglePlayButton
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.startMyOrderButtonEnabled
        flag 5 (0x20L): null
    flag mapping end*/
}
