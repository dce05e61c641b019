/*
 * Concrete binding for the layout that DialogYinsiNewBinding inflates. It walks the view tree once
 * through mapBindings into a 13-slot array, casts slots 1 to 12 into the parent's fields and keeps
 * slot 0 as the FrameLayout root. No variables are carried, so the only state is dirtyFlags,
 * guarded by synchronized blocks: invalidateAll sets it and executeBindings clears it.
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

public class DialogYinsiNewBindingImpl extends DialogYinsiNewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids come from two R classes: the ones written as R.id resolve through the com.cssq.ad
    // import, and the qualified ones through the app package. Each id's slot number drives the
    // casts below. For example, tv_agreement_1 maps to 7, so bindings[7] becomes tvAgreementFirst.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_content, 1);
    sViewsWithIds.put(R.id.top, 2);
    sViewsWithIds.put(com.hkfycallshow.personality.R.id.ll_top, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(com.hkfycallshow.personality.R.id.tvDear, 5);
    sViewsWithIds.put(R.id.scrollView, 6);
    sViewsWithIds.put(com.hkfycallshow.personality.R.id.tv_agreement_1, 7);
    sViewsWithIds.put(com.hkfycallshow.personality.R.id.tv_agreement, 8);
    sViewsWithIds.put(com.hkfycallshow.personality.R.id.tv_not_allow, 9);
    sViewsWithIds.put(com.hkfycallshow.personality.R.id.ll_allow, 10);
    sViewsWithIds.put(com.hkfycallshow.personality.R.id.check_box, 11);
    sViewsWithIds.put(com.hkfycallshow.personality.R.id.ad_content, 12);
  }

  // views
  @NonNull
  private final FrameLayout rootFrameLayout;

  /**
   * Every bit is set initially, so a pass is reported as pending from the moment the object
   * exists.
   */
  private long dirtyFlags = -1;

  public DialogYinsiNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the slot count: slot 0 for the root plus the twelve ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private DialogYinsiNewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order rather than slot order. Slot 12 (ad_content)
    // comes first as adContent, and slot 4 (tv_title) comes last as tvTitle.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[12]
        , (com.cssq.base.view.checkbox.SmoothCheckBox) bindings[11]
        , (com.allen.library.shape.ShapeLinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[3]
        , (com.allen.library.shape.ShapeConstraintLayout) bindings[1]
        , (android.widget.ScrollView) bindings[6]
        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (com.allen.library.shape.ShapeTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    this.rootFrameLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the root's mapping tag now that the root has been resolved.
    this.rootFrameLayout.setTag(null);
    // Registers this binding on the root so DataBindingUtil can look it up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings for later instead of running it immediately.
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
    // The id and value are ignored because this binding declares no variable fields.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view values are set, so a pass only marks the binding as up to date.
      this.dirtyFlags = 0;
    }
  }
}
