/*
 * Binds the showtime header to a MovieShowtimeHeaderVM. It fills a location box and a calendar box
 * with their texts, shows or hides a filter title and list according to the view model, and
 * applies theme colours from DSTheme. The view model is observed, and so are three
 * ObservableFields on it (displayDate, displayLocation, filterVisibility), each in its own slot
 * with its own dirty bit. A change to one field therefore rewrites only the views that depend on
 * it. Taps on the location and calendar boxes call openLocationPicker and openDatePicker on the
 * current view model.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.R;

public class ItemMovieShowtimeHeaderBindingImpl extends ItemMovieShowtimeHeaderBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
        private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * fake_calendar_view has an id but no binding, so mapBindings places it in slot 9. The count
     * of 10 covers slots 0 to 9.
     */
    @Nullable
        private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fake_calendar_view, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
        private final android.widget.TextView mboundView3;
    @NonNull
        private final android.widget.TextView mboundView6;
    // listeners
        @NonNull
        private final android.view.View.OnClickListener mCallback45;
        @NonNull
        private final android.view.View.OnClickListener mCallback44;

    public ItemMovieShowtimeHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemMovieShowtimeHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are four local field slots: 0 displayDate, 1 displayLocation, 2 filterVisibility
        // and 3 the view model, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.bgCalendar.setTag(null);
        this.bgLocation.setTag(null);
        this.filtersList.setTag(null);
        this.icCalendar.setTag(null);
        this.icLocation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.titleFilter.setTag(null);
        setRootTag(root);
        // listeners
        mCallback45 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 2);
        mCallback44 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets only the theme bit 0x10. Every mask in executeBindings includes 0x10,
                // so one pass then rereads all view-model values and registers the three fields
                // again.
                mDirtyFlags = 0x10L;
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
            setViewModel((com.gardenor.optimusprime.ui.common.MovieShowtimeHeaderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.common.MovieShowtimeHeaderVM ViewModel) {
        // The view model takes slot 3 and bit 0x8. Its fields are registered later, in
        // executeBindings, once they can be read from it.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot maps to its own dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4 and 3 to 0x8. An
        // unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayLocation((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFilterVisibility((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.common.MovieShowtimeHeaderVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayDate(androidx.databinding.ObservableField<java.lang.String> ViewModelDisplayDate, int fieldId) {
        // Only a whole-object notification (BR._all), which is what ObservableField.set sends,
        // marks the date dirty. Any other field id returns false.
        if (fieldId == com.gardenor.optimusprime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayLocation(androidx.databinding.ObservableField<java.lang.String> ViewModelDisplayLocation, int fieldId) {
        if (fieldId == com.gardenor.optimusprime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterVisibility(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelFilterVisibility, int fieldId) {
        if (fieldId == com.gardenor.optimusprime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.common.MovieShowtimeHeaderVM ViewModel, int fieldId) {
        // Notifications for a single view-model property return false. Only a whole-object change
        // sets 0x8, which rereads every dependent value.
        if (fieldId == com.gardenor.optimusprime.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change during this pass sets
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelFilterVisibility = null;
        boolean viewModelFilterVisibilityGetJavaLangObjectNullJavaLangBooleanFalse = false;
        com.gardenor.optimusprime.ui.common.MovieShowtimeHeaderVM viewModel = mViewModel;
        int colorsBackground = 0;
        boolean viewModelNetworkTheaterGetJavaLangObjectNullJavaLangBooleanFalse = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelDisplayDate = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDisplayLocation = null;
        java.lang.Boolean viewModelFilterVisibilityGetJavaLangObjectNull = null;
        java.lang.Boolean viewModelNetworkTheaterGetJavaLangObjectNull = null;
        java.lang.String displayDateGetViewModelDisplayDateGet = null;
        int colorsOnBackground = 0;
        java.lang.String displayLocationGetViewModelDisplayLocationGet = null;

        // Theme colours load only on the invalidate bit and stay 0 if DSTheme has none.
        if ((dirtyFlags & 0x10L) != 0) {
                com.gardenor.optimusprime.ds.DSColors colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();
                if (colors != null) {
                    // read com.gardenor.optimusprime.ds.DSColors.getBackground()
                    colorsBackground = colors.getBackground();
                    // read com.gardenor.optimusprime.ds.DSColors.getOnBackground()
                    colorsOnBackground = colors.getOnBackground();
                }
        }
        // 0x1f matches any bit. Each inner mask joins one field's bit with the view-model bit 0x8
        // and the invalidate bit 0x10; for example, 0x19 = 0x1 | 0x8 | 0x10 for displayDate. A
        // change to the date alone (0x1) therefore runs only the 0x19 branch and rewrites only
        // mboundView6.
        if ((dirtyFlags & 0x1fL) != 0) {

            // networkTheater is a plain getter, not an ObservableField, so it is reread only when
            // the view model is replaced or everything is invalidated. A null Boolean unboxes to
            // false.
            if ((dirtyFlags & 0x18L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.networkTheater
                        viewModelNetworkTheaterGetJavaLangObjectNull = viewModel.isNetworkTheater();
                    }


                    // read viewModel.networkTheater == null ? false : viewModel.networkTheater
                    viewModelNetworkTheaterGetJavaLangObjectNullJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNetworkTheaterGetJavaLangObjectNull);
            }
            if ((dirtyFlags & 0x19L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.displayDate
                        viewModelDisplayDate = viewModel.getDisplayDate();
                    }
                    // Registering on every pass moves the listener to whatever ObservableField the
                    // view model returns now, or drops it if that is null. Date updates keep
                    // arriving even if the view model swaps the field object.
                    updateRegistration(0, viewModelDisplayDate);


                    if (viewModelDisplayDate != null) {
                        // read viewModel.displayDate.get()
                        displayDateGetViewModelDisplayDateGet = viewModelDisplayDate.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.displayLocation
                        viewModelDisplayLocation = viewModel.getDisplayLocation();
                    }
                    // The same registration is repeated for displayLocation, in slot 1.
                    updateRegistration(1, viewModelDisplayLocation);


                    if (viewModelDisplayLocation != null) {
                        // read viewModel.displayLocation.get()
                        displayLocationGetViewModelDisplayLocationGet = viewModelDisplayLocation.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.filterVisibility
                        viewModelFilterVisibility = viewModel.getFilterVisibility();
                    }
                    // Slot 2 follows filterVisibility the same way. A null field or a null Boolean
                    // counts as false, which hides the filters.
                    updateRegistration(2, viewModelFilterVisibility);

                    if (viewModelFilterVisibility != null) {
                        // read viewModel.filterVisibility.get()
                        viewModelFilterVisibilityGetJavaLangObjectNull = viewModelFilterVisibility.get();
                    }


                    // read viewModel.filterVisibility.get() == null ? false : viewModel.filterVisibility.get()
                    viewModelFilterVisibilityGetJavaLangObjectNullJavaLangBooleanFalse = (viewModelFilterVisibilityGetJavaLangObjectNull) == (null) ? false : androidx.databinding.ViewDataBinding.safeUnbox(viewModelFilterVisibilityGetJavaLangObjectNull);
            }
        }
        // The picker backgrounds, click listeners, text colours and icon tints depend only on the
        // invalidate bit, so they are applied once per invalidateAll. setImageTintList needs API
        // 21 and is skipped below that.
        if ((dirtyFlags & 0x10L) != 0) {

            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setBgPicker(this.bgCalendar, true);
            this.bgCalendar.setOnClickListener(mCallback45);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setBgPicker(this.bgLocation, true);
            this.bgLocation.setOnClickListener(mCallback44);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsBackground));
            this.mboundView3.setTextColor(colorsOnBackground);
            this.mboundView6.setTextColor(colorsOnBackground);
            this.titleFilter.setTextColor(colorsOnBackground);
            if (getBuildSdkInt() >= 21) {
                this.icCalendar.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorsOnBackground));
                this.icLocation.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorsOnBackground));
            }
        }
        // If networkTheater is true, the location box, its icon and its text (mboundView3) are
        // shown. If it is false, or there is no view model, all three are hidden.
        if ((dirtyFlags & 0x18L) != 0) {

            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.bgLocation, viewModelNetworkTheaterGetJavaLangObjectNullJavaLangBooleanFalse);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.icLocation, viewModelNetworkTheaterGetJavaLangObjectNullJavaLangBooleanFalse);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.mboundView3, viewModelNetworkTheaterGetJavaLangObjectNullJavaLangBooleanFalse);
        }
        // filtersList and titleFilter share one visibility value.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.filtersList, viewModelFilterVisibilityGetJavaLangObjectNullJavaLangBooleanFalse);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.titleFilter, viewModelFilterVisibilityGetJavaLangObjectNullJavaLangBooleanFalse);
        }
        // mboundView3 holds the location text and mboundView6 holds the date text. A null field or
        // a null value sets null text.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView3.setText(displayLocationGetViewModelDisplayLocationGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView6.setText(displayDateGetViewModelDisplayDateGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id comes from each listener's constructor, so id 1 opens the location picker
        // and id 2 the date picker. The view model is read once into a local, so the null check
        // and the call use the same object, and a tap with no view model does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gardenor.optimusprime.ui.common.MovieShowtimeHeaderVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openLocationPicker();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.gardenor.optimusprime.ui.common.MovieShowtimeHeaderVM viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openDatePicker();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.displayDate
        flag 1 (0x2L): viewModel.displayLocation
        flag 2 (0x4L): viewModel.filterVisibility
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
