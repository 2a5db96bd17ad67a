/*
 * Wraps one inflated layout and hands out typed references to fourteen of its child views, so
 * callers get each view without casts. Both inflate overloads lead into bind. Bind resolves every
 * required child under the root and stops with the resource name of the first one that is absent.
 * Only when all fourteen are found does it build the instance through the private constructor. The
 * object holds nothing but these final view references, so it is only as current as the view tree
 * it was bound to.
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
import com.lornera.lornera_android.core.ui.WrapViewPager;
import com.lornera.lornera_android.core.ui.contract_calendar.view.ContractCalendarView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentWriteHubrizContractShortDatetimeSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView addTimeButton;

  @NonNull
  public final VectorDrawableTextView addTimeSubButton;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final ContractCalendarView contractWriteCalendar;

  @NonNull
  public final LinearLayoutCompat contractWriteTimeContainer;

  @NonNull
  public final LinearLayoutCompat existContainer;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final TabLayout shortIndicator;

  @NonNull
  public final WrapViewPager shortViewPager;

  @NonNull
  public final VectorDrawableTextView subText;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private FragmentWriteHubrizContractShortDatetimeSelectionBinding(
      @NonNull ConstraintLayout rootView, @NonNull VectorDrawableTextView addTimeButton,
      @NonNull VectorDrawableTextView addTimeSubButton, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout bottomContainer, @NonNull WrapCompatImageView closeButton,
      @NonNull ContractCalendarView contractWriteCalendar,
      @NonNull LinearLayoutCompat contractWriteTimeContainer,
      @NonNull LinearLayoutCompat existContainer, @NonNull VectorDrawableTextView nextButton,
      @NonNull TabLayout shortIndicator, @NonNull WrapViewPager shortViewPager,
      @NonNull VectorDrawableTextView subText, @NonNull LinearLayoutCompat titleContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addTimeButton = addTimeButton;
    this.addTimeSubButton = addTimeSubButton;
    this.appbar = appbar;
    this.bottomContainer = bottomContainer;
    this.closeButton = closeButton;
    this.contractWriteCalendar = contractWriteCalendar;
    this.contractWriteTimeContainer = contractWriteTimeContainer;
    this.existContainer = existContainer;
    this.nextButton = nextButton;
    this.shortIndicator = shortIndicator;
    this.shortViewPager = shortViewPager;
    this.subText = subText;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root object bind received, not a copy, so adding it to a parent moves the
   * very views the public fields point at.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. A ViewGroup it is
   * later added to applies its own defaults.
   */
  @NonNull
  public static FragmentWriteHubrizContractShortDatetimeSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteHubrizContractShortDatetimeSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching is
    // left false here and done below by hand, so bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_write_hubriz_contract_short_datetime_selection, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteHubrizContractShortDatetimeSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the id that failed. The
    // return inside runs only when all lookups succeed, and the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.add_time_button;
      // The result is assigned straight to the declared view type, so a view with this id but a
      // different class throws ClassCastException instead of yielding null.
      VectorDrawableTextView addTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (addTimeButton == null) {
        break missingId;
      }

      id = R.id.add_time_sub_button;
      VectorDrawableTextView addTimeSubButton = ViewBindings.findChildViewById(rootView, id);
      if (addTimeSubButton == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.contract_write_time_container;
      LinearLayoutCompat contractWriteTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractWriteTimeContainer == null) {
        break missingId;
      }

      id = R.id.exist_container;
      LinearLayoutCompat existContainer = ViewBindings.findChildViewById(rootView, id);
      if (existContainer == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.short_indicator;
      TabLayout shortIndicator = ViewBindings.findChildViewById(rootView, id);
      if (shortIndicator == null) {
        break missingId;
      }

      id = R.id.short_view_pager;
      WrapViewPager shortViewPager = ViewBindings.findChildViewById(rootView, id);
      if (shortViewPager == null) {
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

      // The root cast comes last, after every lookup has succeeded. A root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view error.
      return new FragmentWriteHubrizContractShortDatetimeSelectionBinding((ConstraintLayout) rootView,
          addTimeButton, addTimeSubButton, appbar, bottomContainer, closeButton,
          contractWriteCalendar, contractWriteTimeContainer, existContainer, nextButton,
          shortIndicator, shortViewPager, subText, titleContainer, toolbar);
    }
    // Example: if next_button is absent, the eight earlier lookups succeed and id still holds
    // R.id.next_button. The remaining lookups never run, and getResourceName turns the id into a
    // package:type/entry name ending in id/next_button.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, thrown before any
    // instance exists, so a caller never receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
