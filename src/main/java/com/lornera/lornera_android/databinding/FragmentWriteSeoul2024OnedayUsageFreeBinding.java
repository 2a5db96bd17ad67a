/*
 * Wraps one inflated screen layout and gives typed, non-null references to each of its id-bearing
 * child views. The view tree is built by the inflate overloads or handed to bind. bind looks up
 * every required id in a fixed order and builds the object only when all of them resolve. If any
 * lookup fails, it throws instead of returning a partly filled binding. After construction nothing
 * is looked up again: callers read the public final fields and the root from getRoot for the life
 * of that view tree.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.lornera.lornera_android.parents.write_contract.seoul2024.view.WriteSeoulRemainTimeView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * Instances are immutable holders, so one object serves a single inflated tree; a new tree, for
 * example after a fragment recreates its view, needs a new bind or inflate call.
 */
public final class FragmentWriteSeoul2024OnedayUsageFreeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout; bind casts the view it receives, so a layout whose root is another type
   * fails with ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once from a successful lookup in bind, so the non-null
   * annotation holds for every instance that bind returns.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final WrapCompatImageView closeButton;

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
   * Typed as the screen's own custom view, so any behaviour it adds is reachable directly through
   * this field without a cast at the call site.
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

  /**
   * Held as a container type rather than a text view, so callers change its children or
   * visibility, not its text.
   */
  @NonNull
  public final ShadowLayout workingDays;

  /**
   * Private so that only bind can create instances, and bind calls it only after every lookup has
   * returned a view; the argument order must match the call at the end of bind exactly, since most
   * parameters share the same type and a swap would still compile.
   */
  private FragmentWriteSeoul2024OnedayUsageFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout buttonContainer,
      @NonNull WrapCompatImageView closeButton, @NonNull VectorDrawableTextView discountExpireDate,
      @NonNull ShadowLayout discountExpireDateContainer,
      @NonNull VectorDrawableTextView discountStoreFee, @NonNull VectorDrawableTextView lorneraDate,
      @NonNull VectorDrawableTextView lorneraPayPerHour,
      @NonNull VectorDrawableTextView lorneraPayTitle,
      @NonNull VectorDrawableTextView lorneraServiceDiscountFee,
      @NonNull VectorDrawableTextView lorneraServiceFee,
      @NonNull VectorDrawableTextView lorneraServiceTotalFee,
      @NonNull VectorDrawableTextView lorneraServiceTotalFeeSuffix,
      @NonNull VectorDrawableTextView lorneraServieFeeTitle,
      @NonNull VectorDrawableTextView lorneraTimeRange,
      @NonNull VectorDrawableTextView lorneraTotalPay,
      @NonNull VectorDrawableTextView lorneraTotalTime, @NonNull ConstraintLayout labelView,
      @NonNull VectorDrawableTextView nextButton, @NonNull VectorDrawableTextView premiumNotice,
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
    // Plain field assignment; the views are referenced, not copied, so changes made through a
    // field show on screen at once.
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonContainer = buttonContainer;
    this.closeButton = closeButton;
    this.discountExpireDate = discountExpireDate;
    this.discountExpireDateContainer = discountExpireDateContainer;
    this.discountStoreFee = discountStoreFee;
    this.lorneraDate = lorneraDate;
    this.lorneraPayPerHour = lorneraPayPerHour;
    this.lorneraPayTitle = lorneraPayTitle;
    this.lorneraServiceDiscountFee = lorneraServiceDiscountFee;
    this.lorneraServiceFee = lorneraServiceFee;
    this.lorneraServiceTotalFee = lorneraServiceTotalFee;
    this.lorneraServiceTotalFeeSuffix = lorneraServiceTotalFeeSuffix;
    this.lorneraServieFeeTitle = lorneraServieFeeTitle;
    this.lorneraTimeRange = lorneraTimeRange;
    this.lorneraTotalPay = lorneraTotalPay;
    this.lorneraTotalTime = lorneraTotalTime;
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
   * Returns the same view object that bind received, which a fragment can return as its content
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // No lookup happens here; the root was fixed when the binding was built.
    return rootView;
  }

  /**
   * Convenience form for callers with no parent: the tree is inflated detached, so layout params
   * that depend on a parent are not generated.
   */
  @NonNull
  public static FragmentWriteSeoul2024OnedayUsageFreeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing false with a null parent keeps the detached case on the same path as the full
    // overload.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it
   * directly; with false, parent may be null or serve only as the source of layout params.
   */
  @NonNull
  public static FragmentWriteSeoul2024OnedayUsageFreeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. Passing parent still lets it create matching layout
    // params, and attaching is left to the explicit addView below, so the method always receives
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_write_seoul2024_oneday_usage_free, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing id, the half-built tree
    // has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the detached or newly attached root; the result is the same either way
    // because bind only searches below rootView.
    return bind(root);
  }

  /**
   * rootView must be the root of the layout this class describes; any other view either lacks the
   * ids, which ends in the exception at the bottom, or fails the ConstraintLayout cast.
   */
  @NonNull
  public static FragmentWriteSeoul2024OnedayUsageFreeBinding bind(@NonNull View rootView) {
    // Set just before each lookup so that, after a break, it still holds the id that could not be
    // found.
    int id;
    // Labelled block used as an early exit: the first null lookup breaks out and skips all later
    // ones. Only one missing id is ever reported, and it is the earliest in this order; if both
    // close_button and toolbar were absent, the message would name close_button.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the descendants of rootView; its generic return type means the
      // real cast happens on assignment, so a view of the wrong class with the right id throws
      // ClassCastException instead of reaching the null check.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Same pattern repeats for each id: assign id, look up, break on null. Adding a view to the
      // layout with an id means adding a step here, a field, a constructor parameter and an
      // argument in the final call.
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

      // The field name mirrors this id's spelling, so renaming the id in the layout means renaming
      // the field and every caller that reads it.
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

      // Like the other container fields, this is looked up independently of its children; each
      // child is still found by its own id anywhere under rootView, not under this view.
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

      // The layout element for this id must be the custom view class, or the assignment fails with
      // ClassCastException even though the id exists.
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

      // This id is written in camel case, unlike the underscore ids around it, so the field and
      // the resource entry share the exact name.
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

      // Last required lookup; reaching the return below means all of the ids in this block were
      // found.
      id = R.id.working_days;
      ShadowLayout workingDays = ViewBindings.findChildViewById(rootView, id);
      if (workingDays == null) {
        break missingId;
      }

      // Only reached when no break fired, so every argument is non-null; the cast of rootView is
      // where a non-ConstraintLayout root would fail.
      return new FragmentWriteSeoul2024OnedayUsageFreeBinding((ConstraintLayout) rootView, appbar,
          buttonContainer, closeButton, discountExpireDate, discountExpireDateContainer,
          discountStoreFee, lorneraDate, lorneraPayPerHour, lorneraPayTitle, lorneraServiceDiscountFee,
          lorneraServiceFee, lorneraServiceTotalFee, lorneraServiceTotalFeeSuffix,
          lorneraServieFeeTitle, lorneraTimeRange, lorneraTotalPay, lorneraTotalTime, labelView,
          nextButton, premiumNotice, seoulAvailableAmount, seoulMonth, seoulRemainAmount,
          seoulRemainContainer, seoulRemainTime, seoulRemainTimeContainer,
          seoulRemainTimeDescription, seoulRemainTimeTitle, seoulUseAmount, storeFee, subText,
          titleContainer, titleText, toolbar, triView, usageFeeScroll, workingDays);
    }
    // Turns the numeric id into the resource's full name, in the package:id/entry form, so the
    // message reads, for example, as the name of next_button rather than an integer. This relies
    // on id being a valid resource, which holds because it always comes from R.id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding with null fields, so callers never get an object that
    // breaks the non-null contract; the message names only the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
