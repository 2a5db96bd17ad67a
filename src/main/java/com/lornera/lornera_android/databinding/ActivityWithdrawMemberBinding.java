/*
 * Binds the withdraw-member layout to typed fields. inflate builds the view tree and hands its
 * root to bind. bind looks up each required child by id in a fixed order, then either builds the
 * binding or throws, naming the first view that is absent. The resulting object holds view
 * references and no other state. getRoot returns the same ConstraintLayout that bind received, so
 * the caller can install it as the content view.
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
import com.lornera.lornera_android.core.ui.NestedEditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Every field is final and set once by the private constructor, which only bind calls, so a
 * binding never exists with any of its views unresolved.
 */
public final class ActivityWithdrawMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final VectorDrawableTextView withdrawMemberDoButton;

  @NonNull
  public final NestedEditTextView withdrawMemberInputOtherReason;

  @NonNull
  public final LinearLayoutCompat withdrawMemberReasonContainer;

  /**
   * This field and the six ...Button fields after it are typed as LinearLayoutCompat, not as
   * buttons, so any click handling attaches to those containers themselves.
   */
  @NonNull
  public final LinearLayoutCompat withdrawMemberReasonDifficultToUseButton;

  @NonNull
  public final LinearLayoutCompat withdrawMemberReasonMatchingNotWellButton;

  @NonNull
  public final LinearLayoutCompat withdrawMemberReasonNotPlanToDoSitterButton;

  @NonNull
  public final LinearLayoutCompat withdrawMemberReasonNotUseOftenButton;

  @NonNull
  public final LinearLayoutCompat withdrawMemberReasonOftenRaisedErrorButton;

  @NonNull
  public final LinearLayoutCompat withdrawMemberReasonOthersButton;

  @NonNull
  public final LinearLayoutCompat withdrawMemberReasonUseAnotherServiceButton;

  @NonNull
  public final LinearLayoutCompat withdrawMemberRootContainer;

  @NonNull
  public final Toolbar withdrawMemberToolbar;

  /**
   * Takes views that are already resolved and does no lookups or checks of its own; the non-null
   * contract rests on bind having rejected every missing view first.
   */
  private ActivityWithdrawMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull VectorDrawableTextView withdrawMemberDoButton,
      @NonNull NestedEditTextView withdrawMemberInputOtherReason,
      @NonNull LinearLayoutCompat withdrawMemberReasonContainer,
      @NonNull LinearLayoutCompat withdrawMemberReasonDifficultToUseButton,
      @NonNull LinearLayoutCompat withdrawMemberReasonMatchingNotWellButton,
      @NonNull LinearLayoutCompat withdrawMemberReasonNotPlanToDoSitterButton,
      @NonNull LinearLayoutCompat withdrawMemberReasonNotUseOftenButton,
      @NonNull LinearLayoutCompat withdrawMemberReasonOftenRaisedErrorButton,
      @NonNull LinearLayoutCompat withdrawMemberReasonOthersButton,
      @NonNull LinearLayoutCompat withdrawMemberReasonUseAnotherServiceButton,
      @NonNull LinearLayoutCompat withdrawMemberRootContainer,
      @NonNull Toolbar withdrawMemberToolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.withdrawMemberDoButton = withdrawMemberDoButton;
    this.withdrawMemberInputOtherReason = withdrawMemberInputOtherReason;
    this.withdrawMemberReasonContainer = withdrawMemberReasonContainer;
    this.withdrawMemberReasonDifficultToUseButton = withdrawMemberReasonDifficultToUseButton;
    this.withdrawMemberReasonMatchingNotWellButton = withdrawMemberReasonMatchingNotWellButton;
    this.withdrawMemberReasonNotPlanToDoSitterButton = withdrawMemberReasonNotPlanToDoSitterButton;
    this.withdrawMemberReasonNotUseOftenButton = withdrawMemberReasonNotUseOftenButton;
    this.withdrawMemberReasonOftenRaisedErrorButton = withdrawMemberReasonOftenRaisedErrorButton;
    this.withdrawMemberReasonOthersButton = withdrawMemberReasonOthersButton;
    this.withdrawMemberReasonUseAnotherServiceButton = withdrawMemberReasonUseAnotherServiceButton;
    this.withdrawMemberRootContainer = withdrawMemberRootContainer;
    this.withdrawMemberToolbar = withdrawMemberToolbar;
  }

  /**
   * Returns the root passed to bind rather than a new view, so repeated calls give the same
   * instance.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root receives no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityWithdrawMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from the parent while
    // still returning the layout's own root; with attach true it would return the parent instead,
    // which bind could not use.
    View root = inflater.inflate(R.layout.activity_withdraw_member, parent, false);
    // Attachment is done by hand after inflation, so a true attachToParent requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all thirteen required views beneath rootView; the final cast means the caller must
   * pass a ConstraintLayout root.
   */
  @NonNull
  public static ActivityWithdrawMemberBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling to the
    // throw below with id still holding the view that was not found; because lookups run in field
    // order, only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.appbar;
      // ViewBindings.findChildViewById searches among the root's children, so the root view itself
      // is never matched.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.withdraw_member_do_button;
      VectorDrawableTextView withdrawMemberDoButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMemberDoButton == null) {
        break missingId;
      }

      id = R.id.withdraw_member_input_other_reason;
      NestedEditTextView withdrawMemberInputOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMemberInputOtherReason == null) {
        break missingId;
      }

      id = R.id.withdraw_member_reason_container;
      LinearLayoutCompat withdrawMemberReasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMemberReasonContainer == null) {
        break missingId;
      }

      id = R.id.withdraw_member_reason_difficult_to_use_button;
      LinearLayoutCompat withdrawMemberReasonDifficultToUseButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMemberReasonDifficultToUseButton == null) {
        break missingId;
      }

      id = R.id.withdraw_member_reason_matching_not_well_button;
      LinearLayoutCompat withdrawMemberReasonMatchingNotWellButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMemberReasonMatchingNotWellButton == null) {
        break missingId;
      }

      id = R.id.withdraw_member_reason_not_plan_to_do_sitter_button;
      LinearLayoutCompat withdrawMemberReasonNotPlanToDoSitterButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMemberReasonNotPlanToDoSitterButton == null) {
        break missingId;
      }

      id = R.id.withdraw_member_reason_not_use_often_button;
      LinearLayoutCompat withdrawMemberReasonNotUseOftenButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMemberReasonNotUseOftenButton == null) {
        break missingId;
      }

      id = R.id.withdraw_member_reason_often_raised_error_button;
      LinearLayoutCompat withdrawMemberReasonOftenRaisedErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMemberReasonOftenRaisedErrorButton == null) {
        break missingId;
      }

      id = R.id.withdraw_member_reason_others_button;
      LinearLayoutCompat withdrawMemberReasonOthersButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMemberReasonOthersButton == null) {
        break missingId;
      }

      id = R.id.withdraw_member_reason_use_another_service_button;
      LinearLayoutCompat withdrawMemberReasonUseAnotherServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMemberReasonUseAnotherServiceButton == null) {
        break missingId;
      }

      id = R.id.withdraw_member_root_container;
      LinearLayoutCompat withdrawMemberRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMemberRootContainer == null) {
        break missingId;
      }

      id = R.id.withdraw_member_toolbar;
      Toolbar withdrawMemberToolbar = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMemberToolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; a root that is not a ConstraintLayout
      // fails here with ClassCastException instead.
      return new ActivityWithdrawMemberBinding((ConstraintLayout) rootView, appbar,
          withdrawMemberDoButton, withdrawMemberInputOtherReason, withdrawMemberReasonContainer,
          withdrawMemberReasonDifficultToUseButton, withdrawMemberReasonMatchingNotWellButton,
          withdrawMemberReasonNotPlanToDoSitterButton, withdrawMemberReasonNotUseOftenButton,
          withdrawMemberReasonOftenRaisedErrorButton, withdrawMemberReasonOthersButton,
          withdrawMemberReasonUseAnotherServiceButton, withdrawMemberRootContainer,
          withdrawMemberToolbar);
    }
    // getResourceName returns the full package:type/entry form, so a missing toolbar is reported
    // with a name ending in id/withdraw_member_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
