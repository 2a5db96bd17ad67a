/*
 * Binds a layout holding three WrapRecyclerView children, pickerAmPm, pickerHours and
 * pickerMinutes, inside a FrameLayout root. bind finds each one by ID and fails on the first that
 * is missing; the inflate overloads just inflate the layout and hand its root to bind.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;

/**
 * A view binding for {@code R.layout.view_time_picker}.
 */
public final class ViewTimePickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WrapRecyclerView pickerAmPm;

  @NonNull
  public final WrapRecyclerView pickerHours;

  @NonNull
  public final WrapRecyclerView pickerMinutes;

  /**
   * Only bind calls this, after all three lookups succeed.
   */
  private ViewTimePickerBinding(@NonNull FrameLayout rootView,
      @NonNull WrapRecyclerView pickerAmPm, @NonNull WrapRecyclerView pickerHours,
      @NonNull WrapRecyclerView pickerMinutes) {
    this.rootView = rootView;
    this.pickerAmPm = pickerAmPm;
    this.pickerHours = pickerHours;
    this.pickerMinutes = pickerMinutes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own FrameLayout root is returned for bind. When
    // attachToParent is true, the parent must be non-null for the following addView.
    View root = inflater.inflate(R.layout.view_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimePickerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Order is picker_am_pm, picker_hours, picker_minutes. If picker_hours is missing, id stays
      // R.id.picker_hours and picker_minutes is never searched.
      id = R.id.picker_am_pm;
      WrapRecyclerView pickerAmPm = ViewBindings.findChildViewById(rootView, id);
      if (pickerAmPm == null) {
        break missingId;
      }

      id = R.id.picker_hours;
      WrapRecyclerView pickerHours = ViewBindings.findChildViewById(rootView, id);
      if (pickerHours == null) {
        break missingId;
      }

      id = R.id.picker_minutes;
      WrapRecyclerView pickerMinutes = ViewBindings.findChildViewById(rootView, id);
      if (pickerMinutes == null) {
        break missingId;
      }

      // The root passed in must be a FrameLayout or this cast throws.
      return new ViewTimePickerBinding((FrameLayout) rootView, pickerAmPm, pickerHours,
          pickerMinutes);
    }
    // Reports the failing ID by resource name, for example one ending in id/picker_hours.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
