/*
 * Maps four views, creates mCallback3 and calls invalidateAll, so the first pass runs with bit 0x2
 * and installs the listener. setViewModel adds bit 0x1 and asks for a rebind. executeBindings
 * copies and clears the bits under the lock. It writes getCardName() and getAmount() into the two
 * TextViews, and onClickDelete() is reached only through the listener, at click time.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_checkout_used_gift_card from its view model: texts are set when the view model is replaced (0x1) or on a
 * full rebind (0x2), clicks go to the view model.
 */
public class ItemCheckoutUsedGiftCardBindingImpl extends ItemCheckoutUsedGiftCardBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No included layouts and no id-only views, so mapBindings finds just the tagged views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * Made once in the constructor and never replaced; it looks up the view model only when
     * clicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x2 before
     * any pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCheckoutUsedGiftCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, two TextViews and the Button, at the indexes read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCheckoutUsedGiftCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        mCallback3 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 3);
        // Runs after mCallback3 is built, since the full pass it schedules attaches that listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed; the 0x3 mask in executeBindings still sees 0x2 alone.
                mDirtyFlags = 0x2L;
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
        // Matches BR.viewModel; any other id returns false so the caller can try elsewhere.
        if (com.gardenor.optimusprime.BR.viewModel == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.common.UsedGiftCardVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.UsedGiftCardVM ViewModel) {
        // Stored before the bit is set, so the pass that the bit triggers reads the new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners of the change, then schedules executeBindings.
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
            // Reset under the lock, so a setViewModel during this pass raises 0x1 again for
            // another pass.
            mDirtyFlags = 0;
        }
        com.gardenor.optimusprime.ui.common.UsedGiftCardVM viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model writes null, which clears both texts instead of keeping old ones.
            // For example, a swap to null gives flags 0x1: both texts blank, the listener stays,
            // and clicks do nothing.
            this.mboundView1.setText(viewModel == null ? null : viewModel.getCardName());
            this.mboundView2.setText(viewModel == null ? null : viewModel.getAmount());

        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only on 0x2: the listener is final and resolves the view model at click time.
            this.mboundView3.setOnClickListener(mCallback3);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.gardenor.optimusprime.ui.common.UsedGiftCardVM viewModel = mViewModel;
        // No view model means the click is ignored.
        if (viewModel == null) {
            return;
        }
        switch(sourceId) {
            // Source id 3 is the one passed to mCallback3 in the constructor.
            case 3: {
                viewModel.onClickDelete();
                break;
            }
        }
    }
}
