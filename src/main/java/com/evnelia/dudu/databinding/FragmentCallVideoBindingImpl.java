/*
 * Builds the binding for fragment_call_video. mapBindings gathers the root and five views by id
 * into a six-slot array, and the constructor casts them in slot order for the base class. It then
 * tags the root and schedules one binding pass, which only clears the dirty flag.
 */
package com.evnelia.dudu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hkfycallshow.personality.R;

/**
 * Binds the root LinearLayout, the two tab texts, the image, the status-bar view and the pager of
 * fragment_call_video. No variables are bound.
 */
public class FragmentCallVideoBindingImpl extends FragmentCallVideoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // tv1, tv2 and iv come from the com.cssq.base and com.cssq.ad resources, so the layout uses
    // those library ids, not the app's own.
    sViewsWithIds.put(com.cssq.base.R.id.tv1, 1);
    sViewsWithIds.put(com.cssq.base.R.id.tv2, 2);
    sViewsWithIds.put(com.cssq.ad.R.id.iv, 3);
    sViewsWithIds.put(R.id.state_top, 4);
    sViewsWithIds.put(R.id.vp2, 5);
  }

  /**
   * -1 sets every bit, so the binding counts as pending until invalidateAll lowers the flags to
   * 0x1.
   */
  private long dirtyFlags = -1;

  public FragmentCallVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentCallVideoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the root and is passed first as the LinearLayout, so this cast must match the
    // layout's root element.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (com.allen.library.shape.ShapeTextView) bindings[1]
        , (com.allen.library.shape.ShapeTextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[4]
        , (androidx.viewpager2.widget.ViewPager2) bindings[5]
        );
    this.rootLinearLayout.setTag(null);
    // Lets DataBindingUtil.getBinding(root) find this binding.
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
      // True from construction until the first executeBindings clears the flag.
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
}
