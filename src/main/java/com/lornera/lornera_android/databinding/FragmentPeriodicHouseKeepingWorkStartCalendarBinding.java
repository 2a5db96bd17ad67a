/*
 * Gives typed access to the views of the fragment_periodic_house_keeping_work_start_calendar
 * layout. The one-argument inflate forwards to the three-argument one, which inflates the layout
 * and hands its root to bind. bind resolves eight children by id in a fixed order and returns a
 * binding only if all of them are present. A missing child aborts the whole bind with a
 * NullPointerException, so a caller never gets a partly filled instance. The fields are final and
 * public and stay tied to the one tree that was bound.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.contract_calendar.view.ContractCalendarView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPeriodicHouseKeepingWorkStartCalendarBinding implements ViewBinding {
  /**
   * Keeps the root for getRoot; bind stores it after the cast, so it is the same object that was
   * inflated or passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final ContractCalendarView contractWriteCalendar;

  @NonNull
  public final VectorDrawableTextView nextButton;

  /**
   * Bound from the sub_text id, which bind checks after next_button and before title_container.
   */
  @NonNull
  public final VectorDrawableTextView subText;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPeriodicHouseKeepingWorkStartCalendarBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout bottomContainer, @NonNull WrapCompatImageView closeButton,
      @NonNull ContractCalendarView contractWriteCalendar,
      @NonNull VectorDrawableTextView nextButton, @NonNull VectorDrawableTextView subText,
      @NonNull LinearLayoutCompat titleContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomContainer = bottomContainer;
    this.closeButton = closeButton;
    this.contractWriteCalendar = contractWriteCalendar;
    this.nextButton = nextButton;
    this.subText = subText;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): nothing is attached, and the caller has to place the
   * returned root in a hierarchy.
   */
  @NonNull
  public static FragmentPeriodicHouseKeepingWorkStartCalendarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPeriodicHouseKeepingWorkStartCalendarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_periodic_house_keeping_work_start_calendar, parent, false);
    // Adding the root here, rather than letting the inflater attach it, keeps the inflated root as
    // the value handed to bind; with attachToRoot true the inflater would return parent instead.
    // parent must be non-null whenever this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findChildViewById result is checked before the next lookup, so the work stops at the
   * first absent view.
   */
  @NonNull
  public static FragmentPeriodicHouseKeepingWorkStartCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contract_write_calendar;
      ContractCalendarView contractWriteCalendar = ViewBindings.findChildViewById(rootView, id);
      if (contractWriteCalendar == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.sub_text;
      VectorDrawableTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayoutCompat titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentPeriodicHouseKeepingWorkStartCalendarBinding((ConstraintLayout) rootView,
          appbar, bottomContainer, closeButton, contractWriteCalendar, nextButton, subText,
          titleContainer, toolbar);
    }
    // Turns the numeric id into its resource name; if contract_write_calendar is missing, for
    // instance, the message ends in id/contract_write_calendar and next_button and the later views
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
