/*
 * Fills the description TextView of item_theater_description from a TheaterDetailsDescriptionVM.
 * setVariable with id 4 and setViewModel both store the view model, raise dirty bit 0x1 and
 * request a rebind, and invalidateAll raises the same bit. executeBindings takes and clears the
 * flags under the lock. When the bit is set, it writes the description and the theme's
 * on-background color onto the text view.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTheaterDescriptionBindingImpl extends ItemTheaterDescriptionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemTheaterDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for two bound views: the root FrameLayout at index 0 and the description TextView
        // at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemTheaterDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting flags with 0x1, so the first pass sets both
        // the text and the color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // 4: id of the viewModel variable
        if (4 == variableId) {
            // A value of the wrong type fails this cast with a ClassCastException.
            setViewModel((com.gardenor.optimusprime.ui.theater.TheaterDetailsDescriptionVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.theater.TheaterDetailsDescriptionVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The OR keeps any bit that is already pending. The shared lock stops a concurrent
            // executeBindings from losing it.
            mDirtyFlags |= 0x1L;
        }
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
            // The flags are copied and cleared together. If setViewModel runs after this point, it
            // sets 0x1 again and gets its own pass.
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so both uses in this pass see the same object.
        com.gardenor.optimusprime.ui.theater.TheaterDetailsDescriptionVM viewModel = mViewModel;
        if ((dirtyFlags & 0x1L) != 0) {
            // A null view model passes null text, which leaves the view without a description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModel != null ? viewModel.getDescription() : null);
            // The color is read from DSTheme on each pass, so a changed theme color appears only
            // after the next rebind.
            this.mboundView1.setTextColor(com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors().getOnBackground());
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
