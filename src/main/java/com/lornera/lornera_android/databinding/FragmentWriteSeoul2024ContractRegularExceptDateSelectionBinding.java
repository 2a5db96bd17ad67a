/*
 * Binds the views of a date-selection layout to typed, final fields. The layout has a toolbar, a
 * contract calendar, a remaining-time view, texts and a bottom container with a next button. The
 * two inflate methods inflate that layout and hand the root to bind. Callers with an existing view
 * call bind directly. bind resolves ten child IDs in a fixed order and builds the binding only
 * after all of them are found; a missing ID throws, so no partly filled instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.contract_calendar.view.ContractCalendarView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.lornera.lornera_android.parents.write_contract.seoul2024.view.WriteSeoulRemainTimeView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentWriteSeoul2024ContractRegularExceptDateSelectionBinding implements ViewBinding {
  /**
   * Top-level view of the layout, exposed only through getRoot and obtained by casting the view
   * given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final WrapCompatImageView closeButton;

  /**
   * Calendar widget of this app's own type; a layout entry of a different class would fail at
   * lookup, not at first use.
   */
  @NonNull
  public final ContractCalendarView contractWriteCalendar;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final WriteSeoulRemainTimeView seoulRemainTime;

  @NonNull
  public final VectorDrawableTextView subText;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView usingDaycareCenterDescription;

  /**
   * Only bind constructs instances, after checking each view, so the ten public fields are never
   * null; this constructor just stores them.
   */
  private FragmentWriteSeoul2024ContractRegularExceptDateSelectionBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout bottomContainer, @NonNull WrapCompatImageView closeButton,
      @NonNull ContractCalendarView contractWriteCalendar, @NonNull VectorDrawableTextView nextButton,
      @NonNull WriteSeoulRemainTimeView seoulRemainTime,
      @NonNull VectorDrawableTextView subText, @NonNull LinearLayoutCompat titleContainer,
      @NonNull Toolbar toolbar, @NonNull VectorDrawableTextView usingDaycareCenterDescription) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomContainer = bottomContainer;
    this.closeButton = closeButton;
    this.contractWriteCalendar = contractWriteCalendar;
    this.nextButton = nextButton;
    this.seoulRemainTime = seoulRemainTime;
    this.subText = subText;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
    this.usingDaycareCenterDescription = usingDaycareCenterDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, satisfying ViewBinding without any further lookup.
    return rootView;
  }

  @NonNull
  public static FragmentWriteSeoul2024ContractRegularExceptDateSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes have nothing to generate layout
    // params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteSeoul2024ContractRegularExceptDateSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes LayoutInflater return the inflated root, not the parent, while a
    // non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_write_seoul2024_contract_regular_except_date_selection, parent, false);
    // Manual attach; true with a null parent throws NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteSeoul2024ContractRegularExceptDateSelectionBinding bind(
      @NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that returns null breaks out of this block, skipping the return. id keeps the
    // last ID tried, so the exception names exactly the first view missing in this order.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.seoul_remain_time;
      WriteSeoulRemainTimeView seoulRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (seoulRemainTime == null) {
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

      id = R.id.using_daycare_center_description;
      VectorDrawableTextView usingDaycareCenterDescription = ViewBindings.findChildViewById(rootView, id);
      if (usingDaycareCenterDescription == null) {
        break missingId;
      }

      // Only reached when every lookup found its view.
      return new FragmentWriteSeoul2024ContractRegularExceptDateSelectionBinding((ConstraintLayout) rootView,
          appbar, bottomContainer, closeButton, contractWriteCalendar, nextButton, seoulRemainTime,
          subText, titleContainer, toolbar, usingDaycareCenterDescription);
    }
    // Looks up the resource name of the failing ID. For example, if contract_write_calendar alone
    // were absent, the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception stops binding immediately, so a layout missing a view fails here rather than
    // through a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
