/*
 * Inflates one layout and exposes its seventeen required child views as public final fields next
 * to the ConstraintLayout root: an app bar and toolbar, three ShadowLayout buttons, text fields,
 * containers and a constraint Barrier. inflate only produces the root view and passes it to bind.
 * bind checks each id in field order and either throws naming the first absent view or hands all
 * seventeen to the private constructor. Callers therefore receive either a fully populated binding
 * or an exception, never a partial one.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class FragmentManageSeoulCleaningTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ShadowLayout btnCancel;

  @NonNull
  public final ShadowLayout btnIfFailedPayment;

  @NonNull
  public final ShadowLayout btnResendPayLink;

  @NonNull
  public final VectorDrawableTextView date;

  @NonNull
  public final VectorDrawableTextView description1;

  @NonNull
  public final VectorDrawableTextView description2;

  @NonNull
  public final NestedScrollView manageSeoulCleaningTicketScroll;

  @NonNull
  public final VectorDrawableTextView price;

  @NonNull
  public final VectorDrawableTextView status;

  @NonNull
  public final VectorDrawableTextView ticketCount;

  @NonNull
  public final ShadowLayout ticketInfoContainer;

  @NonNull
  public final ShadowLayout ticketInnerContainer;

  @NonNull
  public final VectorDrawableTextView ticketName;

  @NonNull
  public final VectorDrawableTextView title;

  /**
   * A Barrier is itself a View, which is why it can be found by id and held like the other
   * children.
   */
  @NonNull
  public final Barrier titleStatusBarrier;

  @NonNull
  public final Toolbar toolbar;

  private FragmentManageSeoulCleaningTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ShadowLayout btnCancel,
      @NonNull ShadowLayout btnIfFailedPayment, @NonNull ShadowLayout btnResendPayLink,
      @NonNull VectorDrawableTextView date, @NonNull VectorDrawableTextView description1,
      @NonNull VectorDrawableTextView description2,
      @NonNull NestedScrollView manageSeoulCleaningTicketScroll,
      @NonNull VectorDrawableTextView price, @NonNull VectorDrawableTextView status,
      @NonNull VectorDrawableTextView ticketCount, @NonNull ShadowLayout ticketInfoContainer,
      @NonNull ShadowLayout ticketInnerContainer, @NonNull VectorDrawableTextView ticketName,
      @NonNull VectorDrawableTextView title, @NonNull Barrier titleStatusBarrier,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnCancel = btnCancel;
    this.btnIfFailedPayment = btnIfFailedPayment;
    this.btnResendPayLink = btnResendPayLink;
    this.date = date;
    this.description1 = description1;
    this.description2 = description2;
    this.manageSeoulCleaningTicketScroll = manageSeoulCleaningTicketScroll;
    this.price = price;
    this.status = status;
    this.ticketCount = ticketCount;
    this.ticketInfoContainer = ticketInfoContainer;
    this.ticketInnerContainer = ticketInnerContainer;
    this.ticketName = ticketName;
    this.title = title;
    this.titleStatusBarrier = titleStatusBarrier;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageSeoulCleaningTicketBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root receives no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageSeoulCleaningTicketBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attachToRoot stays false so that attaching is
    // done once, by addView below, and only when requested.
    View root = inflater.inflate(R.layout.fragment_manage_seoul_cleaning_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageSeoulCleaningTicketBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break and can be
    // turned into a resource name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ShadowLayout btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields, so if btn_if_failed_payment and toolbar are
      // both missing, only btn_if_failed_payment is reported.
      id = R.id.btn_if_failed_payment;
      ShadowLayout btnIfFailedPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnIfFailedPayment == null) {
        break missingId;
      }

      id = R.id.btn_resend_pay_link;
      ShadowLayout btnResendPayLink = ViewBindings.findChildViewById(rootView, id);
      if (btnResendPayLink == null) {
        break missingId;
      }

      id = R.id.date;
      VectorDrawableTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.description_1;
      VectorDrawableTextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description_2;
      VectorDrawableTextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.manage_seoul_cleaning_ticket_scroll;
      // The scroll container is matched as androidx NestedScrollView; a plain ScrollView under
      // this id would throw ClassCastException here rather than yield null.
      NestedScrollView manageSeoulCleaningTicketScroll = ViewBindings.findChildViewById(rootView, id);
      if (manageSeoulCleaningTicketScroll == null) {
        break missingId;
      }

      id = R.id.price;
      VectorDrawableTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.status;
      VectorDrawableTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.ticket_count;
      VectorDrawableTextView ticketCount = ViewBindings.findChildViewById(rootView, id);
      if (ticketCount == null) {
        break missingId;
      }

      id = R.id.ticket_info_container;
      ShadowLayout ticketInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketInfoContainer == null) {
        break missingId;
      }

      id = R.id.ticket_inner_container;
      ShadowLayout ticketInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketInnerContainer == null) {
        break missingId;
      }

      id = R.id.ticket_name;
      VectorDrawableTextView ticketName = ViewBindings.findChildViewById(rootView, id);
      if (ticketName == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_status_barrier;
      Barrier titleStatusBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleStatusBarrier == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The variable is the appcompat Toolbar, so the view with this id must be that class or a
      // subclass of it.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Three neighbouring parameters are all ShadowLayout and several are VectorDrawableTextView,
      // so swapping two of them would still compile; the argument order here is the only thing
      // tying each field to its view. The cast of rootView runs only once every lookup has passed,
      // and fails if the layout's root is not a ConstraintLayout.
      return new FragmentManageSeoulCleaningTicketBinding((ConstraintLayout) rootView, appbar,
          btnCancel, btnIfFailedPayment, btnResendPayLink, date, description1, description2,
          manageSeoulCleaningTicketScroll, price, status, ticketCount, ticketInfoContainer,
          ticketInnerContainer, ticketName, title, titleStatusBarrier, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // When the last lookup is the one that fails, the message reads like "Missing required view
    // with ID: <package>:id/toolbar".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
