/*
 * Binds the fragment_parents_new_home layout by holding typed, final references to its required
 * views and to its ConstraintLayout root. Both inflate overloads end in bind. bind looks up each
 * listed id under the root in one fixed order. It either builds the binding from all the results,
 * or stops at the first id it cannot find and throws a NullPointerException naming that id. The
 * views come from the inflated hierarchy and the binding only holds them, so callers read the
 * public fields once bind has returned; the loading_shimmer view is wrapped in its own nested
 * binding rather than kept as a bare View.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;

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
import com.lornera.lornera_android.core.ui.CircleImageView;
import com.lornera.lornera_android.core.ui.ParentsHomeGridItemView;
import com.lornera.lornera_android.core.ui.ServiceMenuView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.WrapViewPager;
import com.lornera.lornera_android.core.ui.ad.view.AdsView;
import com.lornera.lornera_android.core.ui.banner_slider_view.view.BannerSlider;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * Instances exist only through bind, because the constructor is private. Once built, every field
 * points at a view that bind found, so none of them is null and none can be reassigned.
 */
public final class FragmentParentsNewHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object bind received, cast to
   * ConstraintLayout, so it is the top of the inflated layout rather than a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and was checked non-null in bind before the constructor ran, so
   * code reading it needs no null check. The field order here matches the lookup order in bind.
   */
  @NonNull
  public final AdsView ads;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ShadowLayout banner;

  @NonNull
  public final BannerSlider bannerSlider;

  @NonNull
  public final ConstraintLayout bestTeacherContainer;

  @NonNull
  public final VectorDrawableTextView bestTeacherTitle;

  @NonNull
  public final WrapViewPager bestTeacherViewpager;

  @NonNull
  public final ConstraintLayout bottomButtonContainer;

  @NonNull
  public final ShadowLayout channelTalk;

  @NonNull
  public final ParentsHomeGridItemView childDevelopment;

  @NonNull
  public final ServiceMenuView cleaningService;

  @NonNull
  public final WrapCompatImageView commuteRecordPendingCountChevron;

  @NonNull
  public final WrapCompatImageView commuteRecordPendingCountImg;

  @NonNull
  public final ShadowLayout commuteRecordPendingCountInfo;

  @NonNull
  public final VectorDrawableTextView commuteRecordPendingDescription;

  @NonNull
  public final VectorDrawableTextView commuteRecordPendingTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout defaultServiceContainer;

  @NonNull
  public final VectorDrawableTextView defaultServiceTitle;

  @NonNull
  public final LinearLayoutCompat defaultServiceTypeContainer;

  @NonNull
  public final ServiceMenuView lorneraService;

  @NonNull
  public final ParentsHomeGridItemView dorpleShop;

  @NonNull
  public final ConstraintLayout extraServiceContainer;

  @NonNull
  public final VectorDrawableTextView extraServiceTitle;

  @NonNull
  public final LinearLayoutCompat extraServiceTypeContainer;

  @NonNull
  public final GridLayout featureContainer;

  @NonNull
  public final LinearLayoutCompat introduceServiceContainer;

  @NonNull
  public final ConstraintLayout introduceServiceDraft;

  @NonNull
  public final WrapCompatImageView introduceServiceDraftChevron;

  @NonNull
  public final WrapCompatImageView introduceServiceDraftImage;

  @NonNull
  public final ConstraintLayout introduceServiceHowToUse;

  @NonNull
  public final WrapCompatImageView introduceServiceHowToUseChevron;

  @NonNull
  public final WrapCompatImageView introduceServiceHowToUseImage;

  @NonNull
  public final ConstraintLayout introduceServiceWhySpecial;

  @NonNull
  public final WrapCompatImageView introduceServiceWhySpecialChevron;

  @NonNull
  public final WrapCompatImageView introduceServiceWhySpecialImage;

  @NonNull
  public final ServiceMenuView kbService;

  /**
   * Holds the nested binding for the shimmer layout, not a View, so the shimmer's views are
   * reached through this object. bind builds it from the view whose id is loading_shimmer.
   */
  @NonNull
  public final FragmentParentsNewHomeShimmerBinding loadingShimmer;

  @NonNull
  public final WrapCompatImageView logo;

  @NonNull
  public final WrapCompatImageView mainNotificationButton;

  @NonNull
  public final CircleImageView mainSideButton;

  @NonNull
  public final VectorDrawableTextView moneyBalance;

  @NonNull
  public final ShadowLayout moneyBalanceCharge;

  @NonNull
  public final ShadowLayout moneyBalanceContainer;

  @NonNull
  public final VectorDrawableTextView moneyBalanceTitle;

  @NonNull
  public final ParentsHomeGridItemView nightLetter;

  @NonNull
  public final ShadowLayout noticeEditableContract;

  @NonNull
  public final VectorDrawableTextView noticeEditableCount;

  @NonNull
  public final WrapCompatImageView noticeEditableImage;

  @NonNull
  public final ShadowLayout noticeUnreadSitterContract;

  @NonNull
  public final VectorDrawableTextView noticeUnreadSitterCount;

  @NonNull
  public final WrapCompatImageView noticeUnreadSitterImage;

  @NonNull
  public final NestedScrollView parentsHomeScroll;

  @NonNull
  public final ConstraintLayout parentsReviewContainer;

  @NonNull
  public final LinearLayoutCompat parentsReviewList;

  @NonNull
  public final VectorDrawableTextView parentsReviewTitle;

  @NonNull
  public final ParentsHomeGridItemView pedometer;

  @NonNull
  public final LinearLayoutCompat personalizedServiceContainer;

  @NonNull
  public final VectorDrawableTextView reviewMore;

  @NonNull
  public final ServiceMenuView seoulCleaningService;

  @NonNull
  public final ServiceMenuView seoulForeignerService;

  @NonNull
  public final ShadowLayout serviceContainer;

  @NonNull
  public final VectorDrawableTextView serviceTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout updateNewsContainer;

  @NonNull
  public final LinearLayoutCompat updateNewsList;

  @NonNull
  public final VectorDrawableTextView updateNewsMore;

  @NonNull
  public final HorizontalScrollView updateNewsScroll;

  @NonNull
  public final VectorDrawableTextView updateNewsTitle;

  /**
   * A ConstraintLayout Barrier is a layout helper that positions constrained views from the edges
   * of the views it references, and draws nothing itself. It is still bound and checked like every
   * other id here.
   */
  @NonNull
  public final Barrier updateNewsTitleBarrier;

  /**
   * Called only from bind, which passes the arguments positionally. Several neighbouring
   * parameters share a type, for example the runs of WrapCompatImageView and
   * VectorDrawableTextView, so a reordered call still compiles but stores views in the wrong
   * fields.
   */
  private FragmentParentsNewHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AdsView ads,
      @NonNull AppBarLayout appbar, @NonNull ShadowLayout banner,
      @NonNull BannerSlider bannerSlider, @NonNull ConstraintLayout bestTeacherContainer,
      @NonNull VectorDrawableTextView bestTeacherTitle, @NonNull WrapViewPager bestTeacherViewpager,
      @NonNull ConstraintLayout bottomButtonContainer, @NonNull ShadowLayout channelTalk,
      @NonNull ParentsHomeGridItemView childDevelopment, @NonNull ServiceMenuView cleaningService,
      @NonNull WrapCompatImageView commuteRecordPendingCountChevron,
      @NonNull WrapCompatImageView commuteRecordPendingCountImg,
      @NonNull ShadowLayout commuteRecordPendingCountInfo,
      @NonNull VectorDrawableTextView commuteRecordPendingDescription,
      @NonNull VectorDrawableTextView commuteRecordPendingTitle,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout defaultServiceContainer,
      @NonNull VectorDrawableTextView defaultServiceTitle,
      @NonNull LinearLayoutCompat defaultServiceTypeContainer,
      @NonNull ServiceMenuView lorneraService, @NonNull ParentsHomeGridItemView dorpleShop,
      @NonNull ConstraintLayout extraServiceContainer,
      @NonNull VectorDrawableTextView extraServiceTitle,
      @NonNull LinearLayoutCompat extraServiceTypeContainer, @NonNull GridLayout featureContainer,
      @NonNull LinearLayoutCompat introduceServiceContainer,
      @NonNull ConstraintLayout introduceServiceDraft,
      @NonNull WrapCompatImageView introduceServiceDraftChevron,
      @NonNull WrapCompatImageView introduceServiceDraftImage,
      @NonNull ConstraintLayout introduceServiceHowToUse,
      @NonNull WrapCompatImageView introduceServiceHowToUseChevron,
      @NonNull WrapCompatImageView introduceServiceHowToUseImage,
      @NonNull ConstraintLayout introduceServiceWhySpecial,
      @NonNull WrapCompatImageView introduceServiceWhySpecialChevron,
      @NonNull WrapCompatImageView introduceServiceWhySpecialImage,
      @NonNull ServiceMenuView kbService,
      @NonNull FragmentParentsNewHomeShimmerBinding loadingShimmer,
      @NonNull WrapCompatImageView logo, @NonNull WrapCompatImageView mainNotificationButton,
      @NonNull CircleImageView mainSideButton, @NonNull VectorDrawableTextView moneyBalance,
      @NonNull ShadowLayout moneyBalanceCharge, @NonNull ShadowLayout moneyBalanceContainer,
      @NonNull VectorDrawableTextView moneyBalanceTitle,
      @NonNull ParentsHomeGridItemView nightLetter,
      @NonNull ShadowLayout noticeEditableContract,
      @NonNull VectorDrawableTextView noticeEditableCount,
      @NonNull WrapCompatImageView noticeEditableImage,
      @NonNull ShadowLayout noticeUnreadSitterContract,
      @NonNull VectorDrawableTextView noticeUnreadSitterCount,
      @NonNull WrapCompatImageView noticeUnreadSitterImage,
      @NonNull NestedScrollView parentsHomeScroll,
      @NonNull ConstraintLayout parentsReviewContainer,
      @NonNull LinearLayoutCompat parentsReviewList,
      @NonNull VectorDrawableTextView parentsReviewTitle,
      @NonNull ParentsHomeGridItemView pedometer,
      @NonNull LinearLayoutCompat personalizedServiceContainer,
      @NonNull VectorDrawableTextView reviewMore, @NonNull ServiceMenuView seoulCleaningService,
      @NonNull ServiceMenuView seoulForeignerService, @NonNull ShadowLayout serviceContainer,
      @NonNull VectorDrawableTextView serviceTitle, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout updateNewsContainer, @NonNull LinearLayoutCompat updateNewsList,
      @NonNull VectorDrawableTextView updateNewsMore,
      @NonNull HorizontalScrollView updateNewsScroll,
      @NonNull VectorDrawableTextView updateNewsTitle, @NonNull Barrier updateNewsTitleBarrier) {
    // These stores do no checks of their own. The non-null guarantee rests entirely on bind having
    // tested each argument first, so any other caller of this constructor would have to do the
    // same.
    this.rootView = rootView;
    this.ads = ads;
    this.appbar = appbar;
    this.banner = banner;
    this.bannerSlider = bannerSlider;
    this.bestTeacherContainer = bestTeacherContainer;
    this.bestTeacherTitle = bestTeacherTitle;
    this.bestTeacherViewpager = bestTeacherViewpager;
    this.bottomButtonContainer = bottomButtonContainer;
    this.channelTalk = channelTalk;
    this.childDevelopment = childDevelopment;
    this.cleaningService = cleaningService;
    this.commuteRecordPendingCountChevron = commuteRecordPendingCountChevron;
    this.commuteRecordPendingCountImg = commuteRecordPendingCountImg;
    this.commuteRecordPendingCountInfo = commuteRecordPendingCountInfo;
    this.commuteRecordPendingDescription = commuteRecordPendingDescription;
    this.commuteRecordPendingTitle = commuteRecordPendingTitle;
    this.container = container;
    this.defaultServiceContainer = defaultServiceContainer;
    this.defaultServiceTitle = defaultServiceTitle;
    this.defaultServiceTypeContainer = defaultServiceTypeContainer;
    this.lorneraService = lorneraService;
    this.dorpleShop = dorpleShop;
    this.extraServiceContainer = extraServiceContainer;
    this.extraServiceTitle = extraServiceTitle;
    this.extraServiceTypeContainer = extraServiceTypeContainer;
    this.featureContainer = featureContainer;
    this.introduceServiceContainer = introduceServiceContainer;
    this.introduceServiceDraft = introduceServiceDraft;
    this.introduceServiceDraftChevron = introduceServiceDraftChevron;
    this.introduceServiceDraftImage = introduceServiceDraftImage;
    this.introduceServiceHowToUse = introduceServiceHowToUse;
    this.introduceServiceHowToUseChevron = introduceServiceHowToUseChevron;
    this.introduceServiceHowToUseImage = introduceServiceHowToUseImage;
    this.introduceServiceWhySpecial = introduceServiceWhySpecial;
    this.introduceServiceWhySpecialChevron = introduceServiceWhySpecialChevron;
    this.introduceServiceWhySpecialImage = introduceServiceWhySpecialImage;
    this.kbService = kbService;
    // Stores the shimmer binding object that bind made from the loading_shimmer view, not the view
    // itself.
    this.loadingShimmer = loadingShimmer;
    this.logo = logo;
    this.mainNotificationButton = mainNotificationButton;
    this.mainSideButton = mainSideButton;
    this.moneyBalance = moneyBalance;
    this.moneyBalanceCharge = moneyBalanceCharge;
    this.moneyBalanceContainer = moneyBalanceContainer;
    this.moneyBalanceTitle = moneyBalanceTitle;
    this.nightLetter = nightLetter;
    this.noticeEditableContract = noticeEditableContract;
    this.noticeEditableCount = noticeEditableCount;
    this.noticeEditableImage = noticeEditableImage;
    this.noticeUnreadSitterContract = noticeUnreadSitterContract;
    this.noticeUnreadSitterCount = noticeUnreadSitterCount;
    this.noticeUnreadSitterImage = noticeUnreadSitterImage;
    this.parentsHomeScroll = parentsHomeScroll;
    this.parentsReviewContainer = parentsReviewContainer;
    this.parentsReviewList = parentsReviewList;
    this.parentsReviewTitle = parentsReviewTitle;
    this.pedometer = pedometer;
    this.personalizedServiceContainer = personalizedServiceContainer;
    this.reviewMore = reviewMore;
    this.seoulCleaningService = seoulCleaningService;
    this.seoulForeignerService = seoulForeignerService;
    this.serviceContainer = serviceContainer;
    this.serviceTitle = serviceTitle;
    this.toolbar = toolbar;
    this.updateNewsContainer = updateNewsContainer;
    this.updateNewsList = updateNewsList;
    this.updateNewsMore = updateNewsMore;
    this.updateNewsScroll = updateNewsScroll;
    this.updateNewsTitle = updateNewsTitle;
    this.updateNewsTitleBarrier = updateNewsTitleBarrier;
  }

  /**
   * The ViewBinding accessor, which returns the ConstraintLayout bind was given. Every bound view
   * in this class is a descendant of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance on every call; nothing here creates or replaces it after
    // construction.
    return rootView;
  }

  /**
   * Convenience overload for callers with no container at hand.
   */
  @NonNull
  public static FragmentParentsNewHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. With a null parent the inflater has no container
    // from which to build LayoutParams, so the root's layout_ attributes take effect only once the
    // view is added somewhere that supplies them.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it directly.
   * With attachToParent false, parent may be null or may serve only as the source of LayoutParams
   * for the root.
   */
  @NonNull
  public static FragmentParentsNewHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than parent, which is what bind needs. Passing parent still lets the inflater build
    // LayoutParams for the root that suit parent's type.
    View root = inflater.inflate(R.layout.fragment_parents_new_home, parent, false);
    // The root is added here rather than by the inflater, so root keeps pointing at the inflated
    // layout whether or not it is attached. addView uses the LayoutParams already set during
    // inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If bind throws for a missing view while attachToParent is
    // true, the root has already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root, or the cast when building the binding
   * throws ClassCastException. Each lookup also casts its result to the local's declared type, so
   * a view that has a listed id but a different class fails the same way. On success the method
   * returns a new binding; on the first missing id it throws instead of returning.
   */
  @NonNull
  public static FragmentParentsNewHomeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the exception below, carrying its id.
    int id;
    // break leaves the labeled block as soon as a lookup returns null. The block ends in a return,
    // so it never completes normally, and reaching the code after it always means a view was
    // missing.
    missingId: {
      // id is set before each lookup, so after a break it still holds the one that failed. For
      // example, if R.id.banner is absent, ads and appbar are found, id becomes R.id.banner, the
      // lookup returns null, and the exception message names banner.
      id = R.id.ads;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none carries the id. The result is cast to AdsView on assignment.
      AdsView ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      // Lookups run strictly in sequence, so appbar is checked only after ads was found. This
      // order decides which id is reported when several are missing at once.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      ShadowLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner_slider;
      BannerSlider bannerSlider = ViewBindings.findChildViewById(rootView, id);
      if (bannerSlider == null) {
        break missingId;
      }

      id = R.id.best_teacher_container;
      ConstraintLayout bestTeacherContainer = ViewBindings.findChildViewById(rootView, id);
      if (bestTeacherContainer == null) {
        break missingId;
      }

      id = R.id.best_teacher_title;
      VectorDrawableTextView bestTeacherTitle = ViewBindings.findChildViewById(rootView, id);
      if (bestTeacherTitle == null) {
        break missingId;
      }

      id = R.id.best_teacher_viewpager;
      WrapViewPager bestTeacherViewpager = ViewBindings.findChildViewById(rootView, id);
      if (bestTeacherViewpager == null) {
        break missingId;
      }

      id = R.id.bottom_button_container;
      ConstraintLayout bottomButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonContainer == null) {
        break missingId;
      }

      id = R.id.channel_talk;
      ShadowLayout channelTalk = ViewBindings.findChildViewById(rootView, id);
      if (channelTalk == null) {
        break missingId;
      }

      id = R.id.child_development;
      ParentsHomeGridItemView childDevelopment = ViewBindings.findChildViewById(rootView, id);
      if (childDevelopment == null) {
        break missingId;
      }

      id = R.id.cleaning_service;
      ServiceMenuView cleaningService = ViewBindings.findChildViewById(rootView, id);
      if (cleaningService == null) {
        break missingId;
      }

      id = R.id.commute_record_pending_count_chevron;
      WrapCompatImageView commuteRecordPendingCountChevron = ViewBindings.findChildViewById(rootView, id);
      if (commuteRecordPendingCountChevron == null) {
        break missingId;
      }

      id = R.id.commute_record_pending_count_img;
      WrapCompatImageView commuteRecordPendingCountImg = ViewBindings.findChildViewById(rootView, id);
      if (commuteRecordPendingCountImg == null) {
        break missingId;
      }

      id = R.id.commute_record_pending_count_info;
      ShadowLayout commuteRecordPendingCountInfo = ViewBindings.findChildViewById(rootView, id);
      if (commuteRecordPendingCountInfo == null) {
        break missingId;
      }

      id = R.id.commute_record_pending_description;
      VectorDrawableTextView commuteRecordPendingDescription = ViewBindings.findChildViewById(rootView, id);
      if (commuteRecordPendingDescription == null) {
        break missingId;
      }

      id = R.id.commute_record_pending_title;
      VectorDrawableTextView commuteRecordPendingTitle = ViewBindings.findChildViewById(rootView, id);
      if (commuteRecordPendingTitle == null) {
        break missingId;
      }

      // container is a separate ConstraintLayout from the root. The lookup never matches rootView
      // itself, so this must be a descendant carrying its own container id.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.default_service_container;
      ConstraintLayout defaultServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultServiceContainer == null) {
        break missingId;
      }

      id = R.id.default_service_title;
      VectorDrawableTextView defaultServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultServiceTitle == null) {
        break missingId;
      }

      id = R.id.default_service_type_container;
      LinearLayoutCompat defaultServiceTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultServiceTypeContainer == null) {
        break missingId;
      }

      // lorneraService and dorpleShop sit between default_service_type_container and
      // extra_service_container in the field list, in this lookup order and in the constructor
      // call below. All three places must keep the same sequence.
      id = R.id.lornera_service;
      ServiceMenuView lorneraService = ViewBindings.findChildViewById(rootView, id);
      if (lorneraService == null) {
        break missingId;
      }

      id = R.id.dorple_shop;
      ParentsHomeGridItemView dorpleShop = ViewBindings.findChildViewById(rootView, id);
      if (dorpleShop == null) {
        break missingId;
      }

      id = R.id.extra_service_container;
      ConstraintLayout extraServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraServiceContainer == null) {
        break missingId;
      }

      id = R.id.extra_service_title;
      VectorDrawableTextView extraServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraServiceTitle == null) {
        break missingId;
      }

      id = R.id.extra_service_type_container;
      LinearLayoutCompat extraServiceTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraServiceTypeContainer == null) {
        break missingId;
      }

      // featureContainer is android.widget.GridLayout, not an androidx grid class. The layout must
      // declare that platform class, or the cast on this line fails.
      id = R.id.feature_container;
      GridLayout featureContainer = ViewBindings.findChildViewById(rootView, id);
      if (featureContainer == null) {
        break missingId;
      }

      id = R.id.introduce_service_container;
      LinearLayoutCompat introduceServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (introduceServiceContainer == null) {
        break missingId;
      }

      id = R.id.introduce_service_draft;
      ConstraintLayout introduceServiceDraft = ViewBindings.findChildViewById(rootView, id);
      if (introduceServiceDraft == null) {
        break missingId;
      }

      id = R.id.introduce_service_draft_chevron;
      WrapCompatImageView introduceServiceDraftChevron = ViewBindings.findChildViewById(rootView, id);
      if (introduceServiceDraftChevron == null) {
        break missingId;
      }

      id = R.id.introduce_service_draft_image;
      WrapCompatImageView introduceServiceDraftImage = ViewBindings.findChildViewById(rootView, id);
      if (introduceServiceDraftImage == null) {
        break missingId;
      }

      id = R.id.introduce_service_how_to_use;
      ConstraintLayout introduceServiceHowToUse = ViewBindings.findChildViewById(rootView, id);
      if (introduceServiceHowToUse == null) {
        break missingId;
      }

      id = R.id.introduce_service_how_to_use_chevron;
      WrapCompatImageView introduceServiceHowToUseChevron = ViewBindings.findChildViewById(rootView, id);
      if (introduceServiceHowToUseChevron == null) {
        break missingId;
      }

      id = R.id.introduce_service_how_to_use_image;
      WrapCompatImageView introduceServiceHowToUseImage = ViewBindings.findChildViewById(rootView, id);
      if (introduceServiceHowToUseImage == null) {
        break missingId;
      }

      id = R.id.introduce_service_why_special;
      ConstraintLayout introduceServiceWhySpecial = ViewBindings.findChildViewById(rootView, id);
      if (introduceServiceWhySpecial == null) {
        break missingId;
      }

      id = R.id.introduce_service_why_special_chevron;
      WrapCompatImageView introduceServiceWhySpecialChevron = ViewBindings.findChildViewById(rootView, id);
      if (introduceServiceWhySpecialChevron == null) {
        break missingId;
      }

      id = R.id.introduce_service_why_special_image;
      WrapCompatImageView introduceServiceWhySpecialImage = ViewBindings.findChildViewById(rootView, id);
      if (introduceServiceWhySpecialImage == null) {
        break missingId;
      }

      id = R.id.kb_service;
      ServiceMenuView kbService = ViewBindings.findChildViewById(rootView, id);
      if (kbService == null) {
        break missingId;
      }

      // Unlike the other lookups, this one keeps the result as a plain View, because the field
      // stores a binding built from it rather than the view.
      id = R.id.loading_shimmer;
      View loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind, and only the resulting binding
      // object is kept. This happens before logo and the remaining ids are looked up.
      FragmentParentsNewHomeShimmerBinding binding_loadingShimmer = FragmentParentsNewHomeShimmerBinding.bind(loadingShimmer);

      id = R.id.logo;
      WrapCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.main_notification_button;
      WrapCompatImageView mainNotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (mainNotificationButton == null) {
        break missingId;
      }

      // mainSideButton is a CircleImageView, while the logo and notification button are
      // WrapCompatImageView. Each cast must match the class the layout declares for that id.
      id = R.id.main_side_button;
      CircleImageView mainSideButton = ViewBindings.findChildViewById(rootView, id);
      if (mainSideButton == null) {
        break missingId;
      }

      id = R.id.money_balance;
      VectorDrawableTextView moneyBalance = ViewBindings.findChildViewById(rootView, id);
      if (moneyBalance == null) {
        break missingId;
      }

      id = R.id.money_balance_charge;
      ShadowLayout moneyBalanceCharge = ViewBindings.findChildViewById(rootView, id);
      if (moneyBalanceCharge == null) {
        break missingId;
      }

      id = R.id.money_balance_container;
      ShadowLayout moneyBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (moneyBalanceContainer == null) {
        break missingId;
      }

      id = R.id.money_balance_title;
      VectorDrawableTextView moneyBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (moneyBalanceTitle == null) {
        break missingId;
      }

      id = R.id.night_letter;
      ParentsHomeGridItemView nightLetter = ViewBindings.findChildViewById(rootView, id);
      if (nightLetter == null) {
        break missingId;
      }

      id = R.id.notice_editable_contract;
      ShadowLayout noticeEditableContract = ViewBindings.findChildViewById(rootView, id);
      if (noticeEditableContract == null) {
        break missingId;
      }

      id = R.id.notice_editable_count;
      VectorDrawableTextView noticeEditableCount = ViewBindings.findChildViewById(rootView, id);
      if (noticeEditableCount == null) {
        break missingId;
      }

      id = R.id.notice_editable_image;
      WrapCompatImageView noticeEditableImage = ViewBindings.findChildViewById(rootView, id);
      if (noticeEditableImage == null) {
        break missingId;
      }

      id = R.id.notice_unread_sitter_contract;
      ShadowLayout noticeUnreadSitterContract = ViewBindings.findChildViewById(rootView, id);
      if (noticeUnreadSitterContract == null) {
        break missingId;
      }

      id = R.id.notice_unread_sitter_count;
      VectorDrawableTextView noticeUnreadSitterCount = ViewBindings.findChildViewById(rootView, id);
      if (noticeUnreadSitterCount == null) {
        break missingId;
      }

      id = R.id.notice_unread_sitter_image;
      WrapCompatImageView noticeUnreadSitterImage = ViewBindings.findChildViewById(rootView, id);
      if (noticeUnreadSitterImage == null) {
        break missingId;
      }

      // The scroll view is looked up like any other descendant. Whether the later views sit inside
      // it makes no difference, because each lookup searches the whole tree under rootView.
      id = R.id.parents_home_scroll;
      NestedScrollView parentsHomeScroll = ViewBindings.findChildViewById(rootView, id);
      if (parentsHomeScroll == null) {
        break missingId;
      }

      id = R.id.parents_review_container;
      ConstraintLayout parentsReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentsReviewContainer == null) {
        break missingId;
      }

      id = R.id.parents_review_list;
      LinearLayoutCompat parentsReviewList = ViewBindings.findChildViewById(rootView, id);
      if (parentsReviewList == null) {
        break missingId;
      }

      id = R.id.parents_review_title;
      VectorDrawableTextView parentsReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentsReviewTitle == null) {
        break missingId;
      }

      id = R.id.pedometer;
      ParentsHomeGridItemView pedometer = ViewBindings.findChildViewById(rootView, id);
      if (pedometer == null) {
        break missingId;
      }

      id = R.id.personalized_service_container;
      LinearLayoutCompat personalizedServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalizedServiceContainer == null) {
        break missingId;
      }

      id = R.id.review_more;
      VectorDrawableTextView reviewMore = ViewBindings.findChildViewById(rootView, id);
      if (reviewMore == null) {
        break missingId;
      }

      id = R.id.seoul_cleaning_service;
      ServiceMenuView seoulCleaningService = ViewBindings.findChildViewById(rootView, id);
      if (seoulCleaningService == null) {
        break missingId;
      }

      id = R.id.seoul_foreigner_service;
      ServiceMenuView seoulForeignerService = ViewBindings.findChildViewById(rootView, id);
      if (seoulForeignerService == null) {
        break missingId;
      }

      id = R.id.service_container;
      ShadowLayout serviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (serviceContainer == null) {
        break missingId;
      }

      id = R.id.service_title;
      VectorDrawableTextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      // This is the appcompat Toolbar, so a platform android.widget.Toolbar carrying this id would
      // fail the cast.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update_news_container;
      ConstraintLayout updateNewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (updateNewsContainer == null) {
        break missingId;
      }

      id = R.id.update_news_list;
      LinearLayoutCompat updateNewsList = ViewBindings.findChildViewById(rootView, id);
      if (updateNewsList == null) {
        break missingId;
      }

      id = R.id.update_news_more;
      VectorDrawableTextView updateNewsMore = ViewBindings.findChildViewById(rootView, id);
      if (updateNewsMore == null) {
        break missingId;
      }

      id = R.id.update_news_scroll;
      HorizontalScrollView updateNewsScroll = ViewBindings.findChildViewById(rootView, id);
      if (updateNewsScroll == null) {
        break missingId;
      }

      id = R.id.update_news_title;
      VectorDrawableTextView updateNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateNewsTitle == null) {
        break missingId;
      }

      // The barrier is the last lookup. Once it is found, every required id is present and the
      // method goes on to build the binding.
      id = R.id.update_news_title_barrier;
      Barrier updateNewsTitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (updateNewsTitleBarrier == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all the lookups have passed. The
      // arguments must follow the constructor's parameter order exactly, with
      // binding_loadingShimmer in the loadingShimmer slot.
      return new FragmentParentsNewHomeBinding((ConstraintLayout) rootView, ads, appbar, banner,
          bannerSlider, bestTeacherContainer, bestTeacherTitle, bestTeacherViewpager,
          bottomButtonContainer, channelTalk, childDevelopment, cleaningService,
          commuteRecordPendingCountChevron, commuteRecordPendingCountImg,
          commuteRecordPendingCountInfo, commuteRecordPendingDescription, commuteRecordPendingTitle,
          container, defaultServiceContainer, defaultServiceTitle, defaultServiceTypeContainer,
          lorneraService, dorpleShop, extraServiceContainer, extraServiceTitle,
          extraServiceTypeContainer, featureContainer, introduceServiceContainer,
          introduceServiceDraft, introduceServiceDraftChevron, introduceServiceDraftImage,
          introduceServiceHowToUse, introduceServiceHowToUseChevron, introduceServiceHowToUseImage,
          introduceServiceWhySpecial, introduceServiceWhySpecialChevron, introduceServiceWhySpecialImage,
          kbService, binding_loadingShimmer, logo, mainNotificationButton, mainSideButton,
          moneyBalance, moneyBalanceCharge, moneyBalanceContainer, moneyBalanceTitle, nightLetter,
          noticeEditableContract, noticeEditableCount, noticeEditableImage,
          noticeUnreadSitterContract, noticeUnreadSitterCount, noticeUnreadSitterImage,
          parentsHomeScroll, parentsReviewContainer, parentsReviewList, parentsReviewTitle,
          pedometer, personalizedServiceContainer, reviewMore, seoulCleaningService,
          seoulForeignerService, serviceContainer, serviceTitle, toolbar, updateNewsContainer,
          updateNewsList, updateNewsMore, updateNewsScroll, updateNewsTitle, updateNewsTitleBarrier);
    }
    // Reached only through a break. getResourceName turns the failed integer id back into its
    // package:type/entry name, such as one ending in id/banner, so the message names the layout id
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding. Only
    // the first missing id is reported, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
