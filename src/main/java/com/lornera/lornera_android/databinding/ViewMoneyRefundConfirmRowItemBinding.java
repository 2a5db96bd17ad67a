/*
 * Gives typed access to the three text views of the view_money_refund_confirm_row_item layout
 * under a ConstraintLayout root. inflate creates the tree and passes its root to bind. bind finds
 * amount, date and free_amount in that order and builds the binding only if all three exist;
 * otherwise the first absent id is reported in a NullPointerException.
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

public final class ViewMoneyRefundConfirmRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView amount;

  @NonNull
  public final VectorDrawableTextView date;

  @NonNull
  public final VectorDrawableTextView freeAmount;

  private ViewMoneyRefundConfirmRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView amount, @NonNull VectorDrawableTextView date,
      @NonNull VectorDrawableTextView freeAmount) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.freeAmount = freeAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoneyRefundConfirmRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoneyRefundConfirmRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params here; attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.view_money_refund_confirm_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoneyRefundConfirmRowItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the current lookup, so if amount exists but date and free_amount do not, the
    // exception names date.
    missingId: {
      id = R.id.amount;
      VectorDrawableTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      VectorDrawableTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.free_amount;
      VectorDrawableTextView freeAmount = ViewBindings.findChildViewById(rootView, id);
      if (freeAmount == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root of another type than ConstraintLayout
      // throws ClassCastException here.
      return new ViewMoneyRefundConfirmRowItemBinding((ConstraintLayout) rootView, amount, date,
          freeAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
