/*
 * Wraps the recommended-contract list item layout
 * R.layout.view_sitter_recommend_contract_list_item. inflate builds the tree and passes the root
 * to bind. bind uses the root itself as container and then finds thirteen more views by id: text
 * views, badge views, a FlowLayout, two ShadowLayouts and an inner ConstraintLayout. The views
 * come from the app's own UI package and from two outside libraries, and bind checks only that
 * each one exists. If any of the thirteen is absent, bind throws with that id's name.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.ContractBadgeView;
import com.lornera.lornera_android.core.ui.ProductBadgeView;
import com.lornera.lornera_android.core.ui.SeoulBadgeView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

import org.apmem.tools.layouts.FlowLayout;

public final class ViewSitterRecommendContractListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; it comes from casting the root, not from an id lookup, so it can
   * never be the missing view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final VectorDrawableTextView contractAddress;

  /**
   * A FlowLayout, a container type from an outside layout library, found by id like the other
   * children.
   */
  @NonNull
  public final FlowLayout contractBadgeContainer;

  /**
   * One of two ShadowLayout fields; shadowLayout is the other, and each has its own id.
   */
  @NonNull
  public final ShadowLayout contractExtraWageContainer;

  /**
   * A nested ConstraintLayout found by id, unlike container, which is the root.
   */
  @NonNull
  public final ConstraintLayout contractInnerContainer;

  @NonNull
  public final VectorDrawableTextView contractTitle;

  @NonNull
  public final ContractBadgeView contractType;

  @NonNull
  public final VectorDrawableTextView contractWage;

  @NonNull
  public final VectorDrawableTextView extraAmount;

  /**
   * Kept as a plain View, so only the View API is available for it.
   */
  @NonNull
  public final View extraDivider;

  @NonNull
  public final VectorDrawableTextView extraTitle;

  @NonNull
  public final ProductBadgeView productType;

  @NonNull
  public final SeoulBadgeView seoulType;

  @NonNull
  public final ShadowLayout shadowLayout;

  private ViewSitterRecommendContractListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull VectorDrawableTextView contractAddress,
      @NonNull FlowLayout contractBadgeContainer,
      @NonNull ShadowLayout contractExtraWageContainer,
      @NonNull ConstraintLayout contractInnerContainer,
      @NonNull VectorDrawableTextView contractTitle, @NonNull ContractBadgeView contractType,
      @NonNull VectorDrawableTextView contractWage, @NonNull VectorDrawableTextView extraAmount,
      @NonNull View extraDivider, @NonNull VectorDrawableTextView extraTitle,
      @NonNull ProductBadgeView productType, @NonNull SeoulBadgeView seoulType,
      @NonNull ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.container = container;
    this.contractAddress = contractAddress;
    this.contractBadgeContainer = contractBadgeContainer;
    this.contractExtraWageContainer = contractExtraWageContainer;
    this.contractInnerContainer = contractInnerContainer;
    this.contractTitle = contractTitle;
    this.contractType = contractType;
    this.contractWage = contractWage;
    this.extraAmount = extraAmount;
    this.extraDivider = extraDivider;
    this.extraTitle = extraTitle;
    this.productType = productType;
    this.seoulType = seoulType;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSitterRecommendContractListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the item is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSitterRecommendContractListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params. addView below attaches on
    // request and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_sitter_recommend_contract_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSitterRecommendContractListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The thirteen lookups run in this order, from contract_address to shadow_layout. If both
      // contract_title and seoul_type are missing, id is left at R.id.contract_title and the later
      // seven lookups never run.
      id = R.id.contract_address;
      VectorDrawableTextView contractAddress = ViewBindings.findChildViewById(rootView, id);
      if (contractAddress == null) {
        break missingId;
      }

      id = R.id.contract_badge_container;
      FlowLayout contractBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractBadgeContainer == null) {
        break missingId;
      }

      id = R.id.contract_extra_wage_container;
      ShadowLayout contractExtraWageContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractExtraWageContainer == null) {
        break missingId;
      }

      id = R.id.contract_inner_container;
      // This inner container has to be a descendant, since the lookup searches below rootView
      // rather than matching the root.
      ConstraintLayout contractInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractInnerContainer == null) {
        break missingId;
      }

      id = R.id.contract_title;
      VectorDrawableTextView contractTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractTitle == null) {
        break missingId;
      }

      id = R.id.contract_type;
      ContractBadgeView contractType = ViewBindings.findChildViewById(rootView, id);
      if (contractType == null) {
        break missingId;
      }

      id = R.id.contract_wage;
      VectorDrawableTextView contractWage = ViewBindings.findChildViewById(rootView, id);
      if (contractWage == null) {
        break missingId;
      }

      id = R.id.extra_amount;
      VectorDrawableTextView extraAmount = ViewBindings.findChildViewById(rootView, id);
      if (extraAmount == null) {
        break missingId;
      }

      id = R.id.extra_divider;
      View extraDivider = ViewBindings.findChildViewById(rootView, id);
      if (extraDivider == null) {
        break missingId;
      }

      id = R.id.extra_title;
      VectorDrawableTextView extraTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraTitle == null) {
        break missingId;
      }

      id = R.id.product_type;
      ProductBadgeView productType = ViewBindings.findChildViewById(rootView, id);
      if (productType == null) {
        break missingId;
      }

      id = R.id.seoul_type;
      SeoulBadgeView seoulType = ViewBindings.findChildViewById(rootView, id);
      if (seoulType == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      // The last lookup; when it succeeds, all thirteen views are present.
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and again as container, so getRoot() and
      // container return the same view.
      return new ViewSitterRecommendContractListItemBinding((ConstraintLayout) rootView, container,
          contractAddress, contractBadgeContainer, contractExtraWageContainer,
          contractInnerContainer, contractTitle, contractType, contractWage, extraAmount,
          extraDivider, extraTitle, productType, seoulType, shadowLayout);
    }
    // Builds the message from the full resource name of the first failed id, for example one
    // ending in id/contract_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
