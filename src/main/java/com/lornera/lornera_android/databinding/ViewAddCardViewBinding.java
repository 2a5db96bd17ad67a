/*
 * Wraps the add-card view, which has one required image child inside a ConstraintLayout root.
 * inflate and bind follow the same path: inflate the layout, find the child by ID, then construct
 * the binding or throw naming the missing ID.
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

/**
 * With a single lookup, bind fails only when image_view is absent or the root is not a
 * ConstraintLayout.
 */
public final class ViewAddCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView imageView;

  private ViewAddCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so the returned view is the card root itself and can
    // be handed straight to bind.
    View root = inflater.inflate(R.layout.view_add_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      WrapCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Reached only when image_view was found. The cast fixes getRoot's return type to
      // ConstraintLayout.
      return new ViewAddCardViewBinding((ConstraintLayout) rootView, imageView);
    }
    // The only ID that can reach here is R.id.image_view, since it is the one lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
