/*
 * Gives typed, non-null access to the views of the activity_contract_info_for_sitter layout. A
 * caller either inflates the layout through one of the two inflate overloads or hands an already
 * inflated root to bind. Both paths end in bind, which finds each required child by its R.id
 * constant and passes them all to the private constructor only when every one is present. The
 * resulting object keeps each view in a final field and returns the layout's root ConstraintLayout
 * from getRoot. When any view is absent, bind throws a NullPointerException naming that ID, so a
 * partly filled binding is never returned.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.lornera.lornera_android.core.ui.ContractWorkingBoundaryInfoView;
import com.lornera.lornera_android.core.ui.ProductBadgeView;
import com.lornera.lornera_android.core.ui.SeoulBadgeView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.ad.view.AdsView;
import com.lornera.lornera_android.core.ui.contract_info_schedule_view.ContractInfoHouseKeepingOneDayScheduleView;
import com.lornera.lornera_android.core.ui.contract_info_schedule_view.ContractInfoHouseKeepingPeriodicScheduleView;
import com.lornera.lornera_android.core.ui.contract_info_schedule_view.ContractInfoInHouseScheduleForSitterView;
import com.lornera.lornera_android.core.ui.contract_info_schedule_view.ContractInfoOneDayScheduleView;
import com.lornera.lornera_android.core.ui.contract_info_schedule_view.ContractInfoPeriodicScheduleForSitterView;
import com.lornera.lornera_android.core.ui.contract_info_schedule_view.ContractInfoShortScheduleView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.naver.maps.map.MapView;
import com.renrerex.library.ShadowLayout;

import org.apmem.tools.layouts.FlowLayout;

/**
 * ViewBinding asks only for getRoot; everything else a caller uses is the public fields. An
 * instance holds references into the one view tree it was bound from, and binding another tree,
 * even one from the same layout, gives a separate instance.
 */
public final class ActivityContractInfoForSitterBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot. It is the very view passed to bind, cast to
   * ConstraintLayout, so the layout's top element must be a ConstraintLayout or its subclass, or
   * bind fails with a ClassCastException instead of returning.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once by the constructor. Bind reaches the
   * constructor only after each lookup has returned non-null, so the NonNull marks hold and code
   * that reads these fields needs no null checks.
   */
  @NonNull
  public final ConstraintLayout activityContentsContainer;

  @NonNull
  public final VectorDrawableTextView activityContentsTitle;

  @NonNull
  public final VectorDrawableTextView activityContentsView;

  /**
   * Field types are the view classes used in the layout. AdsView and the other core.ui types are
   * this app's own views. This class never configures, resizes or listens to any of them; it only
   * hands out the references.
   */
  @NonNull
  public final AdsView ad;

  @NonNull
  public final ShadowLayout adjustContainerView;

  @NonNull
  public final VectorDrawableTextView adjustTextView;

  @NonNull
  public final ShadowLayout alreadyButtonContainer;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayoutCompat babyContainer;

  /**
   * FlowLayout comes from an external layout library rather than androidx. The lookup in bind
   * casts to this type, so the element with ID badge_container must be that class or a subclass of
   * it.
   */
  @NonNull
  public final FlowLayout badgeContainer;

  @NonNull
  public final VectorDrawableTextView bonus;

  /**
   * The field name matches its ID's spelling, bonusContainer, which is camel case, while most IDs
   * here are snake case and turn into camel-case fields. Both spellings give the same kind of
   * field name, but bind must use the exact R constant.
   */
  @NonNull
  public final ShadowLayout bonusContainer;

  @NonNull
  public final ShadowLayout cancelApplyButton;

  @NonNull
  public final VectorDrawableTextView cancelApplyButtonText;

  @NonNull
  public final ConstraintLayout cleaningContentsContainer;

  @NonNull
  public final VectorDrawableTextView cleaningContentsTitle;

  @NonNull
  public final VectorDrawableTextView cleaningContentsView;

  @NonNull
  public final ContractBadgeView contractBadge;

  @NonNull
  public final VectorDrawableTextView contractInfoAddress;

  @NonNull
  public final VectorDrawableTextView contractInfoBaby;

  @NonNull
  public final LinearLayoutCompat contractInfoBabyContainer;

  @NonNull
  public final LinearLayoutCompat contractInfoContainer;

  @NonNull
  public final VectorDrawableTextView contractInfoDetailAddress;

  @NonNull
  public final VectorDrawableTextView contractInfoEtc;

  /**
   * Field names follow the ID, not the class, so this field says Oneday while its type says
   * OneDay. Renaming the ID in the layout changes both the field name and the R constant that bind
   * looks up.
   */
  @NonNull
  public final ContractInfoHouseKeepingOneDayScheduleView contractInfoHouseKeepingOnedayScheduleView;

  @NonNull
  public final ContractInfoHouseKeepingPeriodicScheduleView contractInfoHouseKeepingPeriodicScheduleView;

  @NonNull
  public final ContractInfoInHouseScheduleForSitterView contractInfoInhouseScheduleView;

  @NonNull
  public final ShadowLayout contractInfoNextButton;

  @NonNull
  public final ConstraintLayout contractInfoNextButtonContainer;

  @NonNull
  public final VectorDrawableTextView contractInfoNextButtonText;

  @NonNull
  public final ContractInfoOneDayScheduleView contractInfoOnedayScheduleView;

  @NonNull
  public final ContractInfoPeriodicScheduleForSitterView contractInfoPeriodicScheduleView;

  @NonNull
  public final ContractInfoShortScheduleView contractInfoShortScheduleView;

  @NonNull
  public final VectorDrawableTextView contractInfoStartDate;

  @NonNull
  public final VectorDrawableTextView contractInfoWorkDayOfWeeks;

  @NonNull
  public final LinearLayoutCompat descriptionContainer;

  @NonNull
  public final ShadowLayout doConversationButton;

  /**
   * durationView, like mapContainerView, mapView, scrollView and searchRouteButton, is looked up
   * by a camel-case ID. Fields and lookups still follow plain alphabetical order of the field
   * names, so these sit among the snake-case ones rather than in a group of their own.
   */
  @NonNull
  public final VectorDrawableTextView durationView;

  @NonNull
  public final LinearLayoutCompat etcContainer;

  @NonNull
  public final LinearLayoutCompat featureListContainerView;

  @NonNull
  public final ConstraintLayout mapContainerView;

  /**
   * Only the reference is held, and no method of the map view is called anywhere in this class.
   * Anything the map view needs beyond being found is left to the code that uses the binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final VectorDrawableTextView orTextView;

  @NonNull
  public final VectorDrawableTextView parentsName;

  @NonNull
  public final WrapCompatImageView payImageView;

  @NonNull
  public final VectorDrawableTextView payPerHour;

  @NonNull
  public final VectorDrawableTextView payView;

  @NonNull
  public final ProductBadgeView productBadge;

  @NonNull
  public final LinearLayoutCompat provideMealAndRoomContainer;

  @NonNull
  public final VectorDrawableTextView provideMealText;

  @NonNull
  public final VectorDrawableTextView provideMealTitle;

  @NonNull
  public final VectorDrawableTextView provideRoomText;

  @NonNull
  public final VectorDrawableTextView provideRoomTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShadowLayout searchRouteButton;

  @NonNull
  public final SeoulBadgeView seoulBadge;

  @NonNull
  public final WrapCompatImageView serviceTypeImage;

  @NonNull
  public final VectorDrawableTextView serviceTypeView;

  @NonNull
  public final ShadowLayout showBasicCleaningManual;

  @NonNull
  public final ShadowLayout showExtraCleaningManual;

  @NonNull
  public final VectorDrawableTextView taxHelper;

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar. The element
   * with ID toolbar in the layout must be the appcompat class or a subclass for the cast in bind
   * to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The last field in alphabetical order. It matches the last lookup in bind and the last
   * constructor argument, and the three lists must stay in step when a view is added or removed.
   */
  @NonNull
  public final ContractWorkingBoundaryInfoView workingBoundaryInfoView;

  /**
   * Private, so bind is the only way to build an instance. Arguments are positional and many share
   * a type, above all the many VectorDrawableTextView values. Swapping two of them in the call
   * from bind would still compile, but it would put those views in each other's fields with no
   * error at run time.
   */
  private ActivityContractInfoForSitterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityContentsContainer,
      @NonNull VectorDrawableTextView activityContentsTitle,
      @NonNull VectorDrawableTextView activityContentsView, @NonNull AdsView ad,
      @NonNull ShadowLayout adjustContainerView, @NonNull VectorDrawableTextView adjustTextView,
      @NonNull ShadowLayout alreadyButtonContainer, @NonNull AppBarLayout appbar,
      @NonNull LinearLayoutCompat babyContainer, @NonNull FlowLayout badgeContainer,
      @NonNull VectorDrawableTextView bonus, @NonNull ShadowLayout bonusContainer,
      @NonNull ShadowLayout cancelApplyButton,
      @NonNull VectorDrawableTextView cancelApplyButtonText,
      @NonNull ConstraintLayout cleaningContentsContainer,
      @NonNull VectorDrawableTextView cleaningContentsTitle,
      @NonNull VectorDrawableTextView cleaningContentsView, @NonNull ContractBadgeView contractBadge,
      @NonNull VectorDrawableTextView contractInfoAddress,
      @NonNull VectorDrawableTextView contractInfoBaby,
      @NonNull LinearLayoutCompat contractInfoBabyContainer,
      @NonNull LinearLayoutCompat contractInfoContainer,
      @NonNull VectorDrawableTextView contractInfoDetailAddress,
      @NonNull VectorDrawableTextView contractInfoEtc,
      @NonNull ContractInfoHouseKeepingOneDayScheduleView contractInfoHouseKeepingOnedayScheduleView,
      @NonNull ContractInfoHouseKeepingPeriodicScheduleView contractInfoHouseKeepingPeriodicScheduleView,
      @NonNull ContractInfoInHouseScheduleForSitterView contractInfoInhouseScheduleView,
      @NonNull ShadowLayout contractInfoNextButton,
      @NonNull ConstraintLayout contractInfoNextButtonContainer,
      @NonNull VectorDrawableTextView contractInfoNextButtonText,
      @NonNull ContractInfoOneDayScheduleView contractInfoOnedayScheduleView,
      @NonNull ContractInfoPeriodicScheduleForSitterView contractInfoPeriodicScheduleView,
      @NonNull ContractInfoShortScheduleView contractInfoShortScheduleView,
      @NonNull VectorDrawableTextView contractInfoStartDate,
      @NonNull VectorDrawableTextView contractInfoWorkDayOfWeeks,
      @NonNull LinearLayoutCompat descriptionContainer,
      @NonNull ShadowLayout doConversationButton, @NonNull VectorDrawableTextView durationView,
      @NonNull LinearLayoutCompat etcContainer,
      @NonNull LinearLayoutCompat featureListContainerView,
      @NonNull ConstraintLayout mapContainerView, @NonNull MapView mapView,
      @NonNull VectorDrawableTextView orTextView, @NonNull VectorDrawableTextView parentsName,
      @NonNull WrapCompatImageView payImageView, @NonNull VectorDrawableTextView payPerHour,
      @NonNull VectorDrawableTextView payView, @NonNull ProductBadgeView productBadge,
      @NonNull LinearLayoutCompat provideMealAndRoomContainer,
      @NonNull VectorDrawableTextView provideMealText,
      @NonNull VectorDrawableTextView provideMealTitle,
      @NonNull VectorDrawableTextView provideRoomText,
      @NonNull VectorDrawableTextView provideRoomTitle, @NonNull NestedScrollView scrollView,
      @NonNull ShadowLayout searchRouteButton, @NonNull SeoulBadgeView seoulBadge,
      @NonNull WrapCompatImageView serviceTypeImage, @NonNull VectorDrawableTextView serviceTypeView,
      @NonNull ShadowLayout showBasicCleaningManual, @NonNull ShadowLayout showExtraCleaningManual,
      @NonNull VectorDrawableTextView taxHelper, @NonNull Toolbar toolbar,
      @NonNull ContractWorkingBoundaryInfoView workingBoundaryInfoView) {
    // Plain reference copies with no checks. Null safety depends entirely on bind having verified
    // each argument before the call; building an instance any other way would bypass that
    // guarantee.
    this.rootView = rootView;
    this.activityContentsContainer = activityContentsContainer;
    this.activityContentsTitle = activityContentsTitle;
    this.activityContentsView = activityContentsView;
    this.ad = ad;
    this.adjustContainerView = adjustContainerView;
    this.adjustTextView = adjustTextView;
    this.alreadyButtonContainer = alreadyButtonContainer;
    this.appbar = appbar;
    this.babyContainer = babyContainer;
    this.badgeContainer = badgeContainer;
    this.bonus = bonus;
    this.bonusContainer = bonusContainer;
    this.cancelApplyButton = cancelApplyButton;
    this.cancelApplyButtonText = cancelApplyButtonText;
    this.cleaningContentsContainer = cleaningContentsContainer;
    this.cleaningContentsTitle = cleaningContentsTitle;
    this.cleaningContentsView = cleaningContentsView;
    this.contractBadge = contractBadge;
    this.contractInfoAddress = contractInfoAddress;
    this.contractInfoBaby = contractInfoBaby;
    this.contractInfoBabyContainer = contractInfoBabyContainer;
    this.contractInfoContainer = contractInfoContainer;
    this.contractInfoDetailAddress = contractInfoDetailAddress;
    this.contractInfoEtc = contractInfoEtc;
    this.contractInfoHouseKeepingOnedayScheduleView = contractInfoHouseKeepingOnedayScheduleView;
    this.contractInfoHouseKeepingPeriodicScheduleView = contractInfoHouseKeepingPeriodicScheduleView;
    this.contractInfoInhouseScheduleView = contractInfoInhouseScheduleView;
    this.contractInfoNextButton = contractInfoNextButton;
    this.contractInfoNextButtonContainer = contractInfoNextButtonContainer;
    this.contractInfoNextButtonText = contractInfoNextButtonText;
    this.contractInfoOnedayScheduleView = contractInfoOnedayScheduleView;
    this.contractInfoPeriodicScheduleView = contractInfoPeriodicScheduleView;
    this.contractInfoShortScheduleView = contractInfoShortScheduleView;
    this.contractInfoStartDate = contractInfoStartDate;
    this.contractInfoWorkDayOfWeeks = contractInfoWorkDayOfWeeks;
    this.descriptionContainer = descriptionContainer;
    this.doConversationButton = doConversationButton;
    this.durationView = durationView;
    this.etcContainer = etcContainer;
    this.featureListContainerView = featureListContainerView;
    this.mapContainerView = mapContainerView;
    this.mapView = mapView;
    this.orTextView = orTextView;
    this.parentsName = parentsName;
    this.payImageView = payImageView;
    this.payPerHour = payPerHour;
    this.payView = payView;
    this.productBadge = productBadge;
    this.provideMealAndRoomContainer = provideMealAndRoomContainer;
    this.provideMealText = provideMealText;
    this.provideMealTitle = provideMealTitle;
    this.provideRoomText = provideRoomText;
    this.provideRoomTitle = provideRoomTitle;
    this.scrollView = scrollView;
    this.searchRouteButton = searchRouteButton;
    this.seoulBadge = seoulBadge;
    this.serviceTypeImage = serviceTypeImage;
    this.serviceTypeView = serviceTypeView;
    this.showBasicCleaningManual = showBasicCleaningManual;
    this.showExtraCleaningManual = showExtraCleaningManual;
    this.taxHelper = taxHelper;
    this.toolbar = toolbar;
    this.workingBoundaryInfoView = workingBoundaryInfoView;
  }

  /**
   * Returns the same object that bind received, cast once, so it is the top of the tree that every
   * field points into. Repeated calls always return that one view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractInfoForSitterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attaching. With a null
    // parent, LayoutInflater has nothing to build layout params from, so the root gets none until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractInfoForSitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot and attaches by hand below. That way this call returns
    // the layout's own root and never the parent. A non-null parent still lets LayoutInflater give
    // the root layout params suited to that parent.
    View root = inflater.inflate(R.layout.activity_contract_info_for_sitter, parent, false);
    // parent.addView runs only on this branch, so a caller passing true must also pass a non-null
    // parent. Attaching happens before bind, so if a required view is missing, the exception comes
    // after the root has already been added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here. They apply exactly the same lookups and failure rule as a
    // direct call to bind on a tree inflated elsewhere.
    return bind(root);
  }

  /**
   * Use this when the view tree already exists, for example one inflated by other code. Each
   * lookup returns its type through an unchecked generic cast. A view with the right ID but an
   * unrelated class therefore fails as a ClassCastException at that assignment, not as the
   * missing-view error below.
   */
  @NonNull
  public static ActivityContractInfoForSitterBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one ends the lookup with an exception.
    int id;
    // The labelled block lets every failed check jump past the return with one break. Reaching the
    // code after the block therefore always means some lookup came back null, and id still holds
    // the ID of that lookup.
    missingId: {
      // id is set before each search and not after, so at a break it names the view that was not
      // found. Lookups run in field order: if both mapView and toolbar were absent, the break at
      // mapView happens first and only mapView is reported.
      id = R.id.activity_contents_container;
      // ViewBindings.findChildViewById returns null when rootView is not a ViewGroup. Otherwise it
      // calls findViewById on each direct child in turn and returns the first match, so rootView
      // itself is never matched, and with a duplicated ID the copy under the earlier child wins.
      ConstraintLayout activityContentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (activityContentsContainer == null) {
        break missingId;
      }

      id = R.id.activity_contents_title;
      VectorDrawableTextView activityContentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityContentsTitle == null) {
        break missingId;
      }

      id = R.id.activity_contents_view;
      VectorDrawableTextView activityContentsView = ViewBindings.findChildViewById(rootView, id);
      if (activityContentsView == null) {
        break missingId;
      }

      // Every remaining step repeats the same three moves: set id, search, break on null. The
      // locals exist only inside the block and go to the constructor together at the end, so no
      // field is ever set from a partial set of views.
      id = R.id.ad;
      AdsView ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.adjust_container_view;
      ShadowLayout adjustContainerView = ViewBindings.findChildViewById(rootView, id);
      if (adjustContainerView == null) {
        break missingId;
      }

      id = R.id.adjust_text_view;
      VectorDrawableTextView adjustTextView = ViewBindings.findChildViewById(rootView, id);
      if (adjustTextView == null) {
        break missingId;
      }

      id = R.id.already_button_container;
      ShadowLayout alreadyButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (alreadyButtonContainer == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.baby_container;
      LinearLayoutCompat babyContainer = ViewBindings.findChildViewById(rootView, id);
      if (babyContainer == null) {
        break missingId;
      }

      id = R.id.badge_container;
      FlowLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.bonus;
      VectorDrawableTextView bonus = ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }

      // The lookup uses the camel-case constant R.id.bonusContainer, while its neighbours use
      // snake case. The constant's spelling has to match the ID in the layout exactly, or this
      // line will not compile.
      id = R.id.bonusContainer;
      ShadowLayout bonusContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusContainer == null) {
        break missingId;
      }

      id = R.id.cancel_apply_button;
      ShadowLayout cancelApplyButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelApplyButton == null) {
        break missingId;
      }

      id = R.id.cancel_apply_button_text;
      VectorDrawableTextView cancelApplyButtonText = ViewBindings.findChildViewById(rootView, id);
      if (cancelApplyButtonText == null) {
        break missingId;
      }

      id = R.id.cleaning_contents_container;
      ConstraintLayout cleaningContentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cleaningContentsContainer == null) {
        break missingId;
      }

      id = R.id.cleaning_contents_title;
      VectorDrawableTextView cleaningContentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (cleaningContentsTitle == null) {
        break missingId;
      }

      id = R.id.cleaning_contents_view;
      VectorDrawableTextView cleaningContentsView = ViewBindings.findChildViewById(rootView, id);
      if (cleaningContentsView == null) {
        break missingId;
      }

      id = R.id.contract_badge;
      ContractBadgeView contractBadge = ViewBindings.findChildViewById(rootView, id);
      if (contractBadge == null) {
        break missingId;
      }

      id = R.id.contract_info_address;
      VectorDrawableTextView contractInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoAddress == null) {
        break missingId;
      }

      id = R.id.contract_info_baby;
      VectorDrawableTextView contractInfoBaby = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoBaby == null) {
        break missingId;
      }

      id = R.id.contract_info_baby_container;
      LinearLayoutCompat contractInfoBabyContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoBabyContainer == null) {
        break missingId;
      }

      id = R.id.contract_info_container;
      LinearLayoutCompat contractInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoContainer == null) {
        break missingId;
      }

      id = R.id.contract_info_detail_address;
      VectorDrawableTextView contractInfoDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoDetailAddress == null) {
        break missingId;
      }

      id = R.id.contract_info_etc;
      VectorDrawableTextView contractInfoEtc = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoEtc == null) {
        break missingId;
      }

      // The local variable's declared type is the target of the unchecked cast. Changing this
      // view's class in the layout therefore means changing this type, the field and the
      // constructor parameter together.
      id = R.id.contract_info_house_keeping_oneday_schedule_view;
      ContractInfoHouseKeepingOneDayScheduleView contractInfoHouseKeepingOnedayScheduleView = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoHouseKeepingOnedayScheduleView == null) {
        break missingId;
      }

      id = R.id.contract_info_house_keeping_periodic_schedule_view;
      ContractInfoHouseKeepingPeriodicScheduleView contractInfoHouseKeepingPeriodicScheduleView = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoHouseKeepingPeriodicScheduleView == null) {
        break missingId;
      }

      id = R.id.contract_info_inhouse_schedule_view;
      ContractInfoInHouseScheduleForSitterView contractInfoInhouseScheduleView = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoInhouseScheduleView == null) {
        break missingId;
      }

      id = R.id.contract_info_next_button;
      ShadowLayout contractInfoNextButton = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoNextButton == null) {
        break missingId;
      }

      id = R.id.contract_info_next_button_container;
      ConstraintLayout contractInfoNextButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoNextButtonContainer == null) {
        break missingId;
      }

      id = R.id.contract_info_next_button_text;
      VectorDrawableTextView contractInfoNextButtonText = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoNextButtonText == null) {
        break missingId;
      }

      id = R.id.contract_info_oneday_schedule_view;
      ContractInfoOneDayScheduleView contractInfoOnedayScheduleView = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoOnedayScheduleView == null) {
        break missingId;
      }

      id = R.id.contract_info_periodic_schedule_view;
      ContractInfoPeriodicScheduleForSitterView contractInfoPeriodicScheduleView = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoPeriodicScheduleView == null) {
        break missingId;
      }

      id = R.id.contract_info_short_schedule_view;
      ContractInfoShortScheduleView contractInfoShortScheduleView = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoShortScheduleView == null) {
        break missingId;
      }

      id = R.id.contract_info_start_date;
      VectorDrawableTextView contractInfoStartDate = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoStartDate == null) {
        break missingId;
      }

      id = R.id.contract_info_work_day_of_weeks;
      VectorDrawableTextView contractInfoWorkDayOfWeeks = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoWorkDayOfWeeks == null) {
        break missingId;
      }

      id = R.id.description_container;
      LinearLayoutCompat descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.do_conversation_button;
      ShadowLayout doConversationButton = ViewBindings.findChildViewById(rootView, id);
      if (doConversationButton == null) {
        break missingId;
      }

      id = R.id.durationView;
      VectorDrawableTextView durationView = ViewBindings.findChildViewById(rootView, id);
      if (durationView == null) {
        break missingId;
      }

      id = R.id.etc_container;
      LinearLayoutCompat etcContainer = ViewBindings.findChildViewById(rootView, id);
      if (etcContainer == null) {
        break missingId;
      }

      id = R.id.feature_list_container_view;
      LinearLayoutCompat featureListContainerView = ViewBindings.findChildViewById(rootView, id);
      if (featureListContainerView == null) {
        break missingId;
      }

      // mapContainerView and mapView are found independently, each by its own search from
      // rootView. The code does not rely on one sitting inside the other, and moving either one in
      // the layout needs no change here as long as its ID stays the same.
      id = R.id.mapContainerView;
      ConstraintLayout mapContainerView = ViewBindings.findChildViewById(rootView, id);
      if (mapContainerView == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.or_text_view;
      VectorDrawableTextView orTextView = ViewBindings.findChildViewById(rootView, id);
      if (orTextView == null) {
        break missingId;
      }

      id = R.id.parents_name;
      VectorDrawableTextView parentsName = ViewBindings.findChildViewById(rootView, id);
      if (parentsName == null) {
        break missingId;
      }

      id = R.id.pay_image_view;
      WrapCompatImageView payImageView = ViewBindings.findChildViewById(rootView, id);
      if (payImageView == null) {
        break missingId;
      }

      id = R.id.pay_per_hour;
      VectorDrawableTextView payPerHour = ViewBindings.findChildViewById(rootView, id);
      if (payPerHour == null) {
        break missingId;
      }

      id = R.id.pay_view;
      VectorDrawableTextView payView = ViewBindings.findChildViewById(rootView, id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.product_badge;
      ProductBadgeView productBadge = ViewBindings.findChildViewById(rootView, id);
      if (productBadge == null) {
        break missingId;
      }

      id = R.id.provide_meal_and_room_container;
      LinearLayoutCompat provideMealAndRoomContainer = ViewBindings.findChildViewById(rootView, id);
      if (provideMealAndRoomContainer == null) {
        break missingId;
      }

      id = R.id.provide_meal_text;
      VectorDrawableTextView provideMealText = ViewBindings.findChildViewById(rootView, id);
      if (provideMealText == null) {
        break missingId;
      }

      id = R.id.provide_meal_title;
      VectorDrawableTextView provideMealTitle = ViewBindings.findChildViewById(rootView, id);
      if (provideMealTitle == null) {
        break missingId;
      }

      id = R.id.provide_room_text;
      VectorDrawableTextView provideRoomText = ViewBindings.findChildViewById(rootView, id);
      if (provideRoomText == null) {
        break missingId;
      }

      id = R.id.provide_room_title;
      VectorDrawableTextView provideRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (provideRoomTitle == null) {
        break missingId;
      }

      // Like every lookup, this searches all of the tree below rootView. A view nested deep inside
      // the scroll view or the app bar is found just as a top-level child would be.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.searchRouteButton;
      ShadowLayout searchRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (searchRouteButton == null) {
        break missingId;
      }

      id = R.id.seoul_badge;
      SeoulBadgeView seoulBadge = ViewBindings.findChildViewById(rootView, id);
      if (seoulBadge == null) {
        break missingId;
      }

      id = R.id.service_type_image;
      WrapCompatImageView serviceTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeImage == null) {
        break missingId;
      }

      id = R.id.service_type_view;
      VectorDrawableTextView serviceTypeView = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeView == null) {
        break missingId;
      }

      id = R.id.show_basic_cleaning_manual;
      ShadowLayout showBasicCleaningManual = ViewBindings.findChildViewById(rootView, id);
      if (showBasicCleaningManual == null) {
        break missingId;
      }

      id = R.id.show_extra_cleaning_manual;
      ShadowLayout showExtraCleaningManual = ViewBindings.findChildViewById(rootView, id);
      if (showExtraCleaningManual == null) {
        break missingId;
      }

      id = R.id.tax_helper;
      VectorDrawableTextView taxHelper = ViewBindings.findChildViewById(rootView, id);
      if (taxHelper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The last lookup; getting past it means all required views exist. Control then falls
      // through to the return instead of leaving the block by break.
      id = R.id.working_boundary_info_view;
      ContractWorkingBoundaryInfoView workingBoundaryInfoView = ViewBindings.findChildViewById(rootView, id);
      if (workingBoundaryInfoView == null) {
        break missingId;
      }

      // rootView is cast here, after every lookup. A root of the wrong type therefore fails only
      // once all children were found, and it fails with a ClassCastException rather than the
      // missing-view message. The argument list must follow the constructor's parameter order
      // exactly.
      return new ActivityContractInfoForSitterBinding((ConstraintLayout) rootView,
          activityContentsContainer, activityContentsTitle, activityContentsView, ad,
          adjustContainerView, adjustTextView, alreadyButtonContainer, appbar, babyContainer,
          badgeContainer, bonus, bonusContainer, cancelApplyButton, cancelApplyButtonText,
          cleaningContentsContainer, cleaningContentsTitle, cleaningContentsView, contractBadge,
          contractInfoAddress, contractInfoBaby, contractInfoBabyContainer, contractInfoContainer,
          contractInfoDetailAddress, contractInfoEtc, contractInfoHouseKeepingOnedayScheduleView,
          contractInfoHouseKeepingPeriodicScheduleView, contractInfoInhouseScheduleView,
          contractInfoNextButton, contractInfoNextButtonContainer, contractInfoNextButtonText,
          contractInfoOnedayScheduleView, contractInfoPeriodicScheduleView,
          contractInfoShortScheduleView, contractInfoStartDate, contractInfoWorkDayOfWeeks,
          descriptionContainer, doConversationButton, durationView, etcContainer,
          featureListContainerView, mapContainerView, mapView, orTextView, parentsName,
          payImageView, payPerHour, payView, productBadge, provideMealAndRoomContainer,
          provideMealText, provideMealTitle, provideRoomText, provideRoomTitle, scrollView,
          searchRouteButton, seoulBadge, serviceTypeImage, serviceTypeView, showBasicCleaningManual,
          showExtraCleaningManual, taxHelper, toolbar, workingBoundaryInfoView);
    }
    // getResourceName gives the full "package:type/entry" form. For example, if the map view were
    // missing, this would be "com.lornera.lornera_android:id/mapView".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so no caller is forced to catch it, and no binding object
    // is returned. When an inflate overload called bind with attachToParent true, the inflated
    // root stays added to the parent after the throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
