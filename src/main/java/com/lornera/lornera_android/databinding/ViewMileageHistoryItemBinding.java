/*
 * Wraps a ConstraintLayout row inflated from R.layout.view_mileage_history_item and exposes its
 * three VectorDrawableTextView children as final public fields. Both inflate overloads create the
 * view tree and pass it to bind. bind finds each child by id and only then calls the private
 * constructor, so a binding never holds a null child. bind can also be used on a tree that was
 * inflated elsewhere.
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

public final class ViewMileageHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView creditHistoryItemAmount;

  @NonNull
  public final VectorDrawableTextView creditHistoryItemExpireDate;

  @NonNull
  public final VectorDrawableTextView creditHistoryItemTitle;

  private ViewMileageHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView creditHistoryItemAmount,
      @NonNull VectorDrawableTextView creditHistoryItemExpireDate,
      @NonNull VectorDrawableTextView creditHistoryItemTitle) {
    this.rootView = rootView;
    this.creditHistoryItemAmount = creditHistoryItemAmount;
    this.creditHistoryItemExpireDate = creditHistoryItemExpireDate;
    this.creditHistoryItemTitle = creditHistoryItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMileageHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMileageHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below, so the
    // parent here only shapes the root's layout params. Passing true with a null parent fails at
    // addView with a NullPointerException.
    View root = inflater.inflate(R.layout.view_mileage_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMileageHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If the amount view is found but the expire-date view is absent, id holds
    // R.id.credit_history_item_expire_date at the break, so that name is the one reported.
    missingId: {
      id = R.id.credit_history_item_amount;
      VectorDrawableTextView creditHistoryItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (creditHistoryItemAmount == null) {
        break missingId;
      }

      id = R.id.credit_history_item_expire_date;
      VectorDrawableTextView creditHistoryItemExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (creditHistoryItemExpireDate == null) {
        break missingId;
      }

      id = R.id.credit_history_item_title;
      VectorDrawableTextView creditHistoryItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (creditHistoryItemTitle == null) {
        break missingId;
      }

      return new ViewMileageHistoryItemBinding((ConstraintLayout) rootView, creditHistoryItemAmount,
          creditHistoryItemExpireDate, creditHistoryItemTitle);
    }
    // getResourceName turns the int id into its full package:id/entry name, so the message names
    // the child instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
