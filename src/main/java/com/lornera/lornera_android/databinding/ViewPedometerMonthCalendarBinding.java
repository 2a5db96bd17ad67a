/*
 * Binds the view_pedometer_month_calendar layout, a root ConstraintLayout holding a day-of-week
 * LinearLayoutCompat and a GridLayout. inflate builds the view tree and hands it to bind, which
 * finds both children by id before the private constructor stores them.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;

public final class ViewPedometerMonthCalendarBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final LinearLayoutCompat dayOfWeekContainer;

  @NonNull public final GridLayout gridLayout;

  private ViewPedometerMonthCalendarBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat dayOfWeekContainer,
      @NonNull GridLayout gridLayout) {
    this.rootView = rootView;
    this.dayOfWeekContainer = dayOfWeekContainer;
    this.gridLayout = gridLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPedometerMonthCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPedometerMonthCalendarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the new root as the return value; addView then places it in
    // parent using the LayoutParams that inflation generated.
    View root = inflater.inflate(R.layout.view_pedometer_month_calendar, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPedometerMonthCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.day_of_week_container;
      LinearLayoutCompat dayOfWeekContainer = ViewBindings.findChildViewById(rootView, id);
      // A null here means the tree has no view with this id, so control skips the constructor and
      // throws below.
      if (dayOfWeekContainer == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      return new ViewPedometerMonthCalendarBinding((ConstraintLayout) rootView, dayOfWeekContainer,
          gridLayout);
    }
    // getResourceName turns the int id into its resource name so the message is readable; e.g. a
    // missing grid gives a name ending in id/grid_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
