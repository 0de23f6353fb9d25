/*
 * Concrete binding for the ice-emphasis layout. It has no variables and observes no fields, so
 * executeBindings does nothing but apply theme colors from DSTheme. The constructor maps nine
 * views, passes eight to the base class and keeps the ScrollView root. invalidateAll then
 * schedules a pass that sets a background, two text colors and an image tint.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gardenor.optimusprime.R;

public class FragmentIceEmphasisBindingImpl extends FragmentIceEmphasisBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of five views that have no binding expressions to slots 4 to 8, so
        // mapBindings also finds them and the base-class fields can be filled.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_ice_emphasis, 4);
        sViewsWithIds.put(R.id.guideline3, 5);
        sViewsWithIds.put(R.id.video_ice_youtube, 6);
        sViewsWithIds.put(R.id.play_button_ice, 7);
        sViewsWithIds.put(R.id.button_see_ice_programmation, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentIceEmphasisBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots in all: slots 0 to 3 are tagged views that receive values, and slots 4 to 8
        // are the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentIceEmphasisBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields. The casts follow the base constructor's parameter order, not the slot
        // order, so each slot index must match its parameter.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            );
        // Only slots 0 to 3 carry binding tags to clear; slots 4 to 8 were found by id.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.premiumFilterText.setTag(null);
        this.textIceEmphasis.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class uses, and it means refresh everything.
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can trigger a rebind.
        switch (localFieldId) {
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
        com.gardenor.optimusprime.ds.DSColors colors = null;
        int colorsOnHighlight = 0;
        int colorsOnBackground = 0;
        int colorsBackground = 0;

        // The colors are read once per refresh. With null colors all three stay 0.
        if ((dirtyFlags & 0x1L) != 0) {

                // read com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors()
                colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();

                if (colors != null) {
                    // read com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors().onHighlight
                    colorsOnHighlight = colors.getOnHighlight();
                    // read com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors().onBackground
                    colorsOnBackground = colors.getOnBackground();
                    // read com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors().background
                    colorsBackground = colors.getBackground();
                }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // image tint lists need API 21
            if(getBuildSdkInt() >= 21) {

                // Below API 21 this pass leaves the image untinted, while the background and both
                // text colors are still applied.
                this.imageView.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorsOnHighlight));
            }
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsBackground));
            // The premium text and the tinted image share the onHighlight color, while the main
            // text uses onBackground.
            this.premiumFilterText.setTextColor(colorsOnHighlight);
            this.textIceEmphasis.setTextColor(colorsOnBackground);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
