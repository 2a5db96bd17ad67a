/*
 * Wraps the banner slider layout: inflate loads R.layout.view_lornera_banner_slider and hands the
 * root to bind, which looks up banner_indicator, banner_pager and more_button in that order and
 * builds the binding only when all three exist. The first missing id is named in a
 * NullPointerException.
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
 * Binding for R.layout.view_lornera_banner_slider: a FrameLayout root with an indicator, a pager
 * and a more_button container.
 */
public final class ViewLorneraBannerSliderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VectorDrawableTextView bannerIndicator;

  @NonNull
  public final WrapViewPager bannerPager;

  /**
   * Held as a FrameLayout, so the view under more_button must be that class or a subclass; bind
   * fails with ClassCastException otherwise.
   */
  @NonNull
  public final FrameLayout moreButton;

  private ViewLorneraBannerSliderBinding(@NonNull FrameLayout rootView,
      @NonNull VectorDrawableTextView bannerIndicator, @NonNull WrapViewPager bannerPager,
      @NonNull FrameLayout moreButton) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.bannerPager = bannerPager;
    this.moreButton = moreButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLorneraBannerSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true because addView is called on it.
   */
  @NonNull
  public static ViewLorneraBannerSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root, not parent, so the
    // FrameLayout cast in bind applies to the right view.
    View root = inflater.inflate(R.layout.view_lornera_banner_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLorneraBannerSliderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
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

      // Checked last; a layout that has the indicator and pager but lacks this id fails here with
      // a message naming more_button.
      id = R.id.more_button;
      FrameLayout moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      return new ViewLorneraBannerSliderBinding((FrameLayout) rootView, bannerIndicator, bannerPager,
          moreButton);
    }
    // id still holds the value from the lookup that broke out of the block, so the name reported
    // is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
