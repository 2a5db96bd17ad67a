/*
 * Binds the ConstraintLayout root of R.layout.view_money_charge_use_list to five
 * VectorDrawableTextView children and a ConstraintLayout Barrier, all stored in final public
 * fields. inflate creates the tree and bind validates all six ids in a fixed order. Only after
 * every check passes does the private constructor run, so every field of a returned binding is
 * non-null. getRoot returns the root that was validated.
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

public final class ViewMoneyChargeUseListBinding implements ViewBinding {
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

  @NonNull
  public final Barrier verticalBarrier;

  /**
   * Private, so the only path to an instance is bind, after all six lookups have succeeded.
   */
  private ViewMoneyChargeUseListBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewMoneyChargeUseListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are resolved for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoneyChargeUseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps build the root's layout params, while the manual addView below does the
    // attaching. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.view_money_charge_use_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoneyChargeUseListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // For a tree with contents, date and status but no status_date, the fourth check breaks with
    // id set to R.id.status_date. The sub_contents and vertical_barrier lookups are then skipped.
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

      // The Barrier counts as a required child, so its absence alone is enough to fail binding.
      id = R.id.vertical_barrier;
      Barrier verticalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (verticalBarrier == null) {
        break missingId;
      }

      return new ViewMoneyChargeUseListBinding((ConstraintLayout) rootView, contents, date, status,
          statusDate, subContents, verticalBarrier);
    }
    // getResourceName yields the package:id/entry name of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
