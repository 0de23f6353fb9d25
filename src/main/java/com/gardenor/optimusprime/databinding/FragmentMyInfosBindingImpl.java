/*
 * Binds a profile form layout to a MyInfosFragmentVM through the androidx data binding library.
 * The three IconedEditText fields get their text watchers and focusability from the viewModel, and
 * the loader's visibility comes from getVisibilityLoader. The fetch button's visibility follows
 * canEditProfile, while its enabled and clickable state follow the validateButtonEnabled LiveData.
 * Clicks on the button go to viewModel.onClickValidation. mDirtyFlags uses bit 0x1 for that
 * LiveData, 0x2 for a new viewModel and 0x4 for a full refresh, and executeBindings consumes the
 * bits.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentMyInfosBindingImpl extends FragmentMyInfosBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No slot is looked up by id, so mapBindings fills all six slots, 0 to 5, from the
        // layout's binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback80;

    // dirty flag
    private  long mDirtyFlags = -1L;


    public FragmentMyInfosBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentMyInfosBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only validateButtonEnabled is
        // registered, with id 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.gardenor.optimusprime.ui.common.custom.IconedEditText) bindings[1]
            , (com.gardenor.optimusprime.ui.common.custom.IconedEditText) bindings[2]
            , (com.gardenor.optimusprime.ui.common.custom.IconedEditText) bindings[3]
            , (android.widget.ProgressBar) bindings[5]
            );
        this.buttonFetchCard.setTag(null);
        this.email.setTag(null);
        this.firstname.setTag(null);
        this.lastname.setTag(null);
        this.loadingGiftCards.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback80 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass, which reads everything because 0x4 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is contained in both masks 0x7 and 0x6, so a full invalidate refreshes every
                // view.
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
        // Variable id 4 is the only id accepted; any other id leaves the binding unchanged and
        // returns false.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.account.MyInfosFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.account.MyInfosFragmentVM ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches both masks, so a new viewModel refreshes the watchers, focusability,
            // loader visibility and button state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId 0 is the id given to updateLiveDataRegistration for
                // validateButtonEnabled.
                return onChangeViewModelValidateButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelValidateButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelValidateButtonEnabled, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared under the lock, so a change that arrives during
            // binding is kept for the next pass.
            mDirtyFlags = 0;
        }
        int viewModelVisibilityLoader = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelValidateButtonEnabled = null;
        boolean viewModelValidateButtonEnabledGetValue = false;
        java.lang.Boolean viewModelValidateButtonEnabledBoxedGetValue = null;
        com.gardenor.optimusprime.ui.account.MyInfosFragmentVM viewModel = mViewModel;
        boolean viewModelCanEditProfile = false;
        com.gardenor.optimusprime.ui.account.MyInfosFragmentVM.MyTextWatcher viewModelEmailTextWatcher = null;
        com.gardenor.optimusprime.ui.account.MyInfosFragmentVM.MyTextWatcher viewModelFirstnameTextWatcher = null;
        com.gardenor.optimusprime.ui.account.MyInfosFragmentVM.MyTextWatcher viewModelLastnameTextWatcher = null;

        // Example: a validateButtonEnabled change sets only 0x1. Since 0x1 & 0x7 is 1 the button's
        // enabled state is refreshed, and since 0x1 & 0x6 is 0 the watchers and focusability are
        // left alone.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.validateButtonEnabled
                    viewModelValidateButtonEnabled = viewModel.getValidateButtonEnabled();
                }
                // Called even when the LiveData is null, so the observer on a previous viewModel's
                // LiveData is released.
                updateLiveDataRegistration(0, viewModelValidateButtonEnabled);


                if (viewModelValidateButtonEnabled != null) {
                    // read viewModel.validateButtonEnabled.getValue()
                    viewModelValidateButtonEnabledBoxedGetValue = viewModelValidateButtonEnabled.getValue();
                }


                // read safeUnbox(viewModel.validateButtonEnabled.getValue())
                viewModelValidateButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelValidateButtonEnabledBoxedGetValue);
        }
        // These are plain getters that are not observed, so their values reach the views only when
        // the viewModel is set or on a full invalidate.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.lastnameTextWatcher
                    viewModelLastnameTextWatcher = viewModel.getLastnameTextWatcher();
                    // read viewModel.visibilityLoader
                    viewModelVisibilityLoader = viewModel.getVisibilityLoader();
                    // read viewModel.emailTextWatcher
                    viewModelEmailTextWatcher = viewModel.getEmailTextWatcher();
                    // read viewModel.firstnameTextWatcher
                    viewModelFirstnameTextWatcher = viewModel.getFirstnameTextWatcher();
                    // read viewModel.canEditProfile
                    viewModelCanEditProfile = viewModel.getCanEditProfile();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.buttonFetchCard, viewModelCanEditProfile);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.addTextChangeListener(this.email, viewModelEmailTextWatcher);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.isFocusable(this.email, viewModelCanEditProfile);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.addTextChangeListener(this.firstname, viewModelFirstnameTextWatcher);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.isFocusable(this.firstname, viewModelCanEditProfile);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.addTextChangeListener(this.lastname, viewModelLastnameTextWatcher);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.isFocusable(this.lastname, viewModelCanEditProfile);
            this.loadingGiftCards.setVisibility(viewModelVisibilityLoader);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.buttonFetchCard.setEnabled(viewModelValidateButtonEnabledGetValue);
            // The data binding library's setOnClick installs mCallback80 and sets the button
            // clickable only when the flag is true. A null or false LiveData value leaves the
            // button disabled and not clickable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.buttonFetchCard, mCallback80, viewModelValidateButtonEnabledGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gardenor.optimusprime.ui.account.MyInfosFragmentVM viewModel = mViewModel;



        // sourceId is ignored because mCallback80 is this class's only callback. A click made with
        // no viewModel set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {





            viewModel.onClickValidation();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.validateButtonEnabled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
