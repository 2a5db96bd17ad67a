/*
 * Binds the product-selection contract screen's layout to twelve typed view references, so callers
 * reach each required view without their own lookups. Callers either call inflate, which builds
 * the view tree from R.layout.fragment_write_contract_product_selection and passes it to bind, or
 * call bind directly on a tree that already exists. bind looks up every required id beneath the
 * root in a fixed order. It stops at the first id that is missing. The object it returns holds
 * final references that do not change afterwards.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * Instances come only from bind, because the constructor is private, so every field has already
 * passed bind's null check.
 */
public final class FragmentWriteContractProductSelectionBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final ContractBadgeView contractTypeView;

  @NonNull
  public final ShadowLayout emergencyBadgeView;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final ShadowLayout noticeContainer;

  @NonNull
  public final WrapCompatImageView noticeIcon;

  @NonNull
  public final LinearLayoutCompat productList;

  @NonNull
  public final NestedScrollView productSelectionScroll;

  @NonNull
  public final VectorDrawableTextView subText;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the references without checking them again. The null checks are bind's job.
   */
  private FragmentWriteContractProductSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView closeButton,
      @NonNull ContractBadgeView contractTypeView, @NonNull ShadowLayout emergencyBadgeView,
      @NonNull VectorDrawableTextView nextButton, @NonNull ShadowLayout noticeContainer,
      @NonNull WrapCompatImageView noticeIcon, @NonNull LinearLayoutCompat productList,
      @NonNull NestedScrollView productSelectionScroll, @NonNull VectorDrawableTextView subText,
      @NonNull LinearLayoutCompat titleContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.closeButton = closeButton;
    this.contractTypeView = contractTypeView;
    this.emergencyBadgeView = emergencyBadgeView;
    this.nextButton = nextButton;
    this.noticeContainer = noticeContainer;
    this.noticeIcon = noticeIcon;
    this.productList = productList;
    this.productSelectionScroll = productSelectionScroll;
    this.subText = subText;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteContractProductSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from. The root's
    // layout_ attributes therefore take effect only once some caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteContractProductSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so LayoutInflater can build matching LayoutParams. Attaching is done
    // separately below, because inflate with attachToRoot true would return the parent rather than
    // the new root that bind needs.
    View root = inflater.inflate(R.layout.fragment_write_contract_product_selection, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this addView call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in the order the fields are declared. Any view present in the tree but not listed
   * here is ignored.
   */
  @NonNull
  public static FragmentWriteContractProductSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so when the block is left early it still names the view that
      // was not found.
      id = R.id.appbar;
      // findChildViewById infers its return type from this variable. A view with this id but of
      // another class fails here with ClassCastException rather than being reported as missing.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contractTypeView;
      ContractBadgeView contractTypeView = ViewBindings.findChildViewById(rootView, id);
      if (contractTypeView == null) {
        break missingId;
      }

      id = R.id.emergencyBadgeView;
      ShadowLayout emergencyBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyBadgeView == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.notice_container;
      ShadowLayout noticeContainer = ViewBindings.findChildViewById(rootView, id);
      if (noticeContainer == null) {
        break missingId;
      }

      id = R.id.notice_icon;
      WrapCompatImageView noticeIcon = ViewBindings.findChildViewById(rootView, id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.product_list;
      LinearLayoutCompat productList = ViewBindings.findChildViewById(rootView, id);
      if (productList == null) {
        break missingId;
      }

      id = R.id.product_selection_scroll;
      NestedScrollView productSelectionScroll = ViewBindings.findChildViewById(rootView, id);
      if (productSelectionScroll == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose top view is not a ConstraintLayout fails here
      // with ClassCastException even though all twelve ids were found.
      return new FragmentWriteContractProductSelectionBinding((ConstraintLayout) rootView, appbar,
          closeButton, contractTypeView, emergencyBadgeView, nextButton, noticeContainer,
          noticeIcon, productList, productSelectionScroll, subText, titleContainer, toolbar);
    }
    // getResourceName turns the int id into its full resource name. For example, if only
    // close_button is absent, the lookup stops with id equal to R.id.close_button, and the message
    // ends in id/close_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's @NonNull return contract. Views found
    // before the missing one are discarded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
