/*
 * Holds typed references to the views of the
 * fragment_write_seoul2024_contract_short_datetime_selection layout, so callers can reach them
 * without their own id lookups. Both inflate overloads turn the layout into a view tree and pass
 * its root to bind. Bind finds each required child by id and hands the root and all sixteen
 * children to the private constructor, which keeps them in final fields. Each instance wraps one
 * inflated tree, and nothing is shared between instances.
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
import com.lornera.lornera_android.parents.write_contract.seoul2024.view.WriteSeoulRemainTimeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentWriteSeoul2024ContractShortDatetimeSelectionBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. Bind casts the passed view to ConstraintLayout, so
   * the layout's top element must be one.
   */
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
  public final WriteSeoulRemainTimeView seoulShortRemainView;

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

  @NonNull
  public final VectorDrawableTextView usingDaycareCenterDescription;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the sixteen
   * children is null. The constructor only stores the references and checks nothing itself.
   */
  private FragmentWriteSeoul2024ContractShortDatetimeSelectionBinding(
      @NonNull ConstraintLayout rootView, @NonNull VectorDrawableTextView addTimeButton,
      @NonNull VectorDrawableTextView addTimeSubButton, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout bottomContainer, @NonNull WrapCompatImageView closeButton,
      @NonNull ContractCalendarView contractWriteCalendar,
      @NonNull LinearLayoutCompat contractWriteTimeContainer,
      @NonNull LinearLayoutCompat existContainer, @NonNull VectorDrawableTextView nextButton,
      @NonNull WriteSeoulRemainTimeView seoulShortRemainView, @NonNull TabLayout shortIndicator,
      @NonNull WrapViewPager shortViewPager, @NonNull VectorDrawableTextView subText,
      @NonNull LinearLayoutCompat titleContainer, @NonNull Toolbar toolbar,
      @NonNull VectorDrawableTextView usingDaycareCenterDescription) {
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
    this.seoulShortRemainView = seoulShortRemainView;
    this.shortIndicator = shortIndicator;
    this.shortViewPager = shortViewPager;
    this.subText = subText;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
    this.usingDaycareCenterDescription = usingDaycareCenterDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind on every call, for example as the view a
    // fragment shows.
    return rootView;
  }

  @NonNull
  public static FragmentWriteSeoul2024ContractShortDatetimeSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the tree is left detached for the caller
    // to place. The root's layout params from the XML are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteSeoul2024ContractShortDatetimeSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so that inflate returns the layout's own root rather than
    // the parent. Attaching is then done by hand below, which keeps root pointing at the
    // ConstraintLayout that bind needs.
    View root = inflater.inflate(R.layout.fragment_write_seoul2024_contract_short_datetime_selection, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true. A null parent here throws NullPointerException, so
      // any caller that asks to attach must supply a parent.
      parent.addView(root);
    }
    // Binding happens after any attach, so when attachToParent is true, a missing view is reported
    // only once the root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWriteSeoul2024ContractShortDatetimeSelectionBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the error.
    int id;
    // Labeled block: any failed lookup breaks out to the error code after it. Only the case where
    // all sixteen children are found reaches the return inside.
    missingId: {
      id = R.id.add_time_button;
      // Returns null when no descendant of the root has this id. A view that has the id but a
      // different class fails the implicit cast with ClassCastException, rather than taking the
      // missing-view path.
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

      // Custom view classes are looked up the same way as platform ones; only the id and the
      // declared type matter here.
      id = R.id.seoul_short_remain_view;
      WriteSeoulRemainTimeView seoulShortRemainView = ViewBindings.findChildViewById(rootView, id);
      if (seoulShortRemainView == null) {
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

      id = R.id.using_daycare_center_description;
      VectorDrawableTextView usingDaycareCenterDescription = ViewBindings.findChildViewById(rootView, id);
      if (usingDaycareCenterDescription == null) {
        // Last lookup. Reaching past it means all sixteen ids resolved, so every value passed to
        // the constructor is non-null.
        break missingId;
      }

      // The cast of rootView happens only after all lookups. A root of the wrong type therefore
      // throws ClassCastException here instead of the NullPointerException below.
      return new FragmentWriteSeoul2024ContractShortDatetimeSelectionBinding((ConstraintLayout) rootView,
          addTimeButton, addTimeSubButton, appbar, bottomContainer, closeButton,
          contractWriteCalendar, contractWriteTimeContainer, existContainer, nextButton,
          seoulShortRemainView, shortIndicator, shortViewPager, subText, titleContainer, toolbar,
          usingDaycareCenterDescription);
    }
    // Reached only by a break, so id holds the first id whose lookup returned null. For example,
    // if appbar is missing, id is R.id.appbar and the lookups after it never run. getResourceName
    // turns that id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses NullPointerException for a missing view, so code that wants to handle a layout without
    // a required child must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
