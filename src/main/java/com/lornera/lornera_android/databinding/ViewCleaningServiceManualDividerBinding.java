/*
 * Binds the view_cleaning_service_manual_divider layout, whose root is a TableRow with no named
 * children, so the binding holds only the root. inflate creates the row, and bind wraps it without
 * any child lookups.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornera.lornera_android.R;

public final class ViewCleaningServiceManualDividerBinding implements ViewBinding {
  @NonNull
  private final TableRow rootView;

  private ViewCleaningServiceManualDividerBinding(@NonNull TableRow rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TableRow getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCleaningServiceManualDividerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching requires a non-null parent; with false, parent only supplies layout params.
   */
  @NonNull
  public static ViewCleaningServiceManualDividerBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_cleaning_service_manual_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCleaningServiceManualDividerBinding bind(@NonNull View rootView) {
    // Nothing is looked up here, so the only check is on the root reference itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a TableRow; any other view type throws ClassCastException.
    return new ViewCleaningServiceManualDividerBinding((TableRow) rootView);
  }
}
