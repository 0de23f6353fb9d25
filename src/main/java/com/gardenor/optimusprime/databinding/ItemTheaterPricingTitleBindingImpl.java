/*
 * Shows a pricing title and a button that is visible only when the TheaterDetailsTitlePricingVM
 * reports a pricing URL, and sends the button's clicks to that view model's showPricing. The dirty
 * bits work as in the pricing row: setViewModel records 0x1 and notifies id 4, and invalidateAll
 * records 0x2. executeBindings reads and clears the flags under the lock. The click listener is
 * built once in the constructor with source id 1 and calls back into _internalCallbackOnClick,
 * which looks up the current view model at the moment of the click.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_theater_pricing_title from its view model. Dirty bits: 0x1 means the view model was replaced, 0x2 means a full
 * rebind.
 */
public class ItemTheaterPricingTitleBindingImpl extends ItemTheaterPricingTitleBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTheaterPricingTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for three bound views: the LinearLayout root, the title TextView and the Button, at
        // indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTheaterPricingTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        // mCallback1 is built just above this call, so it exists when the first full pass attaches
        // it. Its 1 is the sourceId that comes back in _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, but 0x2 also passes the 0x3 mask, so the
                // button's visibility is still recomputed.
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
        // Id 4 is the viewModel variable. Any other id returns false.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.theater.TheaterDetailsTitlePricingVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.theater.TheaterDetailsTitlePricingVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that viewModel changed.
        notifyPropertyChanged(4);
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
        com.gardenor.optimusprime.ui.theater.TheaterDetailsTitlePricingVM viewModel = mViewModel;
        // This stays false for a null view model, which hides the button below.
        boolean viewModelHasPricingUrl = false;

        // Example: the constructor's 0x2 gives 0x2 & 0x3 = 2, so the URL flag is read on the first
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelHasPricingUrl = viewModel.getHasPricingUrl();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // the title reads on the page's background, as the page's other texts
            int onBackground = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors().getOnBackground();
            this.mboundView1.setTextColor(onBackground);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a view model whose getHasPricingUrl is true makes the button VISIBLE on a
            // 0x1 pass, and neither the color nor the listener is touched.
            this.mboundView2.setVisibility(viewModelHasPricingUrl ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener is attached only on full rebinds. Replacing the view model needs no new
            // listener because the callback reads mViewModel at click time.
            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read when the click happens, so the click goes to whichever view model is set at that
        // moment.
        com.gardenor.optimusprime.ui.theater.TheaterDetailsTitlePricingVM viewModel = mViewModel;
        if (viewModel == null) {
            // A click with no view model set does nothing.
            return;
        }
        // Only source id 1, the Button's listener, is handled, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                viewModel.showPricing();
                break;
            }
        }
    }
}
