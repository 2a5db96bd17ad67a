/*
 * Holds typed references to the views of the layout fragment_write_seoul2024_short_usage_fee, so
 * callers reach each view through a field instead of looking it up by ID. Callers get an instance
 * from one of the two inflate methods, which inflate the layout and pass its root to bind, or they
 * call bind directly on a view tree that is already inflated. bind looks up every required child
 * by its ID and throws at the first one it cannot find. Otherwise it hands all the views to the
 * private constructor, which stores them in final fields, and getRoot returns the ConstraintLayout
 * the lookups started from.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.lornera.lornera_android.parents.write_contract.seoul2024.view.WriteSeoulRemainTimeView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * Implements ViewBinding so generic code can reach the root view through getRoot. Every instance
 * is built by bind after all lookups succeed, so once an instance exists each public field is set
 * and non-null.
 */
public final class FragmentWriteSeoul2024ShortUsageFeeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is kept private and exposed only through getRoot, which
   * narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final WrapCompatImageView closeButton;

  /**
   * A ConstraintLayout Barrier is a View subclass, so it is found by ID like any other view here
   * and must be present for bind to succeed.
   */
  @NonNull
  public final Barrier couponBarrier;

  @NonNull
  public final VectorDrawableTextView discountCouponExpireDate;

  @NonNull
  public final VectorDrawableTextView discountCouponFee;

  @NonNull
  public final ConstraintLayout discountCouponFeeContainer;

  @NonNull
  public final VectorDrawableTextView discountCouponName;

  @NonNull
  public final ShadowLayout discountCouponSubTitle;

  @NonNull
  public final VectorDrawableTextView discountCouponTitle;

  @NonNull
  public final VectorDrawableTextView discountExpireDate;

  @NonNull
  public final ShadowLayout discountExpireDateContainer;

  @NonNull
  public final VectorDrawableTextView discountStoreFee;

  @NonNull
  public final VectorDrawableTextView lorneraDate;

  @NonNull
  public final VectorDrawableTextView lorneraPayPerHour;

  @NonNull
  public final VectorDrawableTextView lorneraPayTitle;

  @NonNull
  public final VectorDrawableTextView lorneraServiceDiscountFee;

  @NonNull
  public final VectorDrawableTextView lorneraServiceTotalFee;

  @NonNull
  public final VectorDrawableTextView lorneraServiceTotalFeeSuffix;

  @NonNull
  public final VectorDrawableTextView lorneraTotalPay;

  @NonNull
  public final VectorDrawableTextView lorneraTotalTime;

  @NonNull
  public final LinearLayoutCompat feePerServiceTimeContainer;

  @NonNull
  public final ConstraintLayout labelView;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final VectorDrawableTextView premiumNotice;

  @NonNull
  public final VectorDrawableTextView seoulAvailableAmount;

  @NonNull
  public final VectorDrawableTextView seoulMonth;

  @NonNull
  public final VectorDrawableTextView seoulRemainAmount;

  @NonNull
  public final LinearLayoutCompat seoulRemainContainer;

  /**
   * Typed as its concrete class, so callers can use the methods of WriteSeoulRemainTimeView
   * without casting.
   */
  @NonNull
  public final WriteSeoulRemainTimeView seoulRemainTime;

  @NonNull
  public final ConstraintLayout seoulRemainTimeContainer;

  @NonNull
  public final VectorDrawableTextView seoulRemainTimeDescription;

  @NonNull
  public final VectorDrawableTextView seoulRemainTimeTitle;

  @NonNull
  public final VectorDrawableTextView seoulUseAmount;

  @NonNull
  public final VectorDrawableTextView storeFee;

  @NonNull
  public final VectorDrawableTextView subText;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final VectorDrawableTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView triView;

  @NonNull
  public final NestedScrollView usageFeeScroll;

  @NonNull
  public final ShadowLayout workingDays;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. The arguments
   * arrive in field declaration order and each one is stored unchanged in the field of the same
   * name.
   */
  private FragmentWriteSeoul2024ShortUsageFeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout buttonContainer,
      @NonNull WrapCompatImageView closeButton, @NonNull Barrier couponBarrier,
      @NonNull VectorDrawableTextView discountCouponExpireDate,
      @NonNull VectorDrawableTextView discountCouponFee,
      @NonNull ConstraintLayout discountCouponFeeContainer,
      @NonNull VectorDrawableTextView discountCouponName,
      @NonNull ShadowLayout discountCouponSubTitle, @NonNull VectorDrawableTextView discountCouponTitle,
      @NonNull VectorDrawableTextView discountExpireDate,
      @NonNull ShadowLayout discountExpireDateContainer,
      @NonNull VectorDrawableTextView discountStoreFee, @NonNull VectorDrawableTextView lorneraDate,
      @NonNull VectorDrawableTextView lorneraPayPerHour,
      @NonNull VectorDrawableTextView lorneraPayTitle,
      @NonNull VectorDrawableTextView lorneraServiceDiscountFee,
      @NonNull VectorDrawableTextView lorneraServiceTotalFee,
      @NonNull VectorDrawableTextView lorneraServiceTotalFeeSuffix,
      @NonNull VectorDrawableTextView lorneraTotalPay, @NonNull VectorDrawableTextView lorneraTotalTime,
      @NonNull LinearLayoutCompat feePerServiceTimeContainer,
      @NonNull ConstraintLayout labelView, @NonNull VectorDrawableTextView nextButton,
      @NonNull VectorDrawableTextView premiumNotice,
      @NonNull VectorDrawableTextView seoulAvailableAmount,
      @NonNull VectorDrawableTextView seoulMonth, @NonNull VectorDrawableTextView seoulRemainAmount,
      @NonNull LinearLayoutCompat seoulRemainContainer,
      @NonNull WriteSeoulRemainTimeView seoulRemainTime,
      @NonNull ConstraintLayout seoulRemainTimeContainer,
      @NonNull VectorDrawableTextView seoulRemainTimeDescription,
      @NonNull VectorDrawableTextView seoulRemainTimeTitle,
      @NonNull VectorDrawableTextView seoulUseAmount, @NonNull VectorDrawableTextView storeFee,
      @NonNull VectorDrawableTextView subText, @NonNull LinearLayoutCompat titleContainer,
      @NonNull VectorDrawableTextView titleText, @NonNull Toolbar toolbar,
      @NonNull VectorDrawableTextView triView, @NonNull NestedScrollView usageFeeScroll,
      @NonNull ShadowLayout workingDays) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonContainer = buttonContainer;
    this.closeButton = closeButton;
    this.couponBarrier = couponBarrier;
    this.discountCouponExpireDate = discountCouponExpireDate;
    this.discountCouponFee = discountCouponFee;
    this.discountCouponFeeContainer = discountCouponFeeContainer;
    this.discountCouponName = discountCouponName;
    this.discountCouponSubTitle = discountCouponSubTitle;
    this.discountCouponTitle = discountCouponTitle;
    this.discountExpireDate = discountExpireDate;
    this.discountExpireDateContainer = discountExpireDateContainer;
    this.discountStoreFee = discountStoreFee;
    this.lorneraDate = lorneraDate;
    this.lorneraPayPerHour = lorneraPayPerHour;
    this.lorneraPayTitle = lorneraPayTitle;
    this.lorneraServiceDiscountFee = lorneraServiceDiscountFee;
    this.lorneraServiceTotalFee = lorneraServiceTotalFee;
    this.lorneraServiceTotalFeeSuffix = lorneraServiceTotalFeeSuffix;
    this.lorneraTotalPay = lorneraTotalPay;
    this.lorneraTotalTime = lorneraTotalTime;
    this.feePerServiceTimeContainer = feePerServiceTimeContainer;
    this.labelView = labelView;
    this.nextButton = nextButton;
    this.premiumNotice = premiumNotice;
    this.seoulAvailableAmount = seoulAvailableAmount;
    this.seoulMonth = seoulMonth;
    this.seoulRemainAmount = seoulRemainAmount;
    this.seoulRemainContainer = seoulRemainContainer;
    this.seoulRemainTime = seoulRemainTime;
    this.seoulRemainTimeContainer = seoulRemainTimeContainer;
    this.seoulRemainTimeDescription = seoulRemainTimeDescription;
    this.seoulRemainTimeTitle = seoulRemainTimeTitle;
    this.seoulUseAmount = seoulUseAmount;
    this.storeFee = storeFee;
    this.subText = subText;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.triView = triView;
    this.usageFeeScroll = usageFeeScroll;
    this.workingDays = workingDays;
  }

  /**
   * Returns the same view that bind received. This is the layout's own root, never the parent
   * passed to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the layout's root produce no
   * LayoutParams and the root is not attached; the caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static FragmentWriteSeoul2024ShortUsageFeeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it supplies the LayoutParams for the root. Passing true for
   * attachToParent requires a non-null parent, because addView is called on it directly.
   */
  @NonNull
  public static FragmentWriteSeoul2024ShortUsageFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that LayoutInflater returns the layout's own root. With true,
    // it would return parent instead, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_write_seoul2024_short_usage_fee, parent, false);
    if (attachToParent) {
      // Attaching after inflating keeps root as the value handed to bind while still adding it as
      // the last child of parent.
      parent.addView(root);
    }
    // bind runs after the optional attach, so if a view is missing, the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout whose subtree holds every ID looked up below. It
   * either returns a fully populated binding or throws; it never returns null or a partly filled
   * binding.
   */
  @NonNull
  public static FragmentWriteSeoul2024ShortUsageFeeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, and any miss breaks out of this labeled
    // block. That skips the return, so control falls through to the throw below while id still
    // names the view that was not found. For example, if appbar is found but button_container is
    // not, the break happens with id equal to R.id.button_container, the exception names that
    // entry, and the views after it are never searched.
    missingId: {
      id = R.id.appbar;
      // Searches the children of rootView and their descendants, not rootView itself, and yields
      // null when nothing in that subtree has the ID. The generic result is cast to the variable's
      // type on assignment, so a view of another class under this ID throws ClassCastException
      // instead of reaching the null check.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coupon_barrier;
      Barrier couponBarrier = ViewBindings.findChildViewById(rootView, id);
      if (couponBarrier == null) {
        break missingId;
      }

      id = R.id.discount_coupon_expire_date;
      VectorDrawableTextView discountCouponExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (discountCouponExpireDate == null) {
        break missingId;
      }

      id = R.id.discount_coupon_fee;
      VectorDrawableTextView discountCouponFee = ViewBindings.findChildViewById(rootView, id);
      if (discountCouponFee == null) {
        break missingId;
      }

      id = R.id.discount_coupon_fee_container;
      ConstraintLayout discountCouponFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountCouponFeeContainer == null) {
        break missingId;
      }

      id = R.id.discount_coupon_name;
      VectorDrawableTextView discountCouponName = ViewBindings.findChildViewById(rootView, id);
      if (discountCouponName == null) {
        break missingId;
      }

      id = R.id.discount_coupon_sub_title;
      ShadowLayout discountCouponSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountCouponSubTitle == null) {
        break missingId;
      }

      id = R.id.discount_coupon_title;
      VectorDrawableTextView discountCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountCouponTitle == null) {
        break missingId;
      }

      id = R.id.discount_expire_date;
      VectorDrawableTextView discountExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (discountExpireDate == null) {
        break missingId;
      }

      id = R.id.discount_expire_date_container;
      ShadowLayout discountExpireDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountExpireDateContainer == null) {
        break missingId;
      }

      id = R.id.discount_store_fee;
      VectorDrawableTextView discountStoreFee = ViewBindings.findChildViewById(rootView, id);
      if (discountStoreFee == null) {
        break missingId;
      }

      id = R.id.lornera_date;
      VectorDrawableTextView lorneraDate = ViewBindings.findChildViewById(rootView, id);
      if (lorneraDate == null) {
        break missingId;
      }

      id = R.id.lornera_pay_per_hour;
      VectorDrawableTextView lorneraPayPerHour = ViewBindings.findChildViewById(rootView, id);
      if (lorneraPayPerHour == null) {
        break missingId;
      }

      id = R.id.lornera_pay_title;
      VectorDrawableTextView lorneraPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (lorneraPayTitle == null) {
        break missingId;
      }

      id = R.id.lornera_service_discount_fee;
      VectorDrawableTextView lorneraServiceDiscountFee = ViewBindings.findChildViewById(rootView, id);
      if (lorneraServiceDiscountFee == null) {
        break missingId;
      }

      id = R.id.lornera_service_total_fee;
      VectorDrawableTextView lorneraServiceTotalFee = ViewBindings.findChildViewById(rootView, id);
      if (lorneraServiceTotalFee == null) {
        break missingId;
      }

      id = R.id.lornera_service_total_fee_suffix;
      VectorDrawableTextView lorneraServiceTotalFeeSuffix = ViewBindings.findChildViewById(rootView, id);
      if (lorneraServiceTotalFeeSuffix == null) {
        break missingId;
      }

      id = R.id.lornera_total_pay;
      VectorDrawableTextView lorneraTotalPay = ViewBindings.findChildViewById(rootView, id);
      if (lorneraTotalPay == null) {
        break missingId;
      }

      id = R.id.lornera_total_time;
      VectorDrawableTextView lorneraTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (lorneraTotalTime == null) {
        break missingId;
      }

      // The checks run in the order written here, not in layout order, so when several views are
      // missing only the first one in this sequence is reported.
      id = R.id.fee_per_service_time_container;
      LinearLayoutCompat feePerServiceTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (feePerServiceTimeContainer == null) {
        break missingId;
      }

      id = R.id.label_view;
      ConstraintLayout labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.premium_notice;
      VectorDrawableTextView premiumNotice = ViewBindings.findChildViewById(rootView, id);
      if (premiumNotice == null) {
        break missingId;
      }

      id = R.id.seoul_available_amount;
      VectorDrawableTextView seoulAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (seoulAvailableAmount == null) {
        break missingId;
      }

      id = R.id.seoul_month;
      VectorDrawableTextView seoulMonth = ViewBindings.findChildViewById(rootView, id);
      if (seoulMonth == null) {
        break missingId;
      }

      id = R.id.seoul_remain_amount;
      VectorDrawableTextView seoulRemainAmount = ViewBindings.findChildViewById(rootView, id);
      if (seoulRemainAmount == null) {
        break missingId;
      }

      id = R.id.seoul_remain_container;
      LinearLayoutCompat seoulRemainContainer = ViewBindings.findChildViewById(rootView, id);
      if (seoulRemainContainer == null) {
        break missingId;
      }

      // If the layout held a view of some other class under seoul_remain_time, the assignment
      // would fail with ClassCastException instead of the missing-view error below.
      id = R.id.seoul_remain_time;
      WriteSeoulRemainTimeView seoulRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (seoulRemainTime == null) {
        break missingId;
      }

      id = R.id.seoul_remain_time_container;
      ConstraintLayout seoulRemainTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (seoulRemainTimeContainer == null) {
        break missingId;
      }

      id = R.id.seoul_remain_time_description;
      VectorDrawableTextView seoulRemainTimeDescription = ViewBindings.findChildViewById(rootView, id);
      if (seoulRemainTimeDescription == null) {
        break missingId;
      }

      id = R.id.seoul_remain_time_title;
      VectorDrawableTextView seoulRemainTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (seoulRemainTimeTitle == null) {
        break missingId;
      }

      id = R.id.seoul_use_amount;
      VectorDrawableTextView seoulUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (seoulUseAmount == null) {
        break missingId;
      }

      id = R.id.store_fee;
      VectorDrawableTextView storeFee = ViewBindings.findChildViewById(rootView, id);
      if (storeFee == null) {
        break missingId;
      }

      id = R.id.sub_text;
      VectorDrawableTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayoutCompat titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      VectorDrawableTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The constant is R.id.triView, matching an ID written in camel case rather than with
      // underscores like the rest. If the ID is renamed in the layout, this reference stops
      // compiling instead of failing at run time.
      id = R.id.triView;
      VectorDrawableTextView triView = ViewBindings.findChildViewById(rootView, id);
      if (triView == null) {
        break missingId;
      }

      id = R.id.usage_fee_scroll;
      NestedScrollView usageFeeScroll = ViewBindings.findChildViewById(rootView, id);
      if (usageFeeScroll == null) {
        break missingId;
      }

      // workingDays is the last required view; control reaches the return only after it and every
      // view before it have been found.
      id = R.id.working_days;
      ShadowLayout workingDays = ViewBindings.findChildViewById(rootView, id);
      if (workingDays == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups succeed. A rootView of another
      // ViewGroup type that holds every ID therefore throws ClassCastException here rather than
      // the missing-view error.
      return new FragmentWriteSeoul2024ShortUsageFeeBinding((ConstraintLayout) rootView, appbar,
          buttonContainer, closeButton, couponBarrier, discountCouponExpireDate, discountCouponFee,
          discountCouponFeeContainer, discountCouponName, discountCouponSubTitle,
          discountCouponTitle, discountExpireDate, discountExpireDateContainer, discountStoreFee,
          lorneraDate, lorneraPayPerHour, lorneraPayTitle, lorneraServiceDiscountFee,
          lorneraServiceTotalFee, lorneraServiceTotalFeeSuffix, lorneraTotalPay, lorneraTotalTime,
          feePerServiceTimeContainer, labelView, nextButton, premiumNotice, seoulAvailableAmount,
          seoulMonth, seoulRemainAmount, seoulRemainContainer, seoulRemainTime,
          seoulRemainTimeContainer, seoulRemainTimeDescription, seoulRemainTimeTitle,
          seoulUseAmount, storeFee, subText, titleContainer, titleText, toolbar, triView,
          usageFeeScroll, workingDays);
    }
    // getResourceName returns the full name in package:type/entry form, so the message names the
    // missing view by its layout ID rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException and no binding is returned.
    // Callers that want to recover must catch that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
