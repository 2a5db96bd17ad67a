/*
 * Binds the views of the activity_child_development_buy_ticket layout to typed fields, so calling
 * code can reach each one without looking it up by id. Both inflate methods build the view tree
 * from that layout, attach it to a parent only on request, and pass the root to bind. bind looks
 * up 29 child views by id in a fixed order and calls the private constructor only after every one
 * is found, so the final fields are set exactly once. If an id is missing, bind throws a
 * NullPointerException that names it. A binding that is returned therefore never holds a null
 * view.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * Each instance belongs to one inflated tree, and its fields point into that tree, so a new tree
 * needs a new binding from bind or inflate.
 */
public final class ActivityChildDevelopmentBuyTicketBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed ConstraintLayout because bind casts the
   * root it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView amountView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final VectorDrawableTextView availableTicketCountView;

  @NonNull
  public final Barrier barrierView;

  @NonNull
  public final View buyDividerView;

  @NonNull
  public final WrapCompatImageView closeView;

  @NonNull
  public final ShadowLayout confirmButtonView;

  @NonNull
  public final ShadowLayout controlBoxContainerView;

  @NonNull
  public final VectorDrawableTextView controlPriceView;

  @NonNull
  public final VectorDrawableTextView currentValueView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final WrapCompatImageView filpStateView;

  @NonNull
  public final VectorDrawableTextView finalAmountView;

  @NonNull
  public final ConstraintLayout headerContainerView;

  @NonNull
  public final WrapCompatImageView imageView;

  @NonNull
  public final View minusDividerView;

  @NonNull
  public final WrapCompatImageView minusView;

  @NonNull
  public final ConstraintLayout nextButtonContainerView;

  @NonNull
  public final ShadowLayout optionContainerView;

  @NonNull
  public final LinearLayoutCompat optionListView;

  @NonNull
  public final ConstraintLayout optionTitleView;

  @NonNull
  public final ShadowLayout optionTitleViewContainer;

  @NonNull
  public final ShadowLayout optionValueChangeView;

  @NonNull
  public final View plusDividerView;

  @NonNull
  public final WrapCompatImageView plusView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final VectorDrawableTextView textView;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes views already checked for null; the
   * parameter order must match the argument order in bind's return statement.
   */
  private ActivityChildDevelopmentBuyTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView amountView, @NonNull AppBarLayout appbar,
      @NonNull VectorDrawableTextView availableTicketCountView, @NonNull Barrier barrierView,
      @NonNull View buyDividerView, @NonNull WrapCompatImageView closeView,
      @NonNull ShadowLayout confirmButtonView, @NonNull ShadowLayout controlBoxContainerView,
      @NonNull VectorDrawableTextView controlPriceView,
      @NonNull VectorDrawableTextView currentValueView, @NonNull View dividerView,
      @NonNull WrapCompatImageView filpStateView, @NonNull VectorDrawableTextView finalAmountView,
      @NonNull ConstraintLayout headerContainerView, @NonNull WrapCompatImageView imageView,
      @NonNull View minusDividerView, @NonNull WrapCompatImageView minusView,
      @NonNull ConstraintLayout nextButtonContainerView,
      @NonNull ShadowLayout optionContainerView, @NonNull LinearLayoutCompat optionListView,
      @NonNull ConstraintLayout optionTitleView,
      @NonNull ShadowLayout optionTitleViewContainer, @NonNull ShadowLayout optionValueChangeView,
      @NonNull View plusDividerView, @NonNull WrapCompatImageView plusView,
      @NonNull NestedScrollView scrollView, @NonNull VectorDrawableTextView textView,
      @NonNull VectorDrawableTextView titleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.appbar = appbar;
    this.availableTicketCountView = availableTicketCountView;
    this.barrierView = barrierView;
    this.buyDividerView = buyDividerView;
    this.closeView = closeView;
    this.confirmButtonView = confirmButtonView;
    this.controlBoxContainerView = controlBoxContainerView;
    this.controlPriceView = controlPriceView;
    this.currentValueView = currentValueView;
    this.dividerView = dividerView;
    this.filpStateView = filpStateView;
    this.finalAmountView = finalAmountView;
    this.headerContainerView = headerContainerView;
    this.imageView = imageView;
    this.minusDividerView = minusDividerView;
    this.minusView = minusView;
    this.nextButtonContainerView = nextButtonContainerView;
    this.optionContainerView = optionContainerView;
    this.optionListView = optionListView;
    this.optionTitleView = optionTitleView;
    this.optionTitleViewContainer = optionTitleViewContainer;
    this.optionValueChangeView = optionValueChangeView;
    this.plusDividerView = plusDividerView;
    this.plusView = plusView;
    this.scrollView = scrollView;
    this.textView = textView;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same ConstraintLayout that bind was given, not a copy or a lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildDevelopmentBuyTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned without being attached and without layout params from a
    // parent; the caller must place it in the window or a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildDevelopmentBuyTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout's own root rather than parent, while a
    // non-null parent still supplies layout params for that root; attaching is done separately
    // below so bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_child_development_buy_ticket, parent, false);
    if (attachToParent) {
      // parent is used directly here, so a true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildDevelopmentBuyTicketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception below.
    int id;
    // Labeled block: any null lookup breaks out to the throw after it, so the constructor is
    // reached only when all 29 lookups succeed; the first missing view in this order decides the
    // error.
    missingId: {
      id = R.id.amountView;
      // The generic result is cast to the declared type at this assignment, so a view that has
      // this id but a different class raises ClassCastException here instead of giving null.
      VectorDrawableTextView amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.availableTicketCountView;
      VectorDrawableTextView availableTicketCountView = ViewBindings.findChildViewById(rootView, id);
      if (availableTicketCountView == null) {
        break missingId;
      }

      id = R.id.barrierView;
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.buyDividerView;
      // Declared as plain View, so any view class with this id passes, and only its presence is
      // checked.
      View buyDividerView = ViewBindings.findChildViewById(rootView, id);
      if (buyDividerView == null) {
        break missingId;
      }

      id = R.id.closeView;
      WrapCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.confirmButtonView;
      ShadowLayout confirmButtonView = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonView == null) {
        break missingId;
      }

      id = R.id.controlBoxContainerView;
      ShadowLayout controlBoxContainerView = ViewBindings.findChildViewById(rootView, id);
      if (controlBoxContainerView == null) {
        break missingId;
      }

      id = R.id.controlPriceView;
      VectorDrawableTextView controlPriceView = ViewBindings.findChildViewById(rootView, id);
      if (controlPriceView == null) {
        break missingId;
      }

      id = R.id.currentValueView;
      VectorDrawableTextView currentValueView = ViewBindings.findChildViewById(rootView, id);
      if (currentValueView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.filpStateView;
      WrapCompatImageView filpStateView = ViewBindings.findChildViewById(rootView, id);
      if (filpStateView == null) {
        break missingId;
      }

      id = R.id.finalAmountView;
      VectorDrawableTextView finalAmountView = ViewBindings.findChildViewById(rootView, id);
      if (finalAmountView == null) {
        break missingId;
      }

      id = R.id.headerContainerView;
      ConstraintLayout headerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (headerContainerView == null) {
        break missingId;
      }

      id = R.id.imageView;
      WrapCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.minusDividerView;
      View minusDividerView = ViewBindings.findChildViewById(rootView, id);
      if (minusDividerView == null) {
        break missingId;
      }

      id = R.id.minusView;
      WrapCompatImageView minusView = ViewBindings.findChildViewById(rootView, id);
      if (minusView == null) {
        break missingId;
      }

      id = R.id.nextButtonContainerView;
      ConstraintLayout nextButtonContainerView = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonContainerView == null) {
        break missingId;
      }

      id = R.id.optionContainerView;
      ShadowLayout optionContainerView = ViewBindings.findChildViewById(rootView, id);
      if (optionContainerView == null) {
        break missingId;
      }

      id = R.id.optionListView;
      LinearLayoutCompat optionListView = ViewBindings.findChildViewById(rootView, id);
      if (optionListView == null) {
        break missingId;
      }

      id = R.id.optionTitleView;
      ConstraintLayout optionTitleView = ViewBindings.findChildViewById(rootView, id);
      if (optionTitleView == null) {
        break missingId;
      }

      id = R.id.optionTitleViewContainer;
      ShadowLayout optionTitleViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionTitleViewContainer == null) {
        break missingId;
      }

      id = R.id.optionValueChangeView;
      ShadowLayout optionValueChangeView = ViewBindings.findChildViewById(rootView, id);
      if (optionValueChangeView == null) {
        break missingId;
      }

      id = R.id.plusDividerView;
      View plusDividerView = ViewBindings.findChildViewById(rootView, id);
      if (plusDividerView == null) {
        break missingId;
      }

      id = R.id.plusView;
      WrapCompatImageView plusView = ViewBindings.findChildViewById(rootView, id);
      if (plusView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      VectorDrawableTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.titleView;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast only after every lookup has passed, so a root that is not a
      // ConstraintLayout raises ClassCastException even when all the children exist.
      return new ActivityChildDevelopmentBuyTicketBinding((ConstraintLayout) rootView, amountView,
          appbar, availableTicketCountView, barrierView, buyDividerView, closeView,
          confirmButtonView, controlBoxContainerView, controlPriceView, currentValueView,
          dividerView, filpStateView, finalAmountView, headerContainerView, imageView,
          minusDividerView, minusView, nextButtonContainerView, optionContainerView,
          optionListView, optionTitleView, optionTitleViewContainer, optionValueChangeView,
          plusDividerView, plusView, scrollView, textView, titleView, toolbar);
    }
    // Reached only through a break, so id still holds the id of the first view not found: if
    // amountView and appbar exist but availableTicketCountView does not, the message names
    // availableTicketCountView; getResourceName gives the full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see a missing view the same way they would see a
    // null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
