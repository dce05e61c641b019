/*
 * Concrete binding for dialog_wish that finds each view once and hands it to DialogWishBinding.
 * sViewsWithIds maps layout ids to slots in the array built by mapBindings, and the private
 * constructor casts each slot to the type its field expects. No variables or expressions are
 * bound, so the cycle of invalidateAll, requestRebind and executeBindings only sets and clears one
 * flag.
 */
package com.evnelia.dudu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hkfycallshow.personality.R;

public class DialogWishBindingImpl extends DialogWishBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot numbers here must match the casts in the private constructor. For example, R.id.title
    // maps to 6, so bindings[6] is cast to EditText and becomes the title field. Slot 0 holds the
    // root, so numbering starts at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_center, 1);
    sViewsWithIds.put(R.id.iv_center, 2);
    sViewsWithIds.put(com.cssq.ad.R.id.top, 3);
    sViewsWithIds.put(com.cssq.base.R.id.iv_close, 4);
    sViewsWithIds.put(R.id.ll_title, 5);
    sViewsWithIds.put(com.cssq.ad.R.id.title, 6);
    sViewsWithIds.put(R.id.ll_tag, 7);
    sViewsWithIds.put(R.id.tag, 8);
    sViewsWithIds.put(R.id.history_tips, 9);
    sViewsWithIds.put(R.id.ll_history, 10);
    sViewsWithIds.put(R.id.ll_bottom, 11);
    sViewsWithIds.put(R.id.ll_confirm, 12);
    sViewsWithIds.put(R.id.fl_ad, 13);
  }

  // views
  @NonNull
  private final LinearLayout rootLinearLayout;

  /**
   * Starts with every bit set, so hasPendingBindings reports true even before the constructor
   * calls invalidateAll.
   */
  private long dirtyFlags = -1;

  public DialogWishBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for a 14-slot array covering indexes 0 through 13, filled by walking the
    // view tree under root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private DialogWishBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[11]
        , (com.allen.library.shape.ShapeLinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[10]
        , (com.allen.library.shape.ShapeLinearLayout) bindings[7]
        , (com.allen.library.shape.ShapeLinearLayout) bindings[5]
        , (android.widget.EditText) bindings[8]
        , (android.widget.EditText) bindings[6]
        , (android.widget.FrameLayout) bindings[3]
        );
    this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the marker tag that located the root during mapping, which leaves the tag free for
    // other uses.
    this.rootLinearLayout.setTag(null);
    // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
    // later.
    setRootTag(root);
    // Schedules the first pass; since executeBindings sets no view values, the pass only resets
    // dirtyFlags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks bindings as pending, and a single bit is enough here.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // This binding has no variables, so the id and value are ignored and nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing under the same lock that invalidateAll uses keeps hasPendingBindings consistent
      // when threads overlap.
      this.dirtyFlags = 0;
    }
  }
}
