/*
 * Fills the three TextViews of an empty-showtimes message from a ShowtimeEmptyVM: a title, a
 * subtitle and a text with the next date. setViewModel and invalidateAll record dirty bits under
 * the object's lock and request a rebind. executeBindings reads the three texts from the model
 * once per pass. It sets the theme color only on a full rebind and sets the texts on either kind.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_showtime_empty from its view model. Dirty bits: 0x1 means the view model was replaced, 0x2 means a full
 * rebind.
 */
public class ItemShowtimeEmptyBindingImpl extends ItemShowtimeEmptyBinding {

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
    @NonNull
    private final android.widget.TextView mboundView3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemShowtimeEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the root LinearLayout at index 0 and the three TextViews at 1 to 3;
        // 4 is that view count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemShowtimeEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, because the pass it schedules writes to all
        // three TextViews.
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
        // Only id 4 is accepted, the same id setViewModel reports through notifyPropertyChanged;
        // any other id returns false and changes nothing.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.common.ShowtimeEmptyVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.ShowtimeEmptyVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announced before the rebind request, so listeners learn of the new model while the views
        // still show the old texts.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The texts are read from the model, not observed, so a change inside the model shows only
        // after setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared while the lock is held, so bits set by a concurrent setViewModel during this
            // pass are not wiped out afterwards.
            mDirtyFlags = 0;
        }
        com.gardenor.optimusprime.ui.common.ShowtimeEmptyVM viewModel = mViewModel;
        java.lang.CharSequence viewModelTitleEmptyShowtimes = null;
        java.lang.CharSequence viewModelSubtitleEmptyShowtimes = null;
        java.lang.CharSequence viewModelTextWithNextDate = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no model, all three texts stay null and the views are cleared.
            if (viewModel != null) {
                viewModelTitleEmptyShowtimes = viewModel.getTitleEmptyShowtimes();
                viewModelSubtitleEmptyShowtimes = viewModel.getSubtitleEmptyShowtimes();
                viewModelTextWithNextDate = viewModel.getTextWithNextDate();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // the message reads on the page's background, as the page's other texts
            int onBackground = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors().getOnBackground();
            // Example: after the first bind, setViewModel leaves dirtyFlags at 0x1. 0x1 & 0x2 is
            // 0, so these colors are set again only on invalidateAll.
            this.mboundView1.setTextColor(onBackground);
            this.mboundView2.setTextColor(onBackground);
            this.mboundView3.setTextColor(onBackground);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleEmptyShowtimes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSubtitleEmptyShowtimes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelTextWithNextDate);
        }
    }
}
