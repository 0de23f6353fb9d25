/*
 * Binds one order line view model to a row with two text views and a separator. The view model is
 * observed in slot 0, so any change it reports goes through onFieldChange and sets dirty bit 0x1,
 * while invalidateAll sets bit 0x2. Both paths request a rebind. executeBindings then takes and
 * clears the bits under the lock and reads the label, answer and color resource. The resolved
 * color tints both texts and fills the separator's background.
 */
package com.gardenor.optimusprime.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemOrderLineBindingImpl extends ItemOrderLineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemOrderLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views from the root layout, and the private constructor takes
        // them by index: 0 is the root, 1 the separator, 2 the title and 3 the value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemOrderLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single slot 0 used by setViewModel.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        // mapBindings needs the views' layout tags only to find them, so the tags are cleared once
        // the views are held.
        this.lineTitle.setTag(null);
        this.lineValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.separator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 bit is replaced. executeBindings
                // tests both bits together (0x3), so either bit leads to the same full rebind.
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
        // 4: viewModel
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.common.OrderLineVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.OrderLineVM ViewModel) {
        // Observation goes through slot 0, which onFieldChange maps back to onChangeViewModel.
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
                return onChangeViewModel((com.gardenor.optimusprime.ui.common.OrderLineVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.common.OrderLineVM ViewModel, int fieldId) {
        switch (fieldId) {
            // 0: any property of the observable changed
            case 0: {
                synchronized(this) {
                        // Only field id 0 (any property) is handled; any other field id returns
                        // false and leaves the flags unchanged.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change arriving during this
            // pass sets new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelColorRes = 0;
        int colorRes0ViewModelColorResInt = 0;
        Spanned viewModelLabel = null;
        java.lang.String viewModelAnswer = null;
        com.gardenor.optimusprime.ui.common.OrderLineVM viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.label
                    viewModelLabel = viewModel.getLabel();
                    // read viewModel.answer
                    viewModelAnswer = viewModel.getAnswer();
                    // read viewModel.colorRes
                    viewModelColorRes = viewModel.getColorRes();
                }


                // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModelColorRes)
                if (viewModel != null) {
                    // With a null view model the color stays 0, so both texts are set to null and
                    // the text color and separator drawable get the color value 0.
                    colorRes0ViewModelColorResInt = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), viewModelColorRes);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.lineTitle.setText(viewModelLabel);
            this.lineTitle.setTextColor(colorRes0ViewModelColorResInt);
            this.lineValue.setText(viewModelAnswer);
            this.lineValue.setTextColor(colorRes0ViewModelColorResInt);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separator, androidx.databinding.adapters.Converters.convertColorToDrawable(colorRes0ViewModelColorResInt));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
