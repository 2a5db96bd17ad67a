/*
 * Binds one credit history row: inflate loads R.layout.view_credit_history_item and passes its
 * root to bind, which finds the amount, expire-date and title text views and builds the binding
 * only if all three exist. A missing one stops the lookups and throws a NullPointerException
 * naming its id, so callers can use the three fields without null checks.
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

public final class ViewCreditHistoryItemBinding implements ViewBinding {
  /**
   * Must be a ConstraintLayout: bind casts the root it is given, and a view of another class fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView creditHistoryItemAmount;

  @NonNull
  public final VectorDrawableTextView creditHistoryItemExpireDate;

  @NonNull
  public final VectorDrawableTextView creditHistoryItemTitle;

  private ViewCreditHistoryItemBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewCreditHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null since addView is called on it.
   */
  @NonNull
  public static ViewCreditHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the item's own root, which bind casts, rather than
    // parent; parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.view_credit_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run amount, expire date, title; if amount and title are both absent the exception
   * names credit_history_item_amount, the first one checked.
   */
  @NonNull
  public static ViewCreditHistoryItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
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

      return new ViewCreditHistoryItemBinding((ConstraintLayout) rootView,
          creditHistoryItemAmount, creditHistoryItemExpireDate, creditHistoryItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
