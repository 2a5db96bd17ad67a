/*
 * Holds the LinearLayoutCompat root of the payment_card_selector_item layout and its one required
 * paymentCardName text view. Both inflate overloads reach bind, which either returns the binding
 * or throws a NullPointerException naming payment_card_name.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewPaymentCardSelectorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final VectorDrawableTextView paymentCardName;

  private ViewPaymentCardSelectorItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull VectorDrawableTextView paymentCardName) {
    this.rootView = rootView;
    this.paymentCardName = paymentCardName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaymentCardSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentCardSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters during inflation. Attachment happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_payment_card_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentCardSelectorItemBinding bind(@NonNull View rootView) {
    // Uses the same payment_card_name ID as ViewPaymentCardItemBinding. The search is limited to
    // views below this root, so one layout's lookup never returns the other layout's view.
    VectorDrawableTextView paymentCardName = ViewBindings.findChildViewById(rootView, R.id.payment_card_name);
    if (paymentCardName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.payment_card_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when the child was found. The root cast requires the layout's top element to be
    // a LinearLayoutCompat.
    return new ViewPaymentCardSelectorItemBinding((LinearLayoutCompat) rootView, paymentCardName);
  }
}
