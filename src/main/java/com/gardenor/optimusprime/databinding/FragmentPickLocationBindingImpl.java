/*
 * Concrete binding for the pick-location layout: it wires a MutableStateFlow of user input both
 * ways to an EditText and styles views from DSTheme colors. Three dirty bits drive
 * executeBindings: 0x1 when the userInput flow emits, 0x2 when a view model is set or notifies a
 * change, and 0x4 from invalidateAll. Theme styling and the text watcher run only on 0x4, while
 * any bit re-reads the flow and sets the EditText's text. Typing flows back through
 * mboundView3androidTextAttrChanged, which writes the text into viewModel.userInput; that emission
 * then sets 0x1 and triggers a rebind.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.gardenor.optimusprime.R;
import com.gardenor.optimusprime.ui.movie.PickLocationFragmentVM;

public class FragmentPickLocationBindingImpl extends FragmentPickLocationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding expressions get fixed slots 4 to 7 in the bindings array.
        // Slots 0 to 3 are the root and the views located by binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fake, 4);
        sViewsWithIds.put(R.id.fake_location_view, 5);
        sViewsWithIds.put(R.id.list_recent, 6);
        sViewsWithIds.put(R.id.loadingIndicator, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView3;
    /**
     * Installed as the EditText's change listener, it pushes the current text into the flow on
     * each edit. It does nothing while the view model or its flow is null, so text typed before
     * setViewModel is not stored anywhere.
     */
    private androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userInput.value
            //         is viewModel.userInput.value = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView3);
            // localize variables for thread safety
            // viewModel
            com.gardenor.optimusprime.ui.movie.PickLocationFragmentVM viewModel = mViewModel;
            // viewModel.userInput != null
            boolean viewModelUserInputJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.userInput
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelUserInput = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUserInput = viewModel.getUserInput();

                viewModelUserInputJavaLangObjectNull = (viewModelUserInput) != (null);
                if (viewModelUserInputJavaLangObjectNull) {

                    viewModelUserInput.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPickLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPickLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves slot 0 for the userInput flow and slot 1 for the view
        // model, matching the ids handled in onFieldChange.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ProgressBar) bindings[7]
            );
        this.bgLocation.setTag(null);
        this.icLocation.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.EditText) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, but the 0x7 checks in executeBindings also match it. A full
                // pass therefore reads the flow, applies the theme colors and reinstalls the text
                // watcher.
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
        // 4: id of the viewModel variable
        if (4 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed under this
            // id.
            setViewModel((com.gardenor.optimusprime.ui.movie.PickLocationFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.movie.PickLocationFragmentVM ViewModel) {
        // Registering in slot 1 first means later notifications from the new model reach
        // onChangeViewModel; passing null drops the old registration.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding that the viewModel property, id 4, changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the registrations: 0 comes from updateStateFlowRegistration and 1 from
        // setViewModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserInput((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.gardenor.optimusprime.ui.movie.PickLocationFragmentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserInput(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelUserInput, int fieldId) {
        // Only field id 0, a whole-object change, marks the binding dirty; any other id returns
        // false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(PickLocationFragmentVM ViewModel, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so the whole pass uses one instance even if
        // setViewModel runs on another thread meanwhile.
        com.gardenor.optimusprime.ui.movie.PickLocationFragmentVM viewModel = mViewModel;
        java.lang.String viewModelUserInputValue = null;
        int colorsBackground = 0;
        int colorsOnBackground = 0;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelUserInput = null;
        com.gardenor.optimusprime.ds.DSColors colors = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.userInput
                    viewModelUserInput = viewModel.getUserInput();
                }
                // Re-registering on every pass moves observation to the current flow, or clears it
                // when the model or its flow is null. This stops an old model's flow from
                // triggering rebinds.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUserInput);

                if (viewModelUserInput != null) {
                    // read viewModel.userInput.value
                    viewModelUserInputValue = viewModelUserInput.getValue();
                }
        }
        // Theme colors are read only after invalidateAll; a null colors object leaves both colors
        // at 0.
        if ((dirtyFlags & 0x4L) != 0) {

                // read com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors()
                colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();

                if((dirtyFlags & 0x4L) != 0) {
                    if(colors != null) {
                        // read colors.getOnBackground()
                        colorsOnBackground = colors.getOnBackground();
                        // read colors.getBackground()
                        colorsBackground = colors.getBackground();
                    }
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setBackgroundSearchfield(this.bgLocation, true);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setImageTint(this.icLocation, colorsOnBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsBackground));
            this.mboundView3.setTextColor(colorsOnBackground);
            this.mboundView3.setHintTextColor(colorsOnBackground);
            // Only the inverse listener is passed, so edits feed the flow and no before-change or
            // on-change text callbacks run.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView3, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView3androidTextAttrChanged);
        }
        // Example: typing "ab" makes the listener set userInput to "ab", the emission sets bit
        // 0x1, and this pass calls setText with "ab". TextViewBindingAdapter.setText returns early
        // when the text is unchanged, so the cursor stays put and no new edit is triggered.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelUserInputValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.userInput
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
