/*
 * Concrete binding that resolves a LinearLayout root, an inner FrameLayout and five id-tagged
 * views into FragmentBaseToolbarViewPagerBinding. mapBindings fills a seven-slot array, and the
 * constructor casts slots 2 to 6 into the parent's fields. It keeps the two container slots
 * privately so their tags can be cleared. There are no variables, so the rebind cycle only toggles
 * dirtyFlags.
 */
package com.evnelia.dudu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hkfycallshow.personality.R;

public class FragmentBaseToolbarViewPagerBindingImpl extends FragmentBaseToolbarViewPagerBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Numbering starts at 2 because slot 0 holds the root and slot 1 the inner FrameLayout, and
    // neither is looked up by id here. For example, fragment_toolbar_null_data maps to 2, so
    // bindings[2] becomes nullDataView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fragment_toolbar_null_data, 2);
    sViewsWithIds.put(R.id.state_top, 3);
    sViewsWithIds.put(com.cssq.base.R.id.tv1, 4);
    sViewsWithIds.put(com.cssq.base.R.id.tv2, 5);
    sViewsWithIds.put(R.id.vp2, 6);
  }

  // views
  @NonNull
  private final LinearLayout rootLinearLayout;
  /**
   * Kept only so its tag can be cleared; no public field exposes it.
   */
  @NonNull
  private final FrameLayout innerFrameLayout;

  /**
   * All bits are set, so the binding counts as pending until its first pass.
   */
  private long dirtyFlags = -1;

  public FragmentBaseToolbarViewPagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: root, inner frame and the five ids in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private FragmentBaseToolbarViewPagerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[3]
        , (com.allen.library.shape.ShapeTextView) bindings[4]
        , (com.allen.library.shape.ShapeTextView) bindings[5]
        , (androidx.viewpager2.widget.ViewPager2) bindings[6]
        );
    this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLinearLayout.setTag(null);
    // Slot 1 has no entry in sViewsWithIds, so mapBindings fills it from the view's binding tag,
    // and the next line clears that tag.
    this.innerFrameLayout = (android.widget.FrameLayout) bindings[1];
    this.innerFrameLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules its first pass.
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
      // Nothing is bound, so the pass only clears the flag under the lock shared with
      // invalidateAll.
      this.dirtyFlags = 0;
    }
  }
}
