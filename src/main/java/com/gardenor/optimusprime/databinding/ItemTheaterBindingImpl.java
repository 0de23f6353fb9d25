/*
 * Binds a theater list item's view model to a row showing a name and an address, a favourite icon,
 * an image shown for premium items and a plain coloured view, all coloured from the theme. Dirty
 * bit 0x1 stands for the view model and 0x2 for the theme colours. Setters and change callbacks OR
 * bits under a lock and request a rebind, and executeBindings snapshots and clears the mask before
 * refreshing only the groups whose bits are set. Three click callbacks, with ids 1 to 3, arrive in
 * _internalCallbackOnClick, which calls onSelected, toggleFavorite or clickIceIcon on the current
 * view model.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemTheaterBindingImpl extends ItemTheaterBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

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
    private final android.view.View mboundView4;

    // OnClick Listener
    private final android.view.View.OnClickListener mCallback58;
    private final android.view.View.OnClickListener mCallback59;
    private final android.view.View.OnClickListener mCallback57;

    // control flags for binding
    private long mDirtyFlags = -1L;
    public ItemTheaterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six mapped views: slot 0 is the root, 1 the name, 2 the address, 3 the favourite icon, 4
        // the plain view and 5 the premium image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTheaterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observation slot, for the view model; the four named views are handed to the
        // superclass fields address, icFavorite, imageView2 and name.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.address.setTag(null);
        this.icFavorite.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.name.setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 2);
        mCallback59 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 3);
        // Source ids 2, 3 and 1 are the keys the switch in _internalCallbackOnClick dispatches on,
        // so changing one means changing its case as well.
        mCallback57 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        // Last in the constructor, so the first pass finds the views and callbacks in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in both group masks (0x2 & 0x3 is non-zero), so this bit alone triggers
                // a full rebind, including listener attachment.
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
            setViewModel((com.gardenor.optimusprime.ui.home.TheaterItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.home.TheaterItemVM ViewModel) {
        // Slot 0 now follows the new view model, routing its change notices through onFieldChange.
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
                return onChangeViewModel((com.gardenor.optimusprime.ui.home.TheaterItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.home.TheaterItemVM ViewModel, int fieldId) {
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
            // Snapshot and clear in one lock, so a change arriving during the pass leaves a bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.optimusprime.ui.home.TheaterItemVM viewModel = mViewModel;
        int viewModelGetColorsGetTintBasicIcons = 0;
        java.lang.Boolean viewModelPremium = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPremium = false;
        com.gardenor.optimusprime.ds.DSColors viewModelGetColors = null;
        java.lang.String viewModelAddress = null;
        android.graphics.drawable.Drawable viewModelDrawableFavourite = null;
        java.lang.String viewModelName = null;
        int viewModelGetColorsGetOnBackground = 0;

        // getColors is read once and both colours are taken from it; if it returns null, both stay
        // 0.
        if ((dirtyFlags & 0x2L) != 0) {

                // read DSTheme.INSTANCE
                viewModelGetColors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();


                if (viewModelGetColors != null) {
                    // read colors.tintBasicIcons: on the page, as highlight is the dark palette's card colour
                    viewModelGetColorsGetTintBasicIcons = viewModelGetColors.getTintBasicIcons();
                }
                if (viewModelGetColors != null) {
                    // read DSTheme.INSTANCE.colors.onBackground
                    viewModelGetColorsGetOnBackground = viewModelGetColors.getOnBackground();
                }
        }
        // Example: a view model change gives 0x1. Then 0x1 & 0x3 re-reads the name, address,
        // favourite drawable and premium flag, while 0x1 & 0x2 is 0, so colours and listeners are
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null view model the texts, the drawable and premium all stay null.
                if (viewModel != null) {
                    // read viewModel.drawableFavourite
                    viewModelDrawableFavourite = viewModel.getDrawableFavourite();
                    // read viewModel.address
                    viewModelAddress = viewModel.getAddress();
                    // read viewModel.premium
                    viewModelPremium = viewModel.getPremium();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
                // A null premium value unboxes to false, so the premium image is hidden unless the
                // view model returns true.
                androidxDatabindingViewDataBindingSafeUnboxViewModelPremium = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPremium);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.address.setText(viewModelAddress);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setDrawable(this.icFavorite, viewModelDrawableFavourite);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.imageView2, androidxDatabindingViewDataBindingSafeUnboxViewModelPremium);
            this.name.setText(viewModelName);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The theme pass also attaches the three click listeners. They are never detached, so
            // later view-model-only passes rely on them staying in place.
            this.address.setTextColor(viewModelGetColorsGetOnBackground);
            this.icFavorite.setOnClickListener(mCallback58);
            this.imageView2.setOnClickListener(mCallback59);
            this.mboundView0.setOnClickListener(mCallback57);
            // The onBackground colour int is converted to a drawable for the plain view's
            // background, and the same colour is applied to both texts.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView4, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelGetColorsGetOnBackground));
            this.name.setTextColor(viewModelGetColorsGetOnBackground);
            // Image tinting needs API 21; below it the favourite icon keeps its own colours while
            // the texts are still coloured.
            if (getBuildSdkInt() >= 21) {
                this.icFavorite.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(viewModelGetColorsGetTintBasicIcons));
            }
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel at click time and does nothing when it is null. A sourceId
        // with no case passes through the switch with no effect.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.gardenor.optimusprime.ui.home.TheaterItemVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source id 2 belongs to the favourite icon's listener.
                    viewModel.toggleFavorite();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.gardenor.optimusprime.ui.home.TheaterItemVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source id 3 belongs to the premium image's listener.
                    viewModel.clickIceIcon();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.gardenor.optimusprime.ui.home.TheaterItemVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Source id 1 belongs to the whole row's listener.
                    viewModel.onSelected();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): DSTheme.INSTANCE.colors
    flag mapping end*/
}
