/*
 * Gives typed access to the views of the view_sitter_detail_cleaning_review_item layout, whose
 * root is a LinearLayoutCompat. Inflation and binding are split: inflate only builds the tree and
 * hands its root to bind. bind alone checks that eight required children exist before calling the
 * private constructor. bind can also wrap a root inflated elsewhere, provided it is a
 * LinearLayoutCompat holding all eight ids.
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

public final class ViewSitterDetailCleaningReviewItemBinding implements ViewBinding {
  /**
   * Root view, returned by getRoot with its LinearLayoutCompat type so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final VectorDrawableTextView reportReviewButton;

  @NonNull
  public final VectorDrawableTextView reviewPoints;

  @NonNull
  public final VectorDrawableTextView satisfactionTitle;

  @NonNull
  public final VectorDrawableTextView sitterDetailReviewContents;

  /**
   * Only the divider is typed as plain View; the other children are VectorDrawableTextView
   * instances.
   */
  @NonNull
  public final View sitterDetailReviewDivider;

  @NonNull
  public final VectorDrawableTextView sitterDetailReviewInformation;

  @NonNull
  public final VectorDrawableTextView sitterDetailReviewReUse;

  @NonNull
  public final VectorDrawableTextView sitterDetailReviewScoreWriterInfo;

  /**
   * Private, so the only way to get a binding is through bind, which ensures all eight arguments
   * are non-null.
   */
  private ViewSitterDetailCleaningReviewItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull VectorDrawableTextView reportReviewButton,
      @NonNull VectorDrawableTextView reviewPoints,
      @NonNull VectorDrawableTextView satisfactionTitle,
      @NonNull VectorDrawableTextView sitterDetailReviewContents,
      @NonNull View sitterDetailReviewDivider,
      @NonNull VectorDrawableTextView sitterDetailReviewInformation,
      @NonNull VectorDrawableTextView sitterDetailReviewReUse,
      @NonNull VectorDrawableTextView sitterDetailReviewScoreWriterInfo) {
    this.rootView = rootView;
    this.reportReviewButton = reportReviewButton;
    this.reviewPoints = reviewPoints;
    this.satisfactionTitle = satisfactionTitle;
    this.sitterDetailReviewContents = sitterDetailReviewContents;
    this.sitterDetailReviewDivider = sitterDetailReviewDivider;
    this.sitterDetailReviewInformation = sitterDetailReviewInformation;
    this.sitterDetailReviewReUse = sitterDetailReviewReUse;
    this.sitterDetailReviewScoreWriterInfo = sitterDetailReviewScoreWriterInfo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSitterDetailCleaningReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the root then has no layout
    // parameters from a parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSitterDetailCleaningReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so the parent only supplies layout
    // parameters. Attaching, if asked for, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sitter_detail_cleaning_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSitterDetailCleaningReviewItemBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    // Eight lookups share this block, and none of the found views leave it unless all succeed, so
    // a partial binding is never built.
    missingId: {
      // The first absent id in this order is the one reported. For example, a layout missing both
      // review_points and satisfaction_title reports review_points.
      id = R.id.report_review_button;
      VectorDrawableTextView reportReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (reportReviewButton == null) {
        break missingId;
      }

      id = R.id.review_points;
      VectorDrawableTextView reviewPoints = ViewBindings.findChildViewById(rootView, id);
      if (reviewPoints == null) {
        break missingId;
      }

      id = R.id.satisfaction_title;
      VectorDrawableTextView satisfactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (satisfactionTitle == null) {
        break missingId;
      }

      id = R.id.sitter_detail_review_contents;
      VectorDrawableTextView sitterDetailReviewContents = ViewBindings.findChildViewById(rootView, id);
      if (sitterDetailReviewContents == null) {
        break missingId;
      }

      id = R.id.sitter_detail_review_divider;
      View sitterDetailReviewDivider = ViewBindings.findChildViewById(rootView, id);
      if (sitterDetailReviewDivider == null) {
        break missingId;
      }

      id = R.id.sitter_detail_review_information;
      VectorDrawableTextView sitterDetailReviewInformation = ViewBindings.findChildViewById(rootView, id);
      if (sitterDetailReviewInformation == null) {
        break missingId;
      }

      id = R.id.sitter_detail_review_re_use;
      VectorDrawableTextView sitterDetailReviewReUse = ViewBindings.findChildViewById(rootView, id);
      if (sitterDetailReviewReUse == null) {
        break missingId;
      }

      id = R.id.sitter_detail_review_score_writer_info;
      VectorDrawableTextView sitterDetailReviewScoreWriterInfo = ViewBindings.findChildViewById(rootView, id);
      if (sitterDetailReviewScoreWriterInfo == null) {
        break missingId;
      }

      // Cast to LinearLayoutCompat; a root of another view type throws ClassCastException here
      // instead of the missing-view error.
      return new ViewSitterDetailCleaningReviewItemBinding((LinearLayoutCompat) rootView,
          reportReviewButton, reviewPoints, satisfactionTitle, sitterDetailReviewContents,
          sitterDetailReviewDivider, sitterDetailReviewInformation, sitterDetailReviewReUse,
          sitterDetailReviewScoreWriterInfo);
    }
    // Resolves the stored id to its package:id/entry name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind without a binding, so callers either get every view or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
