/*
 * Binds view_contract_info_periodic_schedule_for_sitter, a ConstraintLayout with seven required
 * children: a Barrier, a ShadowLayout calendar button, four VectorDrawableTextView instances and a
 * LinearLayoutCompat. Its members and lookup order match the periodic-schedule binding in this
 * package; only the layout resource passed to the inflater differs. Control runs from inflate to
 * bind to the private constructor, and bind throws rather than returning an instance with an
 * unresolved field.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

/**
 * Each public field is assigned exactly once in the constructor and refers to a view that bind
 * found under rootView.
 */
public final class ViewContractInfoPeriodicScheduleForSitterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierView;

  @NonNull
  public final ShadowLayout contractPeriodicCalendarButton;

  @NonNull
  public final VectorDrawableTextView exceptDaysDetailView;

  @NonNull
  public final VectorDrawableTextView exceptDaysTitleView;

  @NonNull
  public final VectorDrawableTextView startDate;

  @NonNull
  public final LinearLayoutCompat timeListContainer;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Performs no checks of its own; the non-null guarantee comes from bind, its only caller.
   */
  private ViewContractInfoPeriodicScheduleForSitterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierView, @NonNull ShadowLayout contractPeriodicCalendarButton,
      @NonNull VectorDrawableTextView exceptDaysDetailView,
      @NonNull VectorDrawableTextView exceptDaysTitleView, @NonNull VectorDrawableTextView startDate,
      @NonNull LinearLayoutCompat timeListContainer, @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.barrierView = barrierView;
    this.contractPeriodicCalendarButton = contractPeriodicCalendarButton;
    this.exceptDaysDetailView = exceptDaysDetailView;
    this.exceptDaysTitleView = exceptDaysTitleView;
    this.startDate = startDate;
    this.timeListContainer = timeListContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractInfoPeriodicScheduleForSitterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root comes back detached and without
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractInfoPeriodicScheduleForSitterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; with attachToRoot false the inflater returns the
    // layout's own root rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.view_contract_info_periodic_schedule_for_sitter, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractInfoPeriodicScheduleForSitterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups go barrier, calendar button, except-days detail, except-days title, start date,
      // time list container, title. For example, a layout lacking both except_days_title_view and
      // title_view is reported as missing except_days_title_view.
      id = R.id.barrier_view;
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.contract_periodic_calendar_button;
      ShadowLayout contractPeriodicCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (contractPeriodicCalendarButton == null) {
        break missingId;
      }

      id = R.id.except_days_detail_view;
      VectorDrawableTextView exceptDaysDetailView = ViewBindings.findChildViewById(rootView, id);
      if (exceptDaysDetailView == null) {
        break missingId;
      }

      id = R.id.except_days_title_view;
      VectorDrawableTextView exceptDaysTitleView = ViewBindings.findChildViewById(rootView, id);
      if (exceptDaysTitleView == null) {
        break missingId;
      }

      id = R.id.start_date;
      VectorDrawableTextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.time_list_container;
      LinearLayoutCompat timeListContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeListContainer == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast is deferred until every child is found, so a root of the wrong type surfaces
      // only after the children have been resolved.
      return new ViewContractInfoPeriodicScheduleForSitterBinding((ConstraintLayout) rootView,
          barrierView, contractPeriodicCalendarButton, exceptDaysDetailView, exceptDaysTitleView,
          startDate, timeListContainer, titleView);
    }
    // Converts id, left at the failed lookup by the break, into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
