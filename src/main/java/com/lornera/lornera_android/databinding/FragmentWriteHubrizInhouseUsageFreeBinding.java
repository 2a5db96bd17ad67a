/*
 * Gives typed, non-null access to the views in the layout
 * R.layout.fragment_write_hubriz_inhouse_usage_free, whose root must be a ConstraintLayout. Either
 * inflate method builds the view tree, optionally adds it to a parent, and then passes the root to
 * bind. bind looks up each required child by id in a fixed order and passes all of them to the
 * private constructor. If any id is absent, bind throws instead, so an instance exists only when
 * every view was found. All fields are final and set once, so a binding keeps pointing at the same
 * view objects for its whole life.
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
 * Holds plain references to views owned by the inflated tree; it keeps no other state, and there
 * are no setters, so a new binding is needed if the layout is inflated again.
 */
public final class FragmentWriteHubrizInhouseUsageFreeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; every other field refers to a view found somewhere
   * beneath this root when bind ran.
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
   * A ConstraintLayout Barrier is a helper view that positions its referenced siblings, yet it
   * carries an id like any view, so it is bound and null-checked the same way.
   */
  @NonNull
  public final Barrier couponBarrier;

  @NonNull
  public final VectorDrawableTextView dayOfWeeks;

  @NonNull
  public final VectorDrawableTextView discountCouponExpireDate;

  @NonNull
  public final VectorDrawableTextView discountCouponFee;

  @NonNull
  public final ConstraintLayout discountCouponFeeContainer;

  @NonNull
  public final VectorDrawableTextView discountCouponName;

  /**
   * Typed as ShadowLayout and not as a text view, so callers reach any text inside it through the
   * container, not through this field directly.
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
  public final VectorDrawableTextView lorneraPayTitle;

  @NonNull
  public final VectorDrawableTextView lorneraServiceDiscountFee;

  @NonNull
  public final VectorDrawableTextView lorneraServiceTotalFee;

  @NonNull
  public final VectorDrawableTextView lorneraServiceTotalFeeSuffix;

  @NonNull
  public final VectorDrawableTextView lorneraTotalPay;

  /**
   * A second Barrier; like couponBarrier it must exist in the layout or bind fails, even if no
   * caller uses the field.
   */
  @NonNull
  public final Barrier exceptBarrier;

  @NonNull
  public final VectorDrawableTextView exceptDays;

  @NonNull
  public final VectorDrawableTextView exceptDaysAmount;

  @NonNull
  public final ConstraintLayout exceptDaysContainer;

  @NonNull
  public final VectorDrawableTextView exceptDaysDetail;

  @NonNull
  public final VectorDrawableTextView fee;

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

  /**
   * This is the androidx.appcompat Toolbar, so the layout must declare that class; a platform
   * android.widget.Toolbar with the same id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView triView;

  /**
   * The scrolling container of the screen; views placed inside it are still found by bind, because
   * the lookup is not limited to the root's direct children.
   */
  @NonNull
  public final NestedScrollView usageFeeScroll;

  @NonNull
  public final ShadowLayout workingDays;

  /**
   * Private, so instances come only from bind. Many parameters share the type
   * VectorDrawableTextView, so swapping two of them in the call from bind would still compile but
   * would bind text to the wrong view; keep this order and the call's order in step.
   */
  private FragmentWriteHubrizInhouseUsageFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout buttonContainer,
      @NonNull WrapCompatImageView closeButton, @NonNull Barrier couponBarrier,
      @NonNull VectorDrawableTextView dayOfWeeks,
      @NonNull VectorDrawableTextView discountCouponExpireDate,
      @NonNull VectorDrawableTextView discountCouponFee,
      @NonNull ConstraintLayout discountCouponFeeContainer,
      @NonNull VectorDrawableTextView discountCouponName,
      @NonNull ShadowLayout discountCouponSubTitle,
      @NonNull VectorDrawableTextView discountCouponTitle,
      @NonNull VectorDrawableTextView discountExpireDate,
      @NonNull ShadowLayout discountExpireDateContainer,
      @NonNull VectorDrawableTextView discountStoreFee,
      @NonNull VectorDrawableTextView lorneraDate,
      @NonNull VectorDrawableTextView lorneraPayTitle,
      @NonNull VectorDrawableTextView lorneraServiceDiscountFee,
      @NonNull VectorDrawableTextView lorneraServiceTotalFee,
      @NonNull VectorDrawableTextView lorneraServiceTotalFeeSuffix,
      @NonNull VectorDrawableTextView lorneraTotalPay, @NonNull Barrier exceptBarrier,
      @NonNull VectorDrawableTextView exceptDays,
      @NonNull VectorDrawableTextView exceptDaysAmount,
      @NonNull ConstraintLayout exceptDaysContainer,
      @NonNull VectorDrawableTextView exceptDaysDetail, @NonNull VectorDrawableTextView fee,
      @NonNull ConstraintLayout labelView, @NonNull VectorDrawableTextView nextButton,
      @NonNull VectorDrawableTextView premiumNotice, @NonNull VectorDrawableTextView storeFee,
      @NonNull VectorDrawableTextView subText, @NonNull LinearLayoutCompat titleContainer,
      @NonNull VectorDrawableTextView titleText, @NonNull Toolbar toolbar,
      @NonNull VectorDrawableTextView triView, @NonNull NestedScrollView usageFeeScroll,
      @NonNull ShadowLayout workingDays) {
    // No null checks happen here; the @NonNull contract rests on bind having checked every lookup
    // before calling.
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonContainer = buttonContainer;
    this.closeButton = closeButton;
    this.couponBarrier = couponBarrier;
    this.dayOfWeeks = dayOfWeeks;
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
    this.lorneraPayTitle = lorneraPayTitle;
    this.lorneraServiceDiscountFee = lorneraServiceDiscountFee;
    this.lorneraServiceTotalFee = lorneraServiceTotalFee;
    this.lorneraServiceTotalFeeSuffix = lorneraServiceTotalFeeSuffix;
    this.lorneraTotalPay = lorneraTotalPay;
    this.exceptBarrier = exceptBarrier;
    this.exceptDays = exceptDays;
    this.exceptDaysAmount = exceptDaysAmount;
    this.exceptDaysContainer = exceptDaysContainer;
    this.exceptDaysDetail = exceptDaysDetail;
    this.fee = fee;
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
   * The return type is narrowed from View to ConstraintLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_width and layout_height are
   * not resolved against any container; the caller must place getRoot() into the view hierarchy
   * itself.
   */
  @NonNull
  public static FragmentWriteHubrizInhouseUsageFreeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView below throws a
   * NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static FragmentWriteHubrizInhouseUsageFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so the inflater can build layout params of the parent's type for
    // the root, while false keeps inflate returning the layout's own root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_write_hubriz_inhouse_usage_free, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws for a missing id, the inflated
      // view stays attached to parent.
      parent.addView(root);
    }
    // bind does the id lookups; inflate itself checks nothing about the layout's contents.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, not only on one just inflated by this
   * class, and allocates nothing but the binding itself.
   */
  @NonNull
  public static FragmentWriteHubrizInhouseUsageFreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before looking it up, so a break jumps to the throw with id naming the
    // failed view. Lookups run in a fixed order and stop at the first miss, so only one missing id
    // is ever reported even if several are absent.
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns null when no descendant has the id; the generic result takes its
      // type from the variable, so a view found with that id but of another class throws
      // ClassCastException here instead of taking the break.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // Example: if appbar and button_container are found but close_button is not, id is left as
      // R.id.close_button, the block is left at the next check, and the message names
      // close_button.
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

      id = R.id.day_of_weeks;
      VectorDrawableTextView dayOfWeeks = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeeks == null) {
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

      id = R.id.except_barrier;
      Barrier exceptBarrier = ViewBindings.findChildViewById(rootView, id);
      if (exceptBarrier == null) {
        break missingId;
      }

      id = R.id.except_days;
      VectorDrawableTextView exceptDays = ViewBindings.findChildViewById(rootView, id);
      if (exceptDays == null) {
        break missingId;
      }

      id = R.id.except_days_amount;
      VectorDrawableTextView exceptDaysAmount = ViewBindings.findChildViewById(rootView, id);
      if (exceptDaysAmount == null) {
        break missingId;
      }

      id = R.id.except_days_container;
      ConstraintLayout exceptDaysContainer = ViewBindings.findChildViewById(rootView, id);
      if (exceptDaysContainer == null) {
        break missingId;
      }

      id = R.id.except_days_detail;
      VectorDrawableTextView exceptDaysDetail = ViewBindings.findChildViewById(rootView, id);
      if (exceptDaysDetail == null) {
        break missingId;
      }

      // Bound like the rest; every field, including short ones like this, becomes a required view
      // for bind.
      id = R.id.fee;
      VectorDrawableTextView fee = ViewBindings.findChildViewById(rootView, id);
      if (fee == null) {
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

      // Unlike the other ids, this one is written as triView, and the field takes the same
      // spelling.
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

      // The last lookup; reaching the return below means none of the earlier checks broke out.
      id = R.id.working_days;
      ShadowLayout workingDays = ViewBindings.findChildViewById(rootView, id);
      if (workingDays == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root itself to be a
      // ConstraintLayout; another ViewGroup as root throws ClassCastException here. The arguments
      // must stay in the constructor's parameter order.
      return new FragmentWriteHubrizInhouseUsageFreeBinding((ConstraintLayout) rootView, appbar,
          buttonContainer, closeButton, couponBarrier, dayOfWeeks, discountCouponExpireDate,
          discountCouponFee, discountCouponFeeContainer, discountCouponName,
          discountCouponSubTitle, discountCouponTitle, discountExpireDate,
          discountExpireDateContainer, discountStoreFee, lorneraDate, lorneraPayTitle,
          lorneraServiceDiscountFee, lorneraServiceTotalFee, lorneraServiceTotalFeeSuffix,
          lorneraTotalPay, exceptBarrier, exceptDays, exceptDaysAmount, exceptDaysContainer,
          exceptDaysDetail, fee, labelView, nextButton, premiumNotice, storeFee, subText,
          titleContainer, titleText, toolbar, triView, usageFeeScroll, workingDays);
    }
    // Turns the numeric id into its resource name in the form package:type/entry, for example
    // com.lornera.lornera_android:id/close_button, so the message names the view instead of
    // showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never get a partly
    // bound object; the message is the fixed prefix joined to the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
