/*
 * Binds the views of the fragment_write_hubriz_short_usage_fee layout to typed final fields, so
 * callers can reach them without repeated lookups. Callers start at one of the inflate methods,
 * which inflate the layout and pass its root to bind, or they call bind directly on a view tree
 * that already exists. bind looks up thirty-three child views by ID, and the private constructor
 * stores them with the root; each field is set once and never reassigned. If any required view is
 * absent, no binding object is made and a NullPointerException naming the missing ID is thrown
 * instead.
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
 * Holds the root and every looked-up view. Instances come only from bind, because the constructor
 * is private, so every public field is known to point at a real view.
 */
public final class FragmentWriteHubrizShortUsageFeeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. Its ConstraintLayout type relies on bind having cast
   * the root to that class.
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
   * A Barrier is a ConstraintLayout helper rather than a drawn widget, yet bind still treats it as
   * required like every other field.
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
   * Private so that bind is the only caller, which means every view argument has already passed
   * its null check. Arguments arrive in field declaration order, and the constructor only stores
   * them.
   */
  private FragmentWriteHubrizShortUsageFeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout buttonContainer,
      @NonNull WrapCompatImageView closeButton, @NonNull Barrier couponBarrier,
      @NonNull VectorDrawableTextView discountCouponExpireDate,
      @NonNull VectorDrawableTextView discountCouponFee,
      @NonNull ConstraintLayout discountCouponFeeContainer,
      @NonNull VectorDrawableTextView discountCouponName,
      @NonNull ShadowLayout discountCouponSubTitle,
      @NonNull VectorDrawableTextView discountCouponTitle,
      @NonNull VectorDrawableTextView discountExpireDate,
      @NonNull ShadowLayout discountExpireDateContainer,
      @NonNull VectorDrawableTextView discountStoreFee, @NonNull VectorDrawableTextView lorneraDate,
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

  /**
   * Satisfies ViewBinding by returning the exact root view that bind received, narrowed to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes get no container to build layout
   * params from, and the view is returned detached for the caller to place.
   */
  @NonNull
  public static FragmentWriteHubrizShortUsageFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteHubrizShortUsageFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from its layout_
    // attributes. Passing false keeps inflate returning the inflated root itself rather than the
    // parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_write_hubriz_short_usage_fee, parent, false);
    // Attaching separately keeps the returned binding rooted at the layout's own view even when it
    // is added to parent; parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding views with all thirty-three
   * IDs, whether it was just inflated or is already on screen. The type of each findChildViewById
   * result is inferred from the local variable it is assigned to. A view that exists but has the
   * wrong class therefore fails with ClassCastException at that assignment, not with the
   * NullPointerException below.
   */
  @NonNull
  public static FragmentWriteHubrizShortUsageFeeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump to the shared error path after it, with id
    // still holding the ID that was just tried. Only a pass in which all lookups succeed reaches
    // the return inside the block.
    missingId: {
      // Lookups run in this fixed order. For example, if appbar and button_container are found but
      // close_button is not, the break happens with id equal to R.id.close_button, and no later
      // view is searched for.
      id = R.id.appbar;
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

      // Even though a Barrier only positions other views, its absence aborts binding the same way
      // as a missing text view.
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

      // The field and local are typed as ShadowLayout, so the layout element with this ID must be
      // that class or a subclass.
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

      // The lookup order follows field declaration order, not the order of the IDs, so this ID
      // sits between the lornera_ views and label_view.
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

      // Unlike the other snake_case IDs, this resource ID is spelled triView. A rename in the
      // layout has to be matched here and in the field.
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

      // This is the last required view. Reaching the return below means all thirty-three lookups
      // produced non-null views.
      id = R.id.working_days;
      ShadowLayout workingDays = ViewBindings.findChildViewById(rootView, id);
      if (workingDays == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout. Any other root type
      // throws ClassCastException here, even after every child lookup has succeeded.
      return new FragmentWriteHubrizShortUsageFeeBinding((ConstraintLayout) rootView, appbar,
          buttonContainer, closeButton, couponBarrier, discountCouponExpireDate, discountCouponFee,
          discountCouponFeeContainer, discountCouponName, discountCouponSubTitle,
          discountCouponTitle, discountExpireDate, discountExpireDateContainer, discountStoreFee,
          lorneraDate, lorneraPayPerHour, lorneraPayTitle, lorneraServiceDiscountFee,
          lorneraServiceTotalFee, lorneraServiceTotalFeeSuffix, lorneraTotalPay, lorneraTotalTime,
          feePerServiceTimeContainer, labelView, nextButton, premiumNotice, storeFee, subText,
          titleContainer, titleText, toolbar, triView, usageFeeScroll, workingDays);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message identifies the view by its layout ID rather than by
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
