/*
 * Binds a movie-details screen's views to one view model and re-applies only the parts that
 * changed. Each LiveData on the view model owns one observer slot and one bit in mDirtyFlags.
 * onFieldChange sets that bit, requestRebind schedules executeBindings, and executeBindings takes
 * a snapshot of the bits, reads only the affected values and pushes them into views through
 * binding adapters. A bit for the view model itself and a bit for the theme colors each force
 * every read, and only the theme pass applies colors and attaches the trailer and premium click
 * listeners. Click and tab events come back through the _internalCallback methods, which forward
 * them to whichever view model is bound at that moment.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements three listener interfaces so one small callback object per source id can route a view
 * event back here. The click id picks the view-model action in _internalCallbackOnClick, while
 * both tab callbacks ignore the id they receive.
 */
public class FragmentMovieBindingImpl extends FragmentMovieBinding implements com.gardenor.optimusprime.generated.callback.OnTabSelectedListener.Listener, com.gardenor.optimusprime.generated.callback.OnClickListener.Listener, com.gardenor.optimusprime.generated.callback.OnTabReselectedListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to build for this screen.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds the views that are located by resource id, each mapped to the bindings-array slot the
     * constructor reads it from.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 32 is the last of the 33 slots passed to mapBindings. The barrier gets no
        // setTag(null) call and no step in executeBindings; it is only handed to the superclass.
        sViewsWithIds.put(com.gardenor.optimusprime.R.id.barrier_warning, 32);
    }
    // listeners
    @Nullable
    private final com.gardenor.optimusprime.utils.ui.OnTabReselectedListener androidGoogleMaterialTabLayoutProjectEnableBindAdapterOnTabReselectedAttrChanged;
    /**
     * The two tab listeners are passed to bindSelectedTab each time the selected tab is rebound.
     * The selected one carries source id 5 and the reselected one id 4, and both end in
     * viewModel.onTabSelected.
     */
    @Nullable
    private final com.gardenor.optimusprime.utils.ui.OnTabSelectedListener androidGoogleMaterialTabLayoutProjectEnableBindAdapterOnTabSelectedAttrChanged;
    /**
     * Source id 1. It is attached to the share icon in the bit-19/20 apply block, with
     * clickability tied to canShare, and it calls viewModel.shareMovie.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Source id 2. It is attached to premiumIcon only during the theme-color pass and calls
     * viewModel.clickIceIcon.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Source id 3. It is attached to btnTrailer only during the theme-color pass and calls
     * viewModel.showTrailer.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Bit n is set when observer slot n reports a change, so bits 0 to 19 match the onFieldChange
     * cases one for one, and bit 20 stands for the theme colors. The -1L start value is replaced
     * by invalidateAll in the constructor before any pass reads it. Every read and write is inside
     * synchronized(this), so marking a bit can never interleave with the snapshot-and-clear in
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.castVisibility
        flag 1 (0x2L): viewModel.duration
        flag 2 (0x4L): viewModel.still
        flag 3 (0x8L): viewModel.longSynopsis
        flag 4 (0x10L): viewModel.pressNote
        flag 5 (0x20L): viewModel.premium
        flag 6 (0x40L): viewModel.directorVisibility
        flag 7 (0x80L): viewModel.releasedDate
        flag 8 (0x100L): viewModel.trailerVisibility
        flag 9 (0x200L): viewModel.showtimesVisibility
        flag 10 (0x400L): viewModel.displayPegiAsText
        flag 11 (0x800L): viewModel.warningVisibility
        flag 12 (0x1000L): viewModel.poster
        flag 13 (0x2000L): viewModel.fanNote
        flag 14 (0x4000L): viewModel.tabSelected
        flag 15 (0x8000L): viewModel.galleryVisibility
        flag 16 (0x10000L): viewModel.pegi
        flag 17 (0x20000L): viewModel.detailsVisibility
        flag 18 (0x40000L): viewModel.warning
        flag 19 (0x80000L): viewModel
        flag 20 (0x100000L): theme colors
        flag 21 (0x200000L): viewModel.canShare
        flag 22 (0x400000L): viewModel.canShare
    flag mapping end*/

    public FragmentMovieBindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // Finds the 33 views of the inflated layout, slots 0 to 32, once. It then passes the array
        // to the private constructor, which casts each slot to the type the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentMovieBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, java.lang.Object[] bindings) {
        // 20 is the number of observable slots this binding uses, slots 0 to 19, matching the
        // cases of onFieldChange. The view arguments must stay in the superclass's parameter
        // order. Each cast must match the view type at that slot in the layout, or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 20
            , (androidx.constraintlayout.widget.Barrier) bindings[32]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (com.gardenor.optimusprime.ui.common.custom.PegiImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.gardenor.optimusprime.ui.common.custom.StarRatingView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[17]
            , (com.gardenor.optimusprime.ui.common.custom.StarRatingView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (com.google.android.material.tabs.TabLayout) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[18]
            );
        // Resets the tag of every view found through the bindings array, so later tag lookups on
        // these views see null.
        this.bg.setTag(null);
        this.bgBlur.setTag(null);
        this.bgOverlay.setTag(null);
        this.bgStars.setTag(null);
        this.btnTrailer.setTag(null);
        this.castList.setTag(null);
        this.castTitle.setTag(null);
        this.cert.setTag(null);
        this.certText.setTag(null);
        this.criticRating.setTag(null);
        this.criticRatingTitle.setTag(null);
        this.detailsScrollview.setTag(null);
        this.directorList.setTag(null);
        this.directorTitle.setTag(null);
        this.duration.setTag(null);
        this.fanRating.setTag(null);
        this.fanRatingTitle.setTag(null);
        this.galleryList.setTag(null);
        this.galleryTitle.setTag(null);
        this.icShare.setTag(null);
        this.icWarning.setTag(null);
        this.longSynosis.setTag(null);
        this.longSynosisTitle.setTag(null);
        this.motionLayout.setTag(null);
        this.placeholderPoster.setTag(null);
        this.poster.setTag(null);
        this.premiumIcon.setTag(null);
        this.releaseDateMovie.setTag(null);
        this.showtimesRecycler.setTag(null);
        this.tabLayout.setTag(null);
        this.warning.setTag(null);
        this.warningContainer.setTag(null);
        // Ties this binding to the root view so the binding can later be found from that root.
        setRootTag(root);
        // listeners
        androidGoogleMaterialTabLayoutProjectEnableBindAdapterOnTabSelectedAttrChanged = new com.gardenor.optimusprime.generated.callback.OnTabSelectedListener(this, 5);
        // Each listener keeps a reference to this binding and a fixed source id. That id is what
        // the _internalCallback methods receive when a view fires the listener.
        mCallback3 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 3);
        androidGoogleMaterialTabLayoutProjectEnableBindAdapterOnTabReselectedAttrChanged = new com.gardenor.optimusprime.generated.callback.OnTabReselectedListener(this, 4);
        mCallback1 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 2);
        // invalidateAll must come after the listeners are built, because the first binding pass
        // hands mCallback2, mCallback3 and both tab listeners to views. If it ran earlier, those
        // final fields would still be null at that moment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 20 is set, yet every read and apply mask in executeBindings includes
                // bit 20. So one invalidateAll re-reads every view-model value and re-applies the
                // theme colors. Assigning instead of ORing drops bits already pending, which loses
                // nothing because bit 20 covers them all.
                mDirtyFlags = 0x100000L;
        }
        // Schedules a binding pass rather than binding immediately, so the views change when
        // executeBindings next runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit, theme or view-model, is still waiting for the next
            // executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 4 is the id of the viewModel variable. Any other id returns false, so the caller knows
        // this binding has no such variable. A non-null value that is not a MovieFragmentVM fails
        // the cast with a ClassCastException.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.movie.MovieFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.movie.MovieFragmentVM ViewModel) {
        // Slot 19 observes the view model object itself, so a change it reports reaches
        // onChangeViewModel and sets bit 19. Passing null drops that observation.
        updateRegistration(19, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 19 is part of every read mask, so the next pass re-reads each LiveData from the
            // new view model and moves every observer slot onto it. The theme block is gated on
            // bit 20 alone, so it is not rerun by a view-model change.
            mDirtyFlags |= 0x80000L;
        }
        // Tells observers of this binding that variable 4 changed before the rebind is requested.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration or
        // updateRegistration. Each case casts to that slot's type and returns whether the change
        // marked this binding dirty. An unknown slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCastVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDuration((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelStill((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelLongSynopsis((androidx.lifecycle.LiveData<android.text.Spanned>) object, fieldId);
            case 4 :
                return onChangeViewModelPressNote((androidx.lifecycle.LiveData<java.lang.Double>) object, fieldId);
            case 5 :
                return onChangeViewModelPremium((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelDirectorVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelReleasedDate((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelTrailerVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelShowtimesVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return onChangeViewModelDisplayPegiAsText((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeViewModelWarningVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelPoster((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeViewModelFanNote((androidx.lifecycle.LiveData<java.lang.Double>) object, fieldId);
            case 14 :
                return onChangeViewModelTabSelected((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 15 :
                return onChangeViewModelGalleryVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 16 :
                return onChangeViewModelPegi((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeViewModelDetailsVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 18 :
                return onChangeViewModelWarning((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 19 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.movie.MovieFragmentVM) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler follows one rule. A fieldId of 0 means the observed value itself
     * changed, so the slot's bit is ORed in and true is returned; any other fieldId leaves the
     * flags alone and returns false.
     */
    private boolean onChangeViewModelCastVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCastVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDuration(androidx.lifecycle.LiveData<java.lang.String> ViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStill(androidx.lifecycle.LiveData<java.lang.String> ViewModelStill, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLongSynopsis(androidx.lifecycle.LiveData<android.text.Spanned> ViewModelLongSynopsis, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 matches only the 0x180010 masks, so a press-note change re-reads that one LiveData and
     * redraws only the critic star view.
     */
    private boolean onChangeViewModelPressNote(androidx.lifecycle.LiveData<java.lang.Double> ViewModelPressNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPremium(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPremium, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDirectorVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDirectorVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReleasedDate(androidx.lifecycle.LiveData<java.lang.String> ViewModelReleasedDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 leads to a single setVisibility call on btnTrailer in the next pass.
     */
    private boolean onChangeViewModelTrailerVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelTrailerVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowtimesVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelShowtimesVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayPegiAsText(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelDisplayPegiAsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWarningVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelWarningVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoster(androidx.lifecycle.LiveData<java.lang.String> ViewModelPoster, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFanNote(androidx.lifecycle.LiveData<java.lang.Double> ViewModelFanNote, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 makes the next pass call bindSelectedTab again with the current value and both tab
     * listeners.
     */
    private boolean onChangeViewModelTabSelected(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTabSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGalleryVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelGalleryVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPegi(androidx.lifecycle.LiveData<java.lang.String> ViewModelPegi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDetailsVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDetailsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 re-reads the warning text only. Whether the warning views are visible is driven
     * separately by bit 11.
     */
    private boolean onChangeViewModelWarning(androidx.lifecycle.LiveData<java.lang.String> ViewModelWarning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * This bit comes from the view model's own notifications rather than from a LiveData. Like
     * setViewModel, it makes the next pass re-read every slot but does not reapply the theme
     * colors.
     */
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.movie.MovieFragmentVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads the pending bits and clears them in one locked step. A change arriving during
            // this pass therefore sets a fresh bit and is bound in the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the field once so the whole pass uses the same view model even if setViewModel
        // runs meanwhile.
        com.gardenor.optimusprime.ui.movie.MovieFragmentVM viewModel = mViewModel;
        com.gardenor.optimusprime.ds.DSColors colors = null;
        // These zero defaults survive when bit 20 is clear. They are applied only inside the
        // bit-20 block, so they never reach a view in other passes.
        int colorsOnHeader = 0;
        int colorsBackground = 0;
        int colorsOnBackground = 0;
        int colorsOnPrimary = 0;
        int colorsBgBottomBooking = 0;
        int colorsPrimary = 0;

        if ((dirtyFlags & 0x100000L) != 0) {
            // read com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors()
            colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();
            // When getColors returns null, every color stays 0, which as an ARGB int is fully
            // transparent. Backgrounds then draw nothing and the themed text becomes invisible;
            // the pass itself does not fail.
            if (colors != null) {
                // read colors.onHeader: the share icon sits on the dark header (highlight is dark in the dark palette)
                colorsOnHeader = colors.getOnHeader();
                colorsBackground = colors.getBackground();
                colorsOnBackground = colors.getOnBackground();
                colorsOnPrimary = colors.getOnPrimary();
                colorsBgBottomBooking = colors.getBgBottomBooking();
                colorsPrimary = colors.getPrimary();
            }
        }

        // Every local starts as null, false, 0 or 0.0. Views receive the same values when the view
        // model is null or a LiveData holds no value, because safeUnbox maps null to these
        // defaults.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCastVisibility = null;
        java.lang.Boolean viewModelCastVisibilityGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelCastVisibilityGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDuration = null;
        java.lang.String viewModelDurationValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStill = null;
        java.lang.String viewModelStillValue = null;
        androidx.lifecycle.LiveData<android.text.Spanned> viewModelLongSynopsis = null;
        android.text.Spanned viewModelLongSynopsisValue = null;
        androidx.lifecycle.LiveData<java.lang.Double> viewModelPressNote = null;
        java.lang.Double viewModelPressNoteValue = null;
        double androidxDatabindingViewDataBindingSafeUnboxViewModelPressNote = 0.0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPremium = null;
        java.lang.Boolean viewModelPremiumGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPremium = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDirectorVisibility = null;
        java.lang.Boolean viewModelDirectorVisibilityGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDirectorVisibilityGetValue = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelReleasedDate = null;
        java.lang.String viewModelReleasedDateValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelTrailerVisibility = null;
        java.lang.Integer viewModelTrailerVisibilityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelTrailerVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelShowtimesVisibility = null;
        java.lang.Integer viewModelShowtimesVisibilityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelShowtimesVisibility = 0;
        java.lang.Boolean viewModelCanShareGetValue = null;
        java.lang.Boolean viewModelRatingVisibility = null;
        int viewModelTextColor = 0;
        android.graphics.drawable.Drawable viewModelGradient = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShare = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelRatingVisibility = false;
        android.graphics.drawable.Drawable viewModelShareIcon = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelDisplayPegiAsText = null;
        java.lang.Boolean viewModelDisplayPegiAsTextGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayPegiAsText = false;
        boolean viewModelDisplayPegiAsTextGetValueNot = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelWarningVisibility = null;
        java.lang.Boolean viewModelWarningVisibilityGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelWarningVisibility = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPoster = null;
        java.lang.String viewModelPosterValue = null;
        androidx.lifecycle.LiveData<java.lang.Double> viewModelFanNote = null;
        java.lang.Double viewModelFanNoteValue = null;
        double androidxDatabindingViewDataBindingSafeUnboxViewModelFanNote = 0.0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTabSelected = null;
        java.lang.Integer viewModelTabSelectedGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelGalleryVisibility = null;
        java.lang.Boolean viewModelGalleryVisibilityGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelGalleryVisibility = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPegi = null;
        java.lang.String viewModelPegiValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDetailsVisibility = null;
        java.lang.Integer viewModelDetailsVisibilityGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelDetailsVisibility = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelWarning = null;
        java.lang.String viewModelWarningGetValue = null;

        // 0x1fffff covers bits 0 to 20, so this outer block runs whenever anything at all is
        // pending. Inside it, each LiveData is read only when its own bit, bit 19 or bit 20 is
        // set.
        if ((dirtyFlags & 0x1fffffL) != 0) {


                // Example: a cast-visibility change alone gives dirtyFlags 0x1. 0x1 & 0x180001 is
                // non-zero, so this block runs, while 0x1 & 0x180002 is zero and duration is not
                // re-read. Setting the view model gives 0x80000, which matches this mask and every
                // other read mask.
                if ((dirtyFlags & 0x180001L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.castVisibility
                            viewModelCastVisibility = viewModel.getCastVisibility();
                        }
                        // Re-registering on each read moves slot 0 onto whatever LiveData the view
                        // model returns now. A null LiveData, as when no view model is bound,
                        // removes the slot's observer.
                        updateLiveDataRegistration(0, viewModelCastVisibility);


                        if (viewModelCastVisibility != null) {
                            // read viewModel.castVisibility.getValue()
                            viewModelCastVisibilityGetValue = viewModelCastVisibility.getValue();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.castVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelCastVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCastVisibilityGetValue);
                }
                // Duration text is re-read here. Its color comes from viewModel.textColor in the
                // 0x180000 block, so text and color refresh under different bits.
                if ((dirtyFlags & 0x180002L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.duration
                            viewModelDuration = viewModel.getDuration();
                        }
                        updateLiveDataRegistration(1, viewModelDuration);


                        if (viewModelDuration != null) {
                            // read viewModel.duration.getValue()
                            viewModelDurationValue = viewModelDuration.getValue();
                        }
                }
                if ((dirtyFlags & 0x180004L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.still
                            viewModelStill = viewModel.getStill();
                        }
                        updateLiveDataRegistration(2, viewModelStill);


                        if (viewModelStill != null) {
                            // read viewModel.still.getValue()
                            viewModelStillValue = viewModelStill.getValue();
                        }
                }
                if ((dirtyFlags & 0x180008L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.longSynopsis
                            viewModelLongSynopsis = viewModel.getLongSynopsis();
                        }
                        updateLiveDataRegistration(3, viewModelLongSynopsis);


                        if (viewModelLongSynopsis != null) {
                            // read viewModel.longSynopsis.getValue()
                            viewModelLongSynopsisValue = viewModelLongSynopsis.getValue();
                        }
                }
                // pressNote feeds only the critic star view. A null value unboxes to 0.0 and is
                // drawn as that score.
                if ((dirtyFlags & 0x180010L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.pressNote
                            viewModelPressNote = viewModel.getPressNote();
                        }
                        updateLiveDataRegistration(4, viewModelPressNote);


                        if (viewModelPressNote != null) {
                            // read viewModel.pressNote.getValue()
                            viewModelPressNoteValue = viewModelPressNote.getValue();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.pressNote.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPressNote = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPressNoteValue);
                }
                if ((dirtyFlags & 0x180020L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.premium
                            viewModelPremium = viewModel.getPremium();
                        }
                        updateLiveDataRegistration(5, viewModelPremium);


                        if (viewModelPremium != null) {
                            // read viewModel.premium.getValue()
                            viewModelPremiumGetValue = viewModelPremium.getValue();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.premium.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPremium = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPremiumGetValue);
                }
                // A null directorVisibility value unboxes to false, so the director list and its
                // title are both handed false.
                if ((dirtyFlags & 0x180040L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.directorVisibility
                            viewModelDirectorVisibility = viewModel.getDirectorVisibility();
                        }
                        updateLiveDataRegistration(6, viewModelDirectorVisibility);


                        if (viewModelDirectorVisibility != null) {
                            // read viewModel.directorVisibility.getValue()
                            viewModelDirectorVisibilityGetValue = viewModelDirectorVisibility.getValue();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.directorVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDirectorVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDirectorVisibilityGetValue);
                }
                if ((dirtyFlags & 0x180080L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.releasedDate
                            viewModelReleasedDate = viewModel.getReleasedDate();
                        }
                        updateLiveDataRegistration(7, viewModelReleasedDate);


                        if (viewModelReleasedDate != null) {
                            // read viewModel.releasedDate.getValue()
                            viewModelReleasedDateValue = viewModelReleasedDate.getValue();
                        }
                }
                // trailerVisibility holds a View visibility constant rather than a Boolean, so it
                // goes straight to setVisibility. A null value unboxes to 0, which is
                // View.VISIBLE, so a missing value shows the button.
                if ((dirtyFlags & 0x180100L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.trailerVisibility
                            viewModelTrailerVisibility = viewModel.getTrailerVisibility();
                        }
                        updateLiveDataRegistration(8, viewModelTrailerVisibility);


                        if (viewModelTrailerVisibility != null) {
                            // read viewModel.trailerVisibility.getValue()
                            viewModelTrailerVisibilityGetValue = viewModelTrailerVisibility.getValue();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.trailerVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTrailerVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTrailerVisibilityGetValue);
                }
                if ((dirtyFlags & 0x180200L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showtimesVisibility
                            viewModelShowtimesVisibility = viewModel.getShowtimesVisibility();
                        }
                        updateLiveDataRegistration(9, viewModelShowtimesVisibility);


                        if (viewModelShowtimesVisibility != null) {
                            // read viewModel.showtimesVisibility.getValue()
                            viewModelShowtimesVisibilityGetValue = viewModelShowtimesVisibility.getValue();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showtimesVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowtimesVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowtimesVisibilityGetValue);
                }
                // This mask has only bits 19 and 20. canShare, ratingVisibility, textColor and
                // gradient are plain getters with no observer slot, so a change to them shows only
                // after a new view model is set, the view model signals a change, or invalidateAll
                // runs.
                if ((dirtyFlags & 0x180000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.canShare
                            viewModelCanShareGetValue = viewModel.getCanShare();
                            // read viewModel.ratingVisibility
                            viewModelRatingVisibility = viewModel.getRatingVisibility();
                            // read viewModel.textColor
                            viewModelTextColor = viewModel.getTextColor();
                            // read viewModel.gradient
                            viewModelGradient = viewModel.getGradient();
                        }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canShare)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShare = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanShareGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.ratingVisibility)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelRatingVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRatingVisibility);
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShare) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }

                    // With canShare true, the share drawable is loaded through AppCompatResources
                    // using the icon's own context. With false or null, the icon gets a null
                    // drawable, and the same flag makes it non-clickable in the apply step.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShare) {
                        viewModelShareIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(icShare.getContext(), com.gardenor.optimusprime.R.drawable.ic_share);
                    }
                    else {
                        viewModelShareIcon = null;
                    }
                }
                // displayPegiAsText chooses between two renderings. The negated value goes to the
                // image view and the plain value to the text view, so the image view is asked to
                // show exactly when the text view is not; null counts as false.
                if ((dirtyFlags & 0x180400L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.displayPegiAsText
                            viewModelDisplayPegiAsText = viewModel.getDisplayPegiAsText();
                        }
                        updateLiveDataRegistration(10, viewModelDisplayPegiAsText);


                        if (viewModelDisplayPegiAsText != null) {
                            // read viewModel.displayPegiAsText.getValue()
                            viewModelDisplayPegiAsTextGetValue = viewModelDisplayPegiAsText.getValue();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.displayPegiAsText.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayPegiAsText = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayPegiAsTextGetValue);
                    // read !(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.displayPegiAsText.getValue()))
                    viewModelDisplayPegiAsTextGetValueNot = !(androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayPegiAsText);
                }
                // One Boolean drives three views: the warning icon, its text and their container.
                // A null value unboxes to false for all three.
                if ((dirtyFlags & 0x180800L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.warningVisibility
                            viewModelWarningVisibility = viewModel.getWarningVisibility();
                        }
                        updateLiveDataRegistration(11, viewModelWarningVisibility);


                        if (viewModelWarningVisibility != null) {
                            // read viewModel.warningVisibility.getValue()
                            viewModelWarningVisibilityGetValue = viewModelWarningVisibility.getValue();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.warningVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelWarningVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelWarningVisibilityGetValue);
                }
                if ((dirtyFlags & 0x181000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.poster
                            viewModelPoster = viewModel.getPoster();
                        }
                        updateLiveDataRegistration(12, viewModelPoster);


                        if (viewModelPoster != null) {
                            // read viewModel.poster.getValue()
                            viewModelPosterValue = viewModelPoster.getValue();
                        }
                }
                if ((dirtyFlags & 0x182000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.fanNote
                            viewModelFanNote = viewModel.getFanNote();
                        }
                        updateLiveDataRegistration(13, viewModelFanNote);


                        if (viewModelFanNote != null) {
                            // read viewModel.fanNote.getValue()
                            viewModelFanNoteValue = viewModelFanNote.getValue();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.fanNote.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelFanNote = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFanNoteValue);
                }
                // tabSelected is a MutableLiveData. Its raw Integer, possibly null, is passed on
                // without unboxing, so bindSelectedTab decides what a null selection means.
                if ((dirtyFlags & 0x184000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.tabSelected
                            viewModelTabSelected = viewModel.getTabSelected();
                        }
                        updateLiveDataRegistration(14, viewModelTabSelected);


                        if (viewModelTabSelected != null) {
                            // read viewModel.tabSelected.getValue()
                            viewModelTabSelectedGetValue = viewModelTabSelected.getValue();
                        }
                }
                if ((dirtyFlags & 0x188000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.galleryVisibility
                            viewModelGalleryVisibility = viewModel.getGalleryVisibility();
                        }
                        updateLiveDataRegistration(15, viewModelGalleryVisibility);


                        if (viewModelGalleryVisibility != null) {
                            // read viewModel.galleryVisibility.getValue()
                            viewModelGalleryVisibilityGetValue = viewModelGalleryVisibility.getValue();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.galleryVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelGalleryVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelGalleryVisibilityGetValue);
                }
                // The pegi string is not unboxed. It feeds both the image view and the text view
                // in the 0x190000 apply block.
                if ((dirtyFlags & 0x190000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.pegi
                            viewModelPegi = viewModel.getPegi();
                        }
                        updateLiveDataRegistration(16, viewModelPegi);


                        if (viewModelPegi != null) {
                            // read viewModel.pegi.getValue()
                            viewModelPegiValue = viewModelPegi.getValue();
                        }
                }
                // detailsVisibility, like trailerVisibility, is a raw visibility constant. A null
                // value becomes 0 and shows the scroll view.
                if ((dirtyFlags & 0x1a0000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.detailsVisibility
                            viewModelDetailsVisibility = viewModel.getDetailsVisibility();
                        }
                        updateLiveDataRegistration(17, viewModelDetailsVisibility);


                        if (viewModelDetailsVisibility != null) {
                            // read viewModel.detailsVisibility.getValue()
                            viewModelDetailsVisibilityGetValue = viewModelDetailsVisibility.getValue();
                        }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.detailsVisibility.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelDetailsVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDetailsVisibilityGetValue);
                }
                if ((dirtyFlags & 0x1c0000L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.warning
                            viewModelWarning = viewModel.getWarning();
                        }
                        updateLiveDataRegistration(18, viewModelWarning);


                        if (viewModelWarning != null) {
                            // read viewModel.warning.getValue()
                            viewModelWarningGetValue = viewModelWarning.getValue();
                        }
                }
        }
        // Apply steps reuse the read masks, so a view is touched only when a value it shows was
        // re-read in this pass. The still URL is loaded twice, plainly into bg and blurred into
        // bgBlur.
        if ((dirtyFlags & 0x180004L) != 0) {

            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.loadImageUrl(this.bg, viewModelStillValue);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.loadBlurImageUrl(this.bgBlur, viewModelStillValue);
        }
        // Runs only when bit 20 is set, which only invalidateAll does. So colors and the trailer
        // and premium listeners are applied in the first pass and again only after another
        // invalidateAll, never on a view-model change alone.
        if ((dirtyFlags & 0x100000L) != 0) {

            // bg, bgBlur and placeholderPoster get the bottom-booking color as a solid background
            // drawable. The other backgrounds use the plain background or primary color.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bg, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsBgBottomBooking));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bgBlur, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsBgBottomBooking));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bgStars, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsBackground));
            // Attached once here. The listener looks up mViewModel when clicked, so swapping the
            // view model needs no re-attachment.
            this.btnTrailer.setOnClickListener(mCallback3);
            this.castTitle.setTextColor(colorsOnBackground);
            this.criticRatingTitle.setTextColor(colorsOnBackground);
            this.directorTitle.setTextColor(colorsOnBackground);
            this.fanRatingTitle.setTextColor(colorsOnBackground);
            this.galleryTitle.setTextColor(colorsOnBackground);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setImageTint(this.icShare, colorsOnHeader);
            this.longSynosis.setTextColor(colorsOnBackground);
            this.longSynosisTitle.setTextColor(colorsOnBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.motionLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsBackground));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.placeholderPoster, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsBgBottomBooking));
            this.premiumIcon.setOnClickListener(mCallback2);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsPrimary));
            // The tab strip pairs a primary background with an onPrimary indicator.
            // setTabTextDSColors is always passed true.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setTabIndicatorColor(this.tabLayout, colorsOnPrimary);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setTabTextDSColors(this.tabLayout, true);
            this.warning.setTextColor(colorsOnBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.warningContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsBackground));
        }
        // Applies the plain-getter values read under the 0x180000 mask: the gradient overlay, the
        // text color for certText, duration and release date, rating visibility for both star
        // views and their titles, and the share icon.
        if ((dirtyFlags & 0x180000L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.bgOverlay, viewModelGradient);
            this.certText.setTextColor(viewModelTextColor);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.criticRating, androidxDatabindingViewDataBindingSafeUnboxViewModelRatingVisibility);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.criticRatingTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelRatingVisibility);
            this.duration.setTextColor(viewModelTextColor);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.fanRating, androidxDatabindingViewDataBindingSafeUnboxViewModelRatingVisibility);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.fanRatingTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelRatingVisibility);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setDrawable(this.icShare, viewModelShareIcon);
            // Attaches mCallback1 and sets clickability from canShare. With canShare false, the
            // icon shows no drawable and does not react to taps.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.icShare, mCallback1, androidxDatabindingViewDataBindingSafeUnboxViewModelShare);
            this.releaseDateMovie.setTextColor(viewModelTextColor);
        }
        if ((dirtyFlags & 0x180100L) != 0) {

            // Receives the raw Integer after unboxing, so the view model's value must be one of
            // View.VISIBLE, INVISIBLE or GONE.
            this.btnTrailer.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelTrailerVisibility);
        }
        if ((dirtyFlags & 0x180001L) != 0) {

            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.castList, androidxDatabindingViewDataBindingSafeUnboxViewModelCastVisibilityGetValue);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.castTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelCastVisibilityGetValue);
        }
        if ((dirtyFlags & 0x180400L) != 0) {

            // The image view and the text view receive opposite flags, so flipping
            // displayPegiAsText swaps which rendering is requested.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.cert, viewModelDisplayPegiAsTextGetValueNot);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.textVisible(this.certText, androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayPegiAsText);
        }
        if ((dirtyFlags & 0x190000L) != 0) {

            // Both renderings get the same string even though only one is visible, so switching
            // modes later needs no new pegi value.
            com.gardenor.optimusprime.ui.common.custom.CertificationViewKt.setPegi(this.cert, viewModelPegiValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.certText, viewModelPegiValue);
        }
        if ((dirtyFlags & 0x180010L) != 0) {

            // Critic and fan ratings use the same adapter under different bits: bit 4 here and bit
            // 13 below.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setFiveStarsViewNote(this.criticRating, androidxDatabindingViewDataBindingSafeUnboxViewModelPressNote);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {

            // A null detailsVisibility unboxes to 0 and shows the scroll view.
            this.detailsScrollview.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelDetailsVisibility);
        }
        if ((dirtyFlags & 0x180040L) != 0) {

            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.directorList, androidxDatabindingViewDataBindingSafeUnboxViewModelDirectorVisibilityGetValue);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.directorTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelDirectorVisibilityGetValue);
        }
        if ((dirtyFlags & 0x180002L) != 0) {

            // A null duration clears the text, because TextView.setText treats null as an empty
            // string.
            this.duration.setText(viewModelDurationValue);
        }
        if ((dirtyFlags & 0x182000L) != 0) {

            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setFiveStarsViewNote(this.fanRating, androidxDatabindingViewDataBindingSafeUnboxViewModelFanNote);
        }
        if ((dirtyFlags & 0x188000L) != 0) {

            // The gallery list and its title always share one visibility value.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.galleryList, androidxDatabindingViewDataBindingSafeUnboxViewModelGalleryVisibility);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.galleryTitle, androidxDatabindingViewDataBindingSafeUnboxViewModelGalleryVisibility);
        }
        if ((dirtyFlags & 0x180800L) != 0) {

            // A null warningVisibility hides all three warning views together through setVisible
            // with false.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.icWarning, androidxDatabindingViewDataBindingSafeUnboxViewModelWarningVisibility);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.warning, androidxDatabindingViewDataBindingSafeUnboxViewModelWarningVisibility);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.warningContainer, androidxDatabindingViewDataBindingSafeUnboxViewModelWarningVisibility);
        }
        if ((dirtyFlags & 0x180008L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.longSynosis, viewModelLongSynopsisValue);
        }
        if ((dirtyFlags & 0x181000L) != 0) {

            // Poster loading is independent of the still images: a poster change sets bit 12 only
            // and reloads only this view.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.loadImageUrl(this.poster, viewModelPosterValue);
        }
        if ((dirtyFlags & 0x180020L) != 0) {

            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.premiumIcon, androidxDatabindingViewDataBindingSafeUnboxViewModelPremium);
        }
        if ((dirtyFlags & 0x180080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.releaseDateMovie, viewModelReleasedDateValue);
        }
        if ((dirtyFlags & 0x180200L) != 0) {

            // Showtimes visibility is a raw constant; null unboxes to View.VISIBLE.
            this.showtimesRecycler.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelShowtimesVisibility);
        }
        if ((dirtyFlags & 0x184000L) != 0) {

            // Rebinding the selection also passes both listeners each time, so the tab layout
            // always reports back through source ids 5 and 4.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.bindSelectedTab(this.tabLayout, viewModelTabSelectedGetValue, androidGoogleMaterialTabLayoutProjectEnableBindAdapterOnTabSelectedAttrChanged, androidGoogleMaterialTabLayoutProjectEnableBindAdapterOnTabReselectedAttrChanged);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {

            // A null warning value clears the text, since TextView.setText shows an empty string
            // for null.
            this.warning.setText(viewModelWarningGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTabSelected(int sourceId , int callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.optimusprime.ui.movie.MovieFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model bound, the tab event is dropped. The source id is not checked because
        // the only tab-selected listener is created with id 5.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // Forwards the tab argument as given. This binding never writes tabSelected itself, so
            // the displayed selection changes only if the view model updates that LiveData.
            viewModel.onTabSelected(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each OnClickListener in the constructor: 1 for the share
        // icon, 2 for the premium icon and 3 for the trailer button. Any other id falls through
        // and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.gardenor.optimusprime.ui.movie.MovieFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A tap with no view model bound is dropped silently. The same check guards each
                // case below.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.shareMovie();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.gardenor.optimusprime.ui.movie.MovieFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The premium icon's tap is dropped when no view model is bound, even though its
                // listener stays attached.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.clickIceIcon();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.gardenor.optimusprime.ui.movie.MovieFragmentVM viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Trailer taps are dropped with no view model. The button's visibility comes
                // separately from trailerVisibility.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showTrailer();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnTabReselected(int sourceId , int callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.optimusprime.ui.movie.MovieFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Reselection goes to the same onTabSelected call as selection. Tapping the current tab
        // again therefore repeats the view model's selection handling with the same argument.
        if (viewModelJavaLangObjectNull) {




            viewModel.onTabSelected(callbackArg_0);
        }
    }
}
