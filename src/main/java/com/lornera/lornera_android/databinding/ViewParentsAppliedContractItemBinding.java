/*
 * Binds the view_parents_applied_contract_item layout, whose root is a ShadowLayout, to typed
 * references to its child views, including three badge views and a FlowLayout. inflate builds the
 * tree and passes the root to bind. bind looks up nine child ids in order and throws naming the
 * first missing one. The shadowLayout field needs no lookup: bind fills it with the root itself,
 * so shadowLayout and getRoot refer to the same object.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

import org.apmem.tools.layouts.FlowLayout;

public final class ViewParentsAppliedContractItemBinding implements ViewBinding {
  /**
   * Holds the same reference as shadowLayout; kept private so that getRoot can return it typed as
   * ShadowLayout.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final VectorDrawableTextView contractAddress;

  @NonNull
  public final VectorDrawableTextView contractBaby;

  /**
   * Typed as the library's FlowLayout rather than a generic ViewGroup, so its own methods are
   * reachable without a cast.
   */
  @NonNull
  public final FlowLayout contractBadgeContainer;

  @NonNull
  public final VectorDrawableTextView contractTitle;

  @NonNull
  public final ContractBadgeView contractType;

  @NonNull
  public final WrapCompatImageView detailButton;

  @NonNull
  public final ProductBadgeView productType;

  @NonNull
  public final SeoulBadgeView seoulType;

  /**
   * A public handle on the root view; unlike the other fields it is not found by id but taken from
   * the root in bind.
   */
  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * Private so instances come only from bind; rootView and shadowLayout receive the same
   * reference.
   */
  private ViewParentsAppliedContractItemBinding(@NonNull ShadowLayout rootView,
      @NonNull ConstraintLayout containerView, @NonNull VectorDrawableTextView contractAddress,
      @NonNull VectorDrawableTextView contractBaby, @NonNull FlowLayout contractBadgeContainer,
      @NonNull VectorDrawableTextView contractTitle, @NonNull ContractBadgeView contractType,
      @NonNull WrapCompatImageView detailButton, @NonNull ProductBadgeView productType,
      @NonNull SeoulBadgeView seoulType, @NonNull ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.contractAddress = contractAddress;
    this.contractBaby = contractBaby;
    this.contractBadgeContainer = contractBadgeContainer;
    this.contractTitle = contractTitle;
    this.contractType = contractType;
    this.detailButton = detailButton;
    this.productType = productType;
    this.seoulType = seoulType;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsAppliedContractItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, layout params declared on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsAppliedContractItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the ShadowLayout root, not parent, is returned; parent, when
    // given, still provides layout params.
    View root = inflater.inflate(R.layout.view_parents_applied_contract_item, parent, false);
    // With attachToParent true, a null parent makes addView throw NullPointerException, and bind
    // never runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsAppliedContractItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Nine lookups run in this order; the first one to return null ends the block with id still
    // set to that view's id.
    missingId: {
      id = R.id.containerView;
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.contract_address;
      VectorDrawableTextView contractAddress = ViewBindings.findChildViewById(rootView, id);
      if (contractAddress == null) {
        break missingId;
      }

      id = R.id.contract_baby;
      VectorDrawableTextView contractBaby = ViewBindings.findChildViewById(rootView, id);
      if (contractBaby == null) {
        break missingId;
      }

      id = R.id.contract_badge_container;
      FlowLayout contractBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractBadgeContainer == null) {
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

      id = R.id.detail_button;
      WrapCompatImageView detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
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

      // The root is reused instead of being looked up, so this step cannot fail for a missing id;
      // the cast throws ClassCastException if the root is not a ShadowLayout.
      ShadowLayout shadowLayout = (ShadowLayout) rootView;

      // The root is cast again here, so the first and last constructor arguments are the same
      // object.
      return new ViewParentsAppliedContractItemBinding((ShadowLayout) rootView, containerView,
          contractAddress, contractBaby, contractBadgeContainer, contractTitle, contractType,
          detailButton, productType, seoulType, shadowLayout);
    }
    // For example, if every earlier id is present but contract_type is absent, the resolved name
    // ends in id/contract_type.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing child surfaces as a NullPointerException whose message carries that resource
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
