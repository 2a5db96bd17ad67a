/*
 * Binds the fragment_parents_new_home_shimmer layout, whose root must be a ConstraintLayout, to 38
 * typed public fields, one for each child view the code requires. Both inflate overloads end in
 * bind. bind looks up each child by its resource id in a fixed order, and only when every lookup
 * succeeds does it pass all of them by position to the private constructor. The first absent id
 * stops the search and becomes a NullPointerException message, and views after it are not looked
 * up. The fields are final, so a binding always reflects the view tree it was built from.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.ShimmerLayout;
import com.lornera.lornera_android.core.ui.ShimmerServiceMenuView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.WrapViewPager;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class FragmentParentsNewHomeShimmerBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout; getRoot returns it unchanged,
   * so callers attach or remove the whole layout through it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerLayout ads;

  @NonNull
  public final ConstraintLayout bestTeacherContainer;

  @NonNull
  public final ShimmerLayout bestTeacherTitle;

  @NonNull
  public final GridLayout featureContainer;

  @NonNull
  public final LinearLayoutCompat introduceServiceContainer;

  @NonNull
  public final ConstraintLayout introduceServiceDraft;

  /**
   * Each introduceService group has the same shape: a ConstraintLayout row, a WrapCompatImageView
   * chevron and a ShimmerLayout image, each bound as its own field.
   */
  @NonNull
  public final WrapCompatImageView introduceServiceDraftChevron;

  @NonNull
  public final ShimmerLayout introduceServiceDraftImage;

  @NonNull
  public final ConstraintLayout introduceServiceHowToUse;

  @NonNull
  public final WrapCompatImageView introduceServiceHowToUseChevron;

  @NonNull
  public final ShimmerLayout introduceServiceHowToUseImage;

  @NonNull
  public final ConstraintLayout introduceServiceWhySpecial;

  @NonNull
  public final WrapCompatImageView introduceServiceWhySpecialChevron;

  @NonNull
  public final ShimmerLayout introduceServiceWhySpecialImage;

  @NonNull
  public final HorizontalScrollView loadingShimmerHorizontalScroll;

  /**
   * seoulCleaningService, seoulForeignerService, shimmerCleaningService and shimmerLorneraService
   * share one type, so only the id lookup in bind tells them apart.
   */
  @NonNull
  public final ShimmerServiceMenuView seoulCleaningService;

  @NonNull
  public final ShimmerServiceMenuView seoulForeignerService;

  @NonNull
  public final ShadowLayout shimmerBanner;

  @NonNull
  public final VectorDrawableTextView shimmerBannerIndicator;

  @NonNull
  public final WrapViewPager shimmerBestTeacherViewpager;

  @NonNull
  public final ShimmerServiceMenuView shimmerCleaningService;

  @NonNull
  public final ConstraintLayout shimmerDefaultServiceContainer;

  @NonNull
  public final ShimmerLayout shimmerDefaultServiceTitle;

  @NonNull
  public final LinearLayoutCompat shimmerDefaultServiceTypeContainer;

  @NonNull
  public final ShimmerServiceMenuView shimmerLorneraService;

  @NonNull
  public final ConstraintLayout shimmerExtraServiceContainer;

  @NonNull
  public final ShimmerLayout shimmerExtraServiceTitle;

  @NonNull
  public final LinearLayoutCompat shimmerExtraServiceTypeContainer;

  @NonNull
  public final ShimmerLayout shimmerMoneyBalance;

  @NonNull
  public final ShimmerLayout shimmerMoneyBalanceCharge;

  @NonNull
  public final ShadowLayout shimmerMoneyBalanceContainer;

  @NonNull
  public final ShimmerLayout shimmerMoneyBalanceTitle;

  @NonNull
  public final ShadowLayout shimmerServiceContainer;

  @NonNull
  public final ShimmerLayout shimmerServiceTitle;

  @NonNull
  public final ConstraintLayout updateNewsContainer;

  @NonNull
  public final ShimmerLayout updateNewsMore;

  @NonNull
  public final ShimmerLayout updateNewsTitle;

  /**
   * A Barrier is a ConstraintLayout helper that takes its position from the views it references
   * and draws nothing itself; it is still a View, so it is found and bound like the others.
   */
  @NonNull
  public final Barrier updateNewsTitleBarrier;

  /**
   * Only bind calls this, after checking that every argument is non-null; it stores the references
   * as given, so each argument's position must match the field it is meant for.
   */
  private FragmentParentsNewHomeShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerLayout ads, @NonNull ConstraintLayout bestTeacherContainer,
      @NonNull ShimmerLayout bestTeacherTitle, @NonNull GridLayout featureContainer,
      @NonNull LinearLayoutCompat introduceServiceContainer,
      @NonNull ConstraintLayout introduceServiceDraft,
      @NonNull WrapCompatImageView introduceServiceDraftChevron,
      @NonNull ShimmerLayout introduceServiceDraftImage,
      @NonNull ConstraintLayout introduceServiceHowToUse,
      @NonNull WrapCompatImageView introduceServiceHowToUseChevron,
      @NonNull ShimmerLayout introduceServiceHowToUseImage,
      @NonNull ConstraintLayout introduceServiceWhySpecial,
      @NonNull WrapCompatImageView introduceServiceWhySpecialChevron,
      @NonNull ShimmerLayout introduceServiceWhySpecialImage,
      @NonNull HorizontalScrollView loadingShimmerHorizontalScroll,
      @NonNull ShimmerServiceMenuView seoulCleaningService,
      @NonNull ShimmerServiceMenuView seoulForeignerService, @NonNull ShadowLayout shimmerBanner,
      @NonNull VectorDrawableTextView shimmerBannerIndicator,
      @NonNull WrapViewPager shimmerBestTeacherViewpager,
      @NonNull ShimmerServiceMenuView shimmerCleaningService,
      @NonNull ConstraintLayout shimmerDefaultServiceContainer,
      @NonNull ShimmerLayout shimmerDefaultServiceTitle,
      @NonNull LinearLayoutCompat shimmerDefaultServiceTypeContainer,
      @NonNull ShimmerServiceMenuView shimmerLorneraService,
      @NonNull ConstraintLayout shimmerExtraServiceContainer,
      @NonNull ShimmerLayout shimmerExtraServiceTitle,
      @NonNull LinearLayoutCompat shimmerExtraServiceTypeContainer,
      @NonNull ShimmerLayout shimmerMoneyBalance, @NonNull ShimmerLayout shimmerMoneyBalanceCharge,
      @NonNull ShadowLayout shimmerMoneyBalanceContainer,
      @NonNull ShimmerLayout shimmerMoneyBalanceTitle, @NonNull ShadowLayout shimmerServiceContainer,
      @NonNull ShimmerLayout shimmerServiceTitle, @NonNull ConstraintLayout updateNewsContainer,
      @NonNull ShimmerLayout updateNewsMore, @NonNull ShimmerLayout updateNewsTitle,
      @NonNull Barrier updateNewsTitleBarrier) {
    // The assignments have no checks of their own; the non-null guarantee comes entirely from
    // bind.
    this.rootView = rootView;
    this.ads = ads;
    this.bestTeacherContainer = bestTeacherContainer;
    this.bestTeacherTitle = bestTeacherTitle;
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
    this.loadingShimmerHorizontalScroll = loadingShimmerHorizontalScroll;
    this.seoulCleaningService = seoulCleaningService;
    this.seoulForeignerService = seoulForeignerService;
    this.shimmerBanner = shimmerBanner;
    this.shimmerBannerIndicator = shimmerBannerIndicator;
    this.shimmerBestTeacherViewpager = shimmerBestTeacherViewpager;
    this.shimmerCleaningService = shimmerCleaningService;
    this.shimmerDefaultServiceContainer = shimmerDefaultServiceContainer;
    this.shimmerDefaultServiceTitle = shimmerDefaultServiceTitle;
    this.shimmerDefaultServiceTypeContainer = shimmerDefaultServiceTypeContainer;
    this.shimmerLorneraService = shimmerLorneraService;
    this.shimmerExtraServiceContainer = shimmerExtraServiceContainer;
    this.shimmerExtraServiceTitle = shimmerExtraServiceTitle;
    this.shimmerExtraServiceTypeContainer = shimmerExtraServiceTypeContainer;
    this.shimmerMoneyBalance = shimmerMoneyBalance;
    this.shimmerMoneyBalanceCharge = shimmerMoneyBalanceCharge;
    this.shimmerMoneyBalanceContainer = shimmerMoneyBalanceContainer;
    this.shimmerMoneyBalanceTitle = shimmerMoneyBalanceTitle;
    this.shimmerServiceContainer = shimmerServiceContainer;
    this.shimmerServiceTitle = shimmerServiceTitle;
    this.updateNewsContainer = updateNewsContainer;
    this.updateNewsMore = updateNewsMore;
    this.updateNewsTitle = updateNewsTitle;
    this.updateNewsTitleBarrier = updateNewsTitleBarrier;
  }

  /**
   * Returns the root passed into bind, typed as ConstraintLayout so callers need no cast; this is
   * the view to hand to a fragment or add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentParentsNewHomeShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the layout parameters on the layout's root are not resolved
    // against any parent, so whoever adds the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentParentsNewHomeShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true; parent is passed
    // only so the root gets matching layout parameters, and attaching happens in the next step.
    // Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_parents_new_home_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static FragmentParentsNewHomeShimmerBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    missingId: {
      // Each step sets id before searching, which lets the error below name the exact view. For
      // example, if ads exists but best_teacher_container does not, id is left at
      // R.id.best_teacher_container and the later ids are never tried.
      id = R.id.ads;
      // findChildViewById searches the root's descendants and returns null when none matches. Its
      // result is cast to the declared type on assignment, so a view of a different class with
      // this id throws ClassCastException instead of breaking out.
      ShimmerLayout ads = ViewBindings.findChildViewById(rootView, id);
      if (ads == null) {
        break missingId;
      }

      id = R.id.best_teacher_container;
      ConstraintLayout bestTeacherContainer = ViewBindings.findChildViewById(rootView, id);
      if (bestTeacherContainer == null) {
        break missingId;
      }

      id = R.id.best_teacher_title;
      ShimmerLayout bestTeacherTitle = ViewBindings.findChildViewById(rootView, id);
      if (bestTeacherTitle == null) {
        break missingId;
      }

      id = R.id.feature_container;
      // GridLayout here is the android.widget class, as imported; a layout that uses another
      // GridLayout class under this id would fail the cast on assignment.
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
      // The three introduce_service groups are each checked in the same order: row, chevron,
      // image. A row present without its chevron still fails the whole bind.
      WrapCompatImageView introduceServiceDraftChevron = ViewBindings.findChildViewById(rootView, id);
      if (introduceServiceDraftChevron == null) {
        break missingId;
      }

      id = R.id.introduce_service_draft_image;
      ShimmerLayout introduceServiceDraftImage = ViewBindings.findChildViewById(rootView, id);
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
      ShimmerLayout introduceServiceHowToUseImage = ViewBindings.findChildViewById(rootView, id);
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
      ShimmerLayout introduceServiceWhySpecialImage = ViewBindings.findChildViewById(rootView, id);
      if (introduceServiceWhySpecialImage == null) {
        break missingId;
      }

      id = R.id.loading_shimmer_horizontal_scroll;
      HorizontalScrollView loadingShimmerHorizontalScroll = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmerHorizontalScroll == null) {
        break missingId;
      }

      // If two descendants share an id, the first match in a depth-first walk from the root's
      // first child is bound, and any later view with that id is ignored.
      id = R.id.seoul_cleaning_service;
      ShimmerServiceMenuView seoulCleaningService = ViewBindings.findChildViewById(rootView, id);
      if (seoulCleaningService == null) {
        break missingId;
      }

      id = R.id.seoul_foreigner_service;
      ShimmerServiceMenuView seoulForeignerService = ViewBindings.findChildViewById(rootView, id);
      if (seoulForeignerService == null) {
        break missingId;
      }

      id = R.id.shimmer_banner;
      ShadowLayout shimmerBanner = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBanner == null) {
        break missingId;
      }

      // VectorDrawableTextView is bound as its own type, so callers can use its members directly
      // without a cast.
      id = R.id.shimmer_banner_indicator;
      VectorDrawableTextView shimmerBannerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBannerIndicator == null) {
        break missingId;
      }

      id = R.id.shimmer_best_teacher_viewpager;
      WrapViewPager shimmerBestTeacherViewpager = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBestTeacherViewpager == null) {
        break missingId;
      }

      id = R.id.shimmer_cleaning_service;
      ShimmerServiceMenuView shimmerCleaningService = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCleaningService == null) {
        break missingId;
      }

      id = R.id.shimmer_default_service_container;
      ConstraintLayout shimmerDefaultServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDefaultServiceContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_default_service_title;
      ShimmerLayout shimmerDefaultServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDefaultServiceTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_default_service_type_container;
      LinearLayoutCompat shimmerDefaultServiceTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDefaultServiceTypeContainer == null) {
        break missingId;
      }

      // shimmer_lornera_service is checked between the default-service and extra-service groups,
      // not beside the other ShimmerServiceMenuView lookups, and that position decides which error
      // is reported when several ids are missing.
      id = R.id.shimmer_lornera_service;
      ShimmerServiceMenuView shimmerLorneraService = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLorneraService == null) {
        break missingId;
      }

      id = R.id.shimmer_extra_service_container;
      ConstraintLayout shimmerExtraServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerExtraServiceContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_extra_service_title;
      ShimmerLayout shimmerExtraServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerExtraServiceTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_extra_service_type_container;
      LinearLayoutCompat shimmerExtraServiceTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerExtraServiceTypeContainer == null) {
        break missingId;
      }

      // The money-balance group is searched in the order balance, charge, container, title; this
      // order, not the layout's, decides which missing id is reported.
      id = R.id.shimmer_money_balance;
      ShimmerLayout shimmerMoneyBalance = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMoneyBalance == null) {
        break missingId;
      }

      id = R.id.shimmer_money_balance_charge;
      ShimmerLayout shimmerMoneyBalanceCharge = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMoneyBalanceCharge == null) {
        break missingId;
      }

      // Container lookups do not make their children's lookups conditional: each id is searched
      // from the root, so a child placed outside its expected container is still found.
      id = R.id.shimmer_money_balance_container;
      ShadowLayout shimmerMoneyBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMoneyBalanceContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_money_balance_title;
      ShimmerLayout shimmerMoneyBalanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMoneyBalanceTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_service_container;
      ShadowLayout shimmerServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerServiceContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_service_title;
      ShimmerLayout shimmerServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerServiceTitle == null) {
        break missingId;
      }

      id = R.id.update_news_container;
      ConstraintLayout updateNewsContainer = ViewBindings.findChildViewById(rootView, id);
      if (updateNewsContainer == null) {
        break missingId;
      }

      id = R.id.update_news_more;
      ShimmerLayout updateNewsMore = ViewBindings.findChildViewById(rootView, id);
      if (updateNewsMore == null) {
        break missingId;
      }

      id = R.id.update_news_title;
      ShimmerLayout updateNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (updateNewsTitle == null) {
        break missingId;
      }

      id = R.id.update_news_title_barrier;
      // This is the last check; reaching the return below means all 38 children were found and are
      // non-null.
      Barrier updateNewsTitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (updateNewsTitleBarrier == null) {
        break missingId;
      }

      // The arguments are positional and many share a type, such as the ShimmerLayout and
      // ConstraintLayout views, so swapping two of them still compiles but wires a field to the
      // wrong view. The list must follow the constructor's parameter order, and the cast requires
      // the layout root to be a ConstraintLayout.
      return new FragmentParentsNewHomeShimmerBinding((ConstraintLayout) rootView, ads,
          bestTeacherContainer, bestTeacherTitle, featureContainer, introduceServiceContainer,
          introduceServiceDraft, introduceServiceDraftChevron, introduceServiceDraftImage,
          introduceServiceHowToUse, introduceServiceHowToUseChevron, introduceServiceHowToUseImage,
          introduceServiceWhySpecial, introduceServiceWhySpecialChevron,
          introduceServiceWhySpecialImage, loadingShimmerHorizontalScroll, seoulCleaningService,
          seoulForeignerService, shimmerBanner, shimmerBannerIndicator, shimmerBestTeacherViewpager,
          shimmerCleaningService, shimmerDefaultServiceContainer, shimmerDefaultServiceTitle,
          shimmerDefaultServiceTypeContainer, shimmerLorneraService, shimmerExtraServiceContainer,
          shimmerExtraServiceTitle, shimmerExtraServiceTypeContainer, shimmerMoneyBalance,
          shimmerMoneyBalanceCharge, shimmerMoneyBalanceContainer, shimmerMoneyBalanceTitle,
          shimmerServiceContainer, shimmerServiceTitle, updateNewsContainer, updateNewsMore,
          updateNewsTitle, updateNewsTitleBarrier);
    }
    // This is reached only through a break. getResourceName turns the int id back into its full
    // resource name, with package, type and entry, so the message names the view in the layout;
    // Resources throws NotFoundException instead if it does not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, so a caller that wants to catch a missing view
    // must catch that, not a resource exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
