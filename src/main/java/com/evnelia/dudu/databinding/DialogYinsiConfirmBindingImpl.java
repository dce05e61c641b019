/*
 * Concrete binding for a dialog whose FrameLayout root holds a title text view and two
 * ShapeTextViews. mapBindings fills a four-slot array, with the root in slot 0 and the ids from
 * sViewsWithIds in slots 1 to 3. The private constructor casts these slots into
 * DialogYinsiConfirmBinding. No variables are bound, so the only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.evnelia.dudu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cssq.ad.R;

public class DialogYinsiConfirmBindingImpl extends DialogYinsiConfirmBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // tv_title resolves through the com.cssq.ad R class imported here, while the two other ids
    // come from the fully qualified app R class.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(com.hkfycallshow.personality.R.id.tv_allow, 2);
    sViewsWithIds.put(com.hkfycallshow.personality.R.id.tv_not_allow, 3);
  }

  // views
  @NonNull
  private final FrameLayout rootFrameLayout;

  /**
   * All bits are set at construction, so bindings are reported as pending until the first
   * executeBindings.
   */
  private long dirtyFlags = -1;

  public DialogYinsiConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogYinsiConfirmBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent constructor's order rather than slot order: slot 2 (tv_allow)
    // comes first, then slot 3 (tv_not_allow), then slot 1 (tv_title).
    super(bindingComponent, root, 0
        , (com.allen.library.shape.ShapeTextView) bindings[2]
        , (com.allen.library.shape.ShapeTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
    // Drops the mapping tag from the root view once it has been resolved.
    this.rootFrameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound, so finishing a pass only clears the pending flag.
      this.dirtyFlags = 0;
    }
  }
}
