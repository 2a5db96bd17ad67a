/*
 * Maps the inflated layout view_contract_info_inhouse_schedule_for_sitter onto typed references
 * for six child views under a ConstraintLayout root: one Barrier, one ShadowLayout and four
 * VectorDrawableTextView instances. Both inflate overloads end in bind, which resolves every child
 * before calling the private constructor. A returned binding therefore always has all six fields
 * set, and if any child is absent, bind throws instead.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewContractInfoInhouseScheduleForSitterBinding implements ViewBinding {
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
  public final VectorDrawableTextView titleView;

  private ViewContractInfoInhouseScheduleForSitterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierView, @NonNull ShadowLayout contractPeriodicCalendarButton,
      @NonNull VectorDrawableTextView exceptDaysDetailView,
      @NonNull VectorDrawableTextView exceptDaysTitleView, @NonNull VectorDrawableTextView startDate,
      @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.barrierView = barrierView;
    this.contractPeriodicCalendarButton = contractPeriodicCalendarButton;
    this.exceptDaysDetailView = exceptDaysDetailView;
    this.exceptDaysTitleView = exceptDaysTitleView;
    this.startDate = startDate;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractInfoInhouseScheduleForSitterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractInfoInhouseScheduleForSitterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets a non-null parent supply LayoutParams for
    // the root. The add itself happens below, so the inflated root, not the parent, is what
    // reaches bind.
    View root = inflater.inflate(R.layout.view_contract_info_inhouse_schedule_for_sitter, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractInfoInhouseScheduleForSitterBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported: if both start_date and title_view are
      // absent, the block breaks at start_date, so only that name appears in the error.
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

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast then requires rootView itself to be a
      // ConstraintLayout, and any other root type fails here with a ClassCastException.
      return new ViewContractInfoInhouseScheduleForSitterBinding((ConstraintLayout) rootView, barrierView,
          contractPeriodicCalendarButton, exceptDaysDetailView, exceptDaysTitleView, startDate,
          titleView);
    }
    // id still holds the value assigned just before the break, so getResourceName yields the name
    // of the missing view in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
