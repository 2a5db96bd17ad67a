/*
 * Holds typed references to a layout rooted at a ConstraintLayout with two children, a
 * WrapCompatImageView and a VectorDrawableTextView. The inflate overloads inflate without
 * attaching and then delegate to bind. bind looks up the image first and the text second, and
 * returns an instance only when both exist. Otherwise it throws a NullPointerException naming the
 * missing id.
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

public final class ViewContractInfoBabyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView babyImage;

  @NonNull
  public final VectorDrawableTextView babyInfoText;

  private ViewContractInfoBabyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView babyImage, @NonNull VectorDrawableTextView babyInfoText) {
    this.rootView = rootView;
    this.babyImage = babyImage;
    this.babyInfoText = babyInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractInfoBabyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractInfoBabyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams. Attaching happens below, so the returned root is
    // the one bound.
    View root = inflater.inflate(R.layout.view_contract_info_baby_item, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractInfoBabyItemBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // If both children are missing, only baby_image is reported, because the block is left at the
    // first null.
    missingId: {
      id = R.id.baby_image;
      WrapCompatImageView babyImage = ViewBindings.findChildViewById(rootView, id);
      if (babyImage == null) {
        break missingId;
      }

      id = R.id.baby_info_text;
      VectorDrawableTextView babyInfoText = ViewBindings.findChildViewById(rootView, id);
      if (babyInfoText == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a ConstraintLayout.
      return new ViewContractInfoBabyItemBinding((ConstraintLayout) rootView, babyImage,
          babyInfoText);
    }
    // The id still holds the failing lookup. getResourceName converts it to the package:type/entry
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
