/*
 * Gives typed access to the five required views of the review end popup layout, rooted at a
 * ConstraintLayout. The inflate overloads create the root and pass it to bind. bind looks up each
 * child id in turn and constructs the binding only when all five are found; otherwise it throws,
 * naming the first absent id.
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

public final class FragmentReviewEndPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView contents;

  @NonNull
  public final VectorDrawableTextView parentsReviewEndIssueCredit;

  @NonNull
  public final CircleImageView parentsReviewEndProfileImage;

  @NonNull
  public final ShadowLayout reviewEndButton;

  @NonNull
  public final LinearLayoutCompat reviewPopupContainer;

  /**
   * Only bind calls this, after every reference has been checked for null.
   */
  private FragmentReviewEndPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView contents,
      @NonNull VectorDrawableTextView parentsReviewEndIssueCredit,
      @NonNull CircleImageView parentsReviewEndProfileImage,
      @NonNull ShadowLayout reviewEndButton,
      @NonNull LinearLayoutCompat reviewPopupContainer) {
    this.rootView = rootView;
    this.contents = contents;
    this.parentsReviewEndIssueCredit = parentsReviewEndIssueCredit;
    this.parentsReviewEndProfileImage = parentsReviewEndProfileImage;
    this.reviewEndButton = reviewEndButton;
    this.reviewPopupContainer = reviewPopupContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewEndPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewEndPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, when given, only supplies LayoutParams here. Attaching is done by addView below,
    // so bind still receives the popup root, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_review_end_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewEndPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first stores its id, so a break reports the right view. If review_end_button is
    // absent, contents and the two parents_review_end views resolve first, id is left at
    // review_end_button, and the exception names it.
    missingId: {
      id = R.id.contents;
      VectorDrawableTextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.parents_review_end_issue_credit;
      // A view of another class under this id fails the implicit cast with ClassCastException
      // rather than reaching the missing-view message.
      VectorDrawableTextView parentsReviewEndIssueCredit = ViewBindings.findChildViewById(rootView, id);
      if (parentsReviewEndIssueCredit == null) {
        break missingId;
      }

      id = R.id.parents_review_end_profile_image;
      CircleImageView parentsReviewEndProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (parentsReviewEndProfileImage == null) {
        break missingId;
      }

      id = R.id.review_end_button;
      ShadowLayout reviewEndButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewEndButton == null) {
        break missingId;
      }

      id = R.id.review_popup_container;
      LinearLayoutCompat reviewPopupContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewPopupContainer == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root class fails this cast with
      // ClassCastException.
      return new FragmentReviewEndPopupBinding((ConstraintLayout) rootView, contents,
          parentsReviewEndIssueCredit, parentsReviewEndProfileImage, reviewEndButton,
          reviewPopupContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields a name such as package:id/contents, which is appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
