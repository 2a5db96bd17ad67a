/*
 * Binds the in-house schedule layout: a ConstraintLayout root with a barrier, start_date and
 * title_view text views, except_days title and detail views, and a ShadowLayout under
 * contract_periodic_calendar_button. It reuses several ids from the periodic schedule binding, but
 * each lookup runs against this layout's own root, so the two do not interfere. Creation always
 * goes through bind, which checks six ids in order and throws on the first that is missing.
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

public final class ViewContractInfoInhouseScheduleBinding implements ViewBinding {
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

  /**
   * The sole constructor is private and called only from bind, so every public field is final and
   * non-null once an instance exists.
   */
  private ViewContractInfoInhouseScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierView, @NonNull ShadowLayout contractPeriodicCalendarButton,
      @NonNull VectorDrawableTextView exceptDaysDetailView,
      @NonNull VectorDrawableTextView exceptDaysTitleView,
      @NonNull VectorDrawableTextView startDate, @NonNull VectorDrawableTextView titleView) {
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
  public static ViewContractInfoInhouseScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent and nothing is added, so the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractInfoInhouseScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root, which bind needs. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_contract_info_inhouse_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractInfoInhouseScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The check order is barrier_view, contract_periodic_calendar_button, except_days_detail_view,
    // except_days_title_view, start_date, title_view. If title_view is the only absent id, all
    // five earlier checks pass and the error names title_view.
    missingId: {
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

      // Four of the six children are text views passed by position, so the argument order here is
      // what ties each to its field.
      return new ViewContractInfoInhouseScheduleBinding((ConstraintLayout) rootView, barrierView,
          contractPeriodicCalendarButton, exceptDaysDetailView, exceptDaysTitleView, startDate,
          titleView);
    }
    // id holds the failed lookup here, and getResourceName yields its package:type/entry name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
