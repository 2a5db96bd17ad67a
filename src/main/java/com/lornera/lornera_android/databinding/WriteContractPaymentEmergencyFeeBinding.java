/*
 * Binds the write_contract_payment_emergency_fee layout, a ConstraintLayout screen with app bar,
 * toolbar, close button, scroll area, payment-card list container, title texts and a next button.
 * Inflation always hands the inflated root to bind, which resolves twelve child IDs in a fixed
 * alphabetical order and throws on the first absent one. Any constructed instance therefore holds
 * twelve non-null views. All view fields are final and set only in the private constructor, so
 * callers work with the views themselves rather than with state on this object.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class WriteContractPaymentEmergencyFeeBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it as ConstraintLayout; this is the view a caller
   * places in its own hierarchy, while the public fields point at views inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final NestedScrollView emergencyFeeScroll;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final VectorDrawableTextView paymentCardChangeButton;

  /**
   * bind only checks that this LinearLayoutCompat exists; whatever rows it holds are not exposed
   * through this holder and must be found or added by the caller.
   */
  @NonNull
  public final LinearLayoutCompat paymentCardListContainer;

  @NonNull
  public final VectorDrawableTextView paymentCardNotExist;

  @NonNull
  public final VectorDrawableTextView subText;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final VectorDrawableTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameter order mirrors the alphabetical order of the ID names used in bind, and each argument
   * is stored unchanged in the field of the same name.
   */
  private WriteContractPaymentEmergencyFeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout buttonContainer,
      @NonNull WrapCompatImageView closeButton, @NonNull NestedScrollView emergencyFeeScroll,
      @NonNull VectorDrawableTextView nextButton,
      @NonNull VectorDrawableTextView paymentCardChangeButton,
      @NonNull LinearLayoutCompat paymentCardListContainer,
      @NonNull VectorDrawableTextView paymentCardNotExist, @NonNull VectorDrawableTextView subText,
      @NonNull LinearLayoutCompat titleContainer, @NonNull VectorDrawableTextView titleText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonContainer = buttonContainer;
    this.closeButton = closeButton;
    this.emergencyFeeScroll = emergencyFeeScroll;
    this.nextButton = nextButton;
    this.paymentCardChangeButton = paymentCardChangeButton;
    this.paymentCardListContainer = paymentCardListContainer;
    this.paymentCardNotExist = paymentCardNotExist;
    this.subText = subText;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteContractPaymentEmergencyFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and receives no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteContractPaymentEmergencyFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns this layout's root instead of the parent, still using parent
    // for layout params; attaching, which needs a non-null parent, follows only when asked.
    View root = inflater.inflate(R.layout.write_contract_payment_emergency_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteContractPaymentEmergencyFeeBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      // The same id variable is overwritten before each of the twelve lookups, so at a break it
      // names exactly the view that was missing; if only toolbar is absent, eleven lookups succeed
      // and the message ends in id/toolbar.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.emergency_fee_scroll;
      NestedScrollView emergencyFeeScroll = ViewBindings.findChildViewById(rootView, id);
      if (emergencyFeeScroll == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.payment_card_change_button;
      VectorDrawableTextView paymentCardChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardChangeButton == null) {
        break missingId;
      }

      id = R.id.payment_card_list_container;
      LinearLayoutCompat paymentCardListContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardListContainer == null) {
        break missingId;
      }

      id = R.id.payment_card_not_exist;
      VectorDrawableTextView paymentCardNotExist = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardNotExist == null) {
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

      id = R.id.title_text;
      VectorDrawableTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all twelve views are found and assumes the
      // layout's root has that type.
      return new WriteContractPaymentEmergencyFeeBinding((ConstraintLayout) rootView, appbar,
          buttonContainer, closeButton, emergencyFeeScroll, nextButton, paymentCardChangeButton,
          paymentCardListContainer, paymentCardNotExist, subText, titleContainer, titleText,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
