/*
 * Holds typed references to the thirteen views of the dialog_wish layout and inflates that layout
 * into a binding. The constructor receives every view already resolved and stores each in a public
 * final field, so callers reach views as fields instead of through repeated findViewById lookups.
 * Both inflate overloads end in ViewDataBinding.inflateInternal with a null parent and
 * attachToParent false, so the caller decides where the returned root view is added.
 */
package com.evnelia.dudu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;
import com.hkfycallshow.personality.R;

public abstract class DialogWishBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCenter;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final TextView historyTips;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ShapeLinearLayout llConfirm;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final ShapeLinearLayout llTag;

  @NonNull
  public final ShapeLinearLayout llTitle;

  @NonNull
  public final EditText tag;

  @NonNull
  public final EditText title;

  @NonNull
  public final FrameLayout top;

  /**
   * The three leading arguments go straight to ViewDataBinding's constructor, and the views follow
   * in a fixed order that subclasses must match. A swapped pair of same-typed arguments, such as
   * tag and title, would compile but put each EditText in the other's field.
   */
  protected DialogWishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCenter, FrameLayout flAd, TextView historyTips, ImageView ivCenter,
      ImageView ivClose, LinearLayout llBottom, ShapeLinearLayout llConfirm,
      LinearLayout llHistory, ShapeLinearLayout llTag, ShapeLinearLayout llTitle, EditText tag,
      EditText title, FrameLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCenter = clCenter;
    this.flAd = flAd;
    this.historyTips = historyTips;
    this.ivCenter = ivCenter;
    this.ivClose = ivClose;
    this.llBottom = llBottom;
    this.llConfirm = llConfirm;
    this.llHistory = llHistory;
    this.llTag = llTag;
    this.llTitle = llTitle;
    this.tag = tag;
    this.title = title;
    this.top = top;
  }

  @NonNull
  public static DialogWishBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent registered through DataBindingUtil, which is null if
    // none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root's layout params are not resolved against any container during
    // inflation, and false keeps the root detached.
    return ViewDataBinding.<DialogWishBinding>inflateInternal(inflater, R.layout.dialog_wish, null, false, component);
  }
}
