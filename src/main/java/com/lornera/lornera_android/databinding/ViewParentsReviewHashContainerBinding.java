/*
 * Wraps the inflated review hash container layout, whose root is a LinearLayoutCompat, and exposes
 * its FlowLayout and title view as public fields. Callers either inflate the layout through one of
 * the two inflate overloads, which both end in bind, or pass an already inflated root straight to
 * bind. bind resolves each child once, and the fields are final, so the binding keeps those exact
 * views for its whole life.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

import org.apmem.tools.layouts.FlowLayout;

public final class ViewParentsReviewHashContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FlowLayout parentReviewHashChipgroup;

  @NonNull
  public final VectorDrawableTextView parentsReviewHashTitle;

  private ViewParentsReviewHashContainerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FlowLayout parentReviewHashChipgroup,
      @NonNull VectorDrawableTextView parentsReviewHashTitle) {
    this.rootView = rootView;
    this.parentReviewHashChipgroup = parentReviewHashChipgroup;
    this.parentsReviewHashTitle = parentsReviewHashTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsReviewHashContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsReviewHashContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but attach is forced to false, so parent only supplies layout
    // params and the addView below does the attaching; that call needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_parents_review_hash_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsReviewHashContainerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id always holds the last id tried, so a break leaves the failing id for the error message;
    // with both views absent the message names parent_review_hash_chipgroup because it is checked
    // first.
    missingId: {
      id = R.id.parent_review_hash_chipgroup;
      FlowLayout parentReviewHashChipgroup = ViewBindings.findChildViewById(rootView, id);
      if (parentReviewHashChipgroup == null) {
        break missingId;
      }

      id = R.id.parents_review_hash_title;
      VectorDrawableTextView parentsReviewHashTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentsReviewHashTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; a root of any other type fails
      // here with a ClassCastException.
      return new ViewParentsReviewHashContainerBinding((LinearLayoutCompat) rootView,
          parentReviewHashChipgroup, parentsReviewHashTitle);
    }
    // getResourceName turns the int id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
