/*
 * Binds the periodic housekeeping schedule layout to twelve child views plus its ConstraintLayout
 * root. Besides the basic and extra cleaning lists and titles, it holds start_date and title_view,
 * an except_days title and detail pair, a divider, and a ShadowLayout under
 * contract_periodic_calendar_button. The flow is the same as in the other bindings: inflate builds
 * the tree, bind checks each id in turn, and the private constructor stores the results in final
 * public fields. Any one missing child makes bind throw instead of returning.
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

public final class ViewContractInfoHouseKeepingPeriodicScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierView;

  @NonNull
  public final LinearLayoutCompat basicCleaningList;

  @NonNull
  public final VectorDrawableTextView basicCleaningTitle;

  @NonNull
  public final ShadowLayout contractPeriodicCalendarButton;

  /**
   * Typed as plain View, so any view class carrying the divider id satisfies the lookup; only its
   * presence is checked.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final VectorDrawableTextView exceptDaysDetailView;

  @NonNull
  public final VectorDrawableTextView exceptDaysTitleView;

  @NonNull
  public final LinearLayoutCompat extraCleaningContainer;

  @NonNull
  public final LinearLayoutCompat extraCleaningList;

  @NonNull
  public final VectorDrawableTextView extraCleaningTitle;

  @NonNull
  public final VectorDrawableTextView startDate;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Thirteen parameters, taken in the same order that bind passes them; bind is the only caller.
   */
  private ViewContractInfoHouseKeepingPeriodicScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierView, @NonNull LinearLayoutCompat basicCleaningList,
      @NonNull VectorDrawableTextView basicCleaningTitle,
      @NonNull ShadowLayout contractPeriodicCalendarButton, @NonNull View divider,
      @NonNull VectorDrawableTextView exceptDaysDetailView,
      @NonNull VectorDrawableTextView exceptDaysTitleView,
      @NonNull LinearLayoutCompat extraCleaningContainer,
      @NonNull LinearLayoutCompat extraCleaningList,
      @NonNull VectorDrawableTextView extraCleaningTitle,
      @NonNull VectorDrawableTextView startDate, @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.barrierView = barrierView;
    this.basicCleaningList = basicCleaningList;
    this.basicCleaningTitle = basicCleaningTitle;
    this.contractPeriodicCalendarButton = contractPeriodicCalendarButton;
    this.divider = divider;
    this.exceptDaysDetailView = exceptDaysDetailView;
    this.exceptDaysTitleView = exceptDaysTitleView;
    this.extraCleaningContainer = extraCleaningContainer;
    this.extraCleaningList = extraCleaningList;
    this.extraCleaningTitle = extraCleaningTitle;
    this.startDate = startDate;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractInfoHouseKeepingPeriodicScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent for layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractInfoHouseKeepingPeriodicScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding happens separately so that bind receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.view_contract_info_house_keeping_periodic_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractInfoHouseKeepingPeriodicScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Twelve lookups run in field order. For example, if start_date and title_view are both
    // absent, the eleventh check breaks first and the error names start_date.
    missingId: {
      id = R.id.barrier_view;
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
      // Barrier has no content of its own but is still required. A layout without it fails here,
      // before any other check.
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.basic_cleaning_list;
      LinearLayoutCompat basicCleaningList = ViewBindings.findChildViewById(rootView, id);
      if (basicCleaningList == null) {
        break missingId;
      }

      id = R.id.basic_cleaning_title;
      VectorDrawableTextView basicCleaningTitle = ViewBindings.findChildViewById(rootView, id);
      if (basicCleaningTitle == null) {
        break missingId;
      }

      id = R.id.contract_periodic_calendar_button;
      // A ShadowLayout is expected under this id. A view of a different class there throws
      // ClassCastException at this assignment instead of reaching the null check.
      ShadowLayout contractPeriodicCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (contractPeriodicCalendarButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.extra_cleaning_container;
      LinearLayoutCompat extraCleaningContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraCleaningContainer == null) {
        break missingId;
      }

      id = R.id.extra_cleaning_list;
      LinearLayoutCompat extraCleaningList = ViewBindings.findChildViewById(rootView, id);
      if (extraCleaningList == null) {
        break missingId;
      }

      id = R.id.extra_cleaning_title;
      VectorDrawableTextView extraCleaningTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraCleaningTitle == null) {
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

      // Six text views and three LinearLayoutCompat views are passed by position. Because they
      // share types, only this order ties each to its field.
      return new ViewContractInfoHouseKeepingPeriodicScheduleBinding((ConstraintLayout) rootView,
          barrierView, basicCleaningList, basicCleaningTitle, contractPeriodicCalendarButton,
          divider, exceptDaysDetailView, exceptDaysTitleView, extraCleaningContainer,
          extraCleaningList, extraCleaningTitle, startDate, titleView);
    }
    // Reached only after a break, with id holding the failed lookup. getResourceName gives its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
