/*
 * Fills a theater row from a TheaterItemVM: picture URL, name, address, favourite drawable and
 * premium flag. Nothing is observed: the local field count is 0 and onFieldChange always returns
 * false. A change inside the model is therefore not drawn until setViewModel or invalidateAll runs
 * again. On a full pass, executeBindings attaches three click listeners. Each one reads the
 * current model at tap time and dispatches on its source id.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds item_theater_with_picture from its view model: the theater's picture, name, address, favourite star and ICE icon
 * (as item_theater, with the picture). Click ids: 1 the row (onSelected), 2 the star (toggleFavorite), 3 the ICE icon
 * (clickIceIcon). Dirty bits: 0x1 means the view model was replaced, 0x2 means a full rebind.
 */
public class ItemTheaterWithPictureBindingImpl extends ItemTheaterWithPictureBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemTheaterWithPictureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds six bound views by position: 0 the root row, 1 the picture, 2 the
        // name, 3 the address, 4 the favourite star, 5 the ICE icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTheaterWithPictureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: there are no observer slots, so model changes reach the views only
        // through setViewModel or invalidateAll.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 2);
        // Ids 1 to 3 must match the cases in _internalCallbackOnClick; an id with no case is
        // ignored there.
        mCallback3 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone reaches both blocks in executeBindings: 0x3 includes it, and so does
                // the colour-and-listener block.
                mDirtyFlags = 0x2L;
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
        // Accepts only variable id 4, the same id setViewModel announces through
        // notifyPropertyChanged; any other id returns false.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.home.TheaterItemVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.home.TheaterItemVM ViewModel) {
        // The model is not registered for observation, so the row shows its values as read on the
        // next pass only.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 falls inside 0x3, so a new model rewrites all five model-driven views but leaves
            // colours and listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no notification ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.gardenor.optimusprime.ui.home.TheaterItemVM viewModel = mViewModel;
        java.lang.CharSequence viewModelName = null;
        java.lang.CharSequence viewModelAddress = null;
        java.lang.String viewModelImage = null;
        android.graphics.drawable.Drawable viewModelDrawableFavourite = null;
        boolean viewModelPremium = false;

        // 0x3 covers a new model or a full rebind. With a null model every local keeps its
        // default: no image, no texts, no drawable, and premium false.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelName = viewModel.getName();
                viewModelAddress = viewModel.getAddress();
                viewModelImage = viewModel.getImage();
                viewModelDrawableFavourite = viewModel.getDrawableFavourite();
                // safeUnbox turns a null premium value into false.
                viewModelPremium = androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getPremium());
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All five views are written together, so any change rewrites the picture, both texts,
            // the star and the ICE icon.
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.loadImageUrl(this.mboundView1, viewModelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelAddress);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setDrawable(this.mboundView4, viewModelDrawableFavourite);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setVisible(this.mboundView5, viewModelPremium);
        }
        // Runs only on the full pass, because the colour and the listeners do not depend on the
        // model.
        if ((dirtyFlags & 0x2L) != 0) {
            // name and address read on the list's background, as in item_theater
            int onBackground = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors().getOnBackground();
            this.mboundView2.setTextColor(onBackground);
            this.mboundView3.setTextColor(onBackground);
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.gardenor.optimusprime.ui.home.TheaterItemVM viewModel = mViewModel;
        // Taps made while no model is set are dropped.
        if (viewModel == null) {
            return;
        }
        // Source ids 1, 2 and 3 are set in the constructor; any other id falls through and does
        // nothing.
        switch(sourceId) {
            case 1: {
                viewModel.onSelected();
                break;
            }
            case 2: {
                viewModel.toggleFavorite();
                break;
            }
            case 3: {
                viewModel.clickIceIcon();
                break;
            }
        }
    }
}
