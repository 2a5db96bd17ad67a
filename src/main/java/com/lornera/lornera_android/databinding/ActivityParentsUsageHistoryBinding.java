/*
 * Binds the nineteen views of the activity_parents_usage_history layout to non-null fields.
 * inflate loads the layout and calls bind, which walks the IDs one by one, keeping the current one
 * in id. Only after all nineteen are found does bind pass them, with the root, to the private
 * constructor. The fields form same-prefixed groups, each with a divider and a type button: all,
 * inHouse, oneDay, periodic and short. Title views exist only for inHouse, periodic and short. The
 * rest are appbar, notExistView, tabMenuContainer, toolbar, usageHistoryListRecyclerView and
 * writeContract.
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
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityParentsUsageHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, like the other four dividers, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View allDivider;

  @NonNull
  public final ConstraintLayout allTypeButton;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final View inHouseDivider;

  @NonNull
  public final VectorDrawableTextView inHouseTitle;

  @NonNull
  public final ConstraintLayout inHouseTypeButton;

  @NonNull
  public final LinearLayoutCompat notExistView;

  @NonNull
  public final View oneDayDivider;

  @NonNull
  public final ConstraintLayout oneDayTypeButton;

  @NonNull
  public final View periodicDivider;

  @NonNull
  public final VectorDrawableTextView periodicTitle;

  @NonNull
  public final ConstraintLayout periodicTypeButton;

  @NonNull
  public final View shortDivider;

  @NonNull
  public final VectorDrawableTextView shortTitle;

  @NonNull
  public final ConstraintLayout shortTypeButton;

  @NonNull
  public final LinearLayoutCompat tabMenuContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WrapRecyclerView usageHistoryListRecyclerView;

  @NonNull
  public final VectorDrawableTextView writeContract;

  /**
   * Takes the nineteen views positionally in alphabetical field order. Besides the root, five
   * View, five ConstraintLayout, four VectorDrawableTextView and two LinearLayoutCompat parameters
   * share types. A swapped argument, e.g. shortDivider for periodicDivider, therefore compiles
   * silently and wires the wrong view.
   */
  private ActivityParentsUsageHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View allDivider, @NonNull ConstraintLayout allTypeButton,
      @NonNull AppBarLayout appbar, @NonNull View inHouseDivider,
      @NonNull VectorDrawableTextView inHouseTitle,
      @NonNull ConstraintLayout inHouseTypeButton,
      @NonNull LinearLayoutCompat notExistView, @NonNull View oneDayDivider,
      @NonNull ConstraintLayout oneDayTypeButton, @NonNull View periodicDivider,
      @NonNull VectorDrawableTextView periodicTitle,
      @NonNull ConstraintLayout periodicTypeButton, @NonNull View shortDivider,
      @NonNull VectorDrawableTextView shortTitle, @NonNull ConstraintLayout shortTypeButton,
      @NonNull LinearLayoutCompat tabMenuContainer, @NonNull Toolbar toolbar,
      @NonNull WrapRecyclerView usageHistoryListRecyclerView,
      @NonNull VectorDrawableTextView writeContract) {
    // Assignment only; no listener or state is set here, so every view keeps what the layout file
    // gave it.
    this.rootView = rootView;
    this.allDivider = allDivider;
    this.allTypeButton = allTypeButton;
    this.appbar = appbar;
    this.inHouseDivider = inHouseDivider;
    this.inHouseTitle = inHouseTitle;
    this.inHouseTypeButton = inHouseTypeButton;
    this.notExistView = notExistView;
    this.oneDayDivider = oneDayDivider;
    this.oneDayTypeButton = oneDayTypeButton;
    this.periodicDivider = periodicDivider;
    this.periodicTitle = periodicTitle;
    this.periodicTypeButton = periodicTypeButton;
    this.shortDivider = shortDivider;
    this.shortTitle = shortTitle;
    this.shortTypeButton = shortTypeButton;
    this.tabMenuContainer = tabMenuContainer;
    this.toolbar = toolbar;
    this.usageHistoryListRecyclerView = usageHistoryListRecyclerView;
    this.writeContract = writeContract;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returned as ConstraintLayout, the type bind cast it to, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityParentsUsageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no layout params and the root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentsUsageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here and attaching happens once below. attachToParent true requires a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_parents_usage_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentsUsageHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookup order follows the alphabetical field order, which decides which ID is reported when
      // several views are missing. With both all_divider and toolbar absent, only all_divider is
      // named.
      id = R.id.all_divider;
      View allDivider = ViewBindings.findChildViewById(rootView, id);
      if (allDivider == null) {
        break missingId;
      }

      id = R.id.all_type_button;
      ConstraintLayout allTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (allTypeButton == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.in_house_divider;
      View inHouseDivider = ViewBindings.findChildViewById(rootView, id);
      if (inHouseDivider == null) {
        break missingId;
      }

      id = R.id.in_house_title;
      VectorDrawableTextView inHouseTitle = ViewBindings.findChildViewById(rootView, id);
      if (inHouseTitle == null) {
        break missingId;
      }

      id = R.id.in_house_type_button;
      ConstraintLayout inHouseTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (inHouseTypeButton == null) {
        break missingId;
      }

      id = R.id.not_exist_view;
      // Declared type LinearLayoutCompat; a view with this ID but of another class throws
      // ClassCastException at this assignment rather than breaking out.
      LinearLayoutCompat notExistView = ViewBindings.findChildViewById(rootView, id);
      if (notExistView == null) {
        break missingId;
      }

      id = R.id.one_day_divider;
      View oneDayDivider = ViewBindings.findChildViewById(rootView, id);
      if (oneDayDivider == null) {
        break missingId;
      }

      id = R.id.one_day_type_button;
      ConstraintLayout oneDayTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (oneDayTypeButton == null) {
        break missingId;
      }

      id = R.id.periodic_divider;
      View periodicDivider = ViewBindings.findChildViewById(rootView, id);
      if (periodicDivider == null) {
        break missingId;
      }

      id = R.id.periodic_title;
      VectorDrawableTextView periodicTitle = ViewBindings.findChildViewById(rootView, id);
      if (periodicTitle == null) {
        break missingId;
      }

      id = R.id.periodic_type_button;
      ConstraintLayout periodicTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (periodicTypeButton == null) {
        break missingId;
      }

      id = R.id.short_divider;
      View shortDivider = ViewBindings.findChildViewById(rootView, id);
      if (shortDivider == null) {
        break missingId;
      }

      id = R.id.short_title;
      VectorDrawableTextView shortTitle = ViewBindings.findChildViewById(rootView, id);
      if (shortTitle == null) {
        break missingId;
      }

      id = R.id.short_type_button;
      ConstraintLayout shortTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (shortTypeButton == null) {
        break missingId;
      }

      id = R.id.tab_menu_container;
      LinearLayoutCompat tabMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabMenuContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.usage_history_list_recycler_view;
      WrapRecyclerView usageHistoryListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (usageHistoryListRecyclerView == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor call below means none of the nineteen breaks fired.
      id = R.id.write_contract;
      VectorDrawableTextView writeContract = ViewBindings.findChildViewById(rootView, id);
      if (writeContract == null) {
        break missingId;
      }

      // Reached only with all nineteen locals non-null. The cast then throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new ActivityParentsUsageHistoryBinding((ConstraintLayout) rootView, allDivider,
          allTypeButton, appbar, inHouseDivider, inHouseTitle, inHouseTypeButton, notExistView,
          oneDayDivider, oneDayTypeButton, periodicDivider, periodicTitle, periodicTypeButton,
          shortDivider, shortTitle, shortTypeButton, tabMenuContainer, toolbar,
          usageHistoryListRecyclerView, writeContract);
    }
    // id still holds the last ID tried, which is the missing one, since every assignment precedes
    // its lookup. getResourceName turns it into package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
