/*
 * Wraps one inflated layout and keeps a typed, final reference to each of its named child views,
 * so callers can reach them without repeated id lookups. Control runs from inflate to bind to the
 * private constructor. inflate builds the view tree from
 * R.layout.fragment_write_hubriz_oneday_usage_free. bind resolves every id under that tree and
 * stops at the first one it cannot find. Only when all are found does the constructor store them.
 * Nothing changes after construction, and getRoot hands back the outer ConstraintLayout for the
 * caller to attach or display.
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
import com.lornera.lornera_android.core.ui.ContractBadgeView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * Implements the ViewBinding contract, whose one required method is getRoot. Instances come only
 * from bind, so every public field points at a view that was present in the layout when bind ran.
 */
public final class FragmentWriteHubrizOnedayUsageFreeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed ConstraintLayout because bind casts the
   * root it receives to that type, so a root of another class fails with ClassCastException only
   * after all thirty-nine child lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and assigned once from the constructor, so a binding never
   * changes which view it refers to. Code that rebuilds the view tree needs a new binding from
   * bind.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final ContractBadgeView contractTypeView;

  /**
   * Barrier is a ConstraintLayout helper that takes its position from the views it references and
   * draws nothing, yet bind still treats it as required like any visible view.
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
  public final VectorDrawableTextView lorneraEmergencyServiceFee;

  @NonNull
  public final VectorDrawableTextView lorneraPayPerHour;

  @NonNull
  public final VectorDrawableTextView lorneraPayTitle;

  @NonNull
  public final VectorDrawableTextView lorneraServiceDiscountFee;

  @NonNull
  public final ConstraintLayout lorneraServiceEmergencyFeeContainer;

  @NonNull
  public final VectorDrawableTextView lorneraServiceFee;

  @NonNull
  public final VectorDrawableTextView lorneraServiceTotalFee;

  @NonNull
  public final VectorDrawableTextView lorneraServiceTotalFeeSuffix;

  @NonNull
  public final VectorDrawableTextView lorneraServieFeeTitle;

  @NonNull
  public final VectorDrawableTextView lorneraTimeRange;

  @NonNull
  public final VectorDrawableTextView lorneraTotalPay;

  @NonNull
  public final VectorDrawableTextView lorneraTotalTime;

  @NonNull
  public final ShadowLayout emergencyBadgeView;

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
   * Private, so bind is the one way to build an instance. The parameters are positional and many
   * share the type VectorDrawableTextView, so reordering them here or at the call in bind would
   * still compile but would wire, say, storeFee to the view found for subText.
   */
  private FragmentWriteHubrizOnedayUsageFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout buttonContainer,
      @NonNull WrapCompatImageView closeButton, @NonNull ContractBadgeView contractTypeView,
      @NonNull Barrier couponBarrier, @NonNull VectorDrawableTextView discountCouponExpireDate,
      @NonNull VectorDrawableTextView discountCouponFee,
      @NonNull ConstraintLayout discountCouponFeeContainer,
      @NonNull VectorDrawableTextView discountCouponName,
      @NonNull ShadowLayout discountCouponSubTitle,
      @NonNull VectorDrawableTextView discountCouponTitle,
      @NonNull VectorDrawableTextView discountExpireDate,
      @NonNull ShadowLayout discountExpireDateContainer,
      @NonNull VectorDrawableTextView discountStoreFee, @NonNull VectorDrawableTextView lorneraDate,
      @NonNull VectorDrawableTextView lorneraEmergencyServiceFee,
      @NonNull VectorDrawableTextView lorneraPayPerHour,
      @NonNull VectorDrawableTextView lorneraPayTitle,
      @NonNull VectorDrawableTextView lorneraServiceDiscountFee,
      @NonNull ConstraintLayout lorneraServiceEmergencyFeeContainer,
      @NonNull VectorDrawableTextView lorneraServiceFee,
      @NonNull VectorDrawableTextView lorneraServiceTotalFee,
      @NonNull VectorDrawableTextView lorneraServiceTotalFeeSuffix,
      @NonNull VectorDrawableTextView lorneraServieFeeTitle,
      @NonNull VectorDrawableTextView lorneraTimeRange,
      @NonNull VectorDrawableTextView lorneraTotalPay,
      @NonNull VectorDrawableTextView lorneraTotalTime,
      @NonNull ShadowLayout emergencyBadgeView, @NonNull ConstraintLayout labelView,
      @NonNull VectorDrawableTextView nextButton, @NonNull VectorDrawableTextView premiumNotice,
      @NonNull VectorDrawableTextView storeFee, @NonNull VectorDrawableTextView subText,
      @NonNull LinearLayoutCompat titleContainer, @NonNull VectorDrawableTextView titleText,
      @NonNull Toolbar toolbar, @NonNull VectorDrawableTextView triView,
      @NonNull NestedScrollView usageFeeScroll, @NonNull ShadowLayout workingDays) {
    // Plain assignments with no checks of their own. The non-null promise of each field rests on
    // bind having rejected any missing view before calling here.
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonContainer = buttonContainer;
    this.closeButton = closeButton;
    this.contractTypeView = contractTypeView;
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
    this.lorneraEmergencyServiceFee = lorneraEmergencyServiceFee;
    this.lorneraPayPerHour = lorneraPayPerHour;
    this.lorneraPayTitle = lorneraPayTitle;
    this.lorneraServiceDiscountFee = lorneraServiceDiscountFee;
    this.lorneraServiceEmergencyFeeContainer = lorneraServiceEmergencyFeeContainer;
    this.lorneraServiceFee = lorneraServiceFee;
    this.lorneraServiceTotalFee = lorneraServiceTotalFee;
    this.lorneraServiceTotalFeeSuffix = lorneraServiceTotalFeeSuffix;
    this.lorneraServieFeeTitle = lorneraServieFeeTitle;
    this.lorneraTimeRange = lorneraTimeRange;
    this.lorneraTotalPay = lorneraTotalPay;
    this.lorneraTotalTime = lorneraTotalTime;
    this.emergencyBadgeView = emergencyBadgeView;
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
    // Returns the stored field directly, the same view that was passed to bind, on every call.
    return rootView;
  }

  /**
   * Convenience form for callers with no container yet. It is equivalent to the three-argument
   * form with a null parent and no attaching.
   */
  @NonNull
  public static FragmentWriteHubrizOnedayUsageFreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the layout
    // root's own layout attributes are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteHubrizOnedayUsageFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout root itself rather
    // than the parent. The parent, when given, still lets the inflater create layout params that
    // match its type.
    View root = inflater.inflate(R.layout.fragment_write_hubriz_oneday_usage_free, parent, false);
    // A true attachToParent needs a non-null parent, since the view is added to it directly here.
    // Adding it after inflation keeps the returned binding wrapped around the layout root and not
    // the container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root rather than the parent keeps every lookup inside this layout, so
    // views elsewhere in the parent that share an id are not searched.
    return bind(root);
  }

  /**
   * Takes a view tree that is already inflated. rootView must be the layout's ConstraintLayout
   * root and must contain all thirty-nine child ids; otherwise this throws rather than returning a
   * partial binding.
   */
  @NonNull
  public static FragmentWriteHubrizOnedayUsageFreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block to the code after its closing brace,
    // while the success path returns from inside, so the lines after the block run only when some
    // view is missing. The label shares its name with the String declared after the block, which
    // Java allows because labels live in a separate namespace.
    missingId: {
      // Lookups run in this fixed order and the first miss ends the search, so when several ids
      // are absent only the earliest is reported. If both close_button and toolbar were missing,
      // the message would name close_button.
      id = R.id.appbar;
      // findChildViewById gives null when nothing under rootView carries the id. The result is
      // also assigned to the declared type, so a view of another class with this id fails with
      // ClassCastException here instead of being reported as missing.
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

      // Resource ids here mix camelCase and underscores, as contractTypeView beside close_button
      // shows. Each lookup uses the R constant exactly as it stands, so renaming an id in the
      // layout changes the constant this line needs.
      id = R.id.contractTypeView;
      ContractBadgeView contractTypeView = ViewBindings.findChildViewById(rootView, id);
      if (contractTypeView == null) {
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

      id = R.id.lornera_emergency_service_fee;
      VectorDrawableTextView lorneraEmergencyServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (lorneraEmergencyServiceFee == null) {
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

      id = R.id.lornera_service_emergency_fee_container;
      ConstraintLayout lorneraServiceEmergencyFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (lorneraServiceEmergencyFeeContainer == null) {
        break missingId;
      }

      id = R.id.lornera_service_fee;
      VectorDrawableTextView lorneraServiceFee = ViewBindings.findChildViewById(rootView, id);
      if (lorneraServiceFee == null) {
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

      id = R.id.lornera_servie_fee_title;
      VectorDrawableTextView lorneraServieFeeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lorneraServieFeeTitle == null) {
        break missingId;
      }

      id = R.id.lornera_time_range;
      VectorDrawableTextView lorneraTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (lorneraTimeRange == null) {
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

      // Placed after the lornera lookups, matching the field and constructor order. The search
      // order only matters for which missing id gets reported first.
      id = R.id.emergencyBadgeView;
      ShadowLayout emergencyBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyBadgeView == null) {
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

      // Last required lookup. Once it succeeds, every local above holds a non-null view of its
      // declared type.
      id = R.id.working_days;
      ShadowLayout workingDays = ViewBindings.findChildViewById(rootView, id);
      if (workingDays == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout is the only check on the root itself, and the
      // arguments must follow the constructor's parameter order one for one.
      return new FragmentWriteHubrizOnedayUsageFreeBinding((ConstraintLayout) rootView, appbar,
          buttonContainer, closeButton, contractTypeView, couponBarrier, discountCouponExpireDate,
          discountCouponFee, discountCouponFeeContainer, discountCouponName, discountCouponSubTitle,
          discountCouponTitle, discountExpireDate, discountExpireDateContainer, discountStoreFee,
          lorneraDate, lorneraEmergencyServiceFee, lorneraPayPerHour, lorneraPayTitle,
          lorneraServiceDiscountFee, lorneraServiceEmergencyFeeContainer, lorneraServiceFee,
          lorneraServiceTotalFee, lorneraServiceTotalFeeSuffix, lorneraServieFeeTitle, lorneraTimeRange,
          lorneraTotalPay, lorneraTotalTime, emergencyBadgeView, labelView, nextButton, premiumNotice,
          storeFee, subText, titleContainer, titleText, toolbar, triView, usageFeeScroll,
          workingDays);
    }
    // Reached only through a break, so id still holds the constant of the view that was not found.
    // getResourceName turns it into a readable name of the form package:id/entry; a missing
    // toolbar would give a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so it also propagates out of both inflate
    // overloads. Nothing is caught here, and no binding exists for an incomplete layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
