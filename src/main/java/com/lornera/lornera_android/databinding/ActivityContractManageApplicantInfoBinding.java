/*
 * Binds the activity_contract_manage_applicant_info layout: it inflates the view tree, finds
 * fifteen required child views by ID, and exposes them as typed final fields alongside the root.
 * Both inflate overloads hand the new root to bind, so every way of getting an instance goes
 * through the same lookups. bind calls the private constructor only after every lookup has found a
 * view. If any view is absent, bind throws a NullPointerException that names the first missing ID.
 * As a result, no instance ever holds a null field.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.ContractBadgeView;
import com.lornera.lornera_android.core.ui.ProductBadgeView;
import com.lornera.lornera_android.core.ui.SeoulBadgeView;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

import org.apmem.tools.layouts.FlowLayout;

/**
 * The constructor is private, so instances come only from bind, and every field is assigned once
 * and never changed.
 */
public final class ActivityContractManageApplicantInfoBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, the one method the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FlowLayout contractBadgeContainer;

  /**
   * A Barrier draws nothing, but bind still requires it, so removing it from the layout makes bind
   * throw like any other missing view.
   */
  @NonNull
  public final Barrier contractBarrier;

  @NonNull
  public final VectorDrawableTextView contractCancelButton;

  @NonNull
  public final VectorDrawableTextView contractDetail;

  @NonNull
  public final VectorDrawableTextView contractDiscount;

  @NonNull
  public final ShadowLayout contractInfoContainer;

  @NonNull
  public final Toolbar contractManageApplicantInfoToolbar;

  @NonNull
  public final VectorDrawableTextView contractTitle;

  @NonNull
  public final ContractBadgeView contractType;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ProductBadgeView productType;

  @NonNull
  public final WrapRecyclerView recycler;

  @NonNull
  public final SeoulBadgeView seoulType;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Performs no checks of its own and relies on bind having verified every argument; parameters
   * come in the same order bind looks the views up.
   */
  private ActivityContractManageApplicantInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FlowLayout contractBadgeContainer,
      @NonNull Barrier contractBarrier, @NonNull VectorDrawableTextView contractCancelButton,
      @NonNull VectorDrawableTextView contractDetail, @NonNull VectorDrawableTextView contractDiscount,
      @NonNull ShadowLayout contractInfoContainer, @NonNull Toolbar contractManageApplicantInfoToolbar,
      @NonNull VectorDrawableTextView contractTitle, @NonNull ContractBadgeView contractType,
      @NonNull View divider, @NonNull ProductBadgeView productType,
      @NonNull WrapRecyclerView recycler, @NonNull SeoulBadgeView seoulType,
      @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.contractBadgeContainer = contractBadgeContainer;
    this.contractBarrier = contractBarrier;
    this.contractCancelButton = contractCancelButton;
    this.contractDetail = contractDetail;
    this.contractDiscount = contractDiscount;
    this.contractInfoContainer = contractInfoContainer;
    this.contractManageApplicantInfoToolbar = contractManageApplicantInfoToolbar;
    this.contractTitle = contractTitle;
    this.contractType = contractType;
    this.divider = divider;
    this.productType = productType;
    this.recycler = recycler;
    this.seoulType = seoulType;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractManageApplicantInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root element's layout_ attributes, and
    // nothing is attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractManageApplicantInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because inflating with true would return parent rather
    // than the layout's own root, and bind needs that root. A non-null parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.activity_contract_manage_applicant_info, parent, false);
    // Passing true requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflation path ends in bind, so the same required-view checks apply as when a caller
    // binds an existing view.
    return bind(root);
  }

  @NonNull
  public static ActivityContractManageApplicantInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return and leaves id
    // holding the ID that failed. For example, if appbar is found but contract_badge_container is
    // absent, id stays R.id.contract_badge_container and the message ends with
    // "<package>:id/contract_badge_container".
    missingId: {
      id = R.id.appbar;
      // A null result means no view under rootView has this ID. A view of the wrong class under
      // the ID would instead fail with ClassCastException at this assignment.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.contract_badge_container;
      FlowLayout contractBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractBadgeContainer == null) {
        break missingId;
      }

      id = R.id.contract_barrier;
      Barrier contractBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contractBarrier == null) {
        break missingId;
      }

      id = R.id.contract_cancel_button;
      VectorDrawableTextView contractCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (contractCancelButton == null) {
        break missingId;
      }

      id = R.id.contract_detail;
      VectorDrawableTextView contractDetail = ViewBindings.findChildViewById(rootView, id);
      if (contractDetail == null) {
        break missingId;
      }

      id = R.id.contract_discount;
      VectorDrawableTextView contractDiscount = ViewBindings.findChildViewById(rootView, id);
      if (contractDiscount == null) {
        break missingId;
      }

      id = R.id.contract_info_container;
      ShadowLayout contractInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoContainer == null) {
        break missingId;
      }

      id = R.id.contract_manage_applicant_info_toolbar;
      Toolbar contractManageApplicantInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (contractManageApplicantInfoToolbar == null) {
        break missingId;
      }

      id = R.id.contract_title;
      VectorDrawableTextView contractTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractTitle == null) {
        break missingId;
      }

      id = R.id.contract_type;
      ContractBadgeView contractType = ViewBindings.findChildViewById(rootView, id);
      if (contractType == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.product_type;
      ProductBadgeView productType = ViewBindings.findChildViewById(rootView, id);
      if (productType == null) {
        break missingId;
      }

      id = R.id.recycler;
      WrapRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.seoul_type;
      SeoulBadgeView seoulType = ViewBindings.findChildViewById(rootView, id);
      if (seoulType == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // This line runs only after all fifteen lookups succeed. The cast assumes the layout's root
      // element is a ConstraintLayout, and any other root throws ClassCastException here.
      return new ActivityContractManageApplicantInfoBinding((ConstraintLayout) rootView, appbar,
          contractBadgeContainer, contractBarrier, contractCancelButton, contractDetail,
          contractDiscount, contractInfoContainer, contractManageApplicantInfoToolbar,
          contractTitle, contractType, divider, productType, recycler, seoulType, titleView);
    }
    // This line is reached only through break. getResourceName turns the int ID into its
    // "package:id/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
