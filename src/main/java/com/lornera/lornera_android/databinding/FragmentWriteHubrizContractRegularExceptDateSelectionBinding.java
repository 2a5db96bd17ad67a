/*
 * Inflates or wraps the layout fragment_write_hubriz_contract_regular_except_date_selection and
 * gives typed access to its ConstraintLayout root and seven child views, among them a
 * ContractCalendarView. The inflate overloads create the view tree and delegate to bind. bind
 * checks each child by ID in a fixed order and returns a fully populated binding or throws naming
 * the first ID that has no matching view. Once built, every field is final and non-null.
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
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentWriteHubrizContractRegularExceptDateSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final ContractCalendarView contractWriteCalendar;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final VectorDrawableTextView subText;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the single place that creates instances and it passes only non-null views.
   */
  private FragmentWriteHubrizContractRegularExceptDateSelectionBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull WrapCompatImageView closeButton, @NonNull ContractCalendarView contractWriteCalendar,
      @NonNull VectorDrawableTextView nextButton, @NonNull VectorDrawableTextView subText,
      @NonNull LinearLayoutCompat titleContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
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

  @NonNull
  public static FragmentWriteHubrizContractRegularExceptDateSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Omits a parent, so the result is detached and its root layout params from XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteHubrizContractRegularExceptDateSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false for attachToRoot makes inflate return the layout root, which bind needs; parent,
    // if given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_write_hubriz_contract_regular_except_date_selection, parent, false);
    if (attachToParent) {
      // Called on parent directly, so a caller requesting attachment must supply a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteHubrizContractRegularExceptDateSelectionBinding bind(
      @NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Labeled block: a break on any missing view skips the return and falls to the throw.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      // Succeeds only if the root view is a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new FragmentWriteHubrizContractRegularExceptDateSelectionBinding((ConstraintLayout) rootView,
          appbar, closeButton, contractWriteCalendar, nextButton, subText, titleContainer,
          toolbar);
    }
    // Runs only after a break; if, say, sub_text is missing, id equals R.id.sub_text and the
    // message ends with its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
