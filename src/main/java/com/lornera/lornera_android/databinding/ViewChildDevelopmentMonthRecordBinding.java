/*
 * Binds the monthly record block: inflate builds R.layout.view_child_development_month_record, and
 * bind pairs the month text view with an AutoTableLayout under the ConstraintLayout root. It
 * throws a NullPointerException that names any id it cannot find.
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
import com.lornera.lornera_android.core.ui.table_view.AutoTableLayout;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewChildDevelopmentMonthRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView monthView;

  /**
   * The generic lookup result is cast on assignment to this type, so a view with this id but
   * another class throws ClassCastException in bind.
   */
  @NonNull
  public final AutoTableLayout tableLayout;

  private ViewChildDevelopmentMonthRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView monthView, @NonNull AutoTableLayout tableLayout) {
    this.rootView = rootView;
    this.monthView = monthView;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChildDevelopmentMonthRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChildDevelopmentMonthRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the explicit addView below does, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_child_development_month_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChildDevelopmentMonthRecordBinding bind(@NonNull View rootView) {
    int id;
    // monthView is searched first, then tableLayout; id keeps whichever failed, so the message is
    // specific.
    missingId: {
      id = R.id.monthView;
      VectorDrawableTextView monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      AutoTableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      return new ViewChildDevelopmentMonthRecordBinding((ConstraintLayout) rootView, monthView,
          tableLayout);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
