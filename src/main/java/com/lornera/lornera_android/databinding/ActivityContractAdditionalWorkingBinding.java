/*
 * Gives typed access to the fourteen views of the activity_contract_additional_working layout,
 * among them a toolbar, a calendar and several custom views from the additional_payment view
 * package. The inflate methods build that layout and pass its root to bind, which finds each
 * required child by ID and then hands all of them, with the root, to the private constructor.
 * Since only bind constructs instances, every field is non-null and final once a binding exists. A
 * missing ID or a root of another type stops bind with an exception, so no partial binding is ever
 * returned.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.calendar.view.CalendarView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.lornera.lornera_android.sitter.additional_payment.view.ContractAdditionalAddedTimeListView;
import com.lornera.lornera_android.sitter.additional_payment.view.ContractAdditionalCancelWorkingView;
import com.lornera.lornera_android.sitter.additional_payment.view.ContractAdditionalChangeConfirmView;
import com.lornera.lornera_android.sitter.additional_payment.view.ContractAdditionalInHouseSelectActionView;
import com.lornera.lornera_android.sitter.additional_payment.view.ContractAdditionalOneDaySelectActionView;
import com.lornera.lornera_android.sitter.additional_payment.view.ContractAdditionalShortPeriodicSelectActionView;
import com.lornera.lornera_android.sitter.additional_payment.view.ContractAdditionalTimeChangeView;
import com.lornera.lornera_android.sitter.additional_payment.view.ContractAdditionalTimeListChangeConfirmView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class ActivityContractAdditionalWorkingBinding implements ViewBinding {
  /**
   * Private root of the inflated tree, reached through getRoot; the other views are public fields
   * read directly by callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout additionalListButton;

  @NonNull
  public final VectorDrawableTextView additionalListButtonText;

  @NonNull
  public final ContractAdditionalTimeChangeView additionalTimeChangeView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ContractAdditionalCancelWorkingView cancelWorkingView;

  @NonNull
  public final ContractAdditionalChangeConfirmView changeConfirmView;

  @NonNull
  public final CalendarView contractConfirmWorkingDaysCalendar;

  @NonNull
  public final ContractAdditionalInHouseSelectActionView inHouseSelectAction;

  @NonNull
  public final ContractAdditionalOneDaySelectActionView oneDaySelectAction;

  @NonNull
  public final ContractAdditionalShortPeriodicSelectActionView shortPeriodicSelectAction;

  @NonNull
  public final ContractAdditionalTimeListChangeConfirmView timeListChangeConfirmView;

  @NonNull
  public final ContractAdditionalAddedTimeListView timeListView;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only once all fourteen lookups have returned views, so each argument
   * is stored as is.
   */
  private ActivityContractAdditionalWorkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout additionalListButton,
      @NonNull VectorDrawableTextView additionalListButtonText,
      @NonNull ContractAdditionalTimeChangeView additionalTimeChangeView,
      @NonNull AppBarLayout appbar, @NonNull ContractAdditionalCancelWorkingView cancelWorkingView,
      @NonNull ContractAdditionalChangeConfirmView changeConfirmView,
      @NonNull CalendarView contractConfirmWorkingDaysCalendar,
      @NonNull ContractAdditionalInHouseSelectActionView inHouseSelectAction,
      @NonNull ContractAdditionalOneDaySelectActionView oneDaySelectAction,
      @NonNull ContractAdditionalShortPeriodicSelectActionView shortPeriodicSelectAction,
      @NonNull ContractAdditionalTimeListChangeConfirmView timeListChangeConfirmView,
      @NonNull ContractAdditionalAddedTimeListView timeListView,
      @NonNull VectorDrawableTextView titleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.additionalListButton = additionalListButton;
    this.additionalListButtonText = additionalListButtonText;
    this.additionalTimeChangeView = additionalTimeChangeView;
    this.appbar = appbar;
    this.cancelWorkingView = cancelWorkingView;
    this.changeConfirmView = changeConfirmView;
    this.contractConfirmWorkingDaysCalendar = contractConfirmWorkingDaysCalendar;
    this.inHouseSelectAction = inHouseSelectAction;
    this.oneDaySelectAction = oneDaySelectAction;
    this.shortPeriodicSelectAction = shortPeriodicSelectAction;
    this.timeListChangeConfirmView = timeListChangeConfirmView;
    this.timeListView = timeListView;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given and nothing is attached; the caller must install getRoot(), for example as
   * an activity's content view.
   */
  @NonNull
  public static ActivityContractAdditionalWorkingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractAdditionalWorkingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's LayoutParams for
    // the root, while this method keeps returning the layout root itself. Inflating with
    // attachToRoot true would return parent instead.
    View root = inflater.inflate(R.layout.activity_contract_additional_working, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so a layout with a missing view is already
    // inside parent when the exception leaves this method.
    return bind(root);
  }

  @NonNull
  public static ActivityContractAdditionalWorkingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labelled block replaces one exception branch per view: any break jumps past the return
    // to the shared error path. id, assigned just before each lookup, tells that path which view
    // failed.
    missingId: {
      id = R.id.additional_list_button;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view found under this ID but of another class throws ClassCastException here rather than
      // being treated as missing.
      ShadowLayout additionalListButton = ViewBindings.findChildViewById(rootView, id);
      if (additionalListButton == null) {
        break missingId;
      }

      id = R.id.additional_list_button_text;
      VectorDrawableTextView additionalListButtonText = ViewBindings.findChildViewById(rootView, id);
      if (additionalListButtonText == null) {
        break missingId;
      }

      id = R.id.additional_time_change_view;
      // The same assignment cast applies to each custom view type, so the layout must declare
      // these classes, or subclasses of them, under these IDs.
      ContractAdditionalTimeChangeView additionalTimeChangeView = ViewBindings.findChildViewById(rootView, id);
      if (additionalTimeChangeView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cancel_working_view;
      ContractAdditionalCancelWorkingView cancelWorkingView = ViewBindings.findChildViewById(rootView, id);
      if (cancelWorkingView == null) {
        break missingId;
      }

      id = R.id.change_confirm_view;
      ContractAdditionalChangeConfirmView changeConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (changeConfirmView == null) {
        break missingId;
      }

      id = R.id.contract_confirm_working_days_calendar;
      CalendarView contractConfirmWorkingDaysCalendar = ViewBindings.findChildViewById(rootView, id);
      if (contractConfirmWorkingDaysCalendar == null) {
        break missingId;
      }

      id = R.id.in_house_select_action;
      ContractAdditionalInHouseSelectActionView inHouseSelectAction = ViewBindings.findChildViewById(rootView, id);
      if (inHouseSelectAction == null) {
        break missingId;
      }

      id = R.id.one_day_select_action;
      ContractAdditionalOneDaySelectActionView oneDaySelectAction = ViewBindings.findChildViewById(rootView, id);
      if (oneDaySelectAction == null) {
        break missingId;
      }

      id = R.id.short_periodic_select_action;
      ContractAdditionalShortPeriodicSelectActionView shortPeriodicSelectAction = ViewBindings.findChildViewById(rootView, id);
      if (shortPeriodicSelectAction == null) {
        break missingId;
      }

      id = R.id.time_list_change_confirm_view;
      ContractAdditionalTimeListChangeConfirmView timeListChangeConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (timeListChangeConfirmView == null) {
        break missingId;
      }

      id = R.id.time_list_view;
      ContractAdditionalAddedTimeListView timeListView = ViewBindings.findChildViewById(rootView, id);
      if (timeListView == null) {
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

      // Argument order matches the constructor's parameter list; rootView must be a
      // ConstraintLayout or the cast throws.
      return new ActivityContractAdditionalWorkingBinding((ConstraintLayout) rootView,
          additionalListButton, additionalListButtonText, additionalTimeChangeView, appbar,
          cancelWorkingView, changeConfirmView, contractConfirmWorkingDaysCalendar,
          inHouseSelectAction, oneDaySelectAction, shortPeriodicSelectAction,
          timeListChangeConfirmView, timeListView, titleView, toolbar);
    }
    // The resource name reads package:id/entry, for example ending ":id/toolbar" when only the
    // toolbar lookup fails. Lookups go in the order written, so with several IDs absent the
    // message names the first of them, such as additional_list_button ahead of title_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException keeps the @NonNull return promise: callers get a full binding
    // or no binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
