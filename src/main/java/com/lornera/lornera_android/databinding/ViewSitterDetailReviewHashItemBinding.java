/*
 * Wraps the view_sitter_detail_review_hash_item layout, a FrameLayout root with one required
 * VectorDrawableTextView. inflate builds it, and bind checks for that single child before creating
 * the binding.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewSitterDetailReviewHashItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VectorDrawableTextView sitterReviewDetailHash;

  private ViewSitterDetailReviewHashItemBinding(@NonNull FrameLayout rootView,
      @NonNull VectorDrawableTextView sitterReviewDetailHash) {
    this.rootView = rootView;
    this.sitterReviewDetailHash = sitterReviewDetailHash;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSitterDetailReviewHashItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSitterDetailReviewHashItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters; attaching is done below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_sitter_detail_review_hash_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSitterDetailReviewHashItemBinding bind(@NonNull View rootView) {
    // On leaving the block early, missingId holds the name of the view that was not found.
    String missingId;
    // Here the resource name is resolved inside the block, only when the lookup fails, so a
    // successful bind never calls getResources.
    missingId: {
      VectorDrawableTextView sitterReviewDetailHash = ViewBindings.findChildViewById(rootView, R.id.sitter_review_detail_hash);
      if (sitterReviewDetailHash == null) {
        missingId = rootView.getResources().getResourceName(R.id.sitter_review_detail_hash);
        break missingId;
      }
      // The root must be a FrameLayout; otherwise this cast throws ClassCastException.
      return new ViewSitterDetailReviewHashItemBinding((FrameLayout) rootView, sitterReviewDetailHash);
    }
    // Reached only through the break, so missingId always holds the absent view's name, of the
    // form package:id/sitter_review_detail_hash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
