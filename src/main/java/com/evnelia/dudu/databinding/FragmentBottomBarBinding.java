/*
 * Holds typed references to nine views: four AppCompatImageViews, two FrameLayouts, an
 * ImageFilterView and two text views, each stored once in a public final field. Unlike the other
 * bindings here, the root FrameLayout is exposed as a public field, rootFrameLayout, so callers
 * and subclasses can reach it directly.
 */
package com.evnelia.dudu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentBottomBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btDownload;

  @NonNull
  public final AppCompatImageView btNext;

  @NonNull
  public final AppCompatImageView btPlay;

  @NonNull
  public final FrameLayout flDownload;

  @NonNull
  public final ImageFilterView ivCover;

  @NonNull
  public final AppCompatImageView ivDownloadAd;

  @NonNull
  public final FrameLayout rootFrameLayout;

  @NonNull
  public final AppCompatTextView tvMusic;

  @NonNull
  public final TextView tvSinger;

  /**
   * Parameters come in alphabetical field order. Four share AppCompatImageView and two share
   * FrameLayout, so a reordering would still compile but put views in the wrong fields.
   */
  protected FragmentBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btDownload, AppCompatImageView btNext, AppCompatImageView btPlay,
      FrameLayout flDownload, ImageFilterView ivCover, AppCompatImageView ivDownloadAd,
      FrameLayout rootFrameLayout, AppCompatTextView tvMusic, TextView tvSinger) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btDownload = btDownload;
    this.btNext = btNext;
    this.btPlay = btPlay;
    this.flDownload = flDownload;
    this.ivCover = ivCover;
    this.ivDownloadAd = ivDownloadAd;
    this.rootFrameLayout = rootFrameLayout;
    this.tvMusic = tvMusic;
    this.tvSinger = tvSinger;
  }
}
