/*
 * Wraps one usage-history detail row, R.layout.view_sitter_usage_history_detail_item, which has a
 * fee text view and a title text view. inflate builds the row and hands its root to bind. bind
 * looks up fee_view and title_view and keeps them with the root in final fields. A row missing
 * either id makes bind throw, so a returned binding always has both views.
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

public final class ViewSitterUsageHistoryDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView feeView;

  @NonNull
  public final VectorDrawableTextView titleView;

  private ViewSitterUsageHistoryDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView feeView, @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.feeView = feeView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSitterUsageHistoryDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the row is neither attached nor sized by a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSitterUsageHistoryDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater. The addView below does the attaching,
    // and calling it with attachToParent true and a null parent fails there.
    View root = inflater.inflate(R.layout.view_sitter_usage_history_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSitterUsageHistoryDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // fee_view is checked before title_view, so a row missing both reports fee_view.
      id = R.id.fee_view;
      VectorDrawableTextView feeView = ViewBindings.findChildViewById(rootView, id);
      if (feeView == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached once both views are found; the root must be a ConstraintLayout or this cast
      // throws.
      return new ViewSitterUsageHistoryDetailItemBinding((ConstraintLayout) rootView, feeView,
          titleView);
    }
    // The exception text ends with the resource name, such as one ending in id/title_view, instead
    // of the number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
