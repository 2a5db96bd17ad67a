/*
 * Binds the fragment_repaid_kb_regular_contract_ticket layout to typed references: a
 * ConstraintLayout root plus thirteen required descendants, including an AppBarLayout and Toolbar,
 * a ShadowLayout named detailContainer, paired title and value text views for the use and remain
 * amounts, and a Barrier. inflate expands the layout and passes the root to bind, which resolves
 * the ids one by one and creates the instance only when all are present. The first missing id
 * aborts binding with a NullPointerException carrying its resource name, so every public field of
 * an existing instance is non-null.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * Every field is final and captured once in bind, so replacing a view in the tree later leaves the
 * old reference in place.
 */
public final class FragmentRepaidKbRegularContractTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final VectorDrawableTextView currentStatusText;

  @NonNull
  public final ShadowLayout detailContainer;

  /**
   * nextButton is typed as a FrameLayout, not a text view; its text lives in the separate
   * nextButtonText field.
   */
  @NonNull
  public final FrameLayout nextButton;

  @NonNull
  public final VectorDrawableTextView nextButtonText;

  @NonNull
  public final VectorDrawableTextView remainAmount;

  @NonNull
  public final VectorDrawableTextView remainAmountTitle;

  @NonNull
  public final VectorDrawableTextView selectedDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView useAmount;

  /**
   * Barrier is a ConstraintLayout helper view; it is bound like the others, so the layout must
   * give it the use_amount_barrier id or bind fails.
   */
  @NonNull
  public final Barrier useAmountBarrier;

  @NonNull
  public final VectorDrawableTextView useAmountTitle;

  /**
   * Private; only bind constructs instances, with every argument already checked for null.
   */
  private FragmentRepaidKbRegularContractTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView closeButton,
      @NonNull VectorDrawableTextView currentStatusText, @NonNull ShadowLayout detailContainer,
      @NonNull FrameLayout nextButton, @NonNull VectorDrawableTextView nextButtonText,
      @NonNull VectorDrawableTextView remainAmount, @NonNull VectorDrawableTextView remainAmountTitle,
      @NonNull VectorDrawableTextView selectedDate, @NonNull Toolbar toolbar,
      @NonNull VectorDrawableTextView useAmount, @NonNull Barrier useAmountBarrier,
      @NonNull VectorDrawableTextView useAmountTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.closeButton = closeButton;
    this.currentStatusText = currentStatusText;
    this.detailContainer = detailContainer;
    this.nextButton = nextButton;
    this.nextButtonText = nextButtonText;
    this.remainAmount = remainAmount;
    this.remainAmountTitle = remainAmountTitle;
    this.selectedDate = selectedDate;
    this.toolbar = toolbar;
    this.useAmount = useAmount;
    this.useAmountBarrier = useAmountBarrier;
    this.useAmountTitle = useAmountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRepaidKbRegularContractTicketBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRepaidKbRegularContractTicketBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, never the parent;
    // attaching, if requested, is done by addView below.
    View root = inflater.inflate(R.layout.fragment_repaid_kb_regular_contract_ticket, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRepaidKbRegularContractTicketBinding bind(@NonNull View rootView) {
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

      id = R.id.current_status_text;
      VectorDrawableTextView currentStatusText = ViewBindings.findChildViewById(rootView, id);
      if (currentStatusText == null) {
        break missingId;
      }

      id = R.id.detail_container;
      ShadowLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.next_button;
      FrameLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.next_button_text;
      VectorDrawableTextView nextButtonText = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonText == null) {
        break missingId;
      }

      id = R.id.remain_amount;
      VectorDrawableTextView remainAmount = ViewBindings.findChildViewById(rootView, id);
      if (remainAmount == null) {
        break missingId;
      }

      id = R.id.remain_amount_title;
      VectorDrawableTextView remainAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (remainAmountTitle == null) {
        break missingId;
      }

      id = R.id.selected_date;
      VectorDrawableTextView selectedDate = ViewBindings.findChildViewById(rootView, id);
      if (selectedDate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.use_amount;
      VectorDrawableTextView useAmount = ViewBindings.findChildViewById(rootView, id);
      if (useAmount == null) {
        break missingId;
      }

      // The barrier is looked up by id like any other child; findChildViewById searches the root's
      // descendants, not the root itself.
      id = R.id.use_amount_barrier;
      Barrier useAmountBarrier = ViewBindings.findChildViewById(rootView, id);
      if (useAmountBarrier == null) {
        break missingId;
      }

      id = R.id.use_amount_title;
      VectorDrawableTextView useAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (useAmountTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last requirement: a root of another type throws
      // ClassCastException even after all thirteen children are found.
      return new FragmentRepaidKbRegularContractTicketBinding((ConstraintLayout) rootView, appbar,
          closeButton, currentStatusText, detailContainer, nextButton, nextButtonText, remainAmount,
          remainAmountTitle, selectedDate, toolbar, useAmount, useAmountBarrier, useAmountTitle);
    }
    // Reached only by a break, so id names the first missing view; getResourceName renders it as
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
