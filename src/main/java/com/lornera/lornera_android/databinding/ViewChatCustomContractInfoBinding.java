/*
 * Binds the chat contract info card layout to typed fields: the badge row, the address, title and
 * other text views, the detail button, and the card's shadow wrapper. The inflate overloads build
 * the layout and pass its root to bind. bind finds each child by id in a fixed order and stops at
 * the first one that is missing. Only when all are found does it build one holder that keeps both
 * the root and the found children. Callers can then read the public fields directly instead of
 * looking views up by id.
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

/**
 * Fields are final and assigned once, so the holder reflects only the view tree it was bound to.
 */
public final class ViewChatCustomContractInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FlowLayout badgeContainer;

  /**
   * This field holds the root view itself, not a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Unlike container, this is a separate descendant found by its own id, so the two fields refer
   * to different layouts.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final VectorDrawableTextView contractAddress;

  @NonNull
  public final VectorDrawableTextView contractBaby;

  @NonNull
  public final ContractBadgeView contractBadge;

  @NonNull
  public final VectorDrawableTextView contractTitle;

  @NonNull
  public final WrapCompatImageView detailButton;

  @NonNull
  public final VectorDrawableTextView finishView;

  @NonNull
  public final ProductBadgeView productBadge;

  @NonNull
  public final SeoulBadgeView seoulBadge;

  @NonNull
  public final ShadowLayout shadowLayout;

  /**
   * rootView and container always arrive as the same object from bind; the constructor keeps both
   * without checking that.
   */
  private ViewChatCustomContractInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout badgeContainer, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout containerView, @NonNull VectorDrawableTextView contractAddress,
      @NonNull VectorDrawableTextView contractBaby, @NonNull ContractBadgeView contractBadge,
      @NonNull VectorDrawableTextView contractTitle, @NonNull WrapCompatImageView detailButton,
      @NonNull VectorDrawableTextView finishView, @NonNull ProductBadgeView productBadge,
      @NonNull SeoulBadgeView seoulBadge, @NonNull ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.container = container;
    this.containerView = containerView;
    this.contractAddress = contractAddress;
    this.contractBaby = contractBaby;
    this.contractBadge = contractBadge;
    this.contractTitle = contractTitle;
    this.detailButton = detailButton;
    this.finishView = finishView;
    this.productBadge = productBadge;
    this.seoulBadge = seoulBadge;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root with its ConstraintLayout type, which is also the value held in container.
    return rootView;
  }

  @NonNull
  public static ViewChatCustomContractInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no parent layout params; the caller is responsible for adding it
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatCustomContractInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so that the inflater only borrows layout params from parent, and the
    // explicit addView below is the single point where the view is attached.
    View root = inflater.inflate(R.layout.view_chat_custom_contract_info, parent, false);
    // With attachToParent true and a null parent, addView fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatCustomContractInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If several views are missing, the one checked first is reported: with both contract_title
    // and seoul_badge absent, the message names contract_title.
    missingId: {
      id = R.id.badge_container;
      FlowLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      // No lookup is done for container; the cast throws ClassCastException right away when the
      // root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      id = R.id.contract_badge;
      ContractBadgeView contractBadge = ViewBindings.findChildViewById(rootView, id);
      if (contractBadge == null) {
        break missingId;
      }

      id = R.id.contract_title;
      VectorDrawableTextView contractTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractTitle == null) {
        break missingId;
      }

      id = R.id.detail_button;
      WrapCompatImageView detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.finishView;
      VectorDrawableTextView finishView = ViewBindings.findChildViewById(rootView, id);
      if (finishView == null) {
        break missingId;
      }

      id = R.id.product_badge;
      ProductBadgeView productBadge = ViewBindings.findChildViewById(rootView, id);
      if (productBadge == null) {
        break missingId;
      }

      id = R.id.seoul_badge;
      SeoulBadgeView seoulBadge = ViewBindings.findChildViewById(rootView, id);
      if (seoulBadge == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed, so every field of the new holder is
      // non-null.
      return new ViewChatCustomContractInfoBinding((ConstraintLayout) rootView, badgeContainer,
          container, containerView, contractAddress, contractBaby, contractBadge, contractTitle,
          detailButton, finishView, productBadge, seoulBadge, shadowLayout);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
