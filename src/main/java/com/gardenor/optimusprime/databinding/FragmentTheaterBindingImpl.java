/*
 * Binds a theater screen layout to a TheaterFragmentVM view model: it keeps views in step with the
 * model's values and sends clicks and tab events back to it. Setting the model, or a change in one
 * of its seven observed LiveData values, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings then takes and clears those bits and refreshes only the views whose mask
 * matches. Theme colours from DSTheme and all listener wiring are applied only on a full
 * invalidation (bit 0x100). Each listener carries a small source id, and the _internalCallback
 * methods use that id to pick the view-model action.
 */
package com.gardenor.optimusprime.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the three callback Listener interfaces so that the nine listener objects created in
 * the constructor can call back into this instance with their source id. All dirty-flag reads and
 * writes lock on this instance, because change events and the binding pass may run on different
 * threads.
 */
public class FragmentTheaterBindingImpl extends FragmentTheaterBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener, com.gardenor.optimusprime.generated.callback.OnTabReselectedListener.Listener, com.gardenor.optimusprime.generated.callback.OnTabSelectedListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions, mapped to their slot in the bindings array
     * so that mapBindings stores them there too.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 19 and 20 are read back in the private constructor as bindings[19] (call
        // container) and bindings[20] (navigation container).
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gardenor.optimusprime.R.id.call_container, 19);
        sViewsWithIds.put(com.gardenor.optimusprime.R.id.navigation_container, 20);
    }
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    /**
     * Nine listener fields are held, one per interactive source id from 1 to 9. They are final and
     * created once, so reattaching them on every full rebind hands the views the same objects.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final com.gardenor.optimusprime.utils.ui.OnTabReselectedListener mCallback33;
    @Nullable
    private final com.gardenor.optimusprime.utils.ui.OnTabSelectedListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    /**
     * Public entry point: it finds the layout's views first and then hands the resulting array to
     * the private constructor.
     */
    public FragmentTheaterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 21 is the size of the bindings array. The casts in the private constructor read
        // slots 0 through 20, so a new bound view means raising this count and adding a matching
        // cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array filled by mapBindings and passes each slot, cast to its view type, to the
     * superclass. The order of the arguments must match the order of the superclass constructor's
     * parameters.
     */
    private FragmentTheaterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 8 is the number of observed-field slots. onFieldChange handles local ids 0 to 7:
        // seven LiveData fields plus the view model itself in slot 7.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.google.android.material.tabs.TabLayout) bindings[16]
            );
        // Clears the tags that mapBindings used to find each bound view, so the views carry no
        // binding marker once they are resolved.
        this.address.setTag(null);
        this.bg.setTag(null);
        this.bgBlur.setTag(null);
        this.bgButtons.setTag(null);
        this.bgOverlay.setTag(null);
        this.call.setTag(null);
        this.detailsScrollview.setTag(null);
        this.favoriteContainer.setTag(null);
        this.favouriteFake.setTag(null);
        this.icCall.setTag(null);
        this.icFavorite.setTag(null);
        this.icFavoriteFake.setTag(null);
        this.icNavigation.setTag(null);
        this.motionLayout.setTag(null);
        this.name.setTag(null);
        this.navigation.setTag(null);
        this.premiumIcon.setTag(null);
        this.showtimesRecycler.setTag(null);
        this.tabLayout.setTag(null);
        // Links the root view to this binding, so the binding can be found again from the root.
        setRootTag(root);
        // listeners
        mCallback27 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 2);
        // The second constructor argument is the source id that is later passed to
        // _internalCallbackOnClick or to the tab callbacks: 1 premiumIcon, 2 icCall, 3 call, 4
        // icNavigation, 5 navigation, 6 favouriteFake, 7 icFavorite, 8 tab reselected, 9 tab
        // selected.
        mCallback31 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 6);
        mCallback29 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 4);
        mCallback32 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 7);
        mCallback30 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 5);
        mCallback33 = new com.gardenor.optimusprime.generated.callback.OnTabReselectedListener(this, 8);
        mCallback34 = new com.gardenor.optimusprime.generated.callback.OnTabSelectedListener(this, 9);
        mCallback28 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 3);
        mCallback26 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        // Called last, after the listeners exist, because the first binding pass attaches them to
        // the views.
        invalidateAll();
    }

    /**
     * Replaces every pending bit with 0x100 alone. Every block in executeBindings except the one
     * for the 0x1c0 mask includes 0x100, so the next pass rereads the theme colours and the values
     * of the view model's LiveData fields and plain getters, and attaches all listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Any bits still pending are dropped, which is
                // harmless because 0x100 already covers their blocks. This also replaces the
                // all-ones starting value of mDirtyFlags during construction.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it here, so several invalidations in a row
        // lead to a single pass.
        requestRebind();
    }

    /**
     * True while any dirty bit is set, meaning a change has been recorded that executeBindings has
     * not yet applied.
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
     * Generic setter used by code that knows only the variable id. Only id 4 is accepted and
     * routed to setViewModel. Any other id is ignored, and false tells the caller that this layout
     * has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.theater.TheaterFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swaps the bound view model and schedules a refresh of everything that depends on it.
     */
    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.theater.TheaterFragmentVM ViewModel) {
        // Moves observation in slot 7 from the previous model to the new one, so changes reported
        // by the old model no longer reach onFieldChange. A null model leaves the slot with
        // nothing to observe.
        updateRegistration(7, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is part of every mask in executeBindings except the bare 0x100 checks. The
            // next pass therefore fetches each LiveData from the new model again and registers it
            // in slots 0 to 6 in place of the old model's LiveData.
            mDirtyFlags |= 0x80L;
        }
        // Uses the same id 4 that setVariable accepts, so anything observing this binding learns
        // that the variable changed.
        notifyPropertyChanged(4);
        // Runs after the bit is set under the lock, so the scheduled pass is sure to see the
        // change.
        super.requestRebind();
    }

    /**
     * Called when an observed slot reports a change. The slot number chooses the handler, which
     * sets that slot's dirty bit: slot n maps to bit 1 << n, so slot 3 (showtimes visibility) sets
     * 0x8. Returning true asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDrawableFavourite((androidx.lifecycle.LiveData<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelAddress((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelPremium((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowtimesVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelImage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelDetailsVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelDisplayEmail((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.theater.TheaterFragmentVM) object, fieldId);
        }
        // An unknown slot is ignored, and no rebind is requested.
        return false;
    }
    /**
     * The seven LiveData handlers below differ only in the bit they set. Each accepts only changes
     * reported with fieldId 0 and returns false for any other fieldId, so those changes cause no
     * rebind.
     */
    private boolean onChangeViewModelDrawableFavourite(androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> ViewModelDrawableFavourite, int fieldId) {
        // The bit is ORed in under the lock, so a change that arrives while executeBindings runs
        // is kept for the next pass instead of being lost.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(androidx.lifecycle.LiveData<java.lang.String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPremium(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPremium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowtimesVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelShowtimesVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(androidx.lifecycle.LiveData<java.lang.String> ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetailsVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDetailsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayEmail(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets the same 0x80 bit as setViewModel, so a change reported by the model object itself
     * refreshes every value that depends on the model.
     */
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.theater.TheaterFragmentVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes. It reads the values needed for each dirty group into locals, then
     * writes them to the views. Each mask combines a field bit with 0x80 (model swapped) and 0x100
     * (full invalidation). Example: an address change sets 0x2, so 0x2 & 0x182 is nonzero and the
     * address text is set again, while 0x2 & 0x181 is zero and the favourite drawable is left
     * alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the bits and clears them in one locked step. A change that arrives during the
            // rest of the pass sets new bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<android.graphics.drawable.Drawable> viewModelDrawableFavourite = null;
        android.graphics.drawable.Drawable viewModelDrawableFavouriteGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelAddress = null;
        java.lang.String viewModelAddressGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPremium = null;
        java.lang.Boolean viewModelPremiumGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPremiumGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelShowtimesVisibility = null;
        java.lang.Integer viewModelShowtimesVisibilityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowtimesVisibilityGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelImage = null;
        java.lang.String viewModelImageGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDetailsVisibility = null;
        java.lang.Integer viewModelDetailsVisibilityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDetailsVisibilityGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayEmail = null;
        java.lang.Boolean viewModelDisplayEmailGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayEmailGetValue = false;
        java.lang.String contactTxt = null;
        android.graphics.drawable.Drawable contactIcon = null;
        int viewModelShadowColor = 0;
        int viewModelTextColor = 0;
        android.graphics.drawable.Drawable viewModelGradient = null;
        java.lang.Boolean viewModelFavouriteButtonVisibility = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelFavouriteButtonVisibility = false;
        float viewModelRadius = 0f;
        com.gardenor.optimusprime.ds.DSColors dsThemeINSTANCEGetColors = null;
        int colorBackground = 0;
        int colorOnBackground = 0;
        int colorPrimary = 0;
        int colorOnPrimary = 0;
        int colorTintBasicIcons = 0;
        // Reads the model once into a local, so a setViewModel call during the pass cannot switch
        // models halfway through.
        com.gardenor.optimusprime.ui.theater.TheaterFragmentVM viewModel = mViewModel;

        // 0x1ff covers bits 0 to 8: the seven LiveData bits, the model bit and the
        // full-invalidation bit. If none is set, no value is read from the model or its LiveData.
        if (((dirtyFlags & 0x1ffL) != 0)) {


            // Runs for a favourite-drawable change (0x1), a model swap (0x80) or a full
            // invalidation (0x100). The same pattern applies to the other LiveData blocks below.
            if (((dirtyFlags & 0x181L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.drawableFavourite
                        viewModelDrawableFavourite = viewModel.getDrawableFavourite();
                    }
                    // Registers the current LiveData in slot 0, or clears the slot when it is null
                    // because the model is null, so later changes arrive through onFieldChange
                    // case 0.
                    updateLiveDataRegistration(0, viewModelDrawableFavourite);


                    // A null LiveData leaves the value null, and setDrawable then receives null.
                    if (viewModelDrawableFavourite != null) {
                        // read viewModel.drawableFavourite.getValue()
                        viewModelDrawableFavouriteGetValue = viewModelDrawableFavourite.getValue();
                    }
            }
            // Address block: the text stays null if there is no model or no LiveData.
            if (((dirtyFlags & 0x182L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.address
                        viewModelAddress = viewModel.getAddress();
                    }
                    updateLiveDataRegistration(1, viewModelAddress);


                    if (viewModelAddress != null) {
                        // read viewModel.address.getValue()
                        viewModelAddressGetValue = viewModelAddress.getValue();
                    }
            }
            // These getters return plain values rather than LiveData, so nothing registers to
            // observe them. They are read again only when the model is swapped or everything is
            // invalidated.
            if (((dirtyFlags & 0x180L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.shadowColor
                        viewModelShadowColor = viewModel.getShadowColor();
                        // read viewModel.textColor
                        viewModelTextColor = viewModel.getTextColor();
                        // read viewModel.gradient
                        viewModelGradient = viewModel.getGradient();
                        // read viewModel.favouriteButtonVisibility
                        viewModelFavouriteButtonVisibility = viewModel.getFavouriteButtonVisibility();
                        // read viewModel.radius
                        viewModelRadius = viewModel.getRadius();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.favouriteButtonVisibility)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFavouriteButtonVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFavouriteButtonVisibility);
            }
            // safeUnbox turns a null premium value into false, so a missing value hides the
            // premium icon.
            if (((dirtyFlags & 0x184L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.premium
                        viewModelPremium = viewModel.getPremium();
                    }
                    updateLiveDataRegistration(2, viewModelPremium);


                    if (viewModelPremium != null) {
                        // read viewModel.premium.getValue()
                        viewModelPremiumGetValue = viewModelPremium.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.premium.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPremiumGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPremiumGetValue);
            }
            // A null showtimes value unboxes to 0, which setVisibility treats as View.VISIBLE.
            if (((dirtyFlags & 0x188L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.showtimesVisibility
                        viewModelShowtimesVisibility = viewModel.getShowtimesVisibility();
                    }
                    updateLiveDataRegistration(3, viewModelShowtimesVisibility);


                    if (viewModelShowtimesVisibility != null) {
                        // read viewModel.showtimesVisibility.getValue()
                        viewModelShowtimesVisibilityGetValue = viewModelShowtimesVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showtimesVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowtimesVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowtimesVisibilityGetValue);
            }
            // The image URL is read only here and feeds both the sharp and the blurred background.
            if (((dirtyFlags & 0x190L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.image
                        viewModelImage = viewModel.getImage();
                    }
                    updateLiveDataRegistration(4, viewModelImage);


                    if (viewModelImage != null) {
                        // read viewModel.image.getValue()
                        viewModelImageGetValue = viewModelImage.getValue();
                    }
            }
            // As with showtimes, a null details value unboxes to 0, which makes the details view
            // visible.
            if (((dirtyFlags & 0x1a0L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.detailsVisibility
                        viewModelDetailsVisibility = viewModel.getDetailsVisibility();
                    }
                    updateLiveDataRegistration(5, viewModelDetailsVisibility);


                    if (viewModelDetailsVisibility != null) {
                        // read viewModel.detailsVisibility.getValue()
                        viewModelDetailsVisibilityGetValue = viewModelDetailsVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.detailsVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDetailsVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDetailsVisibilityGetValue);
            }
            // Chooses the contact icon and label. If displayEmail is true, the call view shows
            // ic_mail and the contact string. If it is false or null, the view shows ic_call and
            // action_call.
            if (((dirtyFlags & 0x1c0L) != 0)) {

                    if (viewModel != null) {
                        // read viewModel.displayEmail
                        viewModelDisplayEmail = viewModel.getDisplayEmail();
                    }
                    updateLiveDataRegistration(6, viewModelDisplayEmail);


                    if (viewModelDisplayEmail != null) {
                        // read viewModel.displayEmail.getValue()
                        viewModelDisplayEmailGetValue = viewModelDisplayEmail.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.displayEmail.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayEmailGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayEmailGetValue);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayEmailGetValue) {
                            dirtyFlags |= 0x1400L;
                    }
                    else {
                            dirtyFlags |= 0xa00L;
                    }
                }
                    // read displayEmail ? R.drawable.ic_mail : R.drawable.ic_call
                    contactIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icCall.getContext(), androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayEmailGetValue? com.gardenor.optimusprime.R.drawable.ic_mail : com.gardenor.optimusprime.R.drawable.ic_call);
                    // read displayEmail ? R.string.contact : R.string.action_call
                    contactTxt = androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayEmailGetValue? this.call.getResources().getString(com.gardenor.optimusprime.R.string.contact) : this.call.getResources().getString(com.gardenor.optimusprime.R.string.action_call);
            }
        }
        // Theme colours come from the DSTheme singleton and are read only on a full invalidation.
        // A model swap alone does not refresh them, so a theme change needs invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

                    dsThemeINSTANCEGetColors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();

                // If getColors returns null, every colour stays 0, which is fully transparent
                // ARGB.
                if(dsThemeINSTANCEGetColors != null) {
                    // read DSTheme.INSTANCE.colors.onPrimary
                    colorOnPrimary = dsThemeINSTANCEGetColors.getOnPrimary();
                    // read DSTheme.INSTANCE.colors.tintBasicIcons
                    colorTintBasicIcons = dsThemeINSTANCEGetColors.getTintBasicIcons();
                    // read DSTheme.INSTANCE.colors.background
                    colorBackground = dsThemeINSTANCEGetColors.getBackground();
                    // read DSTheme.INSTANCE.colors.onBackground
                    colorOnBackground = dsThemeINSTANCEGetColors.getOnBackground();
                    // read DSTheme.INSTANCE.colors.primary
                    colorPrimary = dsThemeINSTANCEGetColors.getPrimary();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // convertColorToDrawable wraps the int in a ColorDrawable, so a colour of 0 leaves
            // these backgrounds transparent.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bg, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBackground));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bgBlur, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBackground));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bgButtons, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBackground));
            // Listeners are attached only under 0x100 and never detached. They read mViewModel
            // when a click happens, so a swapped model takes over without reattaching them.
            this.call.setOnClickListener(mCallback28);
            this.call.setTextColor(colorOnBackground);
            this.favouriteFake.setOnClickListener(mCallback31);
            this.favouriteFake.setTextColor(colorOnBackground);
            this.icCall.setOnClickListener(mCallback27);
            this.icFavorite.setOnClickListener(mCallback32);
            this.icNavigation.setOnClickListener(mCallback29);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.motionLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBackground));
            this.navigation.setOnClickListener(mCallback30);
            this.navigation.setTextColor(colorOnBackground);
            this.premiumIcon.setOnClickListener(mCallback26);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colorPrimary));
                // These three adapter calls style the tabs and connect selection events. The
                // selected-tab listener is mCallback34 (id 9) and the reselected-tab listener is
                // mCallback33 (id 8).
                com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setTabIndicatorColor(this.tabLayout, colorOnPrimary);
                com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setTabTextDSColors(this.tabLayout, true);
                com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.bindSelectedTab(this.tabLayout, null, mCallback34, mCallback33);

            // setImageTintList requires API level 21. On older platforms the icons keep their
            // untinted drawables.
            if (getBuildSdkInt() >= 21) {

                    this.icCall.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorTintBasicIcons));
                    this.icFavorite.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorTintBasicIcons));
                    this.icFavoriteFake.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorTintBasicIcons));
                    this.icNavigation.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorTintBasicIcons));
            }
        }
        // Visual styling taken from the model's plain getters. Shadow colour and radius are passed
        // together to setShadowColor on the name view. Text colour is applied to both name and
        // address.
        if ((dirtyFlags & 0x180L) != 0) {

                com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setShadowColor(this.name, viewModelShadowColor, viewModelRadius);
                this.name.setTextColor(viewModelTextColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.bgOverlay, viewModelGradient);

                com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.favoriteContainer, androidxDatabindingViewDataBindingSafeUnboxViewModelFavouriteButtonVisibility);
            this.address.setTextColor(viewModelTextColor);
        }
        // Runs when the image URL changes, the model is swapped or everything is invalidated. Both
        // loaders receive the same possibly-null URL.
        if ((dirtyFlags & 0x190L) != 0) {

                com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.loadImageUrl(this.bg, viewModelImageGetValue);
                com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.loadBlurImageUrl(this.bgBlur, viewModelImageGetValue);
        }
        // Uses the unboxed int directly as a View visibility constant.
        if ((dirtyFlags & 0x188L) != 0) {

                this.showtimesRecycler.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowtimesVisibilityGetValue);
        }
        // Address text, null when the model or its LiveData is missing.
        if ((dirtyFlags & 0x182L) != 0) {


                this.address.setText(viewModelAddressGetValue);
        }
        // Shows or hides the premium icon from the unboxed flag, which is false when the value is
        // null.
        if ((dirtyFlags & 0x184L) != 0) {


                com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.premiumIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelPremiumGetValue);
        }
        // Same rule as the showtimes block, applied to the details scroll view.
        if ((dirtyFlags & 0x1a0L) != 0) {

                this.detailsScrollview.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelDetailsVisibilityGetValue);
        }
        // The favourite icon follows the drawable LiveData, so toggling the favourite in the model
        // can change the icon without a full rebind.
        if ((dirtyFlags & 0x181L) != 0) {

                com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setDrawable(this.icFavorite, viewModelDrawableFavouriteGetValue);
        }
        // Text and icon are updated together, so the call label always matches its icon.
        if ((dirtyFlags & 0x1c0L) != 0) {


                this.call.setText(contactTxt);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icCall, contactIcon);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes a click by its source id. Two views share each action: ids 2 and 3 contact the
        // theater, 4 and 5 start navigation, 6 and 7 toggle the favourite, and 1 calls
        // clickIceIcon. Every branch does nothing if no model is bound.
        switch(sourceId) {
            // Id 2 is the call icon. Case 3 sends the call text view to the same action.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gardenor.optimusprime.ui.theater.TheaterFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.contactTheater();
                }
                break;
            }
            // Id 6 is the placeholder favourite view, which acts like the real favourite icon in
            // case 7.
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gardenor.optimusprime.ui.theater.TheaterFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleFavorite();
                }
                break;
            }
            // Id 4 is the navigation icon, and case 5 is its text view.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gardenor.optimusprime.ui.theater.TheaterFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.startNavigation();
                }
                break;
            }
            case 7: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gardenor.optimusprime.ui.theater.TheaterFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.toggleFavorite();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gardenor.optimusprime.ui.theater.TheaterFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.startNavigation();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gardenor.optimusprime.ui.theater.TheaterFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.contactTheater();
                }
                break;
            }
            // Id 1 is the premium icon.
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gardenor.optimusprime.ui.theater.TheaterFragmentVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.clickIceIcon();
                }
                break;
            }
        }
    }
    /**
     * Reselecting a tab calls the same model method as selecting one, so tapping the current tab
     * runs onTabSelected again with its position.
     */
    @Override
    public final void _internalCallbackOnTabReselected(int sourceId , int position) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gardenor.optimusprime.ui.theater.TheaterFragmentVM viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onTabSelected(position);
        }
    }
    /**
     * Passes the selected tab position straight to the model. Nothing is sent while no model is
     * bound.
     */
    @Override
    public final void _internalCallbackOnTabSelected(int sourceId , int position) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gardenor.optimusprime.ui.theater.TheaterFragmentVM viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onTabSelected(position);
        }
    }
}
