/*
 * Binds a showtime row by watching the row view model for property changes and copying its
 * showtimes and bottom padding onto the views on each rebind. The theme background is applied only
 * on a full refresh. Changes are recorded as bits in mDirtyFlags under the object lock:
 * setViewModel and a view model change set 0x1, and invalidateAll sets 0x2. Each request schedules
 * executeBindings, which takes and clears the bits and updates only the views whose inputs are
 * marked.
 */
package com.gardenor.optimusprime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;

public class ItemTheaterShowtimeRowBindingImpl extends ItemTheaterShowtimeRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id, and showtime_type lands in slot 2 of
        // the array that mapBindings fills. The root takes slot 0 and the showtime flex layout
        // takes slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.showtime_type, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTheaterShowtimeRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of view slots; the filled array is handed to the private constructor,
        // which unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTheaterShowtimeRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The bound views' tags are cleared once they have been looked up, and setRootTag stores
        // this binding on the root so it can be found from that view.
        this.mboundView0.setTag(null);
        this.showtimesTimes.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass shows the theme color and whatever view model
        // is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x2 passes both masks in
                // executeBindings and so rebinds every view, view model values included.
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
            setViewModel((com.gardenor.optimusprime.ui.common.TheaterShowtimeRowVM) variable);
        }
        else {
            // Any variable id other than viewModel returns false, so callers can tell that this
            // layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.TheaterShowtimeRowVM ViewModel) {
        // Registers the new view model in observer slot 0 before storing it, moving the listener
        // off any previous one, so later property changes reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 4 is the viewModel id, so observers of this binding learn that the variable changed;
        // requestRebind then schedules executeBindings instead of running it at once.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed object, the view model registered in setViewModel;
                // other slots report no change.
                return onChangeViewModel((com.gardenor.optimusprime.ui.common.TheaterShowtimeRowVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.common.TheaterShowtimeRowVM ViewModel, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true marks the binding as needing a rebind; a change to one named property
            // returns false and leaves the row as it is.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags together under the lock means a change arriving during
            // the rest of this method sets fresh bits and triggers another pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so every value below comes from the same
        // object even if setViewModel runs meanwhile.
        com.gardenor.optimusprime.ui.common.TheaterShowtimeRowVM viewModel = mViewModel;
        java.util.List<com.gardenor.optimusprime.model.Showtime> viewModelShowtimes = null;
        float viewModelPaddingBottom = 0f;
        int androidxDatabindingViewDataBindingSafeUnboxBgTransparent = 0;
        com.gardenor.optimusprime.ds.DSColors dsThemeColors = null;

        // Example: after a view model change the flags are 0x1, so 0x1 & 0x3 is nonzero and the
        // view model is read, but 0x1 & 0x2 is 0 and the background is left alone. With a null
        // view model the showtimes stay null and the padding stays 0f, and both are still applied.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showtimes
                    viewModelShowtimes = viewModel.getShowtimes();
                    // read viewModel.paddingBottom
                    viewModelPaddingBottom = viewModel.getPaddingBottom();
                }
        }

        if ((dirtyFlags & 0x2L) != 0) {

            // read DSTheme.INSTANCE.colors
            dsThemeColors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();


            // If the theme has no colors, the background stays 0, the fully transparent ARGB
            // color.
            if (dsThemeColors != null) {
                // read DSTheme.INSTANCE.colors.background
                androidxDatabindingViewDataBindingSafeUnboxBgTransparent = dsThemeColors.getBackground();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(androidxDatabindingViewDataBindingSafeUnboxBgTransparent));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, viewModelPaddingBottom);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.addShowtimes(this.showtimesTimes, viewModelShowtimes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
