/*
 * Gives typed access to the activity_house_keeping_add_extra_service_schedule layout: its root
 * ConstraintLayout and seven children. These include an app bar, a toolbar, a title and its
 * container, a ContractCalendarView, a next button and a bottom container. inflate creates the
 * tree and forwards it to bind, which looks the ids up one by one and builds the binding only when
 * none is missing.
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
import com.lornera.lornera_android.core.ui.contract_calendar.view.ContractCalendarView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityHouseKeepingAddExtraServiceScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final ContractCalendarView contractWriteCalendar;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, with views it has already null-checked.
   */
  private ActivityHouseKeepingAddExtraServiceScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout bottomContainer,
      @NonNull ContractCalendarView contractWriteCalendar,
      @NonNull VectorDrawableTextView nextButton, @NonNull VectorDrawableTextView title,
      @NonNull LinearLayoutCompat titleContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomContainer = bottomContainer;
    this.contractWriteCalendar = contractWriteCalendar;
    this.nextButton = nextButton;
    this.title = title;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
  }

  /**
   * The root is returned as the ConstraintLayout that bind cast it to, not as a plain View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false); the returned root has no parent.
   */
  @NonNull
  public static ActivityHouseKeepingAddExtraServiceScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate never attaches by itself, so it returns the layout's root, which bind requires;
   * addView then attaches it when asked. A true flag with a null parent throws
   * NullPointerException there.
   */
  @NonNull
  public static ActivityHouseKeepingAddExtraServiceScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_house_keeping_add_extra_service_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A single int is reused for every lookup, so after a break it holds exactly the id that failed.
   * Example: appbar, bottom_container, contract_write_calendar and next_button are found but title
   * is not; id is R.id.title, and the title_container and toolbar lookups never run.
   */
  @NonNull
  public static ActivityHouseKeepingAddExtraServiceScheduleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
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

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      // Reached only after seven non-null lookups; a root that is not a ConstraintLayout makes the
      // cast throw ClassCastException.
      return new ActivityHouseKeepingAddExtraServiceScheduleBinding((ConstraintLayout) rootView,
          appbar, bottomContainer, contractWriteCalendar, nextButton, title, titleContainer,
          toolbar);
    }
    // For a missing calendar, the message ends in
    // "com.lornera.lornera_android:id/contract_write_calendar".
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case; the caller gets the exception instead of a half-filled
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
