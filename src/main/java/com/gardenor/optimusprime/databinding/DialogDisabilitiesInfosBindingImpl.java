/*
 * Colours the disabilities-info dialog from the current DSTheme palette: the root takes the
 * primary colour and the dismiss-button backing view the background colour. The title, the body
 * text and the dismiss button take the on-background colour, and the OK button the link colour.
 * Only bit 0x2, set by invalidateAll, drives executeBindings; the view model is stored but never
 * read.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogDisabilitiesInfosBindingImpl extends DialogDisabilitiesInfosBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogDisabilitiesInfosBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the tree into six slots. Slot 0 is the root ConstraintLayout, kept in mboundView0
        // because it receives a background.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogDisabilitiesInfosBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 5 become the parent's view fields in the order the superclass expects; the 1
        // reserves observer slot 0.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.bgDismissButton.setTag(null);
        this.dismissButton.setTag(null);
        this.infosText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.okButton.setTag(null);
        this.titlePopup.setTag(null);
        setRootTag(root);
        // Schedules the first pass with bit 0x2 so the colours are applied once views exist.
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
        // Accepts only variable id 4; any other id is reported with false.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.common.BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model without marking anything dirty or registering an observer, so no
     * rebind follows.
     */
    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.BaseViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.common.BaseViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 sets bit 0x1 and asks for a rebind; other ids are ignored and return false.
     */
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.common.BaseViewModel ViewModel, int fieldId) {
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
        int colorLink = 0;
        int colorOnBackground = 0;
        int colorBackground = 0;
        int colorPrimary = 0;

        if ((dirtyFlags & 0x2L) != 0) {

                // read com.gardenor.optimusprime.ds.DSTheme.INSTANCE.colors
                com.gardenor.optimusprime.ds.DSColors colorsDsThemeInstanceColors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();

                // Every colour stays 0 when getColors returns null.
                if (colorsDsThemeInstanceColors != null) {
                    // read colors.link: on the dialog's primary background, where highlight does not read
                    colorLink = colorsDsThemeInstanceColors.getLink();
                    // read colors.onBackground
                    colorOnBackground = colorsDsThemeInstanceColors.getOnBackground();
                    // read colors.background
                    colorBackground = colorsDsThemeInstanceColors.getBackground();
                    // read colors.primary
                    colorPrimary = colorsDsThemeInstanceColors.getPrimary();
                }
        }

        if ((dirtyFlags & 0x2L) != 0) {

                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bgDismissButton, androidx.databinding.adapters.Converters.convertColorToDrawable(colorBackground));
                this.dismissButton.setTextColor(colorOnBackground);
                this.infosText.setTextColor(colorOnBackground);
                // Example: with a null palette all six setters still run with 0, leaving
                // transparent backgrounds and text.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorPrimary));
                this.okButton.setTextColor(colorLink);
                this.titlePopup.setTextColor(colorOnBackground);
        }
    }
}
