/*
 * Holds typed references to the views of the fragment_pre_application_expected_day_of_weeks
 * layout, so a screen reaches them without repeated id lookups. Callers either inflate the layout
 * through one of the two inflate methods, which both end in bind, or pass an already inflated root
 * straight to bind. bind looks up all thirteen required children by id in a fixed order and hands
 * them, with the root, to the private constructor. The first id that is not found ends binding
 * with an exception instead. getRoot later returns the same view that bind received.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPreApplicationExpectedDayOfWeeksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView btnClose;

  @NonNull
  public final VectorDrawableTextView btnConfirm;

  /**
   * bind looks up the five weekday views in alphabetical order of their ids (friday, monday,
   * thursday, tuesday, wednesday), not in calendar order, so a missing-view error follows that
   * order.
   */
  @NonNull
  public final VectorDrawableTextView dayOfWeekFriday;

  @NonNull
  public final VectorDrawableTextView dayOfWeekMonday;

  @NonNull
  public final VectorDrawableTextView dayOfWeekThursday;

  @NonNull
  public final VectorDrawableTextView dayOfWeekTuesday;

  @NonNull
  public final VectorDrawableTextView dayOfWeekWednesday;

  @NonNull
  public final LinearLayoutCompat dayOfWeeksContainer;

  @NonNull
  public final NestedScrollView svPreApplicationExpectedDayOfWeek;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private FragmentPreApplicationExpectedDayOfWeeksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView btnClose,
      @NonNull VectorDrawableTextView btnConfirm, @NonNull VectorDrawableTextView dayOfWeekFriday,
      @NonNull VectorDrawableTextView dayOfWeekMonday,
      @NonNull VectorDrawableTextView dayOfWeekThursday,
      @NonNull VectorDrawableTextView dayOfWeekTuesday,
      @NonNull VectorDrawableTextView dayOfWeekWednesday,
      @NonNull LinearLayoutCompat dayOfWeeksContainer,
      @NonNull NestedScrollView svPreApplicationExpectedDayOfWeek,
      @NonNull VectorDrawableTextView title, @NonNull VectorDrawableTextView titleView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnClose = btnClose;
    this.btnConfirm = btnConfirm;
    this.dayOfWeekFriday = dayOfWeekFriday;
    this.dayOfWeekMonday = dayOfWeekMonday;
    this.dayOfWeekThursday = dayOfWeekThursday;
    this.dayOfWeekTuesday = dayOfWeekTuesday;
    this.dayOfWeekWednesday = dayOfWeekWednesday;
    this.dayOfWeeksContainer = dayOfWeeksContainer;
    this.svPreApplicationExpectedDayOfWeek = svPreApplicationExpectedDayOfWeek;
    this.title = title;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreApplicationExpectedDayOfWeeksBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreApplicationExpectedDayOfWeeksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater with attach set to false, so it only supplies layout
    // params; attaching is done separately below. A true attachToParent with a null parent fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pre_application_expected_day_of_weeks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookups run whether or not the root was attached, because bind only searches below
    // the root it is given.
    return bind(root);
  }

  @NonNull
  public static FragmentPreApplicationExpectedDayOfWeeksBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // Each lookup stores its id before the null check, so when a break leaves this block, id holds
    // the id of the first view that was not found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_close;
      WrapCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      VectorDrawableTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.day_of_week_friday;
      VectorDrawableTextView dayOfWeekFriday = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekFriday == null) {
        break missingId;
      }

      id = R.id.day_of_week_monday;
      VectorDrawableTextView dayOfWeekMonday = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekMonday == null) {
        break missingId;
      }

      id = R.id.day_of_week_thursday;
      VectorDrawableTextView dayOfWeekThursday = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekThursday == null) {
        break missingId;
      }

      id = R.id.day_of_week_tuesday;
      VectorDrawableTextView dayOfWeekTuesday = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekTuesday == null) {
        break missingId;
      }

      id = R.id.day_of_week_wednesday;
      VectorDrawableTextView dayOfWeekWednesday = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekWednesday == null) {
        break missingId;
      }

      id = R.id.day_of_weeks_container;
      LinearLayoutCompat dayOfWeeksContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeeksContainer == null) {
        break missingId;
      }

      id = R.id.sv_pre_application_expected_day_of_week;
      NestedScrollView svPreApplicationExpectedDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (svPreApplicationExpectedDayOfWeek == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentPreApplicationExpectedDayOfWeeksBinding((ConstraintLayout) rootView, appbar,
          btnClose, btnConfirm, dayOfWeekFriday, dayOfWeekMonday, dayOfWeekThursday,
          dayOfWeekTuesday, dayOfWeekWednesday, dayOfWeeksContainer,
          svPreApplicationExpectedDayOfWeek, title, titleView, toolbar);
    }
    // Turns the numeric id into its resource name, for example
    // com.lornera.lornera_android:id/title_view if that view was the first one missing, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
