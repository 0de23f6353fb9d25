/*
 * Binds a crew member row to a MovieCrewItemVM: the name, initials and rounded photo URL come from
 * the view model, and the text colours come from DSTheme. The view model's initialsVisible flag
 * decides which one of the initials text and the photo is shown. setViewModel, or a whole-object
 * notification, sets a dirty bit, and executeBindings takes the bits under a lock and writes the
 * matching views.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.R;

public class ItemMovieCrewBindingImpl extends ItemMovieCrewBinding  {

    @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The three barriers have ids but no bindings, so mapBindings places them by id in slots 4 to
     * 6, after the bound views in slots 0 to 3. The count of 7 passed below must cover all of
     * them.
     */
    @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier_photo, 4);
        sViewsWithIds.put(R.id.barrier_photo_end, 5);
        sViewsWithIds.put(R.id.barrier_photo_start, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
        private final android.widget.TextView mboundView3;

    public ItemMovieCrewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMovieCrewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.initials.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.photo.setTag(null);
        setRootTag(root);
        // After this call only the theme bit 0x2 is set. The first pass still reads the view
        // model, because the 0x3 mask includes that bit.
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
            setViewModel((com.gardenor.optimusprime.ui.movie.MovieCrewItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.movie.MovieCrewItemVM ViewModel) {
        // The listener is registered on the new view model at local slot 0 and the old one is
        // dropped, so only the current object's notifications mark this row dirty.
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
                return onChangeViewModel((com.gardenor.optimusprime.ui.movie.MovieCrewItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.movie.MovieCrewItemVM ViewModel, int fieldId) {
        // Only whole-object notifications set flag 0. Property-specific ones return false and
        // cause no rebind.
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
            // The flags are taken and cleared together under the lock, so changes made during
            // binding are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInitials = null;
        java.lang.String viewModelCrewName = null;
        java.lang.String viewModelCrewImage = null;
        int colorsTextSecondary = 0;
        boolean viewModelInitialsVisible = false;
        boolean viewModelInitialsVisibleJavaLangBooleanFalse = false;
        com.gardenor.optimusprime.ui.movie.MovieCrewItemVM viewModel = mViewModel;
        int colorsOnBackground = 0;

        // Theme colours are read only on the invalidate bit, and they stay 0 if DSTheme has none.
        if ((dirtyFlags & 0x2L) != 0) {
                com.gardenor.optimusprime.ds.DSColors colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();
                if (colors != null) {
                    // read com.gardenor.optimusprime.ds.DSColors.getHighlight()
                    // read colors.textSecondary: on the page, as highlight is the dark palette's card colour
                    colorsTextSecondary = colors.getTextSecondary();
                    // read com.gardenor.optimusprime.ds.DSColors.getOnBackground()
                    colorsOnBackground = colors.getOnBackground();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model every value keeps its default. initialsVisible is then false,
                // which hides the initials and shows the photo with a null URL.
                if (viewModel != null) {
                    // read viewModel.crewImage
                    viewModelCrewImage = viewModel.getCrewImage();
                    // read viewModel.crewName
                    viewModelCrewName = viewModel.getCrewName();
                    // read viewModel.initialsVisible
                    viewModelInitialsVisible = viewModel.getInitialsVisible();
                    // read viewModel.initials
                    viewModelInitials = viewModel.getInitials();
                }


                // read !viewModel.initialsVisible
                viewModelInitialsVisibleJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelInitialsVisible) == false;
        }
        // The photo's visibility is the negation of the initials' visibility. If initialsVisible
        // is true, the initials show and the photo hides; if false, the reverse.
        if ((dirtyFlags & 0x3L) != 0) {

            this.initials.setText(viewModelInitials);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.initials, viewModelInitialsVisible);
            this.mboundView3.setText(viewModelCrewName);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.loadRoundedImageUrl(this.photo, viewModelCrewImage);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.photo, viewModelInitialsVisibleJavaLangBooleanFalse);
        }
        // Text colours are applied only on the invalidate bit, so a theme change after
        // construction needs invalidateAll before it appears.
        if ((dirtyFlags & 0x2L) != 0) {

            this.initials.setTextColor(colorsTextSecondary);
            this.mboundView3.setTextColor(colorsOnBackground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
