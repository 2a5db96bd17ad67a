/*
 * Binds the views of the day-of-week selection layout to typed fields so calling code can reach
 * them without repeated id lookups. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or pass an already inflated root straight to bind.
 * bind resolves all fifteen required children by id in a fixed order. It builds the binding only
 * when every one is found, and otherwise throws with the name of the first missing id.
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
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentWriteHubrizRegularContractDayOfWeeksSelectionBinding implements ViewBinding {
  /**
   * The root is private and reachable only through getRoot; it is typed ConstraintLayout because
   * bind casts the root it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView closeButton;

  /**
   * Each of the seven day fields is resolved from its own day_of_week_* id; they are declared in
   * alphabetical order by day name, not Monday to Sunday.
   */
  @NonNull
  public final VectorDrawableTextView dayOfWeekFriday;

  @NonNull
  public final VectorDrawableTextView dayOfWeekMonday;

  @NonNull
  public final VectorDrawableTextView dayOfWeekSaturday;

  @NonNull
  public final VectorDrawableTextView dayOfWeekSunday;

  @NonNull
  public final VectorDrawableTextView dayOfWeekThursday;

  @NonNull
  public final VectorDrawableTextView dayOfWeekTuesday;

  @NonNull
  public final VectorDrawableTextView dayOfWeekWednesday;

  /**
   * The field name mirrors the layout id day_of_wek_container, which bind looks up by that exact
   * spelling.
   */
  @NonNull
  public final LinearLayoutCompat dayOfWekContainer;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final NestedScrollView selectDayOfWeekScroll;

  @NonNull
  public final VectorDrawableTextView subText;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so instances come only from bind, which has already confirmed every argument is
   * non-null; the constructor does no checks of its own.
   */
  private FragmentWriteHubrizRegularContractDayOfWeeksSelectionBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull WrapCompatImageView closeButton, @NonNull VectorDrawableTextView dayOfWeekFriday,
      @NonNull VectorDrawableTextView dayOfWeekMonday,
      @NonNull VectorDrawableTextView dayOfWeekSaturday,
      @NonNull VectorDrawableTextView dayOfWeekSunday,
      @NonNull VectorDrawableTextView dayOfWeekThursday,
      @NonNull VectorDrawableTextView dayOfWeekTuesday,
      @NonNull VectorDrawableTextView dayOfWeekWednesday,
      @NonNull LinearLayoutCompat dayOfWekContainer, @NonNull VectorDrawableTextView nextButton,
      @NonNull NestedScrollView selectDayOfWeekScroll, @NonNull VectorDrawableTextView subText,
      @NonNull LinearLayoutCompat titleContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.closeButton = closeButton;
    this.dayOfWeekFriday = dayOfWeekFriday;
    this.dayOfWeekMonday = dayOfWeekMonday;
    this.dayOfWeekSaturday = dayOfWeekSaturday;
    this.dayOfWeekSunday = dayOfWeekSunday;
    this.dayOfWeekThursday = dayOfWeekThursday;
    this.dayOfWeekTuesday = dayOfWeekTuesday;
    this.dayOfWeekWednesday = dayOfWeekWednesday;
    this.dayOfWekContainer = dayOfWekContainer;
    this.nextButton = nextButton;
    this.selectDayOfWeekScroll = selectDayOfWeekScroll;
    this.subText = subText;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root object passed to bind on every call; it never inflates again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteHubrizRegularContractDayOfWeeksSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // own layout_width and layout_height are not applied until something adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteHubrizRegularContractDayOfWeeksSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so the parent only
    // supplies layout params and the result is the inflated root rather than the parent; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_write_hubriz_regular_contract_day_of_weeks_selection, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteHubrizRegularContractDayOfWeeksSelectionBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in alphabetical field order rather than layout order: if both day_of_week_monday
    // and day_of_week_friday are absent, id is left at day_of_week_friday because that check runs
    // first and breaks out.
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

      id = R.id.day_of_week_friday;
      VectorDrawableTextView dayOfWeekFriday = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekFriday == null) {
        break missingId;
      }

      id = R.id.day_of_week_monday;
      VectorDrawableTextView dayOfWeekMonday = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekMonday == null) {
        break missingId;
      }

      id = R.id.day_of_week_saturday;
      VectorDrawableTextView dayOfWeekSaturday = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekSaturday == null) {
        break missingId;
      }

      id = R.id.day_of_week_sunday;
      VectorDrawableTextView dayOfWeekSunday = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekSunday == null) {
        break missingId;
      }

      id = R.id.day_of_week_thursday;
      VectorDrawableTextView dayOfWeekThursday = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekThursday == null) {
        break missingId;
      }

      id = R.id.day_of_week_tuesday;
      VectorDrawableTextView dayOfWeekTuesday = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekTuesday == null) {
        break missingId;
      }

      id = R.id.day_of_week_wednesday;
      VectorDrawableTextView dayOfWeekWednesday = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekWednesday == null) {
        break missingId;
      }

      id = R.id.day_of_wek_container;
      LinearLayoutCompat dayOfWekContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWekContainer == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.select_day_of_week_scroll;
      NestedScrollView selectDayOfWeekScroll = ViewBindings.findChildViewById(rootView, id);
      if (selectDayOfWeekScroll == null) {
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

      // Reached only when all fifteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout, so bind needs a root of that type as well as the ids.
      return new FragmentWriteHubrizRegularContractDayOfWeeksSelectionBinding((ConstraintLayout) rootView,
          appbar, closeButton, dayOfWeekFriday, dayOfWeekMonday, dayOfWeekSaturday, dayOfWeekSunday,
          dayOfWeekThursday, dayOfWeekTuesday, dayOfWeekWednesday, dayOfWekContainer, nextButton,
          selectDayOfWeekScroll, subText, titleContainer, toolbar);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, for example
    // ending in id/close_button when that view is missing, so the message shows a name rather than
    // a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
