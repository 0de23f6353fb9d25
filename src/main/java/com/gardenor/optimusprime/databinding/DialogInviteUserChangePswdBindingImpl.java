/*
 * Concrete binding for the invite-user password dialog. It gathers the layout's views into an
 * array, passes them to the abstract parent, and applies one binding: the bottom sheet's
 * background colour, read from DSTheme's colours. There are no variables and no observed fields,
 * so a single dirty bit (0x1) covers the whole rebind. invalidateAll sets that bit and requests a
 * rebind, and executeBindings takes the bit, clears it and applies the colour.
 */
package com.gardenor.optimusprime.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gardenor.optimusprime.R;

public class DialogInviteUserChangePswdBindingImpl extends DialogInviteUserChangePswdBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps view ids to slots in the bindings array. Slot 0 is taken by the tagged root bottom
    // sheet, so these four fill slots 1 to 4 to match the casts in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.textView4, 1);
    sViewsWithIds.put(R.id.textView5, 2);
    sViewsWithIds.put(R.id.dialog_disconnect_user_go_to_login, 3);
    sViewsWithIds.put(R.id.dialog_disconnect_user_later, 4);
  }

  public DialogInviteUserChangePswdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size: the root plus the four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogInviteUserChangePswdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.Button) bindings[3]
      , (android.widget.Button) bindings[4]
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    // The root's binding tag is cleared once it has been collected, and setRootTag then ties the
    // root view to this binding.
    this.bottomSheet.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment rather than OR, because 0x1 is the only flag this binding has.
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
    // No variables are declared, so this returns true for any id without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so an invalidation that arrives while the
      // views are being written sets the bit again for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int colorsBgEditText = 0;
    com.gardenor.optimusprime.ds.DSColors colors = null;

    if ((dirtyFlags & 0x1L) != 0) {
      // read com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors()
      colors = com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors();

      if((dirtyFlags & 0x1L) != 0) {
        // If DSTheme returns null colours, colorsBgEditText stays 0 and converts to a fully
        // transparent ColorDrawable.
        if(colors != null) {
          // read colors.getBgEditText()
          colorsBgEditText = colors.getBgEditText();
        }
      }
    }
    if ((dirtyFlags & 0x1L) != 0) {
      androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomSheet, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsBgEditText));
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): com.gardenor.optimusprime.ds.DSTheme.INSTANCE.getColors()
    flag mapping end*/
}
