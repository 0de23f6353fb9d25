/*
 * Binds the booking error screen to an ErrorActivityVM and to the DSTheme colours. setViewModel or
 * setVariable(4, …) stores and observes the view model and schedules a rebind. executeBindings
 * reads the view model's message as a plain getter and puts it in emptyMessage. Theme colours are
 * applied to the image tint, both text views and the root background only on a full invalidation.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBookingErrorBindingImpl extends ActivityBookingErrorBinding {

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

    /**
     * Bit 0x1 means the view model was replaced or changed, and 0x2 means a full invalidation. The
     * all-ones start value is overwritten by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBookingErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBookingErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 view slots, indices 0 to 3, are unpacked here; 1 observable local field, slot 0, holds
        // the view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.emptyImage.setTag(null);
        this.emptyMessage.setTag(null);
        this.epmtyTitle.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because the message mask 0x3 also includes it, so a full
                // pass sets both the colours and the text.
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
            setViewModel((com.gardenor.optimusprime.ui.booking.ErrorActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.booking.ErrorActivityVM ViewModel) {
        // Slot 0 moves observation to the new view model. Bit 0x1 re-reads the message but not the
        // theme colours.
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
                return onChangeViewModel((com.gardenor.optimusprime.ui.booking.ErrorActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.booking.ErrorActivityVM ViewModel, int fieldId) {
        // A whole-object change notified by the view model re-reads its message through the same
        // 0x1 bit.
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
        // Copies and clears under the lock, so notifications that arrive during the pass set bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int textColor = 0;
        int colorSecondary = 0;
        java.lang.String viewModelMessageGetValue = null;
        com.gardenor.optimusprime.ui.booking.ErrorActivityVM viewModel = mViewModel;
        com.gardenor.optimusprime.ds.DSColors colors = null;

        // The message is a plain getter, not LiveData, so it refreshes only through bit 0x1 or
        // 0x2. A null view model leaves the text null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.message
                    viewModelMessageGetValue = viewModel.getMessage();
                }
        }
        // Theme colours are not observed and are read only on full invalidation; a null colour set
        // leaves both colours 0.
        if ((dirtyFlags & 0x2L) != 0) {

                // read colors
                colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();


                if (colors != null) {
                    // read colors.getText()
                    textColor = colors.getText();
                    // read colors.getColorSecondary()
                    colorSecondary = colors.getColorSecondary();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // setImageTintList exists only from API 21, so older devices show the image untinted.
            if (getBuildSdkInt() >= 21) {

                this.emptyImage.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(textColor));
            }
            this.emptyMessage.setTextColor(textColor);
            this.epmtyTitle.setTextColor(textColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorSecondary));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.emptyMessage.setText(viewModelMessageGetValue);
        }
    }
}
