/*
 * Gives typed access to twenty-three named views of the activity_report_review layout, plus its
 * ConstraintLayout root. Either inflate overload inflates that layout and hands the root to bind.
 * bind resolves the views by ID in the order the fields are declared and stops at the first lookup
 * that returns null. On success it returns one holder whose public final fields callers read
 * directly. On failure it throws a NullPointerException carrying the missing ID's resource name,
 * so it never returns a partly filled binding.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.lornera.lornera_android.core.ui.text_view.WrapEditTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class ActivityReportReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final VectorDrawableTextView blockReviewButtonView;

  @NonNull
  public final VectorDrawableTextView blockUserButtonView;

  @NonNull
  public final VectorDrawableTextView reportReviewButtonView;

  @NonNull
  public final VectorDrawableTextView reportUserButtonView;

  /**
   * Typed as plain View, so any widget class under this ID is accepted and callers get only View
   * methods without a cast.
   */
  @NonNull
  public final View reviewDividerView;

  @NonNull
  public final ShadowLayout reviewEditContainerView;

  @NonNull
  public final WrapEditTextView reviewEtcEditView;

  /**
   * The field name matches its resource ID R.id.reviewReportBlockCOntainerView exactly, including
   * the capital O. The lookup in bind uses the ID, not the field name.
   */
  @NonNull
  public final LinearLayoutCompat reviewReportBlockCOntainerView;

  @NonNull
  public final ConstraintLayout reviewReportContentsView;

  @NonNull
  public final LinearLayoutCompat reviewReportListContainerView;

  @NonNull
  public final VectorDrawableTextView reviewTitleView;

  @NonNull
  public final ShadowLayout submitButtonView;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Like reviewDividerView, stored as plain View with no narrower type.
   */
  @NonNull
  public final View userDividerView;

  @NonNull
  public final ShadowLayout userEditContainerView;

  @NonNull
  public final WrapEditTextView userEtcEditView;

  @NonNull
  public final LinearLayoutCompat userReportBlockCOntainerView;

  @NonNull
  public final ConstraintLayout userReportContentsView;

  @NonNull
  public final LinearLayoutCompat userReportListContainerView;

  /**
   * userReviewDividerView has no review-prefixed counterpart, which makes the user group one view
   * larger than the review group.
   */
  @NonNull
  public final View userReviewDividerView;

  @NonNull
  public final VectorDrawableTextView userTitleView;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The parameters
   * follow field declaration order, and bind passes its locals in that same order.
   */
  private ActivityReportReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull VectorDrawableTextView blockReviewButtonView,
      @NonNull VectorDrawableTextView blockUserButtonView,
      @NonNull VectorDrawableTextView reportReviewButtonView,
      @NonNull VectorDrawableTextView reportUserButtonView, @NonNull View reviewDividerView,
      @NonNull ShadowLayout reviewEditContainerView, @NonNull WrapEditTextView reviewEtcEditView,
      @NonNull LinearLayoutCompat reviewReportBlockCOntainerView,
      @NonNull ConstraintLayout reviewReportContentsView,
      @NonNull LinearLayoutCompat reviewReportListContainerView,
      @NonNull VectorDrawableTextView reviewTitleView, @NonNull ShadowLayout submitButtonView,
      @NonNull VectorDrawableTextView titleView, @NonNull Toolbar toolbar,
      @NonNull View userDividerView, @NonNull ShadowLayout userEditContainerView,
      @NonNull WrapEditTextView userEtcEditView,
      @NonNull LinearLayoutCompat userReportBlockCOntainerView,
      @NonNull ConstraintLayout userReportContentsView,
      @NonNull LinearLayoutCompat userReportListContainerView, @NonNull View userReviewDividerView,
      @NonNull VectorDrawableTextView userTitleView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.blockReviewButtonView = blockReviewButtonView;
    this.blockUserButtonView = blockUserButtonView;
    this.reportReviewButtonView = reportReviewButtonView;
    this.reportUserButtonView = reportUserButtonView;
    this.reviewDividerView = reviewDividerView;
    this.reviewEditContainerView = reviewEditContainerView;
    this.reviewEtcEditView = reviewEtcEditView;
    this.reviewReportBlockCOntainerView = reviewReportBlockCOntainerView;
    this.reviewReportContentsView = reviewReportContentsView;
    this.reviewReportListContainerView = reviewReportListContainerView;
    this.reviewTitleView = reviewTitleView;
    this.submitButtonView = submitButtonView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.userDividerView = userDividerView;
    this.userEditContainerView = userEditContainerView;
    this.userEtcEditView = userEtcEditView;
    this.userReportBlockCOntainerView = userReportBlockCOntainerView;
    this.userReportContentsView = userReportContentsView;
    this.userReportListContainerView = userReportListContainerView;
    this.userReviewDividerView = userReviewDividerView;
    this.userTitleView = userTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until something attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for its layout params only. Attaching is done by hand below, so a null
    // parent is fine as long as attachToParent is false.
    View root = inflater.inflate(R.layout.activity_report_review, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails at addView with a NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // appBarLayout is checked first. If it and later views are all absent, only its ID appears
      // in the message.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.blockReviewButtonView;
      // findChildViewById is generic, so this assignment casts the found view to
      // VectorDrawableTextView. A view of a different class under this ID throws
      // ClassCastException rather than taking the missing-view path.
      VectorDrawableTextView blockReviewButtonView = ViewBindings.findChildViewById(rootView, id);
      if (blockReviewButtonView == null) {
        break missingId;
      }

      id = R.id.blockUserButtonView;
      VectorDrawableTextView blockUserButtonView = ViewBindings.findChildViewById(rootView, id);
      if (blockUserButtonView == null) {
        break missingId;
      }

      id = R.id.reportReviewButtonView;
      VectorDrawableTextView reportReviewButtonView = ViewBindings.findChildViewById(rootView, id);
      if (reportReviewButtonView == null) {
        break missingId;
      }

      id = R.id.reportUserButtonView;
      VectorDrawableTextView reportUserButtonView = ViewBindings.findChildViewById(rootView, id);
      if (reportUserButtonView == null) {
        break missingId;
      }

      // A plain View local accepts whatever widget carries this ID, so only absence, never the
      // view's class, can fail this step.
      id = R.id.reviewDividerView;
      View reviewDividerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewDividerView == null) {
        break missingId;
      }

      id = R.id.reviewEditContainerView;
      ShadowLayout reviewEditContainerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewEditContainerView == null) {
        break missingId;
      }

      id = R.id.reviewEtcEditView;
      // Looked up as WrapEditTextView; the user group has a matching lookup, userEtcEditView,
      // further down.
      WrapEditTextView reviewEtcEditView = ViewBindings.findChildViewById(rootView, id);
      if (reviewEtcEditView == null) {
        break missingId;
      }

      id = R.id.reviewReportBlockCOntainerView;
      LinearLayoutCompat reviewReportBlockCOntainerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewReportBlockCOntainerView == null) {
        break missingId;
      }

      id = R.id.reviewReportContentsView;
      ConstraintLayout reviewReportContentsView = ViewBindings.findChildViewById(rootView, id);
      if (reviewReportContentsView == null) {
        break missingId;
      }

      id = R.id.reviewReportListContainerView;
      LinearLayoutCompat reviewReportListContainerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewReportListContainerView == null) {
        break missingId;
      }

      id = R.id.reviewTitleView;
      VectorDrawableTextView reviewTitleView = ViewBindings.findChildViewById(rootView, id);
      if (reviewTitleView == null) {
        break missingId;
      }

      id = R.id.submitButtonView;
      ShadowLayout submitButtonView = ViewBindings.findChildViewById(rootView, id);
      if (submitButtonView == null) {
        break missingId;
      }

      id = R.id.titleView;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Found by R.id.toolbar, the same ID name that the other bindings here resolve. Each binding
      // searches only under the root it is given.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // From here the lookups cover the user-prefixed views. They follow the same sequence as the
      // review-prefixed ones above: divider, edit container, edit view, block container, contents
      // and list container.
      id = R.id.userDividerView;
      View userDividerView = ViewBindings.findChildViewById(rootView, id);
      if (userDividerView == null) {
        break missingId;
      }

      id = R.id.userEditContainerView;
      ShadowLayout userEditContainerView = ViewBindings.findChildViewById(rootView, id);
      if (userEditContainerView == null) {
        break missingId;
      }

      id = R.id.userEtcEditView;
      WrapEditTextView userEtcEditView = ViewBindings.findChildViewById(rootView, id);
      if (userEtcEditView == null) {
        break missingId;
      }

      id = R.id.userReportBlockCOntainerView;
      LinearLayoutCompat userReportBlockCOntainerView = ViewBindings.findChildViewById(rootView, id);
      if (userReportBlockCOntainerView == null) {
        break missingId;
      }

      id = R.id.userReportContentsView;
      ConstraintLayout userReportContentsView = ViewBindings.findChildViewById(rootView, id);
      if (userReportContentsView == null) {
        break missingId;
      }

      id = R.id.userReportListContainerView;
      LinearLayoutCompat userReportListContainerView = ViewBindings.findChildViewById(rootView, id);
      if (userReportListContainerView == null) {
        break missingId;
      }

      // This is the one lookup in the user group with no review-prefixed twin. Removing the view
      // from the layout would make every bind call throw here.
      id = R.id.userReviewDividerView;
      View userReviewDividerView = ViewBindings.findChildViewById(rootView, id);
      if (userReviewDividerView == null) {
        break missingId;
      }

      id = R.id.userTitleView;
      VectorDrawableTextView userTitleView = ViewBindings.findChildViewById(rootView, id);
      if (userTitleView == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups found a view. The cast needs the layout root to
      // be a ConstraintLayout.
      return new ActivityReportReviewBinding((ConstraintLayout) rootView, appBarLayout,
          blockReviewButtonView, blockUserButtonView, reportReviewButtonView, reportUserButtonView,
          reviewDividerView, reviewEditContainerView, reviewEtcEditView, reviewReportBlockCOntainerView,
          reviewReportContentsView, reviewReportListContainerView, reviewTitleView, submitButtonView,
          titleView, toolbar, userDividerView, userEditContainerView, userEtcEditView,
          userReportBlockCOntainerView, userReportContentsView, userReportListContainerView,
          userReviewDividerView, userTitleView);
    }
    // Entered only by break, with id still set to the lookup that returned null. For example, if
    // reviewEtcEditView is missing, the first seven lookups have passed, id equals
    // R.id.reviewEtcEditView, and the message ends with its full resource name, in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never need to check each field before use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
