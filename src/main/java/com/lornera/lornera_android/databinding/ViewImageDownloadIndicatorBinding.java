/*
 * Binds the view_image_download_indicator layout, whose FrameLayout root contains an indicator
 * image, a ConstraintLayout container and a performing-download text. Three children are looked up
 * by ID. indicatorRootContainer is not searched for: it is the root view itself, so it and getRoot
 * return the same object. inflate loads the layout and defers to bind, which throws an error
 * naming the first child it cannot find.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewImageDownloadIndicatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WrapCompatImageView indicator;

  @NonNull
  public final ConstraintLayout indicatorContainer;

  /**
   * Same object as rootView; assigned from the root cast in bind, not found by ID.
   */
  @NonNull
  public final FrameLayout indicatorRootContainer;

  @NonNull
  public final VectorDrawableTextView performingDownload;

  private ViewImageDownloadIndicatorBinding(@NonNull FrameLayout rootView,
      @NonNull WrapCompatImageView indicator, @NonNull ConstraintLayout indicatorContainer,
      @NonNull FrameLayout indicatorRootContainer,
      @NonNull VectorDrawableTextView performingDownload) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.indicatorContainer = indicatorContainer;
    this.indicatorRootContainer = indicatorRootContainer;
    this.performingDownload = performingDownload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImageDownloadIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImageDownloadIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. addView attaches the view when attachToParent
    // is true, so a parent must then be given.
    View root = inflater.inflate(R.layout.view_image_download_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImageDownloadIndicatorBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id must be assigned before each search so a break reports the right view. For example, if
      // indicator_container is missing, id is R.id.indicator_container at the break.
      id = R.id.indicator;
      WrapCompatImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      ConstraintLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      // Needs no null check because it is the root itself: it cannot be missing, and no ID is
      // recorded for it.
      FrameLayout indicatorRootContainer = (FrameLayout) rootView;

      id = R.id.performing_download;
      VectorDrawableTextView performingDownload = ViewBindings.findChildViewById(rootView, id);
      if (performingDownload == null) {
        break missingId;
      }

      return new ViewImageDownloadIndicatorBinding((FrameLayout) rootView, indicator,
          indicatorContainer, indicatorRootContainer, performingDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
