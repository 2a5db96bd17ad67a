/*
 * Holds typed references to the views of the activity_contract_emergency_cancel layout. inflate
 * creates the view tree and passes it to bind, which finds each required view in a fixed order and
 * builds the binding only if none is null. A missing view stops the lookups at once and ends in a
 * NullPointerException that names its id.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Built only through bind, because the constructor is private. All nine child views and the root
 * are fixed for the life of the instance.
 */
public final class ActivityContractEmergencyCancelBinding implements ViewBinding {
  /**
   * Root view, filled by casting the view given to bind to ConstraintLayout and returned unchanged
   * by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final WrapCompatImageView contractEmergencyCancelCheck;

  @NonNull
  public final VectorDrawableTextView contractEmergencyCancelConfirm;

  @NonNull
  public final VectorDrawableTextView contractEmergencyCancelHelperText;

  /**
   * A ConstraintLayout used as a child view here, separate from the root, which is also a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout contractEmergencyCheckBtn;

  @NonNull
  public final VectorDrawableTextView contractEmergencyLorneraRefund;

  @NonNull
  public final VectorDrawableTextView contractEmergencyEmergencyRefund;

  @NonNull
  public final WrapCompatImageView parentsContractEmergencyIcon;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments follow the lookup order in bind. No null checks are made, since bind has already
   * rejected missing views.
   */
  private ActivityContractEmergencyCancelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout,
      @NonNull WrapCompatImageView contractEmergencyCancelCheck,
      @NonNull VectorDrawableTextView contractEmergencyCancelConfirm,
      @NonNull VectorDrawableTextView contractEmergencyCancelHelperText,
      @NonNull ConstraintLayout contractEmergencyCheckBtn,
      @NonNull VectorDrawableTextView contractEmergencyLorneraRefund,
      @NonNull VectorDrawableTextView contractEmergencyEmergencyRefund,
      @NonNull WrapCompatImageView parentsContractEmergencyIcon, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.contractEmergencyCancelCheck = contractEmergencyCancelCheck;
    this.contractEmergencyCancelConfirm = contractEmergencyCancelConfirm;
    this.contractEmergencyCancelHelperText = contractEmergencyCancelHelperText;
    this.contractEmergencyCheckBtn = contractEmergencyCheckBtn;
    this.contractEmergencyLorneraRefund = contractEmergencyLorneraRefund;
    this.contractEmergencyEmergencyRefund = contractEmergencyEmergencyRefund;
    this.parentsContractEmergencyIcon = parentsContractEmergencyIcon;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractEmergencyCancelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so nothing is attached and the two-argument overload never reaches
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractEmergencyCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout root itself. A
    // non-null parent only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_contract_emergency_cancel, parent, false);
    // Setting this flag with a null parent makes addView throw before any view is looked up.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractEmergencyCancelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the throw below, so code after this block runs only on
    // failure.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.contract_emergency_cancel_check;
      // A null here ends the scan. A view with this id but of a class other than
      // WrapCompatImageView instead throws ClassCastException at the assignment.
      WrapCompatImageView contractEmergencyCancelCheck = ViewBindings.findChildViewById(rootView, id);
      if (contractEmergencyCancelCheck == null) {
        break missingId;
      }

      id = R.id.contract_emergency_cancel_confirm;
      VectorDrawableTextView contractEmergencyCancelConfirm = ViewBindings.findChildViewById(rootView, id);
      if (contractEmergencyCancelConfirm == null) {
        break missingId;
      }

      id = R.id.contract_emergency_cancel_helper_text;
      VectorDrawableTextView contractEmergencyCancelHelperText = ViewBindings.findChildViewById(rootView, id);
      if (contractEmergencyCancelHelperText == null) {
        break missingId;
      }

      // If this and the toolbar were both missing, id would already be
      // R.id.contract_emergency_check_btn at the break, so only this id would appear in the
      // message.
      id = R.id.contract_emergency_check_btn;
      ConstraintLayout contractEmergencyCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (contractEmergencyCheckBtn == null) {
        break missingId;
      }

      id = R.id.contract_emergency_lornera_refund;
      VectorDrawableTextView contractEmergencyLorneraRefund = ViewBindings.findChildViewById(rootView, id);
      if (contractEmergencyLorneraRefund == null) {
        break missingId;
      }

      id = R.id.contract_emergency_emergency_refund;
      VectorDrawableTextView contractEmergencyEmergencyRefund = ViewBindings.findChildViewById(rootView, id);
      if (contractEmergencyEmergencyRefund == null) {
        break missingId;
      }

      id = R.id.parents_contract_emergency_icon;
      WrapCompatImageView parentsContractEmergencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (parentsContractEmergencyIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs last, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException only after all nine lookups have succeeded.
      return new ActivityContractEmergencyCancelBinding((ConstraintLayout) rootView, appbarLayout,
          contractEmergencyCancelCheck, contractEmergencyCancelConfirm,
          contractEmergencyCancelHelperText, contractEmergencyCheckBtn,
          contractEmergencyLorneraRefund, contractEmergencyEmergencyRefund,
          parentsContractEmergencyIcon, toolbar);
    }
    // The message carries the full resource name, such as "com.lornera.lornera_android:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only after a break, with id still holding the first lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
