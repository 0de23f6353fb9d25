/*
 * Connects the ticket stub layout to a TicketStubActivityVM. It shows the view model's poster as a
 * blurred background and its nextText on the next button, and routes the previous and next clicks
 * back to the view model. Dirty bits are 0x1 for the poster LiveData, 0x2 for the nextText
 * LiveData, 0x4 for the view model and 0x8 for full setup. Observers and setViewModel set these
 * bits, and executeBindings uses the combined masks 0xd (0x8|0x4|0x1) and 0xe (0x8|0x4|0x2), so
 * that a change to one LiveData refreshes only the view that depends on it.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.generated.callback.OnClickListener;

public class ActivityTicketStubBindingImpl extends ActivityTicketStubBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The pager indicator and the ticket pager are found by id into slots 4 and 5; this
        // binding never writes to them.
        sViewsWithIds.put(R.id.view_pager_indicator, 4);
        sViewsWithIds.put(R.id.view_pager_ticket, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTicketStubBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTicketStubBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 poster, 1 nextText, 2 the view model.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.gardenor.optimusprime.ui.common.custom.viewpagerindicator.ViewPagerIndicator) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.bgBlur.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.next.setTag(null);
        this.previous.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Ids 1 and 2 are the previous and next cases in _internalCallbackOnClick.
        mCallback2 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is contained in every block mask (0xf, 0xd, 0xe, 0x8), so a full
                // invalidation refreshes all views and attaches the listeners.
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
            setViewModel((com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivityVM ViewModel) {
        // Slot 2 observes the view model; its fieldId 0 changes set 0x4 through onChangeViewModel.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in both 0xd and 0xe, so a new view model re-reads both LiveData fields and
            // re-registers them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPoster((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelNextText((androidx.lifecycle.LiveData<android.text.Spanned>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPoster(androidx.lifecycle.LiveData<java.lang.String> ViewModelPoster, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNextText(androidx.lifecycle.LiveData<android.text.Spanned> ViewModelNextText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivityVM ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<android.text.Spanned> viewModelNextText = null;
        com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivityVM viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelPoster = null;
        android.text.Spanned viewModelNextTextGetValue = null;
        java.lang.String viewModelPosterGetValue = null;

        // Outer guard for reading view-model data: 0xf matches any bit.
        if ((dirtyFlags & 0xfL) != 0) {

            // Poster group. For example, a nextText change gives 0x2 & 0xd = 0, so the poster is
            // not re-read and the blur image is not reloaded.
            if ((dirtyFlags & 0xdL) != 0) {

                if ((viewModel) != (null)) {
                    // read viewModel.poster
                    viewModelPoster = viewModel.getPoster();
                }
                // Called with null when there is no view model, which drops any earlier poster
                // observation.
                updateLiveDataRegistration(0, viewModelPoster);

                if (viewModelPoster != null) {
                    // read viewModel.poster.getValue()
                    viewModelPosterGetValue = viewModelPoster.getValue();
                }
            }
            // nextText group; a poster change alone gives 0x1 & 0xe = 0 and skips it.
            if ((dirtyFlags & 0xeL) != 0) {

                if ((viewModel) != (null)) {
                    // read viewModel.nextText
                    viewModelNextText = viewModel.getNextText();
                }
                // Same as for the poster, but in slot 1: null clears the earlier observation.
                updateLiveDataRegistration(1, viewModelNextText);

                if (viewModelNextText != null) {
                    // read viewModel.nextText.getValue()
                    viewModelNextTextGetValue = viewModelNextText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Receives null when there is no view model or the poster LiveData has no value yet.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.loadBlurImageUrl(this.bgBlur, viewModelPosterGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The Spanned value is passed through as is, so its styling reaches the next button;
            // it may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.next, viewModelNextTextGetValue);
        }
        // Listeners are attached only on full setup; they read mViewModel at click time, so a new
        // view model needs no re-attach.
        if ((dirtyFlags & 0x8L) != 0) {
            this.next.setOnClickListener(mCallback2);
            this.previous.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel once and skips the call when it is null.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivityVM viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.clickOnNext();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.gardenor.optimusprime.ui.ticket.stub.TicketStubActivityVM viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.clickOnPrevious();
                }
                break;
            }
        }
    }
}
