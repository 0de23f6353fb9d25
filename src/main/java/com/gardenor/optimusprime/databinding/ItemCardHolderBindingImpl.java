/*
 * Binds a CardItemVM to a scrolling card layout that shows a label, balances, an expiry date, a
 * bar or QR code with its number, a loader and a lost-card button. Setters and observed changes
 * each OR a bit into mDirtyFlags and request a rebind. executeBindings then takes and clears those
 * bits and refreshes only the views whose bits are set. The view model itself, plus its three
 * LiveData fields (API balance visibility, API balance text, loader visibility), are observed
 * under local slots 0 to 3. Theme colours and the click listener are applied only on a full
 * invalidation.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.R;

/**
 * Implementing the Listener lets the single click callback created in the constructor route
 * lost-card button clicks into _internalCallbackOnClick.
 */
public class ItemCardHolderBindingImpl extends ItemCardHolderBinding  implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions are stored at slots 12 to 21 of the
        // bindings array, so mapBindings can still expose them as fields on the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.container_card_holder, 12);
        sViewsWithIds.put(R.id.guideline_left, 13);
        sViewsWithIds.put(R.id.guideline_right, 14);
        sViewsWithIds.put(R.id.guideline_image_left, 15);
        sViewsWithIds.put(R.id.guideline_image_right, 16);
        sViewsWithIds.put(R.id.card_logo, 17);
        sViewsWithIds.put(R.id.barrier_number_ticket, 18);
        sViewsWithIds.put(R.id.layout_qr_code, 19);
        sViewsWithIds.put(R.id.qrcode_spacer, 20);
        sViewsWithIds.put(R.id.confirmation_spacer, 21);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback54;

    public ItemCardHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the bindings array size: slots 0 to 11 hold tagged views that receive expressions,
        // and slots 12 to 21 hold the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ItemCardHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching slots 0 to 3 dispatched by
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.Space) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.widget.ProgressBar) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Space) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[1]
            );
        // mapBindings located these views through their tags, and each tag is reset to null once
        // its view has been captured.
        this.amount.setTag(null);
        this.amountApi.setTag(null);
        this.amountTitle.setTag(null);
        this.buttonLost.setTag(null);
        this.expiracy.setTag(null);
        this.expiracyValue.setTag(null);
        this.labelConfirmation.setTag(null);
        this.loader.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.qrcode.setTag(null);
        this.qrcodeStr.setTag(null);
        this.separator.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback54 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        // Runs last, after every view field is assigned, so the first binding pass can touch them
        // all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask tested in executeBindings contains
                // 0x10, so this one bit alone rebinds everything.
                mDirtyFlags = 0x10L;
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
        // Only id 4 is accepted. Any other id returns false and changes nothing, and an object of
        // another type throws ClassCastException at the cast.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.account.cardholder.CardItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.account.cardholder.CardItemVM ViewModel) {
        // Observes the new view model under local slot 3 before storing it, so a later change
        // notification from it reaches onChangeViewModel.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners on this binding that variable 4 changed. The actual view updates wait
        // for the rebind.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration.
        // Returning true makes the base class schedule a rebind, and false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelApiBalanceVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelApiBalance((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoaderVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.account.cardholder.CardItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelApiBalanceVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelApiBalanceVisible, int fieldId) {
        // LiveData changes are reported with fieldId 0, so only that id marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelApiBalance(androidx.lifecycle.LiveData<java.lang.String> ViewModelApiBalance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoaderVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLoaderVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.account.cardholder.CardItemVM ViewModel, int fieldId) {
        // Only a whole-object notification (fieldId 0) marks the view model dirty. A notification
        // for one specific property returns false and causes no rebind.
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
            // Taking and clearing the bits under the lock means any change arriving during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelHasLostCardUrl = false;
        boolean viewModelHasExpiracy = false;
        java.lang.String viewModelExpiracyDate = null;
        java.lang.Boolean viewModelIsBarcode = null;
        boolean viewModelIsBarcodeUnboxed = false;
        boolean viewModelBalanceVisible = false;
        java.lang.Boolean viewModelApiBalanceVisibleGetValue = null;
        boolean viewModelApiBalanceVisibleUnboxed = false;
        boolean amountTitleVisible = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelApiBalanceVisible = null;
        com.gardenor.optimusprime.ui.account.cardholder.CardItemVM viewModel = mViewModel;
        java.lang.String viewModelApiBalanceGetValue = null;
        java.lang.String viewModelLabel = null;
        int viewModelLoaderVisibilityGetValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelApiBalance = null;
        java.lang.Integer viewModelLoaderVisibilityBoxed = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLoaderVisibility = null;
        java.lang.String viewModelBalance = null;
        java.lang.String viewModelNumber = null;
        int colorsGetCardTextDefaultColor = 0;
        int lightColorsGetCardTextDefaultColor = 0;
        int lightColorsGetETicketTextDefaultColor = 0;
        com.gardenor.optimusprime.ds.DSColors colors = null;
        com.gardenor.optimusprime.ds.DSColors lightColors = null;
        int lightColorsGetColorSecondaryDefaultColor = 0;

        // Theme colours are read only on a full invalidation. If either palette is null, its
        // colour ints stay 0.
        if ((dirtyFlags & 0x10L) != 0) {
                // read DSTheme.INSTANCE.getColors()
                colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();
                // read DSTheme.INSTANCE.getLightColors()
                lightColors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getLightColors();

                if (colors != null) {
                    // read DSTheme.INSTANCE.getColors().getCardText()
                    colorsGetCardTextDefaultColor = colors.getCardText();
                }
                if (lightColors != null) {
                    // read DSTheme.INSTANCE.getLightColors().getETicketText()
                    lightColorsGetETicketTextDefaultColor = lightColors.getETicketText();
                    // read DSTheme.INSTANCE.getLightColors().getColorSecondary()
                    lightColorsGetColorSecondaryDefaultColor = lightColors.getColorSecondary();
                    // read DSTheme.INSTANCE.getLightColors().getCardText()
                    lightColorsGetCardTextDefaultColor = lightColors.getCardText();
                }
        }
        // Mask 0x18 is true when the view model was replaced or everything was invalidated.
        if ((dirtyFlags & 0x18L) != 0) {



                // With a null view model, every value keeps its default: texts null and flags
                // false.
                if (viewModel != null) {
                    // read viewModel.hasLostCardUrl
                    viewModelHasLostCardUrl = viewModel.getHasLostCardUrl();
                    // read viewModel.isBarcode
                    viewModelIsBarcode = viewModel.isBarcode();
                    // read viewModel.expiracyDate
                    viewModelExpiracyDate = viewModel.getExpiracyDate();
                    // read viewModel.hasExpiracy
                    viewModelHasExpiracy = viewModel.getHasExpiracy();
                    // read viewModel.balance
                    viewModelBalance = viewModel.getBalance();
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                    // read viewModel.number
                    viewModelNumber = viewModel.getNumber();
                }


                // read safeUnbox(viewModel.isBarcode)
                viewModelIsBarcodeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBarcode);
            }
        // Mask 0x19 includes both bits of 0x18. Any pass that applies the 0x18 views has therefore
        // already loaded balanceVisible here.
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.apiBalanceVisible
                    viewModelApiBalanceVisible = viewModel.getApiBalanceVisible();
                    // read viewModel.balanceVisible
                    viewModelBalanceVisible = viewModel.getBalanceVisible();
                }
                // Re-registering under slot 0 moves observation to the current LiveData. A null
                // argument leaves nothing observed in that slot.
                updateLiveDataRegistration(0, viewModelApiBalanceVisible);


                // Bits 0x20 and 0x40 are set only in this local copy and never reach mDirtyFlags.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelBalanceVisible) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.apiBalanceVisible.getValue()
                    viewModelApiBalanceVisibleGetValue = viewModelApiBalanceVisible != null ? viewModelApiBalanceVisible.getValue() : null;


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.apiBalanceVisible.getValue())
                viewModelApiBalanceVisibleUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelApiBalanceVisibleGetValue);
            }
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.apiBalance
                    viewModelApiBalance = viewModel.getApiBalance();
                }
                // Observing under slot 1 means a new value sets bit 0x2 through
                // onChangeViewModelApiBalance.
                updateLiveDataRegistration(1, viewModelApiBalance);


                if (viewModelApiBalance != null) {
                    // read viewModel.apiBalance.getValue()
                    viewModelApiBalanceGetValue = viewModelApiBalance.getValue();
                }
            }
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.loaderVisibility
                    viewModelLoaderVisibility = viewModel.getLoaderVisibility();
                }
                updateLiveDataRegistration(2, viewModelLoaderVisibility);


                if (viewModelLoaderVisibility != null) {
                    // read viewModel.loaderVisibility.getValue()
                    viewModelLoaderVisibilityBoxed = viewModelLoaderVisibility.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisibility.getValue())
                viewModelLoaderVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibilityBoxed);
            }
            // The title shows if either balance can show. For example, balanceVisible false with
            // apiBalanceVisible holding null gives false || false, so the title is hidden.
            if ((dirtyFlags & 0x19L) != 0) {

                    if(viewModelBalanceVisible) {
                        // read viewModel.balanceVisible ? true : safeUnbox(viewModel.apiBalanceVisible.getValue())
                        amountTitleVisible = true;
                    }
                    else {
                        // read viewModel.balanceVisible ? true : safeUnbox(viewModel.apiBalanceVisible.getValue())
                        amountTitleVisible = viewModelApiBalanceVisibleUnboxed;
                    }
                }

        if ((dirtyFlags & 0x19L) != 0) {
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.amountApi, viewModelApiBalanceVisibleUnboxed);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.amountTitle, amountTitleVisible);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Uses balanceVisible read in the 0x19 block, which always runs whenever this block
            // does.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.amount, viewModelBalanceVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, viewModelBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTitle, viewModelLabel);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.buttonLost, viewModelHasLostCardUrl);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.expiracy, viewModelHasExpiracy);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.expiracyValue, viewModelHasExpiracy);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiracyValue, viewModelExpiracyDate);
            // The same number feeds both the code image and the text under it.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setBarOrQrCode(this.qrcode, viewModelNumber, viewModelIsBarcodeUnboxed, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.qrcodeStr, viewModelNumber);
        }
        // Example: a new apiBalance value sets only bit 0x2. 0x2 & 0x1a is nonzero while the 0x19,
        // 0x18, 0x1c and 0x10 tests are all zero, so only this text is rebound.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountApi, viewModelApiBalanceGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.amount.setTextColor(lightColorsGetCardTextDefaultColor);
            this.amountApi.setTextColor(lightColorsGetCardTextDefaultColor);
            this.amountTitle.setTextColor(lightColorsGetCardTextDefaultColor);
            // The click listener is attached only on a full invalidation, which the constructor
            // always triggers once.
            this.buttonLost.setOnClickListener(mCallback54);
            this.buttonLost.setTextColor(lightColorsGetCardTextDefaultColor);
            this.expiracy.setTextColor(lightColorsGetCardTextDefaultColor);
            this.expiracyValue.setTextColor(lightColorsGetCardTextDefaultColor);
            this.labelConfirmation.setTextColor(lightColorsGetETicketTextDefaultColor);
            this.qrcodeStr.setTextColor(lightColorsGetETicketTextDefaultColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separator, androidx.databinding.adapters.Converters.convertColorToDrawable(lightColorsGetColorSecondaryDefaultColor));
            // The tint list setters on ProgressBar and View exist only from API 21. On older
            // devices the loader keeps its default tint.
            if (getBuildSdkInt() >= 21) {
                // The indeterminate tint takes the card text colour from the main palette, while
                // the background and progress tints take it from the light palette.
                this.loader.setIndeterminateTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorsGetCardTextDefaultColor));
                this.loader.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(lightColorsGetCardTextDefaultColor));
                this.loader.setProgressTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(lightColorsGetCardTextDefaultColor));
            }
        }
        // Loader visibility refreshes on its own LiveData, a new view model, or a full
        // invalidation.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.loader.setVisibility(viewModelLoaderVisibilityGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.optimusprime.ui.account.cardholder.CardItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickLostCard();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.apiBalanceVisible
        flag 1 (0x2L): viewModel.apiBalance
        flag 2 (0x4L): viewModel.loaderVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): viewModel.balanceVisible is false
        flag 6 (0x40L): viewModel.balanceVisible is true
    flag mapping end*/
}
