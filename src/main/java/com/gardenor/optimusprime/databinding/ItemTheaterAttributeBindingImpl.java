/*
 * Binds a theater attribute view model to a row with one image and one label. From the view model
 * it chooses the image source, the content description, each view's visibility and the label text,
 * and it tints both views from the theme's onBackground colour. Dirty bit 0x1 stands for the view
 * model and 0x2 for the theme. Setters and change callbacks set bits under a lock and request a
 * rebind, and executeBindings snapshots and clears the mask before updating only the groups whose
 * bits are set.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTheaterAttributeBindingImpl extends ItemTheaterAttributeBinding {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    // control flags for binding
    private long mDirtyFlags = -1L;
    public ItemTheaterAttributeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three mapped views: slot 0 is the root, slot 1 the image and slot 2 the label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTheaterAttributeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observation slot, used for the view model.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Called after every view is assigned, so the first pass reaches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is contained in both group masks (0x2 & 0x3 is non-zero), so this bit alone
                // triggers a full rebind.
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
        // Variable id 4 is the only accepted one; others return false.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.theater.TheaterAttributeItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.theater.TheaterAttributeItemVM ViewModel) {
        // Slot 0 now observes the new view model, routing its change notices through
        // onFieldChange.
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
                return onChangeViewModel((com.gardenor.optimusprime.ui.theater.TheaterAttributeItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.theater.TheaterAttributeItemVM ViewModel, int fieldId) {
        // Only field id 0 sets the view model bit; other ids return false and request no rebind.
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
            // Snapshot and clear under one lock, so a change during the pass sets a fresh bit for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.optimusprime.ui.theater.TheaterAttributeItemVM viewModel = mViewModel;
        int viewModelDisplayImg = 0;
        int viewModelDisplayText = 0;
        com.gardenor.optimusprime.ds.DSColors viewModelGetColors = null;
        java.lang.String viewModelAttributeUrl = null;
        android.graphics.drawable.Drawable viewModelAttributeSrcPremium = null;
        java.lang.String viewModelAttributeName = null;
        java.lang.String viewModelAttributeDescription = null;
        int viewModelGetColorsGetOnBackground = 0;

        // Example: a field change gives 0x1. Then 0x1 & 0x3 reads every view model value, while
        // 0x1 & 0x2 is 0, so the colours are left as they were.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the strings and drawable stay null and both visibility
                // values stay 0, which is View.VISIBLE.
                if (viewModel != null) {
                    // read viewModel.attributeDescription
                    viewModelAttributeDescription = viewModel.getAttributeDescription();
                    // read viewModel.displayText
                    viewModelDisplayText = viewModel.getDisplayText();
                    // read viewModel.attributeUrl
                    viewModelAttributeUrl = viewModel.getAttributeUrl();
                    // read viewModel.attributeSrcPremium
                    viewModelAttributeSrcPremium = viewModel.getAttributeSrcPremium();
                    // read viewModel.attributeName
                    viewModelAttributeName = viewModel.getAttributeName();
                    // read viewModel.displayImg
                    viewModelDisplayImg = viewModel.getDisplayImg();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // read DSTheme.INSTANCE
                viewModelGetColors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();


                // A theme without colours leaves the tint and text colour at 0.
                if (viewModelGetColors != null) {
                    // read DSTheme.INSTANCE.colors.onBackground
                    viewModelGetColorsGetOnBackground = viewModelGetColors.getOnBackground();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // On every pass through this block, the URL load call and then the premium drawable
            // are applied to the same image, in that order.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.loadImageUrl(this.mboundView1, viewModelAttributeUrl);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, viewModelAttributeSrcPremium);
            // displayImg and displayText go straight to setVisibility, so they must hold
            // View.VISIBLE, INVISIBLE or GONE.
            this.mboundView1.setVisibility(viewModelDisplayImg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelAttributeName);
            this.mboundView2.setVisibility(viewModelDisplayText);
            // The checks compare against the build SDK level: setContentDescription needs API 4
            // and setImageTintList needs API 21, so below 21 the image is left untinted.
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(viewModelAttributeDescription);
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            if (getBuildSdkInt() >= 21) {
                // The colour int is wrapped into a ColorStateList because setImageTintList takes a
                // state list, not a plain colour.
                this.mboundView1.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelGetColorsGetOnBackground));
            }
            this.mboundView2.setTextColor(viewModelGetColorsGetOnBackground);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): DSTheme.INSTANCE.colors.onBackground
    flag mapping end*/
}
