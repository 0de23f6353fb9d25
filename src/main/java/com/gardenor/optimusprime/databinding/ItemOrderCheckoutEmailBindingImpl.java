/*
 * Shows a view model's name and e-mail in two edit fields and passes the user's typing back
 * through text watchers that the view model supplies. A binding pass detaches the current
 * watchers, writes the view model's values into the fields, and then attaches the view model's
 * watchers. A full rebind also colors the text and hints from the app theme. The dirty-flag word,
 * guarded by this object's lock, is the only state the setter and the binding pass share.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_order_checkout_email from its view model: texts are set when the view model is replaced (0x1) or on a
 * full rebind (0x2), text watchers added then.
 */
public class ItemOrderCheckoutEmailBindingImpl extends ItemOrderCheckoutEmailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    /**
     * The watchers attached on the last pass are kept so the next pass can detach exactly those
     * before attaching new ones.
     */
    @Nullable
    private android.text.TextWatcher mboundView1Watcher;
    @Nullable
    private android.text.TextWatcher mboundView2Watcher;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemOrderCheckoutEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root at index 0 and the name and e-mail fields at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemOrderCheckoutEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone runs both the text step and the color step.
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
        // Only BR.viewModel is accepted; any other id returns false.
        if (com.gardenor.optimusprime.BR.viewModel == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.common.OrderMailItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.OrderMailItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The fields change only when the scheduled executeBindings runs, not during this call.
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
            // Taking and clearing the flags under the lock keeps a setter call made during this
            // pass for a later pass.
            mDirtyFlags = 0;
        }
        com.gardenor.optimusprime.ui.common.OrderMailItemVM viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            // Detaching first matters because setText fires attached watchers: the previous view
            // model's watcher would receive the new text, and attaching without removing would add
            // one more watcher on every pass.
            this.mboundView1.removeTextChangedListener(mboundView1Watcher);
            this.mboundView2.removeTextChangedListener(mboundView2Watcher);
            // A null view model clears both fields and attaches no watcher, so later typing
            // reaches no view model.
            this.mboundView1.setText(viewModel == null ? null : viewModel.getName().getValue());
            this.mboundView2.setText(viewModel == null ? null : viewModel.getEmail().getValue());
            mboundView1Watcher = viewModel == null ? null : viewModel.getNameTextWatcher();
            mboundView2Watcher = viewModel == null ? null : viewModel.getEmailTextWatcher();
            // The watchers are attached after setText, so they see only later edits, not the value
            // just written.
            if (viewModel != null) this.mboundView1.addTextChangedListener(mboundView1Watcher);
            if (viewModel != null) this.mboundView2.addTextChangedListener(mboundView2Watcher);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // the fields read on the booking's background, as the tickets' texts; their hints faded
            int onHighlight = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors().getOnHighlight();
            this.mboundView1.setTextColor(onHighlight);
            this.mboundView2.setTextColor(onHighlight);
            // 0x99 is 153 of 255, so the hint uses the text color at about 60% opacity.
            this.mboundView1.setHintTextColor(androidx.core.graphics.ColorUtils.setAlphaComponent(onHighlight, 0x99));
            this.mboundView2.setHintTextColor(androidx.core.graphics.ColorUtils.setAlphaComponent(onHighlight, 0x99));
        }
    }
}
