/*
 * Connects the root ConstraintLayout of fragment_seoul_house_keeping_schedule and nine of its
 * child views, including a ContractCalendarView, to typed, non-null fields. The inflate overloads
 * inflate the layout and pass the root to bind, which is the only way to build an instance. bind
 * checks the children in a fixed order and throws a NullPointerException naming the first missing
 * ID, so a caller either gets all fields set or gets no binding at all.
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

/**
 * A view binding for the {@code R.layout.fragment_seoul_house_keeping_schedule} layout.
 */
@SuppressWarnings("unused")
public final class FragmentSeoulHouseKeepingScheduleBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts it from the view it receives.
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
   * Private; bind calls it only after every argument has passed its null check, and it only stores
   * them.
   */
  private FragmentSeoulHouseKeepingScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout bottomContainer,
      @NonNull WrapCompatImageView closeButton, @NonNull ContractCalendarView contractWriteCalendar,
      @NonNull VectorDrawableTextView nextButton, @NonNull VectorDrawableTextView subText,
      @NonNull VectorDrawableTextView title, @NonNull LinearLayoutCompat titleContainer,
      @NonNull Toolbar toolbar) {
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

  /**
   * A null parent means the root's layout_* attributes are ignored. The three-argument overload
   * with a parent keeps them.
   */
  @NonNull
  public static FragmentSeoulHouseKeepingScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeoulHouseKeepingScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the layout's own root. A true
    // attachToParent then attaches it through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_seoul_house_keeping_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing view throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSeoulHouseKeepingScheduleBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // id is set before each search, so after a break it names the failed lookup. Checks run in
    // alphabetical order of ID. For example, with both title and toolbar missing, the message
    // names title.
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
      // The view at contract_write_calendar must be a ContractCalendarView. A different class
      // throws ClassCastException here, not the missing-view exception.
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

      // This looks for R.id.title among rootView's children and their descendants, not at the root
      // itself.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSeoulHouseKeepingScheduleBinding((ConstraintLayout) rootView, appbar,
          bottomContainer, closeButton, contractWriteCalendar, nextButton, subText, title,
          titleContainer, toolbar);
    }
    // getResourceName turns the int ID into a package:type/entry string. For a missing
    // bottom_container, the message ends in id/bottom_container.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout that no longer has one of these views fails as soon
    // as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
