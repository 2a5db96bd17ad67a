/*
 * Binds the view_selected_category layout, a FrameLayout root holding a WrapCompatImageView clear
 * button and a VectorDrawableTextView title. inflate builds the tree and calls bind, which looks
 * up the clear button first and the title second. It either returns a holder with both references
 * set or throws a NullPointerException naming the first missing id.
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

public final class ViewSelectedCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WrapCompatImageView selectedCategoryClearButton;

  @NonNull
  public final VectorDrawableTextView selectedTitle;

  private ViewSelectedCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull WrapCompatImageView selectedCategoryClearButton,
      @NonNull VectorDrawableTextView selectedTitle) {
    this.rootView = rootView;
    this.selectedCategoryClearButton = selectedCategoryClearButton;
    this.selectedTitle = selectedTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectedCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectedCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_selected_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectedCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource id.
    int id;
    missingId: {
      id = R.id.selected_category_clear_button;
      WrapCompatImageView selectedCategoryClearButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedCategoryClearButton == null) {
        break missingId;
      }

      // Example: with the clear button present but selected_title missing, id is
      // R.id.selected_title at the break and the message names that resource.
      id = R.id.selected_title;
      VectorDrawableTextView selectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectedTitle == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another type throws ClassCastException.
      return new ViewSelectedCategoryBinding((FrameLayout) rootView, selectedCategoryClearButton,
          selectedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
