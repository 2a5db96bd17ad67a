/*
 * Wraps the icon-and-text layout R.layout.view_sitter_profile_possible_icon_text. inflate creates
 * it and bind looks up the two views, an image and a text view, under the root. The layout ids
 * image_view and text_view become the fields imageView and textView.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewSitterProfilePossibleIconTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView imageView;

  @NonNull
  public final VectorDrawableTextView textView;

  private ViewSitterProfilePossibleIconTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView imageView, @NonNull VectorDrawableTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSitterProfilePossibleIconTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSitterProfilePossibleIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; the addView below attaches the view and fails if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.view_sitter_profile_possible_icon_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSitterProfilePossibleIconTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The image is checked first, so when both views are missing the exception names image_view.
      id = R.id.image_view;
      WrapCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      VectorDrawableTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast still throws ClassCastException for a root that is not a
      // ConstraintLayout.
      return new ViewSitterProfilePossibleIconTextBinding((ConstraintLayout) rootView, imageView,
          textView);
    }
    // getResourceName turns the id number into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
