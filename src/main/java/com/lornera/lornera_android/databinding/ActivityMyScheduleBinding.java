/*
 * Wraps the view tree of the activity_my_schedule layout, keeping six child views, among them a
 * FlippableCalendarView, in public final fields beside a private root. Both inflate overloads end
 * in bind, which resolves the six ids in order and then either builds the binding through the
 * private constructor or throws, naming the first absent id.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.filppable_calendar.view.FlippableCalendarView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityMyScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FlippableCalendarView calendar;

  @NonNull
  public final VectorDrawableTextView description;

  @NonNull
  public final VectorDrawableTextView goWeeklyTimetable;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, after all six views are known to be non-null; the fields then stay
   * fixed for the life of the binding.
   */
  private ActivityMyScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FlippableCalendarView calendar,
      @NonNull VectorDrawableTextView description,
      @NonNull VectorDrawableTextView goWeeklyTimetable,
      @NonNull VectorDrawableTextView titleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.calendar = calendar;
    this.description = description;
    this.goWeeklyTimetable = goWeeklyTimetable;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root's layout attributes get
   * no parent-specific params.
   */
  @NonNull
  public static ActivityMyScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, addView is called on
   * parent.
   */
  @NonNull
  public static ActivityMyScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyScheduleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was missing.
    // For example, with calendar absent the lookup stops at R.id.calendar, and description is
    // never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.calendar;
      FlippableCalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.description;
      VectorDrawableTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.go_weekly_timetable;
      VectorDrawableTextView goWeeklyTimetable = ViewBindings.findChildViewById(rootView, id);
      if (goWeeklyTimetable == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even though every child was found.
      return new ActivityMyScheduleBinding((ConstraintLayout) rootView, appbar, calendar,
          description, goWeeklyTimetable, titleView, toolbar);
    }
    // getResourceName turns the int id back into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
