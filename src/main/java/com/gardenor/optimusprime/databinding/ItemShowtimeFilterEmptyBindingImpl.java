/*
 * Binds a message view model to an empty-state row whose one text view shows the message in the
 * theme's onBackground colour. Dirty bit 0x1 covers the view model and 0x2 the theme.
 * executeBindings takes and clears the mask under a lock, updates the text when either bit is set
 * and updates the colour only for 0x2.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemShowtimeFilterEmptyBindingImpl extends ItemShowtimeFilterEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    // control flags for binding
    private long mDirtyFlags = -1L;
    public ItemShowtimeFilterEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two mapped views: slot 0 is the root layout and slot 1 is the message text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemShowtimeFilterEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observation slot, slot 0, which holds the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Placed after the views are assigned so the first pass can reach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in both masks used by executeBindings (0x2 & 0x3 is non-zero), so this
                // single bit redraws both text and colour.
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
        // Only variable id 4 is accepted; any other id returns false.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.common.ShowtimeEmptyFilterVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.ShowtimeEmptyFilterVM ViewModel) {
        // Observation slot 0 follows the new view model, so its change notices return through
        // onFieldChange as local field 0.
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
                return onChangeViewModel((com.gardenor.optimusprime.ui.common.ShowtimeEmptyFilterVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.common.ShowtimeEmptyFilterVM ViewModel, int fieldId) {
        // Only field id 0 sets the view model bit; other ids return false and request nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under one lock, so a change arriving mid-pass sets a new bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.optimusprime.ui.common.ShowtimeEmptyFilterVM viewModel = mViewModel;
        java.lang.String viewModelMessage = null;
        com.gardenor.optimusprime.ds.DSColors viewModelGetColors = null;
        int viewModelGetColorsGetOnBackground = 0;

        // Example: a new view model gives 0x1. Then 0x1 & 0x3 re-reads the message, but 0x1 & 0x2
        // is 0, so the colour is kept.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the message null, which clears the text.
                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessage = viewModel.getMessage();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // read DSTheme.INSTANCE
                viewModelGetColors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();


                // If the theme has no colours, the text colour falls back to 0.
                if (viewModelGetColors != null) {
                    // read DSTheme.INSTANCE.colors.onBackground
                    viewModelGetColorsGetOnBackground = viewModelGetColors.getOnBackground();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelMessage);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setTextColor(viewModelGetColorsGetOnBackground);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): DSTheme.INSTANCE.colors.onBackground
    flag mapping end*/
}
