/*
 * Binds the valid-ticket view model to a layout holding a code image, the code's text, and a
 * button that opens the ticket. Bit 0x1 marks a view model change and bit 0x4 marks the full first
 * bind. The code image and text are refreshed on either bit. The click listener and the code
 * image's visibility, taken from the static BuildConfig.FEATURE_CAN_LOCK_TICKET, are applied only
 * on the full bind. A button click comes back through mCallback14 with source id 1 and calls
 * seeMyTicket on the view model current at click time.
 */
package com.gardenor.optimusprime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;

/**
 * Implementing the Listener interface lets the OnClickListener wrapper built in the constructor
 * route clicks to _internalCallbackOnClick.
 */
public class ItemOrderTicketQrcodeValidBindingImpl extends ItemOrderTicketQrcodeValidBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions are found by layout id and stored in slots 4 to 9, after
     * the tagged views in slots 0 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.confirmation, 4);
        sViewsWithIds.put(R.id.qrcode_bg, 5);
        sViewsWithIds.put(R.id.ticket_gl_start, 6);
        sViewsWithIds.put(R.id.ticket_gl_end, 7);
        sViewsWithIds.put(R.id.scan_title, 8);
        sViewsWithIds.put(R.id.thank_you, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ItemOrderTicketQrcodeValidBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 slots are: 0 the root, 1 qrcode, 2 barcodeStr, 3 the button, and 4 to 9 as listed
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemOrderTicketQrcodeValidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot table, so ticketGlEnd takes slot 7 and ticketGlStart takes
        // slot 6, even though they are passed in that reversed order.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            );
        this.appCompatButton3.setTag(null);
        this.barcodeStr.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qrcode.setTag(null);
        setRootTag(root);
        // The listener wrapper is created here, before the first bind is requested, so the
        // full-bind pass can attach it; id 1 is the sourceId the callback later receives.
        mCallback14 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-bind bit, and it falls in both masks that executeBindings tests,
                // 0x5 and 0x4.
                mDirtyFlags = 0x4L;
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
        // 1: buildConfig, 4: viewModel
        if (1 == variableId) {
            setBuildConfig((com.gardenor.optimusprime.BuildConfig) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.common.OrderQrcodeValidVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBuildConfig(@Nullable com.gardenor.optimusprime.BuildConfig BuildConfig) {
        // Stores the value only: it sets no dirty bit and requests no rebind, and executeBindings
        // reads the static BuildConfig field rather than this field.
        this.mBuildConfig = BuildConfig;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.OrderQrcodeValidVM ViewModel) {
        // The view model is observed in slot 0; a change notification from it sets bit 0x1 through
        // onChangeViewModel.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.common.OrderQrcodeValidVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.common.OrderQrcodeValidVM ViewModel, int fieldId) {
        // Only the whole-object notification, fieldId 0, marks the binding dirty; a
        // single-property id returns false.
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBarcode = null;
        java.lang.Boolean viewModelIsBarcode = null;
        com.gardenor.optimusprime.ui.common.OrderQrcodeValidVM viewModel = mViewModel;
        boolean buildConfigFEATURECANLOCKTICKETInvBuildConfigFEATURECANLOCKTICKETJavaLangBooleanFalse = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsBarcode = false;

        // Mask 0x5 matches either a view model change (0x1) or the full bind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // A null view model leaves barcode and isBarcode null, and safeUnbox then turns
                // the null Boolean into false.
                if (viewModel != null) {
                    // read viewModel.barcode
                    viewModelBarcode = viewModel.getBarcode();
                    // read viewModel.isBarcode
                    viewModelIsBarcode = viewModel.isBarcode();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isBarcode)
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsBarcode = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsBarcode);
        }
        // This block runs only on the full bind, because the listener and the static flag do not
        // depend on the view model.
        if ((dirtyFlags & 0x4L) != 0) {

            this.appCompatButton3.setOnClickListener(mCallback14);
            // read BuildConfig.FEATURE_CAN_LOCK_TICKET == false
            buildConfigFEATURECANLOCKTICKETInvBuildConfigFEATURECANLOCKTICKETJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(com.gardenor.optimusprime.BuildConfig.FEATURE_CAN_LOCK_TICKET) == false;
            // When FEATURE_CAN_LOCK_TICKET is true, setVisible receives false; when it is false or
            // null, safeUnbox gives false, so the comparison yields true.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.qrcode, buildConfigFEATURECANLOCKTICKETInvBuildConfigFEATURECANLOCKTICKETJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The same barcode string feeds the text and the image adapter, and the isBarcode
            // value decides which kind of code setBarOrQrCode draws.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.barcodeStr, viewModelBarcode);
            // param viewModelBarcode, androidxDatabindingViewDataBindingSafeUnboxViewModelIsBarcode, false
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setBarOrQrCode(this.qrcode, viewModelBarcode, androidxDatabindingViewDataBindingSafeUnboxViewModelIsBarcode, false);
        }
    }
    /**
     * sourceId is not checked because this binding has only one callback, id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.optimusprime.ui.common.OrderQrcodeValidVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so the null check and the call use the same
        // reference; with no view model, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.seeMyTicket();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
