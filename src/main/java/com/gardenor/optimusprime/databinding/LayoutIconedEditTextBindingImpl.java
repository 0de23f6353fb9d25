/*
 * Connects the eight views of the iconed edit-text layout to the typed fields and sets their text
 * colours on the first pass. It has no variables and observes nothing. setVariable rejects every
 * id, onFieldChange always returns false, and 0x1 is the only dirty bit. So executeBindings
 * repeats the colouring only when invalidateAll is called again. The colouring reads DSTheme's
 * onBackground at that moment: the input gets it opaque, and customEditTextHintFake gets it with
 * alpha 0x8A.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutIconedEditTextBindingImpl extends LayoutIconedEditTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views

    public LayoutIconedEditTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the eight views by position; the private constructor passes them on in
        // the order the base constructor expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutIconedEditTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positions map as follows: 0 layout, 1 icon, 2 password toggle, 3 hint, 4
        // customEditTextHintFake, 5 input, 6 underline, 7 error.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.customEditTextError.setTag(null);
        this.customEditTextHint.setTag(null);
        this.customEditTextHintFake.setTag(null);
        this.customEditTextIcon.setTag(null);
        this.customEditTextLayout.setTag(null);
        this.customEditTextPasswordToggle.setTag(null);
        this.customEditTextText.setTag(null);
        this.customEditTextUnderline.setTag(null);
        setRootTag(root);
        // Schedules the single colouring pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class defines; the field's initial all-ones value is
                // replaced here before any pass runs.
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
        // The layout declares no variables, so every id is reported as not set.
        variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock makes a second pass do nothing unless invalidateAll has run
            // again.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // the typed text and the placeholder read on the form's background, as IconedEditText colours the hint
            int onBackground = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors().getOnBackground();
            this.customEditTextText.setTextColor(onBackground);
            // setAlphaComponent keeps the colour's RGB and replaces its alpha with 0x8A, which is
            // 138 out of 255, about 54%. For example, 0xFF000000 becomes 0x8A000000.
            this.customEditTextHintFake.setTextColor(androidx.core.graphics.ColorUtils.setAlphaComponent(onBackground, 0x8A));
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
