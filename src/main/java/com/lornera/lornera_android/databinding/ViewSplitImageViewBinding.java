/*
 * Gives typed access to a preview made of four image views, a count container with its text view,
 * and a background frame, all under a ShadowLayout root. Either inflate overload inflates the
 * layout and passes its root to bind. bind resolves the seven children by ID and throws naming the
 * first missing one. Fields never change after construction, and nothing is shared between
 * instances.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

/**
 * A view binding for {@code R.layout.view_split_image_view}.
 */
public final class ViewSplitImageViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the view given to bind, cast to ShadowLayout.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final WrapCompatImageView bottomLeftImage;

  @NonNull
  public final WrapCompatImageView bottomRightImage;

  @NonNull
  public final FrameLayout countContainer;

  @NonNull
  public final VectorDrawableTextView countView;

  @NonNull
  public final FrameLayout previewBackgroundView;

  @NonNull
  public final WrapCompatImageView topLeftImage;

  @NonNull
  public final WrapCompatImageView topRightImage;

  /**
   * Reachable only from bind, so all seven views handed in are non-null.
   */
  private ViewSplitImageViewBinding(@NonNull ShadowLayout rootView,
      @NonNull WrapCompatImageView bottomLeftImage, @NonNull WrapCompatImageView bottomRightImage,
      @NonNull FrameLayout countContainer, @NonNull VectorDrawableTextView countView,
      @NonNull FrameLayout previewBackgroundView, @NonNull WrapCompatImageView topLeftImage,
      @NonNull WrapCompatImageView topRightImage) {
    this.rootView = rootView;
    this.bottomLeftImage = bottomLeftImage;
    this.bottomRightImage = bottomRightImage;
    this.countContainer = countContainer;
    this.countView = countView;
    this.previewBackgroundView = previewBackgroundView;
    this.topLeftImage = topLeftImage;
    this.topRightImage = topRightImage;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplitImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSplitImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the return value as the layout root even when attaching was asked for.
    // Attaching happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_split_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSplitImageViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups go bottom images, count views, background, then top images. For example, if only
      // topRightImage is absent, the first six succeed and id is R.id.topRightImage when the block
      // exits.
      id = R.id.bottomLeftImage;
      WrapCompatImageView bottomLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftImage == null) {
        break missingId;
      }

      id = R.id.bottomRightImage;
      WrapCompatImageView bottomRightImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightImage == null) {
        break missingId;
      }

      id = R.id.countContainer;
      FrameLayout countContainer = ViewBindings.findChildViewById(rootView, id);
      if (countContainer == null) {
        break missingId;
      }

      id = R.id.countView;
      VectorDrawableTextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.previewBackgroundView;
      FrameLayout previewBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (previewBackgroundView == null) {
        break missingId;
      }

      id = R.id.topLeftImage;
      WrapCompatImageView topLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (topLeftImage == null) {
        break missingId;
      }

      id = R.id.topRightImage;
      WrapCompatImageView topRightImage = ViewBindings.findChildViewById(rootView, id);
      if (topRightImage == null) {
        break missingId;
      }

      // All seven were found; the root still has to be a ShadowLayout for this cast to succeed.
      return new ViewSplitImageViewBinding((ShadowLayout) rootView, bottomLeftImage,
          bottomRightImage, countContainer, countView, previewBackgroundView, topLeftImage,
          topRightImage);
    }
    // Builds the message from the resource name of the last ID tried, such as one ending in
    // id/topRightImage for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
