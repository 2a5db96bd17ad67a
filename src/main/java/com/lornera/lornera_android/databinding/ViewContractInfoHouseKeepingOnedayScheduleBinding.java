/*
 * Binds the one-day housekeeping schedule layout. Its ConstraintLayout root holds a barrier, basic
 * and extra cleaning lists with their titles, a container for the extra part, and a ShadowLayout
 * under calendar_button. Inflate produces the view tree, and bind pulls seven children out of it
 * by id, in field order. Any missing id aborts the whole bind, so no partly filled object can
 * exist. Lookups search only below the given root, so ids such as barrier_view that other layouts
 * also use do not collide.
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

public final class ViewContractInfoHouseKeepingOnedayScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper. It is held here like the visible children and must be
   * present too.
   */
  @NonNull
  public final Barrier barrierView;

  @NonNull
  public final LinearLayoutCompat basicCleaningList;

  @NonNull
  public final VectorDrawableTextView basicCleaningTitle;

  @NonNull
  public final ShadowLayout calendarButton;

  @NonNull
  public final LinearLayoutCompat extraCleaningContainer;

  @NonNull
  public final LinearLayoutCompat extraCleaningList;

  @NonNull
  public final VectorDrawableTextView extraCleaningTitle;

  private ViewContractInfoHouseKeepingOnedayScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierView, @NonNull LinearLayoutCompat basicCleaningList,
      @NonNull VectorDrawableTextView basicCleaningTitle, @NonNull ShadowLayout calendarButton,
      @NonNull LinearLayoutCompat extraCleaningContainer,
      @NonNull LinearLayoutCompat extraCleaningList,
      @NonNull VectorDrawableTextView extraCleaningTitle) {
    this.rootView = rootView;
    this.barrierView = barrierView;
    this.basicCleaningList = basicCleaningList;
    this.basicCleaningTitle = basicCleaningTitle;
    this.calendarButton = calendarButton;
    this.extraCleaningContainer = extraCleaningContainer;
    this.extraCleaningList = extraCleaningList;
    this.extraCleaningTitle = extraCleaningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractInfoHouseKeepingOnedayScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractInfoHouseKeepingOnedayScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request, so the returned binding always points at the
    // layout root and not at parent.
    View root = inflater.inflate(R.layout.view_contract_info_house_keeping_oneday_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractInfoHouseKeepingOnedayScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Seven checks run in order: barrier_view, basic_cleaning_list, basic_cleaning_title,
    // calendar_button, extra_cleaning_container, extra_cleaning_list, extra_cleaning_title. The
    // first null decides the error, so a layout missing both calendar_button and
    // extra_cleaning_list reports calendar_button.
    missingId: {
      id = R.id.barrier_view;
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.calendar_button;
      ShadowLayout calendarButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarButton == null) {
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

      // Arguments are matched to the constructor by position. Three are LinearLayoutCompat and two
      // are text views, so only this order ties each to its field.
      return new ViewContractInfoHouseKeepingOnedayScheduleBinding((ConstraintLayout) rootView, barrierView,
          basicCleaningList, basicCleaningTitle, calendarButton, extraCleaningContainer,
          extraCleaningList, extraCleaningTitle);
    }
    // id still holds the failed lookup here, and getResourceName gives its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
