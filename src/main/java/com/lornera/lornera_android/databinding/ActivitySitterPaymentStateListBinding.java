/*
 * Holds typed references to the views of the sitter payment state list screen, whose root is a
 * CoordinatorLayout. A caller can inflate the layout through either inflate method or pass an
 * already inflated view to bind. Both inflate paths end in bind, so every instance is built by the
 * same lookup. bind resolves twenty-one child views by resource ID and throws a
 * NullPointerException naming the first one that is absent, so a returned instance never holds a
 * null field. All fields are final, and getRoot returns the same view that was bound.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ActivitySitterPaymentStateListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns the top-level
   * CoordinatorLayout rather than any child view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout allButton;

  @NonNull
  public final VectorDrawableTextView allButtonText;

  @NonNull
  public final ShadowLayout allButtonTextContainer;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final VectorDrawableTextView bankAccount;

  @NonNull
  public final VectorDrawableTextView bankAccountTitle;

  /**
   * A ConstraintLayout Barrier is a layout helper whose position comes from the views it
   * references. It is still a required lookup, so removing bank_barrier from the layout makes bind
   * fail.
   */
  @NonNull
  public final Barrier bankBarrier;

  @NonNull
  public final VectorDrawableTextView bankChangeAccount;

  @NonNull
  public final VectorDrawableTextView currentMonth;

  @NonNull
  public final FrameLayout expectedButton;

  @NonNull
  public final VectorDrawableTextView expectedButtonText;

  @NonNull
  public final ShadowLayout expectedButtonTextContainer;

  /**
   * The field name follows the layout ID not_exist_contaienr exactly as that ID is spelled.
   * Renaming the ID means changing this field, the constructor and the lookup in bind together.
   */
  @NonNull
  public final ConstraintLayout notExistContaienr;

  @NonNull
  public final VectorDrawableTextView notExistText;

  @NonNull
  public final ShadowLayout otherListButton;

  @NonNull
  public final FrameLayout paidButton;

  @NonNull
  public final VectorDrawableTextView paidButtonText;

  @NonNull
  public final ShadowLayout paidButtonTextContainer;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final ShadowLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores each view that bind has already resolved. Parameter order must match the call in bind.
   * Many parameters share a type, such as the VectorDrawableTextView, FrameLayout and ShadowLayout
   * groups, so swapping two of them would compile but bind the wrong views.
   */
  private ActivitySitterPaymentStateListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout allButton, @NonNull VectorDrawableTextView allButtonText,
      @NonNull ShadowLayout allButtonTextContainer, @NonNull AppBarLayout appbar,
      @NonNull VectorDrawableTextView bankAccount, @NonNull VectorDrawableTextView bankAccountTitle,
      @NonNull Barrier bankBarrier, @NonNull VectorDrawableTextView bankChangeAccount,
      @NonNull VectorDrawableTextView currentMonth, @NonNull FrameLayout expectedButton,
      @NonNull VectorDrawableTextView expectedButtonText,
      @NonNull ShadowLayout expectedButtonTextContainer,
      @NonNull ConstraintLayout notExistContaienr, @NonNull VectorDrawableTextView notExistText,
      @NonNull ShadowLayout otherListButton, @NonNull FrameLayout paidButton,
      @NonNull VectorDrawableTextView paidButtonText,
      @NonNull ShadowLayout paidButtonTextContainer, @NonNull WrapRecyclerView recyclerView,
      @NonNull ShadowLayout tabLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.allButton = allButton;
    this.allButtonText = allButtonText;
    this.allButtonTextContainer = allButtonTextContainer;
    this.appbar = appbar;
    this.bankAccount = bankAccount;
    this.bankAccountTitle = bankAccountTitle;
    this.bankBarrier = bankBarrier;
    this.bankChangeAccount = bankChangeAccount;
    this.currentMonth = currentMonth;
    this.expectedButton = expectedButton;
    this.expectedButtonText = expectedButtonText;
    this.expectedButtonTextContainer = expectedButtonTextContainer;
    this.notExistContaienr = notExistContaienr;
    this.notExistText = notExistText;
    this.otherListButton = otherListButton;
    this.paidButton = paidButton;
    this.paidButtonText = paidButtonText;
    this.paidButtonTextContainer = paidButtonTextContainer;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }

  /**
   * Returns the CoordinatorLayout passed in by bind; getRoot does no lookup of its own.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached. The caller must add it to the view hierarchy itself.
   */
  @NonNull
  public static ActivitySitterPaymentStateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySitterPaymentStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns this layout's own root instead of
    // the parent. The parent is still passed so the inflater can build layout params that suit it.
    View root = inflater.inflate(R.layout.activity_sitter_payment_state_list, parent, false);
    // Attaching is done separately, and only on request. If attachToParent is true while parent is
    // null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout that lacks a required ID fails the same way as a
    // direct call to bind.
    return bind(root);
  }

  /**
   * Lookups run in alphabetical ID order, from all_button through toolbar. For example, if both
   * current_month and toolbar are absent, only current_month is reported, because the block is
   * left at the first null and toolbar is never searched.
   */
  @NonNull
  public static ActivitySitterPaymentStateListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // The labeled block lets each failed check jump past the constructor call straight to the
    // error path. At that point id still holds the ID whose lookup failed.
    missingId: {
      id = R.id.all_button;
      FrameLayout allButton = ViewBindings.findChildViewById(rootView, id);
      if (allButton == null) {
        break missingId;
      }

      id = R.id.all_button_text;
      VectorDrawableTextView allButtonText = ViewBindings.findChildViewById(rootView, id);
      if (allButtonText == null) {
        break missingId;
      }

      id = R.id.all_button_text_container;
      ShadowLayout allButtonTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (allButtonTextContainer == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bank_account;
      VectorDrawableTextView bankAccount = ViewBindings.findChildViewById(rootView, id);
      if (bankAccount == null) {
        break missingId;
      }

      id = R.id.bank_account_title;
      VectorDrawableTextView bankAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountTitle == null) {
        break missingId;
      }

      id = R.id.bank_barrier;
      Barrier bankBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bankBarrier == null) {
        break missingId;
      }

      id = R.id.bank_change_account;
      VectorDrawableTextView bankChangeAccount = ViewBindings.findChildViewById(rootView, id);
      if (bankChangeAccount == null) {
        break missingId;
      }

      id = R.id.current_month;
      VectorDrawableTextView currentMonth = ViewBindings.findChildViewById(rootView, id);
      if (currentMonth == null) {
        break missingId;
      }

      id = R.id.expected_button;
      FrameLayout expectedButton = ViewBindings.findChildViewById(rootView, id);
      if (expectedButton == null) {
        break missingId;
      }

      id = R.id.expected_button_text;
      VectorDrawableTextView expectedButtonText = ViewBindings.findChildViewById(rootView, id);
      if (expectedButtonText == null) {
        break missingId;
      }

      id = R.id.expected_button_text_container;
      ShadowLayout expectedButtonTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (expectedButtonTextContainer == null) {
        break missingId;
      }

      id = R.id.not_exist_contaienr;
      ConstraintLayout notExistContaienr = ViewBindings.findChildViewById(rootView, id);
      if (notExistContaienr == null) {
        break missingId;
      }

      id = R.id.not_exist_text;
      VectorDrawableTextView notExistText = ViewBindings.findChildViewById(rootView, id);
      if (notExistText == null) {
        break missingId;
      }

      id = R.id.other_list_button;
      ShadowLayout otherListButton = ViewBindings.findChildViewById(rootView, id);
      if (otherListButton == null) {
        break missingId;
      }

      id = R.id.paid_button;
      FrameLayout paidButton = ViewBindings.findChildViewById(rootView, id);
      if (paidButton == null) {
        break missingId;
      }

      id = R.id.paid_button_text;
      VectorDrawableTextView paidButtonText = ViewBindings.findChildViewById(rootView, id);
      if (paidButtonText == null) {
        break missingId;
      }

      id = R.id.paid_button_text_container;
      ShadowLayout paidButtonTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (paidButtonTextContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      WrapRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      ShadowLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the bound view is the layout's CoordinatorLayout root. Passing a view of
      // any other type throws ClassCastException here, even when every child was found.
      return new ActivitySitterPaymentStateListBinding((CoordinatorLayout) rootView, allButton,
          allButtonText, allButtonTextContainer, appbar, bankAccount, bankAccountTitle, bankBarrier,
          bankChangeAccount, currentMonth, expectedButton, expectedButtonText,
          expectedButtonTextContainer, notExistContaienr, notExistText, otherListButton, paidButton,
          paidButtonText, paidButtonTextContainer, recyclerView, tabLayout, toolbar);
    }
    // getResourceName turns the numeric ID into its package:type/name form. So when toolbar is
    // missing, the message ends in :id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
