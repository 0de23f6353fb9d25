/*
 * Binds the empty card-holder layout: the visibility flag shows or hides the root layout, and the
 * add button calls the view model's onClickAddCard. Setters OR bits into mDirtyFlags and request a
 * rebind. executeBindings applies the root visibility on flag changes, and sets the click listener
 * and the theme-based image tint only on a full invalidation. Neither variable is observed, so
 * only an explicit setter call triggers updates.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.R;

public class ItemCardHolderEmptyBindingImpl extends ItemCardHolderEmptyBinding  implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The guidelines and text view have ids but no expressions, so they take slots 3 to 5 of
        // the six-slot bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 3);
        sViewsWithIds.put(R.id.guideline_end, 4);
        sViewsWithIds.put(R.id.textView, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback48;

    public ItemCardHolderEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCardHolderEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields are observed, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.appCompatButton.setTag(null);
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback48 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks tested in executeBindings, so this bit alone
                // rebinds every view.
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
        // Id 3 is cast to Boolean and then unboxed, so a null value throws NullPointerException.
        // Id 4 sets the view model, and any other id returns false.
        if (3 == variableId) {
            setIsVisible((java.lang.Boolean) variable);
        }
        else if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.account.cardholder.CardHolderVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVisible(boolean IsVisible) {
        this.mIsVisible = IsVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.account.cardholder.CardHolderVM ViewModel) {
        // No updateRegistration call is made, so changes inside the view model never trigger a
        // rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches neither 0x4 nor 0x5 in executeBindings. Setting a view model redraws
            // nothing, and the new model is used only when the button is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps changes made during this pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isVisible = mIsVisible;
        com.gardenor.optimusprime.ui.account.cardholder.CardHolderVM viewModel = mViewModel;
        int colorsGetIconEmptyMessageDefaultColor = 0;
        com.gardenor.optimusprime.ds.DSColors colors = null;

        if ((dirtyFlags & 0x4L) != 0) {
                    // read DSTheme.INSTANCE.getColors()
                    colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();


                    // A null palette leaves the tint colour at 0.
                    if (colors != null) {
                        // read DSTheme.INSTANCE.getColors().getIconEmptyMessage()
                        colorsGetIconEmptyMessageDefaultColor = colors.getIconEmptyMessage();
                    }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.appCompatButton.setOnClickListener(mCallback48);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setImageTint(this.imageView, colorsGetIconEmptyMessageDefaultColor);
        }
        // Mask 0x5 covers setIsVisible and a full invalidation. Before setIsVisible is ever
        // called, mIsVisible is false, so the first pass applies false.
        if ((dirtyFlags & 0x5L) != 0) {
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.mboundView0, isVisible);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.optimusprime.ui.account.cardholder.CardHolderVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickAddCard();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
