/*
 * Wraps the view tree inflated from activity_contract_info_for_parents in one object whose public
 * final fields reference the views the screen code uses, so each view is found once instead of by
 * repeated lookups. A caller either uses inflate, which inflates the layout and hands the new root
 * to bind, or calls bind directly on a tree it already inflated. bind looks up each ID in a fixed
 * order under the root, stops at the first ID it cannot find and throws an exception naming it,
 * and otherwise passes every view by position to the private constructor. Once built, the binding
 * never changes and only holds references into that tree.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.CircleImageView;
import com.lornera.lornera_android.core.ui.ContractBadgeView;
import com.lornera.lornera_android.core.ui.ContractWorkingBoundaryInfoView;
import com.lornera.lornera_android.core.ui.ProductBadgeView;
import com.lornera.lornera_android.core.ui.SeoulBadgeView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.contract_info_schedule_view.ContractInfoHouseKeepingOneDayScheduleView;
import com.lornera.lornera_android.core.ui.contract_info_schedule_view.ContractInfoHouseKeepingPeriodicScheduleView;
import com.lornera.lornera_android.core.ui.contract_info_schedule_view.ContractInfoInHouseScheduleForSitterView;
import com.lornera.lornera_android.core.ui.contract_info_schedule_view.ContractInfoOneDayScheduleView;
import com.lornera.lornera_android.core.ui.contract_info_schedule_view.ContractInfoPeriodicScheduleForSitterView;
import com.lornera.lornera_android.core.ui.contract_info_schedule_view.ContractInfoShortScheduleView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

/**
 * Binds activity_contract_info_for_parents. bind fails unless every view listed below exists under
 * a ConstraintLayout root.
 */
public final class ActivityContractInfoForParentsBinding implements ViewBinding {
  /**
   * Holds the view given to bind after its cast to ConstraintLayout; it is private and reached
   * only through getRoot, unlike the public view fields below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under R.id.activity_contents_view; this is the first lookup in bind, so a layout that
   * lacks it is reported before any other ID is checked.
   */
  @NonNull
  public final VectorDrawableTextView activityContentsView;

  /**
   * Found under R.id.additional_shortcut_button; ShadowLayout comes from the com.renrerex library,
   * so the layout must use that class (or a subclass) at this ID or the assignment in bind fails
   * with a ClassCastException.
   */
  @NonNull
  public final ShadowLayout additionalShortcutButton;

  /**
   * Found under R.id.additional_shortcut_button_text by its own lookup; bind searches the whole
   * tree under the root, so it does not depend on where this view sits relative to
   * additionalShortcutButton.
   */
  @NonNull
  public final VectorDrawableTextView additionalShortcutButtonText;

  /**
   * Found under R.id.amount_info; it shares the ConstraintLayout type with the root but is a
   * separate nested view, and only rootView is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout amountInfo;

  /**
   * Found under R.id.baby_container; the layout must declare a LinearLayoutCompat here, because a
   * plain LinearLayout is not that type and would fail the assignment.
   */
  @NonNull
  public final LinearLayoutCompat babyContainer;

  /**
   * Found under R.id.cleaning_contents_view; it is checked right after baby_container, so when
   * both are missing only baby_container appears in the exception.
   */
  @NonNull
  public final VectorDrawableTextView cleaningContentsView;

  /**
   * Found under R.id.cleaning_discount_expected_amount; like every VectorDrawableTextView field it
   * needs that class or a subclass in the layout.
   */
  @NonNull
  public final VectorDrawableTextView cleaningDiscountExpectedAmount;

  /**
   * Found under R.id.cleaning_discount_expected_second_title; renaming that ID in the layout
   * removes the R.id constant and stops bind from compiling until the lookup is changed to match.
   */
  @NonNull
  public final VectorDrawableTextView cleaningDiscountExpectedSecondTitle;

  /**
   * Found under R.id.cleaning_discount_expected_title; it is checked after the second title, the
   * reverse of the order their names might suggest, because lookups run in alphabetical field
   * order.
   */
  @NonNull
  public final VectorDrawableTextView cleaningDiscountExpectedTitle;

  /**
   * Found under R.id.cleaning_expected_amount_info; another nested ConstraintLayout, distinct from
   * both the root and amountInfo.
   */
  @NonNull
  public final ConstraintLayout cleaningExpectedAmountInfo;

  /**
   * Found under R.id.cleaning_expected_premium_helper_container; held as a LinearLayoutCompat, so
   * only that class or a subclass satisfies it.
   */
  @NonNull
  public final LinearLayoutCompat cleaningExpectedPremiumHelperContainer;

  /**
   * Found under R.id.cleaning_extra_cleaning_container; bind requires it to exist even on screens
   * where it may never be shown.
   */
  @NonNull
  public final LinearLayoutCompat cleaningExtraCleaningContainer;

  /**
   * Found under R.id.cleaning_extra_cleaning_list; bind does not check that it sits inside
   * cleaningExtraCleaningContainer, since any position under the root satisfies the lookup.
   */
  @NonNull
  public final LinearLayoutCompat cleaningExtraCleaningList;

  /**
   * Found under R.id.cleaning_final_expected_amount; one of several VectorDrawableTextView fields
   * whose constructor parameters are adjacent, which is why argument order in bind matters.
   */
  @NonNull
  public final VectorDrawableTextView cleaningFinalExpectedAmount;

  /**
   * Found under R.id.cleaning_foreigner_discount_expected_amount; checked before its title field
   * for the same alphabetical reason as the discount pair above.
   */
  @NonNull
  public final VectorDrawableTextView cleaningForeignerDiscountExpectedAmount;

  /**
   * Found under R.id.cleaning_foreigner_discount_expected_title; required like every other field,
   * with no optional lookups anywhere in bind.
   */
  @NonNull
  public final VectorDrawableTextView cleaningForeignerDiscountExpectedTitle;

  /**
   * Found under R.id.cleaning_original_expected_amount; a missing view here is named in the
   * exception by its full resource name, not by this field name.
   */
  @NonNull
  public final VectorDrawableTextView cleaningOriginalExpectedAmount;

  /**
   * Found under R.id.cleaning_original_expected_title; it follows
   * cleaning_original_expected_amount in bind, so that one is reported first if both are absent.
   */
  @NonNull
  public final VectorDrawableTextView cleaningOriginalExpectedTitle;

  /**
   * Found under R.id.cleaning_service_boundary_container; held as a LinearLayoutCompat like the
   * other containers in this group.
   */
  @NonNull
  public final LinearLayoutCompat cleaningServiceBoundaryContainer;

  /**
   * Found under R.id.cleaning_service_boundary_modify; a VectorDrawableTextView whose lookup
   * immediately follows the container's.
   */
  @NonNull
  public final VectorDrawableTextView cleaningServiceBoundaryModify;

  /**
   * Found under R.id.cleaning_service_expected_amount; separate from serviceExpectedAmount, which
   * has its own ID and lookup further down.
   */
  @NonNull
  public final VectorDrawableTextView cleaningServiceExpectedAmount;

  /**
   * Found under R.id.cleaning_service_expected_type; the last of the cleaning-prefixed lookups
   * before contract_badge.
   */
  @NonNull
  public final VectorDrawableTextView cleaningServiceExpectedType;

  /**
   * Found under R.id.contract_badge; its type is the app's ContractBadgeView, so the layout tag
   * must name that class at this ID.
   */
  @NonNull
  public final ContractBadgeView contractBadge;

  /**
   * Found under R.id.contract_info_activity_modify; the first of a long run of contract_info IDs
   * checked one after another in bind.
   */
  @NonNull
  public final VectorDrawableTextView contractInfoActivityModify;

  /**
   * Found under R.id.contract_info_activity_title; checked after the modify view, following
   * alphabetical order.
   */
  @NonNull
  public final VectorDrawableTextView contractInfoActivityTitle;

  /**
   * Found under R.id.contract_info_address; a VectorDrawableTextView bound by its exact ID.
   */
  @NonNull
  public final VectorDrawableTextView contractInfoAddress;

  /**
   * Found under R.id.contract_info_address_modify; its lookup comes right after
   * contract_info_address.
   */
  @NonNull
  public final VectorDrawableTextView contractInfoAddressModify;

  /**
   * Found under R.id.contract_info_baby; distinct from babyContainer and
   * contractInfoBabyContainer, each of which has its own ID.
   */
  @NonNull
  public final VectorDrawableTextView contractInfoBaby;

  /**
   * Found under R.id.contract_info_baby_container; a second LinearLayoutCompat besides
   * babyContainer, and bind treats the two as unrelated views.
   */
  @NonNull
  public final LinearLayoutCompat contractInfoBabyContainer;

  /**
   * Found under R.id.contract_info_baby_modify; required like its neighbours in this group.
   */
  @NonNull
  public final VectorDrawableTextView contractInfoBabyModify;

  /**
   * Found under R.id.contract_info_caution; a VectorDrawableTextView looked up after the baby
   * group.
   */
  @NonNull
  public final VectorDrawableTextView contractInfoCaution;

  /**
   * Found under R.id.contract_info_caution_modify; checked right after contract_info_caution.
   */
  @NonNull
  public final VectorDrawableTextView contractInfoCautionModify;

  /**
   * Found under R.id.contract_info_change_modify; its ID sorts before
   * contract_info_change_time_type_container, so it is checked first.
   */
  @NonNull
  public final VectorDrawableTextView contractInfoChangeModify;

  /**
   * Found under R.id.contract_info_change_time_type_container; held as a LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat contractInfoChangeTimeTypeContainer;

  /**
   * Found under R.id.contract_info_etc_modify; unrelated in bind to etcContainer, which has its
   * own later lookup.
   */
  @NonNull
  public final VectorDrawableTextView contractInfoEtcModify;

  /**
   * Found under R.id.contract_info_floor_option; the first of four floor_option lookups checked in
   * a row.
   */
  @NonNull
  public final VectorDrawableTextView contractInfoFloorOption;

  /**
   * Found under R.id.contract_info_floor_option_container; a LinearLayoutCompat checked between
   * the text view and its modify view.
   */
  @NonNull
  public final LinearLayoutCompat contractInfoFloorOptionContainer;

  /**
   * Found under R.id.contract_info_floor_option_modify; required even though nothing in this class
   * reads it.
   */
  @NonNull
  public final VectorDrawableTextView contractInfoFloorOptionModify;

  /**
   * Found under R.id.contract_info_floor_option_price; the last floor_option lookup before the
   * foreign_sitter pair.
   */
  @NonNull
  public final VectorDrawableTextView contractInfoFloorOptionPrice;

  /**
   * Found under R.id.contract_info_foreign_sitter_allowable; a VectorDrawableTextView bound by
   * exact ID.
   */
  @NonNull
  public final VectorDrawableTextView contractInfoForeignSitterAllowable;

  /**
   * Found under R.id.contract_info_foreign_sitter_allowable_modify; checked right after
   * contract_info_foreign_sitter_allowable.
   */
  @NonNull
  public final VectorDrawableTextView contractInfoForeignSitterAllowableModify;

  /**
   * Found under R.id.contract_info_house_keeping_oneday_schedule_view; the field spells Oneday
   * while its class spells OneDay, so search for both spellings when renaming.
   */
  @NonNull
  public final ContractInfoHouseKeepingOneDayScheduleView contractInfoHouseKeepingOnedayScheduleView;

  /**
   * Found under R.id.contract_info_house_keeping_periodic_schedule_view; typed as the app's
   * ContractInfoHouseKeepingPeriodicScheduleView.
   */
  @NonNull
  public final ContractInfoHouseKeepingPeriodicScheduleView contractInfoHouseKeepingPeriodicScheduleView;

  /**
   * Found under R.id.contract_info_inhouse_schedule_view; its class name
   * ContractInfoInHouseScheduleForSitterView differs from the field name, so the two cannot be
   * derived from each other.
   */
  @NonNull
  public final ContractInfoInHouseScheduleForSitterView contractInfoInhouseScheduleView;

  /**
   * Found under R.id.contract_info_meal_and_room_modify; a VectorDrawableTextView checked between
   * two schedule views.
   */
  @NonNull
  public final VectorDrawableTextView contractInfoMealAndRoomModify;

  /**
   * Found under R.id.contract_info_oneday_schedule_view; typed ContractInfoOneDayScheduleView,
   * distinct from the house-keeping one-day view.
   */
  @NonNull
  public final ContractInfoOneDayScheduleView contractInfoOnedayScheduleView;

  /**
   * Found under R.id.contract_info_pay_modify; required like the other modify views.
   */
  @NonNull
  public final VectorDrawableTextView contractInfoPayModify;

  /**
   * Found under R.id.contract_info_periodic_schedule_view; its class
   * ContractInfoPeriodicScheduleForSitterView must be what the layout declares at this ID.
   */
  @NonNull
  public final ContractInfoPeriodicScheduleForSitterView contractInfoPeriodicScheduleView;

  /**
   * Found under R.id.contract_info_schedule_modify; checked between the periodic and short
   * schedule views.
   */
  @NonNull
  public final VectorDrawableTextView contractInfoScheduleModify;

  /**
   * Found under R.id.contract_info_short_schedule_view; typed as the app's
   * ContractInfoShortScheduleView.
   */
  @NonNull
  public final ContractInfoShortScheduleView contractInfoShortScheduleView;

  /**
   * Found under R.id.contract_info_time_change_first; it and the second time-change view share a
   * type and sit next to each other as constructor parameters, so they are easy to swap unnoticed.
   */
  @NonNull
  public final VectorDrawableTextView contractInfoTimeChangeFirst;

  /**
   * Found under R.id.contract_info_time_change_second; checked right after the first.
   */
  @NonNull
  public final VectorDrawableTextView contractInfoTimeChangeSecond;

  /**
   * Found under R.id.contract_info_title; the last contract_info lookup before the
   * contract_payment pair.
   */
  @NonNull
  public final VectorDrawableTextView contractInfoTitle;

  /**
   * Found under R.id.contract_payment_card_modify; unrelated in bind to paymentCardContainer,
   * which is looked up separately.
   */
  @NonNull
  public final VectorDrawableTextView contractPaymentCardModify;

  /**
   * Found under R.id.contract_payment_next_button; despite its name it is held as a
   * VectorDrawableTextView, not a Button.
   */
  @NonNull
  public final VectorDrawableTextView contractPaymentNextButton;

  /**
   * Found under R.id.description_container; a LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat descriptionContainer;

  /**
   * Found under R.id.discount_expected_amount; distinct from cleaningDiscountExpectedAmount, each
   * with its own ID.
   */
  @NonNull
  public final VectorDrawableTextView discountExpectedAmount;

  /**
   * Found under R.id.discount_expected_second_title; checked before discount_expected_title by
   * alphabetical order.
   */
  @NonNull
  public final VectorDrawableTextView discountExpectedSecondTitle;

  /**
   * Found under R.id.discount_expected_title; required like the rest.
   */
  @NonNull
  public final VectorDrawableTextView discountExpectedTitle;

  /**
   * Found under R.id.etc_container; a LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat etcContainer;

  /**
   * Found under R.id.expected_amount_info; another nested ConstraintLayout, separate from
   * cleaningExpectedAmountInfo.
   */
  @NonNull
  public final ConstraintLayout expectedAmountInfo;

  /**
   * Found under R.id.expected_coupon_info_group; a ConstraintLayout Group, which is a helper that
   * applies its visibility to the views it references rather than a visible container.
   */
  @NonNull
  public final Group expectedCouponInfoGroup;

  /**
   * Found under R.id.expected_premium_helper_container; the counterpart ID of
   * cleaning_expected_premium_helper_container, bound independently.
   */
  @NonNull
  public final LinearLayoutCompat expectedPremiumHelperContainer;

  /**
   * Found under R.id.feature_list_container_view; a LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat featureListContainerView;

  /**
   * Found under R.id.final_expected_amount; distinct from cleaningFinalExpectedAmount.
   */
  @NonNull
  public final VectorDrawableTextView finalExpectedAmount;

  /**
   * Found under R.id.matched_container; a nested ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout matchedContainer;

  /**
   * Found under R.id.original_expected_amount; the first of three original_expected lookups.
   */
  @NonNull
  public final VectorDrawableTextView originalExpectedAmount;

  /**
   * Found under R.id.original_expected_second_title; checked between the amount and the title.
   */
  @NonNull
  public final VectorDrawableTextView originalExpectedSecondTitle;

  /**
   * Found under R.id.original_expected_title; the last of the original_expected group.
   */
  @NonNull
  public final VectorDrawableTextView originalExpectedTitle;

  /**
   * Found under R.id.payment_card_container; a LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat paymentCardContainer;

  /**
   * Found under R.id.payment_card_info_name; checked right after the container.
   */
  @NonNull
  public final VectorDrawableTextView paymentCardInfoName;

  /**
   * Found under R.id.product_badge; typed as the app's ProductBadgeView.
   */
  @NonNull
  public final ProductBadgeView productBadge;

  /**
   * Found under R.id.provide_meal_and_room_container; a LinearLayoutCompat looked up before the
   * meal and room text views.
   */
  @NonNull
  public final LinearLayoutCompat provideMealAndRoomContainer;

  /**
   * Found under R.id.provide_meal_text; a VectorDrawableTextView.
   */
  @NonNull
  public final VectorDrawableTextView provideMealText;

  /**
   * Found under R.id.provide_room_text; checked after provide_meal_text.
   */
  @NonNull
  public final VectorDrawableTextView provideRoomText;

  /**
   * Found under R.id.remove_and_select_button; despite its name it is held as a
   * LinearLayoutCompat, so the layout must declare that class here.
   */
  @NonNull
  public final LinearLayoutCompat removeAndSelectButton;

  /**
   * Found under R.id.removeButton, one of the few camelCase IDs in this binding.
   */
  @NonNull
  public final VectorDrawableTextView removeButton;

  /**
   * Found under R.id.remove_cleaning_button; another ShadowLayout from the com.renrerex library.
   */
  @NonNull
  public final ShadowLayout removeCleaningButton;

  /**
   * Found under R.id.remove_cleaning_button_text; looked up on its own, not through
   * removeCleaningButton.
   */
  @NonNull
  public final VectorDrawableTextView removeCleaningButtonText;

  /**
   * Found under R.id.require_modify_container; a LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat requireModifyContainer;

  /**
   * Found under R.id.resubscribe_remove_and_select_button; a LinearLayoutCompat, like
   * removeAndSelectButton.
   */
  @NonNull
  public final LinearLayoutCompat resubscribeRemoveAndSelectButton;

  /**
   * Found under R.id.resubscribe_remove_button; uses a snake_case ID, unlike removeButton.
   */
  @NonNull
  public final VectorDrawableTextView resubscribeRemoveButton;

  /**
   * Found under R.id.resubscribe_select_button; a VectorDrawableTextView.
   */
  @NonNull
  public final VectorDrawableTextView resubscribeSelectButton;

  /**
   * Found under R.id.resubscribe_sitter_call; typed as the app's WrapCompatImageView.
   */
  @NonNull
  public final WrapCompatImageView resubscribeSitterCall;

  /**
   * Found under R.id.resubscribe_sitter_container; a nested ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout resubscribeSitterContainer;

  /**
   * Found under R.id.resubscribe_sitter_image; typed as the app's CircleImageView.
   */
  @NonNull
  public final CircleImageView resubscribeSitterImage;

  /**
   * Found under R.id.resubscribe_sitter_name; a VectorDrawableTextView.
   */
  @NonNull
  public final VectorDrawableTextView resubscribeSitterName;

  /**
   * Found under R.id.resubscribe_sitter_profile_detail; the last resubscribe lookup.
   */
  @NonNull
  public final VectorDrawableTextView resubscribeSitterProfileDetail;

  /**
   * Found under R.id.scroll_inner_view; a LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat scrollInnerView;

  /**
   * Found under R.id.select_button; held as a VectorDrawableTextView.
   */
  @NonNull
  public final VectorDrawableTextView selectButton;

  /**
   * Found under R.id.selectedSitterContainer, a camelCase ID like removeButton.
   */
  @NonNull
  public final ConstraintLayout selectedSitterContainer;

  /**
   * Found under R.id.seoul_badge; typed as the app's SeoulBadgeView.
   */
  @NonNull
  public final SeoulBadgeView seoulBadge;

  /**
   * Found under R.id.service_amount; a VectorDrawableTextView.
   */
  @NonNull
  public final VectorDrawableTextView serviceAmount;

  /**
   * Found under R.id.service_expected_amount; separate from cleaningServiceExpectedAmount.
   */
  @NonNull
  public final VectorDrawableTextView serviceExpectedAmount;

  /**
   * Found under R.id.service_expected_type; checked after service_expected_amount.
   */
  @NonNull
  public final VectorDrawableTextView serviceExpectedType;

  /**
   * Found under R.id.service_type; a VectorDrawableTextView.
   */
  @NonNull
  public final VectorDrawableTextView serviceType;

  /**
   * Found under R.id.show_basic_cleaning_manual; a ShadowLayout.
   */
  @NonNull
  public final ShadowLayout showBasicCleaningManual;

  /**
   * Found under R.id.show_extra_cleaning_manual; a ShadowLayout checked right after the basic one.
   */
  @NonNull
  public final ShadowLayout showExtraCleaningManual;

  /**
   * Found under R.id.sitter_call; a WrapCompatImageView, separate from resubscribeSitterCall.
   */
  @NonNull
  public final WrapCompatImageView sitterCall;

  /**
   * Found under R.id.sitter_info_profile; a CircleImageView.
   */
  @NonNull
  public final CircleImageView sitterInfoProfile;

  /**
   * Found under R.id.sitter_name; separate from resubscribeSitterName.
   */
  @NonNull
  public final VectorDrawableTextView sitterName;

  /**
   * Found under R.id.sitter_profile_detail; a VectorDrawableTextView.
   */
  @NonNull
  public final VectorDrawableTextView sitterProfileDetail;

  /**
   * Found under R.id.toolbar; this is the AppCompat Toolbar, so a platform android.widget.Toolbar
   * at this ID would fail the assignment.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Found under R.id.use_detail_shortcut_button; a ShadowLayout.
   */
  @NonNull
  public final ShadowLayout useDetailShortcutButton;

  /**
   * Found under R.id.working_boundary_container; a LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat workingBoundaryContainer;

  /**
   * Found under R.id.working_boundary_info_view; the last field, and the last view bind checks.
   */
  @NonNull
  public final ContractWorkingBoundaryInfoView workingBoundaryInfoView;

  private ActivityContractInfoForParentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView activityContentsView,
      @NonNull ShadowLayout additionalShortcutButton,
      @NonNull VectorDrawableTextView additionalShortcutButtonText,
      @NonNull ConstraintLayout amountInfo, @NonNull LinearLayoutCompat babyContainer,
      @NonNull VectorDrawableTextView cleaningContentsView,
      @NonNull VectorDrawableTextView cleaningDiscountExpectedAmount,
      @NonNull VectorDrawableTextView cleaningDiscountExpectedSecondTitle,
      @NonNull VectorDrawableTextView cleaningDiscountExpectedTitle,
      @NonNull ConstraintLayout cleaningExpectedAmountInfo,
      @NonNull LinearLayoutCompat cleaningExpectedPremiumHelperContainer,
      @NonNull LinearLayoutCompat cleaningExtraCleaningContainer,
      @NonNull LinearLayoutCompat cleaningExtraCleaningList,
      @NonNull VectorDrawableTextView cleaningFinalExpectedAmount,
      @NonNull VectorDrawableTextView cleaningForeignerDiscountExpectedAmount,
      @NonNull VectorDrawableTextView cleaningForeignerDiscountExpectedTitle,
      @NonNull VectorDrawableTextView cleaningOriginalExpectedAmount,
      @NonNull VectorDrawableTextView cleaningOriginalExpectedTitle,
      @NonNull LinearLayoutCompat cleaningServiceBoundaryContainer,
      @NonNull VectorDrawableTextView cleaningServiceBoundaryModify,
      @NonNull VectorDrawableTextView cleaningServiceExpectedAmount,
      @NonNull VectorDrawableTextView cleaningServiceExpectedType,
      @NonNull ContractBadgeView contractBadge,
      @NonNull VectorDrawableTextView contractInfoActivityModify,
      @NonNull VectorDrawableTextView contractInfoActivityTitle,
      @NonNull VectorDrawableTextView contractInfoAddress,
      @NonNull VectorDrawableTextView contractInfoAddressModify,
      @NonNull VectorDrawableTextView contractInfoBaby,
      @NonNull LinearLayoutCompat contractInfoBabyContainer,
      @NonNull VectorDrawableTextView contractInfoBabyModify,
      @NonNull VectorDrawableTextView contractInfoCaution,
      @NonNull VectorDrawableTextView contractInfoCautionModify,
      @NonNull VectorDrawableTextView contractInfoChangeModify,
      @NonNull LinearLayoutCompat contractInfoChangeTimeTypeContainer,
      @NonNull VectorDrawableTextView contractInfoEtcModify,
      @NonNull VectorDrawableTextView contractInfoFloorOption,
      @NonNull LinearLayoutCompat contractInfoFloorOptionContainer,
      @NonNull VectorDrawableTextView contractInfoFloorOptionModify,
      @NonNull VectorDrawableTextView contractInfoFloorOptionPrice,
      @NonNull VectorDrawableTextView contractInfoForeignSitterAllowable,
      @NonNull VectorDrawableTextView contractInfoForeignSitterAllowableModify,
      @NonNull ContractInfoHouseKeepingOneDayScheduleView contractInfoHouseKeepingOnedayScheduleView,
      @NonNull ContractInfoHouseKeepingPeriodicScheduleView contractInfoHouseKeepingPeriodicScheduleView,
      @NonNull ContractInfoInHouseScheduleForSitterView contractInfoInhouseScheduleView,
      @NonNull VectorDrawableTextView contractInfoMealAndRoomModify,
      @NonNull ContractInfoOneDayScheduleView contractInfoOnedayScheduleView,
      @NonNull VectorDrawableTextView contractInfoPayModify,
      @NonNull ContractInfoPeriodicScheduleForSitterView contractInfoPeriodicScheduleView,
      @NonNull VectorDrawableTextView contractInfoScheduleModify,
      @NonNull ContractInfoShortScheduleView contractInfoShortScheduleView,
      @NonNull VectorDrawableTextView contractInfoTimeChangeFirst,
      @NonNull VectorDrawableTextView contractInfoTimeChangeSecond,
      @NonNull VectorDrawableTextView contractInfoTitle,
      @NonNull VectorDrawableTextView contractPaymentCardModify,
      @NonNull VectorDrawableTextView contractPaymentNextButton,
      @NonNull LinearLayoutCompat descriptionContainer,
      @NonNull VectorDrawableTextView discountExpectedAmount,
      @NonNull VectorDrawableTextView discountExpectedSecondTitle,
      @NonNull VectorDrawableTextView discountExpectedTitle,
      @NonNull LinearLayoutCompat etcContainer, @NonNull ConstraintLayout expectedAmountInfo,
      @NonNull Group expectedCouponInfoGroup,
      @NonNull LinearLayoutCompat expectedPremiumHelperContainer,
      @NonNull LinearLayoutCompat featureListContainerView,
      @NonNull VectorDrawableTextView finalExpectedAmount,
      @NonNull ConstraintLayout matchedContainer,
      @NonNull VectorDrawableTextView originalExpectedAmount,
      @NonNull VectorDrawableTextView originalExpectedSecondTitle,
      @NonNull VectorDrawableTextView originalExpectedTitle,
      @NonNull LinearLayoutCompat paymentCardContainer,
      @NonNull VectorDrawableTextView paymentCardInfoName, @NonNull ProductBadgeView productBadge,
      @NonNull LinearLayoutCompat provideMealAndRoomContainer,
      @NonNull VectorDrawableTextView provideMealText,
      @NonNull VectorDrawableTextView provideRoomText,
      @NonNull LinearLayoutCompat removeAndSelectButton,
      @NonNull VectorDrawableTextView removeButton, @NonNull ShadowLayout removeCleaningButton,
      @NonNull VectorDrawableTextView removeCleaningButtonText,
      @NonNull LinearLayoutCompat requireModifyContainer,
      @NonNull LinearLayoutCompat resubscribeRemoveAndSelectButton,
      @NonNull VectorDrawableTextView resubscribeRemoveButton,
      @NonNull VectorDrawableTextView resubscribeSelectButton,
      @NonNull WrapCompatImageView resubscribeSitterCall,
      @NonNull ConstraintLayout resubscribeSitterContainer,
      @NonNull CircleImageView resubscribeSitterImage,
      @NonNull VectorDrawableTextView resubscribeSitterName,
      @NonNull VectorDrawableTextView resubscribeSitterProfileDetail,
      @NonNull LinearLayoutCompat scrollInnerView, @NonNull VectorDrawableTextView selectButton,
      @NonNull ConstraintLayout selectedSitterContainer, @NonNull SeoulBadgeView seoulBadge,
      @NonNull VectorDrawableTextView serviceAmount,
      @NonNull VectorDrawableTextView serviceExpectedAmount,
      @NonNull VectorDrawableTextView serviceExpectedType,
      @NonNull VectorDrawableTextView serviceType, @NonNull ShadowLayout showBasicCleaningManual,
      @NonNull ShadowLayout showExtraCleaningManual, @NonNull WrapCompatImageView sitterCall,
      @NonNull CircleImageView sitterInfoProfile, @NonNull VectorDrawableTextView sitterName,
      @NonNull VectorDrawableTextView sitterProfileDetail, @NonNull Toolbar toolbar,
      @NonNull ShadowLayout useDetailShortcutButton,
      @NonNull LinearLayoutCompat workingBoundaryContainer,
      @NonNull ContractWorkingBoundaryInfoView workingBoundaryInfoView) {
    // Each assignment stores a reference into the live tree; no view is created or copied, so the
    // fields point into the same tree that getRoot returns.
    this.rootView = rootView;
    this.activityContentsView = activityContentsView;
    this.additionalShortcutButton = additionalShortcutButton;
    this.additionalShortcutButtonText = additionalShortcutButtonText;
    this.amountInfo = amountInfo;
    this.babyContainer = babyContainer;
    this.cleaningContentsView = cleaningContentsView;
    this.cleaningDiscountExpectedAmount = cleaningDiscountExpectedAmount;
    this.cleaningDiscountExpectedSecondTitle = cleaningDiscountExpectedSecondTitle;
    this.cleaningDiscountExpectedTitle = cleaningDiscountExpectedTitle;
    this.cleaningExpectedAmountInfo = cleaningExpectedAmountInfo;
    this.cleaningExpectedPremiumHelperContainer = cleaningExpectedPremiumHelperContainer;
    this.cleaningExtraCleaningContainer = cleaningExtraCleaningContainer;
    this.cleaningExtraCleaningList = cleaningExtraCleaningList;
    this.cleaningFinalExpectedAmount = cleaningFinalExpectedAmount;
    this.cleaningForeignerDiscountExpectedAmount = cleaningForeignerDiscountExpectedAmount;
    this.cleaningForeignerDiscountExpectedTitle = cleaningForeignerDiscountExpectedTitle;
    this.cleaningOriginalExpectedAmount = cleaningOriginalExpectedAmount;
    this.cleaningOriginalExpectedTitle = cleaningOriginalExpectedTitle;
    this.cleaningServiceBoundaryContainer = cleaningServiceBoundaryContainer;
    this.cleaningServiceBoundaryModify = cleaningServiceBoundaryModify;
    this.cleaningServiceExpectedAmount = cleaningServiceExpectedAmount;
    this.cleaningServiceExpectedType = cleaningServiceExpectedType;
    this.contractBadge = contractBadge;
    this.contractInfoActivityModify = contractInfoActivityModify;
    this.contractInfoActivityTitle = contractInfoActivityTitle;
    this.contractInfoAddress = contractInfoAddress;
    this.contractInfoAddressModify = contractInfoAddressModify;
    this.contractInfoBaby = contractInfoBaby;
    this.contractInfoBabyContainer = contractInfoBabyContainer;
    this.contractInfoBabyModify = contractInfoBabyModify;
    this.contractInfoCaution = contractInfoCaution;
    this.contractInfoCautionModify = contractInfoCautionModify;
    this.contractInfoChangeModify = contractInfoChangeModify;
    this.contractInfoChangeTimeTypeContainer = contractInfoChangeTimeTypeContainer;
    this.contractInfoEtcModify = contractInfoEtcModify;
    this.contractInfoFloorOption = contractInfoFloorOption;
    this.contractInfoFloorOptionContainer = contractInfoFloorOptionContainer;
    this.contractInfoFloorOptionModify = contractInfoFloorOptionModify;
    this.contractInfoFloorOptionPrice = contractInfoFloorOptionPrice;
    this.contractInfoForeignSitterAllowable = contractInfoForeignSitterAllowable;
    this.contractInfoForeignSitterAllowableModify = contractInfoForeignSitterAllowableModify;
    this.contractInfoHouseKeepingOnedayScheduleView = contractInfoHouseKeepingOnedayScheduleView;
    this.contractInfoHouseKeepingPeriodicScheduleView = contractInfoHouseKeepingPeriodicScheduleView;
    this.contractInfoInhouseScheduleView = contractInfoInhouseScheduleView;
    this.contractInfoMealAndRoomModify = contractInfoMealAndRoomModify;
    this.contractInfoOnedayScheduleView = contractInfoOnedayScheduleView;
    this.contractInfoPayModify = contractInfoPayModify;
    this.contractInfoPeriodicScheduleView = contractInfoPeriodicScheduleView;
    this.contractInfoScheduleModify = contractInfoScheduleModify;
    this.contractInfoShortScheduleView = contractInfoShortScheduleView;
    this.contractInfoTimeChangeFirst = contractInfoTimeChangeFirst;
    this.contractInfoTimeChangeSecond = contractInfoTimeChangeSecond;
    this.contractInfoTitle = contractInfoTitle;
    this.contractPaymentCardModify = contractPaymentCardModify;
    this.contractPaymentNextButton = contractPaymentNextButton;
    this.descriptionContainer = descriptionContainer;
    this.discountExpectedAmount = discountExpectedAmount;
    this.discountExpectedSecondTitle = discountExpectedSecondTitle;
    this.discountExpectedTitle = discountExpectedTitle;
    this.etcContainer = etcContainer;
    this.expectedAmountInfo = expectedAmountInfo;
    this.expectedCouponInfoGroup = expectedCouponInfoGroup;
    this.expectedPremiumHelperContainer = expectedPremiumHelperContainer;
    this.featureListContainerView = featureListContainerView;
    this.finalExpectedAmount = finalExpectedAmount;
    this.matchedContainer = matchedContainer;
    this.originalExpectedAmount = originalExpectedAmount;
    this.originalExpectedSecondTitle = originalExpectedSecondTitle;
    this.originalExpectedTitle = originalExpectedTitle;
    this.paymentCardContainer = paymentCardContainer;
    this.paymentCardInfoName = paymentCardInfoName;
    this.productBadge = productBadge;
    this.provideMealAndRoomContainer = provideMealAndRoomContainer;
    this.provideMealText = provideMealText;
    this.provideRoomText = provideRoomText;
    this.removeAndSelectButton = removeAndSelectButton;
    this.removeButton = removeButton;
    this.removeCleaningButton = removeCleaningButton;
    this.removeCleaningButtonText = removeCleaningButtonText;
    this.requireModifyContainer = requireModifyContainer;
    this.resubscribeRemoveAndSelectButton = resubscribeRemoveAndSelectButton;
    this.resubscribeRemoveButton = resubscribeRemoveButton;
    this.resubscribeSelectButton = resubscribeSelectButton;
    this.resubscribeSitterCall = resubscribeSitterCall;
    this.resubscribeSitterContainer = resubscribeSitterContainer;
    this.resubscribeSitterImage = resubscribeSitterImage;
    this.resubscribeSitterName = resubscribeSitterName;
    this.resubscribeSitterProfileDetail = resubscribeSitterProfileDetail;
    this.scrollInnerView = scrollInnerView;
    this.selectButton = selectButton;
    this.selectedSitterContainer = selectedSitterContainer;
    this.seoulBadge = seoulBadge;
    this.serviceAmount = serviceAmount;
    this.serviceExpectedAmount = serviceExpectedAmount;
    this.serviceExpectedType = serviceExpectedType;
    this.serviceType = serviceType;
    this.showBasicCleaningManual = showBasicCleaningManual;
    this.showExtraCleaningManual = showExtraCleaningManual;
    this.sitterCall = sitterCall;
    this.sitterInfoProfile = sitterInfoProfile;
    this.sitterName = sitterName;
    this.sitterProfileDetail = sitterProfileDetail;
    this.toolbar = toolbar;
    this.useDetailShortcutButton = useDetailShortcutButton;
    this.workingBoundaryContainer = workingBoundaryContainer;
    this.workingBoundaryInfoView = workingBoundaryInfoView;
  }

  /**
   * Returns the exact ConstraintLayout that bind received, which is the view a caller places on
   * screen; the ViewBinding interface requires this method.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes get no parent to
   * build layout params from, and the caller must add getRoot to a container itself.
   */
  @NonNull
  public static ActivityContractInfoForParentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step; when attachToParent is true, parent must be
   * non-null because addView is called on it directly.
   */
  @NonNull
  public static ActivityContractInfoForParentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because inflating with attachToRoot true would return
    // the parent instead of the new root, and bind needs the root; a non-null parent still
    // supplies the layout params for the root.
    View root = inflater.inflate(R.layout.activity_contract_info_for_parents, parent, false);
    // Attaching happens before bind, but the lookups only search under root, so the parent's other
    // children can never match an ID.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the layout's top element, so its cast to ConstraintLayout depends on that
    // element being a ConstraintLayout.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated; it throws a NullPointerException for the first
   * required ID it cannot find, and a ClassCastException when the root or a found view is not of
   * the declared type.
   */
  @NonNull
  public static ActivityContractInfoForParentsBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // missingId labels a block, not a loop: break missingId jumps past the block to the throw, and
    // success leaves through the return at its end, so the code after the block runs only on
    // failure. The label and the later String of the same name live in separate Java namespaces
    // and do not clash.
    missingId: {
      id = R.id.activity_contents_view;
      // findChildViewById is generic, so the cast to VectorDrawableTextView happens at this
      // assignment; it searches only the views below rootView, so the root itself never matches an
      // ID.
      VectorDrawableTextView activityContentsView = ViewBindings.findChildViewById(rootView, id);
      if (activityContentsView == null) {
        break missingId;
      }

      id = R.id.additional_shortcut_button;
      ShadowLayout additionalShortcutButton = ViewBindings.findChildViewById(rootView, id);
      if (additionalShortcutButton == null) {
        break missingId;
      }

      id = R.id.additional_shortcut_button_text;
      VectorDrawableTextView additionalShortcutButtonText = ViewBindings.findChildViewById(rootView, id);
      if (additionalShortcutButtonText == null) {
        break missingId;
      }

      id = R.id.amount_info;
      ConstraintLayout amountInfo = ViewBindings.findChildViewById(rootView, id);
      if (amountInfo == null) {
        break missingId;
      }

      id = R.id.baby_container;
      LinearLayoutCompat babyContainer = ViewBindings.findChildViewById(rootView, id);
      if (babyContainer == null) {
        break missingId;
      }

      id = R.id.cleaning_contents_view;
      VectorDrawableTextView cleaningContentsView = ViewBindings.findChildViewById(rootView, id);
      if (cleaningContentsView == null) {
        break missingId;
      }

      id = R.id.cleaning_discount_expected_amount;
      VectorDrawableTextView cleaningDiscountExpectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (cleaningDiscountExpectedAmount == null) {
        break missingId;
      }

      id = R.id.cleaning_discount_expected_second_title;
      VectorDrawableTextView cleaningDiscountExpectedSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (cleaningDiscountExpectedSecondTitle == null) {
        break missingId;
      }

      id = R.id.cleaning_discount_expected_title;
      VectorDrawableTextView cleaningDiscountExpectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (cleaningDiscountExpectedTitle == null) {
        break missingId;
      }

      id = R.id.cleaning_expected_amount_info;
      ConstraintLayout cleaningExpectedAmountInfo = ViewBindings.findChildViewById(rootView, id);
      if (cleaningExpectedAmountInfo == null) {
        break missingId;
      }

      id = R.id.cleaning_expected_premium_helper_container;
      LinearLayoutCompat cleaningExpectedPremiumHelperContainer = ViewBindings.findChildViewById(rootView, id);
      if (cleaningExpectedPremiumHelperContainer == null) {
        break missingId;
      }

      id = R.id.cleaning_extra_cleaning_container;
      LinearLayoutCompat cleaningExtraCleaningContainer = ViewBindings.findChildViewById(rootView, id);
      if (cleaningExtraCleaningContainer == null) {
        break missingId;
      }

      id = R.id.cleaning_extra_cleaning_list;
      LinearLayoutCompat cleaningExtraCleaningList = ViewBindings.findChildViewById(rootView, id);
      if (cleaningExtraCleaningList == null) {
        break missingId;
      }

      id = R.id.cleaning_final_expected_amount;
      VectorDrawableTextView cleaningFinalExpectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (cleaningFinalExpectedAmount == null) {
        break missingId;
      }

      id = R.id.cleaning_foreigner_discount_expected_amount;
      VectorDrawableTextView cleaningForeignerDiscountExpectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (cleaningForeignerDiscountExpectedAmount == null) {
        break missingId;
      }

      id = R.id.cleaning_foreigner_discount_expected_title;
      VectorDrawableTextView cleaningForeignerDiscountExpectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (cleaningForeignerDiscountExpectedTitle == null) {
        break missingId;
      }

      id = R.id.cleaning_original_expected_amount;
      VectorDrawableTextView cleaningOriginalExpectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (cleaningOriginalExpectedAmount == null) {
        break missingId;
      }

      id = R.id.cleaning_original_expected_title;
      VectorDrawableTextView cleaningOriginalExpectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (cleaningOriginalExpectedTitle == null) {
        break missingId;
      }

      id = R.id.cleaning_service_boundary_container;
      LinearLayoutCompat cleaningServiceBoundaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (cleaningServiceBoundaryContainer == null) {
        break missingId;
      }

      id = R.id.cleaning_service_boundary_modify;
      VectorDrawableTextView cleaningServiceBoundaryModify = ViewBindings.findChildViewById(rootView, id);
      if (cleaningServiceBoundaryModify == null) {
        break missingId;
      }

      id = R.id.cleaning_service_expected_amount;
      VectorDrawableTextView cleaningServiceExpectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (cleaningServiceExpectedAmount == null) {
        break missingId;
      }

      id = R.id.cleaning_service_expected_type;
      VectorDrawableTextView cleaningServiceExpectedType = ViewBindings.findChildViewById(rootView, id);
      if (cleaningServiceExpectedType == null) {
        break missingId;
      }

      id = R.id.contract_badge;
      ContractBadgeView contractBadge = ViewBindings.findChildViewById(rootView, id);
      if (contractBadge == null) {
        break missingId;
      }

      id = R.id.contract_info_activity_modify;
      VectorDrawableTextView contractInfoActivityModify = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoActivityModify == null) {
        break missingId;
      }

      id = R.id.contract_info_activity_title;
      VectorDrawableTextView contractInfoActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoActivityTitle == null) {
        break missingId;
      }

      id = R.id.contract_info_address;
      VectorDrawableTextView contractInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoAddress == null) {
        break missingId;
      }

      id = R.id.contract_info_address_modify;
      VectorDrawableTextView contractInfoAddressModify = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoAddressModify == null) {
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

      id = R.id.contract_info_baby_modify;
      VectorDrawableTextView contractInfoBabyModify = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoBabyModify == null) {
        break missingId;
      }

      id = R.id.contract_info_caution;
      VectorDrawableTextView contractInfoCaution = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoCaution == null) {
        break missingId;
      }

      id = R.id.contract_info_caution_modify;
      VectorDrawableTextView contractInfoCautionModify = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoCautionModify == null) {
        break missingId;
      }

      id = R.id.contract_info_change_modify;
      VectorDrawableTextView contractInfoChangeModify = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoChangeModify == null) {
        break missingId;
      }

      id = R.id.contract_info_change_time_type_container;
      LinearLayoutCompat contractInfoChangeTimeTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoChangeTimeTypeContainer == null) {
        break missingId;
      }

      id = R.id.contract_info_etc_modify;
      VectorDrawableTextView contractInfoEtcModify = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoEtcModify == null) {
        break missingId;
      }

      id = R.id.contract_info_floor_option;
      VectorDrawableTextView contractInfoFloorOption = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoFloorOption == null) {
        break missingId;
      }

      id = R.id.contract_info_floor_option_container;
      LinearLayoutCompat contractInfoFloorOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoFloorOptionContainer == null) {
        break missingId;
      }

      id = R.id.contract_info_floor_option_modify;
      VectorDrawableTextView contractInfoFloorOptionModify = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoFloorOptionModify == null) {
        break missingId;
      }

      id = R.id.contract_info_floor_option_price;
      VectorDrawableTextView contractInfoFloorOptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoFloorOptionPrice == null) {
        break missingId;
      }

      id = R.id.contract_info_foreign_sitter_allowable;
      VectorDrawableTextView contractInfoForeignSitterAllowable = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoForeignSitterAllowable == null) {
        break missingId;
      }

      id = R.id.contract_info_foreign_sitter_allowable_modify;
      VectorDrawableTextView contractInfoForeignSitterAllowableModify = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoForeignSitterAllowableModify == null) {
        break missingId;
      }

      // The long custom view types here must match the layout's tags exactly, since the implicit
      // cast at each assignment is the only type check.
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

      id = R.id.contract_info_meal_and_room_modify;
      VectorDrawableTextView contractInfoMealAndRoomModify = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoMealAndRoomModify == null) {
        break missingId;
      }

      id = R.id.contract_info_oneday_schedule_view;
      ContractInfoOneDayScheduleView contractInfoOnedayScheduleView = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoOnedayScheduleView == null) {
        break missingId;
      }

      id = R.id.contract_info_pay_modify;
      VectorDrawableTextView contractInfoPayModify = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoPayModify == null) {
        break missingId;
      }

      id = R.id.contract_info_periodic_schedule_view;
      ContractInfoPeriodicScheduleForSitterView contractInfoPeriodicScheduleView = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoPeriodicScheduleView == null) {
        break missingId;
      }

      id = R.id.contract_info_schedule_modify;
      VectorDrawableTextView contractInfoScheduleModify = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoScheduleModify == null) {
        break missingId;
      }

      id = R.id.contract_info_short_schedule_view;
      ContractInfoShortScheduleView contractInfoShortScheduleView = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoShortScheduleView == null) {
        break missingId;
      }

      id = R.id.contract_info_time_change_first;
      VectorDrawableTextView contractInfoTimeChangeFirst = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoTimeChangeFirst == null) {
        break missingId;
      }

      id = R.id.contract_info_time_change_second;
      VectorDrawableTextView contractInfoTimeChangeSecond = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoTimeChangeSecond == null) {
        break missingId;
      }

      id = R.id.contract_info_title;
      VectorDrawableTextView contractInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoTitle == null) {
        break missingId;
      }

      id = R.id.contract_payment_card_modify;
      VectorDrawableTextView contractPaymentCardModify = ViewBindings.findChildViewById(rootView, id);
      if (contractPaymentCardModify == null) {
        break missingId;
      }

      id = R.id.contract_payment_next_button;
      VectorDrawableTextView contractPaymentNextButton = ViewBindings.findChildViewById(rootView, id);
      if (contractPaymentNextButton == null) {
        break missingId;
      }

      id = R.id.description_container;
      LinearLayoutCompat descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.discount_expected_amount;
      VectorDrawableTextView discountExpectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountExpectedAmount == null) {
        break missingId;
      }

      id = R.id.discount_expected_second_title;
      VectorDrawableTextView discountExpectedSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountExpectedSecondTitle == null) {
        break missingId;
      }

      id = R.id.discount_expected_title;
      VectorDrawableTextView discountExpectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountExpectedTitle == null) {
        break missingId;
      }

      id = R.id.etc_container;
      LinearLayoutCompat etcContainer = ViewBindings.findChildViewById(rootView, id);
      if (etcContainer == null) {
        break missingId;
      }

      id = R.id.expected_amount_info;
      ConstraintLayout expectedAmountInfo = ViewBindings.findChildViewById(rootView, id);
      if (expectedAmountInfo == null) {
        break missingId;
      }

      id = R.id.expected_coupon_info_group;
      // A Group is found like any other view; it has to exist in the tree even if it draws nothing
      // itself.
      Group expectedCouponInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (expectedCouponInfoGroup == null) {
        break missingId;
      }

      id = R.id.expected_premium_helper_container;
      LinearLayoutCompat expectedPremiumHelperContainer = ViewBindings.findChildViewById(rootView, id);
      if (expectedPremiumHelperContainer == null) {
        break missingId;
      }

      id = R.id.feature_list_container_view;
      LinearLayoutCompat featureListContainerView = ViewBindings.findChildViewById(rootView, id);
      if (featureListContainerView == null) {
        break missingId;
      }

      id = R.id.final_expected_amount;
      VectorDrawableTextView finalExpectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (finalExpectedAmount == null) {
        break missingId;
      }

      id = R.id.matched_container;
      ConstraintLayout matchedContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchedContainer == null) {
        break missingId;
      }

      id = R.id.original_expected_amount;
      VectorDrawableTextView originalExpectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (originalExpectedAmount == null) {
        break missingId;
      }

      id = R.id.original_expected_second_title;
      VectorDrawableTextView originalExpectedSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (originalExpectedSecondTitle == null) {
        break missingId;
      }

      id = R.id.original_expected_title;
      VectorDrawableTextView originalExpectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (originalExpectedTitle == null) {
        break missingId;
      }

      id = R.id.payment_card_container;
      LinearLayoutCompat paymentCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardContainer == null) {
        break missingId;
      }

      id = R.id.payment_card_info_name;
      VectorDrawableTextView paymentCardInfoName = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardInfoName == null) {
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

      id = R.id.provide_room_text;
      VectorDrawableTextView provideRoomText = ViewBindings.findChildViewById(rootView, id);
      if (provideRoomText == null) {
        break missingId;
      }

      id = R.id.remove_and_select_button;
      LinearLayoutCompat removeAndSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (removeAndSelectButton == null) {
        break missingId;
      }

      // This ID is camelCase in the layout; changing it to snake_case there removes
      // R.id.removeButton and stops this line from compiling.
      id = R.id.removeButton;
      VectorDrawableTextView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.remove_cleaning_button;
      ShadowLayout removeCleaningButton = ViewBindings.findChildViewById(rootView, id);
      if (removeCleaningButton == null) {
        break missingId;
      }

      id = R.id.remove_cleaning_button_text;
      VectorDrawableTextView removeCleaningButtonText = ViewBindings.findChildViewById(rootView, id);
      if (removeCleaningButtonText == null) {
        break missingId;
      }

      id = R.id.require_modify_container;
      LinearLayoutCompat requireModifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (requireModifyContainer == null) {
        break missingId;
      }

      id = R.id.resubscribe_remove_and_select_button;
      LinearLayoutCompat resubscribeRemoveAndSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (resubscribeRemoveAndSelectButton == null) {
        break missingId;
      }

      id = R.id.resubscribe_remove_button;
      VectorDrawableTextView resubscribeRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (resubscribeRemoveButton == null) {
        break missingId;
      }

      id = R.id.resubscribe_select_button;
      VectorDrawableTextView resubscribeSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (resubscribeSelectButton == null) {
        break missingId;
      }

      // WrapCompatImageView must be the declared class at this ID; an ordinary ImageView would not
      // satisfy the assignment.
      id = R.id.resubscribe_sitter_call;
      WrapCompatImageView resubscribeSitterCall = ViewBindings.findChildViewById(rootView, id);
      if (resubscribeSitterCall == null) {
        break missingId;
      }

      id = R.id.resubscribe_sitter_container;
      ConstraintLayout resubscribeSitterContainer = ViewBindings.findChildViewById(rootView, id);
      if (resubscribeSitterContainer == null) {
        break missingId;
      }

      id = R.id.resubscribe_sitter_image;
      CircleImageView resubscribeSitterImage = ViewBindings.findChildViewById(rootView, id);
      if (resubscribeSitterImage == null) {
        break missingId;
      }

      id = R.id.resubscribe_sitter_name;
      VectorDrawableTextView resubscribeSitterName = ViewBindings.findChildViewById(rootView, id);
      if (resubscribeSitterName == null) {
        break missingId;
      }

      id = R.id.resubscribe_sitter_profile_detail;
      VectorDrawableTextView resubscribeSitterProfileDetail = ViewBindings.findChildViewById(rootView, id);
      if (resubscribeSitterProfileDetail == null) {
        break missingId;
      }

      id = R.id.scroll_inner_view;
      LinearLayoutCompat scrollInnerView = ViewBindings.findChildViewById(rootView, id);
      if (scrollInnerView == null) {
        break missingId;
      }

      id = R.id.select_button;
      VectorDrawableTextView selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      // Another camelCase ID; it follows the same rule as R.id.removeButton if renamed.
      id = R.id.selectedSitterContainer;
      ConstraintLayout selectedSitterContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedSitterContainer == null) {
        break missingId;
      }

      id = R.id.seoul_badge;
      SeoulBadgeView seoulBadge = ViewBindings.findChildViewById(rootView, id);
      if (seoulBadge == null) {
        break missingId;
      }

      id = R.id.service_amount;
      VectorDrawableTextView serviceAmount = ViewBindings.findChildViewById(rootView, id);
      if (serviceAmount == null) {
        break missingId;
      }

      id = R.id.service_expected_amount;
      VectorDrawableTextView serviceExpectedAmount = ViewBindings.findChildViewById(rootView, id);
      if (serviceExpectedAmount == null) {
        break missingId;
      }

      id = R.id.service_expected_type;
      VectorDrawableTextView serviceExpectedType = ViewBindings.findChildViewById(rootView, id);
      if (serviceExpectedType == null) {
        break missingId;
      }

      id = R.id.service_type;
      VectorDrawableTextView serviceType = ViewBindings.findChildViewById(rootView, id);
      if (serviceType == null) {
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

      id = R.id.sitter_call;
      WrapCompatImageView sitterCall = ViewBindings.findChildViewById(rootView, id);
      if (sitterCall == null) {
        break missingId;
      }

      id = R.id.sitter_info_profile;
      CircleImageView sitterInfoProfile = ViewBindings.findChildViewById(rootView, id);
      if (sitterInfoProfile == null) {
        break missingId;
      }

      id = R.id.sitter_name;
      VectorDrawableTextView sitterName = ViewBindings.findChildViewById(rootView, id);
      if (sitterName == null) {
        break missingId;
      }

      id = R.id.sitter_profile_detail;
      VectorDrawableTextView sitterProfileDetail = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileDetail == null) {
        break missingId;
      }

      // The imported Toolbar is the AppCompat one, so the lookup succeeds only for that class or a
      // subclass.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.use_detail_shortcut_button;
      ShadowLayout useDetailShortcutButton = ViewBindings.findChildViewById(rootView, id);
      if (useDetailShortcutButton == null) {
        break missingId;
      }

      id = R.id.working_boundary_container;
      LinearLayoutCompat workingBoundaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (workingBoundaryContainer == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means every earlier check has passed.
      id = R.id.working_boundary_info_view;
      ContractWorkingBoundaryInfoView workingBoundaryInfoView = ViewBindings.findChildViewById(rootView, id);
      if (workingBoundaryInfoView == null) {
        break missingId;
      }

      // The cast assumes the root element is a ConstraintLayout; with any other root it throws a
      // ClassCastException here, after all the child lookups have already succeeded.
      return new ActivityContractInfoForParentsBinding((ConstraintLayout) rootView,
          activityContentsView, additionalShortcutButton, additionalShortcutButtonText, amountInfo,
          babyContainer, cleaningContentsView, cleaningDiscountExpectedAmount,
          cleaningDiscountExpectedSecondTitle, cleaningDiscountExpectedTitle,
          cleaningExpectedAmountInfo, cleaningExpectedPremiumHelperContainer,
          cleaningExtraCleaningContainer, cleaningExtraCleaningList, cleaningFinalExpectedAmount,
          cleaningForeignerDiscountExpectedAmount, cleaningForeignerDiscountExpectedTitle,
          cleaningOriginalExpectedAmount, cleaningOriginalExpectedTitle,
          cleaningServiceBoundaryContainer, cleaningServiceBoundaryModify,
          cleaningServiceExpectedAmount, cleaningServiceExpectedType, contractBadge,
          contractInfoActivityModify, contractInfoActivityTitle, contractInfoAddress,
          contractInfoAddressModify, contractInfoBaby, contractInfoBabyContainer,
          contractInfoBabyModify, contractInfoCaution, contractInfoCautionModify,
          contractInfoChangeModify, contractInfoChangeTimeTypeContainer, contractInfoEtcModify,
          contractInfoFloorOption, contractInfoFloorOptionContainer, contractInfoFloorOptionModify,
          contractInfoFloorOptionPrice, contractInfoForeignSitterAllowable,
          contractInfoForeignSitterAllowableModify, contractInfoHouseKeepingOnedayScheduleView,
          contractInfoHouseKeepingPeriodicScheduleView, contractInfoInhouseScheduleView,
          contractInfoMealAndRoomModify, contractInfoOnedayScheduleView, contractInfoPayModify,
          contractInfoPeriodicScheduleView, contractInfoScheduleModify,
          contractInfoShortScheduleView, contractInfoTimeChangeFirst, contractInfoTimeChangeSecond,
          contractInfoTitle, contractPaymentCardModify, contractPaymentNextButton,
          descriptionContainer, discountExpectedAmount, discountExpectedSecondTitle,
          discountExpectedTitle, etcContainer, expectedAmountInfo, expectedCouponInfoGroup,
          expectedPremiumHelperContainer, featureListContainerView, finalExpectedAmount,
          matchedContainer, originalExpectedAmount, originalExpectedSecondTitle,
          originalExpectedTitle, paymentCardContainer, paymentCardInfoName, productBadge,
          provideMealAndRoomContainer, provideMealText, provideRoomText, removeAndSelectButton,
          removeButton, removeCleaningButton, removeCleaningButtonText, requireModifyContainer,
          resubscribeRemoveAndSelectButton, resubscribeRemoveButton, resubscribeSelectButton,
          resubscribeSitterCall, resubscribeSitterContainer, resubscribeSitterImage,
          resubscribeSitterName, resubscribeSitterProfileDetail, scrollInnerView, selectButton,
          selectedSitterContainer, seoulBadge, serviceAmount, serviceExpectedAmount,
          serviceExpectedType, serviceType, showBasicCleaningManual, showExtraCleaningManual,
          sitterCall, sitterInfoProfile, sitterName, sitterProfileDetail, toolbar,
          useDetailShortcutButton, workingBoundaryContainer, workingBoundaryInfoView);
    }
    // id still holds the ID that failed, because each break comes right after that ID's
    // assignment; getResourceName turns it into a full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view makes bind fail as soon as it runs, rather than later when a field would
    // first be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
