/*
 * Binds a showtime section by watching the section view model and pushing the movie's name,
 * duration, poster URL, pegi value and pegi color to the views on each rebind. It also chooses
 * between the pegi image and the pegi text. Theme colors and the two click listeners depend only
 * on the 0x2 full-refresh bit, so they are set on the first pass and after invalidateAll, not on
 * view model changes. Dirty bits live in mDirtyFlags under the object lock, 0x1 for the view model
 * and 0x2 for a full refresh, and executeBindings consumes them. Clicks on the poster or the info
 * block arrive in _internalCallbackOnClick with ids 1 and 2 and are forwarded to the current view
 * model.
 */
package com.gardenor.optimusprime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;

public class ItemTheaterShowtimeSectionBindingImpl extends ItemTheaterShowtimeSectionBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.placeholder_poster, 8);
        // placeholder_poster and guideline carry no expressions and are found by id in slots 8 and
        // 9; slots 0 to 7 hold the views the layout marks for binding.
        sViewsWithIds.put(R.id.guideline, 9);
    }
    // views
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;

    public ItemTheaterShowtimeSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the total slot count, from the root in slot 0 up to the guideline in slot 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemTheaterShowtimeSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.gardenor.optimusprime.ui.common.custom.PegiImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            );
        this.constraintLayoutInfoMovie.setTag(null);
        this.constrarinLayoutMovieInfo.setTag(null);
        // Slot 1 is a plain view that only gets the theme background, so it has no field in the
        // base class.
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.movieDuration.setTag(null);
        this.movieName.setTag(null);
        this.moviePoster.setTag(null);
        this.pegi.setTag(null);
        this.pegiText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        // This runs after the listeners exist, because the first pass attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes both masks in executeBindings, so this rebinds theme colors,
                // listeners and view model values in one pass.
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
        // 4: id of the viewModel variable
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.common.TheaterShowtimeSectionVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.TheaterShowtimeSectionVM ViewModel) {
        // Moves the property observer to the new view model before storing it, so changes on the
        // old one no longer mark this binding dirty.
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
                // The view model is the only observed object, registered in slot 0.
                return onChangeViewModel((com.gardenor.optimusprime.ui.common.TheaterShowtimeSectionVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.common.TheaterShowtimeSectionVM ViewModel, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Only an all-properties change marks the binding dirty; a single named property
            // returns false and leaves the views as they are.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock lets a change made during binding set
            // new bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.optimusprime.ui.common.TheaterShowtimeSectionVM viewModel = mViewModel;
        java.lang.String viewModelMoviePegi = null;
        java.lang.String viewModelMovieName = null;
        boolean viewModelDisplayPegiAsText = false;
        com.gardenor.optimusprime.ds.DSColors dsThemeColors = null;
        int viewModelColorPegi = 0;
        int androidxDatabindingViewDataBindingSafeUnboxBgVar5 = 0;
        java.lang.String viewModelMovieDuration = null;
        int androidxDatabindingViewDataBindingSafeUnboxOnBackground = 0;
        java.lang.String viewModelMoviePoster = null;

        // Example: a view model change leaves 0x1, so 0x1 & 0x3 reads the view model, while 0x1 &
        // 0x2 is 0 and the theme colors and listeners are skipped. With no view model, the strings
        // stay null, the pegi color stays 0 and displayPegiAsText stays false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.moviePegi
                    viewModelMoviePegi = viewModel.getMoviePegi();
                    // read viewModel.movieName
                    viewModelMovieName = viewModel.getMovieName();
                    // read viewModel.displayPegiAsText
                    viewModelDisplayPegiAsText = viewModel.getDisplayPegiAsText();
                    // read viewModel.colorPegi
                    viewModelColorPegi = viewModel.getColorPegi();
                    // read viewModel.movieDuration
                    viewModelMovieDuration = viewModel.getMovieDuration();
                    // read viewModel.moviePoster
                    viewModelMoviePoster = viewModel.getMoviePoster();
                }
        }

        if ((dirtyFlags & 0x2L) != 0) {

            // read DSTheme.INSTANCE.colors
            dsThemeColors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();


            // Without theme colors, both values stay 0, the fully transparent ARGB color, for the
            // background and for the movie text.
            if (dsThemeColors != null) {
                // read DSTheme.INSTANCE.colors.backgroundVar5
                androidxDatabindingViewDataBindingSafeUnboxBgVar5 = dsThemeColors.getBackgroundVar5();
                // read DSTheme.INSTANCE.colors.onBackground
                androidxDatabindingViewDataBindingSafeUnboxOnBackground = dsThemeColors.getOnBackground();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The listeners read mViewModel only when clicked, so attaching them once here still
            // reaches a view model set later.
            this.constrarinLayoutMovieInfo.setOnClickListener(mCallback6);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxBgVar5));
            this.movieDuration.setTextColor(androidxDatabindingViewDataBindingSafeUnboxOnBackground);
            this.movieName.setTextColor(androidxDatabindingViewDataBindingSafeUnboxOnBackground);
            this.moviePoster.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.movieDuration.setText(viewModelMovieDuration);
            this.movieName.setText(viewModelMovieName);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.loadImageUrl(this.moviePoster, viewModelMoviePoster);
            // the pegi image is shown only when the pegi is not displayed as text
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.pegi, !viewModelDisplayPegiAsText);
            com.gardenor.optimusprime.ui.common.custom.CertificationViewKt.setPegi(this.pegi, viewModelMoviePegi);
            com.gardenor.optimusprime.ui.common.custom.CertificationViewKt.setColorInt(this.pegi, viewModelColorPegi);
            // The text gets the same pegi value and color as the image, but with the opposite
            // visibility flag.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.pegiText, viewModelDisplayPegiAsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pegiText, viewModelMoviePegi);
            this.pegiText.setTextColor(viewModelColorPegi);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // 1: movie poster, 2: movie info block
        if (sourceId != 1 && sourceId != 2) {
            return;
        }
        // localize variables for thread safety
        // viewModel
        com.gardenor.optimusprime.ui.common.TheaterShowtimeSectionVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click while no view model is set does nothing; with one set, a click on the poster or
        // on the info block ends in onClickMovieTitle.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickMovieTitle();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
