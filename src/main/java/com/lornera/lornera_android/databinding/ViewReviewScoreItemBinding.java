/*
 * Binds the review-score layout, a LinearLayoutCompat root with three VectorDrawableTextView
 * children (first, second and third), to final fields. The inflate overloads build the view tree
 * and pass it to bind. bind resolves the three ids in that order and constructs the binding only
 * if all of them are present. Otherwise it throws, naming the first id that is absent.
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

public final class ViewReviewScoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final VectorDrawableTextView lorneraReviewScoreFirst;

  @NonNull
  public final VectorDrawableTextView lorneraReviewScoreSecond;

  @NonNull
  public final VectorDrawableTextView lorneraReviewScoreThird;

  /**
   * Private, so each instance comes from bind with all three score views already resolved.
   */
  private ViewReviewScoreItemBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ViewReviewScoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewReviewScoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here means the parent only provides layout parameters. Attaching happens through
    // addView below, so attachToParent set to true with a null parent throws.
    View root = inflater.inflate(R.layout.view_review_score_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewReviewScoreItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup. For example, if first is present and second is absent,
    // the break happens while id holds lornera_review_score_second, and third is never searched.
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

      // The unchecked cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ViewReviewScoreItemBinding((LinearLayoutCompat) rootView, lorneraReviewScoreFirst,
          lorneraReviewScoreSecond, lorneraReviewScoreThird);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like ":id/lornera_review_score_second".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so callers catching other exception types
    // will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
