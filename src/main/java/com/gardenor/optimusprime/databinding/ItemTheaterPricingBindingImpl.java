/*
 * Shows a pricing row made of a name, an optional description and a price, all taken from a
 * TheaterDetailsPricingVM. setViewModel records bit 0x1, notifies property id 4 and requests a
 * rebind. invalidateAll records bit 0x2, and the constructor calls it. executeBindings takes and
 * clears the flags under the lock and reads the four view model values when either bit is set.
 * Only a full rebind also reapplies the theme text color.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_theater_pricing from its view model. Dirty bits: 0x1 means the view model was replaced, 0x2 means a full
 * rebind.
 */
public class ItemTheaterPricingBindingImpl extends ItemTheaterPricingBinding {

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
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTheaterPricingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for four bound views: the LinearLayout root at index 0 and the name, description
        // and price TextViews at indices 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemTheaterPricingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Setting 0x2 here overrides the all-ones starting value, so the first pass runs both the
        // color branch and the text branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 is replaced. 0x2 still passes
                // the 0x3 mask, so the view model values are reloaded anyway.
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
        // Id 4 is the viewModel variable, the same id that setViewModel passes to
        // notifyPropertyChanged.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.theater.TheaterDetailsPricingVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.theater.TheaterDetailsPricingVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change callbacks registered on this binding that the viewModel property
        // changed.
        notifyPropertyChanged(4);
        // The request only schedules the pass, so several setViewModel calls made before it runs
        // collapse into one executeBindings.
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
        // The view model is read once into a local, so the whole pass uses one object.
        com.gardenor.optimusprime.ui.theater.TheaterDetailsPricingVM viewModel = mViewModel;
        // These defaults remain when the view model is null. The row then shows empty texts and a
        // hidden description.
        java.lang.CharSequence viewModelName = null;
        java.lang.CharSequence viewModelDescription = null;
        boolean viewModelDescriptionVisibility = false;
        java.lang.CharSequence viewModelPrice = null;

        // Example: after setViewModel alone the flags are 0x1. Because 0x1 & 0x3 is 1, the values
        // are read, and because 0x1 & 0x2 is 0, the colors are skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelName = viewModel.getName();
                viewModelDescription = viewModel.getDescription();
                viewModelDescriptionVisibility = viewModel.getDescriptionVisibility();
                viewModelPrice = viewModel.getPrice();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // the price reads on the page's background, as the page's other texts
            int onBackground = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors().getOnBackground();
            // Runs only on a full rebind, so a theme color change appears after the next
            // invalidateAll.
            this.mboundView1.setTextColor(onBackground);
            this.mboundView2.setTextColor(onBackground);
            this.mboundView3.setTextColor(onBackground);
        }
        // Uses the same mask as the reads above, so the views are written whenever the values were
        // loaded.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDescription);
            // GONE rather than INVISIBLE, so a row without a description takes no space for it.
            this.mboundView2.setVisibility(viewModelDescriptionVisibility ? View.VISIBLE : View.GONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelPrice);
        }
    }
}
