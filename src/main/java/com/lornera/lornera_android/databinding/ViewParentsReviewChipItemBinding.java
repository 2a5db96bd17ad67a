/*
 * Binds the FrameLayout-rooted tree of R.layout.view_parents_review_chip_item to its one text
 * view, reviewHashChipText. inflate creates the tree, adds it to a parent if requested, and hands
 * it to bind. bind also serves trees inflated elsewhere and throws if the required id is absent.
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

public final class ViewParentsReviewChipItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VectorDrawableTextView reviewHashChipText;

  private ViewParentsReviewChipItemBinding(@NonNull FrameLayout rootView,
      @NonNull VectorDrawableTextView reviewHashChipText) {
    this.rootView = rootView;
    this.reviewHashChipText = reviewHashChipText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsReviewChipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsReviewChipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root. The parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.view_parents_review_chip_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsReviewChipItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With a single lookup, any break means review_hash_chip_text is absent, so the message always
    // names it.
    missingId: {
      id = R.id.review_hash_chip_text;
      VectorDrawableTextView reviewHashChipText = ViewBindings.findChildViewById(rootView, id);
      if (reviewHashChipText == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; other root types throw ClassCastException.
      return new ViewParentsReviewChipItemBinding((FrameLayout) rootView, reviewHashChipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
