/*
 * Wraps a LinearLayoutCompat-rooted row whose single required child is the paymentCardName text
 * view. With only one child there is no labeled block: bind looks the child up once and throws
 * naming payment_card_name if it is absent. Otherwise bind casts the root and builds the binding.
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

public final class ViewPaymentCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final VectorDrawableTextView paymentCardName;

  private ViewPaymentCardItemBinding(@NonNull LinearLayoutCompat rootView,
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
  public static ViewPaymentCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters declared on the root are not applied and the
    // row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPaymentCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_payment_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPaymentCardItemBinding bind(@NonNull View rootView) {
    // The ID is passed directly instead of through a shared id variable, since only this one
    // lookup can fail.
    VectorDrawableTextView paymentCardName = ViewBindings.findChildViewById(rootView, R.id.payment_card_name);
    if (paymentCardName == null) {
      String missingId = rootView.getResources().getResourceName(R.id.payment_card_name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayoutCompat throws a ClassCastException here, after the child
    // check has passed.
    return new ViewPaymentCardItemBinding((LinearLayoutCompat) rootView, paymentCardName);
  }
}
