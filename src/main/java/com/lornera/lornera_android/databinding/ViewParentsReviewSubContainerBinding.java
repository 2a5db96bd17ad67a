/*
 * Binds the review sub container layout, a LinearLayoutCompat root holding two
 * VectorDrawableTextView titles and a BaseRatingBar. The one-argument inflate delegates with no
 * parent, and the three-argument inflate builds the view and optionally attaches it. Both hand the
 * root to bind, which looks up the three children in a fixed order and either returns a binding
 * holding them or throws.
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
import com.willy.ratingbar.BaseRatingBar;

public final class ViewParentsReviewSubContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final VectorDrawableTextView parentReviewSubDetailTitle;

  @NonNull
  public final VectorDrawableTextView parentReviewSubTitle;

  @NonNull
  public final BaseRatingBar rating;

  private ViewParentsReviewSubContainerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull VectorDrawableTextView parentReviewSubDetailTitle,
      @NonNull VectorDrawableTextView parentReviewSubTitle, @NonNull BaseRatingBar rating) {
    this.rootView = rootView;
    this.parentReviewSubDetailTitle = parentReviewSubDetailTitle;
    this.parentReviewSubTitle = parentReviewSubTitle;
    this.rating = rating;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsReviewSubContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout_ attributes are not applied until some parent assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsReviewSubContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the addView below is the only attach path; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_parents_review_sub_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsReviewSubContainerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The checks run detail title, then sub title, then rating; the first null breaks out with id
    // still set to that view, so if only rating is missing the message names rating and the two
    // titles already found are discarded.
    missingId: {
      id = R.id.parent_review_sub_detail_title;
      VectorDrawableTextView parentReviewSubDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentReviewSubDetailTitle == null) {
        break missingId;
      }

      id = R.id.parent_review_sub_title;
      VectorDrawableTextView parentReviewSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentReviewSubTitle == null) {
        break missingId;
      }

      id = R.id.rating;
      BaseRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat.
      return new ViewParentsReviewSubContainerBinding((LinearLayoutCompat) rootView,
          parentReviewSubDetailTitle, parentReviewSubTitle, rating);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
