/*
 * Fills a row's two text views from a view model that supplies a theater name and a distance, and
 * colors both views from the app theme. Setting the view model marks a bit and schedules a rebind.
 * executeBindings later reads the pending bits, copies the two texts when any bit is set, and
 * applies the theme color only on a full rebind. The dirty-flag word is the only state the setters
 * and the binding pass share, so every read and write of it takes this object's lock.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_movie_showtime_section from its view model. Dirty bits: 0x1 means the view model was replaced, 0x2 means a full
 * rebind.
 */
public class ItemMovieShowtimeSectionBindingImpl extends ItemMovieShowtimeSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMovieShowtimeSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 3 views: the root at index 0 and the two text views at 1 and 2,
        // the order the private constructor reads them in.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMovieShowtimeSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means this binding observes no observable fields, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) removes the tag that mapBindings used to locate that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone already sends executeBindings through both
                // the text step and the color step, so a pending 0x1 adds nothing.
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
        // Only variable id 4 is accepted, the same id setViewModel announces; any other id returns
        // false so the caller can tell this layout has no such variable.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.common.MovieShowtimeSectionVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.MovieShowtimeSectionVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The views change only when the scheduled executeBindings runs, not during this call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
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
            // Taking and clearing the flags in one locked step means a setter running during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.optimusprime.ui.common.MovieShowtimeSectionVM viewModel = mViewModel;
        java.lang.CharSequence viewModelTheaterName = null;
        java.lang.CharSequence viewModelDistance = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null view model leaves both texts null, which clears the two views instead of
            // keeping the last theater's values.
            if (viewModel != null) {
                viewModelTheaterName = viewModel.getTheaterName();
                viewModelDistance = viewModel.getDistance();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTheaterName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDistance);
        }
        // Swapping the view model (0x1 alone) skips this step, so a theme change reaches these
        // views only through invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            // the theater's name and distance read on the page's background, as the theater page's movie sections
            int onBackground = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors().getOnBackground();
            this.mboundView1.setTextColor(onBackground);
            this.mboundView2.setTextColor(onBackground);
        }
    }
}
