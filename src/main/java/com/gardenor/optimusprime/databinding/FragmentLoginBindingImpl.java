/*
 * Binds the login screen to a LoginFragmentVM. Three LiveData values drive the login button's
 * clickable, enabled and visibility states and the progress bar's visibility. A plain getter
 * supplies the e-mail field's hint, and taps on the forgot-password view go to the view model.
 * Observed changes set bits in mDirtyFlags through onFieldChange, and executeBindings takes and
 * clears them and updates only the matching views. Bit 0x1 is loginButtonClickable, 0x2
 * visibilityLoader, 0x4 the view model, 0x8 visibilityButtonLogin and 0x10 a full invalidation.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These five views are found by id at indices 5 to 9 of the ten-element array mapBindings
        // builds. Indices 0 to 4 come from tagged views, whose tags the constructor clears.
        sViewsWithIds.put(com.gardenor.optimusprime.R.id.logo_app_login, 5);
        sViewsWithIds.put(com.gardenor.optimusprime.R.id.tv_error_connexion, 6);
        sViewsWithIds.put(com.gardenor.optimusprime.R.id.iet_password_login, 7);
        sViewsWithIds.put(com.gardenor.optimusprime.R.id.view, 8);
        sViewsWithIds.put(com.gardenor.optimusprime.R.id.issue_contact_us_tv, 9);
    }
    // views
    private final android.widget.ScrollView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    // dirty flags
    private long mDirtyFlags = -1L;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // Four observation slots are used, and slot n sets bit 1 << n: slot 0 is
        // loginButtonClickable, 1 visibilityLoader, 2 the view model and 3 visibilityButtonLogin.
        super(bindings, root, 4
            , (android.widget.TextView) bindingComponents[2]
            , (com.gardenor.optimusprime.ui.common.custom.IconedEditText) bindingComponents[1]
            , (com.gardenor.optimusprime.ui.common.custom.IconedEditText) bindingComponents[7]
            , (android.widget.TextView) bindingComponents[9]
            , (androidx.appcompat.widget.AppCompatButton) bindingComponents[3]
            , (android.widget.ImageView) bindingComponents[5]
            , (android.widget.ProgressBar) bindingComponents[4]
            , (android.widget.TextView) bindingComponents[6]
            , (android.view.View) bindingComponents[8]
            );
        this.forgotPasswordEt.setTag(null);
        this.ietMail.setTag(null);
        this.loginButton.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindingComponents[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        // This must follow the creation of mCallback3, since the first pass attaches it to
        // forgotPasswordEt.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask in executeBindings (0x14, 0x15, 0x16, 0x1c, 0x10),
                // so the first pass binds every view.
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
        // Variable id 4 is the only one handled; a value of another type fails the cast.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.account.login.LoginFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.account.login.LoginFragmentVM ViewModel) {
        // Slot 2 now observes the new model; a null model leaves the slot empty.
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
        // The view model sits in slot 2 and visibilityButtonLogin in slot 3, so this case order
        // does not follow the field order used in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoginButtonClickable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVisibilityLoader((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.account.login.LoginFragmentVM) object, fieldId);
            case 3 :
                return onChangeViewModelVisibilityButtonLogin((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoginButtonClickable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLoginButtonClickable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityLoader(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelVisibilityLoader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.gardenor.optimusprime.ui.account.login.LoginFragmentVM ViewModel, int fieldId) {
        // Notifications about individual model properties (fieldId other than 0) are ignored; only
        // a whole-object change forces everything to be re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibilityButtonLogin(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelVisibilityButtonLogin, int fieldId) {
        if (fieldId == 0) {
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
            // Copying and clearing under the lock keeps a change that arrives during the update
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoginButtonClickableGet = null;
        boolean viewModelLoginButtonClickableGetValue = false;
        int viewModelVisibilityLoaderGetValue = 0;
        int viewModelVisibilityButtonLoginGetValue = 0;
        com.gardenor.optimusprime.ui.account.login.LoginFragmentVM viewModel = mViewModel;
        java.lang.String stringValueOfIetHint = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelVisibilityButtonLoginGet = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelVisibilityLoaderGet = null;

        // Example: visibilityLoader posts a value, so the flags are 0x2. Only the 0x16 branches
        // run: slot 1 is re-registered, the value is read and progressBar is updated, while the
        // button and the hint stay as they were.
        if ((dirtyFlags & 0x1fL) != 0) {


            if (((dirtyFlags & 0x15L) != 0)) {


                    if (viewModel != null) {
                        // read ViewModel.loginButtonClickable
                        viewModelLoginButtonClickableGet = viewModel.getLoginButtonClickable();
                    }
                    updateLiveDataRegistration(0, viewModelLoginButtonClickableGet);


                    if (viewModelLoginButtonClickableGet != null) {
                        // read ViewModel.loginButtonClickable.getValue()
                        viewModelLoginButtonClickableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginButtonClickableGet.getValue());
                    }
            }
            if (((dirtyFlags & 0x16L) != 0)) {


                    if (viewModel != null) {
                        // read ViewModel.visibilityLoader
                        viewModelVisibilityLoaderGet = viewModel.getVisibilityLoader();
                    }
                    updateLiveDataRegistration(1, viewModelVisibilityLoaderGet);


                    if (viewModelVisibilityLoaderGet != null) {
                        // read ViewModel.visibilityLoader.getValue()
                        viewModelVisibilityLoaderGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityLoaderGet.getValue());
                    }
            }
            // ietHint comes from a plain getter and is not observed, so a changed hint appears
            // only after the model is replaced or all bindings are invalidated.
            if (((dirtyFlags & 0x14L) != 0)) {



                    if (viewModel != null) {
                        // read ViewModel.ietHint
                        stringValueOfIetHint = viewModel.getIetHint();
                    }
            }
            if (((dirtyFlags & 0x1cL) != 0)) {


                    if (viewModel != null) {
                        // read ViewModel.visibilityButtonLogin
                        viewModelVisibilityButtonLoginGet = viewModel.getVisibilityButtonLogin();
                    }
                    // With a null model the slot is updated with null, so no LiveData stays
                    // observed.
                    updateLiveDataRegistration(3, viewModelVisibilityButtonLoginGet);


                    if (viewModelVisibilityButtonLoginGet != null) {
                        // read ViewModel.visibilityButtonLogin.getValue()
                        viewModelVisibilityButtonLoginGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityButtonLoginGet.getValue());
                    }
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The listener is attached only on full invalidation because it depends on no data.
            this.forgotPasswordEt.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.gardenor.optimusprime.utils.BindingAdaptersKt.setHintResource(this.ietMail, stringValueOfIetHint);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Clickable and enabled follow the same value; a null value unboxes to false and turns
            // both off.
            this.loginButton.setClickable(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginButtonClickableGetValue));
            this.loginButton.setEnabled(androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoginButtonClickableGetValue));
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The integer goes straight to setVisibility, so the view model has to post
            // View.VISIBLE, INVISIBLE or GONE.
            this.loginButton.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityButtonLoginGetValue));
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.progressBar.setVisibility(androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityLoaderGetValue));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.gardenor.optimusprime.ui.account.login.LoginFragmentVM viewModel = mViewModel;


        // With only one callback, sourceId is not checked; a tap while no view model is set does
        // nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClickForgotPassword();
        }
    }

}
