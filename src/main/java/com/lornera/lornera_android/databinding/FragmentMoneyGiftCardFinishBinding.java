/*
 * Binds the seven named views of the gift card finish layout to non-null fields: an image view,
 * several texts, and a button with its container. inflate builds
 * R.layout.fragment_money_gift_card_finish and passes its root to bind. bind finds each view by ID
 * in declaration order. It either returns a full binding or throws a NullPointerException naming
 * the first ID it could not find.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class FragmentMoneyGiftCardFinishBinding implements ViewBinding {
  /**
   * Set from the root that bind casts to ConstraintLayout, and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView afterChargeAmount;

  @NonNull
  public final WrapCompatImageView animate;

  @NonNull
  public final ShadowLayout button;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final VectorDrawableTextView buttonText;

  @NonNull
  public final VectorDrawableTextView chargeAmount;

  @NonNull
  public final VectorDrawableTextView title;

  private FragmentMoneyGiftCardFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView afterChargeAmount, @NonNull WrapCompatImageView animate,
      @NonNull ShadowLayout button, @NonNull FrameLayout buttonContainer,
      @NonNull VectorDrawableTextView buttonText, @NonNull VectorDrawableTextView chargeAmount,
      @NonNull VectorDrawableTextView title) {
    this.rootView = rootView;
    this.afterChargeAmount = afterChargeAmount;
    this.animate = animate;
    this.button = button;
    this.buttonContainer = buttonContainer;
    this.buttonText = buttonText;
    this.chargeAmount = chargeAmount;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoneyGiftCardFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoneyGiftCardFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. It is added to parent only when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_money_gift_card_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoneyGiftCardFinishBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is set before each lookup, so after a break it names the missing view. If charge_amount
    // is absent, the first five views were found, title is not searched, and id holds
    // R.id.charge_amount.
    missingId: {
      id = R.id.after_charge_amount;
      VectorDrawableTextView afterChargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (afterChargeAmount == null) {
        break missingId;
      }

      id = R.id.animate;
      // The declared type fixes the cast at assignment, so a view under this ID of another class
      // ends in a ClassCastException.
      WrapCompatImageView animate = ViewBindings.findChildViewById(rootView, id);
      if (animate == null) {
        break missingId;
      }

      id = R.id.button;
      ShadowLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_text;
      VectorDrawableTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.charge_amount;
      VectorDrawableTextView chargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (chargeAmount == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The cast assumes the layout root is
      // a ConstraintLayout.
      return new FragmentMoneyGiftCardFinishBinding((ConstraintLayout) rootView, afterChargeAmount,
          animate, button, buttonContainer, buttonText, chargeAmount, title);
    }
    // The error carries the resource name, for example com.lornera.lornera_android:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the search stops at it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
