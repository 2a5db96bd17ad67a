/*
 * Binds the view_selected_image layout, a FrameLayout root with two WrapCompatImageView children,
 * closeView and imageView. bind looks them up in that order and returns the holder only when both
 * exist; otherwise it throws a NullPointerException carrying the resource name of the first one
 * missing.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;

public final class ViewSelectedImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * closeView and imageView share a type, so only their resource ids keep them apart; swapping the
   * ids in the layout would swap the fields without any error.
   */
  @NonNull
  public final WrapCompatImageView closeView;

  @NonNull
  public final WrapCompatImageView imageView;

  private ViewSelectedImageBinding(@NonNull FrameLayout rootView,
      @NonNull WrapCompatImageView closeView, @NonNull WrapCompatImageView imageView) {
    this.rootView = rootView;
    this.closeView = closeView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectedImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.view_selected_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectedImageBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource id.
    int id;
    missingId: {
      id = R.id.closeView;
      WrapCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.imageView;
      WrapCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type throws ClassCastException.
      return new ViewSelectedImageBinding((FrameLayout) rootView, closeView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
