/*
 * Concrete binding that maps eight ids plus the root into FragmentBottomBarBinding. mapBindings
 * fills a nine-slot array, and the private constructor casts every slot, including slot 0, into
 * the parent's fields. The root is therefore reached through the inherited rootFrameLayout field
 * rather than a private one. With no variables, the rebind cycle only sets and clears dirtyFlags.
 */
package com.evnelia.dudu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.hkfycallshow.personality.R;

public class FragmentBottomBarBindingImpl extends FragmentBottomBarBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root, so ids start at 1. For example, ivCover maps to 1, and bindings[1]
    // becomes the ImageFilterView field ivCover.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivCover, 1);
    sViewsWithIds.put(R.id.tvMusic, 2);
    sViewsWithIds.put(R.id.tv_singer, 3);
    sViewsWithIds.put(R.id.flDownload, 4);
    sViewsWithIds.put(R.id.btDownload, 5);
    sViewsWithIds.put(R.id.ivDownloadAd, 6);
    sViewsWithIds.put(R.id.btPlay, 7);
    sViewsWithIds.put(R.id.btNext, 8);
  }

  /**
   * All bits are set, so bindings read as pending until executeBindings first runs.
   */
  private long dirtyFlags = -1;

  public FragmentBottomBarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots: the root at 0 plus the eight ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentBottomBarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0] is the root FrameLayout and goes to the parent's rootFrameLayout parameter, so
    // no private copy is needed.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (android.widget.FrameLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    // The parent constructor has already assigned rootFrameLayout, so it is set by the time its
    // tag is cleared here.
    this.rootFrameLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and requests the first pass.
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
    // This binding has no variables, so the arguments are ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view values are written, so completing a pass just resets the flag.
      this.dirtyFlags = 0;
    }
  }
}
