/*
 * Binds the R.layout.view_contract_search_item layout, whose root must be a ConstraintLayout, to
 * 37 typed views. inflate builds the tree and hands its root to bind. bind looks up 36 children by
 * id in alphabetical order of their names, stopping at the first absent one and throwing with its
 * resource name. The root itself fills the container field as well as rootView, so both refer to
 * one view.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.ContractBadgeView;
import com.lornera.lornera_android.core.ui.ProductBadgeView;
import com.lornera.lornera_android.core.ui.SeoulBadgeView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

import org.apmem.tools.layouts.FlowLayout;

public final class ViewContractSearchItemBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind passes this same object as container, so changes made through either
   * field affect the one root view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The thirteen accompany fields run from here to accompanySeoulType. Twelve of them have an
   * unprefixed twin of the same type further down, such as accompanyContractTitle with
   * contractTitle; accompanyDivider has none.
   */
  @NonNull
  public final VectorDrawableTextView accompanyContractAddress;

  /**
   * FlowLayout comes from the org.apmem layouts library. bind accepts it only if the view under
   * this id is of that class.
   */
  @NonNull
  public final FlowLayout accompanyContractBadgeContainer;

  @NonNull
  public final ShadowLayout accompanyContractExtraWageContainer;

  @NonNull
  public final VectorDrawableTextView accompanyContractTitle;

  @NonNull
  public final ContractBadgeView accompanyContractType;

  @NonNull
  public final VectorDrawableTextView accompanyContractWage;

  /**
   * Declared as plain View, so a view of any class under this id satisfies bind.
   */
  @NonNull
  public final View accompanyDivider;

  @NonNull
  public final VectorDrawableTextView accompanyExtraAmount;

  @NonNull
  public final View accompanyExtraDivider;

  @NonNull
  public final VectorDrawableTextView accompanyExtraTitle;

  @NonNull
  public final View accompanyMaskView;

  @NonNull
  public final ProductBadgeView accompanyProductType;

  @NonNull
  public final SeoulBadgeView accompanySeoulType;

  @NonNull
  public final View bottomDivider;

  /**
   * Unlike every other field it is not looked up by id. bind casts the root into it, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Found anywhere below the root, not only among its direct children, because the lookup searches
   * each child's subtree.
   */
  @NonNull
  public final ConstraintLayout contractAccompanyInnerContainer;

  @NonNull
  public final VectorDrawableTextView contractAddress;

  @NonNull
  public final FlowLayout contractBadgeContainer;

  @NonNull
  public final ShadowLayout contractExtraWageContainer;

  /**
   * A ConstraintLayout helper, still required by bind like the drawn views.
   */
  @NonNull
  public final Barrier contractInfoBarrier;

  @NonNull
  public final ConstraintLayout contractInfoContainer;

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

  @NonNull
  public final View extraDivider;

  @NonNull
  public final VectorDrawableTextView extraTitle;

  @NonNull
  public final View maskView;

  @NonNull
  public final ProductBadgeView productType;

  @NonNull
  public final ShadowLayout sectionContainer;

  @NonNull
  public final WrapCompatImageView sectionImage;

  @NonNull
  public final VectorDrawableTextView sectionTitle;

  @NonNull
  public final SeoulBadgeView seoulType;

  @NonNull
  public final VectorDrawableTextView showAccompanyContract;

  @NonNull
  public final View topDivider;

  @NonNull
  public final Barrier wageContainerBarrier;

  /**
   * Private, so bind is the only caller and every argument has been null-checked. Many parameters
   * share a type, so the argument order in bind must match this one. A swap would still compile
   * but put views in the wrong fields.
   */
  private ViewContractSearchItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView accompanyContractAddress,
      @NonNull FlowLayout accompanyContractBadgeContainer,
      @NonNull ShadowLayout accompanyContractExtraWageContainer,
      @NonNull VectorDrawableTextView accompanyContractTitle,
      @NonNull ContractBadgeView accompanyContractType,
      @NonNull VectorDrawableTextView accompanyContractWage, @NonNull View accompanyDivider,
      @NonNull VectorDrawableTextView accompanyExtraAmount, @NonNull View accompanyExtraDivider,
      @NonNull VectorDrawableTextView accompanyExtraTitle, @NonNull View accompanyMaskView,
      @NonNull ProductBadgeView accompanyProductType,
      @NonNull SeoulBadgeView accompanySeoulType, @NonNull View bottomDivider,
      @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout contractAccompanyInnerContainer,
      @NonNull VectorDrawableTextView contractAddress,
      @NonNull FlowLayout contractBadgeContainer,
      @NonNull ShadowLayout contractExtraWageContainer, @NonNull Barrier contractInfoBarrier,
      @NonNull ConstraintLayout contractInfoContainer,
      @NonNull ConstraintLayout contractInnerContainer,
      @NonNull VectorDrawableTextView contractTitle,
      @NonNull ContractBadgeView contractType, @NonNull VectorDrawableTextView contractWage,
      @NonNull VectorDrawableTextView extraAmount, @NonNull View extraDivider,
      @NonNull VectorDrawableTextView extraTitle, @NonNull View maskView,
      @NonNull ProductBadgeView productType, @NonNull ShadowLayout sectionContainer,
      @NonNull WrapCompatImageView sectionImage, @NonNull VectorDrawableTextView sectionTitle,
      @NonNull SeoulBadgeView seoulType, @NonNull VectorDrawableTextView showAccompanyContract,
      @NonNull View topDivider, @NonNull Barrier wageContainerBarrier) {
    // References are stored as given. Keeping a binding instance keeps the whole view tree
    // reachable for as long as the instance lives.
    this.rootView = rootView;
    this.accompanyContractAddress = accompanyContractAddress;
    this.accompanyContractBadgeContainer = accompanyContractBadgeContainer;
    this.accompanyContractExtraWageContainer = accompanyContractExtraWageContainer;
    this.accompanyContractTitle = accompanyContractTitle;
    this.accompanyContractType = accompanyContractType;
    this.accompanyContractWage = accompanyContractWage;
    this.accompanyDivider = accompanyDivider;
    this.accompanyExtraAmount = accompanyExtraAmount;
    this.accompanyExtraDivider = accompanyExtraDivider;
    this.accompanyExtraTitle = accompanyExtraTitle;
    this.accompanyMaskView = accompanyMaskView;
    this.accompanyProductType = accompanyProductType;
    this.accompanySeoulType = accompanySeoulType;
    this.bottomDivider = bottomDivider;
    this.container = container;
    this.contractAccompanyInnerContainer = contractAccompanyInnerContainer;
    this.contractAddress = contractAddress;
    this.contractBadgeContainer = contractBadgeContainer;
    this.contractExtraWageContainer = contractExtraWageContainer;
    this.contractInfoBarrier = contractInfoBarrier;
    this.contractInfoContainer = contractInfoContainer;
    this.contractInnerContainer = contractInnerContainer;
    this.contractTitle = contractTitle;
    this.contractType = contractType;
    this.contractWage = contractWage;
    this.extraAmount = extraAmount;
    this.extraDivider = extraDivider;
    this.extraTitle = extraTitle;
    this.maskView = maskView;
    this.productType = productType;
    this.sectionContainer = sectionContainer;
    this.sectionImage = sectionImage;
    this.sectionTitle = sectionTitle;
    this.seoulType = seoulType;
    this.showAccompanyContract = showAccompanyContract;
    this.topDivider = topDivider;
    this.wageContainerBarrier = wageContainerBarrier;
  }

  /**
   * The return type narrows ViewBinding's View to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, addView attaches the view
    // afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_contract_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractSearchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the first absent
    // view. Lookups follow alphabetical order of id names: if both mask_view and top_divider are
    // absent, the exception names mask_view.
    missingId: {
      id = R.id.accompany_contract_address;
      // findChildViewById is generic and the result is cast to the declared type at assignment. A
      // view of the wrong class throws ClassCastException here rather than breaking out as
      // missing.
      VectorDrawableTextView accompanyContractAddress = ViewBindings.findChildViewById(rootView, id);
      if (accompanyContractAddress == null) {
        break missingId;
      }

      id = R.id.accompany_contract_badge_container;
      FlowLayout accompanyContractBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (accompanyContractBadgeContainer == null) {
        break missingId;
      }

      id = R.id.accompany_contract_extra_wage_container;
      ShadowLayout accompanyContractExtraWageContainer = ViewBindings.findChildViewById(rootView, id);
      if (accompanyContractExtraWageContainer == null) {
        break missingId;
      }

      id = R.id.accompany_contract_title;
      VectorDrawableTextView accompanyContractTitle = ViewBindings.findChildViewById(rootView, id);
      if (accompanyContractTitle == null) {
        break missingId;
      }

      id = R.id.accompany_contract_type;
      ContractBadgeView accompanyContractType = ViewBindings.findChildViewById(rootView, id);
      if (accompanyContractType == null) {
        break missingId;
      }

      id = R.id.accompany_contract_wage;
      VectorDrawableTextView accompanyContractWage = ViewBindings.findChildViewById(rootView, id);
      if (accompanyContractWage == null) {
        break missingId;
      }

      id = R.id.accompany_divider;
      // A plain View target accepts any view class, so only absence can fail this step.
      View accompanyDivider = ViewBindings.findChildViewById(rootView, id);
      if (accompanyDivider == null) {
        break missingId;
      }

      id = R.id.accompany_extra_amount;
      VectorDrawableTextView accompanyExtraAmount = ViewBindings.findChildViewById(rootView, id);
      if (accompanyExtraAmount == null) {
        break missingId;
      }

      id = R.id.accompany_extra_divider;
      View accompanyExtraDivider = ViewBindings.findChildViewById(rootView, id);
      if (accompanyExtraDivider == null) {
        break missingId;
      }

      id = R.id.accompany_extra_title;
      VectorDrawableTextView accompanyExtraTitle = ViewBindings.findChildViewById(rootView, id);
      if (accompanyExtraTitle == null) {
        break missingId;
      }

      id = R.id.accompany_mask_view;
      View accompanyMaskView = ViewBindings.findChildViewById(rootView, id);
      if (accompanyMaskView == null) {
        break missingId;
      }

      id = R.id.accompany_product_type;
      ProductBadgeView accompanyProductType = ViewBindings.findChildViewById(rootView, id);
      if (accompanyProductType == null) {
        break missingId;
      }

      id = R.id.accompany_seoul_type;
      SeoulBadgeView accompanySeoulType = ViewBindings.findChildViewById(rootView, id);
      if (accompanySeoulType == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Cast instead of looked up, because the container is the root and not one of its children.
      // A root of another class throws ClassCastException here, after the fourteen lookups above
      // have passed.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Lookups resume after the cast, so an absent view from here on is reported only once the
      // root is known to be a ConstraintLayout.
      id = R.id.contract_accompany_inner_container;
      ConstraintLayout contractAccompanyInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractAccompanyInnerContainer == null) {
        break missingId;
      }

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

      id = R.id.contract_info_barrier;
      Barrier contractInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoBarrier == null) {
        break missingId;
      }

      id = R.id.contract_info_container;
      ConstraintLayout contractInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoContainer == null) {
        break missingId;
      }

      id = R.id.contract_inner_container;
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

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.product_type;
      ProductBadgeView productType = ViewBindings.findChildViewById(rootView, id);
      if (productType == null) {
        break missingId;
      }

      id = R.id.section_container;
      ShadowLayout sectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionContainer == null) {
        break missingId;
      }

      id = R.id.section_image;
      WrapCompatImageView sectionImage = ViewBindings.findChildViewById(rootView, id);
      if (sectionImage == null) {
        break missingId;
      }

      id = R.id.section_title;
      VectorDrawableTextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      id = R.id.seoul_type;
      SeoulBadgeView seoulType = ViewBindings.findChildViewById(rootView, id);
      if (seoulType == null) {
        break missingId;
      }

      id = R.id.show_accompany_contract;
      VectorDrawableTextView showAccompanyContract = ViewBindings.findChildViewById(rootView, id);
      if (showAccompanyContract == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Last check. Reaching the constructor means all 36 lookups and the root cast have
      // succeeded.
      id = R.id.wage_container_barrier;
      Barrier wageContainerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (wageContainerBarrier == null) {
        break missingId;
      }

      // rootView is cast a second time and passed alongside container, so the rootView and
      // container fields receive the same object.
      return new ViewContractSearchItemBinding((ConstraintLayout) rootView,
          accompanyContractAddress, accompanyContractBadgeContainer,
          accompanyContractExtraWageContainer, accompanyContractTitle, accompanyContractType,
          accompanyContractWage, accompanyDivider, accompanyExtraAmount, accompanyExtraDivider,
          accompanyExtraTitle, accompanyMaskView, accompanyProductType, accompanySeoulType,
          bottomDivider, container, contractAccompanyInnerContainer, contractAddress,
          contractBadgeContainer, contractExtraWageContainer, contractInfoBarrier,
          contractInfoContainer, contractInnerContainer, contractTitle, contractType, contractWage,
          extraAmount, extraDivider, extraTitle, maskView, productType, sectionContainer,
          sectionImage, sectionTitle, seoulType, showAccompanyContract, topDivider,
          wageContainerBarrier);
    }
    // getResourceName yields the package:type/entry form. For example, a layout without
    // R.id.seoul_type produces a message ending in id/seoul_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
