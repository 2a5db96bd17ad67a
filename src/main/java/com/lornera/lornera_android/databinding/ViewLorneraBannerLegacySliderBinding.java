/*
 * Binds the legacy banner slider: inflate loads R.layout.view_lornera_banner_legacy_slider, and
 * bind finds banner_indicator then banner_pager, casts the root and builds the binding. If either
 * child is absent, a NullPointerException names it; a root of another class fails the cast with
 * ClassCastException.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapViewPager;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

/**
 * Binding for R.layout.view_lornera_banner_legacy_slider. Unlike the other bindings here, its root
 * is a FrameLayout.
 */
public final class ViewLorneraBannerLegacySliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VectorDrawableTextView bannerIndicator;

  /**
   * Typed as WrapViewPager, so the pager under banner_pager must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final WrapViewPager bannerPager;

  private ViewLorneraBannerLegacySliderBinding(@NonNull FrameLayout rootView,
      @NonNull VectorDrawableTextView bannerIndicator, @NonNull WrapViewPager bannerPager) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.bannerPager = bannerPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLorneraBannerLegacySliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while leaving attach false still lets it supply layout params; a null parent is
   * allowed only when attachToParent is false.
   */
  @NonNull
  public static ViewLorneraBannerLegacySliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflate keeps the return value the layout's root rather than parent, which the
    // FrameLayout cast in bind depends on.
    View root = inflater.inflate(R.layout.view_lornera_banner_legacy_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLorneraBannerLegacySliderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      // ViewLorneraBannerSliderBinding requires these same two ids. This layout does not need its
      // extra more_button.
      id = R.id.banner_indicator;
      VectorDrawableTextView bannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.banner_pager;
      WrapViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      // Reached only when both lookups found a view.
      return new ViewLorneraBannerLegacySliderBinding((FrameLayout) rootView, bannerIndicator,
          bannerPager);
    }
    // Names the failing id, for example a name ending in id/banner_pager when only the pager is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
