/*
 * Binds the movies screen layout to a MoviesFragmentVM through the androidx data binding library.
 * The constructor maps the inflated view tree into an eleven-slot array, copies slots into fields
 * and calls invalidateAll, which schedules the first executeBindings pass. mDirtyFlags is the
 * shared state: invalidateAll, setViewModel and the LiveData change callbacks OR bits into it
 * under the instance lock. executeBindings then takes and clears those bits in one step and
 * refreshes only the views whose bits are set. The search EditText is two-way bound to
 * viewModel.textSearch, and a click on the delete icon goes to viewModel.onClickDeleteText.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import com.gardenor.optimusprime.R;

public class FragmentMoviesBindingImpl extends FragmentMoviesBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of views that carry no binding expression but are still exposed as fields
        // to their binding array slots 7 to 10; mapBindings fills the lower slots from the
        // layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.impact_banner, 7);
        sViewsWithIds.put(R.id.coordinator_layout_movies_page, 8);
        sViewsWithIds.put(R.id.app_bar_layout_movies_page, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;
    /**
     * Inverse half of the two-way text binding: it copies the EditText's current text into
     * viewModel.textSearch. Both null checks mean that edits made before a viewModel with a
     * textSearch LiveData is set are simply dropped. Writing the value fires
     * onChangeViewModelTextSearch, so the typed text comes back to the field through
     * executeBindings.
     */
    private InverseBindingListener searchandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.textSearch.value
            //         is viewModel.textSearch.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(search);
            // localize variables for thread safety
            // viewModel
            com.gardenor.optimusprime.ui.home.MoviesFragmentVM viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.textSearch
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTextSearch = null;
            // viewModel.textSearch.setValue((java.lang.String) callbackArg_0)
            boolean viewModelTextSearchJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTextSearch = viewModel.getTextSearch();

                viewModelTextSearchJavaLangObjectNull = (viewModelTextSearch) != (null);
                if (viewModelTextSearchJavaLangObjectNull) {




                    viewModelTextSearch.setValue(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;


    public FragmentMoviesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, so valid indices run from 0 to 10, matching the highest index used
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentMoviesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields; ids 0 and 1 are the ones used by
        // updateLiveDataRegistration and onFieldChange. Each slot is cast to the view type the
        // base binding declares for it.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.gms.ads.admanager.AdManagerAdView) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        // Clears the tags that mapBindings used to find these views, so the views no longer carry
        // binding markers.
        this.icDeleteTextSearch.setTag(null);
        this.icSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.search.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit and requests a rebind, so every view gets its first values
        // even when no viewModel has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all bits with 0x8 alone. 0x8 is contained in both masks 0xd
                // (0x1|0x4|0x8) and 0xe (0x2|0x4|0x8), as well as in the 0x8-only blocks, so every
                // block in executeBindings runs.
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
        // Only variable id 4 is accepted. For any other id it returns false, telling the caller
        // that this binding has no such variable.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.home.MoviesFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.home.MoviesFragmentVM ViewModel) {
        // Bit 0x4 is matched by masks 0xd and 0xe but not by the 0x8-only blocks. A new viewModel
        // therefore refreshes the icon visibility and the search text, but it does not reapply
        // theme colours or listeners.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the first argument passed to updateLiveDataRegistration: 0 for
        // visibleDeleteTextIc and 1 for textSearch. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelVisibleDeleteTextIc((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTextSearch((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelVisibleDeleteTextIc(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVisibleDeleteTextIc, int fieldId) {
        // fieldId 0 means the LiveData's value changed. Setting the bit and returning true lets
        // the library schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextSearch(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTextSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and reset under the same lock, so a change that arrives while
            // bindings run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.optimusprime.ds.DSColors viewModelDsThemeColors = null;
        int viewModelDsThemeColorsTextSearchfield = 0;
        int viewModelDsThemeColorsColorAccent = 0;
        int viewModelDsThemeColorsTintSearchfield = 0;
        int viewModelDsThemeColorsColorPrimary = 0;
        int viewModelDsThemeColorsHintSearchfield = 0;
        int viewModelDsThemeColorsBgAroundSearchfield = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTextSearch = null;
        java.lang.String viewModelTextSearchGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisibleDeleteTextIc = null;
        boolean viewModelVisibleDeleteTextIcGetValue = false;
        com.gardenor.optimusprime.ui.home.MoviesFragmentVM viewModel = mViewModel;
        java.lang.Boolean viewModelVisibleDeleteTextIcBoxedGetValue = null;

        // Example: a textSearch change sets only 0x2. Since 0x2 & 0xd is 0 this block is skipped,
        // and since 0x2 & 0xe is 2 only the search text is refreshed.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.visibleDeleteTextIc
                    viewModelVisibleDeleteTextIc = viewModel.getVisibleDeleteTextIc();
                }
                // Registration runs even with a null LiveData, which drops the observer on a
                // previous viewModel's LiveData when the viewModel is replaced or cleared.
                updateLiveDataRegistration(0, viewModelVisibleDeleteTextIc);


                // A missing LiveData or a null value leaves the boxed value null, and safeUnbox
                // turns that into false.
                if (viewModelVisibleDeleteTextIc != null) {
                    // read viewModel.visibleDeleteTextIc.getValue()
                    viewModelVisibleDeleteTextIcBoxedGetValue = viewModelVisibleDeleteTextIc.getValue();
                }


                // read safeUnbox(viewModel.visibleDeleteTextIc.getValue())
                viewModelVisibleDeleteTextIcGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibleDeleteTextIcBoxedGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.textSearch
                    viewModelTextSearch = viewModel.getTextSearch();
                }
                updateLiveDataRegistration(1, viewModelTextSearch);


                if (viewModelTextSearch != null) {
                    // read viewModel.textSearch.getValue()
                    viewModelTextSearchGetValue = viewModelTextSearch.getValue();
                }
        }
        // Theme colours come straight from the DSTheme singleton rather than from the viewModel,
        // and they are read only on a full invalidate. Each colour stays 0 if getColors returns
        // null.
        if ((dirtyFlags & 0x8L) != 0) {



                // read DSTheme.INSTANCE.colors
                viewModelDsThemeColors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();



                if (viewModelDsThemeColors != null) {
                    // read DSTheme.INSTANCE.colors.textSearchfield
                    viewModelDsThemeColorsTextSearchfield = viewModelDsThemeColors.getTextSearchfield();
                    // read DSTheme.INSTANCE.colors.colorAccent
                    viewModelDsThemeColorsColorAccent = viewModelDsThemeColors.getColorAccent();
                    // read DSTheme.INSTANCE.colors.tintSearchfield
                    viewModelDsThemeColorsTintSearchfield = viewModelDsThemeColors.getTintSearchfield();
                    // read DSTheme.INSTANCE.colors.colorPrimary
                    viewModelDsThemeColorsColorPrimary = viewModelDsThemeColors.getColorPrimary();
                    // read DSTheme.INSTANCE.colors.hintSearchfield
                    viewModelDsThemeColorsHintSearchfield = viewModelDsThemeColors.getHintSearchfield();
                    // read DSTheme.INSTANCE.colors.bgAroundSearchfield
                    viewModelDsThemeColorsBgAroundSearchfield = viewModelDsThemeColors.getBgAroundSearchfield();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.gardenor.optimusprime.utils.BindingAdaptersKt.setVisible(this.icDeleteTextSearch, viewModelVisibleDeleteTextIcGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The click listener and the text watcher are installed only in the full-refresh pass,
            // so changing the viewModel does not reattach them.
            this.icDeleteTextSearch.setOnClickListener(mCallback55);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setImageTint(this.icDeleteTextSearch, viewModelDsThemeColorsTextSearchfield);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setImageTint(this.icSearch, viewModelDsThemeColorsTintSearchfield);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDsThemeColorsBgAroundSearchfield));
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setBackgroundSearchfield(this.mboundView3, true);
            this.search.setTextColor(viewModelDsThemeColorsTextSearchfield);
            this.search.setHintTextColor(viewModelDsThemeColorsHintSearchfield);
            // Passes the inverse listener as the text-changed callback, so that typing in the
            // field runs searchandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.search, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, searchandroidTextAttrChanged);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tabLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelDsThemeColorsColorPrimary));
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setTabIndicatorColor(this.tabLayout, viewModelDsThemeColorsColorAccent);
            com.gardenor.optimusprime.utils.BindingAdaptersKt.setTabTextDSColors(this.tabLayout, true);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Runs after the 0x8 block on a full refresh, so the text watcher is already attached
            // when the initial text is written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.search, viewModelTextSearchGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.optimusprime.ui.home.MoviesFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because mCallback55, created with id 1, is the only callback
        // here. A click made before a viewModel is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            viewModel.onClickDeleteText();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.visibleDeleteTextIc
        flag 1 (0x2L): viewModel.textSearch
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
