/*
 * Binds one movie list row to a MovieItemVM. The view model's image URL, gradient, rating, texts,
 * text colour and indicator flags are pushed into the row's views, and taps on the row or the
 * premium icon are sent back to it. setViewModel, or a whole-object change notification from the
 * view model, sets a dirty bit and asks for a rebind. executeBindings later takes the bits under a
 * lock and writes only the groups they cover. Theme colours from DSTheme and the click listeners
 * are written only on the bit that invalidateAll sets.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemMovieBindingImpl extends ItemMovieBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: the layout has no included layouts and no views that have an id but no
     * binding, so every slot in the bindings array is a bound view.
     */
    @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Both listeners are built once in the constructor, with source ids 1 and 2. Both route into
     * _internalCallbackOnClick, which uses the id to choose onSelected or onClickIce.
     */
    @NonNull
        private final android.view.View.OnClickListener mCallback15;
        @NonNull
        private final android.view.View.OnClickListener mCallback16;

    public ItemMovieBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten slots. Index 0 is the root ConstraintLayout and 1 to 9 are the views
        // handed to the superclass, so the count must grow if the layout gains a bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemMovieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only slot 0, the view model, is ever
        // registered, which matches the single case in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.gardenor.optimusprime.ui.common.custom.PegiImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            );
        this.bg.setTag(null);
        this.bgOverlay.setTag(null);
        this.cert.setTag(null);
        this.daysIndicator.setTag(null);
        this.daysLabel.setTag(null);
        this.duration.setTag(null);
        this.icPremium.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.textIndicator.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 2);
        // This runs after the field initializer, so the all-ones mDirtyFlags is replaced by just
        // bit 0x2. The first pass still reads the view model, because the 0x3 mask includes that
        // bit.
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
            // Any nonzero bit means executeBindings has work left. The read takes the same lock
            // the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted, the same id that setViewModel announces through
        // notifyPropertyChanged. Any other id returns false, and a value of the wrong type fails
        // the cast.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.home.MovieItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.home.MovieItemVM ViewModel) {
        // The change listener moves from the previous view model to this one, or is dropped when
        // it is null, so the old object can no longer mark this row dirty.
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
                return onChangeViewModel((com.gardenor.optimusprime.ui.home.MovieItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.home.MovieItemVM ViewModel, int fieldId) {
        // Only a whole-object notification sets flag 0. A change reported for a single property id
        // returns false and on its own does not refresh the row.
        if (fieldId == com.gardenor.optimusprime.BR._all) {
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
            // Copying and zeroing the flags under the lock means a change that arrives while views
            // are being written sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model is null: null texts and image, colour 0 and
        // false for every visibility, so clearing the view model blanks the row.
        java.lang.String viewModelGetStill = null;
        int viewModelTextColor = 0;
        android.graphics.drawable.Drawable gradient = null;
        com.gardenor.optimusprime.ui.home.MovieItemVM viewModel = mViewModel;
        java.lang.String viewModelDuration = null;
        boolean viewModelDisplayPremiumIndicator = false;
        java.lang.String viewModelPegi = null;
        boolean viewModelDisplayTextIndicator = false;
        java.lang.String viewModelDaysLabel = null;
        int colorsBgBottomBooking = 0;
        java.lang.String viewModelDaysRemaining = null;
        int colorsOnBackground = 0;
        java.lang.String viewModelName = null;

        // Theme colours are read only on the invalidate bit, and both stay 0 if DSTheme returns no
        // colours.
        if ((dirtyFlags & 0x2L) != 0) {
                com.gardenor.optimusprime.ds.DSColors colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();
                if (colors != null) {
                    // read com.gardenor.optimusprime.ds.DSColors.getBgBottomBooking()
                    colorsBgBottomBooking = colors.getBgBottomBooking();
                    // read com.gardenor.optimusprime.ds.DSColors.getOnBackground()
                    colorsOnBackground = colors.getOnBackground();
                }
        }
        // Mask 0x3 covers the view-model bit and the invalidate bit, so either a new view model or
        // a full invalidate reloads every view-model value.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.getTextColor();
                    // read viewModel.displayTextIndicator()
                    viewModelDisplayTextIndicator = viewModel.displayTextIndicator();
                    // read viewModel.gradient
                    gradient = viewModel.getGradient();
                    // read viewModel.duration()
                    viewModelDuration = viewModel.duration();
                    // read viewModel.still
                    viewModelGetStill = viewModel.getStill();
                    // read viewModel.displayPremiumIndicator()
                    viewModelDisplayPremiumIndicator = viewModel.displayPremiumIndicator();
                    // read viewModel.pegi
                    viewModelPegi = viewModel.getPegi();
                    // read viewModel.daysLabel
                    viewModelDaysLabel = viewModel.getDaysLabel();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.daysRemaining()
                    viewModelDaysRemaining = viewModel.daysRemaining();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.loadImageUrl(this.bg, viewModelGetStill);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.bgOverlay, gradient);
            com.gardenor.optimusprime.ui.common.custom.CertificationViewKt.setPegi(this.cert, viewModelPegi);
            // The same displayTextIndicator flag drives daysIndicator, daysLabel and
            // textIndicator, so those three show or hide together.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.daysIndicator, viewModelDisplayTextIndicator);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daysIndicator, viewModelDaysRemaining);
            this.daysIndicator.setTextColor(viewModelTextColor);
            this.daysLabel.setText(viewModelDaysLabel);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.daysLabel, viewModelDisplayTextIndicator);
            this.daysLabel.setTextColor(viewModelTextColor);
            this.duration.setText(viewModelDuration);
            this.duration.setTextColor(viewModelTextColor);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.icPremium, viewModelDisplayPremiumIndicator);
            this.name.setText(viewModelName);
            this.name.setTextColor(viewModelTextColor);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.textIndicator, viewModelDisplayTextIndicator);
        }
        // The background, listeners and icon tint are tied to the invalidate bit only, so a new
        // view model does not reattach the listeners. The listeners read mViewModel at click time
        // instead.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bg, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsBgBottomBooking));
            this.icPremium.setOnClickListener(mCallback16);
            this.mboundView0.setOnClickListener(mCallback15);
            // setImageTintList exists only from API 21, so on older devices the premium icon is
            // not tinted.
            if (getBuildSdkInt() >= 21) {
                this.icPremium.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorsOnBackground));
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener received in the constructor: 1 for a tap anywhere on
        // the row (mboundView0), and 2 for the premium icon.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gardenor.optimusprime.ui.home.MovieItemVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSelected();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gardenor.optimusprime.ui.home.MovieItemVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickIce();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
