/*
 * Concrete binding for the booking error screen. It paints the root FrameLayout's background and
 * the TextView's text colour from DSTheme's colours. mapBindings finds both views by their binding
 * tags, and there are no variables or observed fields. One dirty bit therefore drives everything:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it and applies both
 * colours.
 */
package com.gardenor.optimusprime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentBookingErrorBindingImpl extends FragmentBookingErrorBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.FrameLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  public FragmentBookingErrorBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root FrameLayout and the TextView; with no id map, both are located by
    // binding tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private FragmentBookingErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Tags are cleared after the views are collected; setRootTag then ties the root to this
    // binding.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment, since 0x1 is the only flag.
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
      // No variables exist, so any id returns true and nothing is stored.
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered, so no field change can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Copying and clearing under the lock lets a concurrent invalidation set the bit again for
      // the next pass.
      mDirtyFlags = 0;
    }
    int colorsBackground = 0;
    int colorsOnBackground = 0;
    com.gardenor.optimusprime.ds.DSColors colors = null;

    if ((dirtyFlags & 0x1L) != 0) {
      // read com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors()
      colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();

      if((dirtyFlags & 0x1L) != 0) {
        // If colours are null, both values stay 0: a transparent background and transparent text.
        if(colors != null) {
          // read colors.getOnBackground()
          colorsOnBackground = colors.getOnBackground();
          // read colors.getBackground()
          colorsBackground = colors.getBackground();
        }
      }
    }
    if ((dirtyFlags & 0x1L) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsBackground));
      // The text colour is applied directly as a colour int, while the background goes through a
      // ColorDrawable.
      this.mboundView1.setTextColor(colorsOnBackground);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors()
    flag mapping end*/
}
