/*
 * Holds typed references to the views of the fragment_periodic_house_keeping_work_except_calendar
 * layout, so callers can reach those views without doing their own id lookups. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds eight required children by
 * id, stops at the first one it cannot find, and otherwise wraps them all in a new instance. Every
 * field is final and is set once by the private constructor, so an instance keeps pointing into
 * the one tree it was bound to. The layout's root must be a ConstraintLayout, because bind casts
 * it to that type.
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

public final class FragmentPeriodicHouseKeepingWorkExceptCalendarBinding implements ViewBinding {
  /**
   * Top-level view of the bound tree, kept private and handed out only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final WrapCompatImageView closeButton;

  /**
   * Found under the contract_write_calendar id; like every public field here, it cannot be null
   * once bind has returned.
   */
  @NonNull
  public final ContractCalendarView contractWriteCalendar;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final VectorDrawableTextView subTitle;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only caller, and bind reaches this call only after all eight lookups
   * have succeeded.
   */
  private FragmentPeriodicHouseKeepingWorkExceptCalendarBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout bottomContainer, @NonNull WrapCompatImageView closeButton,
      @NonNull ContractCalendarView contractWriteCalendar,
      @NonNull VectorDrawableTextView nextButton, @NonNull VectorDrawableTextView subTitle,
      @NonNull LinearLayoutCompat titleContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomContainer = bottomContainer;
    this.closeButton = closeButton;
    this.contractWriteCalendar = contractWriteCalendar;
    this.nextButton = nextButton;
    this.subTitle = subTitle;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPeriodicHouseKeepingWorkExceptCalendarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches; when attachToParent is true the root is added to parent by
   * hand, so parent must be non-null in that case or parent.addView throws.
   */
  @NonNull
  public static FragmentPeriodicHouseKeepingWorkExceptCalendarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even without attaching, lets the inflater build layout params for the
    // root that suit that parent's type.
    View root = inflater.inflate(R.layout.fragment_periodic_house_keeping_work_except_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPeriodicHouseKeepingWorkExceptCalendarBinding bind(@NonNull View rootView) {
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

      id = R.id.sub_title;
      VectorDrawableTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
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

      // The cast assumes the root is a ConstraintLayout; any other root type ends in a
      // ClassCastException instead of the NullPointerException below.
      return new FragmentPeriodicHouseKeepingWorkExceptCalendarBinding((ConstraintLayout) rootView,
          appbar, bottomContainer, closeButton, contractWriteCalendar, nextButton, subTitle,
          titleContainer, toolbar);
    }
    // Reached only through a break, with id holding the first id that failed; for example, if
    // sub_title and toolbar are both absent, sub_title is checked first, so the message names only
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName returns the full package:type/entry form, so the message reads like "Missing
    // required view with ID: <package>:id/sub_title".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
