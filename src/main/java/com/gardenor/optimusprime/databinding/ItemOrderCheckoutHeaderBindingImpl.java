/*
 * Fills a checkout header row, a label and a button, from an OrderCheckoutHeaderVM and sends the
 * button's clicks back to it. setViewModel and invalidateAll only set dirty bits and ask for a
 * rebind. executeBindings takes and clears those bits under the lock, then writes the views. Both
 * texts are rewritten for either bit, while the title's theme color and the click listener are set
 * only on a full rebind, since neither depends on the view model. A click is resolved against
 * whatever view model is current when it happens.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_order_checkout_header from its view model: texts are set when the view model is replaced (0x1) or on a
 * full rebind (0x2), clicks go to the view model.
 */
public class ItemOrderCheckoutHeaderBindingImpl extends ItemOrderCheckoutHeaderBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x2 before any
     * pass runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOrderCheckoutHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three views into bindings[0..2]: the root, the label
        // and the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOrderCheckoutHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots means the view model is not registered for change callbacks. Its
        // texts refresh only through setViewModel or invalidateAll.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Built once with source id 2, which is the id _internalCallbackOnClick switches on.
        mCallback2 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass clears the bits, and true again after
            // each setViewModel.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.gardenor.optimusprime.BR.viewModel == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.common.OrderCheckoutHeaderVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.OrderCheckoutHeaderVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.gardenor.optimusprime.BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.optimusprime.ui.common.OrderCheckoutHeaderVM viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a pass with flags 0x1, after setViewModel alone, enters here because 0x1 &
            // 0x3 != 0, but it skips the 0x2 block below.
            this.mboundView1.setText(viewModel == null ? null : viewModel.getItem().getItemLabel());
            this.mboundView2.setText(viewModel == null ? null : viewModel.getPaymentMethod());

        }
        if ((dirtyFlags & 0x2L) != 0) {
            // the title reads on the booking's background, as the tickets' texts
            this.mboundView1.setTextColor(com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors().getOnHighlight());
            this.mboundView2.setOnClickListener(mCallback2);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.gardenor.optimusprime.ui.common.OrderCheckoutHeaderVM viewModel = mViewModel;
        // A click that arrives while no view model is set does nothing.
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            case 2: {
                // Item type 7 goes to the gift card picker, and any other type goes to the payment
                // picker.
                if (viewModel.getItem().getItemType() == 7) viewModel.pickGiftCard(); else viewModel.pickPayment();
                break;
            }
        }
    }
}
