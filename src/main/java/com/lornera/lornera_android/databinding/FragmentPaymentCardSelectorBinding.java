/*
 * Binds the payment card selector layout to typed fields. The inflate overloads build the layout
 * resource and pass its root to bind. bind finds five required child views under a
 * LinearLayoutCompat root and builds the binding only once all five are found. If a child is
 * absent, bind throws a NullPointerException naming that id, so any built binding holds only
 * non-null views.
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

public final class FragmentPaymentCardSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final VectorDrawableTextView addPaymentCardButton;

  @NonNull
  public final LinearLayoutCompat inner;

  @NonNull
  public final LinearLayoutCompat paymentCardSelectorCardContainer;

  @NonNull
  public final VectorDrawableTextView paymentCardSelectorCardNotExist;

  @NonNull
  public final VectorDrawableTextView paymentCardSelectorNextButton;

  /**
   * Private, so bind is the only way in, and bind has null-checked every view before it gets here;
   * the constructor only stores them.
   */
  private FragmentPaymentCardSelectorBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull VectorDrawableTextView addPaymentCardButton, @NonNull LinearLayoutCompat inner,
      @NonNull LinearLayoutCompat paymentCardSelectorCardContainer,
      @NonNull VectorDrawableTextView paymentCardSelectorCardNotExist,
      @NonNull VectorDrawableTextView paymentCardSelectorNextButton) {
    this.rootView = rootView;
    this.addPaymentCardButton = addPaymentCardButton;
    this.inner = inner;
    this.paymentCardSelectorCardContainer = paymentCardSelectorCardContainer;
    this.paymentCardSelectorCardNotExist = paymentCardSelectorCardNotExist;
    this.paymentCardSelectorNextButton = paymentCardSelectorNextButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCardSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentCardSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params for it;
    // attaching is done by hand below, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_payment_card_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentCardSelectorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // of the block so its resource name can be reported.
    int id;
    // id is written before each lookup, so a break leaves it holding the id that failed; for
    // example, if inner is absent, id is R.id.inner and the three later lookups never run.
    missingId: {
      id = R.id.add_payment_card_button;
      // The generic result is cast to the declared type, so a view with this id but another class
      // throws ClassCastException instead of yielding null.
      VectorDrawableTextView addPaymentCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentCardButton == null) {
        break missingId;
      }

      id = R.id.inner;
      LinearLayoutCompat inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.payment_card_selector_card_container;
      LinearLayoutCompat paymentCardSelectorCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardSelectorCardContainer == null) {
        break missingId;
      }

      id = R.id.payment_card_selector_card_not_exist;
      VectorDrawableTextView paymentCardSelectorCardNotExist = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardSelectorCardNotExist == null) {
        break missingId;
      }

      id = R.id.payment_card_selector_next_button;
      VectorDrawableTextView paymentCardSelectorNextButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardSelectorNextButton == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a LinearLayoutCompat; any other root type
      // throws ClassCastException here.
      return new FragmentPaymentCardSelectorBinding((LinearLayoutCompat) rootView,
          addPaymentCardButton, inner, paymentCardSelectorCardContainer,
          paymentCardSelectorCardNotExist, paymentCardSelectorNextButton);
    }
    // The String named missingId doesn't clash with the label of the same name, because Java keeps
    // labels and variables in separate namespaces; getResourceName gives a package:id/name string,
    // such as one ending in id/inner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
