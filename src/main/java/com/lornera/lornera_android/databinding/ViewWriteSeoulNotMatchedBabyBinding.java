/*
 * Binds the view_write_seoul_not_matched_baby layout, an image and a text view under a
 * ConstraintLayout root. Both inflate overloads pass the inflated root to bind, which resolves
 * image and then text and builds the holder only when both exist; otherwise it throws with the
 * resource name of the absent view. A built instance holds final, non-null references and no other
 * state.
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

public final class ViewWriteSeoulNotMatchedBabyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView image;

  @NonNull
  public final VectorDrawableTextView text;

  private ViewWriteSeoulNotMatchedBabyBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView image, @NonNull VectorDrawableTextView text) {
    this.rootView = rootView;
    this.image = image;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWriteSeoulNotMatchedBabyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWriteSeoulNotMatchedBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the inflated root instead of the parent, yet still uses
    // parent for its layout params; attaching to parent, which must then be non-null, is done
    // separately.
    View root = inflater.inflate(R.layout.view_write_seoul_not_matched_baby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWriteSeoulNotMatchedBabyBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      // Lookups follow the ID names in alphabetical order, image before text, so when both are
      // absent the message names only image.
      id = R.id.image;
      WrapCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text;
      VectorDrawableTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after both lookups succeed and assumes the layout's
      // root is of that type.
      return new ViewWriteSeoulNotMatchedBabyBinding((ConstraintLayout) rootView, image, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
