/*
 * Holds typed references to the views of the fragment_write_kb_short_usage_fee layout, so callers
 * can reach them without their own findViewById calls. The two inflate methods build the view tree
 * from that layout and hand its root to bind. bind is also the entry point when a view tree
 * already exists, and it looks up each required child by ID. Only bind calls the private
 * constructor, so an instance exists only after every lookup has succeeded. If any expected view
 * is absent, bind throws instead of returning a partial binding, and the object keeps no state
 * beyond the view references.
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
 * Implements ViewBinding, so getRoot is the one method that shared code can rely on; everything
 * else is reached through the public final view fields.
 */
public final class FragmentWriteKbShortUsageFeeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind fills it by
   * casting the view it is given, so by construction it is always a ConstraintLayout.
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
   * A Barrier shows no content of its own; its position follows the views it references, yet it is
   * bound and required like any visible view.
   */
  @NonNull
  public final Barrier couponBarrier;

  @NonNull
  public final VectorDrawableTextView discountCouponExpireDate;

  @NonNull
  public final VectorDrawableTextView discountCouponFee;

  /**
   * Nested layouts such as this one do not hide their contents from bind, because each lookup
   * searches the whole subtree below the root and not only its direct children.
   */
  @NonNull
  public final ConstraintLayout discountCouponFeeContainer;

  @NonNull
  public final VectorDrawableTextView discountCouponName;

  /**
   * Typed as a ShadowLayout container rather than a VectorDrawableTextView like its neighbours, so
   * TextView methods cannot be called on this field directly.
   */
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
  public final VectorDrawableTextView kbAfterRefundAmount;

  @NonNull
  public final VectorDrawableTextView kbExpectedRefundAmount;

  @NonNull
  public final VectorDrawableTextView kbMonth;

  @NonNull
  public final LinearLayoutCompat kbRemainContainer;

  @NonNull
  public final ConstraintLayout labelView;

  /**
   * Typed as a VectorDrawableTextView, not a Button, so click handling is attached to a text view
   * and no Button-specific API is available on this field.
   */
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

  /**
   * Like discountCouponSubTitle, this is a ShadowLayout container, not a text view, so TextView
   * methods cannot be called on it directly.
   */
  @NonNull
  public final ShadowLayout workingDays;

  /**
   * Private, so instances come only from bind; the constructor stores references and checks
   * nothing itself, relying on bind for the non-null guarantee that the annotations state.
   */
  private FragmentWriteKbShortUsageFeeBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull VectorDrawableTextView lorneraPayPerHour, @NonNull VectorDrawableTextView lorneraPayTitle,
      @NonNull VectorDrawableTextView lorneraServiceDiscountFee,
      @NonNull VectorDrawableTextView lorneraServiceTotalFee,
      @NonNull VectorDrawableTextView lorneraServiceTotalFeeSuffix,
      @NonNull VectorDrawableTextView lorneraTotalPay, @NonNull VectorDrawableTextView lorneraTotalTime,
      @NonNull LinearLayoutCompat feePerServiceTimeContainer,
      @NonNull VectorDrawableTextView kbAfterRefundAmount,
      @NonNull VectorDrawableTextView kbExpectedRefundAmount, @NonNull VectorDrawableTextView kbMonth,
      @NonNull LinearLayoutCompat kbRemainContainer, @NonNull ConstraintLayout labelView,
      @NonNull VectorDrawableTextView nextButton, @NonNull VectorDrawableTextView premiumNotice,
      @NonNull VectorDrawableTextView storeFee, @NonNull VectorDrawableTextView subText,
      @NonNull LinearLayoutCompat titleContainer, @NonNull VectorDrawableTextView titleText,
      @NonNull Toolbar toolbar, @NonNull VectorDrawableTextView triView,
      @NonNull NestedScrollView usageFeeScroll, @NonNull ShadowLayout workingDays) {
    // Each parameter maps one to one onto a field. Many parameters share the
    // VectorDrawableTextView type, so an argument swapped in bind's call would still compile and
    // silently bind the wrong view to a field. Adding a view needs a field, a parameter, an
    // assignment here, and a lookup plus an argument in bind, all in matching positions.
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
    this.kbAfterRefundAmount = kbAfterRefundAmount;
    this.kbExpectedRefundAmount = kbExpectedRefundAmount;
    this.kbMonth = kbMonth;
    this.kbRemainContainer = kbRemainContainer;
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
    // Returns the root as the narrower ConstraintLayout type, which the ViewBinding contract
    // allows because Java permits covariant return types.
    return rootView;
  }

  @NonNull
  public static FragmentWriteKbShortUsageFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to produce
    // LayoutParams from, and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteKbShortUsageFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so LayoutInflater returns the
    // layout's own root rather than the parent. The parent is still passed, so the root gets
    // LayoutParams that suit that container.
    View root = inflater.inflate(R.layout.fragment_write_kb_short_usage_fee, parent, false);
    // Attaching is done by hand after inflation; the precondition is that parent is non-null
    // whenever attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, so both paths get the same
    // lookups and the same failure behaviour.
    return bind(root);
  }

  @NonNull
  public static FragmentWriteKbShortUsageFeeBinding bind(@NonNull View rootView) {
    // Any required view that is missing jumps out of the block to the error below.
    int id;
    // A labeled block serves as a forward jump. Each successful lookup falls through to the next
    // one, and any break skips straight to the error code after the block, so the return at the
    // end of the block is the only success path.
    missingId: {
      // id is assigned before each lookup so that, when a break happens, it still holds the ID
      // that failed; the error message below depends on this order of steps.
      id = R.id.appbar;
      // findChildViewById is generic, so its result is cast to the declared variable type here; a
      // view of another type under this ID would fail with a ClassCastException rather than reach
      // the null check.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      // Checks run in the order written and stop at the first miss: if both close_button and
      // toolbar are absent, only close_button is reported.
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

      // The order of lookups does not change the bound result when all views exist; it only
      // decides which missing ID is named when several are absent.
      id = R.id.fee_per_service_time_container;
      LinearLayoutCompat feePerServiceTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (feePerServiceTimeContainer == null) {
        break missingId;
      }

      id = R.id.kb_after_refund_amount;
      VectorDrawableTextView kbAfterRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (kbAfterRefundAmount == null) {
        break missingId;
      }

      id = R.id.kb_expected_refund_amount;
      VectorDrawableTextView kbExpectedRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (kbExpectedRefundAmount == null) {
        break missingId;
      }

      id = R.id.kb_month;
      VectorDrawableTextView kbMonth = ViewBindings.findChildViewById(rootView, id);
      if (kbMonth == null) {
        break missingId;
      }

      id = R.id.kb_remain_container;
      LinearLayoutCompat kbRemainContainer = ViewBindings.findChildViewById(rootView, id);
      if (kbRemainContainer == null) {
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

      // The ID is triView as written, in camelCase unlike the others, so it must match that exact
      // ID in the layout or this lookup fails.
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

      // Last required lookup; once it passes, every constructor argument is known to be non-null.
      id = R.id.working_days;
      ShadowLayout workingDays = ViewBindings.findChildViewById(rootView, id);
      if (workingDays == null) {
        break missingId;
      }

      // Reached only when all lookups have succeeded. The cast assumes rootView is this layout's
      // ConstraintLayout root; a root of another type throws ClassCastException here, after all
      // the children were already found.
      return new FragmentWriteKbShortUsageFeeBinding((ConstraintLayout) rootView, appbar,
          buttonContainer, closeButton, couponBarrier, discountCouponExpireDate, discountCouponFee,
          discountCouponFeeContainer, discountCouponName, discountCouponSubTitle, discountCouponTitle,
          discountExpireDate, discountExpireDateContainer, discountStoreFee, lorneraDate,
          lorneraPayPerHour, lorneraPayTitle, lorneraServiceDiscountFee, lorneraServiceTotalFee,
          lorneraServiceTotalFeeSuffix, lorneraTotalPay, lorneraTotalTime, feePerServiceTimeContainer,
          kbAfterRefundAmount, kbExpectedRefundAmount, kbMonth, kbRemainContainer, labelView,
          nextButton, premiumNotice, storeFee, subText, titleContainer, titleText, toolbar, triView,
          usageFeeScroll, workingDays);
    }
    // Reached only through a break. getResourceName returns the full name in package:type/entry
    // form, so a missing discount_coupon_fee gives a message ending in
    // com.lornera.lornera_android:id/discount_coupon_fee.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return promise, so a layout mismatch
    // shows up at bind time rather than on first use of some field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
