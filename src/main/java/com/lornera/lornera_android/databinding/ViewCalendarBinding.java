/*
 * Binds the view_calendar layout, whose ConstraintLayout root must contain the ids
 * calendar_day_of_week_container and calendar_recyclerview. inflate creates the tree and delegates
 * to bind, which resolves both ids and throws a NullPointerException naming the first one not
 * found.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;

public final class ViewCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat calendarDayOfWeekContainer;

  @NonNull
  public final WrapRecyclerView calendarRecyclerview;

  private ViewCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat calendarDayOfWeekContainer,
      @NonNull WrapRecyclerView calendarRecyclerview) {
    this.rootView = rootView;
    this.calendarDayOfWeekContainer = calendarDayOfWeekContainer;
    this.calendarRecyclerview = calendarRecyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the return value, while parent, if
    // given, still supplies its layout params.
    View root = inflater.inflate(R.layout.view_calendar, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This id is checked first, so if both ids are missing the error names
      // calendar_day_of_week_container.
      id = R.id.calendar_day_of_week_container;
      LinearLayoutCompat calendarDayOfWeekContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayOfWeekContainer == null) {
        break missingId;
      }

      id = R.id.calendar_recyclerview;
      WrapRecyclerView calendarRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (calendarRecyclerview == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is
      // another type.
      return new ViewCalendarBinding((ConstraintLayout) rootView, calendarDayOfWeekContainer,
          calendarRecyclerview);
    }
    // Reached only via break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
