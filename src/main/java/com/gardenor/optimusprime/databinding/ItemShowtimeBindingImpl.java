/*
 * Shows one showtime as a TextView inside a FrameLayout and forwards taps on it to the view
 * model's openBookingTunnel. Two dirty bits drive executeBindings. Bit 0x1 is set by setViewModel
 * and refreshes the time text and the enabled state. Bit 0x2 is set by invalidateAll and, besides
 * that refresh, attaches the click listener and the text color list, which depend on nothing in
 * the model.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemShowtimeBindingImpl extends ItemShowtimeBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemShowtimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemShowtimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, yet the checks against 0x3 below still refresh the
                // model-derived views, so a full pass covers both kinds of work.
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
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.common.custom.ShowtimeItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.custom.ShowtimeItemVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's property 4 that the model changed; the views are
        // updated later, in the pass requested next.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTime = null;
        boolean viewModelIsClickable = false;
        com.gardenor.optimusprime.ui.common.custom.ShowtimeItemVM viewModel = mViewModel;

        // Example: after the first bind, setViewModel leaves dirtyFlags at 0x1. 0x1 & 0x3 is
        // nonzero, so the text and enabled state are refreshed. 0x1 & 0x2 is zero, so the listener
        // and colors stay as they were. A null model leaves time null and clickable false.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.time
                    viewModelTime = viewModel.getTime();
                    // read viewModel.isClickable
                    viewModelIsClickable = viewModel.isClickable();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTime);
            // A model that is not clickable disables the view, which picks the faded color below
            // and keeps taps from reaching the listener.
            this.mboundView1.setEnabled(viewModelIsClickable);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
            // the time reads on the row's background, as the row's other texts; a past time (disabled) is faded
            int onBackground = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors().getOnBackground();
            // ColorStateList uses the first matching state set, so the not-enabled set must come
            // before the empty set, which matches anything; swapped, the faded color would never
            // show.
            this.mboundView1.setTextColor(new android.content.res.ColorStateList(new int[][] { { -android.R.attr.state_enabled }, {} },
                new int[] { androidx.core.graphics.ColorUtils.setAlphaComponent(onBackground, 0x42), onBackground }));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.optimusprime.ui.common.custom.ShowtimeItemVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The model is read once, so the null check and the call use the same object even if
        // setViewModel runs in between; with no model, a tap does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.openBookingTunnel();
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
