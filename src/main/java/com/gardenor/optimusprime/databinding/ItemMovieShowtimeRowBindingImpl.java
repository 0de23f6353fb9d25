/*
 * Binds a showtime row: it maps the row's three views, stores a MovieShowtimeRowVM and, on each
 * pass, copies the model's bottom padding onto the root and hands its showtimes to the times
 * container. Setting the model through setViewModel or setVariable raises dirty bit 0 and requests
 * a rebind. executeBindings takes and clears the flags under the lock, and it binds only if the
 * model is non-null and that bit was set.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemMovieShowtimeRowBindingImpl extends ItemMovieShowtimeRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // the times are the tagged slot 1, the attributes' ComposeView is found by id in slot 2
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 2 must stay below the slot count of 3 that the constructor passes to mapBindings.
        sViewsWithIds.put(com.gardenor.optimusprime.R.id.showtime_type, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMovieShowtimeRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 3 covers the root plus the two child views, so adding an index to
        // sViewsWithIds needs this count raised too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMovieShowtimeRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because the row observes no fields; the views follow the
        // parent constructor's order, ComposeView then FlexboxLayout.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (com.google.android.flexbox.FlexboxLayout) bindings[1]
            );
        // Only the tagged views have their tags cleared; the ComposeView, reached by id, is not
        // touched here.
        this.showtimesTimes.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once; if no model is set by the first pass, that pass clears
        // the flag and binds nothing until setViewModel raises it again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // 4: id of the viewModel variable (the row's attributes read it when composed)
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.common.MovieShowtimeRowVM) variable);
        }
        else {
            // Any other id is reported back as false, telling the caller that the variable does
            // not exist in this layout.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.MovieShowtimeRowVM ViewModel) {
        // The field is written before the flag is raised, so the rebind this schedules reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copied to a local so that one binding pass uses a single model even if setViewModel runs
        // meanwhile.
        com.gardenor.optimusprime.ui.common.MovieShowtimeRowVM viewModel = mViewModel;
        // the row's times and spacing, as the theater page's row binds them
        if (viewModel != null && (dirtyFlags & 0x1L) != 0) {
            // These calls run only when a model exists and bit 0 is set; for example,
            // setViewModel(null) sets the flags to 0x1, but the null check skips both calls, so
            // the views keep what the previous model gave them.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.mboundView0, viewModel.getPaddingBottom());
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.addShowtimes(this.showtimesTimes, viewModel.getShowtimes());
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
