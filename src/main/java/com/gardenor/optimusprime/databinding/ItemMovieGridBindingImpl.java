/*
 * Binds one movie grid cell to a MovieItemVM by copying the view model's texts, text colour,
 * poster and indicator flags onto the cell's views. Bit 0x1 marks a new or wholly changed view
 * model and bit 0x2 a full refresh. setViewModel, onChangeViewModel and invalidateAll set these
 * bits under the object's lock, and executeBindings takes and clears them before updating only the
 * affected views. Taps on the card and on the premium icon go through two numbered callbacks to
 * _internalCallbackOnClick, which forwards them to whatever view model is set at tap time.
 */
package com.gardenor.optimusprime.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.R;

public class ItemMovieGridBindingImpl extends ItemMovieGridBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no bound expression; the barrier is placed at slot 9 of the
        // bindings array so the superclass constructor can receive it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier_movie_grid, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Set on the root card with source id 1, so a card tap ends in onSelected.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Set on icPremium with source id 2, so an icon tap ends in onClickIce.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback48;

    // long field to indicate which bindings are dirty
    private long mDirtyFlags = -1L;

    public ItemMovieGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the root's view tree and fills an array of 10 slots, indexes 0 to 9,
        // which the private constructor then casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemMovieGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the number of observer slots, matching the single case, slot 0 for the view
        // model, in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[6]
            );
        // Clearing each bound view's tag drops the marker mapBindings used to locate it.
        this.bgIndicator.setTag(null);
        this.daysIndicator.setTag(null);
        this.daysLabel.setTag(null);
        this.icPremium.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.placeholder.setTag(null);
        this.poster.setTag(null);
        this.textIndicator.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        mCallback48 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 2);
        // Starting with a full refresh makes the first executeBindings set the listeners and the
        // theme background as well as the view-model data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because bit 0x2 falls inside both masks
                // executeBindings tests (0x3 and 0x2), so it already covers every view-model read.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is waiting for executeBindings; the field's initial -1 is
            // replaced by 0x2 in the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is accepted, the same id setViewModel announces; any other id returns
        // false so the caller knows nothing was applied.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.home.MovieItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.home.MovieItemVM ViewModel) {
        // Points observer slot 0 at the new view model so that its notifications reach
        // onFieldChange case 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 reloads only view-model data; the listeners and the placeholder background
            // are left as they are.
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
        // Only a whole-object notification marks the view model dirty; a notification for a single
        // property returns false and causes no rebind.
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
        // The flags are read and cleared together under the lock, so a change that arrives while
        // the views are being written sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.gardenor.optimusprime.ui.home.MovieItemVM viewModel = mViewModel;
        java.lang.String javaDataBindingAdaptersStringViewModelDaysLabelViewModelGetDaysLabel = null;
        boolean viewModelDisplayTextIndicatorViewModelDisplayPremiumIndicator = false;
        int viewModelTextColor = 0;
        java.lang.String viewModelName = null;
        java.lang.String viewModelDaysRemaining = null;
        boolean viewModelDisplayTextIndicator = false;
        java.lang.String javaDataBindingAdaptersStringViewModelPoster = null;
        com.gardenor.optimusprime.ds.DSColors dsthemeColorsGetColors = null;
        int dsthemeColorsGetColorsGetBgEmptyMessageView = 0;
        android.graphics.drawable.Drawable baseBindingUtilConvertColorToDrawableDsthemeColorsGetColorsGetBgEmptyMessageView = null;

        // Example: after setViewModel the flags are 0x1; 0x1 & 0x3 is nonzero, so the view model
        // is read here, while 0x1 & 0x2 is zero, so the theme block below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model the defaults stand: every indicator is hidden, the texts and
                // poster are null and the text colour is 0.
                if (viewModel != null) {
                    // read viewModel.textColor
                    viewModelTextColor = viewModel.getTextColor();
                    // read viewModel.displayTextIndicator()
                    viewModelDisplayTextIndicator = viewModel.displayTextIndicator();
                    // read viewModel.displayPremiumIndicator()
                    viewModelDisplayTextIndicatorViewModelDisplayPremiumIndicator = viewModel.displayPremiumIndicator();
                    // read viewModel.poster
                    javaDataBindingAdaptersStringViewModelPoster = viewModel.getPoster();
                    // read viewModel.daysLabel
                    javaDataBindingAdaptersStringViewModelDaysLabelViewModelGetDaysLabel = viewModel.getDaysLabel();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.daysRemaining()
                    viewModelDaysRemaining = viewModel.daysRemaining();
                }
        }
        // The theme colour is read only on a full refresh, so a later change in theme colours
        // shows up only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {



                // read com.gardenor.optimusprime.ds.DSTheme.INSTANCE
                dsthemeColorsGetColors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();
            // If the theme returns no colours, the colour stays 0 and the converter receives 0.
            if (dsthemeColorsGetColors != null) {
                // read com.gardenor.optimusprime.ds.DSTheme.INSTANCE.colors.bgEmptyMessageView
                dsthemeColorsGetColorsGetBgEmptyMessageView = dsthemeColorsGetColors.getBgEmptyMessageView();
            }


                // read Converters.convertColorToDrawable(com.gardenor.optimusprime.ds.DSTheme.INSTANCE.colors.bgEmptyMessageView)
                baseBindingUtilConvertColorToDrawableDsthemeColorsGetColorsGetBgEmptyMessageView = androidx.databinding.adapters.Converters.convertColorToDrawable(dsthemeColorsGetColorsGetBgEmptyMessageView);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // bgIndicator, daysIndicator, daysLabel and textIndicator all share one visibility
            // value, the result of displayTextIndicator().
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.bgIndicator, viewModelDisplayTextIndicator);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.daysIndicator, viewModelDisplayTextIndicator);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.daysIndicator, viewModelDaysRemaining);
            this.daysIndicator.setTextColor(viewModelTextColor);
            this.daysLabel.setText(javaDataBindingAdaptersStringViewModelDaysLabelViewModelGetDaysLabel);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.daysLabel, viewModelDisplayTextIndicator);
            this.daysLabel.setTextColor(viewModelTextColor);
            // The icon's visibility comes from displayPremiumIndicator().
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.icPremium, viewModelDisplayTextIndicatorViewModelDisplayPremiumIndicator);
            this.mboundView2.setText(viewModelName);
            // The poster string goes to loadImageUrl as it is, and it is null when there is no
            // view model.
            com.gardenor.optimusprime.utils.BindingAdaptersKt.loadImageUrl(this.poster, javaDataBindingAdaptersStringViewModelPoster);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.textIndicator, viewModelDisplayTextIndicator);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listeners are attached once per full refresh; they read mViewModel at tap time,
            // so swapping the view model needs no re-attach.
            this.icPremium.setOnClickListener(mCallback48);
            this.mboundView0.setOnClickListener(mCallback47);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.placeholder, baseBindingUtilConvertColorToDrawableDsthemeColorsGetColorsGetBgEmptyMessageView);
        }
    }

    /**
     * Both listeners call this with their source id. mViewModel is read once into a local, a null
     * view model drops the tap, and an unknown id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mViewModel
        com.gardenor.optimusprime.ui.home.MovieItemVM mViewModel = this.mViewModel;
        // mViewModel != null
        boolean mViewModelJavaLangObjectNull = false;



        mViewModelJavaLangObjectNull = (mViewModel) != (null);
        if (mViewModelJavaLangObjectNull) {

            switch(sourceId) {
                case 1: {
                    mViewModel.onSelected();
                    break;
                }
                case 2: {
                    mViewModel.onClickIce();
                    break;
                }
            }
        }
    }
}
