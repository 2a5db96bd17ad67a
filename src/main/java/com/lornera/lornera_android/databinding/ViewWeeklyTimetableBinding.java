/*
 * Gives typed access to the ConstraintLayout root of the view_weekly_timetable layout and nine
 * views inside it. These are text views for date and year, image views for previous, next and
 * loading, a pager, a WeeklyTimetableInnerView, a plain divider View and a Barrier. Both inflate
 * overloads build the tree from the layout and pass it to bind. bind checks each ID in turn and
 * builds the binding only when all nine are present; otherwise it throws with the name of the
 * first missing ID. Callers then work with the views only through the public fields.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.WrapViewPager;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.lornera.lornera_android.core.ui.weekly_timetable_view.view.WeeklyTimetableInnerView;

public final class ViewWeeklyTimetableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView date;

  @NonNull
  public final Barrier dateBarrier;

  /**
   * Typed as plain View, so callers get only View methods on the divider without casting.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final WrapCompatImageView loadingView;

  @NonNull
  public final WrapCompatImageView next;

  @NonNull
  public final WrapViewPager pager;

  @NonNull
  public final WrapCompatImageView previous;

  @NonNull
  public final WeeklyTimetableInnerView timetable;

  @NonNull
  public final VectorDrawableTextView year;

  private ViewWeeklyTimetableBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView date, @NonNull Barrier dateBarrier, @NonNull View divider,
      @NonNull WrapCompatImageView loadingView, @NonNull WrapCompatImageView next,
      @NonNull WrapViewPager pager, @NonNull WrapCompatImageView previous,
      @NonNull WeeklyTimetableInnerView timetable, @NonNull VectorDrawableTextView year) {
    this.rootView = rootView;
    this.date = date;
    this.dateBarrier = dateBarrier;
    this.divider = divider;
    this.loadingView = loadingView;
    this.next = next;
    this.pager = pager;
    this.previous = previous;
    this.timetable = timetable;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWeeklyTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the root's layout attributes are
    // not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeeklyTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_weekly_timetable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeeklyTimetableBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its ID in id.
    int id;
    // The check order decides only which ID gets reported. For example, if both date and year are
    // missing, date is checked first, so the exception names date and year is never looked up.
    missingId: {
      id = R.id.date;
      VectorDrawableTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_barrier;
      // A Barrier is a ConstraintLayout helper, but it is still a View with an ID, so it is found
      // and stored like the other children.
      Barrier dateBarrier = ViewBindings.findChildViewById(rootView, id);
      if (dateBarrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.loading_view;
      WrapCompatImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.next;
      WrapCompatImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.pager;
      // The lookup searches every level below rootView, so the pager and timetable are found even
      // when nested inside other containers.
      WrapViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.previous;
      WrapCompatImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.timetable;
      WeeklyTimetableInnerView timetable = ViewBindings.findChildViewById(rootView, id);
      if (timetable == null) {
        break missingId;
      }

      id = R.id.year;
      VectorDrawableTextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root that is not a ConstraintLayout.
      return new ViewWeeklyTimetableBinding((ConstraintLayout) rootView, date, dateBarrier, divider,
          loadingView, next, pager, previous, timetable, year);
    }
    // Only the first missing ID reaches the message. getResourceName throws
    // Resources.NotFoundException if that ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
