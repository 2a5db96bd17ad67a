/*
 * Binds the views of the dialog_house_keeping_modify_extra_service layout: a title with its
 * barrier, a contents container with service name, price, time, symbol and contents amount, and an
 * amount controller made of minus and plus buttons, their dividers and the amount text. It also
 * binds the bottom container, next button and close button. The inflate overloads produce the tree
 * and pass it to bind, which looks up all eighteen ids in alphabetical order and calls the private
 * constructor only when every one is present. The fields are set once and never reassigned, so
 * holding the binding keeps the whole view tree reachable.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class DialogHouseKeepingModifyExtraServiceBinding implements ViewBinding {
  /**
   * Matches the type that bind casts the incoming root to; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout amountController;

  @NonNull
  public final VectorDrawableTextView amountText;

  @NonNull
  public final ShadowLayout bottomContainer;

  @NonNull
  public final ConstraintLayout bottomInnerContainer;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final VectorDrawableTextView contentsAmount;

  @NonNull
  public final ShadowLayout contentsContainer;

  @NonNull
  public final WrapCompatImageView minusButton;

  /**
   * Declared as plain View, so the lookup accepts whatever class the layout uses for this id and
   * only checks that it exists; plusDivider works the same way.
   */
  @NonNull
  public final View minusDivider;

  @NonNull
  public final ShadowLayout nextButton;

  @NonNull
  public final WrapCompatImageView plusButton;

  @NonNull
  public final View plusDivider;

  @NonNull
  public final VectorDrawableTextView price;

  @NonNull
  public final VectorDrawableTextView serviceName;

  @NonNull
  public final WrapCompatImageView symbol;

  @NonNull
  public final VectorDrawableTextView time;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final Barrier titleBarrier;

  /**
   * Reached only from bind after all eighteen lookups have succeeded; the argument order mirrors
   * that lookup order, so adding a view means adding it both here and in bind.
   */
  private DialogHouseKeepingModifyExtraServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout amountController, @NonNull VectorDrawableTextView amountText,
      @NonNull ShadowLayout bottomContainer, @NonNull ConstraintLayout bottomInnerContainer,
      @NonNull WrapCompatImageView closeButton, @NonNull VectorDrawableTextView contentsAmount,
      @NonNull ShadowLayout contentsContainer, @NonNull WrapCompatImageView minusButton,
      @NonNull View minusDivider, @NonNull ShadowLayout nextButton,
      @NonNull WrapCompatImageView plusButton, @NonNull View plusDivider,
      @NonNull VectorDrawableTextView price, @NonNull VectorDrawableTextView serviceName,
      @NonNull WrapCompatImageView symbol, @NonNull VectorDrawableTextView time,
      @NonNull VectorDrawableTextView title, @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.amountController = amountController;
    this.amountText = amountText;
    this.bottomContainer = bottomContainer;
    this.bottomInnerContainer = bottomInnerContainer;
    this.closeButton = closeButton;
    this.contentsAmount = contentsAmount;
    this.contentsContainer = contentsContainer;
    this.minusButton = minusButton;
    this.minusDivider = minusDivider;
    this.nextButton = nextButton;
    this.plusButton = plusButton;
    this.plusDivider = plusDivider;
    this.price = price;
    this.serviceName = serviceName;
    this.symbol = symbol;
    this.time = time;
    this.title = title;
    this.titleBarrier = titleBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHouseKeepingModifyExtraServiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root without a parent or parent-derived layout params; the caller decides where
    // it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHouseKeepingModifyExtraServiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root and not the parent; when
    // attachToParent is true the root is added by hand instead. That case requires a non-null
    // parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_house_keeping_modify_extra_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHouseKeepingModifyExtraServiceBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup, so it always names the view currently being searched for.
    int id;
    // Falling out of this block is the only way to reach the exception, and every failed lookup
    // does so. The first gap in alphabetical order decides the message. For example, if
    // contents_amount is missing, that name is reported and contents_container through
    // title_barrier are never searched.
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

      id = R.id.bottom_container;
      ShadowLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_inner_container;
      ConstraintLayout bottomInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomInnerContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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
      // Because the target type is View, this lookup cannot fail on class, only on absence; typed
      // lookups such as minus_button throw ClassCastException at the assignment if the layout uses
      // another class.
      View minusDivider = ViewBindings.findChildViewById(rootView, id);
      if (minusDivider == null) {
        break missingId;
      }

      id = R.id.next_button;
      ShadowLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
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

      id = R.id.service_name;
      VectorDrawableTextView serviceName = ViewBindings.findChildViewById(rootView, id);
      if (serviceName == null) {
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

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_barrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a layout whose top element is not a
      // ConstraintLayout throws ClassCastException here after all lookups pass.
      return new DialogHouseKeepingModifyExtraServiceBinding((ConstraintLayout) rootView,
          amountController, amountText, bottomContainer, bottomInnerContainer, closeButton,
          contentsAmount, contentsContainer, minusButton, minusDivider, nextButton, plusButton,
          plusDivider, price, serviceName, symbol, time, title, titleBarrier);
    }
    // Converts the id held at the break into its resource name so the exception text identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
