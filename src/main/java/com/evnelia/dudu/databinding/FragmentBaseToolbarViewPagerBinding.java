/*
 * Holds typed references to five views: two plain Views, two ShapeTextViews and a ViewPager2. A
 * subclass constructor hands each view in once, and each is kept in a public final field.
 */
package com.evnelia.dudu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.allen.library.shape.ShapeTextView;

public abstract class FragmentBaseToolbarViewPagerBinding extends ViewDataBinding {
  @NonNull
  public final View nullDataView;

  @NonNull
  public final View stateTop;

  @NonNull
  public final ShapeTextView tv1;

  @NonNull
  public final ShapeTextView tv2;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * nullDataView and stateTop share the View type, and tv1 and tv2 share ShapeTextView, so
   * subclasses must keep this order or the fields end up holding each other's views.
   */
  protected FragmentBaseToolbarViewPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View nullDataView, View stateTop, ShapeTextView tv1,
      ShapeTextView tv2, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nullDataView = nullDataView;
    this.stateTop = stateTop;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.viewPager = viewPager;
  }
}
