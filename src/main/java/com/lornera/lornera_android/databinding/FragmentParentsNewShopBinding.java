/*
 * Wraps the inflated shop screen layout in an object that holds a typed reference to each of its
 * required views, so callers reach them as fields instead of repeated id lookups. The two inflate
 * methods inflate the layout resource and hand its root to bind. bind walks the ids in a fixed
 * order, stops at the first one it cannot find and reports it by resource name. The loading
 * placeholder subtree is not stored as a raw view but bound through its own binding class, so its
 * children are checked in the same call. All references are fixed at bind time and point at the
 * live views that the caller adds to the screen.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.lornera.lornera_android.parents.shop.view.ParentsShopCoupangSubjectView;
import com.lornera.lornera_android.parents.shop.view.ParentsShopSubjectView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * Immutable holder: every field is final and set once by the private constructor, so an instance
 * can only be obtained through inflate or bind.
 */
public final class FragmentParentsNewShopBinding implements ViewBinding {
  /**
   * Root of the hierarchy returned by getRoot; bind casts the view it is given to this type, so a
   * root of any other type fails with a ClassCastException once the lookups before that cast
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout addKeywordButton;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final GridLayout categoryGridLayout;

  @NonNull
  public final ConstraintLayout collectViewContainer;

  @NonNull
  public final VectorDrawableTextView collectViewTitle;

  @NonNull
  public final ParentsShopCoupangSubjectView coupangProductList;

  /**
   * Not a separate child: bind fills it with the root view itself, so it and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout drawerLayout;

  @NonNull
  public final ConstraintLayout dueContainer;

  @NonNull
  public final ShadowLayout dueExistContainer;

  @NonNull
  public final ShadowLayout dueNotExistContainer;

  @NonNull
  public final VectorDrawableTextView dueTitle;

  @NonNull
  public final ShadowLayout keywordAlarmButton;

  @NonNull
  public final VectorDrawableTextView keywordAlarmButtonText;

  /**
   * A nested binding rather than a view; its own fields reach the placeholder children, and its
   * getRoot() gives the placeholder container.
   */
  @NonNull
  public final FragmentParentsNewShopNewShimmerBinding loadingShimmer;

  @NonNull
  public final ShadowLayout moreButton;

  @NonNull
  public final LinearLayoutCompat noFixedThemesContainer;

  @NonNull
  public final ShadowLayout noImageContainer;

  @NonNull
  public final NestedScrollView parentsShopScrollView;

  @NonNull
  public final ConstraintLayout popularKeywordContainer;

  @NonNull
  public final LinearLayoutCompat popularKeywordList;

  @NonNull
  public final VectorDrawableTextView popularKeywordSubtitle;

  @NonNull
  public final VectorDrawableTextView popularKeywordTitle;

  @NonNull
  public final LinearLayoutCompat productList;

  @NonNull
  public final WrapCompatImageView searchImage;

  @NonNull
  public final ShadowLayout searchKeywordContainer;

  @NonNull
  public final ConstraintLayout shopContainer;

  @NonNull
  public final WrapCompatImageView shopLogo;

  @NonNull
  public final ParentsShopSubjectView themeOrder1View;

  @NonNull
  public final ParentsShopSubjectView themeOrder2View;

  /**
   * A Barrier is a ConstraintLayout helper that draws nothing, but it is bound like the others, so
   * removing it from the layout still makes bind throw.
   */
  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only called from bind after every lookup has returned a non-null view; it stores the arguments
   * as given without checking them.
   */
  private FragmentParentsNewShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout addKeywordButton, @NonNull AppBarLayout appbar,
      @NonNull GridLayout categoryGridLayout, @NonNull ConstraintLayout collectViewContainer,
      @NonNull VectorDrawableTextView collectViewTitle,
      @NonNull ParentsShopCoupangSubjectView coupangProductList,
      @NonNull ConstraintLayout drawerLayout, @NonNull ConstraintLayout dueContainer,
      @NonNull ShadowLayout dueExistContainer, @NonNull ShadowLayout dueNotExistContainer,
      @NonNull VectorDrawableTextView dueTitle, @NonNull ShadowLayout keywordAlarmButton,
      @NonNull VectorDrawableTextView keywordAlarmButtonText,
      @NonNull FragmentParentsNewShopNewShimmerBinding loadingShimmer,
      @NonNull ShadowLayout moreButton, @NonNull LinearLayoutCompat noFixedThemesContainer,
      @NonNull ShadowLayout noImageContainer, @NonNull NestedScrollView parentsShopScrollView,
      @NonNull ConstraintLayout popularKeywordContainer,
      @NonNull LinearLayoutCompat popularKeywordList,
      @NonNull VectorDrawableTextView popularKeywordSubtitle,
      @NonNull VectorDrawableTextView popularKeywordTitle, @NonNull LinearLayoutCompat productList,
      @NonNull WrapCompatImageView searchImage, @NonNull ShadowLayout searchKeywordContainer,
      @NonNull ConstraintLayout shopContainer, @NonNull WrapCompatImageView shopLogo,
      @NonNull ParentsShopSubjectView themeOrder1View,
      @NonNull ParentsShopSubjectView themeOrder2View, @NonNull Barrier titleBarrier,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addKeywordButton = addKeywordButton;
    this.appbar = appbar;
    this.categoryGridLayout = categoryGridLayout;
    this.collectViewContainer = collectViewContainer;
    this.collectViewTitle = collectViewTitle;
    this.coupangProductList = coupangProductList;
    this.drawerLayout = drawerLayout;
    this.dueContainer = dueContainer;
    this.dueExistContainer = dueExistContainer;
    this.dueNotExistContainer = dueNotExistContainer;
    this.dueTitle = dueTitle;
    this.keywordAlarmButton = keywordAlarmButton;
    this.keywordAlarmButtonText = keywordAlarmButtonText;
    this.loadingShimmer = loadingShimmer;
    this.moreButton = moreButton;
    this.noFixedThemesContainer = noFixedThemesContainer;
    this.noImageContainer = noImageContainer;
    this.parentsShopScrollView = parentsShopScrollView;
    this.popularKeywordContainer = popularKeywordContainer;
    this.popularKeywordList = popularKeywordList;
    this.popularKeywordSubtitle = popularKeywordSubtitle;
    this.popularKeywordTitle = popularKeywordTitle;
    this.productList = productList;
    this.searchImage = searchImage;
    this.searchKeywordContainer = searchKeywordContainer;
    this.shopContainer = shopContainer;
    this.shopLogo = shopLogo;
    this.themeOrder1View = themeOrder1View;
    this.themeOrder2View = themeOrder2View;
    this.titleBarrier = titleBarrier;
    this.toolbar = toolbar;
  }

  /**
   * Returns the view that bind was given; drawerLayout holds the same reference.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to be resolved
   * against, and the caller must attach the returned root itself.
   */
  @NonNull
  public static FragmentParentsNewShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout parameters suited to that parent type even when
   * the view is not attached. When attachToParent is true, parent must be non-null because addView
   * is called on it directly.
   */
  @NonNull
  public static FragmentParentsNewShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done separately below. If inflate
    // attached the view, it would return the parent, and bind would then run on the parent instead
    // of on the layout root.
    View root = inflater.inflate(R.layout.fragment_parents_new_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in a fixed order and builds the binding only when all are present; the
   * first missing one aborts the walk. Lookups go through ViewBindings.findChildViewById, which
   * searches the root's descendants and never matches the root itself.
   */
  @NonNull
  public static FragmentParentsNewShopBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a jump target: each failed lookup breaks out with id still holding the
    // id that failed, and the code after the block turns it into an error message. Example: if
    // every view up to keyword_alarm_button exists but keyword_alarm_button_text does not, the
    // block exits with id set to R.id.keyword_alarm_button_text and no later ids are tried.
    missingId: {
      id = R.id.add_keyword_button;
      ShadowLayout addKeywordButton = ViewBindings.findChildViewById(rootView, id);
      if (addKeywordButton == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.category_grid_layout;
      GridLayout categoryGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (categoryGridLayout == null) {
        break missingId;
      }

      // Several ids looked up here (collect_view_container, coupang_product_list,
      // popular_keyword_container, popular_keyword_list, shop_container) are also looked up inside
      // the loading placeholder. A search from this root returns the first match in child order,
      // so the order of those subtrees in the layout decides which view each field receives.
      id = R.id.collect_view_container;
      ConstraintLayout collectViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (collectViewContainer == null) {
        break missingId;
      }

      id = R.id.collect_view_title;
      VectorDrawableTextView collectViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectViewTitle == null) {
        break missingId;
      }

      id = R.id.coupang_product_list;
      ParentsShopCoupangSubjectView coupangProductList = ViewBindings.findChildViewById(rootView, id);
      if (coupangProductList == null) {
        break missingId;
      }

      // The root serves as this field, so no lookup or null check is made; a root that is not a
      // ConstraintLayout raises a ClassCastException here.
      ConstraintLayout drawerLayout = (ConstraintLayout) rootView;

      id = R.id.due_container;
      ConstraintLayout dueContainer = ViewBindings.findChildViewById(rootView, id);
      if (dueContainer == null) {
        break missingId;
      }

      id = R.id.due_exist_container;
      ShadowLayout dueExistContainer = ViewBindings.findChildViewById(rootView, id);
      if (dueExistContainer == null) {
        break missingId;
      }

      id = R.id.due_not_exist_container;
      ShadowLayout dueNotExistContainer = ViewBindings.findChildViewById(rootView, id);
      if (dueNotExistContainer == null) {
        break missingId;
      }

      id = R.id.due_title;
      VectorDrawableTextView dueTitle = ViewBindings.findChildViewById(rootView, id);
      if (dueTitle == null) {
        break missingId;
      }

      id = R.id.keyword_alarm_button;
      ShadowLayout keywordAlarmButton = ViewBindings.findChildViewById(rootView, id);
      if (keywordAlarmButton == null) {
        break missingId;
      }

      id = R.id.keyword_alarm_button_text;
      VectorDrawableTextView keywordAlarmButtonText = ViewBindings.findChildViewById(rootView, id);
      if (keywordAlarmButtonText == null) {
        break missingId;
      }

      id = R.id.loading_shimmer;
      // Typed as plain View because only the binding built from it is stored, not the view itself.
      View loadingShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmer == null) {
        break missingId;
      }
      // Delegates to the nested binding, which checks its own children. A missing placeholder
      // child throws from there with that child's id, and the placeholder view must be a
      // LinearLayoutCompat.
      FragmentParentsNewShopNewShimmerBinding binding_loadingShimmer = FragmentParentsNewShopNewShimmerBinding.bind(loadingShimmer);

      id = R.id.more_button;
      ShadowLayout moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.no_fixed_themes_container;
      LinearLayoutCompat noFixedThemesContainer = ViewBindings.findChildViewById(rootView, id);
      if (noFixedThemesContainer == null) {
        break missingId;
      }

      id = R.id.no_image_container;
      ShadowLayout noImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (noImageContainer == null) {
        break missingId;
      }

      id = R.id.parents_shop_scroll_view;
      NestedScrollView parentsShopScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentsShopScrollView == null) {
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

      id = R.id.popular_keyword_subtitle;
      VectorDrawableTextView popularKeywordSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (popularKeywordSubtitle == null) {
        break missingId;
      }

      id = R.id.popular_keyword_title;
      VectorDrawableTextView popularKeywordTitle = ViewBindings.findChildViewById(rootView, id);
      if (popularKeywordTitle == null) {
        break missingId;
      }

      id = R.id.product_list;
      LinearLayoutCompat productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.search_image;
      WrapCompatImageView searchImage = ViewBindings.findChildViewById(rootView, id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.search_keyword_container;
      ShadowLayout searchKeywordContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchKeywordContainer == null) {
        break missingId;
      }

      id = R.id.shop_container;
      ConstraintLayout shopContainer = ViewBindings.findChildViewById(rootView, id);
      if (shopContainer == null) {
        break missingId;
      }

      id = R.id.shop_logo;
      WrapCompatImageView shopLogo = ViewBindings.findChildViewById(rootView, id);
      if (shopLogo == null) {
        break missingId;
      }

      id = R.id.theme_order1_view;
      ParentsShopSubjectView themeOrder1View = ViewBindings.findChildViewById(rootView, id);
      if (themeOrder1View == null) {
        break missingId;
      }

      id = R.id.theme_order2_view;
      ParentsShopSubjectView themeOrder2View = ViewBindings.findChildViewById(rootView, id);
      if (themeOrder2View == null) {
        break missingId;
      }

      id = R.id.title_barrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when no break fired, so every argument is non-null; the root is cast again
      // for the rootView field.
      return new FragmentParentsNewShopBinding((ConstraintLayout) rootView, addKeywordButton,
          appbar, categoryGridLayout, collectViewContainer, collectViewTitle, coupangProductList,
          drawerLayout, dueContainer, dueExistContainer, dueNotExistContainer, dueTitle,
          keywordAlarmButton, keywordAlarmButtonText, binding_loadingShimmer, moreButton,
          noFixedThemesContainer, noImageContainer, parentsShopScrollView, popularKeywordContainer,
          popularKeywordList, popularKeywordSubtitle, popularKeywordTitle, productList,
          searchImage, searchKeywordContainer, shopContainer, shopLogo, themeOrder1View,
          themeOrder2View, titleBarrier, toolbar);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form that
    // getResourceName returns, so the message names the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported with this exception rather than a null return, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
