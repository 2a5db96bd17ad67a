/*
 * Binds the view_product_badge layout, whose root is a ShadowLayout with a single product-type
 * text child. inflate passes the new root to bind, which finds that text by id and casts the root,
 * throwing if either step fails.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewProductBadgeBinding implements ViewBinding {
  @NonNull private final ShadowLayout rootView;

  @NonNull public final VectorDrawableTextView productTypeText;

  private ViewProductBadgeBinding(@NonNull ShadowLayout rootView,
      @NonNull VectorDrawableTextView productTypeText) {
    this.rootView = rootView;
    this.productTypeText = productTypeText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProductBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent to supply LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProductBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is the badge root itself and not the parent.
    View root = inflater.inflate(R.layout.view_product_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProductBadgeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.product_type_text;
      VectorDrawableTextView productTypeText = ViewBindings.findChildViewById(rootView, id);
      // If product_type_text is absent, control leaves the block and the exception names that id.
      if (productTypeText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ShadowLayout.
      return new ViewProductBadgeBinding((ShadowLayout) rootView, productTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
