/*
 * Wraps the view_write_seoul_contract_select_month layout, exposing its month and remainTime text
 * views over a ConstraintLayout root. Inflation always flows through bind, which checks both
 * children before the private constructor runs, so a built instance never carries a null field.
 * The holder keeps no mutable state; its entry points are the static inflate and bind methods.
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

public final class ViewWriteSeoulContractSelectMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView month;

  @NonNull
  public final VectorDrawableTextView remainTime;

  private ViewWriteSeoulContractSelectMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView month, @NonNull VectorDrawableTextView remainTime) {
    this.rootView = rootView;
    this.month = month;
    this.remainTime = remainTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWriteSeoulContractSelectMonthBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWriteSeoulContractSelectMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, with layout params taken from parent
    // when one is given; the optional addView below does the attaching.
    View root = inflater.inflate(R.layout.view_write_seoul_contract_select_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWriteSeoulContractSelectMonthBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its ID for the error message.
    int id;
    missingId: {
      // id is reassigned before every lookup so that, after a break, it still holds the ID of the
      // view that failed; if month is missing, remainTime is never looked up.
      id = R.id.month;
      VectorDrawableTextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.remain_time;
      VectorDrawableTextView remainTime = ViewBindings.findChildViewById(rootView, id);
      if (remainTime == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only once every child was found, so a root of another type
      // fails here with ClassCastException rather than the missing-view error.
      return new ViewWriteSeoulContractSelectMonthBinding((ConstraintLayout) rootView, month,
          remainTime);
    }
    // The name takes the form package:id/entry, e.g. "com.lornera.lornera_android:id/remain_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
