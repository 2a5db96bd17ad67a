/*
 * Binds the layout R.layout.view_sitter_detail_review_item, whose root is a LinearLayoutCompat, to
 * eleven typed child views held in public final fields. Both inflate overloads lead into bind.
 * bind looks up every child by id in a fixed order and then either builds the binding through the
 * private constructor or throws, naming the first id it could not find. Callers therefore get
 * either a binding whose fields are all non-null or an exception, never a partly filled object.
 * The instance holds no mutable state after construction.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.ReviewScoreView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

import org.apmem.tools.layouts.FlowLayout;

public final class ViewSitterDetailReviewItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * LinearLayoutCompat so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Barrier barrierView;

  @NonNull
  public final VectorDrawableTextView reportReviewButton;

  @NonNull
  public final VectorDrawableTextView sitterDetailReviewContents;

  @NonNull
  public final View sitterDetailReviewDivider;

  /**
   * bind checks only that this container exists; it inspects none of the container's children.
   */
  @NonNull
  public final FlowLayout sitterDetailReviewHashContainer;

  @NonNull
  public final VectorDrawableTextView sitterDetailReviewInformation;

  @NonNull
  public final VectorDrawableTextView sitterDetailReviewReUse;

  @NonNull
  public final WrapCompatImageView sitterDetailReviewScoreImage;

  @NonNull
  public final ReviewScoreView sitterDetailReviewScoreItem;

  @NonNull
  public final VectorDrawableTextView sitterDetailReviewScoreText;

  @NonNull
  public final VectorDrawableTextView sitterDetailReviewScoreWriterInfo;

  /**
   * Private so that bind is the only way to get an instance, which means every argument has
   * already passed its null check.
   */
  private ViewSitterDetailReviewItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Barrier barrierView, @NonNull VectorDrawableTextView reportReviewButton,
      @NonNull VectorDrawableTextView sitterDetailReviewContents,
      @NonNull View sitterDetailReviewDivider, @NonNull FlowLayout sitterDetailReviewHashContainer,
      @NonNull VectorDrawableTextView sitterDetailReviewInformation,
      @NonNull VectorDrawableTextView sitterDetailReviewReUse,
      @NonNull WrapCompatImageView sitterDetailReviewScoreImage,
      @NonNull ReviewScoreView sitterDetailReviewScoreItem,
      @NonNull VectorDrawableTextView sitterDetailReviewScoreText,
      @NonNull VectorDrawableTextView sitterDetailReviewScoreWriterInfo) {
    this.rootView = rootView;
    this.barrierView = barrierView;
    this.reportReviewButton = reportReviewButton;
    this.sitterDetailReviewContents = sitterDetailReviewContents;
    this.sitterDetailReviewDivider = sitterDetailReviewDivider;
    this.sitterDetailReviewHashContainer = sitterDetailReviewHashContainer;
    this.sitterDetailReviewInformation = sitterDetailReviewInformation;
    this.sitterDetailReviewReUse = sitterDetailReviewReUse;
    this.sitterDetailReviewScoreImage = sitterDetailReviewScoreImage;
    this.sitterDetailReviewScoreItem = sitterDetailReviewScoreItem;
    this.sitterDetailReviewScoreText = sitterDetailReviewScoreText;
    this.sitterDetailReviewScoreWriterInfo = sitterDetailReviewScoreWriterInfo;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayoutCompat, the same object that bind cast when
   * it built the binding.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ViewSitterDetailReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSitterDetailReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand afterwards, so the call returns the
    // layout's own root rather than parent; parent here only supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_sitter_detail_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing, the exception is thrown while root is
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ViewSitterDetailReviewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block past the return and reaches the throw,
    // with id still holding the id that failed.
    missingId: {
      id = R.id.barrier_view;
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.report_review_button;
      VectorDrawableTextView reportReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (reportReviewButton == null) {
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

      id = R.id.sitter_detail_review_hash_container;
      FlowLayout sitterDetailReviewHashContainer = ViewBindings.findChildViewById(rootView, id);
      if (sitterDetailReviewHashContainer == null) {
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

      id = R.id.sitter_detail_review_score_image;
      WrapCompatImageView sitterDetailReviewScoreImage = ViewBindings.findChildViewById(rootView, id);
      if (sitterDetailReviewScoreImage == null) {
        break missingId;
      }

      id = R.id.sitter_detail_review_score_item;
      ReviewScoreView sitterDetailReviewScoreItem = ViewBindings.findChildViewById(rootView, id);
      if (sitterDetailReviewScoreItem == null) {
        break missingId;
      }

      id = R.id.sitter_detail_review_score_text;
      VectorDrawableTextView sitterDetailReviewScoreText = ViewBindings.findChildViewById(rootView, id);
      if (sitterDetailReviewScoreText == null) {
        break missingId;
      }

      id = R.id.sitter_detail_review_score_writer_info;
      VectorDrawableTextView sitterDetailReviewScoreWriterInfo = ViewBindings.findChildViewById(rootView, id);
      if (sitterDetailReviewScoreWriterInfo == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast assumes the layout root is a
      // LinearLayoutCompat; any other root fails with ClassCastException even though every child
      // was found.
      return new ViewSitterDetailReviewItemBinding((LinearLayoutCompat) rootView, barrierView,
          reportReviewButton, sitterDetailReviewContents, sitterDetailReviewDivider,
          sitterDetailReviewHashContainer, sitterDetailReviewInformation, sitterDetailReviewReUse,
          sitterDetailReviewScoreImage, sitterDetailReviewScoreItem, sitterDetailReviewScoreText,
          sitterDetailReviewScoreWriterInfo);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if barrier_view
    // is found but report_review_button is not, id was last set to R.id.report_review_button and
    // the message ends with id/report_review_button; the nine lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
