/*
 * Binds one filter item's view model to a clickable row holding a logo image, a premium icon and a
 * label. A bitmask of dirty flags records what must be redrawn: 0x1 for the view model's
 * selected-state LiveData, 0x2 for the view model itself and 0x4 for the theme colours. Setters
 * and change callbacks OR a bit in under a lock and ask for a rebind. executeBindings then takes
 * and clears the mask and refreshes only the view groups whose bits are set. Clicks on the root
 * come back through _internalCallbackOnClick and reach the view model's onFilterClick.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemShowtimeFilterBindingImpl extends ItemShowtimeFilterBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView mboundView3;

    // OnClick Listener
    private final android.view.View.OnClickListener mCallback60;

    // control flags for binding
    private long mDirtyFlags = -1L;
    public ItemShowtimeFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the bindings array: slot 0 is the root, slots 1 and 2 are the two
        // images and slot 3 is the label, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemShowtimeFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observation slots. Slot 0 watches the selected LiveData and slot
        // 1 watches the view model; these are the local field ids that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.iconFromUrl.setTag(null);
        this.iconPremium.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        // This runs last, after every view and the click callback with source id 1 exist, so the
        // first binding pass can reach them all.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the theme bit is set, yet every group mask in executeBindings contains 0x4
                // (0x4 & 0x6 and 0x4 & 0x7 are both non-zero), so this forces a full rebind.
                // Assigning instead of OR-ing drops bits already pending, but that full pass
                // covers them.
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
        // Variable id 4 is the only one this layout accepts; any other id returns false and leaves
        // the binding unchanged.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.theater.FilterItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.theater.FilterItemVM ViewModel) {
        // Re-points observation slot 1 at the new view model so its later change notices arrive
        // through onFieldChange as local field 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports variable id 4 as changed to listeners on this binding, then schedules the rebind
        // for the 0x2 bit just set.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.theater.FilterItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSelected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSelected, int fieldId) {
        // Only field id 0 marks the selected bit; other ids return false, add no dirty bit and so
        // trigger no rebind from here.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.theater.FilterItemVM ViewModel, int fieldId) {
        // Field id 0 sets the view model bit 0x2, which reruns the text, image and selection
        // groups but not the theme group.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask inside one lock means a change that lands while views
            // are being updated sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.optimusprime.ui.theater.FilterItemVM viewModel = mViewModel;
        int viewModelGetColorsGetOnAccent = 0;
        com.gardenor.optimusprime.ds.DSColors viewModelGetColors = null;
        java.lang.String viewModelFilterName = null;
        boolean notViewModelIsPremium = false;
        java.lang.String viewModelUrlLogo = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGetValue = false;
        boolean viewModelLogoVisible = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSelected = null;
        boolean viewModelIsPremium = false;
        android.graphics.drawable.Drawable viewModelSrcDrawablePremium = null;

        // If getColors returns null, the tint and text colour stay 0.
        if ((dirtyFlags & 0x4L) != 0) {

                // read DSTheme.INSTANCE
                viewModelGetColors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();


                if (viewModelGetColors != null) {
                    // read DSTheme.INSTANCE.colors.onAccent
                    viewModelGetColorsGetOnAccent = viewModelGetColors.getOnAccent();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {


            // Example: a LiveData change gives flags 0x1. Since 0x1 & 0x6 is 0, the name, logo and
            // premium values are not re-read, while 0x1 & 0x7 still lets the selected state
            // refresh.
            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null view model the label text and logo URL stay null and all
                    // booleans false, so the logo and premium icon are hidden and the label is
                    // shown.
                    if (viewModel != null) {
                        // read viewModel.filterName
                        viewModelFilterName = viewModel.getFilterName();
                        // read viewModel.logoVisible
                        viewModelLogoVisible = viewModel.getLogoVisible();
                        // read viewModel.isPremium()
                        viewModelIsPremium = viewModel.isPremium();
                        // read viewModel.urlLogo
                        viewModelUrlLogo = viewModel.getUrlLogo();
                        // read viewModel.srcDrawablePremium
                        viewModelSrcDrawablePremium = viewModel.getSrcDrawablePremium();
                    }


                // read !viewModel.isPremium()
                notViewModelIsPremium = !viewModelIsPremium;
            }



            if (viewModel != null) {

                    // read viewModel.isSelected()
                    viewModelIsSelected = viewModel.isSelected();
            }
            // Moves observation slot 0 to the LiveData just read, so a swapped view model is
            // followed and the next value it emits sets bit 0x1.
            updateLiveDataRegistration(0, viewModelIsSelected);


            // A null LiveData, or a null value inside it, leaves the selected state false.
            if (viewModelIsSelected != null) {
                // read viewModel.isSelected().getValue()
                androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelected.getValue());
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setImageTint(this.iconFromUrl, viewModelGetColorsGetOnAccent);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setImageTint(this.iconPremium, viewModelGetColorsGetOnAccent);
            // The click listener is attached only in the theme pass and is never removed, so it
            // stays in place across passes that skip this block.
            this.mboundView0.setOnClickListener(mCallback60);
            this.mboundView3.setTextColor(viewModelGetColorsGetOnAccent);
        }
        // The premium icon and the label get opposite visibility flags, so only one of them is
        // visible for a given view model.
        if ((dirtyFlags & 0x6L) != 0) {

            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.loadImageUrl64x24(this.iconFromUrl, viewModelUrlLogo);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.iconFromUrl, viewModelLogoVisible);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconPremium, viewModelSrcDrawablePremium);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.iconPremium, viewModelIsPremium);
            this.mboundView3.setText(viewModelFilterName);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.mboundView3, notViewModelIsPremium);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on any dirty bit, so the selected styling is reapplied after theme, view model
            // or LiveData changes.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setFilterButton(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSelectedGetValue);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.optimusprime.ui.theater.FilterItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read at click time, and when it is null the click does nothing.
        // sourceId is not examined because this layout registers a single callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onFilterClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isSelected()
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): DSTheme.INSTANCE.colors.onAccent
    flag mapping end*/
}
