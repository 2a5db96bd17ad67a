/*
 * Wraps the views of the fragment_house_keeping_usage_fee layout in typed, non-null fields, so
 * callers reach them without repeated id lookups. Control runs from either inflate overload into
 * bind. Bind resolves every required child id under the inflated root in a fixed order, and only
 * then calls the private constructor, so each public field is set once and is never null. If an id
 * cannot be found, bind stops at that first miss and throws a NullPointerException carrying that
 * id's resource name. The root must be a ConstraintLayout, because bind casts it before
 * construction.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
 * A view binding for `fragment_house_keeping_usage_fee.xml`.
 */
@SuppressWarnings("all")
public final class FragmentHouseKeepingUsageFeeBinding implements ViewBinding {
  /**
   * The root view returned by this binding.
   */
  private final ConstraintLayout rootView;

  /**
   * Every view field is public and final and holds a view that bind found under the root. No field
   * is reassigned after construction, so a caller that keeps this binding keeps these same view
   * instances.
   */
  public final AppBarLayout appbar;

  public final WrapCompatImageView closeButton;

  /**
   * A ConstraintLayout Barrier draws nothing itself; its position follows an edge of the views it
   * references, so changing those views moves it and whatever is constrained to it.
   */
  public final Barrier couponBarrier;

  public final VectorDrawableTextView defaultCleaningPay;

  public final VectorDrawableTextView discountCouponExpireDate;

  public final VectorDrawableTextView discountCouponFee;

  public final ConstraintLayout discountCouponFeeContainer;

  public final VectorDrawableTextView discountCouponName;

  public final ShadowLayout discountCouponSubTitle;

  public final VectorDrawableTextView discountCouponTitle;

  public final VectorDrawableTextView discountExpireDate;

  public final ShadowLayout discountExpireDateContainer;

  public final VectorDrawableTextView discountForeignerFee;

  public final VectorDrawableTextView discountStoreFee;

  public final VectorDrawableTextView lorneraDate;

  public final VectorDrawableTextView lorneraPayTitle;

  public final LinearLayoutCompat lorneraPayTypeContainer;

  public final VectorDrawableTextView lorneraServiceDiscountFee;

  public final VectorDrawableTextView lorneraServiceTotalFee;

  public final VectorDrawableTextView lorneraServiceTotalFeeSuffix;

  public final VectorDrawableTextView lorneraTotalPay;

  public final LinearLayoutCompat extraPayList;

  public final LinearLayoutCompat extraPayTypeContainer;

  public final ConstraintLayout foreignerDiscountFeeContainer;

  public final ConstraintLayout labelView;

  public final VectorDrawableTextView nextButton;

  public final VectorDrawableTextView onedayPay;

  public final ConstraintLayout onedayPayContainer;

  public final VectorDrawableTextView onedayPayTitle;

  public final ShadowLayout showCalendar;

  public final ConstraintLayout storageDiscountFee;

  public final VectorDrawableTextView storeFee;

  public final LinearLayoutCompat titleContainer;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so it is the type
   * AppCompatActivity.setSupportActionBar accepts.
   */
  public final Toolbar toolbar;

  public final VectorDrawableTextView triView;

  /**
   * A NestedScrollView takes only one direct child, so views added at runtime belong in a
   * container inside it rather than on this view itself.
   */
  public final NestedScrollView usageFeeScroll;

  /**
   * Private, so instances come only from bind, which has already rejected any null view. Many
   * parameters share the VectorDrawableTextView type, so a swapped argument in the call at the end
   * of bind would still compile; that call must keep this parameter order.
   */
  private FragmentHouseKeepingUsageFeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView closeButton,
      @NonNull Barrier couponBarrier, @NonNull VectorDrawableTextView defaultCleaningPay,
      @NonNull VectorDrawableTextView discountCouponExpireDate,
      @NonNull VectorDrawableTextView discountCouponFee,
      @NonNull ConstraintLayout discountCouponFeeContainer,
      @NonNull VectorDrawableTextView discountCouponName,
      @NonNull ShadowLayout discountCouponSubTitle, @NonNull VectorDrawableTextView discountCouponTitle,
      @NonNull VectorDrawableTextView discountExpireDate,
      @NonNull ShadowLayout discountExpireDateContainer,
      @NonNull VectorDrawableTextView discountForeignerFee,
      @NonNull VectorDrawableTextView discountStoreFee, @NonNull VectorDrawableTextView lorneraDate,
      @NonNull VectorDrawableTextView lorneraPayTitle,
      @NonNull LinearLayoutCompat lorneraPayTypeContainer,
      @NonNull VectorDrawableTextView lorneraServiceDiscountFee,
      @NonNull VectorDrawableTextView lorneraServiceTotalFee,
      @NonNull VectorDrawableTextView lorneraServiceTotalFeeSuffix,
      @NonNull VectorDrawableTextView lorneraTotalPay, @NonNull LinearLayoutCompat extraPayList,
      @NonNull LinearLayoutCompat extraPayTypeContainer,
      @NonNull ConstraintLayout foreignerDiscountFeeContainer, @NonNull ConstraintLayout labelView,
      @NonNull VectorDrawableTextView nextButton, @NonNull VectorDrawableTextView onedayPay,
      @NonNull ConstraintLayout onedayPayContainer,
      @NonNull VectorDrawableTextView onedayPayTitle, @NonNull ShadowLayout showCalendar,
      @NonNull ConstraintLayout storageDiscountFee, @NonNull VectorDrawableTextView storeFee,
      @NonNull LinearLayoutCompat titleContainer, @NonNull Toolbar toolbar,
      @NonNull VectorDrawableTextView triView, @NonNull NestedScrollView usageFeeScroll) {
    // The root stays private and is reached through getRoot, while the child views are public
    // fields.
    this.rootView = rootView;
    this.appbar = appbar;
    this.closeButton = closeButton;
    this.couponBarrier = couponBarrier;
    this.defaultCleaningPay = defaultCleaningPay;
    this.discountCouponExpireDate = discountCouponExpireDate;
    this.discountCouponFee = discountCouponFee;
    this.discountCouponFeeContainer = discountCouponFeeContainer;
    this.discountCouponName = discountCouponName;
    this.discountCouponSubTitle = discountCouponSubTitle;
    this.discountCouponTitle = discountCouponTitle;
    this.discountExpireDate = discountExpireDate;
    this.discountExpireDateContainer = discountExpireDateContainer;
    this.discountForeignerFee = discountForeignerFee;
    this.discountStoreFee = discountStoreFee;
    this.lorneraDate = lorneraDate;
    this.lorneraPayTitle = lorneraPayTitle;
    this.lorneraPayTypeContainer = lorneraPayTypeContainer;
    this.lorneraServiceDiscountFee = lorneraServiceDiscountFee;
    this.lorneraServiceTotalFee = lorneraServiceTotalFee;
    this.lorneraServiceTotalFeeSuffix = lorneraServiceTotalFeeSuffix;
    this.lorneraTotalPay = lorneraTotalPay;
    this.extraPayList = extraPayList;
    this.extraPayTypeContainer = extraPayTypeContainer;
    this.foreignerDiscountFeeContainer = foreignerDiscountFeeContainer;
    this.labelView = labelView;
    this.nextButton = nextButton;
    this.onedayPay = onedayPay;
    this.onedayPayContainer = onedayPayContainer;
    this.onedayPayTitle = onedayPayTitle;
    this.showCalendar = showCalendar;
    this.storageDiscountFee = storageDiscountFee;
    this.storeFee = storeFee;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
    this.triView = triView;
    this.usageFeeScroll = usageFeeScroll;
  }

  /**
   * Returns the root that bind received, already cast to ConstraintLayout; it is the view to hand
   * to the host, such as the value returned from a fragment's onCreateView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root's layout_* attributes are then not
   * turned into LayoutParams, and the caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentHouseKeepingUsageFeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because the root is added with
   * parent.addView. A null parent with a true flag ends in a NullPointerException.
   */
  @NonNull
  public static FragmentHouseKeepingUsageFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build the root's LayoutParams from that parent
    // while still returning the layout root itself, which is the view bind must search from.
    View root = inflater.inflate(R.layout.fragment_house_keeping_usage_fee, parent, false);
    // The root is added before bind runs, so if bind then throws for a missing view, the root is
    // already attached to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Use this when the layout was inflated elsewhere. rootView must be the root of this layout,
   * since it is searched for each id and then cast to ConstraintLayout.
   */
  @NonNull
  public static FragmentHouseKeepingUsageFeeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block gives every missing view one exit. Each lookup stores its id before
    // searching, so after a break, id still holds the one that failed, and the code after the
    // block needs no extra flag.
    missingId: {
      // Lookups run in a fixed order and the first miss ends the search. If close_button and
      // toolbar were both absent, only close_button would be reported.
      id = R.id.appbar;
      // findChildViewById searches below rootView and returns null when no view there has that id;
      // that null, not an exception, is what sends control to the break.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      id = R.id.default_cleaning_pay;
      VectorDrawableTextView defaultCleaningPay = ViewBindings.findChildViewById(rootView, id);
      if (defaultCleaningPay == null) {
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

      id = R.id.discount_foreigner_fee;
      VectorDrawableTextView discountForeignerFee = ViewBindings.findChildViewById(rootView, id);
      if (discountForeignerFee == null) {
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

      id = R.id.lornera_pay_type_container;
      LinearLayoutCompat lorneraPayTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (lorneraPayTypeContainer == null) {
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

      id = R.id.extra_pay_list;
      LinearLayoutCompat extraPayList = ViewBindings.findChildViewById(rootView, id);
      if (extraPayList == null) {
        break missingId;
      }

      id = R.id.extra_pay_type_container;
      LinearLayoutCompat extraPayTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraPayTypeContainer == null) {
        break missingId;
      }

      id = R.id.foreigner_discount_fee_container;
      ConstraintLayout foreignerDiscountFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (foreignerDiscountFeeContainer == null) {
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

      id = R.id.oneday_pay;
      VectorDrawableTextView onedayPay = ViewBindings.findChildViewById(rootView, id);
      if (onedayPay == null) {
        break missingId;
      }

      id = R.id.oneday_pay_container;
      ConstraintLayout onedayPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (onedayPayContainer == null) {
        break missingId;
      }

      id = R.id.oneday_pay_title;
      VectorDrawableTextView onedayPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (onedayPayTitle == null) {
        break missingId;
      }

      id = R.id.show_calendar;
      ShadowLayout showCalendar = ViewBindings.findChildViewById(rootView, id);
      if (showCalendar == null) {
        break missingId;
      }

      id = R.id.storage_discount_fee;
      ConstraintLayout storageDiscountFee = ViewBindings.findChildViewById(rootView, id);
      if (storageDiscountFee == null) {
        break missingId;
      }

      id = R.id.store_fee;
      VectorDrawableTextView storeFee = ViewBindings.findChildViewById(rootView, id);
      if (storeFee == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayoutCompat titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.triView;
      VectorDrawableTextView triView = ViewBindings.findChildViewById(rootView, id);
      if (triView == null) {
        break missingId;
      }

      // Last of the 36 lookups; once this check passes, every local above holds a view.
      id = R.id.usage_fee_scroll;
      NestedScrollView usageFeeScroll = ViewBindings.findChildViewById(rootView, id);
      if (usageFeeScroll == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded. The cast still throws ClassCastException if
      // the layout root is some other view type, even though every child was found.
      return new FragmentHouseKeepingUsageFeeBinding((ConstraintLayout) rootView, appbar, closeButton,
          couponBarrier, defaultCleaningPay, discountCouponExpireDate, discountCouponFee,
          discountCouponFeeContainer, discountCouponName, discountCouponSubTitle, discountCouponTitle,
          discountExpireDate, discountExpireDateContainer, discountForeignerFee, discountStoreFee,
          lorneraDate, lorneraPayTitle, lorneraPayTypeContainer, lorneraServiceDiscountFee,
          lorneraServiceTotalFee, lorneraServiceTotalFeeSuffix, lorneraTotalPay, extraPayList,
          extraPayTypeContainer, foreignerDiscountFeeContainer, labelView, nextButton, onedayPay,
          onedayPayContainer, onedayPayTitle, showCalendar, storageDiscountFee, storeFee, titleContainer,
          toolbar, triView, usageFeeScroll);
    }
    // getResourceName turns the numeric id into a package:type/entry string. For example, a
    // missing close_button yields a name ending in ":id/close_button", so the message names the
    // view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with a missing view; a layout edit that
    // drops or renames one of these ids fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
