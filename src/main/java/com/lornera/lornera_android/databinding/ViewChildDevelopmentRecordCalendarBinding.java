/*
 * Binds the record calendar: inflate builds R.layout.view_child_development_record_calendar, and
 * bind fetches the day-of-week container and a WrapRecyclerView under the ConstraintLayout root.
 * Callers get both through public final fields; if either is missing, bind throws a
 * NullPointerException naming its id.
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

public final class ViewChildDevelopmentRecordCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.day_of_week_container; the field takes the camelCase form of that snake_case id.
   */
  @NonNull
  public final LinearLayoutCompat dayOfWeekContainer;

  @NonNull
  public final WrapRecyclerView recyclerView;

  private ViewChildDevelopmentRecordCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat dayOfWeekContainer, @NonNull WrapRecyclerView recyclerView) {
    this.rootView = rootView;
    this.dayOfWeekContainer = dayOfWeekContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChildDevelopmentRecordCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent with no attachment; the caller must add getRoot() to a view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChildDevelopmentRecordCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_child_development_record_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChildDevelopmentRecordCalendarBinding bind(@NonNull View rootView) {
    int id;
    // The container is searched before the recycler view, so if both are missing the message names
    // day_of_week_container.
    missingId: {
      id = R.id.day_of_week_container;
      LinearLayoutCompat dayOfWeekContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      WrapRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ViewChildDevelopmentRecordCalendarBinding((ConstraintLayout) rootView,
          dayOfWeekContainer, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
