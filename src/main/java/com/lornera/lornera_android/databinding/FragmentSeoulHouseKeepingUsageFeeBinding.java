/*
 * Wraps the fragment_seoul_house_keeping_usage_fee layout, exposing thirty of its child views as
 * typed final fields alongside the root. The inflate overloads create the view tree and funnel it
 * into bind, while bind alone serves callers that already hold an inflated root. Bind resolves
 * each id in a fixed order and stops at the first one it cannot find. When all thirty are found,
 * the private constructor stores them once, so any binding a caller holds has every field set.
 * Several fields are containers that may hold other bound views, but each id is resolved on its
 * own.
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
import com.lornera.lornera_android.core.ui.SectionDividerView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class FragmentSeoulHouseKeepingUsageFeeBinding implements ViewBinding {
  /**
   * The single root of the layout, returned unchanged by getRoot. The bound children are looked up
   * under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout of its own rather than a leaf view. Because bind resolves ids one by one,
   * both this container and any bound views inside it must carry their ids for binding to succeed.
   */
  @NonNull
  public final ConstraintLayout agreeSection;

  @NonNull
  public final SectionDividerView agreeSectionDivider;

  @NonNull
  public final VectorDrawableTextView agreeTitle;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Bound separately from btnAgreementText, so callers can reach the ShadowLayout and the text
   * view independently; a listener set on one is not set on the other.
   */
  @NonNull
  public final ShadowLayout btnAgreement;

  @NonNull
  public final VectorDrawableTextView btnAgreementText;

  @NonNull
  public final ShadowLayout btnCardChange;

  @NonNull
  public final VectorDrawableTextView btnCardChangeText;

  /**
   * Typed as a plain View, like cardTopDivider, so only View methods apply without a cast.
   */
  @NonNull
  public final View cardBottomDivider;

  @NonNull
  public final VectorDrawableTextView cardTitle;

  /**
   * A ConstraintLayout Barrier, a layout helper rather than content, yet it is still required by
   * bind like every other field.
   */
  @NonNull
  public final Barrier cardTitleBarrier;

  @NonNull
  public final View cardTopDivider;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final VectorDrawableTextView defaultCleaningPay;

  @NonNull
  public final VectorDrawableTextView discountFee;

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

  /**
   * Declared here, between the lorneraServiceTotalFeeSuffix and nextButton fields, and looked up
   * in bind at the same point. When several ids are absent, that order decides which one the
   * exception names.
   */
  @NonNull
  public final ConstraintLayout foreignerDiscountFeeContainer;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final VectorDrawableTextView onedayPay;

  @NonNull
  public final ConstraintLayout onedayPayContainer;

  @NonNull
  public final VectorDrawableTextView onedayPayTitle;

  @NonNull
  public final VectorDrawableTextView selectedCard;

  @NonNull
  public final ShadowLayout showCalendar;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final NestedScrollView usageFeeScroll;

  /**
   * Private so that only bind can create instances, after checking each of the thirty children.
   * The constructor copies the references without validating them.
   */
  private FragmentSeoulHouseKeepingUsageFeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout agreeSection, @NonNull SectionDividerView agreeSectionDivider,
      @NonNull VectorDrawableTextView agreeTitle, @NonNull AppBarLayout appbar,
      @NonNull ShadowLayout btnAgreement, @NonNull VectorDrawableTextView btnAgreementText,
      @NonNull ShadowLayout btnCardChange, @NonNull VectorDrawableTextView btnCardChangeText,
      @NonNull View cardBottomDivider, @NonNull VectorDrawableTextView cardTitle,
      @NonNull Barrier cardTitleBarrier, @NonNull View cardTopDivider,
      @NonNull WrapCompatImageView closeButton, @NonNull VectorDrawableTextView defaultCleaningPay,
      @NonNull VectorDrawableTextView discountFee, @NonNull VectorDrawableTextView lorneraDate,
      @NonNull VectorDrawableTextView lorneraPayTitle,
      @NonNull VectorDrawableTextView lorneraServiceDiscountFee,
      @NonNull VectorDrawableTextView lorneraServiceTotalFee,
      @NonNull VectorDrawableTextView lorneraServiceTotalFeeSuffix,
      @NonNull ConstraintLayout foreignerDiscountFeeContainer,
      @NonNull VectorDrawableTextView nextButton, @NonNull VectorDrawableTextView onedayPay,
      @NonNull ConstraintLayout onedayPayContainer, @NonNull VectorDrawableTextView onedayPayTitle,
      @NonNull VectorDrawableTextView selectedCard, @NonNull ShadowLayout showCalendar,
      @NonNull LinearLayoutCompat titleContainer, @NonNull Toolbar toolbar,
      @NonNull NestedScrollView usageFeeScroll) {
    this.rootView = rootView;
    this.agreeSection = agreeSection;
    this.agreeSectionDivider = agreeSectionDivider;
    this.agreeTitle = agreeTitle;
    this.appbar = appbar;
    this.btnAgreement = btnAgreement;
    this.btnAgreementText = btnAgreementText;
    this.btnCardChange = btnCardChange;
    this.btnCardChangeText = btnCardChangeText;
    this.cardBottomDivider = cardBottomDivider;
    this.cardTitle = cardTitle;
    this.cardTitleBarrier = cardTitleBarrier;
    this.cardTopDivider = cardTopDivider;
    this.closeButton = closeButton;
    this.defaultCleaningPay = defaultCleaningPay;
    this.discountFee = discountFee;
    this.lorneraDate = lorneraDate;
    this.lorneraPayTitle = lorneraPayTitle;
    this.lorneraServiceDiscountFee = lorneraServiceDiscountFee;
    this.lorneraServiceTotalFee = lorneraServiceTotalFee;
    this.lorneraServiceTotalFeeSuffix = lorneraServiceTotalFeeSuffix;
    this.foreignerDiscountFeeContainer = foreignerDiscountFeeContainer;
    this.nextButton = nextButton;
    this.onedayPay = onedayPay;
    this.onedayPayContainer = onedayPayContainer;
    this.onedayPayTitle = onedayPayTitle;
    this.selectedCard = selectedCard;
    this.showCalendar = showCalendar;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
    this.usageFeeScroll = usageFeeScroll;
  }

  /**
   * Returns the ConstraintLayout that bind cast from its argument, matching the ViewBinding
   * contract with a narrower type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the returned root is detached and its layout params are not derived from
   * any container; the caller must attach it.
   */
  @NonNull
  public static FragmentSeoulHouseKeepingUsageFeeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since addView is invoked
   * on it directly.
   */
  @NonNull
  public static FragmentSeoulHouseKeepingUsageFeeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while passing false to the inflater gives the root layout params matching
    // parent's type without attaching it. Attachment is left to the explicit addView below so bind
    // always sees an unparented-or-attached root the same way.
    View root = inflater.inflate(R.layout.fragment_seoul_house_keeping_usage_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a ConstraintLayout holding all thirty ids. A missing child ends in
   * NullPointerException, and a root of another type ends in ClassCastException at the cast before
   * the constructor call.
   */
  @NonNull
  public static FragmentSeoulHouseKeepingUsageFeeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Every failed lookup breaks out of this labeled block with id left at the id just sought.
    // Only when all thirty lookups succeed does control reach the return inside, so the code after
    // the block runs only on failure.
    missingId: {
      id = R.id.agree_section;
      ConstraintLayout agreeSection = ViewBindings.findChildViewById(rootView, id);
      if (agreeSection == null) {
        break missingId;
      }

      id = R.id.agree_section_divider;
      SectionDividerView agreeSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (agreeSectionDivider == null) {
        break missingId;
      }

      id = R.id.agree_title;
      VectorDrawableTextView agreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (agreeTitle == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_agreement;
      ShadowLayout btnAgreement = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreement == null) {
        break missingId;
      }

      id = R.id.btn_agreement_text;
      VectorDrawableTextView btnAgreementText = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreementText == null) {
        break missingId;
      }

      id = R.id.btn_card_change;
      ShadowLayout btnCardChange = ViewBindings.findChildViewById(rootView, id);
      if (btnCardChange == null) {
        break missingId;
      }

      id = R.id.btn_card_change_text;
      VectorDrawableTextView btnCardChangeText = ViewBindings.findChildViewById(rootView, id);
      if (btnCardChangeText == null) {
        break missingId;
      }

      id = R.id.card_bottom_divider;
      View cardBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomDivider == null) {
        break missingId;
      }

      id = R.id.card_title;
      VectorDrawableTextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.card_title_barrier;
      Barrier cardTitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleBarrier == null) {
        break missingId;
      }

      id = R.id.card_top_divider;
      View cardTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (cardTopDivider == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.default_cleaning_pay;
      VectorDrawableTextView defaultCleaningPay = ViewBindings.findChildViewById(rootView, id);
      if (defaultCleaningPay == null) {
        break missingId;
      }

      id = R.id.discount_fee;
      VectorDrawableTextView discountFee = ViewBindings.findChildViewById(rootView, id);
      if (discountFee == null) {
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

      // Checked after the four lorneraService and lorneraPay fields and before nextButton, so a
      // layout lacking both this id and next_button reports this one.
      id = R.id.foreigner_discount_fee_container;
      ConstraintLayout foreignerDiscountFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (foreignerDiscountFeeContainer == null) {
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

      id = R.id.selected_card;
      VectorDrawableTextView selectedCard = ViewBindings.findChildViewById(rootView, id);
      if (selectedCard == null) {
        break missingId;
      }

      id = R.id.show_calendar;
      ShadowLayout showCalendar = ViewBindings.findChildViewById(rootView, id);
      if (showCalendar == null) {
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

      id = R.id.usage_fee_scroll;
      NestedScrollView usageFeeScroll = ViewBindings.findChildViewById(rootView, id);
      if (usageFeeScroll == null) {
        break missingId;
      }

      // Reached only when none of the thirty lookups broke out; the cast relies on the layout's
      // root element being a ConstraintLayout.
      return new FragmentSeoulHouseKeepingUsageFeeBinding((ConstraintLayout) rootView, agreeSection,
          agreeSectionDivider, agreeTitle, appbar, btnAgreement, btnAgreementText, btnCardChange,
          btnCardChangeText, cardBottomDivider, cardTitle, cardTitleBarrier, cardTopDivider,
          closeButton, defaultCleaningPay, discountFee, lorneraDate, lorneraPayTitle,
          lorneraServiceDiscountFee, lorneraServiceTotalFee, lorneraServiceTotalFeeSuffix,
          foreignerDiscountFeeContainer, nextButton, onedayPay, onedayPayContainer, onedayPayTitle,
          selectedCard, showCalendar, titleContainer, toolbar, usageFeeScroll);
    }
    // Example: if agree_section through lornera_date are present but lornera_pay_title is absent,
    // id holds R.id.lornera_pay_title. The thrown message then ends with that id's full resource
    // name, and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
