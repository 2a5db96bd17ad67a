/*
 * Binds the view_buying_info_keyword layout, a ConstraintLayout root with two required children,
 * closeImage and contents, exposed as typed fields. Either inflate overload builds the tree and
 * passes it to bind, which resolves both children and stores them with the root in one instance
 * returned to the caller.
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

public final class ViewBuyingInfoKeywordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView closeImage;

  @NonNull
  public final VectorDrawableTextView contents;

  private ViewBuyingInfoKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView closeImage, @NonNull VectorDrawableTextView contents) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.contents = contents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBuyingInfoKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBuyingInfoKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here, because attaching is done by the manual addView
    // below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_buying_info_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBuyingInfoKeywordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // close_image is looked up before contents, so if both are missing the exception names
    // close_image. id is reset before each lookup, so the message always matches the first
    // failure.
    missingId: {
      id = R.id.close_image;
      WrapCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.contents;
      VectorDrawableTextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      return new ViewBuyingInfoKeywordBinding((ConstraintLayout) rootView, closeImage, contents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
