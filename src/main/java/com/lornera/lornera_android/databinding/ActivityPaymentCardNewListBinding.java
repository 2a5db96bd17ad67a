/*
 * Binds six views of the activity_payment_card_new_list layout to non-null fields. Either inflate
 * overload loads the layout and passes its root to bind. bind checks the IDs in a fixed order,
 * remembers the one being tried, and builds the holder through the private constructor only once
 * every view is found.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityPaymentCardNewListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayoutCompat cardListContainer;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final VectorDrawableTextView registerCard;

  @NonNull
  public final VectorDrawableTextView registerCardCount;

  @NonNull
  public final Toolbar toolbar;

  /**
   * registerCard and registerCardCount are both VectorDrawableTextView. Swapping them in a call
   * would compile and bind each field to the other's view.
   */
  private ActivityPaymentCardNewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayoutCompat cardListContainer,
      @NonNull ConstraintLayout headerContainer, @NonNull VectorDrawableTextView registerCard,
      @NonNull VectorDrawableTextView registerCardCount, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cardListContainer = cardListContainer;
    this.headerContainer = headerContainer;
    this.registerCard = registerCard;
    this.registerCardCount = registerCardCount;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as ConstraintLayout, matching the cast in bind.
    return rootView;
  }

  @NonNull
  public static ActivityPaymentCardNewListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from its layout_ attributes and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentCardNewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added once below if asked. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_payment_card_new_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentCardNewListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Each id assignment precedes its lookup, so a break leaves the failing ID in id. For
      // example, if register_card_count is missing, the four earlier lookups pass, toolbar is
      // never tried, and the message names register_card_count.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.card_list_container;
      LinearLayoutCompat cardListContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardListContainer == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.register_card;
      // A view with this ID but of another class throws ClassCastException here, since the
      // declared type is the lookup's target type.
      VectorDrawableTextView registerCard = ViewBindings.findChildViewById(rootView, id);
      if (registerCard == null) {
        break missingId;
      }

      id = R.id.register_card_count;
      VectorDrawableTextView registerCardCount = ViewBindings.findChildViewById(rootView, id);
      if (registerCardCount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all six lookups pass and throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new ActivityPaymentCardNewListBinding((ConstraintLayout) rootView, appbar,
          cardListContainer, headerContainer, registerCard, registerCardCount, toolbar);
    }
    // getResourceName resolves the int ID to package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
