/*
 * Holds typed references to twelve views of the dialog_yinsi_new layout and inflates that layout.
 * The constructor takes each resolved view and stores it in a public final field, so callers reach
 * the views directly without lookups. Inflation goes through ViewDataBinding.inflateInternal with
 * no parent and without attaching, so the caller must add the returned binding's root.
 */
package com.evnelia.dudu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeConstraintLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.allen.library.shape.ShapeTextView;
import com.cssq.base.view.checkbox.SmoothCheckBox;
import com.hkfycallshow.personality.R;

public abstract class DialogYinsiNewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContent;

  @NonNull
  public final SmoothCheckBox checkBox;

  @NonNull
  public final ShapeLinearLayout llAllow;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final ShapeConstraintLayout rlContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageFilterView topImage;

  @NonNull
  public final AppCompatTextView tvAgreement;

  @NonNull
  public final AppCompatTextView tvAgreementFirst;

  @NonNull
  public final AppCompatTextView tvDear;

  @NonNull
  public final ShapeTextView tvNotAllow;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Several parameters share a type, so subclasses must pass them in exactly this order. For
   * example, tvAgreement, tvAgreementFirst and tvDear are adjacent AppCompatTextViews, and
   * swapping them would compile but put each view in the wrong field.
   */
  protected DialogYinsiNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContent, SmoothCheckBox checkBox, ShapeLinearLayout llAllow, LinearLayout llTop,
      ShapeConstraintLayout rlContent, ScrollView scrollView, ImageFilterView topImage,
      AppCompatTextView tvAgreement, AppCompatTextView tvAgreementFirst, AppCompatTextView tvDear,
      ShapeTextView tvNotAllow, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContent = adContent;
    this.checkBox = checkBox;
    this.llAllow = llAllow;
    this.llTop = llTop;
    this.rlContent = rlContent;
    this.scrollView = scrollView;
    this.topImage = topImage;
    this.tvAgreement = tvAgreement;
    this.tvAgreementFirst = tvAgreementFirst;
    this.tvDear = tvDear;
    this.tvNotAllow = tvNotAllow;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogYinsiNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the default DataBindingComponent registered with DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogYinsiNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates R.layout.dialog_yinsi_new with a null parent, so the root's layout params are not
    // resolved here, and the result is typed to this class.
    return ViewDataBinding.<DialogYinsiNewBinding>inflateInternal(inflater, R.layout.dialog_yinsi_new, null, false, component);
  }
}
