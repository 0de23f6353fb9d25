/*
 * Binds the seat-picking screen to a BookingPickSeatsFragmentVM. The view model's seats and
 * quantity LiveData strings fill the pickedSeats and quantity text views, and three labels get a
 * theme colour. setViewModel and the change callbacks OR bits into mDirtyFlags under the lock and
 * request a rebind. executeBindings takes and clears the bits, re-registers the LiveData objects
 * it reads and updates only the affected views, using 0x1 for the view model, 0x2 for seats, 0x4
 * for quantity and 0x8 for a full refresh.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.R;

public class FragmentPickSeatsBindingImpl extends FragmentPickSeatsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // legend, bg_quantity, selected_label and seat_map go into slots 3 to 6; slots 1 and 2 are
        // the bound text views and slot 0 is the root.
        sViewsWithIds.put(R.id.legend, 3);
        sViewsWithIds.put(R.id.bg_quantity, 4);
        sViewsWithIds.put(R.id.selected_label, 5);
        sViewsWithIds.put(R.id.seat_map, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPickSeatsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, matching slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPickSeatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed slots: the view model, seats and quantity.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.gardenor.optimusprime.ui.common.custom.seatlayout.SeatMapView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pickedSeats.setTag(null);
        this.quantity.setTag(null);
        setRootTag(root);
        // invalidateAll sets 0x8, so the first pass colours the labels and sets both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of the 0xb, 0xd and 0xf masks as well as tested alone, so a full
                // refresh recomputes everything.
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
        // Only variable id 4 belongs to this layout; any other id returns false.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.booking.BookingPickSeatsFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.booking.BookingPickSeatsFragmentVM ViewModel) {
        // Slot 0 watches the view model itself, so its change notifications set the same 0x1 bit
        // through onChangeViewModel.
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
        // Slot 0 is the view model, and slots 1 and 2 are the LiveData objects registered in
        // executeBindings; returning true asks the base class for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.booking.BookingPickSeatsFragmentVM) object, fieldId);
            case 1 :
                return onChangeViewModelSeats((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelQuantity((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.booking.BookingPickSeatsFragmentVM ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSeats(androidx.lifecycle.LiveData<java.lang.String> viewModelSeats, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelQuantity(androidx.lifecycle.LiveData<java.lang.String> viewModelQuantity, int fieldId) {
        if (fieldId == 0) {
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
        // Snapshotting and clearing under the lock lets changes that arrive during binding trigger
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelQuantityGetValue = null;
        java.lang.String viewModelSeatsGetValue = null;
        com.gardenor.optimusprime.ui.booking.BookingPickSeatsFragmentVM viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSeats = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelQuantity = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb combines seats, view model and full refresh, the inputs of the picked-seats
            // text.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.seats
                        viewModelSeats = viewModel.getSeats();
                    }
                // Re-registering slot 1 with the current LiveData, or with null, replaces the
                // previous observation.
                updateLiveDataRegistration(1, viewModelSeats);


                // A null view model, a null LiveData or an unset value all leave the text null.
                if (viewModelSeats != null) {
                    // read viewModel.seats.getValue()
                    viewModelSeatsGetValue = viewModelSeats.getValue();
                }
            }
            // 0xd combines quantity, view model and full refresh, the inputs of the quantity text.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.quantity
                        viewModelQuantity = viewModel.getQuantity();
                    }
                updateLiveDataRegistration(2, viewModelQuantity);


                if (viewModelQuantity != null) {
                    // read viewModel.quantity.getValue()
                    viewModelQuantityGetValue = viewModelQuantity.getValue();
                }
            }
        }

        // The theme colour is not observed, so it is applied only on a full refresh from
        // invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            // the seats' texts read on the booking's background (colorSecondary, the highlight colour), as onHighlight does
            int onHighlight = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors().getOnHighlight();
            this.pickedSeats.setTextColor(onHighlight);
            this.quantity.setTextColor(onHighlight);
            this.selectedLabel.setTextColor(onHighlight);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The library adapter skips the update when the new text matches what is already
            // shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pickedSeats, viewModelSeatsGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantity, viewModelQuantityGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
