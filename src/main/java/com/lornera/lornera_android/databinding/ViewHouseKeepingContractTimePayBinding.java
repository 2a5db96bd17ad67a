/*
 * Binds the view_house_keeping_contract_time_pay layout, a ConstraintLayout root with four text
 * views: amount, order, pay and time. The one-argument inflate delegates to the three-argument
 * one, which inflates the tree and always ends in bind. bind looks up the four views in that order
 * and either returns a binding holding all of them or throws for the first one missing.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewHouseKeepingContractTimePayBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the ConstraintLayout that bind cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView amount;

  @NonNull
  public final VectorDrawableTextView order;

  @NonNull
  public final VectorDrawableTextView pay;

  @NonNull
  public final VectorDrawableTextView time;

  /**
   * Private; bind calls it only after all four text views were found.
   */
  private ViewHouseKeepingContractTimePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView amount, @NonNull VectorDrawableTextView order,
      @NonNull VectorDrawableTextView pay, @NonNull VectorDrawableTextView time) {
    this.rootView = rootView;
    this.amount = amount;
    this.order = order;
    this.pay = pay;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHouseKeepingContractTimePayBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHouseKeepingContractTimePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView below does it instead, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_house_keeping_contract_time_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHouseKeepingContractTimePayBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this block to the throw, skipping the remaining lookups
    // and the return.
    missingId: {
      // id is set before each lookup so a break leaves it naming the first missing view. If amount
      // and order exist but pay does not, the message names pay and time is never looked up.
      id = R.id.amount;
      VectorDrawableTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.order;
      VectorDrawableTextView order = ViewBindings.findChildViewById(rootView, id);
      if (order == null) {
        break missingId;
      }

      id = R.id.pay;
      VectorDrawableTextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.time;
      VectorDrawableTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new ViewHouseKeepingContractTimePayBinding((ConstraintLayout) rootView, amount, order,
          pay, time);
    }
    // Turns the missing view's integer id into its resource name so the exception message
    // identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
