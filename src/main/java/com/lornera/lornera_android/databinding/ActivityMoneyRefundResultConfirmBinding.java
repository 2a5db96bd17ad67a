/*
 * Wraps the view tree of the activity_money_refund_result_confirm layout and holds fourteen of its
 * child views in public final fields, with the root in a private one. Both inflate overloads build
 * the tree and pass it to bind, which looks up each child by id in a fixed order and calls the
 * private constructor only after all are found. Callers can also call bind directly on a tree
 * inflated elsewhere, as long as its root is a ConstraintLayout. The constructor sets every field
 * once and nothing reassigns them, so a binding stays tied to one view tree.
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
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityMoneyRefundResultConfirmBinding implements ViewBinding {
  /**
   * Root of the bound tree; every public view below was found beneath it, and getRoot returns it
   * as the more specific ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View amountDivider;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final VectorDrawableTextView minusFreeAmount;

  @NonNull
  public final ConstraintLayout minusFreeAmountContainer;

  @NonNull
  public final VectorDrawableTextView minusFreeAmountTitle;

  @NonNull
  public final VectorDrawableTextView realRefundAmount;

  @NonNull
  public final ConstraintLayout realRefundAmountContainer;

  @NonNull
  public final VectorDrawableTextView realRefundAmountTitle;

  @NonNull
  public final VectorDrawableTextView refundAmountTitle;

  @NonNull
  public final LinearLayoutCompat refundDetailList;

  @NonNull
  public final VectorDrawableTextView refundDetailTitle;

  @NonNull
  public final VectorDrawableTextView refundStatus;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that none of the fourteen
   * children is null.
   */
  private ActivityMoneyRefundResultConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull View amountDivider, @NonNull AppBarLayout appbar,
      @NonNull VectorDrawableTextView minusFreeAmount,
      @NonNull ConstraintLayout minusFreeAmountContainer,
      @NonNull VectorDrawableTextView minusFreeAmountTitle,
      @NonNull VectorDrawableTextView realRefundAmount,
      @NonNull ConstraintLayout realRefundAmountContainer,
      @NonNull VectorDrawableTextView realRefundAmountTitle,
      @NonNull VectorDrawableTextView refundAmountTitle,
      @NonNull LinearLayoutCompat refundDetailList,
      @NonNull VectorDrawableTextView refundDetailTitle,
      @NonNull VectorDrawableTextView refundStatus, @NonNull View titleDivider,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.amountDivider = amountDivider;
    this.appbar = appbar;
    this.minusFreeAmount = minusFreeAmount;
    this.minusFreeAmountContainer = minusFreeAmountContainer;
    this.minusFreeAmountTitle = minusFreeAmountTitle;
    this.realRefundAmount = realRefundAmount;
    this.realRefundAmountContainer = realRefundAmountContainer;
    this.realRefundAmountTitle = realRefundAmountTitle;
    this.refundAmountTitle = refundAmountTitle;
    this.refundDetailList = refundDetailList;
    this.refundDetailTitle = refundDetailTitle;
    this.refundStatus = refundStatus;
    this.titleDivider = titleDivider;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until whoever
   * receives it adds it somewhere.
   */
  @NonNull
  public static ActivityMoneyRefundResultConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater with attachToParent false turns the root's layout attributes
   * into LayoutParams for that parent, yet the inflater still returns the root itself, so
   * attaching is done by hand. When attachToParent is true, parent must be non-null, because
   * addView is called on it.
   */
  @NonNull
  public static ActivityMoneyRefundResultConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_money_refund_result_confirm, parent, false);
    // Adding after inflating means the view from inflate is always the layout root rather than the
    // parent, and the root is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoneyRefundResultConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup first stores its id in id, so a break leaves id holding the id of the view that
    // was not found. The order of lookups here decides which view is reported when several are
    // absent; for example, a tree missing both appbar and toolbar reports appbar.
    missingId: {
      id = R.id.amount_divider;
      // findChildViewById returns null when no view with this id lies beneath rootView, which
      // triggers the break below.
      View amountDivider = ViewBindings.findChildViewById(rootView, id);
      if (amountDivider == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.minus_free_amount;
      VectorDrawableTextView minusFreeAmount = ViewBindings.findChildViewById(rootView, id);
      if (minusFreeAmount == null) {
        break missingId;
      }

      id = R.id.minus_free_amount_container;
      ConstraintLayout minusFreeAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (minusFreeAmountContainer == null) {
        break missingId;
      }

      id = R.id.minus_free_amount_title;
      VectorDrawableTextView minusFreeAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (minusFreeAmountTitle == null) {
        break missingId;
      }

      id = R.id.real_refund_amount;
      VectorDrawableTextView realRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (realRefundAmount == null) {
        break missingId;
      }

      id = R.id.real_refund_amount_container;
      ConstraintLayout realRefundAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (realRefundAmountContainer == null) {
        break missingId;
      }

      id = R.id.real_refund_amount_title;
      VectorDrawableTextView realRefundAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (realRefundAmountTitle == null) {
        break missingId;
      }

      id = R.id.refund_amount_title;
      VectorDrawableTextView refundAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountTitle == null) {
        break missingId;
      }

      id = R.id.refund_detail_list;
      LinearLayoutCompat refundDetailList = ViewBindings.findChildViewById(rootView, id);
      if (refundDetailList == null) {
        break missingId;
      }

      id = R.id.refund_detail_title;
      VectorDrawableTextView refundDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundDetailTitle == null) {
        break missingId;
      }

      id = R.id.refund_status;
      VectorDrawableTextView refundStatus = ViewBindings.findChildViewById(rootView, id);
      if (refundStatus == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all fourteen lookups succeed, and it throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityMoneyRefundResultConfirmBinding((ConstraintLayout) rootView, amountDivider,
          appbar, minusFreeAmount, minusFreeAmountContainer, minusFreeAmountTitle, realRefundAmount,
          realRefundAmountContainer, realRefundAmountTitle, refundAmountTitle, refundDetailList,
          refundDetailTitle, refundStatus, titleDivider, toolbar);
    }
    // Reached only by a break. The name has the package:type/entry form, for example
    // com.lornera.lornera_android:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException naming the resource makes a layout that lacks a required view fail
    // here at bind time, rather than leaving a null field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
