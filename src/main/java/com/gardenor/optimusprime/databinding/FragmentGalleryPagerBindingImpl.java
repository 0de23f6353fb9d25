/*
 * Binds a gallery pager screen to a GalleryFragmentVM. A LiveData<String> count fills a TextView,
 * the view model's pager adapter is set on the ViewPager, and an ImageView serves as a button that
 * calls onClose on the view model. Theme colors from DSTheme color the count text and tint that
 * image. Bits in mDirtyFlags record what changed, and executeBindings reads and applies only the
 * affected values.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentGalleryPagerBindingImpl extends FragmentGalleryPagerBinding implements com.gardenor.optimusprime.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null: there are no included layouts and no id-only views, so mapBindings fills
        // just the four tagged slots.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public FragmentGalleryPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentGalleryPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observed local field, the count LiveData in slot 0. Slots 2 and 1 become
        // the base-class fields count and viewPager.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.count.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.gardenor.optimusprime.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 matches masks 0x7, 0x4 and 0x6, so a full refresh reads the count, the
                // colors and the adapter, and attaches the click listener.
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
        // 4 is the viewModel variable id. Other ids return false, and a non-null object of the
        // wrong type fails the cast.
        if (4 == variableId) {
            setViewModel((com.gardenor.optimusprime.ui.gallery.GalleryFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     *
     * @param variable The variable input will be set.
     */
    @Override
    public void setViewModel(@Nullable com.gardenor.optimusprime.ui.gallery.GalleryFragmentVM variable) {
        this.mViewModel = variable;
        synchronized(this) {
            // Bit 0x2 matches masks 0x7 and 0x6, so a new view model re-reads the count and the
            // pager adapter but not the colors or the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetCount(androidx.lifecycle.LiveData<java.lang.String> ViewModelGetCount, int fieldId) {
        // fieldId 0 signals a new LiveData value. Bit 0x1 matches only mask 0x7, so just the count
        // text is reapplied.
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
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetCount = null;
        java.lang.String viewModelGetCountValue = null;
        com.gardenor.optimusprime.ds.DSColors colors = null;
        int colorsOnBackground = 0;
        com.gardenor.optimusprime.ui.gallery.GalleryFragmentVM viewModel = mViewModel;
        com.gardenor.optimusprime.ui.gallery.GalleryPagerAdapter viewModelPagerAdapter = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.count
                    viewModelGetCount = viewModel.getCount();
                }


                // Moves the slot-0 observer to the current count LiveData, or removes it when the
                // view model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelGetCount);


                if (viewModelGetCount != null) {
                    // read viewModel.count.getValue()
                    viewModelGetCountValue = viewModelGetCount.getValue();
                }
        }
        // Colors are refreshed only by invalidateAll. With null colors the value stays 0 and is
        // used for the text color and the tint.
        if ((dirtyFlags & 0x4L) != 0) {

                // read com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors()
                colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();

                if (colors != null) {
                    // read colors.onBackground
                    colorsOnBackground = colors.getOnBackground();
                }
        }
        // The adapter is not observed. It is read only when the view model is replaced or a full
        // refresh runs, so a later change inside the view model does not reach the pager.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.pagerAdapter
                    viewModelPagerAdapter = viewModel.getPagerAdapter();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null view model or LiveData value leaves viewModelGetCountValue null, which is
            // passed to the TextView as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.count, viewModelGetCountValue);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.count.setTextColor(colorsOnBackground);
            // The listener depends on no bound value, so attaching it once on full refresh is
            // enough.
            this.mboundView3.setOnClickListener(mCallback12);
            com.gardenor.optimusprime.utils.ui.BindingAdaptersKt.setImageTint(this.mboundView3, colorsOnBackground);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.viewPager.setAdapter(viewModelPagerAdapter);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.gardenor.optimusprime.ui.gallery.GalleryFragmentVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local, so the null check and the onClose call use the
        // same object. A click with no view model does nothing, and sourceId is not checked
        // because this binding has only one callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClose();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
   /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
