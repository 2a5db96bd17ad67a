/*
 * Holds typed references to the views of the fragment_repaid_seoul2024_regular_contract_ticket
 * layout, whose root is a ConstraintLayout. Instances come only from the two inflate methods or
 * from bind, and inflate always ends by calling bind on the root it created. bind resolves 24
 * required child views by ID, one after another, and passes them with the root to the private
 * constructor. The first ID that cannot be found stops the lookups and becomes the message of a
 * NullPointerException, so a returned object never has a null field. The fields are final, so a
 * binding stays tied to one view tree; binding a new tree means calling bind again.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class FragmentRepaidSeoul2024RegularContractTicketBinding implements ViewBinding {
  /**
   * Root of the inflated layout; private and exposed only through getRoot, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields follow the alphabetical order of their IDs, which is also the order in which
   * bind looks them up.
   */
  @NonNull
  public final LinearLayoutCompat activeTicketDetailContainer;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final VectorDrawableTextView currentStatusText;

  /**
   * A second ConstraintLayout besides the root, so it and getRoot share a type and are easy to
   * swap by mistake.
   */
  @NonNull
  public final ConstraintLayout detailCancelContainer;

  @NonNull
  public final VectorDrawableTextView detailCancelReason;

  @NonNull
  public final VectorDrawableTextView detailCancelTime;

  @NonNull
  public final VectorDrawableTextView detailCancelTimeTitle;

  /**
   * The only ShadowLayout in this binding; the view with this ID must be a ShadowLayout or a
   * subclass of it.
   */
  @NonNull
  public final ShadowLayout detailContainer;

  @NonNull
  public final VectorDrawableTextView detailCurrentMonth;

  @NonNull
  public final VectorDrawableTextView detailRemainAmount;

  @NonNull
  public final VectorDrawableTextView detailRemainAmountTitle;

  @NonNull
  public final VectorDrawableTextView detailRemainTime;

  @NonNull
  public final VectorDrawableTextView detailRemainTimeTitle;

  @NonNull
  public final VectorDrawableTextView detailShowCancelReason;

  @NonNull
  public final VectorDrawableTextView detailTitle;

  @NonNull
  public final VectorDrawableTextView detailTotalRequiredTime;

  @NonNull
  public final VectorDrawableTextView detailUse;

  @NonNull
  public final VectorDrawableTextView detailUseTime;

  @NonNull
  public final VectorDrawableTextView detailUseTimeTitle;

  @NonNull
  public final VectorDrawableTextView detailUseTitle;

  /**
   * Here nextButton is a FrameLayout, not a text view; nextButtonText is a separate
   * VectorDrawableTextView bound under its own ID.
   */
  @NonNull
  public final FrameLayout nextButton;

  @NonNull
  public final VectorDrawableTextView nextButtonText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor takes the root plus 24 views in the same order bind passes them. Many adjacent
   * parameters share the VectorDrawableTextView type, so two arguments swapped in the call would
   * still compile and put views in the wrong fields.
   */
  private FragmentRepaidSeoul2024RegularContractTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat activeTicketDetailContainer, @NonNull AppBarLayout appbar,
      @NonNull WrapCompatImageView closeButton, @NonNull VectorDrawableTextView currentStatusText,
      @NonNull ConstraintLayout detailCancelContainer,
      @NonNull VectorDrawableTextView detailCancelReason,
      @NonNull VectorDrawableTextView detailCancelTime,
      @NonNull VectorDrawableTextView detailCancelTimeTitle,
      @NonNull ShadowLayout detailContainer, @NonNull VectorDrawableTextView detailCurrentMonth,
      @NonNull VectorDrawableTextView detailRemainAmount,
      @NonNull VectorDrawableTextView detailRemainAmountTitle,
      @NonNull VectorDrawableTextView detailRemainTime,
      @NonNull VectorDrawableTextView detailRemainTimeTitle,
      @NonNull VectorDrawableTextView detailShowCancelReason,
      @NonNull VectorDrawableTextView detailTitle,
      @NonNull VectorDrawableTextView detailTotalRequiredTime,
      @NonNull VectorDrawableTextView detailUse, @NonNull VectorDrawableTextView detailUseTime,
      @NonNull VectorDrawableTextView detailUseTimeTitle,
      @NonNull VectorDrawableTextView detailUseTitle, @NonNull FrameLayout nextButton,
      @NonNull VectorDrawableTextView nextButtonText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activeTicketDetailContainer = activeTicketDetailContainer;
    this.appbar = appbar;
    this.closeButton = closeButton;
    this.currentStatusText = currentStatusText;
    this.detailCancelContainer = detailCancelContainer;
    this.detailCancelReason = detailCancelReason;
    this.detailCancelTime = detailCancelTime;
    this.detailCancelTimeTitle = detailCancelTimeTitle;
    this.detailContainer = detailContainer;
    this.detailCurrentMonth = detailCurrentMonth;
    this.detailRemainAmount = detailRemainAmount;
    this.detailRemainAmountTitle = detailRemainAmountTitle;
    this.detailRemainTime = detailRemainTime;
    this.detailRemainTimeTitle = detailRemainTimeTitle;
    this.detailShowCancelReason = detailShowCancelReason;
    this.detailTitle = detailTitle;
    this.detailTotalRequiredTime = detailTotalRequiredTime;
    this.detailUse = detailUse;
    this.detailUseTime = detailUseTime;
    this.detailUseTimeTitle = detailUseTimeTitle;
    this.detailUseTitle = detailUseTitle;
    this.nextButton = nextButton;
    this.nextButtonText = nextButtonText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind, not a copy and not the parent from inflate.
    return rootView;
  }

  @NonNull
  public static FragmentRepaidSeoul2024RegularContractTicketBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout_ attributes get no LayoutParams from
    // the inflater; use the three-argument form to supply a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepaidSeoul2024RegularContractTicketBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, because with attach set it would return the
    // parent rather than this layout's root, and bind then casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_repaid_seoul2024_regular_contract_ticket, parent, false);
    // parent must not be null when attachToParent is true, since addView would then be called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepaidSeoul2024RegularContractTicketBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is reported below.
    int id;
    missingId: {
      // Lookups run in this fixed order and only the first missing ID is reported; if both
      // active_ticket_detail_container and toolbar are absent, the message names only
      // active_ticket_detail_container.
      id = R.id.active_ticket_detail_container;
      LinearLayoutCompat activeTicketDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeTicketDetailContainer == null) {
        break missingId;
      }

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

      id = R.id.current_status_text;
      VectorDrawableTextView currentStatusText = ViewBindings.findChildViewById(rootView, id);
      if (currentStatusText == null) {
        break missingId;
      }

      // Every view, including the cancel-related ones, is required; a layout that leaves out any
      // of them makes bind throw rather than return an object with a null field.
      id = R.id.detail_cancel_container;
      ConstraintLayout detailCancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailCancelContainer == null) {
        break missingId;
      }

      id = R.id.detail_cancel_reason;
      VectorDrawableTextView detailCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (detailCancelReason == null) {
        break missingId;
      }

      id = R.id.detail_cancel_time;
      VectorDrawableTextView detailCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (detailCancelTime == null) {
        break missingId;
      }

      id = R.id.detail_cancel_time_title;
      VectorDrawableTextView detailCancelTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailCancelTimeTitle == null) {
        break missingId;
      }

      id = R.id.detail_container;
      // Assigning the lookup result to a ShadowLayout local checks its class, so a view with this
      // ID but another class causes ClassCastException here, not the NullPointerException at the
      // end.
      ShadowLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.detail_current_month;
      VectorDrawableTextView detailCurrentMonth = ViewBindings.findChildViewById(rootView, id);
      if (detailCurrentMonth == null) {
        break missingId;
      }

      id = R.id.detail_remain_amount;
      VectorDrawableTextView detailRemainAmount = ViewBindings.findChildViewById(rootView, id);
      if (detailRemainAmount == null) {
        break missingId;
      }

      id = R.id.detail_remain_amount_title;
      VectorDrawableTextView detailRemainAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailRemainAmountTitle == null) {
        break missingId;
      }

      id = R.id.detail_remain_time;
      VectorDrawableTextView detailRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (detailRemainTime == null) {
        break missingId;
      }

      id = R.id.detail_remain_time_title;
      VectorDrawableTextView detailRemainTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailRemainTimeTitle == null) {
        break missingId;
      }

      id = R.id.detail_show_cancel_reason;
      VectorDrawableTextView detailShowCancelReason = ViewBindings.findChildViewById(rootView, id);
      if (detailShowCancelReason == null) {
        break missingId;
      }

      id = R.id.detail_title;
      VectorDrawableTextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.detail_total_required_time;
      VectorDrawableTextView detailTotalRequiredTime = ViewBindings.findChildViewById(rootView, id);
      if (detailTotalRequiredTime == null) {
        break missingId;
      }

      id = R.id.detail_use;
      VectorDrawableTextView detailUse = ViewBindings.findChildViewById(rootView, id);
      if (detailUse == null) {
        break missingId;
      }

      id = R.id.detail_use_time;
      VectorDrawableTextView detailUseTime = ViewBindings.findChildViewById(rootView, id);
      if (detailUseTime == null) {
        break missingId;
      }

      id = R.id.detail_use_time_title;
      VectorDrawableTextView detailUseTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailUseTimeTitle == null) {
        break missingId;
      }

      id = R.id.detail_use_title;
      VectorDrawableTextView detailUseTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailUseTitle == null) {
        break missingId;
      }

      id = R.id.next_button;
      // The lookup for next_button must find a FrameLayout or one of its subclasses; a text view
      // with this ID would fail the type check.
      FrameLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.next_button_text;
      VectorDrawableTextView nextButtonText = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Getting past this check means all 24 lookups succeeded and the constructor receives no
      // nulls.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a ConstraintLayout, even when every
      // child view was found.
      return new FragmentRepaidSeoul2024RegularContractTicketBinding((ConstraintLayout) rootView,
          activeTicketDetailContainer, appbar, closeButton, currentStatusText,
          detailCancelContainer, detailCancelReason, detailCancelTime, detailCancelTimeTitle,
          detailContainer, detailCurrentMonth, detailRemainAmount, detailRemainAmountTitle,
          detailRemainTime, detailRemainTimeTitle, detailShowCancelReason, detailTitle,
          detailTotalRequiredTime, detailUse, detailUseTime, detailUseTimeTitle, detailUseTitle,
          nextButton, nextButtonText, toolbar);
    }
    // Only reached by a break, so id holds the ID that failed; getResourceName gives the
    // package:type/entry form, such as a name ending in id/detail_use for that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
