/*
 * Binds the splash layout, which takes no variables and observes nothing. Its only dirty bit is
 * 0x1, set by invalidateAll. Each executeBindings that sees that bit reads the DSTheme colors and
 * applies them, together with the logo content descriptions.
 */
package com.gardenor.optimusprime.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.background, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields; slot 5 (background) and slots 1, 2 and 4 go to the
        // superclass fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.logo.setTag(null);
        this.logoDday.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.version.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit that makes executeBindings do all of its work.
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
        // Nothing is registered for observation, so no change notification can mark this binding
        // dirty.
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
        int colorsOnBackground = 0;
        int colorsHighlight = 0;

        if ((dirtyFlags & 0x1L) != 0) {
                // read com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors()
                colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();

                // If getColors returns null, both colors stay 0, which is a fully transparent
                // color int.
                if (colors != null) {
                    colorsOnBackground = colors.getOnBackground();
                    colorsHighlight = colors.getHighlight();
                }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Formats the cd_application_logo string resource with a fixed name and uses it as the
            // content description of both logo views.
            if (getBuildSdkInt() >= 4) {

                this.logo.setContentDescription(java.lang.String.format(this.logo.getResources().getString(com.gardenor.optimusprime.R.string.cd_application_logo), "Example Cinemas"));
                this.logoDday.setContentDescription(java.lang.String.format(this.logoDday.getResources().getString(com.gardenor.optimusprime.R.string.cd_application_logo), "Example Cinemas"));
            }
            // setIndeterminateTintList exists on ProgressBar only from API 21, so older devices
            // keep the default spinner tint.
            if (getBuildSdkInt() >= 21) {

                this.mboundView3.setIndeterminateTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(colorsHighlight));
            }
            // Not guarded by a version check; the text color applies on every API level.
            this.version.setTextColor(colorsOnBackground);
        }
    }
}
