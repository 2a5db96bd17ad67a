/*
 * Holds typed references to the views of the fragment_write_hubriz_regular_usage_fee layout, so
 * callers can reach them without repeated ID lookups. Either inflate method builds the view tree
 * from that layout and hands its root to bind. bind finds every required child by ID and, only
 * when all thirty-three are present, calls the private constructor to store them in public final
 * fields. A binding is therefore either complete or never created, because the first absent ID
 * ends bind with an exception naming it. Callers show the layout through getRoot and then read the
 * fields directly.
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
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * Implements ViewBinding so code that handles bindings generically can get the root through
 * getRoot. The class is final and its fields are final with no setters, so the view references are
 * fixed once bind returns.
 */
public final class FragmentWriteHubrizRegularUsageFeeBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot. bind gets it by casting
   * the view it is given, so the layout's root element must be a ConstraintLayout.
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
   * A ConstraintLayout helper that other views are constrained against. It is still looked up and
   * required like every drawn view, so the layout must keep a view with the coupon_barrier ID.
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
   * Only bind calls this constructor, and only after every lookup has succeeded, so each argument
   * is non-null as the annotations state. Parameters follow the field order. Adding or removing a
   * view therefore means changing the field list, this signature, the assignments and the call in
   * bind together.
   */
  private FragmentWriteHubrizRegularUsageFeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout buttonContainer,
      @NonNull WrapCompatImageView closeButton, @NonNull Barrier couponBarrier,
      @NonNull VectorDrawableTextView discountCouponExpireDate,
      @NonNull VectorDrawableTextView discountCouponFee,
      @NonNull ConstraintLayout discountCouponFeeContainer,
      @NonNull VectorDrawableTextView discountCouponName,
      @NonNull ShadowLayout discountCouponSubTitle, @NonNull VectorDrawableTextView discountCouponTitle,
      @NonNull VectorDrawableTextView discountExpireDate,
      @NonNull ShadowLayout discountExpireDateContainer,
      @NonNull VectorDrawableTextView discountStoreFee,
      @NonNull VectorDrawableTextView lorneraDate,
      @NonNull VectorDrawableTextView lorneraPayPerHour,
      @NonNull VectorDrawableTextView lorneraPayTitle,
      @NonNull VectorDrawableTextView lorneraServiceDiscountFee,
      @NonNull VectorDrawableTextView lorneraServiceTotalFee,
      @NonNull VectorDrawableTextView lorneraServiceTotalFeeSuffix,
      @NonNull VectorDrawableTextView lorneraTotalPay,
      @NonNull VectorDrawableTextView lorneraTotalTime,
      @NonNull LinearLayoutCompat feePerServiceTimeContainer,
      @NonNull ConstraintLayout labelView, @NonNull VectorDrawableTextView nextButton,
      @NonNull VectorDrawableTextView premiumNotice, @NonNull VectorDrawableTextView storeFee,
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
    this.storeFee = storeFee;
    this.subText = subText;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.triView = triView;
    this.usageFeeScroll = usageFeeScroll;
    this.workingDays = workingDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, narrowing ViewBinding's View return
    // type so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentWriteHubrizRegularUsageFeeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has no parent to build layout parameters from, and
    // the root's own layout_ attributes are not applied until it is added somewhere with its own
    // parameters.
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it supplies layout parameters for the root even if attachToParent is
   * false.
   */
  @NonNull
  public static FragmentWriteHubrizRegularUsageFeeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, and attachment is done by hand below. With true,
    // LayoutInflater would return the parent rather than the layout root, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.fragment_write_hubriz_regular_usage_fee, parent, false);
    // The parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root is already inside the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Also wraps a view tree inflated elsewhere from this layout. It only keeps references: no view
   * is moved, copied or detached. It fails with NullPointerException for an absent ID, and with
   * ClassCastException for a view or root of the wrong class.
   */
  @NonNull
  public static FragmentWriteHubrizRegularUsageFeeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on a missing view so the error can name the last ID tried.
    int id;
    // The success path returns from inside the labeled block, so the code after it runs only when
    // a break is taken. At that point id still holds the ID of the lookup that just failed.
    missingId: {
      // Lookups run in the same order as the constructor's parameters, and only the first absent
      // ID is reported. With both appbar and toolbar missing, the message names appbar alone, and
      // toolbar shows up only after appbar is restored.
      id = R.id.appbar;
      // findChildViewById is generic in its return type, so the result is cast to AppBarLayout at
      // this assignment. A view with this ID but another class fails with ClassCastException
      // rather than the missing-view message.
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

      // This ID must belong to a ShadowLayout rather than a VectorDrawableTextView, unlike the
      // discount_coupon text views around it.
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

      // Unlike the snake-case IDs around it, this ID is written triView, so the layout's
      // android:id uses that exact spelling. Renaming it there changes this R field too.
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

      // This is the last required view. Passing this check means all thirty-three lookups found a
      // view.
      id = R.id.working_days;
      ShadowLayout workingDays = ViewBindings.findChildViewById(rootView, id);
      if (workingDays == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other class throws
      // ClassCastException here, after every child was already found.
      return new FragmentWriteHubrizRegularUsageFeeBinding((ConstraintLayout) rootView, appbar,
          buttonContainer, closeButton, couponBarrier, discountCouponExpireDate, discountCouponFee,
          discountCouponFeeContainer, discountCouponName, discountCouponSubTitle,
          discountCouponTitle, discountExpireDate, discountExpireDateContainer, discountStoreFee,
          lorneraDate, lorneraPayPerHour, lorneraPayTitle, lorneraServiceDiscountFee,
          lorneraServiceTotalFee, lorneraServiceTotalFeeSuffix, lorneraTotalPay, lorneraTotalTime,
          feePerServiceTimeContainer, labelView, nextButton, premiumNotice, storeFee, subText,
          titleContainer, titleText, toolbar, triView, usageFeeScroll, workingDays);
    }
    // Reached only through a break. getResourceName turns the integer ID into its
    // package:type/entry name, which reads more clearly in a crash log than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though nothing was dereferenced, so a caller
    // that wants to handle a failed bind must catch that type. No partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
