/*
 * Holds typed references to six views: a LinearLayout root, two ShapeTextViews, an ImageView, a
 * plain View and a ViewPager2. The constructor stores each of them in a public final field.
 */
package com.evnelia.dudu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeTextView;

public abstract class FragmentCallVideoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLinearLayout;

  @NonNull
  public final ShapeTextView firstShapeText;

  @NonNull
  public final ShapeTextView secondShapeText;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View stateTop;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * firstShapeText and secondShapeText share a type, so a subclass that passes them swapped would
   * compile but put each view in the other's field.
   */
  protected FragmentCallVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLinearLayout, ShapeTextView firstShapeText, ShapeTextView secondShapeText,
      ImageView imageView, View stateTop, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLinearLayout = rootLinearLayout;
    this.firstShapeText = firstShapeText;
    this.secondShapeText = secondShapeText;
    this.imageView = imageView;
    this.stateTop = stateTop;
    this.viewPager = viewPager;
  }
}
