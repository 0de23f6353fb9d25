/*
 * Binds the credit card form to a CreditCardFormFragmentVM. It pushes three LiveData values and
 * five text watchers from the view model into the form's views, and routes three click callbacks
 * back to the view model. Changes reach onFieldChange, which sets bits in mDirtyFlags;
 * executeBindings then takes and clears those bits and refreshes only the views whose mask
 * matches. Bit 0x1 is validateButtonEnabled, 0x2 cardTypeLabel, 0x4 errorNumberhenNoCardType, 0x8
 * the view model itself and 0x10 a full invalidation. The constructor must end with invalidateAll
 * so that the first pass binds every view.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCreditCardFormBindingImpl extends FragmentCreditCardFormBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the barrier is found by its id alone, and it lands at index 11 of the array
        // mapBindings returns. Indices 0 to 10 come from views carrying binding tags, which is why
        // the constructor clears those tags afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.gardenor.optimusprime.R.id.barrier_error_date_cvv, 11);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback29;
    /**
     * Each callback wraps this binding with a source id of 1, 2 or 3, and _internalCallbackOnClick
     * switches on that id to choose the view model action.
     */
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback31;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentCreditCardFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
        // 12 is the size of the view array mapBindings fills; the private constructor casts each
        // slot to its view type.
        this(bindings, root, mapBindings(bindings, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentCreditCardFormBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // The 4 is the number of observation slots: slots 0 to 2 hold the three LiveData fields
        // and slot 3 holds the view model, each set through updateRegistration or
        // updateLiveDataRegistration.
        super(bindings, root, 4
            , (androidx.constraintlayout.widget.Barrier) bindingComponents[11]
            , (androidx.appcompat.widget.AppCompatButton) bindingComponents[10]
            , (com.gardenor.optimusprime.ui.common.custom.IconedEditText) bindingComponents[8]
            , (com.gardenor.optimusprime.ui.common.custom.IconedEditText) bindingComponents[7]
            , (com.gardenor.optimusprime.ui.common.custom.IconedEditText) bindingComponents[5]
            , (com.gardenor.optimusprime.ui.common.custom.IconedEditText) bindingComponents[6]
            , (android.widget.TextView) bindingComponents[2]
            , (android.widget.TextView) bindingComponents[1]
            , (android.widget.TextView) bindingComponents[4]
            , (android.view.View) bindingComponents[3]
            , (com.gardenor.optimusprime.ui.common.custom.IconedEditText) bindingComponents[9]
            );
        // Clears the tags that mapBindings used to find these views once they are held in fields.
        this.buttonOk.setTag(null);
        this.cardCvv.setTag(null);
        this.cardExpDate.setTag(null);
        this.cardName.setTag(null);
        this.cardNumber.setTag(null);
        this.cardType.setTag(null);
        this.cardTypeTitle.setTag(null);
        this.errorCardTypeText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindingComponents[0];
        this.mboundView0.setTag(null);
        this.underlineErrorCardType.setTag(null);
        this.zipCode.setTag(null);
        // Stores this binding on the root view so the root can later be mapped back to it.
        setRootTag(root);
        // listeners
        mCallback29 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        mCallback30 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 3);
        // This must come after the three callbacks exist, because the first pass attaches them. It
        // replaces the starting all-ones flag value with 0x10 and schedules that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x10 is enough because every mask in executeBindings (0x18, 0x19, 0x1a, 0x1c,
        // 0x10) contains that bit.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; the same lock guards the read
            // there.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is handled, and it is cast to the view model, so a value of another
        // type throws ClassCastException. Any other id returns false to tell the caller nothing
        // was set here.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.payment.CreditCardFormFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.payment.CreditCardFormFragmentVM ViewModel) {
        // Slot 3 now observes the new model, or nothing when it is null, so the model's change
        // notifications arrive as localFieldId 3.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read the watchers and re-register all three LiveData
            // slots from the new model.
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that variable 4 changed before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered in. A handler returns true only when
        // it marked something dirty, and that return value is what lets the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelValidateButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCardTypeLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelErrorNumberhenNoCardType((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.payment.CreditCardFormFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValidateButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelValidateButtonEnabled, int fieldId) {
        // LiveData changes are reported with fieldId 0, so every new value sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCardTypeLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelCardTypeLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorNumberhenNoCardType(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelErrorNumberhenNoCardType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.payment.CreditCardFormFragmentVM ViewModel, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the model dirty; notifications about its
        // individual properties return false and are ignored.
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
            // Flags are copied and cleared under the lock, so a change that lands while views are
            // updating sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelValidateButtonEnabledGet = null;
        boolean viewModelValidateButtonEnabledGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCardTypeLabelGet = null;
        boolean viewModelErrorNumberhenNoCardTypeGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelErrorNumberhenNoCardTypeGet = null;
        java.lang.String viewModelCardTypeLabelGetValue = null;
        com.gardenor.optimusprime.ui.payment.CreditCardFormFragmentVM.MyTextWatcher viewModelCardExpirationWatcher = null;
        com.gardenor.optimusprime.ui.payment.CreditCardFormFragmentVM.MyTextWatcher viewModelCardCvvWatcher = null;
        // mViewModel is read once so every step of this pass uses the same model, even if
        // setViewModel runs at the same time.
        com.gardenor.optimusprime.ui.payment.CreditCardFormFragmentVM viewModel = mViewModel;
        com.gardenor.optimusprime.ui.payment.CreditCardFormFragmentVM.MyTextWatcher viewModelCardBillingWatcher = null;
        com.gardenor.optimusprime.ui.payment.CreditCardFormFragmentVM.MyTextWatcher viewModelCardNumberWatcher = null;
        com.gardenor.optimusprime.ui.payment.CreditCardFormFragmentVM.MyTextWatcher viewModelCardNameWatcher = null;

        // 0x1f covers all five bits, and the inner checks pick which reads are needed. For
        // example, when only cardTypeLabel changes the flags are 0x2: only the 0x1a branches run,
        // and the watchers and button are left alone.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (((dirtyFlags & 0x18L) != 0)) {

                    // The watchers come from plain getters and are not observed, so they are
                    // refreshed only when the model is replaced (0x8) or on full invalidation
                    // (0x10).
                    if (viewModel != null) {
                        viewModelCardExpirationWatcher = viewModel.getCardExpirationWatcher();
                        viewModelCardCvvWatcher = viewModel.getCardCvvWatcher();
                        viewModelCardBillingWatcher = viewModel.getCardBillingWatcher();
                        viewModelCardNumberWatcher = viewModel.cardNumberWatcher();
                        viewModelCardNameWatcher = viewModel.getCardNameWatcher();
                    }
            }
            if (((dirtyFlags & 0x19L) != 0)) {


                    if (viewModel != null) {
                        // read ViewModel.validateButtonEnabled
                        viewModelValidateButtonEnabledGet = viewModel.getValidateButtonEnabled();
                    }
                    // Re-registering slot 0 follows whichever LiveData the current model returns;
                    // with a null model the slot is given null and nothing is observed.
                    updateLiveDataRegistration(0, viewModelValidateButtonEnabledGet);


                    if (viewModelValidateButtonEnabledGet != null) {
                        // read ViewModel.validateButtonEnabled.getValue()
                        viewModelValidateButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelValidateButtonEnabledGet.getValue());
                    }
            }
            if (((dirtyFlags & 0x1aL) != 0)) {


                    if (viewModel != null) {
                        // read ViewModel.cardTypeLabel
                        viewModelCardTypeLabelGet = viewModel.getCardTypeLabel();
                    }
                    // Same pattern in slot 1 for the card type label; a null model or a null value
                    // leaves the label null.
                    updateLiveDataRegistration(1, viewModelCardTypeLabelGet);


                    if (viewModelCardTypeLabelGet != null) {
                        // read ViewModel.cardTypeLabel.getValue()
                        viewModelCardTypeLabelGetValue = viewModelCardTypeLabelGet.getValue();
                    }
            }
            if (((dirtyFlags & 0x1cL) != 0)) {


                    if (viewModel != null) {
                        // read ViewModel.errorNumberhenNoCardType
                        viewModelErrorNumberhenNoCardTypeGet = viewModel.getErrorNumberhenNoCardType();
                    }
                    updateLiveDataRegistration(2, viewModelErrorNumberhenNoCardTypeGet);


                    if (viewModelErrorNumberhenNoCardTypeGet != null) {
                        // read ViewModel.errorNumberhenNoCardType.getValue()
                        viewModelErrorNumberhenNoCardTypeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelErrorNumberhenNoCardTypeGet.getValue());
                    }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.buttonOk.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelValidateButtonEnabledGetValue));
            // setOnClick attaches mCallback31 and makes the button clickable only when validation
            // is allowed. With false, the button is both disabled and not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.buttonOk, this.mCallback31, androidx.databinding.ViewDataBinding.safeUnbox(viewModelValidateButtonEnabledGetValue));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // When the model is null these calls receive null watchers; what happens then is up to
            // addTextChangeListener.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.addTextChangeListener(this.cardCvv, viewModelCardCvvWatcher);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.addTextChangeListener(this.cardExpDate, viewModelCardExpirationWatcher);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.addTextChangeListener(this.cardName, viewModelCardNameWatcher);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.addTextChangeListener(this.cardNumber, viewModelCardNumberWatcher);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.addTextChangeListener(this.zipCode, viewModelCardBillingWatcher);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // These listeners depend on no data, so they are attached only on full invalidation.
            // Both the card type field and its title lead to clickOnCardType.
            this.cardType.setOnClickListener(mCallback30);
            this.cardTypeTitle.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardType, viewModelCardTypeLabelGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The error text and its underline take the same value, so they always appear and
            // disappear together.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.errorCardTypeText, viewModelErrorNumberhenNoCardTypeGetValue);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.underlineErrorCardType, viewModelErrorNumberhenNoCardTypeGetValue);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each wrapper got in the constructor: 1 for cardTypeTitle, 2 for
        // cardType and 3 for buttonOk.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gardenor.optimusprime.ui.payment.CreditCardFormFragmentVM viewModel = mViewModel;


                // A tap that arrives while no view model is set is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickOnCardType();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gardenor.optimusprime.ui.payment.CreditCardFormFragmentVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickOnCardType();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gardenor.optimusprime.ui.payment.CreditCardFormFragmentVM viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // This can only happen while the button is clickable, which the 0x19 branch
                    // ties to validateButtonEnabled.
                    viewModel.onClickValidation();
                }
                break;
            }
        }
    }

}
