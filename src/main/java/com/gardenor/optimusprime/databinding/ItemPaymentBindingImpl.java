/*
 * Binds a payment item view model to a row holding a label, an amount text, a progress bar and a
 * separator. Three LiveData values are each observed in their own slot. Bits 0x1, 0x2 and 0x4
 * track textVisible, solde and loaderVisible, 0x8 tracks the view model itself, and 0x10 the full
 * bind. executeBindings combines each value's own bit with 0x8 and 0x10 in its mask, so replacing
 * the view model rereads every value, while one LiveData change touches only its own view.
 * Clicking the root view calls onClickItem through mCallback13.
 */
package com.gardenor.optimusprime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;

/**
 * The Listener interface receives root-view clicks from the OnClickListener wrapper created with
 * id 1.
 */
public class ItemPaymentBindingImpl extends ItemPaymentBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The separator has no binding expression, so it is found by layout id into slot 4.
        sViewsWithIds.put(R.id.separator, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The progress bar is bound but has no public field, so this binding keeps its own reference
     * from slot 3.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ItemPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 slots are: 0 the root, 1 lineTitle, 2 amountPayment, 3 the progress bar and 4 the
        // separator.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots are reserved: 0 to 2 for the LiveData values and 3 for the view
        // model.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.amountPayment.setTag(null);
        this.lineTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        mCallback13 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask that executeBindings tests (0x1f, 0x19, 0x1a, 0x18,
                // 0x10, 0x1c), so this single bit rebinds everything.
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
        // 4: viewModel
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.payment.PaymentItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.payment.PaymentItemVM ViewModel) {
        // The view model occupies slot 3, and bit 0x8 marks it changed.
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
        // The slot number chooses the handler, and the casts match the types registered in slots 0
        // to 3 by executeBindings and setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTextVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSolde((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLoaderVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.payment.PaymentItemVM) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change is reported with fieldId 0 and sets bit 0x1; such changes only arrive
     * while a lifecycle owner is set on the binding.
     */
    private boolean onChangeViewModelTextVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelTextVisible, int fieldId) {
        switch (fieldId) {
            // 0: any property of the observable changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * A solde change sets bit 0x2, which only the 0x1a blocks test.
     */
    private boolean onChangeViewModelSolde(androidx.lifecycle.LiveData<java.lang.String> ViewModelSolde, int fieldId) {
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
    /**
     * A loaderVisible change sets bit 0x4, which only the 0x1c blocks test.
     */
    private boolean onChangeViewModelLoaderVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoaderVisible, int fieldId) {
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
     * A whole view model notification sets 0x8; since every mask contains 0x8, all values are read
     * again.
     */
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.payment.PaymentItemVM ViewModel, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelTextVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSolde = null;
        java.lang.String viewModelSoldeGetValueViewModelLoaderVisibleGetValueInt8 = null;
        java.lang.String viewModelLabel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLoaderVisible = null;
        com.gardenor.optimusprime.ui.payment.PaymentItemVM viewModel = mViewModel;
        java.lang.Boolean viewModelTextVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTextVisibleGetValue = false;
        java.lang.Boolean viewModelLoaderVisibleGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibleGetValue = false;

        // Mask 0x1f is the union of all five bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The label is a plain getter with no LiveData, so it is reread only when the view
            // model changes or on the full bind (0x18).
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                }
            }
            // For example, a textVisible change leaves the flags at 0x1. Then 0x1 & 0x19 is
            // non-zero, while 0x1 & 0x1a and 0x1 & 0x1c are both 0, so only this block and its
            // setVisible call run.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.textVisible
                        viewModelTextVisible = viewModel.getTextVisible();
                    }
                    // The binding registers on every pass, even with null, so a new LiveData from
                    // the view model replaces the old observer in slot 0 and a null one just
                    // detaches it.
                    updateLiveDataRegistration(0, viewModelTextVisible);


                    // A null LiveData or an unset value leaves the Boolean null, and safeUnbox
                    // maps that to false.
                    if (viewModelTextVisible != null) {
                        // read viewModel.textVisible.getValue()
                        viewModelTextVisibleGetValue = viewModelTextVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.textVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTextVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTextVisibleGetValue);
            }
            // This block runs on a solde change, a view model change or the full bind. The string
            // stays null when either the view model or its LiveData is null.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.solde
                        viewModelSolde = viewModel.getSolde();
                    }
                    updateLiveDataRegistration(1, viewModelSolde);


                    if (viewModelSolde != null) {
                        // read viewModel.solde.getValue()
                        viewModelSoldeGetValueViewModelLoaderVisibleGetValueInt8 = viewModelSolde.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loaderVisible
                        viewModelLoaderVisible = viewModel.getLoaderVisible();
                    }
                    // Slot 2 holds a MutableLiveData, and its null value unboxes to false just as
                    // textVisible's does.
                    updateLiveDataRegistration(2, viewModelLoaderVisible);


                    if (viewModelLoaderVisible != null) {
                        // read viewModel.loaderVisible.getValue()
                        viewModelLoaderVisibleGetValue = viewModelLoaderVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loaderVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoaderVisibleGetValue);
            }
        }
        // Each view update uses the same mask as its read block, so a view is touched only when
        // its source value was read in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.amountPayment, androidxDatabindingViewDataBindingSafeUnboxViewModelTextVisibleGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.amountPayment.setText(viewModelSoldeGetValueViewModelLoaderVisibleGetValueInt8);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lineTitle, viewModelLabel);
        }
        // The click listener does not depend on the view model, so it is attached only on the full
        // bind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The progress bar has no public field, so its visibility is set through the private
            // reference.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxViewModelLoaderVisibleGetValue);
        }
    }
    /**
     * Only one callback exists, so sourceId is not checked; the view model is copied to a local,
     * so the null check and the onClickItem call see the same instance.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.optimusprime.ui.payment.PaymentItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickItem();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.textVisible
        flag 1 (0x2L): viewModel.solde
        flag 2 (0x4L): viewModel.loaderVisible
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
