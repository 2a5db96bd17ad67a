/*
 * Holds typed references to the views of the activity_contract_cancel_reason layout, so callers
 * reach them as fields instead of looking each one up. Both inflate overloads end in bind, which
 * looks up every required view below the root in a fixed order and passes them all to the private
 * constructor at once. If any lookup returns null, no instance is made and bind throws a
 * NullPointerException naming the first id that failed. Every reference is final, so one binding
 * always points at the view tree it was built from.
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
 * Instances come only from bind, directly or through inflate, because the constructor is private
 * and expects views that have already been checked for null.
 */
public final class ActivityContractCancelReasonBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot, and bind fills it
   * by casting the view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final VectorDrawableTextView cancelReasonTitle;

  @NonNull
  public final VectorDrawableTextView contractCancelDoButton;

  /**
   * The twelve numbered reason rows keep the spellings of their layout ids, including Nineth and
   * Twelveth. Like all fields here, they are ordered alphabetically by name, not by ordinal.
   */
  @NonNull
  public final LinearLayoutCompat contractCancelEighthReason;

  @NonNull
  public final LinearLayoutCompat contractCancelEleventhReason;

  @NonNull
  public final LinearLayoutCompat contractCancelFifthReason;

  @NonNull
  public final LinearLayoutCompat contractCancelFirstReason;

  @NonNull
  public final LinearLayoutCompat contractCancelFourthReason;

  @NonNull
  public final LinearLayoutCompat contractCancelNinethReason;

  /**
   * Unlike the reason rows around it, this is a NestedEditTextView rather than a
   * LinearLayoutCompat, so it is the field to read typed text from.
   */
  @NonNull
  public final NestedEditTextView contractCancelOtherReason;

  @NonNull
  public final LinearLayoutCompat contractCancelReasonOthersButton;

  @NonNull
  public final LinearLayoutCompat contractCancelSecondReason;

  @NonNull
  public final LinearLayoutCompat contractCancelSeventhReason;

  @NonNull
  public final LinearLayoutCompat contractCancelSixthReason;

  @NonNull
  public final LinearLayoutCompat contractCancelTenthReason;

  @NonNull
  public final LinearLayoutCompat contractCancelThirdReason;

  @NonNull
  public final LinearLayoutCompat contractCancelTwelvethReason;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView toolbarText;

  @NonNull
  public final LinearLayoutCompat withdrawMemberReasonContainer;

  @NonNull
  public final LinearLayoutCompat withdrawMemberRootContainer;

  /**
   * Parameters come in the same order in which bind looks the views up. Values are stored without
   * any null check, relying on bind to have rejected missing views already.
   */
  private ActivityContractCancelReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull VectorDrawableTextView cancelReasonTitle,
      @NonNull VectorDrawableTextView contractCancelDoButton,
      @NonNull LinearLayoutCompat contractCancelEighthReason,
      @NonNull LinearLayoutCompat contractCancelEleventhReason,
      @NonNull LinearLayoutCompat contractCancelFifthReason,
      @NonNull LinearLayoutCompat contractCancelFirstReason,
      @NonNull LinearLayoutCompat contractCancelFourthReason,
      @NonNull LinearLayoutCompat contractCancelNinethReason,
      @NonNull NestedEditTextView contractCancelOtherReason,
      @NonNull LinearLayoutCompat contractCancelReasonOthersButton,
      @NonNull LinearLayoutCompat contractCancelSecondReason,
      @NonNull LinearLayoutCompat contractCancelSeventhReason,
      @NonNull LinearLayoutCompat contractCancelSixthReason,
      @NonNull LinearLayoutCompat contractCancelTenthReason,
      @NonNull LinearLayoutCompat contractCancelThirdReason,
      @NonNull LinearLayoutCompat contractCancelTwelvethReason, @NonNull Toolbar toolbar,
      @NonNull VectorDrawableTextView toolbarText,
      @NonNull LinearLayoutCompat withdrawMemberReasonContainer,
      @NonNull LinearLayoutCompat withdrawMemberRootContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cancelReasonTitle = cancelReasonTitle;
    this.contractCancelDoButton = contractCancelDoButton;
    this.contractCancelEighthReason = contractCancelEighthReason;
    this.contractCancelEleventhReason = contractCancelEleventhReason;
    this.contractCancelFifthReason = contractCancelFifthReason;
    this.contractCancelFirstReason = contractCancelFirstReason;
    this.contractCancelFourthReason = contractCancelFourthReason;
    this.contractCancelNinethReason = contractCancelNinethReason;
    this.contractCancelOtherReason = contractCancelOtherReason;
    this.contractCancelReasonOthersButton = contractCancelReasonOthersButton;
    this.contractCancelSecondReason = contractCancelSecondReason;
    this.contractCancelSeventhReason = contractCancelSeventhReason;
    this.contractCancelSixthReason = contractCancelSixthReason;
    this.contractCancelTenthReason = contractCancelTenthReason;
    this.contractCancelThirdReason = contractCancelThirdReason;
    this.contractCancelTwelvethReason = contractCancelTwelvethReason;
    this.toolbar = toolbar;
    this.toolbarText = toolbarText;
    this.withdrawMemberReasonContainer = withdrawMemberReasonContainer;
    this.withdrawMemberRootContainer = withdrawMemberRootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, typed as ConstraintLayout to match the cast
    // made there.
    return rootView;
  }

  @NonNull
  public static ActivityContractCancelReasonBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the two-argument path never touches parent, and
    // the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractCancelReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent; attaching happens separately below. A non-null parent still lets the inflater build
    // matching layout params for the root.
    View root = inflater.inflate(R.layout.activity_contract_cancel_reason, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a layout that is missing a view has already been added to
    // parent by the time the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityContractCancelReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw after it. Only a run where
    // all lookups succeed reaches the return inside.
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns null when no view below rootView carries this id. If a view has
      // the id but a different class, the generic assignment throws ClassCastException instead of
      // breaking to the missing-id path.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cancelReasonTitle;
      VectorDrawableTextView cancelReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelReasonTitle == null) {
        break missingId;
      }

      id = R.id.contract_cancel_do_button;
      VectorDrawableTextView contractCancelDoButton = ViewBindings.findChildViewById(rootView, id);
      if (contractCancelDoButton == null) {
        break missingId;
      }

      id = R.id.contract_cancel_eighth_reason;
      LinearLayoutCompat contractCancelEighthReason = ViewBindings.findChildViewById(rootView, id);
      if (contractCancelEighthReason == null) {
        break missingId;
      }

      id = R.id.contract_cancel_eleventh_reason;
      LinearLayoutCompat contractCancelEleventhReason = ViewBindings.findChildViewById(rootView, id);
      if (contractCancelEleventhReason == null) {
        break missingId;
      }

      id = R.id.contract_cancel_fifth_reason;
      LinearLayoutCompat contractCancelFifthReason = ViewBindings.findChildViewById(rootView, id);
      if (contractCancelFifthReason == null) {
        break missingId;
      }

      id = R.id.contract_cancel_first_reason;
      LinearLayoutCompat contractCancelFirstReason = ViewBindings.findChildViewById(rootView, id);
      if (contractCancelFirstReason == null) {
        break missingId;
      }

      id = R.id.contract_cancel_fourth_reason;
      LinearLayoutCompat contractCancelFourthReason = ViewBindings.findChildViewById(rootView, id);
      if (contractCancelFourthReason == null) {
        break missingId;
      }

      id = R.id.contract_cancel_nineth_reason;
      LinearLayoutCompat contractCancelNinethReason = ViewBindings.findChildViewById(rootView, id);
      if (contractCancelNinethReason == null) {
        break missingId;
      }

      // Lookup order decides which id is reported. If both this field and the toolbar are absent,
      // id still holds R.id.contract_cancel_other_reason when the break happens, so only that one
      // is named.
      id = R.id.contract_cancel_other_reason;
      NestedEditTextView contractCancelOtherReason = ViewBindings.findChildViewById(rootView, id);
      if (contractCancelOtherReason == null) {
        break missingId;
      }

      id = R.id.contract_cancel_reason_others_button;
      LinearLayoutCompat contractCancelReasonOthersButton = ViewBindings.findChildViewById(rootView, id);
      if (contractCancelReasonOthersButton == null) {
        break missingId;
      }

      id = R.id.contract_cancel_second_reason;
      LinearLayoutCompat contractCancelSecondReason = ViewBindings.findChildViewById(rootView, id);
      if (contractCancelSecondReason == null) {
        break missingId;
      }

      id = R.id.contract_cancel_seventh_reason;
      LinearLayoutCompat contractCancelSeventhReason = ViewBindings.findChildViewById(rootView, id);
      if (contractCancelSeventhReason == null) {
        break missingId;
      }

      id = R.id.contract_cancel_sixth_reason;
      LinearLayoutCompat contractCancelSixthReason = ViewBindings.findChildViewById(rootView, id);
      if (contractCancelSixthReason == null) {
        break missingId;
      }

      id = R.id.contract_cancel_tenth_reason;
      LinearLayoutCompat contractCancelTenthReason = ViewBindings.findChildViewById(rootView, id);
      if (contractCancelTenthReason == null) {
        break missingId;
      }

      id = R.id.contract_cancel_third_reason;
      LinearLayoutCompat contractCancelThirdReason = ViewBindings.findChildViewById(rootView, id);
      if (contractCancelThirdReason == null) {
        break missingId;
      }

      // This is the last numbered reason. The toolbar and container lookups after it still run
      // before any instance is built, so a late absence discards all earlier results.
      id = R.id.contract_cancel_twelveth_reason;
      LinearLayoutCompat contractCancelTwelvethReason = ViewBindings.findChildViewById(rootView, id);
      if (contractCancelTwelvethReason == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarText;
      VectorDrawableTextView toolbarText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarText == null) {
        break missingId;
      }

      id = R.id.withdraw_member_reason_container;
      LinearLayoutCompat withdrawMemberReasonContainer = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMemberReasonContainer == null) {
        break missingId;
      }

      id = R.id.withdraw_member_root_container;
      LinearLayoutCompat withdrawMemberRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (withdrawMemberRootContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root class fails here
      // with ClassCastException, but only after all 21 child lookups have passed.
      return new ActivityContractCancelReasonBinding((ConstraintLayout) rootView, appbar,
          cancelReasonTitle, contractCancelDoButton, contractCancelEighthReason,
          contractCancelEleventhReason, contractCancelFifthReason, contractCancelFirstReason,
          contractCancelFourthReason, contractCancelNinethReason, contractCancelOtherReason,
          contractCancelReasonOthersButton, contractCancelSecondReason, contractCancelSeventhReason,
          contractCancelSixthReason, contractCancelTenthReason, contractCancelThirdReason,
          contractCancelTwelvethReason, toolbar, toolbarText, withdrawMemberReasonContainer,
          withdrawMemberRootContainer);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.lornera.lornera_android:id/toolbar", not the bare id name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id holds the first lookup that failed. The local string may
    // share the label's name because Java keeps labels and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
