/*
 * Exposes the view_money_refund_use_list layout as typed fields for five text views and a Barrier
 * under a ConstraintLayout root. The inflate overloads build the tree and delegate to bind. bind
 * requires all six ids, looking them up in declaration order, before calling the private
 * constructor. The first id that cannot be found is turned into its resource name and thrown in a
 * NullPointerException.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewMoneyRefundUseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView contents;

  @NonNull
  public final VectorDrawableTextView date;

  @NonNull
  public final VectorDrawableTextView status;

  @NonNull
  public final VectorDrawableTextView statusDate;

  @NonNull
  public final VectorDrawableTextView subContents;

  /**
   * Barrier is a ConstraintLayout helper positioned from the views it references; bind treats it
   * as required like the text views.
   */
  @NonNull
  public final Barrier verticalBarrier;

  private ViewMoneyRefundUseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView contents, @NonNull VectorDrawableTextView date,
      @NonNull VectorDrawableTextView status, @NonNull VectorDrawableTextView statusDate,
      @NonNull VectorDrawableTextView subContents, @NonNull Barrier verticalBarrier) {
    this.rootView = rootView;
    this.contents = contents;
    this.date = date;
    this.status = status;
    this.statusDate = statusDate;
    this.subContents = subContents;
    this.verticalBarrier = verticalBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoneyRefundUseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoneyRefundUseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still provides layout params, and attachToParent
    // alone decides attachment; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_money_refund_use_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoneyRefundUseListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so after an early exit id names the missing view; with status and
    // status_date both absent, status is reported.
    missingId: {
      id = R.id.contents;
      VectorDrawableTextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.date;
      VectorDrawableTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.status;
      VectorDrawableTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_date;
      VectorDrawableTextView statusDate = ViewBindings.findChildViewById(rootView, id);
      if (statusDate == null) {
        break missingId;
      }

      id = R.id.sub_contents;
      VectorDrawableTextView subContents = ViewBindings.findChildViewById(rootView, id);
      if (subContents == null) {
        break missingId;
      }

      id = R.id.vertical_barrier;
      Barrier verticalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (verticalBarrier == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast requires a ConstraintLayout root or
      // throws ClassCastException.
      return new ViewMoneyRefundUseListBinding((ConstraintLayout) rootView, contents, date, status,
          statusDate, subContents, verticalBarrier);
    }
    // id here is the first missing one; its full resource name, resolved from the root's
    // Resources, makes the message specific to that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
