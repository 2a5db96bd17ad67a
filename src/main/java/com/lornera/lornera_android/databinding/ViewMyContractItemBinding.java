/*
 * Holds typed references to the views of one contract list item layout, so callers reach its text
 * fields, badges, shadow cards and sitter row without repeated id lookups. Control runs from
 * either inflate overload into bind, which looks up each of twenty-four child views by id in a
 * fixed order and hands them to the private constructor. Bind can also be called directly on a
 * view that was inflated elsewhere. The resulting object cannot change: every field is final and
 * assigned once, and getRoot returns the same view that was passed to bind. A missing child stops
 * construction with an exception naming that id.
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
import com.lornera.lornera_android.core.ui.CircleImageView;
import com.lornera.lornera_android.core.ui.ContractBadgeView;
import com.lornera.lornera_android.core.ui.ProductBadgeView;
import com.lornera.lornera_android.core.ui.SeoulBadgeView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

import org.apmem.tools.layouts.FlowLayout;

public final class ViewMyContractItemBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; outside code reaches it only through getRoot,
   * which returns this same instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView appliedSitterText;

  @NonNull
  public final FlowLayout badgeContainer;

  @NonNull
  public final ShadowLayout cardView;

  @NonNull
  public final ContractBadgeView contractBadge;

  @NonNull
  public final ConstraintLayout defaultContainer;

  @NonNull
  public final VectorDrawableTextView detailButton;

  /**
   * Typed as plain View, so the layout may use any view class for this id; bind only checks that
   * some view with the id exists.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ShadowLayout exitRePaid;

  /**
   * A ConstraintLayout helper rather than a visible view, yet it is required like the others, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier firstBarrier;

  @NonNull
  public final VectorDrawableTextView myContractItemAddress;

  @NonNull
  public final VectorDrawableTextView myContractItemBaby;

  @NonNull
  public final VectorDrawableTextView myContractItemHelperText;

  @NonNull
  public final VectorDrawableTextView myContractItemHelperTitle;

  @NonNull
  public final VectorDrawableTextView myContractTitle;

  @NonNull
  public final ShadowLayout newBadge;

  @NonNull
  public final ShadowLayout nextRePaid;

  @NonNull
  public final VectorDrawableTextView oneDayContractTile;

  @NonNull
  public final ProductBadgeView productBadge;

  @NonNull
  public final ConstraintLayout resubscribeContainer;

  @NonNull
  public final WrapCompatImageView selectedSitterChevron;

  @NonNull
  public final ConstraintLayout selectedSitterContainer;

  @NonNull
  public final CircleImageView selectedSitterImage;

  @NonNull
  public final VectorDrawableTextView selectedSitterName;

  @NonNull
  public final SeoulBadgeView seoulBadge;

  /**
   * Private, so instances come only from bind; it stores its arguments without checks and relies
   * on bind having proved each one non-null.
   */
  private ViewMyContractItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView appliedSitterText, @NonNull FlowLayout badgeContainer,
      @NonNull ShadowLayout cardView, @NonNull ContractBadgeView contractBadge,
      @NonNull ConstraintLayout defaultContainer, @NonNull VectorDrawableTextView detailButton,
      @NonNull View divider, @NonNull ShadowLayout exitRePaid, @NonNull Barrier firstBarrier,
      @NonNull VectorDrawableTextView myContractItemAddress,
      @NonNull VectorDrawableTextView myContractItemBaby,
      @NonNull VectorDrawableTextView myContractItemHelperText,
      @NonNull VectorDrawableTextView myContractItemHelperTitle,
      @NonNull VectorDrawableTextView myContractTitle, @NonNull ShadowLayout newBadge,
      @NonNull ShadowLayout nextRePaid, @NonNull VectorDrawableTextView oneDayContractTile,
      @NonNull ProductBadgeView productBadge, @NonNull ConstraintLayout resubscribeContainer,
      @NonNull WrapCompatImageView selectedSitterChevron,
      @NonNull ConstraintLayout selectedSitterContainer, @NonNull CircleImageView selectedSitterImage,
      @NonNull VectorDrawableTextView selectedSitterName, @NonNull SeoulBadgeView seoulBadge) {
    this.rootView = rootView;
    this.appliedSitterText = appliedSitterText;
    this.badgeContainer = badgeContainer;
    this.cardView = cardView;
    this.contractBadge = contractBadge;
    this.defaultContainer = defaultContainer;
    this.detailButton = detailButton;
    this.divider = divider;
    this.exitRePaid = exitRePaid;
    this.firstBarrier = firstBarrier;
    this.myContractItemAddress = myContractItemAddress;
    this.myContractItemBaby = myContractItemBaby;
    this.myContractItemHelperText = myContractItemHelperText;
    this.myContractItemHelperTitle = myContractItemHelperTitle;
    this.myContractTitle = myContractTitle;
    this.newBadge = newBadge;
    this.nextRePaid = nextRePaid;
    this.oneDayContractTile = oneDayContractTile;
    this.productBadge = productBadge;
    this.resubscribeContainer = resubscribeContainer;
    this.selectedSitterChevron = selectedSitterChevron;
    this.selectedSitterContainer = selectedSitterContainer;
    this.selectedSitterImage = selectedSitterImage;
    this.selectedSitterName = selectedSitterName;
    this.seoulBadge = seoulBadge;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use the root's layout
   * API without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMyContractItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's own layout attributes get no parent to
    // build LayoutParams from, and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMyContractItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attach false: a given parent still builds LayoutParams from the
    // root's layout attributes, and inflate returns the item root rather than parent, which bind
    // needs as its search root and cast target. Attaching inside inflate would return parent
    // instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.view_my_contract_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it;
    // attachment happens after inflation and before any child lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMyContractItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only one id is ever reported
      // even when several are absent.
      id = R.id.appliedSitterText;
      VectorDrawableTextView appliedSitterText = ViewBindings.findChildViewById(rootView, id);
      if (appliedSitterText == null) {
        break missingId;
      }

      id = R.id.badge_container;
      FlowLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      // Example: with appliedSitterText and badge_container present but card_view absent, id holds
      // R.id.card_view when the block is left, and none of the twenty-one later lookups run.
      id = R.id.card_view;
      ShadowLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contract_badge;
      ContractBadgeView contractBadge = ViewBindings.findChildViewById(rootView, id);
      if (contractBadge == null) {
        break missingId;
      }

      id = R.id.defaultContainer;
      ConstraintLayout defaultContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultContainer == null) {
        break missingId;
      }

      id = R.id.detailButton;
      VectorDrawableTextView detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.exit_re_paid;
      ShadowLayout exitRePaid = ViewBindings.findChildViewById(rootView, id);
      if (exitRePaid == null) {
        break missingId;
      }

      id = R.id.first_barrier;
      Barrier firstBarrier = ViewBindings.findChildViewById(rootView, id);
      if (firstBarrier == null) {
        break missingId;
      }

      id = R.id.my_contract_item_address;
      VectorDrawableTextView myContractItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (myContractItemAddress == null) {
        break missingId;
      }

      id = R.id.my_contract_item_baby;
      VectorDrawableTextView myContractItemBaby = ViewBindings.findChildViewById(rootView, id);
      if (myContractItemBaby == null) {
        break missingId;
      }

      id = R.id.my_contract_item_helper_text;
      VectorDrawableTextView myContractItemHelperText = ViewBindings.findChildViewById(rootView, id);
      if (myContractItemHelperText == null) {
        break missingId;
      }

      id = R.id.my_contract_item_helper_title;
      VectorDrawableTextView myContractItemHelperTitle = ViewBindings.findChildViewById(rootView, id);
      if (myContractItemHelperTitle == null) {
        break missingId;
      }

      id = R.id.my_contract_title;
      VectorDrawableTextView myContractTitle = ViewBindings.findChildViewById(rootView, id);
      if (myContractTitle == null) {
        break missingId;
      }

      id = R.id.new_badge;
      ShadowLayout newBadge = ViewBindings.findChildViewById(rootView, id);
      if (newBadge == null) {
        break missingId;
      }

      id = R.id.next_re_paid;
      ShadowLayout nextRePaid = ViewBindings.findChildViewById(rootView, id);
      if (nextRePaid == null) {
        break missingId;
      }

      id = R.id.oneDayContractTile;
      VectorDrawableTextView oneDayContractTile = ViewBindings.findChildViewById(rootView, id);
      if (oneDayContractTile == null) {
        break missingId;
      }

      id = R.id.product_badge;
      ProductBadgeView productBadge = ViewBindings.findChildViewById(rootView, id);
      if (productBadge == null) {
        break missingId;
      }

      id = R.id.resubscribeContainer;
      ConstraintLayout resubscribeContainer = ViewBindings.findChildViewById(rootView, id);
      if (resubscribeContainer == null) {
        break missingId;
      }

      id = R.id.selectedSitterChevron;
      WrapCompatImageView selectedSitterChevron = ViewBindings.findChildViewById(rootView, id);
      if (selectedSitterChevron == null) {
        break missingId;
      }

      id = R.id.selectedSitterContainer;
      ConstraintLayout selectedSitterContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedSitterContainer == null) {
        break missingId;
      }

      id = R.id.selectedSitterImage;
      CircleImageView selectedSitterImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedSitterImage == null) {
        break missingId;
      }

      id = R.id.selectedSitterName;
      VectorDrawableTextView selectedSitterName = ViewBindings.findChildViewById(rootView, id);
      if (selectedSitterName == null) {
        break missingId;
      }

      id = R.id.seoul_badge;
      SeoulBadgeView seoulBadge = ViewBindings.findChildViewById(rootView, id);
      if (seoulBadge == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each constructor argument is non-null, as the
      // annotations promise.
      return new ViewMyContractItemBinding((ConstraintLayout) rootView, appliedSitterText,
          badgeContainer, cardView, contractBadge, defaultContainer, detailButton, divider,
          exitRePaid, firstBarrier, myContractItemAddress, myContractItemBaby,
          myContractItemHelperText, myContractItemHelperTitle, myContractTitle, newBadge, nextRePaid,
          oneDayContractTile, productBadge, resubscribeContainer, selectedSitterChevron,
          selectedSitterContainer, selectedSitterImage, selectedSitterName, seoulBadge);
    }
    // Runs only after a break, with id still naming the missing view; getResourceName turns it
    // into a full package:type/entry name, so the card_view example yields a name ending in
    // id/card_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
