/*
 * Wraps one extra-service row with its name, time, price and symbol views, and an amount
 * controller with minus and plus buttons, their dividers, and amount texts. inflate produces the
 * view tree and bind resolves all twelve children by ID before constructing the binding. If any
 * child is missing, none is kept, and a NullPointerException names the first missing ID in lookup
 * order. The binding only holds references, so click handling and the displayed amount are managed
 * by the code that uses it.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

/**
 * Each field maps one-to-one to an ID in view_add_extra_service, and all twelve plus the root are
 * set in the constructor.
 */
public final class ViewAddExtraServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShadowLayout, so the view with this ID must be that class, because bind assigns the
   * lookup result to this type.
   */
  @NonNull
  public final ShadowLayout amountController;

  @NonNull
  public final VectorDrawableTextView amountText;

  @NonNull
  public final VectorDrawableTextView contentsAmount;

  @NonNull
  public final ShadowLayout contentsContainer;

  /**
   * minusButton and plusButton are separate image views. The binding attaches no listeners to
   * them, so counting logic lives with the caller.
   */
  @NonNull
  public final WrapCompatImageView minusButton;

  @NonNull
  public final View minusDivider;

  @NonNull
  public final VectorDrawableTextView name;

  @NonNull
  public final WrapCompatImageView plusButton;

  @NonNull
  public final View plusDivider;

  @NonNull
  public final VectorDrawableTextView price;

  @NonNull
  public final WrapCompatImageView symbol;

  @NonNull
  public final VectorDrawableTextView time;

  private ViewAddExtraServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout amountController, @NonNull VectorDrawableTextView amountText,
      @NonNull VectorDrawableTextView contentsAmount, @NonNull ShadowLayout contentsContainer,
      @NonNull WrapCompatImageView minusButton, @NonNull View minusDivider,
      @NonNull VectorDrawableTextView name, @NonNull WrapCompatImageView plusButton,
      @NonNull View plusDivider, @NonNull VectorDrawableTextView price,
      @NonNull WrapCompatImageView symbol, @NonNull VectorDrawableTextView time) {
    this.rootView = rootView;
    this.amountController = amountController;
    this.amountText = amountText;
    this.contentsAmount = contentsAmount;
    this.contentsContainer = contentsContainer;
    this.minusButton = minusButton;
    this.minusDivider = minusDivider;
    this.name = name;
    this.plusButton = plusButton;
    this.plusDivider = plusDivider;
    this.price = price;
    this.symbol = symbol;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddExtraServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddExtraServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same detached-then-addView order as the other bindings applies, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_add_extra_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddExtraServiceBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in alphabetical field order, from amount_controller to time. If price and
    // symbol are both absent, price is reported because it is checked first.
    missingId: {
      id = R.id.amount_controller;
      ShadowLayout amountController = ViewBindings.findChildViewById(rootView, id);
      if (amountController == null) {
        break missingId;
      }

      id = R.id.amount_text;
      VectorDrawableTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.contents_amount;
      VectorDrawableTextView contentsAmount = ViewBindings.findChildViewById(rootView, id);
      if (contentsAmount == null) {
        break missingId;
      }

      id = R.id.contents_container;
      ShadowLayout contentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentsContainer == null) {
        break missingId;
      }

      id = R.id.minus_button;
      WrapCompatImageView minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.minus_divider;
      View minusDivider = ViewBindings.findChildViewById(rootView, id);
      if (minusDivider == null) {
        break missingId;
      }

      id = R.id.name;
      VectorDrawableTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.plus_button;
      WrapCompatImageView plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.plus_divider;
      View plusDivider = ViewBindings.findChildViewById(rootView, id);
      if (plusDivider == null) {
        break missingId;
      }

      id = R.id.price;
      VectorDrawableTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.symbol;
      WrapCompatImageView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.time;
      VectorDrawableTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Runs only after all twelve checks pass, so each reference passed here is non-null. A root
      // that is not a ConstraintLayout fails the cast.
      return new ViewAddExtraServiceBinding((ConstraintLayout) rootView, amountController,
          amountText, contentsAmount, contentsContainer, minusButton, minusDivider, name,
          plusButton, plusDivider, price, symbol, time);
    }
    // Because id is overwritten before each search, it holds the failed ID at this point. For
    // example, a missing minus_divider yields a message ending in id/minus_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
