/*
 * Connects one fee-summary screen layout to typed references of its views, so that code using the
 * screen reads fields instead of searching by id. The static inflate methods build the view tree
 * from R.layout.fragment_write_kb_oneday_usage_free and pass its root to bind. bind looks up every
 * required child by id, in a fixed order, and either returns one fully filled binding or throws on
 * the first view it cannot find. The binding holds no state beyond the final view references taken
 * at construction, so one instance matches exactly one inflated tree.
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
 * Immutable holder of views; instances come only from bind, directly or through inflate, because
 * the constructor is private, so every public field here points into the same view tree as
 * getRoot.
 */
public final class FragmentWriteKbOnedayUsageFreeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout because bind casts the
   * view it was given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is named after its view id in camelCase: snake_case ids such as app_bar
   * style names are converted, while ids already written in camelCase, such as contractTypeView,
   * emergencyBadgeView and triView, keep their spelling, so renaming an id in the layout renames
   * the field.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final WrapCompatImageView closeButton;

  /**
   * Typed as the app's own badge view rather than a platform widget; a layout that declares a
   * different class under this id fails with ClassCastException inside bind, not with the
   * missing-view error.
   */
  @NonNull
  public final ContractBadgeView contractTypeView;

  @NonNull
  public final VectorDrawableTextView discountExpireDate;

  /**
   * ShadowLayout comes from the external com.renrerex library, and bind requires it under this id
   * just like the standard views.
   */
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

  /**
   * Declared as a ConstraintLayout, so this container must stay that class in the layout or the
   * typed lookup in bind fails.
   */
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
  public final VectorDrawableTextView kbAfterRefundAmount;

  @NonNull
  public final VectorDrawableTextView kbExpectedRefundAmount;

  @NonNull
  public final VectorDrawableTextView kbMonth;

  @NonNull
  public final LinearLayoutCompat kbRemainContainer;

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

  /**
   * Declared as a NestedScrollView; the content it scrolls is not held here, only this container
   * reference.
   */
  @NonNull
  public final NestedScrollView usageFeeScroll;

  @NonNull
  public final ShadowLayout workingDays;

  /**
   * Parameter order must match the argument list in bind exactly; many parameters share the type
   * VectorDrawableTextView, so a swapped pair still compiles but binds the wrong view to a field.
   */
  private FragmentWriteKbOnedayUsageFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout buttonContainer,
      @NonNull WrapCompatImageView closeButton, @NonNull ContractBadgeView contractTypeView,
      @NonNull VectorDrawableTextView discountExpireDate,
      @NonNull ShadowLayout discountExpireDateContainer,
      @NonNull VectorDrawableTextView discountStoreFee, @NonNull VectorDrawableTextView lorneraDate,
      @NonNull VectorDrawableTextView lorneraEmergencyServiceFee,
      @NonNull VectorDrawableTextView lorneraPayPerHour, @NonNull VectorDrawableTextView lorneraPayTitle,
      @NonNull VectorDrawableTextView lorneraServiceDiscountFee,
      @NonNull ConstraintLayout lorneraServiceEmergencyFeeContainer,
      @NonNull VectorDrawableTextView lorneraServiceFee,
      @NonNull VectorDrawableTextView lorneraServiceTotalFee,
      @NonNull VectorDrawableTextView lorneraServiceTotalFeeSuffix,
      @NonNull VectorDrawableTextView lorneraServieFeeTitle,
      @NonNull VectorDrawableTextView lorneraTimeRange,
      @NonNull VectorDrawableTextView lorneraTotalPay,
      @NonNull VectorDrawableTextView lorneraTotalTime, @NonNull ShadowLayout emergencyBadgeView,
      @NonNull VectorDrawableTextView kbAfterRefundAmount,
      @NonNull VectorDrawableTextView kbExpectedRefundAmount, @NonNull VectorDrawableTextView kbMonth,
      @NonNull LinearLayoutCompat kbRemainContainer, @NonNull ConstraintLayout labelView,
      @NonNull VectorDrawableTextView nextButton, @NonNull VectorDrawableTextView premiumNotice,
      @NonNull VectorDrawableTextView storeFee, @NonNull VectorDrawableTextView subText,
      @NonNull LinearLayoutCompat titleContainer, @NonNull VectorDrawableTextView titleText,
      @NonNull Toolbar toolbar, @NonNull VectorDrawableTextView triView,
      @NonNull NestedScrollView usageFeeScroll, @NonNull ShadowLayout workingDays) {
    // No null checks are made here; the non-null guarantee comes entirely from bind, which returns
    // before construction whenever any lookup yields null.
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonContainer = buttonContainer;
    this.closeButton = closeButton;
    this.contractTypeView = contractTypeView;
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

  /**
   * Part of the ViewBinding contract, so callers such as a fragment can return this view from
   * their view-creation step without knowing the concrete layout class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches, so the root's layout parameters are not resolved
   * against any container; use the three-argument form when a parent is available.
   */
  @NonNull
  public static FragmentWriteKbOnedayUsageFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the attach step
   * calls addView on it directly and a null parent throws NullPointerException there.
   */
  @NonNull
  public static FragmentWriteKbOnedayUsageFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, even when attaching is requested; parent is used
    // here only to build correct layout parameters for the root, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.fragment_write_kb_oneday_usage_free, parent, false);
    // Attaching by hand after inflation means the inflater returns the new root itself rather than
    // the parent, which is what bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so its lookups search the freshly inflated subtree; they are
    // unaffected by other children already in parent.
    return bind(root);
  }

  /**
   * Accepts any view, not only one made by inflate, as long as its subtree holds every required id
   * and the view itself is a ConstraintLayout; otherwise it throws and returns nothing.
   */
  @NonNull
  public static FragmentWriteKbOnedayUsageFreeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, carrying its id.
    int id;
    // Labeled block: a break jumps past the return to the error path, so success leaves only
    // through the return at the block's end and failure only through the throw after it.
    missingId: {
      // id is assigned before each lookup so that, at the moment of a break, it always holds the
      // id of the view that was not found, which the error message then names.
      id = R.id.appbar;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // no view carries the id; the result is assigned straight to the declared type without a
      // check.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Lookups run strictly in sequence; as soon as one returns null the later ids are never
      // searched, so with several views missing only the first in this order is reported.
      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      // Example: if appbar and button_container are found but close_button is absent, the break
      // leaves id equal to R.id.close_button and the message ends in id/close_button.
      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contractTypeView;
      ContractBadgeView contractTypeView = ViewBindings.findChildViewById(rootView, id);
      if (contractTypeView == null) {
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

      id = R.id.emergencyBadgeView;
      ShadowLayout emergencyBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyBadgeView == null) {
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

      id = R.id.working_days;
      ShadowLayout workingDays = ViewBindings.findChildViewById(rootView, id);
      if (workingDays == null) {
        break missingId;
      }

      // Reached only when all required views were found; the cast of rootView to ConstraintLayout
      // is checked only here, so a root of another class throws ClassCastException after every
      // lookup has already succeeded.
      return new FragmentWriteKbOnedayUsageFreeBinding((ConstraintLayout) rootView, appbar,
          buttonContainer, closeButton, contractTypeView, discountExpireDate,
          discountExpireDateContainer, discountStoreFee, lorneraDate, lorneraEmergencyServiceFee,
          lorneraPayPerHour, lorneraPayTitle, lorneraServiceDiscountFee,
          lorneraServiceEmergencyFeeContainer, lorneraServiceFee, lorneraServiceTotalFee,
          lorneraServiceTotalFeeSuffix, lorneraServieFeeTitle, lorneraTimeRange, lorneraTotalPay,
          lorneraTotalTime, emergencyBadgeView, kbAfterRefundAmount, kbExpectedRefundAmount, kbMonth,
          kbRemainContainer, labelView, nextButton, premiumNotice, storeFee, subText, titleContainer,
          titleText, toolbar, triView, usageFeeScroll, workingDays);
    }
    // getResourceName converts the numeric id into its full resource name, in the form
    // package:id/entry, so the message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for the missing-view case; callers that catch it should expect
    // the message to start with the fixed text and end with the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
