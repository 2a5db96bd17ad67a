/*
 * Holds typed references to the views of the fragment_write_seoul2024_regular_usage_fee layout, so
 * callers can reach each one without their own findViewById calls. Both inflate methods build the
 * view tree from that layout and pass its root to bind. bind looks up every required child by id
 * in a fixed order and calls the private constructor only once all of them are found. If any id is
 * absent, bind throws a NullPointerException naming the first missing id, so no partly filled
 * binding can exist. After construction every field is final and non-null, and getRoot returns the
 * ConstraintLayout at the top of the tree.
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

public final class FragmentWriteSeoul2024RegularUsageFeeBinding implements ViewBinding {
  /**
   * Top of the inflated tree. It is private and exposed only through getRoot, unlike the child
   * views, which are public fields. bind casts it to ConstraintLayout, so the layout's root
   * element must be that type.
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
   * A ConstraintLayout Barrier is a virtual helper that positions a constraint edge from the views
   * it references. It exposes no content of its own, but it is still a required lookup, so
   * removing it from the layout makes bind fail.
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

  /**
   * Held as a ShadowLayout rather than a text view, so any text inside it must be reached through
   * its children and not set on this field directly.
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
  public final ConstraintLayout labelView;

  /**
   * Typed as VectorDrawableTextView, so click handling and styling go through that class's API,
   * not a Button's.
   */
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
   * A project-specific view class. bind resolves it from the layout and casts it to
   * WriteSeoulRemainTimeView, so the layout element with this id must be that class or a subclass.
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

  /**
   * Scroll container for the fee content. Callers reach it here to control scrolling rather than
   * looking it up again.
   */
  @NonNull
  public final NestedScrollView usageFeeScroll;

  @NonNull
  public final ShadowLayout workingDays;

  /**
   * Private, so the only way to obtain an instance is bind, directly or through inflate, and that
   * happens only after every lookup succeeded. The parameter order matches the field order and the
   * argument list in bind. Adding a view means adding a field, a parameter, an assignment and a
   * lookup together, or the arguments shift.
   */
  private FragmentWriteSeoul2024RegularUsageFeeBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull VectorDrawableTextView premiumNotice,
      @NonNull VectorDrawableTextView seoulAvailableAmount,
      @NonNull VectorDrawableTextView seoulMonth,
      @NonNull VectorDrawableTextView seoulRemainAmount,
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
    // The root is stored separately from the children so that getRoot can return it with its exact
    // ConstraintLayout type.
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind. For a binding made by inflate, that is the
    // freshly inflated layout root, which is already inside parent when attachToParent was true.
    return rootView;
  }

  @NonNull
  public static FragmentWriteSeoul2024RegularUsageFeeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater has nothing to build layout params from, so the layout_*
    // attributes on the root element are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteSeoul2024RegularUsageFeeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false still lets LayoutInflater create layout
    // params for the root from parent, while the attach step is done separately below.
    View root = inflater.inflate(R.layout.fragment_write_seoul2024_regular_usage_fee, parent, false);
    if (attachToParent) {
      // Passing true requires a non-null parent, because the root is added to it here. The root
      // joins parent before bind runs, so if a lookup then fails, the view stays attached even
      // though no binding is returned.
      parent.addView(root);
    }
    // All lookups happen once here, at creation. Later changes to the view tree are not reflected
    // in the fields.
    return bind(root);
  }

  @NonNull
  public static FragmentWriteSeoul2024RegularUsageFeeBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view leaves the block with its id set, for the error below.
    int id;
    // A labeled block lets each failed lookup jump straight to the error code after it. The only
    // way to fall out of the block normally is through a break, because the success path returns
    // from inside it.
    missingId: {
      // Lookups run in field order and stop at the first null. For example, if both appbar and
      // toolbar were missing, the error would name appbar only.
      id = R.id.appbar;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants.
      // Its generic return type makes the assignment cast to AppBarLayout, so a view of another
      // class with this id throws ClassCastException rather than returning null.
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

      // This field's name does not follow the alphabetical order of the lornera group around it.
      // The lookup order still matches the constructor's parameter order, and that order is what
      // the argument list depends on.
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

      // The cast to the project view class happens at this assignment, so a plain view with this
      // id in the layout fails here with ClassCastException, not with the missing-view error.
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

      // The id is written as R.id.triView, in mixed case unlike the other ids, so any rename in
      // the layout must use exactly this id name.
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

      // This is the last lookup. Reaching the return below means every one of the required ids
      // resolved to a non-null view.
      id = R.id.working_days;
      ShadowLayout workingDays = ViewBindings.findChildViewById(rootView, id);
      if (workingDays == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout. Another root type
      // throws ClassCastException here, after every child lookup has already succeeded.
      return new FragmentWriteSeoul2024RegularUsageFeeBinding((ConstraintLayout) rootView, appbar,
          buttonContainer, closeButton, couponBarrier, discountCouponExpireDate, discountCouponFee,
          discountCouponFeeContainer, discountCouponName, discountCouponSubTitle, discountCouponTitle,
          discountExpireDate, discountExpireDateContainer, discountStoreFee, lorneraDate,
          lorneraPayPerHour, lorneraPayTitle, lorneraServiceDiscountFee, lorneraServiceTotalFee,
          lorneraServiceTotalFeeSuffix, lorneraTotalPay, lorneraTotalTime, feePerServiceTimeContainer,
          labelView, nextButton, premiumNotice, seoulAvailableAmount, seoulMonth, seoulRemainAmount,
          seoulRemainContainer, seoulRemainTime, seoulRemainTimeContainer, seoulRemainTimeDescription,
          seoulRemainTimeTitle, seoulUseAmount, storeFee, subText, titleContainer, titleText, toolbar,
          triView, usageFeeScroll, workingDays);
    }
    // The id left in the variable is the one whose lookup failed. getResourceName turns it into a
    // readable name in package:type/entry form, such as com.lornera.lornera_android:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with a message is thrown instead of returning null, so callers never
    // receive a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
