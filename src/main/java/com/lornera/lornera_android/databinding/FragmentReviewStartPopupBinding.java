/*
 * Binds the fragment_review_start_popup layout, whose root is a ConstraintLayout, to four required
 * child views: a text view, a circular image, a linear container and a ShadowLayout. inflate loads
 * the layout and passes its root to bind. bind finds each view by ID in turn and returns a binding
 * only when none is missing; otherwise it throws with the absent view's resource name.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.CircleImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class FragmentReviewStartPopupBinding implements ViewBinding {
  /**
   * Root of the layout; getRoot returns it typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView contents;

  @NonNull
  public final CircleImageView parentsReviewSitterImg;

  @NonNull
  public final LinearLayoutCompat reviewPopupContainer;

  @NonNull
  public final ShadowLayout reviewStartButton;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private FragmentReviewStartPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView contents, @NonNull CircleImageView parentsReviewSitterImg,
      @NonNull LinearLayoutCompat reviewPopupContainer, @NonNull ShadowLayout reviewStartButton) {
    this.rootView = rootView;
    this.contents = contents;
    this.parentsReviewSitterImg = parentsReviewSitterImg;
    this.reviewPopupContainer = reviewPopupContainer;
    this.reviewStartButton = reviewStartButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewStartPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewStartPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params to the inflated root, but attaching is left to the check
    // below, so bind receives the popup's own root.
    View root = inflater.inflate(R.layout.fragment_review_start_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewStartPopupBinding bind(@NonNull View rootView) {
    // Every view is required; on the first missing one, id holds its resource ID.
    int id;
    // The block exits early on the first null lookup, and id then identifies that view for the
    // error after the block.
    missingId: {
      // A lookup by ID returns the first matching view below the root, so a repeated contents ID
      // would bind whichever one it reaches first.
      id = R.id.contents;
      VectorDrawableTextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.parents_review_sitter_img;
      CircleImageView parentsReviewSitterImg = ViewBindings.findChildViewById(rootView, id);
      if (parentsReviewSitterImg == null) {
        break missingId;
      }

      id = R.id.review_popup_container;
      LinearLayoutCompat reviewPopupContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewPopupContainer == null) {
        break missingId;
      }

      id = R.id.review_start_button;
      ShadowLayout reviewStartButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewStartButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentReviewStartPopupBinding((ConstraintLayout) rootView, contents,
          parentsReviewSitterImg, reviewPopupContainer, reviewStartButton);
    }
    // getResourceName gives the full name for the exception message, of the form
    // package:id/review_start_button when the last check fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
