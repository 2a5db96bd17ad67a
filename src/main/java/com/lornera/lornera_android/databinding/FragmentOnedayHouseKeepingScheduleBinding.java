/*
 * Gives typed access to the views of the one-day housekeeping schedule layout, including the
 * ContractCalendarView used to pick dates and the FrameLayout at the bottom. inflate creates the
 * layout from its resource and forwards the root to bind. bind can also be called directly on a
 * view that was inflated elsewhere. bind looks up all nine children, stops at the first absent one
 * and throws, and only builds the binding when every lookup returned a view, so no field is ever
 * null.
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

public final class FragmentOnedayHouseKeepingScheduleBinding implements ViewBinding {
  /**
   * Only getRoot exposes this root, which is expected to be a ConstraintLayout.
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

  @NonNull
  public final VectorDrawableTextView subText;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only from bind, after each argument has been checked for null.
   */
  private FragmentOnedayHouseKeepingScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout bottomContainer,
      @NonNull WrapCompatImageView closeButton,
      @NonNull ContractCalendarView contractWriteCalendar, @NonNull VectorDrawableTextView nextButton,
      @NonNull VectorDrawableTextView subText, @NonNull VectorDrawableTextView title,
      @NonNull LinearLayoutCompat titleContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomContainer = bottomContainer;
    this.closeButton = closeButton;
    this.contractWriteCalendar = contractWriteCalendar;
    this.nextButton = nextButton;
    this.subText = subText;
    this.title = title;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnedayHouseKeepingScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A convenience that inflates without a container, so the result is not attached to any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnedayHouseKeepingScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The parent only supplies layout
    // parameters, and attachment is handled by the next check.
    View root = inflater.inflate(R.layout.fragment_oneday_house_keeping_schedule, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException, so a
    // parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnedayHouseKeepingScheduleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The label lets each null check jump straight to the exception code below. Because id is set
    // before each lookup, it always names the view that failed. The order here matches the field
    // order, and the first gap wins.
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

      // Reached only when all nine views were found. The root must be a ConstraintLayout, or the
      // cast throws a ClassCastException.
      return new FragmentOnedayHouseKeepingScheduleBinding((ConstraintLayout) rootView, appbar,
          bottomContainer, closeButton, contractWriteCalendar, nextButton, subText, title,
          titleContainer, toolbar);
    }
    // Turns the numeric ID into a readable name. Example: if every view up to sub_text is found
    // and title is absent, id is R.id.title and the message ends with the full resource name of
    // title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
