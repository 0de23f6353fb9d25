/*
 * Binds a layout holding a title, a list and a seeAllTickets text to an AccountFragmentVM and a
 * boolean flag. The flag shows or hides seeAllTickets, and a tap on that text calls
 * onSeeAllMyTicketsClick. The dirty bits are 0x1 for the view model, 0x2 for the flag and 0x4 for
 * a full refresh. The setters and onChangeViewModel set these bits under the lock, and
 * executeBindings clears them and applies only the affected views. No view-model property is read
 * during binding, so the view model is used only when the text is tapped.
 */
package com.gardenor.optimusprime.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.R;

public class ItemMyTicketsBindingImpl extends ItemMyTicketsBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title and the list are bound to nothing; they take slots 2 and 3 of the bindings
        // array.
        sViewsWithIds.put(R.id.my_tickets_title, 2);
        sViewsWithIds.put(R.id.list_last_tickets, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;

    // long field to indicate which bindings are dirty
    private long mDirtyFlags = -1L;

    public ItemMyTicketsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // There are 4 slots: the root at 0, seeAllTickets at 1 and the two id-only views at 2 and
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemMyTicketsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seeAllTickets.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks in executeBindings (0x6 and 0x4), so one full
                // refresh applies both the visibility and the listener.
                mDirtyFlags = 0x4L;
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
        // Ids 4 and 3 match the ids each setter passes to notifyPropertyChanged; any other id
        // returns false.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.home.AccountFragmentVM) variable);
        }
        else if (3 == variableId) {
            // The cast unboxes the value, so it must be a non-null Boolean.
            setIsVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.home.AccountFragmentVM ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 alone matches neither mask in executeBindings (0x1 & 0x6 and 0x1 & 0x4 are
            // both 0), so a new view model rebinds nothing and is read only on click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setIsVisible(boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.home.AccountFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.home.AccountFragmentVM ViewModel, int fieldId) {
        // Only whole-object notifications mark the view model dirty; property-level ones return
        // false.
        if (fieldId == com.gardenor.optimusprime.BR._all) {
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
        // The flags are read and cleared together under the lock, so bits set during binding wait
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.gardenor.optimusprime.ui.home.AccountFragmentVM viewModel = mViewModel;
        boolean isVisible = mIsVisible;

        // Example: setIsVisible leaves 0x2, and 0x2 & 0x6 is nonzero, so the visibility is
        // reapplied; the listener block needs 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.seeAllTickets, isVisible);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.seeAllTickets.setOnClickListener(mCallback23);
        }
    }

    /**
     * Reads mViewModel once and drops the tap if it is null; sourceId is not checked because only
     * one callback, id 1, exists.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mViewModel
        com.gardenor.optimusprime.ui.home.AccountFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSeeAllMyTicketsClick();
        }
    }
}
