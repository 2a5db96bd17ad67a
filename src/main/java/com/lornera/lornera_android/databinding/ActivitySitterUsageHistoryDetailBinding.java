/*
 * Holds typed references to twenty-six child views of the sitter usage history detail layout,
 * whose root is a ConstraintLayout. Callers either inflate the layout through one of the inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * child by resource ID in a fixed order and builds the holder only when every one is present. The
 * first absent ID stops the search and becomes a NullPointerException carrying that ID's resource
 * name. Once built, the holder's fields never change, and getRoot returns the view to place on
 * screen.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.ContractBadgeView;
import com.lornera.lornera_android.core.ui.ProductBadgeView;
import com.lornera.lornera_android.core.ui.SectionDividerView;
import com.lornera.lornera_android.core.ui.SeoulBadgeView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Instances exist only through bind, since the constructor is private, so a holder never has a
 * null field.
 */
public final class ActivitySitterUsageHistoryDetailBinding implements ViewBinding {
  /**
   * The root is kept private and reached through getRoot, which the ViewBinding interface
   * requires; its type is fixed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FlowLayout badgeContainer;

  @NonNull
  public final VectorDrawableTextView badgeView;

  @NonNull
  public final VectorDrawableTextView chattingRoomTitle;

  @NonNull
  public final VectorDrawableTextView connectCustomerCenter;

  @NonNull
  public final ContractBadgeView contractBadge;

  @NonNull
  public final ShadowLayout contractDetailButton;

  @NonNull
  public final ConstraintLayout contractInfoContainer;

  @NonNull
  public final ShadowLayout contractPaperDetailButton;

  @NonNull
  public final VectorDrawableTextView dateView;

  @NonNull
  public final LinearLayoutCompat detailContainer;

  @NonNull
  public final ConstraintLayout detailInfoContainer;

  @NonNull
  public final VectorDrawableTextView detailTitleView;

  @NonNull
  public final VectorDrawableTextView expectDateTitleView;

  @NonNull
  public final VectorDrawableTextView expectDateView;

  @NonNull
  public final SectionDividerView firstDividerView;

  @NonNull
  public final ProductBadgeView productBadge;

  /**
   * Unlike the other two dividers, this one is held as a plain View, so only View methods are
   * available on it without a cast.
   */
  @NonNull
  public final View secondDividerView;

  @NonNull
  public final SeoulBadgeView seoulBadge;

  @NonNull
  public final SectionDividerView thirdDividerView;

  @NonNull
  public final VectorDrawableTextView timeView;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView totalFeeTitleView;

  @NonNull
  public final VectorDrawableTextView totalFeeView;

  /**
   * This is a constraint helper rather than a visible widget, yet it is bound like the others and
   * must exist in the layout for bind to succeed.
   */
  @NonNull
  public final Barrier typeStatusBarrier;

  /**
   * Stores every view already resolved by bind, unchanged. The argument order must match the call
   * in bind, because many parameters share a type, so a swap would compile but wire views to the
   * wrong fields.
   */
  private ActivitySitterUsageHistoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FlowLayout badgeContainer,
      @NonNull VectorDrawableTextView badgeView, @NonNull VectorDrawableTextView chattingRoomTitle,
      @NonNull VectorDrawableTextView connectCustomerCenter,
      @NonNull ContractBadgeView contractBadge, @NonNull ShadowLayout contractDetailButton,
      @NonNull ConstraintLayout contractInfoContainer,
      @NonNull ShadowLayout contractPaperDetailButton, @NonNull VectorDrawableTextView dateView,
      @NonNull LinearLayoutCompat detailContainer,
      @NonNull ConstraintLayout detailInfoContainer, @NonNull VectorDrawableTextView detailTitleView,
      @NonNull VectorDrawableTextView expectDateTitleView,
      @NonNull VectorDrawableTextView expectDateView, @NonNull SectionDividerView firstDividerView,
      @NonNull ProductBadgeView productBadge, @NonNull View secondDividerView,
      @NonNull SeoulBadgeView seoulBadge, @NonNull SectionDividerView thirdDividerView,
      @NonNull VectorDrawableTextView timeView, @NonNull VectorDrawableTextView titleView,
      @NonNull Toolbar toolbar, @NonNull VectorDrawableTextView totalFeeTitleView,
      @NonNull VectorDrawableTextView totalFeeView, @NonNull Barrier typeStatusBarrier) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.badgeContainer = badgeContainer;
    this.badgeView = badgeView;
    this.chattingRoomTitle = chattingRoomTitle;
    this.connectCustomerCenter = connectCustomerCenter;
    this.contractBadge = contractBadge;
    this.contractDetailButton = contractDetailButton;
    this.contractInfoContainer = contractInfoContainer;
    this.contractPaperDetailButton = contractPaperDetailButton;
    this.dateView = dateView;
    this.detailContainer = detailContainer;
    this.detailInfoContainer = detailInfoContainer;
    this.detailTitleView = detailTitleView;
    this.expectDateTitleView = expectDateTitleView;
    this.expectDateView = expectDateView;
    this.firstDividerView = firstDividerView;
    this.productBadge = productBadge;
    this.secondDividerView = secondDividerView;
    this.seoulBadge = seoulBadge;
    this.thirdDividerView = thirdDividerView;
    this.timeView = timeView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.totalFeeTitleView = totalFeeTitleView;
    this.totalFeeView = totalFeeView;
    this.typeStatusBarrier = typeStatusBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout parameters are not resolved against any
   * container; the caller must add getRoot() to a container or window itself.
   */
  @NonNull
  public static ActivitySitterUsageHistoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with
   * parent.addView and a null parent throws a NullPointerException there.
   */
  @NonNull
  public static ActivitySitterUsageHistoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout parameters suited
    // to that parent's type, while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_sitter_usage_history_detail, parent, false);
    // Attaching happens before bind, so if a view is missing the root still stays inside parent
    // when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these IDs, such as a root inflated elsewhere. The lookups
   * search rootView's descendants, and the root itself must be a ConstraintLayout or the final
   * cast throws ClassCastException.
   */
  @NonNull
  public static ActivitySitterUsageHistoryDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor call and
    // falling through to the error below with id still holding the failed ID.
    missingId: {
      id = R.id.appbar;
      // The result type is inferred from the variable, so a view found under this ID but of
      // another class throws ClassCastException here rather than reaching the null check.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.badge_container;
      FlowLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.badge_view;
      VectorDrawableTextView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.chatting_room_title;
      VectorDrawableTextView chattingRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (chattingRoomTitle == null) {
        break missingId;
      }

      id = R.id.connect_customer_center;
      VectorDrawableTextView connectCustomerCenter = ViewBindings.findChildViewById(rootView, id);
      if (connectCustomerCenter == null) {
        break missingId;
      }

      id = R.id.contract_badge;
      ContractBadgeView contractBadge = ViewBindings.findChildViewById(rootView, id);
      if (contractBadge == null) {
        break missingId;
      }

      id = R.id.contract_detail_button;
      ShadowLayout contractDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (contractDetailButton == null) {
        break missingId;
      }

      id = R.id.contract_info_container;
      ConstraintLayout contractInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoContainer == null) {
        break missingId;
      }

      id = R.id.contract_paper_detail_button;
      ShadowLayout contractPaperDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (contractPaperDetailButton == null) {
        break missingId;
      }

      id = R.id.date_view;
      VectorDrawableTextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.detail_container;
      LinearLayoutCompat detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.detail_info_container;
      ConstraintLayout detailInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailInfoContainer == null) {
        break missingId;
      }

      id = R.id.detail_title_view;
      VectorDrawableTextView detailTitleView = ViewBindings.findChildViewById(rootView, id);
      if (detailTitleView == null) {
        break missingId;
      }

      id = R.id.expect_date_title_view;
      VectorDrawableTextView expectDateTitleView = ViewBindings.findChildViewById(rootView, id);
      if (expectDateTitleView == null) {
        break missingId;
      }

      id = R.id.expect_date_view;
      VectorDrawableTextView expectDateView = ViewBindings.findChildViewById(rootView, id);
      if (expectDateView == null) {
        break missingId;
      }

      id = R.id.first_divider_view;
      SectionDividerView firstDividerView = ViewBindings.findChildViewById(rootView, id);
      if (firstDividerView == null) {
        break missingId;
      }

      id = R.id.product_badge;
      ProductBadgeView productBadge = ViewBindings.findChildViewById(rootView, id);
      if (productBadge == null) {
        break missingId;
      }

      id = R.id.second_divider_view;
      View secondDividerView = ViewBindings.findChildViewById(rootView, id);
      if (secondDividerView == null) {
        break missingId;
      }

      id = R.id.seoul_badge;
      SeoulBadgeView seoulBadge = ViewBindings.findChildViewById(rootView, id);
      if (seoulBadge == null) {
        break missingId;
      }

      id = R.id.third_divider_view;
      SectionDividerView thirdDividerView = ViewBindings.findChildViewById(rootView, id);
      if (thirdDividerView == null) {
        break missingId;
      }

      id = R.id.time_view;
      VectorDrawableTextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_fee_title_view;
      VectorDrawableTextView totalFeeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (totalFeeTitleView == null) {
        break missingId;
      }

      id = R.id.total_fee_view;
      VectorDrawableTextView totalFeeView = ViewBindings.findChildViewById(rootView, id);
      if (totalFeeView == null) {
        break missingId;
      }

      // This lookup runs last. Because the search stops at the first gap, a layout missing both
      // badge_view and time_view reports only badge_view, which is checked earlier.
      id = R.id.type_status_barrier;
      Barrier typeStatusBarrier = ViewBindings.findChildViewById(rootView, id);
      if (typeStatusBarrier == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null views.
      return new ActivitySitterUsageHistoryDetailBinding((ConstraintLayout) rootView, appbar,
          badgeContainer, badgeView, chattingRoomTitle, connectCustomerCenter, contractBadge,
          contractDetailButton, contractInfoContainer, contractPaperDetailButton, dateView,
          detailContainer, detailInfoContainer, detailTitleView, expectDateTitleView,
          expectDateView, firstDividerView, productBadge, secondDividerView, seoulBadge,
          thirdDividerView, timeView, titleView, toolbar, totalFeeTitleView, totalFeeView,
          typeStatusBarrier);
    }
    // For example, if contract_badge is absent, the five earlier lookups succeed and id holds
    // R.id.contract_badge. The name then resolves to the package, type and entry form, such as
    // com.lornera.lornera_android:id/contract_badge.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate can rely on a
    // non-null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
