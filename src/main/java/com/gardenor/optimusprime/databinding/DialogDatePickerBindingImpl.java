/*
 * Paints the date-picker bottom sheet, its text view and its date list with the current DSTheme
 * colours. executeBindings never reads the view model, so views change only on a pass where bit
 * 0x2, set by invalidateAll, is present; the colours are then read once and applied as backgrounds
 * and text colour.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogDatePickerBindingImpl extends DialogDatePickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the three bound views (indexes 0 to 2) from the tree; sViewsWithIds is null because no
     * views are located by id alone.
     */
    public DialogDatePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DialogDatePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observer slot 0, the slot that onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.bottomSheet.setTag(null);
        this.cgu.setTag(null);
        this.dateList.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x2, the only bit executeBindings tests.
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

    /**
     * Accepts only variable id 4; any other id is reported with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.common.dialog.DatePickerItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: it marks nothing dirty and registers no observer, so setting it
     * does not schedule a rebind.
     */
    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.dialog.DatePickerItemVM ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.common.dialog.DatePickerItemVM) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and asks for a rebind; other ids are ignored.
     */
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.common.dialog.DatePickerItemVM ViewModel, int fieldId) {
        if (fieldId == 0) {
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
        // Taking and clearing the flags under the lock keeps a change that arrives during the pass
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorTextSecondary = 0;
        int colorBackground = 0;

        if ((dirtyFlags & 0x2L) != 0) {

                // read com.gardenor.optimusprime.ds.DSTheme.INSTANCE.colors
                com.gardenor.optimusprime.ds.DSColors colorsDsThemeInstanceColors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();

                // If getColors returns null, both colours stay 0, which gives transparent
                // backgrounds and text.
                if (colorsDsThemeInstanceColors != null) {
                    // read colors.textSecondary: on the page, as highlight is the dark palette's card colour
                    colorTextSecondary = colorsDsThemeInstanceColors.getTextSecondary();
                    // read colors.background
                    colorBackground = colorsDsThemeInstanceColors.getBackground();
                }
        }

        if ((dirtyFlags & 0x2L) != 0) {

                // The same background colour is converted into a separate drawable for each of the
                // three views.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomSheet, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBackground));
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.cgu, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBackground));
                this.cgu.setTextColor(colorTextSecondary);
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.dateList, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBackground));
        }
    }
}
