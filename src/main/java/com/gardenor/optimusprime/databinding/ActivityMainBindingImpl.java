/*
 * Connects the main screen layout to a MainActivityVM. It takes nine views from the inflated root,
 * routes three button clicks and bottom-navigation selections to the view model, and keeps theme
 * colors and the emergencyVisibility LiveData applied to the views. Pending work is kept as bits
 * in mDirtyFlags: 0x1 means the visibility LiveData changed, 0x2 means the view model changed, and
 * 0x4 means a full setup is needed. invalidateAll, setViewModel and onFieldChange set bits and ask
 * for a rebind. executeBindings later takes and clears the bits under the lock and runs only the
 * blocks whose mask matches.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so each OnClickListener built with this binding reports back
 * to _internalCallbackOnClick with its own numeric id.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no views looked up by id alone, so mapBindings finds every view
     * through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private OnNavigationItemSelectedListenerImpl mViewModelOnNavigationItemSelectedComGoogleAndroidMaterialBottomnavigationBottomNavigationViewOnNavigationItemSelectedListener;
    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    /**
     * Click callbacks with source ids 1 (previous), 2 (next) and 3 (close); the ids are the cases
     * in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are filled from the layout tags: slot 0 is the root ConstraintLayout and
        // slots 1 to 8 are handed to the superclass constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is the emergencyVisibility LiveData and slot 1 is the
        // view model itself. These slot numbers are the localFieldId values handled in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (com.gardenor.optimusprime.ui.common.custom.GestureViewPager) bindings[5]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (com.gardenor.optimusprime.ui.common.custom.viewpagerindicator.ViewPagerIndicator) bindings[4]
            , (android.widget.ImageView) bindings[6]
            );
        // Clears the binding tags that mapBindings used to find each view, so the views carry no
        // leftover tag once they are mapped.
        this.bottomNavigation.setTag(null);
        this.close.setTag(null);
        this.container.setTag(null);
        this.emergencies.setTag(null);
        this.emergenciesBg.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.next.setTag(null);
        this.pagerIndicator.setTag(null);
        this.previous.setTag(null);
        // Stores this binding on the root view so a later bind call on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback25 = new OnClickListener(this, 3);
        // The numbers given here must match the switch in _internalCallbackOnClick; mCallback25
        // above uses 3, for close.
        mCallback23 = new OnClickListener(this, 1);
        mCallback24 = new OnClickListener(this, 2);
        // Schedules the first executeBindings with the full-setup bit, so listeners, colors and
        // visibility are all applied at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x4 alone is enough because each block mask in
                // executeBindings (0x4, 0x6, 0x7) contains it: 0x4 & 0x6 = 0x4 and 0x4 & 0x7 =
                // 0x4, so every block runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has work still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the only variable this layout accepts, the same id passed to
        // notifyPropertyChanged in setViewModel. Any other id returns false so the caller knows it
        // was not handled.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.home.MainActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.home.MainActivityVM ViewModel) {
        // Observes the new view model in slot 1 so that a change on it reaches onChangeViewModel;
        // a null view model leaves nothing observed in that slot.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 drives the navigation-listener block (mask 0x6) and the visibility block
            // (mask 0x7), but not the color and click setup (0x4 only).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 for the visibility LiveData, 1 for the
        // view model. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmergencyVisibility((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.home.MainActivityVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmergencyVisibility(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelEmergencyVisibility, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 counts as a change and sets 0x1. Other ids return false, so no rebind
            // is requested.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.home.MainActivityVM ViewModel, int fieldId) {
        switch (fieldId) {
            // As above, only fieldId 0 marks the view model dirty; notifications for other
            // property ids on it are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
            // Copying and clearing inside the lock means a change that arrives while the views are
            // being updated sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int colorsBgBottomBar = 0;
        int colorsBackground = 0;
        // Defaults used when no view model or value is available, so the visibility block then
        // applies false.
        java.lang.Boolean viewModelEmergencyVisibilityGetValue = false;
        com.gardenor.optimusprime.ui.home.MainActivityVM viewModel = mViewModel;
        com.gardenor.optimusprime.ds.DSColors colors = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmergencyVisibility = null;
        java.lang.Boolean viewModelEmergencyVisibilityGetValueBox = null;

        // Theme colors are read only on full setup; a later setViewModel (0x2) does not re-read
        // them. If getColors returns null, both colors stay 0.
        if ((dirtyFlags & 0x4L) != 0) {
                // read DSTheme.INSTANCE.getColors()
                colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();
                if (colors != null) {
                    colorsBgBottomBar = colors.getBgBottomBar();
                    colorsBackground = colors.getBackground();
                }
        }
        // Runs on any of the three bits; for example, a LiveData change alone gives 0x1 & 0x7 =
        // 0x1.
        if ((dirtyFlags & 0x7L) != 0) {
                if ((viewModel) != (null)) {
                    // read viewModel.emergencyVisibility
                    viewModelEmergencyVisibility = viewModel.getEmergencyVisibility();
                }
                // Runs even when the LiveData is null, so replacing or clearing the view model
                // drops the earlier observation in slot 0.
                updateLiveDataRegistration(0, viewModelEmergencyVisibility);

                if (viewModelEmergencyVisibility != null) {
                    // read viewModel.emergencyVisibility.getValue()
                    viewModelEmergencyVisibilityGetValueBox = viewModelEmergencyVisibility.getValue();
                }
            // safeUnbox turns a null Boolean, from a missing LiveData or an unset value, into
            // false.
            viewModelEmergencyVisibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmergencyVisibilityGetValueBox);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With no view model the listener is set to null. Otherwise the cached impl is created
            // once and reused, and setValue returns the impl itself because the model is non-null.
            this.bottomNavigation.setOnNavigationItemSelectedListener(((viewModel) == null) ? (null) : (((mViewModelOnNavigationItemSelectedComGoogleAndroidMaterialBottomnavigationBottomNavigationViewOnNavigationItemSelectedListener == null) ? (mViewModelOnNavigationItemSelectedComGoogleAndroidMaterialBottomnavigationBottomNavigationViewOnNavigationItemSelectedListener = new OnNavigationItemSelectedListenerImpl()) : mViewModelOnNavigationItemSelectedComGoogleAndroidMaterialBottomnavigationBottomNavigationViewOnNavigationItemSelectedListener).setValue(viewModel)));
        }
        // Applied only on full setup: color backgrounds, the bottom-bar item styling and the three
        // click listeners, which need no re-attaching because they read mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomNavigation, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsBgBottomBar));
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setItemBackground(this.bottomNavigation, true);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setItemIconTint(this.bottomNavigation, true);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setItemTextColor(this.bottomNavigation, true);
            this.close.setOnClickListener(mCallback25);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsBackground));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsBackground));
            this.next.setOnClickListener(mCallback24);
            this.previous.setOnClickListener(mCallback23);
        }
        // The same visibility flag goes to all six views, so they are always shown or hidden
        // together.
        if ((dirtyFlags & 0x7L) != 0) {
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.close, viewModelEmergencyVisibilityGetValue);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.emergencies, viewModelEmergencyVisibilityGetValue);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.emergenciesBg, viewModelEmergencyVisibilityGetValue);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.next, viewModelEmergencyVisibilityGetValue);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.pagerIndicator, viewModelEmergencyVisibilityGetValue);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.previous, viewModelEmergencyVisibilityGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnNavigationItemSelectedListenerImpl implements com.google.android.material.bottomnavigation.BottomNavigationView.OnNavigationItemSelectedListener{
        private com.gardenor.optimusprime.ui.home.MainActivityVM value;
        /**
         * Returns null for a null model, so a caller that installs the result removes the listener
         * instead of keeping one with no target.
         */
        public OnNavigationItemSelectedListenerImpl setValue(com.gardenor.optimusprime.ui.home.MainActivityVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public boolean onNavigationItemSelected(android.view.MenuItem arg0) {
            // Relies on value being non-null, which holds when the listener was installed through
            // setValue with a non-null model.
            return this.value.onNavigationItemSelected(arg0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mViewModel once and does nothing if it is null, so clicks before a view
        // model is set are dropped.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                com.gardenor.optimusprime.ui.home.MainActivityVM viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.close();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                com.gardenor.optimusprime.ui.home.MainActivityVM viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.displayPrevious();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.gardenor.optimusprime.ui.home.MainActivityVM viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    viewModel.displayNext();
                }
                break;
            }
        }
    }
}
