/*
 * Binds a review score item whose root is a LinearLayoutCompat holding three text views found by
 * the ids lornera_review_score_first, second and third. inflate creates the layout and defers to
 * bind. bind can also wrap an existing root, and it either returns a binding with all three views
 * non-null or throws naming the first one missing.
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

public final class ViewNewReviewScoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final VectorDrawableTextView lorneraReviewScoreFirst;

  @NonNull
  public final VectorDrawableTextView lorneraReviewScoreSecond;

  @NonNull
  public final VectorDrawableTextView lorneraReviewScoreThird;

  private ViewNewReviewScoreItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull VectorDrawableTextView lorneraReviewScoreFirst,
      @NonNull VectorDrawableTextView lorneraReviewScoreSecond,
      @NonNull VectorDrawableTextView lorneraReviewScoreThird) {
    this.rootView = rootView;
    this.lorneraReviewScoreFirst = lorneraReviewScoreFirst;
    this.lorneraReviewScoreSecond = lorneraReviewScoreSecond;
    this.lorneraReviewScoreThird = lorneraReviewScoreThird;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewReviewScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewReviewScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false keeps the returned view as the item root; with
    // attachToParent true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.view_new_review_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewReviewScoreItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups stop at the first null: if all three views are missing, only
    // lornera_review_score_first is reported.
    missingId: {
      id = R.id.lornera_review_score_first;
      VectorDrawableTextView lorneraReviewScoreFirst = ViewBindings.findChildViewById(rootView, id);
      if (lorneraReviewScoreFirst == null) {
        break missingId;
      }

      id = R.id.lornera_review_score_second;
      VectorDrawableTextView lorneraReviewScoreSecond = ViewBindings.findChildViewById(rootView, id);
      if (lorneraReviewScoreSecond == null) {
        break missingId;
      }

      id = R.id.lornera_review_score_third;
      VectorDrawableTextView lorneraReviewScoreThird = ViewBindings.findChildViewById(rootView, id);
      if (lorneraReviewScoreThird == null) {
        break missingId;
      }

      // Throws ClassCastException instead of the missing-view error when the root is some other
      // view type.
      return new ViewNewReviewScoreItemBinding((LinearLayoutCompat) rootView, lorneraReviewScoreFirst,
          lorneraReviewScoreSecond, lorneraReviewScoreThird);
    }
    // Turns the saved id into its full resource name, so the message names the view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
