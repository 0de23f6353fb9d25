/*
 * Binds one pricing row to a PricingItemVM: the title and price come straight from the view model,
 * while the quantity text and the visibility of the quantity views come from two LiveData values
 * it exposes. Three observer slots feed onFieldChange: slot 0 is the visibility LiveData (bit
 * 0x1), slot 1 the picked-quantity LiveData (bit 0x2) and slot 2 the view model (bit 0x4). Bit 0x8
 * is a full refresh. executeBindings reads only the values whose bits are set, re-points the
 * LiveData slots to whatever the current view model returns, and writes the matching views. Taps
 * on two image views go through _internalCallbackOnClick to decrease or increase the quantity.
 */
package com.gardenor.optimusprime.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.R;

public class ItemPricingBindingImpl extends ItemPricingBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Two id-only views take slots 6 and 7 of the bindings array and are passed on to the
        // superclass constructor.
        sViewsWithIds.put(R.id.buttons, 6);
        sViewsWithIds.put(R.id.type, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Source id 1, set on mboundView1, which ends in decreaseQuantity.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback74;
    /**
     * Source id 2, set on mboundView3, which ends in increaseQuantity.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback75;

    // long field to indicate which bindings are dirty
    private long mDirtyFlags = -1L;

    public ItemPricingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // There are 8 slots: the root and the views with bound expressions at indexes 0 to 5, and
        // the two id-only layouts at 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPricingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 3 is the number of observer slots, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.price.setTag(null);
        this.quantity.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback74 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        mCallback75 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 falls inside every mask executeBindings tests (0xc, 0xd, 0xe and 0x8),
                // so a full refresh rewrites every view.
                mDirtyFlags = 0x8L;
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
            setViewModel((com.gardenor.optimusprime.ui.booking.PricingItemVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.booking.PricingItemVM ViewModel) {
        // The view model sits in slot 2, so its notifications arrive as onFieldChange case 2 and
        // set bit 0x4.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks the handler: 0 sets bit 0x1, 1 sets 0x2 and 2 sets 0x4, each only
        // for whole-object notifications.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsQuantityVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelPickedQuantity((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.booking.PricingItemVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsQuantityVisible(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsQuantityVisible, int fieldId) {
        if (fieldId == com.gardenor.optimusprime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPickedQuantity(androidx.lifecycle.LiveData<java.lang.String> ViewModelPickedQuantity, int fieldId) {
        if (fieldId == com.gardenor.optimusprime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.booking.PricingItemVM ViewModel, int fieldId) {
        if (fieldId == com.gardenor.optimusprime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared together under the lock, so an emission during binding
        // leaves bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.gardenor.optimusprime.ui.booking.PricingItemVM viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        boolean viewModelIsQuantityVisibleGetValue = false;
        java.lang.String viewModelPickedQuantityGetValue = null;
        java.lang.String viewModelPrice = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPickedQuantity = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsQuantityVisible = null;

        // 0xf is the union of the three narrower masks below, so this outer test skips work only
        // when no bit is set.
        if ((dirtyFlags & 0xfL) != 0) {


                // The title and price are plain reads, redone only when the view model changes or
                // a full refresh runs.
                if ((dirtyFlags & 0xcL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                            // read viewModel.price
                            viewModelPrice = viewModel.getPrice();
                        }
                }


                // 0xd covers a visibility emission, a view-model change or a full refresh.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isQuantityVisible
                            viewModelIsQuantityVisible = viewModel.isQuantityVisible();
                        }
                        // Moves observer slot 0 to the current view model's LiveData so that its
                        // later emissions set bit 0x1; with no view model, null is passed.
                        updateLiveDataRegistration(0, viewModelIsQuantityVisible);


                        // read viewModel.isQuantityVisible.getValue()
                        viewModelIsQuantityVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsQuantityVisible != null ? viewModelIsQuantityVisible.getValue() : null);
                }
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.pickedQuantity
                            viewModelPickedQuantity = viewModel.getPickedQuantity();
                        }
                        // Moves observer slot 1 to the current picked-quantity LiveData so that
                        // its emissions set bit 0x2.
                        updateLiveDataRegistration(1, viewModelPickedQuantity);


                        // A missing LiveData or an unset value leaves the quantity text null.
                        if (viewModelPickedQuantity != null) {
                            // read viewModel.pickedQuantity.getValue()
                            viewModelPickedQuantityGetValue = viewModelPickedQuantity.getValue();
                        }
                }
        }
        // Example: pickedQuantity emits, so onFieldChange case 1 sets 0x2; 0x2 & 0xd is 0, so
        // visibility stays as it is, and 0x2 & 0xe is nonzero, so only the quantity text is
        // rewritten.
        if ((dirtyFlags & 0xdL) != 0) {

            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.mboundView1, viewModelIsQuantityVisibleGetValue);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.quantity, viewModelIsQuantityVisibleGetValue);
        }
        // The listeners and text colours are applied only on a full refresh, so they are set once
        // per invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback74);
            this.mboundView3.setOnClickListener(mCallback75);
            // the ticket type's texts read on the booking's background (colorSecondary, the highlight colour), as onHighlight does
            int onHighlight = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors().getOnHighlight();
            this.title.setTextColor(onHighlight);
            this.price.setTextColor(onHighlight);
            this.quantity.setTextColor(onHighlight);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.price.setText(viewModelPrice);
            this.title.setText(viewModelTitle);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.quantity.setText(viewModelPickedQuantityGetValue);
        }
    }

    /**
     * Reads mViewModel once and drops the tap when it is null. Source 1 from mboundView1 decreases
     * the quantity and source 2 from mboundView3 increases it; any other id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mViewModel != null
        boolean mViewModelJavaLangObjectNull = false;
        // mViewModel
        com.gardenor.optimusprime.ui.booking.PricingItemVM mViewModel = this.mViewModel;



        mViewModelJavaLangObjectNull = (mViewModel) != (null);
        if (mViewModelJavaLangObjectNull) {

            switch(sourceId) {
                case 2: {
                    mViewModel.increaseQuantity();
                    break;
                }
                case 1: {
                    mViewModel.decreaseQuantity();
                    break;
                }
            }
        }
    }
}
