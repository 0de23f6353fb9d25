/*
 * Keeps the showtime header's date text and filter-list visibility in step with a
 * TheaterShowtimeHeaderVM. setViewModel observes the model in slot 2, and executeBindings observes
 * the displayDate and filterVisibility fields in slots 0 and 1 each time it reads them.
 * onFieldChange turns a change in any slot into that slot's dirty bit. The bits collect under this
 * object's lock; executeBindings takes and clears them together, then writes only the views whose
 * bits are set. A tap on the date text goes through mCallback1 to _internalCallbackOnClick, which
 * calls openDatePicker on the model set at that moment.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The theater page's showtime header: the selected day (a tap opens the date picker, as on the movie page's header)
 * and the filter chips, shown while filters are available. Slots: 0 displayDate, 1 filterVisibility, 2 the view model.
 */
public class ItemTheaterShowtimeHeaderBindingImpl extends ItemTheaterShowtimeHeaderBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemTheaterShowtimeHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the three bound views by position: 0 the root LinearLayout, 1 the date
        // TextView, 2 the filter RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemTheaterShowtimeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields size the observer slots that updateRegistration uses (0 date, 1
        // filter flag, 2 model); onFieldChange rejects any slot outside 0 to 2.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.filtersList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first full pass can attach it. Its source id 1 is
        // the only id this class creates.
        mCallback1 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass with every view marked for writing.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 replaces any pending bits rather than adding to them. This loses nothing,
                // because 0x8 falls inside both masks 0xd and 0xe, so all three write blocks run.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings, whether from a new model, a field
            // change or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (com.gardenor.optimusprime.BR.viewModel == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.common.TheaterShowtimeHeaderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.TheaterShowtimeHeaderVM ViewModel) {
        // Moves slot 2's observer from the previous model to this one, or drops it when the model
        // is null. A later whole-object notification from the model then reaches onFieldChange
        // with slot 2.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both 0xd and 0xe, so a new model refreshes both the date and the filter
            // visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.gardenor.optimusprime.BR.viewModel);
        // Only schedules executeBindings; the views change on the next binding pass, not here.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only whole-object notifications (BR._all) count. For example, displayDate.set(...)
        // reports slot 0 with _all and sets bit 0x1, so the next pass runs the 0xd block. A
        // named-property notification returns false and marks nothing.
        if (fieldId != com.gardenor.optimusprime.BR._all || localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized(this) {
            // The slot number becomes the bit position: slot 0 gives 0x1, slot 1 gives 0x2, slot 2
            // gives 0x4, matching the flag mapping below.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing under the lock means a change that arrives during this pass sets
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.gardenor.optimusprime.ui.common.TheaterShowtimeHeaderVM viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDisplayDate = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFilterVisibility = null;
        java.lang.String displayDate = null;
        boolean filterVisibility = false;

        // 0xd is 0x8, 0x4 and 0x1 together: a full rebind, a new model, or a date change. With a
        // null model the field stays null, so the text is set to null.
        if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                // read viewModel.displayDate
                viewModelDisplayDate = viewModel.getDisplayDate();
            }
            // Called even when the field is null, so a replaced model's old date field stops being
            // observed.
            updateRegistration(0, viewModelDisplayDate);
            if (viewModelDisplayDate != null) {
                displayDate = viewModelDisplayDate.get();
            }
        }
        // 0xe is 0x8, 0x4 and 0x2 together: a full rebind, a new model, or a filter-flag change.
        if ((dirtyFlags & 0xeL) != 0) {
            if (viewModel != null) {
                // read viewModel.filterVisibility
                viewModelFilterVisibility = viewModel.getFilterVisibility();
            }
            updateRegistration(1, viewModelFilterVisibility);
            if (viewModelFilterVisibility != null) {
                // safeUnbox turns a null Boolean into false, so an empty field behaves like no
                // filters.
                filterVisibility = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFilterVisibility.get());
            }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // the day reads on the page's background, as the movie page's header texts
            this.mboundView1.setTextColor(com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors().getOnBackground());
            // Attached only on the full pass. The listener reads mViewModel when tapped, so
            // swapping the model needs no reattachment.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, displayDate);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // With no model or no field, filterVisibility keeps its default of false.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.filtersList, filterVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model at tap time; with no model set, the tap does nothing. sourceId is not
        // checked because only callback 1 exists.
        com.gardenor.optimusprime.ui.common.TheaterShowtimeHeaderVM viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.openDatePicker();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayDate
        flag 1 (0x2L): viewModel.filterVisibility
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
