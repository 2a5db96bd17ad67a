/*
 * Binds the views of the service-time input layout, seven per-day
 * WriteContractRegularInputTimeView fields plus the app bar, toolbar, scroll, title and button
 * views, to typed fields. Both inflate overloads inflate the layout and hand the root to bind, and
 * callers with an already inflated root can call bind directly. bind checks all fifteen required
 * children in a fixed order and creates the binding only after the last one is found. If any is
 * absent it throws, naming the first id that failed.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.lornera.lornera_android.parents.write_contract.view.WriteContractRegularInputTimeView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentWriteHubrizRegularContractInputServiceTimeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView closeButton;

  /**
   * Looked up by the id day_of_weeks_container, which is a different id from the
   * day_of_wek_container used by the day-of-week selection binding.
   */
  @NonNull
  public final LinearLayoutCompat dayOfWeeksContainer;

  /**
   * Each *Time field comes from its own day-specific id such as friday_time; the fields are
   * declared alphabetically by name, so Friday comes first and Wednesday last.
   */
  @NonNull
  public final WriteContractRegularInputTimeView fridayTime;

  @NonNull
  public final NestedScrollView inputServiceTimeScroll;

  @NonNull
  public final WriteContractRegularInputTimeView mondayTime;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final WriteContractRegularInputTimeView saturdayTime;

  @NonNull
  public final VectorDrawableTextView subText;

  @NonNull
  public final WriteContractRegularInputTimeView sundayTime;

  @NonNull
  public final WriteContractRegularInputTimeView thursdayTime;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WriteContractRegularInputTimeView tuesdayTime;

  @NonNull
  public final WriteContractRegularInputTimeView wednesdayTime;

  /**
   * Only bind calls this constructor, after every lookup has returned non-null; it stores the
   * references without checking them.
   */
  private FragmentWriteHubrizRegularContractInputServiceTimeBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull WrapCompatImageView closeButton,
      @NonNull LinearLayoutCompat dayOfWeeksContainer,
      @NonNull WriteContractRegularInputTimeView fridayTime,
      @NonNull NestedScrollView inputServiceTimeScroll,
      @NonNull WriteContractRegularInputTimeView mondayTime,
      @NonNull VectorDrawableTextView nextButton,
      @NonNull WriteContractRegularInputTimeView saturdayTime, @NonNull VectorDrawableTextView subText,
      @NonNull WriteContractRegularInputTimeView sundayTime,
      @NonNull WriteContractRegularInputTimeView thursdayTime,
      @NonNull LinearLayoutCompat titleContainer, @NonNull Toolbar toolbar,
      @NonNull WriteContractRegularInputTimeView tuesdayTime,
      @NonNull WriteContractRegularInputTimeView wednesdayTime) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.closeButton = closeButton;
    this.dayOfWeeksContainer = dayOfWeeksContainer;
    this.fridayTime = fridayTime;
    this.inputServiceTimeScroll = inputServiceTimeScroll;
    this.mondayTime = mondayTime;
    this.nextButton = nextButton;
    this.saturdayTime = saturdayTime;
    this.subText = subText;
    this.sundayTime = sundayTime;
    this.thursdayTime = thursdayTime;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
    this.tuesdayTime = tuesdayTime;
    this.wednesdayTime = wednesdayTime;
  }

  /**
   * Always returns the one root given to bind; a new view tree needs a new binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteHubrizRegularContractInputServiceTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_width and layout_height attributes have no
    // ViewGroup to produce layout params, so they take effect only once the root is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteHubrizRegularContractInputServiceTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the inflated root even when a parent is
    // given; the parent only shapes layout params, and attaching happens explicitly in the next
    // step.
    View root = inflater.inflate(R.layout.fragment_write_hubriz_regular_contract_input_service_time, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception comes with the root already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWriteHubrizRegularContractInputServiceTimeBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks follow alphabetical field order: if input_service_time_scroll and monday_time are
    // both absent, the scroll id is the one reported, since its check runs before the Monday one.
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

      id = R.id.day_of_weeks_container;
      LinearLayoutCompat dayOfWeeksContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeeksContainer == null) {
        break missingId;
      }

      id = R.id.friday_time;
      WriteContractRegularInputTimeView fridayTime = ViewBindings.findChildViewById(rootView, id);
      if (fridayTime == null) {
        break missingId;
      }

      id = R.id.input_service_time_scroll;
      NestedScrollView inputServiceTimeScroll = ViewBindings.findChildViewById(rootView, id);
      if (inputServiceTimeScroll == null) {
        break missingId;
      }

      id = R.id.monday_time;
      WriteContractRegularInputTimeView mondayTime = ViewBindings.findChildViewById(rootView, id);
      if (mondayTime == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.saturday_time;
      WriteContractRegularInputTimeView saturdayTime = ViewBindings.findChildViewById(rootView, id);
      if (saturdayTime == null) {
        break missingId;
      }

      id = R.id.sub_text;
      VectorDrawableTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.sunday_time;
      WriteContractRegularInputTimeView sundayTime = ViewBindings.findChildViewById(rootView, id);
      if (sundayTime == null) {
        break missingId;
      }

      id = R.id.thursday_time;
      WriteContractRegularInputTimeView thursdayTime = ViewBindings.findChildViewById(rootView, id);
      if (thursdayTime == null) {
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

      id = R.id.tuesday_time;
      WriteContractRegularInputTimeView tuesdayTime = ViewBindings.findChildViewById(rootView, id);
      if (tuesdayTime == null) {
        break missingId;
      }

      id = R.id.wednesday_time;
      WriteContractRegularInputTimeView wednesdayTime = ViewBindings.findChildViewById(rootView, id);
      if (wednesdayTime == null) {
        break missingId;
      }

      // All fifteen views were found to get here; the ConstraintLayout cast throws
      // ClassCastException for a root of any other type.
      return new FragmentWriteHubrizRegularContractInputServiceTimeBinding((ConstraintLayout) rootView,
          appbar, closeButton, dayOfWeeksContainer, fridayTime, inputServiceTimeScroll, mondayTime,
          nextButton, saturdayTime, subText, sundayTime, thursdayTime, titleContainer, toolbar,
          tuesdayTime, wednesdayTime);
    }
    // The numeric id is turned into a name of the form package:id/entry, such as one ending in
    // id/wednesday_time, so the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind and both inflate overloads either return a binding with every field
    // set or fail; none returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
