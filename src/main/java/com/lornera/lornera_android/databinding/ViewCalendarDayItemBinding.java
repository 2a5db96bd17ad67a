/*
 * Binds the view_calendar_day_item layout to a FrameLayout root plus six required child views,
 * including a nested FrameLayout container and a CalendarWorkStateView. inflate builds the tree
 * and passes its root to bind. bind resolves the six ids in a fixed order and, only if all are
 * found, builds the binding through the private constructor. A missing id stops binding at that
 * point with a NullPointerException naming it, so callers get either a complete binding or none.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.calendar.view.CalendarWorkStateView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewCalendarDayItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VectorDrawableTextView calendarDay;

  @NonNull
  public final FrameLayout calendarDayContainer;

  @NonNull
  public final VectorDrawableTextView calendarHoliday;

  @NonNull
  public final WrapCompatImageView calendarSelectMark;

  @NonNull
  public final CalendarWorkStateView calendarWorkingState;

  @NonNull
  public final View singleStrokeView;

  private ViewCalendarDayItemBinding(@NonNull FrameLayout rootView,
      @NonNull VectorDrawableTextView calendarDay,
      @NonNull FrameLayout calendarDayContainer,
      @NonNull VectorDrawableTextView calendarHoliday,
      @NonNull WrapCompatImageView calendarSelectMark,
      @NonNull CalendarWorkStateView calendarWorkingState, @NonNull View singleStrokeView) {
    this.rootView = rootView;
    this.calendarDay = calendarDay;
    this.calendarDayContainer = calendarDayContainer;
    this.calendarHoliday = calendarHoliday;
    this.calendarSelectMark = calendarSelectMark;
    this.calendarWorkingState = calendarWorkingState;
    this.singleStrokeView = singleStrokeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarDayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; attachment, if requested, happens below, so the returned
    // root is the layout's own FrameLayout.
    View root = inflater.inflate(R.layout.view_calendar_day_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarDayItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // findChildViewById is generic, so assigning its result to a typed local is a cast; if the
      // layout declares an unrelated view class for this id, ClassCastException is thrown instead
      // of a null.
      id = R.id.calendar_day;
      VectorDrawableTextView calendarDay = ViewBindings.findChildViewById(rootView, id);
      if (calendarDay == null) {
        break missingId;
      }

      id = R.id.calendar_day_container;
      FrameLayout calendarDayContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayContainer == null) {
        break missingId;
      }

      id = R.id.calendar_holiday;
      VectorDrawableTextView calendarHoliday = ViewBindings.findChildViewById(rootView, id);
      if (calendarHoliday == null) {
        break missingId;
      }

      id = R.id.calendar_select_mark;
      WrapCompatImageView calendarSelectMark = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelectMark == null) {
        break missingId;
      }

      id = R.id.calendar_working_state;
      CalendarWorkStateView calendarWorkingState = ViewBindings.findChildViewById(rootView, id);
      if (calendarWorkingState == null) {
        break missingId;
      }

      // singleStrokeView is typed as plain View, so any view class with this id satisfies the
      // lookup.
      id = R.id.single_stroke_view;
      View singleStrokeView = ViewBindings.findChildViewById(rootView, id);
      if (singleStrokeView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two of the same type, such as
      // calendarDay and calendarHoliday, would still compile but bind the wrong views.
      return new ViewCalendarDayItemBinding((FrameLayout) rootView, calendarDay,
          calendarDayContainer, calendarHoliday, calendarSelectMark, calendarWorkingState,
          singleStrokeView);
    }
    // id still holds the failed lookup; for example, with everything present except
    // calendar_select_mark, the message ends in id/calendar_select_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
