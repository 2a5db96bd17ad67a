/*
 * Binds the fragment_repaid_inhouse_contract_except_date_selection layout to typed references for
 * its ConstraintLayout root and eight required descendants, with the same view types and ids as
 * the cleaning regular contract binding in this package. Control runs from inflate to bind, which
 * checks each id in turn and returns an instance only when every view is present; otherwise it
 * throws a NullPointerException naming the first missing id. Because bind casts the root, the
 * layout's top view must be a ConstraintLayout.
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

/**
 * Holds one final reference per required view plus the root; instances exist only through bind,
 * since the constructor is private.
 */
public final class FragmentRepaidInhouseContractExceptDateSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final ContractCalendarView contractWriteCalendar;

  @NonNull
  public final VectorDrawableTextView modifySchedule;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the arguments without checks; bind has already rejected null for each of them.
   */
  private FragmentRepaidInhouseContractExceptDateSelectionBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull WrapCompatImageView closeButton,
      @NonNull ContractCalendarView contractWriteCalendar,
      @NonNull VectorDrawableTextView modifySchedule, @NonNull VectorDrawableTextView nextButton,
      @NonNull VectorDrawableTextView title, @NonNull LinearLayoutCompat titleContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.closeButton = closeButton;
    this.contractWriteCalendar = contractWriteCalendar;
    this.modifySchedule = modifySchedule;
    this.nextButton = nextButton;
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
  public static FragmentRepaidInhouseContractExceptDateSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is returned detached and without layout parameters
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepaidInhouseContractExceptDateSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns the root itself; adding it to
    // parent is a separate step below.
    View root = inflater.inflate(R.layout.fragment_repaid_inhouse_contract_except_date_selection, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepaidInhouseContractExceptDateSelectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first missing one.
    int id;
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

      id = R.id.modify_schedule;
      VectorDrawableTextView modifySchedule = ViewBindings.findChildViewById(rootView, id);
      if (modifySchedule == null) {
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

      // Only reached once all eight lookups succeed.
      return new FragmentRepaidInhouseContractExceptDateSelectionBinding((ConstraintLayout) rootView,
          appbar, closeButton, contractWriteCalendar, modifySchedule, nextButton, title,
          titleContainer, toolbar);
    }
    // Converts the failing numeric id to its package:id/name form so the exception message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
