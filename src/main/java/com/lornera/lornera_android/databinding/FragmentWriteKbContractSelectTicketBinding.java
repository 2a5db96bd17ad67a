/*
 * Wraps one inflated layout tree and holds direct references to twenty-five of its child views
 * plus the root, so callers reach them as fields instead of repeated id lookups. Control runs
 * inflate, then bind, then the private constructor: inflate builds the tree from the layout
 * resource, bind resolves each required id under the given root, and the constructor stores the
 * results. Every reference is resolved once at bind time and is final, so a binding stays tied to
 * the tree it was built from, and a fresh inflate yields a fresh binding. Binding throws an
 * exception rather than returning an object with null fields.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class FragmentWriteKbContractSelectTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and non-null after construction, because bind throws before
   * constructing if any lookup returns null, so callers may use them without null checks.
   */
  @NonNull
  public final ConstraintLayout activeContainer;

  @NonNull
  public final WrapRecyclerView activeGridLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ShadowLayout btnGoUseHistory;

  /**
   * A ConstraintLayout Barrier is a helper that positions constrained siblings and draws nothing;
   * it is still a required lookup, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier bundleAmountBarrier;

  @NonNull
  public final ShadowLayout bundleContainer;

  @NonNull
  public final VectorDrawableTextView bundleRemainingAmount;

  @NonNull
  public final VectorDrawableTextView bundleRemainingAmountTitle;

  @NonNull
  public final VectorDrawableTextView bundleTitle;

  @NonNull
  public final VectorDrawableTextView bundleUseAmount;

  @NonNull
  public final VectorDrawableTextView bundleUseAmountTitle;

  @NonNull
  public final VectorDrawableTextView currentStatusText;

  @NonNull
  public final VectorDrawableTextView description;

  @NonNull
  public final ShadowLayout detailContainer;

  @NonNull
  public final VectorDrawableTextView detailTitle;

  @NonNull
  public final VectorDrawableTextView howToUse;

  @NonNull
  public final FrameLayout nextButton;

  @NonNull
  public final VectorDrawableTextView nextButtonText;

  @NonNull
  public final NestedScrollView selectMonthScroll;

  @NonNull
  public final VectorDrawableTextView selectMonthTitle;

  @NonNull
  public final VectorDrawableTextView selectedDate;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayoutCompat usageHistoryContainer;

  @NonNull
  public final VectorDrawableTextView useAmount;

  @NonNull
  public final VectorDrawableTextView useAmountTitle;

  /**
   * Private so that bind is the only way to build an instance, which guarantees the null checks
   * have run; arguments are matched by position, so adding a view means keeping the parameter
   * list, the assignments and the call in bind in the same order.
   */
  private FragmentWriteKbContractSelectTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activeContainer, @NonNull WrapRecyclerView activeGridLayout,
      @NonNull AppBarLayout appbar, @NonNull ShadowLayout btnGoUseHistory,
      @NonNull Barrier bundleAmountBarrier, @NonNull ShadowLayout bundleContainer,
      @NonNull VectorDrawableTextView bundleRemainingAmount,
      @NonNull VectorDrawableTextView bundleRemainingAmountTitle,
      @NonNull VectorDrawableTextView bundleTitle, @NonNull VectorDrawableTextView bundleUseAmount,
      @NonNull VectorDrawableTextView bundleUseAmountTitle,
      @NonNull VectorDrawableTextView currentStatusText, @NonNull VectorDrawableTextView description,
      @NonNull ShadowLayout detailContainer, @NonNull VectorDrawableTextView detailTitle,
      @NonNull VectorDrawableTextView howToUse, @NonNull FrameLayout nextButton,
      @NonNull VectorDrawableTextView nextButtonText, @NonNull NestedScrollView selectMonthScroll,
      @NonNull VectorDrawableTextView selectMonthTitle,
      @NonNull VectorDrawableTextView selectedDate, @NonNull Toolbar toolbar,
      @NonNull LinearLayoutCompat usageHistoryContainer, @NonNull VectorDrawableTextView useAmount,
      @NonNull VectorDrawableTextView useAmountTitle) {
    this.rootView = rootView;
    this.activeContainer = activeContainer;
    this.activeGridLayout = activeGridLayout;
    this.appbar = appbar;
    this.btnGoUseHistory = btnGoUseHistory;
    this.bundleAmountBarrier = bundleAmountBarrier;
    this.bundleContainer = bundleContainer;
    this.bundleRemainingAmount = bundleRemainingAmount;
    this.bundleRemainingAmountTitle = bundleRemainingAmountTitle;
    this.bundleTitle = bundleTitle;
    this.bundleUseAmount = bundleUseAmount;
    this.bundleUseAmountTitle = bundleUseAmountTitle;
    this.currentStatusText = currentStatusText;
    this.description = description;
    this.detailContainer = detailContainer;
    this.detailTitle = detailTitle;
    this.howToUse = howToUse;
    this.nextButton = nextButton;
    this.nextButtonText = nextButtonText;
    this.selectMonthScroll = selectMonthScroll;
    this.selectMonthTitle = selectMonthTitle;
    this.selectedDate = selectedDate;
    this.toolbar = toolbar;
    this.usageHistoryContainer = usageHistoryContainer;
    this.useAmount = useAmount;
    this.useAmountTitle = useAmountTitle;
  }

  /**
   * Returns the exact view given to bind, not a copy, so changes made through it show in the live
   * tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent, so the inflater ignores the root
   * element's layout_ attributes and leaves the root detached; the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static FragmentWriteKbContractSelectTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteKbContractSelectTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root from that parent while returning the inflated root itself, not the parent, which bind
    // needs as its argument.
    View root = inflater.inflate(R.layout.fragment_write_kb_contract_select_ticket, parent, false);
    // Attaching is done here by hand after inflation; when attachToParent is true the parent must
    // be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a tree inflated elsewhere, as long as its root is a ConstraintLayout
   * holding every id looked up below; findChildViewById searches beneath the root, not the root
   * itself, so the ids may sit at any depth under it.
   */
  @NonNull
  public static FragmentWriteKbContractSelectTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    // The checks run in the fixed order listed, so when several views are missing only the first
    // in this order is reported; for example, a layout lacking both appbar and toolbar fails
    // naming appbar.
    missingId: {
      id = R.id.active_container;
      ConstraintLayout activeContainer = ViewBindings.findChildViewById(rootView, id);
      // Each id is stored in id before its lookup so that, after a break, id still names the view
      // that was not found.
      if (activeContainer == null) {
        break missingId;
      }

      id = R.id.active_grid_layout;
      WrapRecyclerView activeGridLayout = ViewBindings.findChildViewById(rootView, id);
      if (activeGridLayout == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_go_use_history;
      ShadowLayout btnGoUseHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnGoUseHistory == null) {
        break missingId;
      }

      id = R.id.bundle_amount_barrier;
      Barrier bundleAmountBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bundleAmountBarrier == null) {
        break missingId;
      }

      id = R.id.bundle_container;
      ShadowLayout bundleContainer = ViewBindings.findChildViewById(rootView, id);
      if (bundleContainer == null) {
        break missingId;
      }

      id = R.id.bundle_remaining_amount;
      VectorDrawableTextView bundleRemainingAmount = ViewBindings.findChildViewById(rootView, id);
      if (bundleRemainingAmount == null) {
        break missingId;
      }

      id = R.id.bundle_remaining_amount_title;
      VectorDrawableTextView bundleRemainingAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (bundleRemainingAmountTitle == null) {
        break missingId;
      }

      id = R.id.bundle_title;
      VectorDrawableTextView bundleTitle = ViewBindings.findChildViewById(rootView, id);
      if (bundleTitle == null) {
        break missingId;
      }

      id = R.id.bundle_use_amount;
      VectorDrawableTextView bundleUseAmount = ViewBindings.findChildViewById(rootView, id);
      if (bundleUseAmount == null) {
        break missingId;
      }

      id = R.id.bundle_use_amount_title;
      VectorDrawableTextView bundleUseAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (bundleUseAmountTitle == null) {
        break missingId;
      }

      id = R.id.current_status_text;
      VectorDrawableTextView currentStatusText = ViewBindings.findChildViewById(rootView, id);
      if (currentStatusText == null) {
        break missingId;
      }

      id = R.id.description;
      VectorDrawableTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detail_container;
      ShadowLayout detailContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailContainer == null) {
        break missingId;
      }

      id = R.id.detail_title;
      VectorDrawableTextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.how_to_use;
      VectorDrawableTextView howToUse = ViewBindings.findChildViewById(rootView, id);
      if (howToUse == null) {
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

      id = R.id.select_month_scroll;
      NestedScrollView selectMonthScroll = ViewBindings.findChildViewById(rootView, id);
      if (selectMonthScroll == null) {
        break missingId;
      }

      id = R.id.select_month_title;
      VectorDrawableTextView selectMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectMonthTitle == null) {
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

      id = R.id.usage_history_container;
      LinearLayoutCompat usageHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (usageHistoryContainer == null) {
        break missingId;
      }

      id = R.id.use_amount;
      VectorDrawableTextView useAmount = ViewBindings.findChildViewById(rootView, id);
      if (useAmount == null) {
        break missingId;
      }

      id = R.id.use_amount_title;
      VectorDrawableTextView useAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (useAmountTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the cast throws ClassCastException if
      // the root is not a ConstraintLayout, even when every child was found.
      return new FragmentWriteKbContractSelectTicketBinding((ConstraintLayout) rootView,
          activeContainer, activeGridLayout, appbar, btnGoUseHistory, bundleAmountBarrier,
          bundleContainer, bundleRemainingAmount, bundleRemainingAmountTitle, bundleTitle,
          bundleUseAmount, bundleUseAmountTitle, currentStatusText, description, detailContainer,
          detailTitle, howToUse, nextButton, nextButtonText, selectMonthScroll, selectMonthTitle,
          selectedDate, toolbar, usageHistoryContainer, useAmount, useAmountTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
