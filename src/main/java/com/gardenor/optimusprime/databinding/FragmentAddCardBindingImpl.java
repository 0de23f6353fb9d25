/*
 * Binds the add-gift-card screen to an AddGiftCardVM. The view model supplies text watchers,
 * focusability, visibility flags, button text and three LiveData values: validate-button enabled
 * state, loader visibility and button visibility. The screen background comes from DSTheme's
 * colours. setViewModel and the LiveData observers routed through onFieldChange each set a bit in
 * mDirtyFlags. executeBindings then takes and clears those bits and updates only the views tied to
 * them. Clicks on the delete and fetch buttons return through _internalCallbackOnClick, which
 * calls the view model only when one is set.
 */
package com.gardenor.optimusprime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentAddCardBindingImpl extends FragmentAddCardBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // With no id map, mapBindings fills the 8-slot array only from views carrying binding tags;
    // the constructor clears each tag after reading it.
    sViewsWithIds = null;
  }
  /**
   * The root ScrollView and its inner ConstraintLayout are kept here because the parent class
   * exposes neither.
   */
  @NonNull
  private final android.widget.ScrollView mboundView0;
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
  /**
   * mCallback4 reports sourceId 2 (delete card) and mCallback3 reports sourceId 1 (validation);
   * both are dispatched in _internalCallbackOnClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback4;
  @Nullable
  private final android.view.View.OnClickListener mCallback3;

  public FragmentAddCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentAddCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observed local fields, ids 0 to 3, which onFieldChange dispatches.
    super(bindingComponent, root, 4
      , (androidx.appcompat.widget.AppCompatButton) bindings[6]
      , (androidx.appcompat.widget.AppCompatButton) bindings[5]
      , (com.gardenor.optimusprime.ui.common.custom.IconedEditText) bindings[4]
      , (com.gardenor.optimusprime.ui.common.custom.IconedEditText) bindings[2]
      , (com.gardenor.optimusprime.ui.common.custom.IconedEditText) bindings[3]
      , (android.widget.ProgressBar) bindings[7]
      );
    this.buttonDeleteCard.setTag(null);
    this.buttonFetchCard.setTag(null);
    this.ietCodeGiftCard.setTag(null);
    this.ietNameGiftCard.setTag(null);
    this.ietNumberGiftCard.setTag(null);
    this.loadingGiftCards.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 2);
    // Both listeners are created before invalidateAll, so the first executeBindings pass can
    // attach them.
    mCallback3 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the theme flag 0x10 is set, yet that is enough for a full rebind. Every mask
        // checked in executeBindings (0x1f, 0x14, 0x15, 0x16, 0x1c, 0x10) contains 0x10, so all
        // blocks run.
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
    // Variable id 4 is the viewModel property; setViewModel passes the same id to
    // notifyPropertyChanged.
    if (4 == variableId) {
      setViewModel((com.gardenor.optimusprime.ui.payment.giftcard.AddGiftCardVM) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.gardenor.optimusprime.ui.payment.giftcard.AddGiftCardVM ViewModel) {
    // Registers the view model as observed local field 2, replacing any earlier model in that
    // slot; its changes then reach onChangeViewModel.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // OR keeps any bits already pending from LiveData changes that have not been bound yet.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration: 0
    // validateButtonEnabled, 1 visibilityLoader, 2 the view model, 3 visibilityButton.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelValidateButtonEnabled((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelVisibilityLoader((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
      case 2 :
        return onChangeViewModel((com.gardenor.optimusprime.ui.payment.giftcard.AddGiftCardVM) object, fieldId);
      case 3 :
        return onChangeViewModelVisibilityButton((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelValidateButtonEnabled(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelValidateButtonEnabled, int fieldId) {
    // Only fieldId 0 marks the binding dirty and returns true; any other property id returns false
    // and schedules nothing.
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
  private boolean onChangeViewModel(com.gardenor.optimusprime.ui.payment.giftcard.AddGiftCardVM ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelVisibilityButton(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelVisibilityButton, int fieldId) {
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.gardenor.optimusprime.ui.payment.giftcard.AddGiftCardVM.MyTextWatcher viewModelCardActivationWatcher = null;
    boolean viewModelActivationCodeVisible = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelValidateButtonEnabled = null;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelVisibilityButton = null;
    int viewModelVisibilityDeleteCard = 0;
    com.gardenor.optimusprime.ui.payment.giftcard.AddGiftCardVM viewModel = mViewModel;
    com.gardenor.optimusprime.ui.payment.giftcard.AddGiftCardVM.MyTextWatcher viewModelCardNameTextWatcher = null;
    boolean viewModelValidateButtonEnabledGetValue = false;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelVisibilityLoader = null;
    com.gardenor.optimusprime.ui.payment.giftcard.AddGiftCardVM.MyTextWatcher viewModelNumberCardTextWatcher = null;
    int viewModelVisibilityLoaderGetValue = 0;
    boolean viewModelUpdate = false;
    boolean viewModelUpdateNot = false;
    java.lang.String viewModelButtonText = null;
    int colorsBackground = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelValidateButtonEnabledJavaLangObjectNull = null;
    com.gardenor.optimusprime.ds.DSColors colors = null;
    int viewModelVisibilityButtonGetValue = 0;
    androidx.lifecycle.LiveData<java.lang.Integer> viewModelVisibilityButtonJavaLangObjectNull = null;

    // 0x1f is the union of all five flags, so any pending change enters this block.
    if ((dirtyFlags & 0x1fL) != 0) {


      // 0x14 means the view model was replaced (0x4) or a full invalidation happened (0x10). The
      // plain getters are re-read only then, not on LiveData emissions.
      if ((dirtyFlags & 0x14L) != 0) {
        // read viewModel != null ? viewModel.cardActivationWatcher : null
        viewModelCardActivationWatcher = ((viewModel) != (null)) ? viewModel.getCardActivationWatcher() : null;
        // read viewModel != null ? viewModel.activationCodeVisible : false
        viewModelActivationCodeVisible = ((viewModel) != (null)) ? viewModel.getActivationCodeVisible() : false;
        // read viewModel != null ? viewModel.cardNameTextWatcher : null
        viewModelCardNameTextWatcher = ((viewModel) != (null)) ? viewModel.getCardNameTextWatcher() : null;
        // read viewModel != null ? viewModel.visibilityDeleteCard : 0
        viewModelVisibilityDeleteCard = ((viewModel) != (null)) ? viewModel.getVisibilityDeleteCard() : 0;
        // read viewModel != null ? viewModel.numberCardTextWatcher : null
        viewModelNumberCardTextWatcher = ((viewModel) != (null)) ? viewModel.getNumberCardTextWatcher() : null;
        // read viewModel != null ? viewModel.update : false
        viewModelUpdate = ((viewModel) != (null)) ? viewModel.getUpdate() : false;
        // read viewModel.buttonText
        viewModelButtonText = ((viewModel) != (null)) ? viewModel.getButtonText() : null;
        // read !(viewModel != null ? viewModel.update : false)
        viewModelUpdateNot = !viewModelUpdate;
      }
      // 0x15 adds the validateButtonEnabled bit 0x1, so a new emission re-reads just that
      // LiveData.
      if ((dirtyFlags & 0x15L) != 0) {

        // read viewModel.validateButtonEnabled
        viewModelValidateButtonEnabled = ((viewModel) != (null)) ? viewModel.getValidateButtonEnabled() : null;
        viewModelValidateButtonEnabledJavaLangObjectNull = viewModelValidateButtonEnabled;

        // The observer is re-registered on every pass, so after a view model swap slot 0 follows
        // the new LiveData instead of the old one.
        updateLiveDataRegistration(0, viewModelValidateButtonEnabledJavaLangObjectNull);


        // read viewModel.validateButtonEnabled != null ? viewModel.validateButtonEnabled.getValue() : null
        viewModelValidateButtonEnabledGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelValidateButtonEnabledJavaLangObjectNull != null ? viewModelValidateButtonEnabledJavaLangObjectNull.getValue() : null);
      }
      if ((dirtyFlags & 0x16L) != 0) {

        // read viewModel.visibilityLoader
        viewModelVisibilityLoader = ((viewModel) != (null)) ? viewModel.getVisibilityLoader() : null;

        // Slot 1 observes the loader LiveData. Its emissions set bit 0x2, which drives the 0x16
        // block.
        updateLiveDataRegistration(1, viewModelVisibilityLoader);


        // read viewModel.visibilityLoader != null ? viewModel.visibilityLoader.getValue() : null
        viewModelVisibilityLoaderGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityLoader != null ? viewModelVisibilityLoader.getValue() : null);
      }
      // 0x1c combines the view model bit 0x4, the visibilityButton bit 0x8 and the theme bit 0x10.
      if ((dirtyFlags & 0x1cL) != 0) {

        // read viewModel.visibilityButton
        viewModelVisibilityButton = ((viewModel) != (null)) ? viewModel.getVisibilityButton() : null;
        viewModelVisibilityButtonJavaLangObjectNull = viewModelVisibilityButton;

        updateLiveDataRegistration(3, viewModelVisibilityButtonJavaLangObjectNull);


        // read viewModel.visibilityButton != null ? viewModel.visibilityButton.getValue() : null
        viewModelVisibilityButtonGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelVisibilityButtonJavaLangObjectNull != null ? viewModelVisibilityButtonJavaLangObjectNull.getValue() : null);
      }
    }
    // Bit 0x10 is set only at construction and by invalidateAll, so the delete listener and the
    // background colour are applied once per full invalidation.
    if ((dirtyFlags & 0x10L) != 0) {
      this.buttonDeleteCard.setOnClickListener(mCallback4);
      // read com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors()
      colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();

      if((dirtyFlags & 0x10L) != 0) {
        // With null colours, colorsBackground stays 0 and the ConstraintLayout gets a transparent
        // background.
        if(colors != null) {
          // read colors.getBackground()
          colorsBackground = colors.getBackground();
        }
      }

      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsBackground));
    }
    // Views are written under the same masks used for reading, so each value written here was
    // computed in this pass.
    if ((dirtyFlags & 0x14L) != 0) {
      this.buttonDeleteCard.setVisibility(viewModelVisibilityDeleteCard);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonFetchCard, viewModelButtonText);
      com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.addTextChangeListener(this.ietCodeGiftCard, viewModelCardActivationWatcher);
      // Focusability takes the negation of update. For example, update true gives
      // viewModelUpdateNot false, so the code, name and number fields all become non-focusable.
      com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.isFocusable(this.ietCodeGiftCard, viewModelUpdateNot);
      com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.ietCodeGiftCard, viewModelActivationCodeVisible);
      com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.addTextChangeListener(this.ietNameGiftCard, viewModelCardNameTextWatcher);
      com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.isFocusable(this.ietNameGiftCard, viewModelUpdateNot);
      com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.isFocusable(this.ietNumberGiftCard, viewModelUpdateNot);
      com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.addTextChangeListener(this.ietNumberGiftCard, viewModelNumberCardTextWatcher);
    }
    if ((dirtyFlags & 0x15L) != 0) {
      this.buttonFetchCard.setEnabled(viewModelValidateButtonEnabledGetValue);
      // The adapter attaches mCallback3 and sets clickability from the same boolean, so a disabled
      // fetch button is also not clickable.
      androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.buttonFetchCard, mCallback3, viewModelValidateButtonEnabledGetValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      this.buttonFetchCard.setVisibility(viewModelVisibilityButtonGetValue);
    }
    if ((dirtyFlags & 0x16L) != 0) {
      // Updated only for bits 0x2, 0x4 or 0x10, so a change to visibilityButton alone leaves the
      // loader untouched.
      this.loadingGiftCards.setVisibility(viewModelVisibilityLoaderGetValue);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    com.gardenor.optimusprime.ui.payment.giftcard.AddGiftCardVM viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // mViewModel was read once into a local. When it is null, a click does nothing; sourceId 2
    // deletes the card and sourceId 1 runs validation.
    switch(sourceId) {
      case 2: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onClickDeleteCard();
        }
        break;
      }
      case 1: {
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




          viewModel.onClickValidation();
        }
        break;
      }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.validateButtonEnabled
      flag 1 (0x2L): viewModel.visibilityLoader
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): viewModel.visibilityButton
      flag 4 (0x10L): com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors()
    flag mapping end*/
}
