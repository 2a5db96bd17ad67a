/*
 * Binds the layout fragment_buying_info_search_auto_complete to typed view references. inflate
 * builds the view tree from the layout resource, bind looks up each required child by its R.id,
 * and the private constructor stores what bind found in public final fields. Callers either use an
 * inflate overload or call bind on a tree they already hold; both paths end in bind, so the same
 * checks apply to both. Lookups run in a fixed order and stop at the first absent id, which is
 * reported through a NullPointerException naming that resource. Once built, the object holds only
 * final references, so its fields never change after construction.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.lornera.lornera_android.core.ui.text_view.WrapEditTextView;
import com.lornera.lornera_android.parents.shop.buying_info.view.AddKeywordAlarmToastView;
import com.lornera.lornera_android.parents.shop.buying_info.view.AddedKeywordAlarmToastView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class FragmentBuyingInfoSearchAutoCompleteBinding implements ViewBinding {
  /**
   * Top of the view tree, kept private and exposed through getRoot. bind casts the incoming view
   * to ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ShadowLayout comes from an outside library. This field and every later public field is filled
   * from a lookup in bind and is never null once the constructor returns, because bind throws
   * instead of passing a null on.
   */
  @NonNull
  public final ShadowLayout addKeywordButton;

  @NonNull
  public final AddKeywordAlarmToastView alarmAddToast;

  @NonNull
  public final AddedKeywordAlarmToastView alarmAddedToast;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final VectorDrawableTextView assortmentGroupBuying;

  @NonNull
  public final VectorDrawableTextView assortmentHotDeal;

  @NonNull
  public final ConstraintLayout autoCompleteContainer;

  @NonNull
  public final LinearLayoutCompat autoCompleteList;

  @NonNull
  public final NestedScrollView autoCompleteScrollView;

  @NonNull
  public final WrapEditTextView edit;

  @NonNull
  public final WrapCompatImageView editClear;

  @NonNull
  public final HorizontalScrollView filterScrollView;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final WrapCompatImageView loadingIndicator;

  @NonNull
  public final ShadowLayout moreRecentKeyword;

  @NonNull
  public final VectorDrawableTextView notExistAutoCompleted;

  @NonNull
  public final ConstraintLayout notExistProductContainer;

  @NonNull
  public final VectorDrawableTextView notExistProductText;

  @NonNull
  public final ConstraintLayout productListContainer;

  @NonNull
  public final VectorDrawableTextView recentKeywordClear;

  /**
   * This is the framework GridLayout from android.widget, not an androidx variant, and the layout
   * must declare that class for the assignment in bind to succeed.
   */
  @NonNull
  public final GridLayout recentKeywordGridLayout;

  @NonNull
  public final ConstraintLayout recentKeywordRootContainer;

  @NonNull
  public final NestedScrollView recentKeywordScrollView;

  @NonNull
  public final VectorDrawableTextView recentKeywordTitle;

  @NonNull
  public final ConstraintLayout recentKeywordTitleContainer;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final WrapCompatImageView searchImage;

  @NonNull
  public final ShadowLayout searchKeywordContainer;

  @NonNull
  public final ShadowLayout selectCategoryButton;

  @NonNull
  public final VectorDrawableTextView selectCategoryButtonText;

  @NonNull
  public final ShadowLayout selectOrderButton;

  @NonNull
  public final VectorDrawableTextView selectOrderButtonText;

  @NonNull
  public final HorizontalScrollView sortContainer;

  /**
   * A Barrier is a ConstraintLayout helper whose position follows the views it references. It is
   * still a View in the tree, so bind looks it up and requires it like any other child.
   */
  @NonNull
  public final Barrier toastBarrier;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar; the class the layout
   * inflates must match this declared type, or the assignment in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ShadowLayout topButton;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every parameter.
   * The constructor only copies each argument into the field of the same name.
   */
  private FragmentBuyingInfoSearchAutoCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout addKeywordButton, @NonNull AddKeywordAlarmToastView alarmAddToast,
      @NonNull AddedKeywordAlarmToastView alarmAddedToast, @NonNull AppBarLayout appbar,
      @NonNull VectorDrawableTextView assortmentGroupBuying,
      @NonNull VectorDrawableTextView assortmentHotDeal,
      @NonNull ConstraintLayout autoCompleteContainer,
      @NonNull LinearLayoutCompat autoCompleteList, @NonNull NestedScrollView autoCompleteScrollView,
      @NonNull WrapEditTextView edit, @NonNull WrapCompatImageView editClear,
      @NonNull HorizontalScrollView filterScrollView, @NonNull ConstraintLayout headerContainer,
      @NonNull WrapCompatImageView loadingIndicator, @NonNull ShadowLayout moreRecentKeyword,
      @NonNull VectorDrawableTextView notExistAutoCompleted,
      @NonNull ConstraintLayout notExistProductContainer,
      @NonNull VectorDrawableTextView notExistProductText,
      @NonNull ConstraintLayout productListContainer,
      @NonNull VectorDrawableTextView recentKeywordClear, @NonNull GridLayout recentKeywordGridLayout,
      @NonNull ConstraintLayout recentKeywordRootContainer,
      @NonNull NestedScrollView recentKeywordScrollView,
      @NonNull VectorDrawableTextView recentKeywordTitle,
      @NonNull ConstraintLayout recentKeywordTitleContainer, @NonNull WrapRecyclerView recyclerView,
      @NonNull WrapCompatImageView searchImage, @NonNull ShadowLayout searchKeywordContainer,
      @NonNull ShadowLayout selectCategoryButton,
      @NonNull VectorDrawableTextView selectCategoryButtonText,
      @NonNull ShadowLayout selectOrderButton, @NonNull VectorDrawableTextView selectOrderButtonText,
      @NonNull HorizontalScrollView sortContainer, @NonNull Barrier toastBarrier,
      @NonNull Toolbar toolbar, @NonNull ShadowLayout topButton,
      @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.addKeywordButton = addKeywordButton;
    this.alarmAddToast = alarmAddToast;
    this.alarmAddedToast = alarmAddedToast;
    this.appbar = appbar;
    this.assortmentGroupBuying = assortmentGroupBuying;
    this.assortmentHotDeal = assortmentHotDeal;
    this.autoCompleteContainer = autoCompleteContainer;
    this.autoCompleteList = autoCompleteList;
    this.autoCompleteScrollView = autoCompleteScrollView;
    this.edit = edit;
    this.editClear = editClear;
    this.filterScrollView = filterScrollView;
    this.headerContainer = headerContainer;
    this.loadingIndicator = loadingIndicator;
    this.moreRecentKeyword = moreRecentKeyword;
    this.notExistAutoCompleted = notExistAutoCompleted;
    this.notExistProductContainer = notExistProductContainer;
    this.notExistProductText = notExistProductText;
    this.productListContainer = productListContainer;
    this.recentKeywordClear = recentKeywordClear;
    this.recentKeywordGridLayout = recentKeywordGridLayout;
    this.recentKeywordRootContainer = recentKeywordRootContainer;
    this.recentKeywordScrollView = recentKeywordScrollView;
    this.recentKeywordTitle = recentKeywordTitle;
    this.recentKeywordTitleContainer = recentKeywordTitleContainer;
    this.recyclerView = recyclerView;
    this.searchImage = searchImage;
    this.searchKeywordContainer = searchKeywordContainer;
    this.selectCategoryButton = selectCategoryButton;
    this.selectCategoryButtonText = selectCategoryButtonText;
    this.selectOrderButton = selectOrderButton;
    this.selectOrderButtonText = selectOrderButtonText;
    this.sortContainer = sortContainer;
    this.toastBarrier = toastBarrier;
    this.toolbar = toolbar;
    this.topButton = topButton;
    this.topContainer = topContainer;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the root's
   * real class without a cast. It is the same object that was handed to bind or created by
   * inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent. The root then gets no layout params from a container
   * and is attached nowhere, so the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentBuyingInfoSearchAutoCompleteBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent set to true needs a non-null parent, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentBuyingInfoSearchAutoCompleteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's own root rather
    // than the parent. Passing parent still lets the root's layout params be built for the
    // parent's type; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_buying_info_search_auto_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout that lacks a required id throws after its root may
    // already be a child of parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is this layout's ConstraintLayout, including one inflated
   * elsewhere. Each required id is searched for below rootView in field order, and the first one
   * not found ends the labeled block.
   */
  @NonNull
  public static FragmentBuyingInfoSearchAutoCompleteBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; the id of that view ends up in the error.
    int id;
    // The labeled block lets every failed lookup jump to the shared error code after it. Reaching
    // the return inside the block means every lookup succeeded.
    missingId: {
      // Setting id before each call keeps it equal to the id being searched, so after a break it
      // names exactly the view that was absent.
      id = R.id.add_keyword_button;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with this id but of another class therefore fails with
      // ClassCastException, not with the missing-view error.
      ShadowLayout addKeywordButton = ViewBindings.findChildViewById(rootView, id);
      if (addKeywordButton == null) {
        break missingId;
      }

      id = R.id.alarm_add_toast;
      AddKeywordAlarmToastView alarmAddToast = ViewBindings.findChildViewById(rootView, id);
      if (alarmAddToast == null) {
        break missingId;
      }

      id = R.id.alarm_added_toast;
      AddedKeywordAlarmToastView alarmAddedToast = ViewBindings.findChildViewById(rootView, id);
      if (alarmAddedToast == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.assortment_group_buying;
      VectorDrawableTextView assortmentGroupBuying = ViewBindings.findChildViewById(rootView, id);
      if (assortmentGroupBuying == null) {
        break missingId;
      }

      id = R.id.assortment_hot_deal;
      VectorDrawableTextView assortmentHotDeal = ViewBindings.findChildViewById(rootView, id);
      if (assortmentHotDeal == null) {
        break missingId;
      }

      id = R.id.auto_complete_container;
      ConstraintLayout autoCompleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteContainer == null) {
        break missingId;
      }

      id = R.id.auto_complete_list;
      LinearLayoutCompat autoCompleteList = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteList == null) {
        break missingId;
      }

      id = R.id.auto_complete_scroll_view;
      NestedScrollView autoCompleteScrollView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteScrollView == null) {
        break missingId;
      }

      // Ids are resolved only within rootView's subtree; a view with the same id elsewhere in the
      // window is not seen.
      id = R.id.edit;
      WrapEditTextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_clear;
      WrapCompatImageView editClear = ViewBindings.findChildViewById(rootView, id);
      if (editClear == null) {
        break missingId;
      }

      id = R.id.filter_scroll_view;
      HorizontalScrollView filterScrollView = ViewBindings.findChildViewById(rootView, id);
      if (filterScrollView == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      WrapCompatImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.more_recent_keyword;
      ShadowLayout moreRecentKeyword = ViewBindings.findChildViewById(rootView, id);
      if (moreRecentKeyword == null) {
        break missingId;
      }

      id = R.id.not_exist_auto_completed;
      VectorDrawableTextView notExistAutoCompleted = ViewBindings.findChildViewById(rootView, id);
      if (notExistAutoCompleted == null) {
        break missingId;
      }

      id = R.id.not_exist_product_container;
      ConstraintLayout notExistProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (notExistProductContainer == null) {
        break missingId;
      }

      id = R.id.not_exist_product_text;
      VectorDrawableTextView notExistProductText = ViewBindings.findChildViewById(rootView, id);
      if (notExistProductText == null) {
        break missingId;
      }

      id = R.id.product_list_container;
      ConstraintLayout productListContainer = ViewBindings.findChildViewById(rootView, id);
      if (productListContainer == null) {
        break missingId;
      }

      id = R.id.recent_keyword_clear;
      VectorDrawableTextView recentKeywordClear = ViewBindings.findChildViewById(rootView, id);
      if (recentKeywordClear == null) {
        break missingId;
      }

      id = R.id.recent_keyword_grid_layout;
      GridLayout recentKeywordGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (recentKeywordGridLayout == null) {
        break missingId;
      }

      id = R.id.recent_keyword_root_container;
      ConstraintLayout recentKeywordRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentKeywordRootContainer == null) {
        break missingId;
      }

      id = R.id.recent_keyword_scroll_view;
      NestedScrollView recentKeywordScrollView = ViewBindings.findChildViewById(rootView, id);
      if (recentKeywordScrollView == null) {
        break missingId;
      }

      id = R.id.recent_keyword_title;
      VectorDrawableTextView recentKeywordTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentKeywordTitle == null) {
        break missingId;
      }

      id = R.id.recent_keyword_title_container;
      ConstraintLayout recentKeywordTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentKeywordTitleContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      WrapRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.select_category_button;
      ShadowLayout selectCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (selectCategoryButton == null) {
        break missingId;
      }

      id = R.id.select_category_button_text;
      VectorDrawableTextView selectCategoryButtonText = ViewBindings.findChildViewById(rootView, id);
      if (selectCategoryButtonText == null) {
        break missingId;
      }

      id = R.id.select_order_button;
      ShadowLayout selectOrderButton = ViewBindings.findChildViewById(rootView, id);
      if (selectOrderButton == null) {
        break missingId;
      }

      id = R.id.select_order_button_text;
      VectorDrawableTextView selectOrderButtonText = ViewBindings.findChildViewById(rootView, id);
      if (selectOrderButtonText == null) {
        break missingId;
      }

      id = R.id.sort_container;
      HorizontalScrollView sortContainer = ViewBindings.findChildViewById(rootView, id);
      if (sortContainer == null) {
        break missingId;
      }

      // A Barrier declared in the layout is found by id like an ordinary view, so removing it from
      // the XML makes the whole bind fail.
      id = R.id.toast_barrier;
      Barrier toastBarrier = ViewBindings.findChildViewById(rootView, id);
      if (toastBarrier == null) {
        break missingId;
      }

      // Example: if every earlier lookup succeeds and this one returns null, id stays R.id.toolbar
      // and the block is left. The remaining ids, top_button and top_container, are never
      // searched.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_button;
      ShadowLayout topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after all lookups pass. A root of
      // another class therefore throws ClassCastException here rather than the missing-view error.
      return new FragmentBuyingInfoSearchAutoCompleteBinding((ConstraintLayout) rootView,
          addKeywordButton, alarmAddToast, alarmAddedToast, appbar, assortmentGroupBuying,
          assortmentHotDeal, autoCompleteContainer, autoCompleteList, autoCompleteScrollView, edit,
          editClear, filterScrollView, headerContainer, loadingIndicator, moreRecentKeyword,
          notExistAutoCompleted, notExistProductContainer, notExistProductText,
          productListContainer, recentKeywordClear, recentKeywordGridLayout,
          recentKeywordRootContainer, recentKeywordScrollView, recentKeywordTitle,
          recentKeywordTitleContainer, recyclerView, searchImage, searchKeywordContainer,
          selectCategoryButton, selectCategoryButtonText, selectOrderButton,
          selectOrderButtonText, sortContainer, toastBarrier, toolbar, topButton, topContainer);
    }
    // getResourceName returns the id's full package:type/entry form, so the message ends with a
    // name such as the app package followed by id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate need no throws clause. No
    // binding object exists on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
