/*
 * Holds typed references to five child views of the weekly timetable layout: an app bar, a
 * toolbar, title and description text views, and a WeeklyTimetableView. Inflate builds the view
 * tree and passes its root to bind. Bind finds each child by ID in a fixed order and either
 * returns a holder with all five set or throws a NullPointerException naming the first missing ID.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.lornera.lornera_android.core.ui.weekly_timetable_view.view.WeeklyTimetableView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Only bind creates instances, since the constructor is private, and all fields are final and set
 * once.
 */
public final class ActivityWeeklyTimetableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final VectorDrawableTextView description;

  @NonNull
  public final WeeklyTimetableView timetable;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityWeeklyTimetableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull VectorDrawableTextView description,
      @NonNull WeeklyTimetableView timetable, @NonNull VectorDrawableTextView titleView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.description = description;
    this.timetable = timetable;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeeklyTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeeklyTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout parameters for that
    // parent. Attachment then happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_weekly_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeeklyTimetableBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id left at that lookup's ID, skipping the
    // constructor.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.description;
      VectorDrawableTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.timetable;
      WeeklyTimetableView timetable = ViewBindings.findChildViewById(rootView, id);
      if (timetable == null) {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException even after all five children were found.
      return new ActivityWeeklyTimetableBinding((ConstraintLayout) rootView, appbar, description,
          timetable, titleView, toolbar);
    }
    // If description is missing, for instance, appbar is found first and the message names
    // description's ID, such as com.lornera.lornera_android:id/description.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
