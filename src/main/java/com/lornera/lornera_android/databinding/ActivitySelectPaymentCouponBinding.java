/*
 * Ties the payment coupon selection layout, rooted at a ConstraintLayout, to seven typed view
 * fields. The layout is either inflated here and then bound, or an existing tree is passed
 * straight to bind. bind resolves each id under the root in turn and builds the binding only when
 * all seven are present; otherwise it throws and names the first view it could not find.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class ActivitySelectPaymentCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ShadowLayout bottomContainer;

  /**
   * Typed as ShadowLayout like bottomContainer, so it has no button behaviour of its own beyond
   * that view class; its label is the separate buttonText view.
   */
  @NonNull
  public final ShadowLayout button;

  @NonNull
  public final VectorDrawableTextView buttonText;

  @NonNull
  public final VectorDrawableTextView discountAmount;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySelectPaymentCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ShadowLayout bottomContainer,
      @NonNull ShadowLayout button, @NonNull VectorDrawableTextView buttonText,
      @NonNull VectorDrawableTextView discountAmount, @NonNull WrapRecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomContainer = bottomContainer;
    this.button = button;
    this.buttonText = buttonText;
    this.discountAmount = discountAmount;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectPaymentCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the caller adds the returned root where it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectPaymentCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent for layout params; attaching is done
    // separately below, so addView receives the inflated root itself, and a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_select_payment_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectPaymentCouponBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out past the return, and id is left holding the
    // failing resource id.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      ShadowLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.button;
      ShadowLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_text;
      VectorDrawableTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.discount_amount;
      VectorDrawableTextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      WrapRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Lookups search below the root, so a toolbar nested inside the app bar is still found by
      // its own id.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root of another class makes this cast throw
      // instead.
      return new ActivitySelectPaymentCouponBinding((ConstraintLayout) rootView, appbar,
          bottomContainer, button, buttonText, discountAmount, recyclerView, toolbar);
    }
    // The message carries the full resource name of the id that failed, which points to the view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
