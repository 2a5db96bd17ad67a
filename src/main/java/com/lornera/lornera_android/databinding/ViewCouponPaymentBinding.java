/*
 * Binds the coupon payment layout to typed fields: inflate loads R.layout.view_coupon_payment and
 * passes its root to bind, which looks up thirteen child views by id and hands them with the root
 * to the private constructor. Callers can also call bind directly on a view already inflated from
 * that layout. Lookups stop at the first absent id and throw a NullPointerException naming it, so
 * a returned binding has no null child field.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewCouponPaymentBinding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a root of another class fails with
   * ClassCastException after all lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final VectorDrawableTextView couponContractType;

  @NonNull
  public final VectorDrawableTextView couponLeastPrice;

  @NonNull
  public final VectorDrawableTextView couponLeastTime;

  @NonNull
  public final VectorDrawableTextView couponLimitDate;

  @NonNull
  public final VectorDrawableTextView couponLimitPrice;

  @NonNull
  public final VectorDrawableTextView couponName;

  @NonNull
  public final VectorDrawableTextView couponRemainCreditRefund;

  /**
   * The view under detail_container must be a LinearLayoutCompat or a subclass; a different class
   * fails with ClassCastException at its lookup in bind rather than with the missing-view error.
   */
  @NonNull
  public final LinearLayoutCompat detailContainer;

  @NonNull
  public final VectorDrawableTextView discountAmount;

  /**
   * Held as a plain View, so any view class under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final VectorDrawableTextView notUsable;

  @NonNull
  public final WrapCompatImageView selectButton;

  /**
   * Private, so instances come only from bind after every argument has been null-checked.
   */
  private ViewCouponPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull VectorDrawableTextView couponContractType,
      @NonNull VectorDrawableTextView couponLeastPrice,
      @NonNull VectorDrawableTextView couponLeastTime,
      @NonNull VectorDrawableTextView couponLimitDate,
      @NonNull VectorDrawableTextView couponLimitPrice, @NonNull VectorDrawableTextView couponName,
      @NonNull VectorDrawableTextView couponRemainCreditRefund,
      @NonNull LinearLayoutCompat detailContainer, @NonNull VectorDrawableTextView discountAmount,
      @NonNull View divider, @NonNull VectorDrawableTextView notUsable,
      @NonNull WrapCompatImageView selectButton) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.couponContractType = couponContractType;
    this.couponLeastPrice = couponLeastPrice;
    this.couponLeastTime = couponLeastTime;
    this.couponLimitDate = couponLimitDate;
    this.couponLimitPrice = couponLimitPrice;
    this.couponName = couponName;
    this.couponRemainCreditRefund = couponRemainCreditRefund;
    this.detailContainer = detailContainer;
    this.discountAmount = discountAmount;
    this.divider = divider;
    this.notUsable = notUsable;
    this.selectButton = selectButton;
  }

  /**
   * Returns the ConstraintLayout given to the constructor; after an unattached inflate the caller
   * must add it to a view hierarchy itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true parent must be non-null, since parent.addView is called on it.
   */
  @NonNull
  public static ViewCouponPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's root rather than parent, which bind
    // needs for its cast; parent still supplies layout params, and attaching is done just below.
    View root = inflater.inflate(R.layout.view_coupon_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in the order listed, so if barrier and coupon_name are both absent the
   * exception names barrier.
   */
  @NonNull
  public static ViewCouponPaymentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Success returns from inside this labelled block; each break lands on the code after it with
    // id holding the failing lookup.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.coupon_contract_type;
      VectorDrawableTextView couponContractType = ViewBindings.findChildViewById(rootView, id);
      if (couponContractType == null) {
        break missingId;
      }

      id = R.id.coupon_least_price;
      VectorDrawableTextView couponLeastPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponLeastPrice == null) {
        break missingId;
      }

      id = R.id.coupon_least_time;
      VectorDrawableTextView couponLeastTime = ViewBindings.findChildViewById(rootView, id);
      if (couponLeastTime == null) {
        break missingId;
      }

      id = R.id.coupon_limit_date;
      VectorDrawableTextView couponLimitDate = ViewBindings.findChildViewById(rootView, id);
      if (couponLimitDate == null) {
        break missingId;
      }

      id = R.id.coupon_limit_price;
      VectorDrawableTextView couponLimitPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponLimitPrice == null) {
        break missingId;
      }

      id = R.id.coupon_name;
      VectorDrawableTextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.coupon_remain_credit_refund;
      VectorDrawableTextView couponRemainCreditRefund = ViewBindings.findChildViewById(rootView, id);
      if (couponRemainCreditRefund == null) {
        break missingId;
      }

      id = R.id.detail_container;
      LinearLayoutCompat detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.discount_amount;
      VectorDrawableTextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.not_usable;
      VectorDrawableTextView notUsable = ViewBindings.findChildViewById(rootView, id);
      if (notUsable == null) {
        break missingId;
      }

      id = R.id.select_button;
      WrapCompatImageView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      return new ViewCouponPaymentBinding((ConstraintLayout) rootView, barrier, couponContractType,
          couponLeastPrice, couponLeastTime, couponLimitDate, couponLimitPrice, couponName,
          couponRemainCreditRefund, detailContainer, discountAmount, divider, notUsable,
          selectButton);
    }
    // getResourceName yields a package:type/entry string, so a missing coupon_name gives a message
    // ending in id/coupon_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Failures surface as NullPointerException, not a resource exception, which is the type a
    // caller must catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
