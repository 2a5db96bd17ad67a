/*
 * Binds a layout of shimmer placeholders and containers, giving typed access to each required
 * view. It follows the same flow as the outer shop binding: inflate produces the root, and bind
 * checks each required id in order and throws on the first that is absent. It is built either on
 * its own through inflate or from inside the outer binding's bind, which passes in the placeholder
 * subtree it found. Its references are fixed once bind returns.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.ShimmerLayout;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.parents.shop.view.ParentsShopCoupangShimmerView;

/**
 * Holds final references only; an instance exists only after bind has found all fourteen required
 * children.
 */
public final class FragmentParentsNewShopNewShimmerBinding implements ViewBinding {
  /**
   * A LinearLayoutCompat, unlike the outer screen's ConstraintLayout root. bind casts to this type
   * only after all lookups pass, so a root of another type throws a ClassCastException while the
   * instance is being built.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout collectViewContainer;

  /**
   * Shares its id with the outer screen's product list but is declared as the shimmer view type,
   * so the layout bound here must use that class at this id.
   */
  @NonNull
  public final ParentsShopCoupangShimmerView coupangProductList;

  @NonNull
  public final ConstraintLayout popularKeywordContainer;

  @NonNull
  public final LinearLayoutCompat popularKeywordList;

  @NonNull
  public final ShimmerLayout shimmerAddKeywordButton;

  @NonNull
  public final GridLayout shimmerCategoryGridLayout;

  @NonNull
  public final ShimmerLayout shimmerCollectViewTitle;

  @NonNull
  public final ShimmerLayout shimmerKeywordAlarmButton;

  @NonNull
  public final ShimmerLayout shimmerPopularKeywordSubtitle;

  @NonNull
  public final ShimmerLayout shimmerPopularKeywordTitle;

  @NonNull
  public final WrapCompatImageView shimmerSearchImage;

  @NonNull
  public final ShimmerLayout shimmerSearchKeywordContainer;

  /**
   * A layout helper that draws nothing, yet still required: if it is absent, bind throws as it
   * does for any missing view.
   */
  @NonNull
  public final Barrier shimmerTitleBarrier;

  @NonNull
  public final ConstraintLayout shopContainer;

  /**
   * Called only from bind, with values it has already null-checked; nothing is validated here.
   */
  private FragmentParentsNewShopNewShimmerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout collectViewContainer,
      @NonNull ParentsShopCoupangShimmerView coupangProductList,
      @NonNull ConstraintLayout popularKeywordContainer,
      @NonNull LinearLayoutCompat popularKeywordList,
      @NonNull ShimmerLayout shimmerAddKeywordButton,
      @NonNull GridLayout shimmerCategoryGridLayout,
      @NonNull ShimmerLayout shimmerCollectViewTitle,
      @NonNull ShimmerLayout shimmerKeywordAlarmButton,
      @NonNull ShimmerLayout shimmerPopularKeywordSubtitle,
      @NonNull ShimmerLayout shimmerPopularKeywordTitle,
      @NonNull WrapCompatImageView shimmerSearchImage,
      @NonNull ShimmerLayout shimmerSearchKeywordContainer, @NonNull Barrier shimmerTitleBarrier,
      @NonNull ConstraintLayout shopContainer) {
    this.rootView = rootView;
    this.collectViewContainer = collectViewContainer;
    this.coupangProductList = coupangProductList;
    this.popularKeywordContainer = popularKeywordContainer;
    this.popularKeywordList = popularKeywordList;
    this.shimmerAddKeywordButton = shimmerAddKeywordButton;
    this.shimmerCategoryGridLayout = shimmerCategoryGridLayout;
    this.shimmerCollectViewTitle = shimmerCollectViewTitle;
    this.shimmerKeywordAlarmButton = shimmerKeywordAlarmButton;
    this.shimmerPopularKeywordSubtitle = shimmerPopularKeywordSubtitle;
    this.shimmerPopularKeywordTitle = shimmerPopularKeywordTitle;
    this.shimmerSearchImage = shimmerSearchImage;
    this.shimmerSearchKeywordContainer = shimmerSearchKeywordContainer;
    this.shimmerTitleBarrier = shimmerTitleBarrier;
    this.shopContainer = shopContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the caller must attach the returned root and its layout_ attributes are
   * not resolved against a parent.
   */
  @NonNull
  public static FragmentParentsNewShopNewShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static FragmentParentsNewShopNewShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the layout's own root, not the parent, reaches bind; the parent
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_parents_new_shop_new_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from the outer binding, rootView is the placeholder subtree found there. Any
   * exception thrown here propagates out of the outer bind and carries this layout's missing id.
   */
  @NonNull
  public static FragmentParentsNewShopNewShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block with id set to the failed lookup. Children are
    // checked in the order written, so with both shimmer_search_image and shop_container absent,
    // only shimmer_search_image is reported.
    missingId: {
      id = R.id.collect_view_container;
      ConstraintLayout collectViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectViewContainer == null) {
        break missingId;
      }

      id = R.id.coupang_product_list;
      ParentsShopCoupangShimmerView coupangProductList = ViewBindings.findChildViewById(rootView, id);
      if (coupangProductList == null) {
        break missingId;
      }

      id = R.id.popular_keyword_container;
      ConstraintLayout popularKeywordContainer = ViewBindings.findChildViewById(rootView, id);
      if (popularKeywordContainer == null) {
        break missingId;
      }

      id = R.id.popular_keyword_list;
      LinearLayoutCompat popularKeywordList = ViewBindings.findChildViewById(rootView, id);
      if (popularKeywordList == null) {
        break missingId;
      }

      id = R.id.shimmer_add_keyword_button;
      ShimmerLayout shimmerAddKeywordButton = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAddKeywordButton == null) {
        break missingId;
      }

      id = R.id.shimmer_category_grid_layout;
      GridLayout shimmerCategoryGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCategoryGridLayout == null) {
        break missingId;
      }

      id = R.id.shimmer_collect_view_title;
      ShimmerLayout shimmerCollectViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCollectViewTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_keyword_alarm_button;
      ShimmerLayout shimmerKeywordAlarmButton = ViewBindings.findChildViewById(rootView, id);
      if (shimmerKeywordAlarmButton == null) {
        break missingId;
      }

      id = R.id.shimmer_popular_keyword_subtitle;
      ShimmerLayout shimmerPopularKeywordSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPopularKeywordSubtitle == null) {
        break missingId;
      }

      id = R.id.shimmer_popular_keyword_title;
      ShimmerLayout shimmerPopularKeywordTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPopularKeywordTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_search_image;
      WrapCompatImageView shimmerSearchImage = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSearchImage == null) {
        break missingId;
      }

      id = R.id.shimmer_search_keyword_container;
      ShimmerLayout shimmerSearchKeywordContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSearchKeywordContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_title_barrier;
      Barrier shimmerTitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitleBarrier == null) {
        break missingId;
      }

      id = R.id.shop_container;
      ConstraintLayout shopContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopContainer == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups succeeded; the cast here is the one place where the
      // root's type is checked.
      return new FragmentParentsNewShopNewShimmerBinding((LinearLayoutCompat) rootView,
          collectViewContainer, coupangProductList, popularKeywordContainer, popularKeywordList,
          shimmerAddKeywordButton, shimmerCategoryGridLayout, shimmerCollectViewTitle,
          shimmerKeywordAlarmButton, shimmerPopularKeywordSubtitle, shimmerPopularKeywordTitle,
          shimmerSearchImage, shimmerSearchKeywordContainer, shimmerTitleBarrier, shopContainer);
    }
    // Converts the id into its package:type/entry resource name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
