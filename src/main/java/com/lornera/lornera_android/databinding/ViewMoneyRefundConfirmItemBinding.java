/*
 * Binds the view_money_refund_confirm_item layout to typed fields: text views for amounts and
 * dates, a divider View, a LinearLayoutCompat and a Barrier. Its root is a ShadowLayout. The
 * inflate overloads produce the view tree and delegate to bind, which checks nine required ids in
 * order and only then calls the private constructor. Any missing id ends bind with a
 * NullPointerException naming that id. getRoot returns the ShadowLayout itself.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewMoneyRefundConfirmItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final VectorDrawableTextView amount;

  @NonNull
  public final VectorDrawableTextView date;

  @NonNull
  public final View divider;

  @NonNull
  public final VectorDrawableTextView freeAmount;

  /**
   * If the view found under R.id.list has another type, the assignment in bind throws
   * ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final LinearLayoutCompat list;

  @NonNull
  public final VectorDrawableTextView refundDate;

  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final VectorDrawableTextView totalRefundAmount;

  @NonNull
  public final VectorDrawableTextView totalRefundFreeAmount;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ViewMoneyRefundConfirmItemBinding(@NonNull ShadowLayout rootView,
      @NonNull VectorDrawableTextView amount, @NonNull VectorDrawableTextView date,
      @NonNull View divider, @NonNull VectorDrawableTextView freeAmount,
      @NonNull LinearLayoutCompat list, @NonNull VectorDrawableTextView refundDate,
      @NonNull Barrier titleBarrier, @NonNull VectorDrawableTextView totalRefundAmount,
      @NonNull VectorDrawableTextView totalRefundFreeAmount) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.divider = divider;
    this.freeAmount = freeAmount;
    this.list = list;
    this.refundDate = refundDate;
    this.titleBarrier = titleBarrier;
    this.totalRefundAmount = totalRefundAmount;
    this.totalRefundFreeAmount = totalRefundFreeAmount;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor given layout params from a container.
   */
  @NonNull
  public static ViewMoneyRefundConfirmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoneyRefundConfirmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, supplies layout params here, while attaching is left to
    // attachToParent; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_money_refund_confirm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoneyRefundConfirmItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the current lookup, so the code after this block reports the first
    // absent view; if divider and list are both missing, the message names divider.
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.free_amount;
      VectorDrawableTextView freeAmount = ViewBindings.findChildViewById(rootView, id);
      if (freeAmount == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayoutCompat list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refund_date;
      VectorDrawableTextView refundDate = ViewBindings.findChildViewById(rootView, id);
      if (refundDate == null) {
        break missingId;
      }

      id = R.id.title_barrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = R.id.total_refund_amount;
      VectorDrawableTextView totalRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalRefundAmount == null) {
        break missingId;
      }

      id = R.id.total_refund_free_amount;
      VectorDrawableTextView totalRefundFreeAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalRefundFreeAmount == null) {
        break missingId;
      }

      // All nine lookups succeeded. A root that is not a ShadowLayout still fails here with
      // ClassCastException.
      return new ViewMoneyRefundConfirmItemBinding((ShadowLayout) rootView, amount, date, divider,
          freeAmount, list, refundDate, titleBarrier, totalRefundAmount, totalRefundFreeAmount);
    }
    // The message carries the full resource name, in the form package:id/refund_date, resolved
    // from the root's Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
