/*
 * Wraps the view_money_paid_use_list layout, whose root is a ConstraintLayout, in typed fields for
 * three text views and a Barrier. inflate builds the view tree and hands its root to bind. bind
 * looks up the four required ids in order and constructs the binding only when all are present;
 * otherwise it throws a NullPointerException naming the first missing id.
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

public final class ViewMoneyPaidUseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView contents;

  @NonNull
  public final VectorDrawableTextView date;

  @NonNull
  public final VectorDrawableTextView subContents;

  /**
   * Barrier is a ConstraintLayout helper whose position follows the edges of the views it
   * references; it is held like the text views so callers can reach it directly.
   */
  @NonNull
  public final Barrier verticalBarrier;

  private ViewMoneyPaidUseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView contents, @NonNull VectorDrawableTextView date,
      @NonNull VectorDrawableTextView subContents, @NonNull Barrier verticalBarrier) {
    this.rootView = rootView;
    this.contents = contents;
    this.date = date;
    this.subContents = subContents;
    this.verticalBarrier = verticalBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoneyPaidUseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoneyPaidUseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params, and attachment is
    // decided by the check below; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_money_paid_use_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoneyPaidUseListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so an early exit names the view that was not found; if
    // date and sub_contents are both missing, only date is reported.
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ViewMoneyPaidUseListBinding((ConstraintLayout) rootView, contents, date,
          subContents, verticalBarrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
