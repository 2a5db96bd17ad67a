/*
 * Binds the view_image_picker_item layout, whose SquareConstraintLayout root holds a background
 * View, a FrameLayout camera container, a ConstraintLayout image container and four
 * WrapCompatImageView children. inflate loads the layout and hands it to bind, and bind can also
 * be used on a view inflated elsewhere. bind looks up the seven children in order and throws
 * before construction if any is absent, so every public field refers to a found view.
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
import com.lornera.lornera_android.core.ui.SquareConstraintLayout;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;

public final class ViewImagePickerItemBinding implements ViewBinding {
  /**
   * getRoot returns it typed as SquareConstraintLayout, matching the cast in bind.
   */
  @NonNull
  private final SquareConstraintLayout rootView;

  /**
   * Typed as plain View, so only the base View API is available on it without a cast.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final FrameLayout cameraContainer;

  @NonNull
  public final WrapCompatImageView cameraImageView;

  @NonNull
  public final WrapCompatImageView checkView;

  @NonNull
  public final ConstraintLayout imageContainerView;

  @NonNull
  public final WrapCompatImageView imageView;

  @NonNull
  public final WrapCompatImageView scaleUpView;

  private ViewImagePickerItemBinding(@NonNull SquareConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull FrameLayout cameraContainer,
      @NonNull WrapCompatImageView cameraImageView, @NonNull WrapCompatImageView checkView,
      @NonNull ConstraintLayout imageContainerView, @NonNull WrapCompatImageView imageView,
      @NonNull WrapCompatImageView scaleUpView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.cameraContainer = cameraContainer;
    this.cameraImageView = cameraImageView;
    this.checkView = checkView;
    this.imageContainerView = imageContainerView;
    this.imageView = imageView;
    this.scaleUpView = scaleUpView;
  }

  @Override
  @NonNull
  public SquareConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewImagePickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, so no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewImagePickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only shapes layout params and addView below
    // attaches the view. Passing attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.view_image_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewImagePickerItemBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // These IDs are camelCase, unlike the snake_case IDs of the other layouts, and must match
      // the layout exactly. id is assigned before each search, so after a break it names the first
      // absent child. For example, if checkView and scaleUpView are both missing, the error
      // reports checkView.
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.cameraContainer;
      FrameLayout cameraContainer = ViewBindings.findChildViewById(rootView, id);
      if (cameraContainer == null) {
        break missingId;
      }

      id = R.id.cameraImageView;
      WrapCompatImageView cameraImageView = ViewBindings.findChildViewById(rootView, id);
      if (cameraImageView == null) {
        break missingId;
      }

      id = R.id.checkView;
      WrapCompatImageView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.imageContainerView;
      ConstraintLayout imageContainerView = ViewBindings.findChildViewById(rootView, id);
      if (imageContainerView == null) {
        break missingId;
      }

      id = R.id.imageView;
      WrapCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.scaleUpView;
      WrapCompatImageView scaleUpView = ViewBindings.findChildViewById(rootView, id);
      if (scaleUpView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a root of any type other than
      // SquareConstraintLayout fails this cast.
      return new ViewImagePickerItemBinding((SquareConstraintLayout) rootView, backgroundView,
          cameraContainer, cameraImageView, checkView, imageContainerView, imageView, scaleUpView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
