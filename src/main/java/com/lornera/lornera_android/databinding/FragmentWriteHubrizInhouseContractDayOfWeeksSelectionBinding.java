/*
 * Binds a day-of-week selection layout into an object with typed, final references to fifteen
 * child views. These are one view per day from Monday to Sunday, their container, a scroll view,
 * the toolbar pieces and a next button. Both inflate overloads end in bind, which looks up each
 * required id under the root in a fixed order. If an id is missing, bind throws with that id's
 * resource name. Only when all fifteen are found does it call the private constructor, and the
 * object keeps no state beyond these references.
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

public final class FragmentWriteHubrizInhouseContractDayOfWeeksSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView closeButton;

  /**
   * The seven day fields, the constructor parameters and the lookups in bind all run in
   * alphabetical order, Friday first and Wednesday last, not in calendar order. Code that maps
   * them to days must go by name, not position.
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
   * Found under the id day_of_wek_container, spelled exactly as the field is.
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
   * Nine parameters share the VectorDrawableTextView type, so swapping two positional arguments
   * would still compile and silently attach the wrong views to fields. Bind passes them in the
   * same order it resolves them.
   */
  private FragmentWriteHubrizInhouseContractDayOfWeeksSelectionBinding(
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
   * Hands back the stored ConstraintLayout unchanged; it is the view a fragment or activity would
   * display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteHubrizInhouseContractDayOfWeeksSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root's layout params are left for
    // whoever adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteHubrizInhouseContractDayOfWeeksSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater create layout params that match
    // the parent without adding the view to it. That keeps the value passed to bind the layout's
    // root.
    View root = inflater.inflate(R.layout.fragment_write_hubriz_inhouse_contract_day_of_weeks_selection, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation needs a non-null parent, since a null parent fails at
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteHubrizInhouseContractDayOfWeeksSelectionBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Leaving this block by break means a lookup failed, and id then names the view that failed.
    // Falling through to the return inside means every view resolved.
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
      // Friday is the first day looked up. If the layout lacked it, id would hold
      // R.id.day_of_week_friday and the six other day lookups would never run.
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
      // The scroll view is looked up like any other child. Its position around the day views is
      // set by the layout, not by this code.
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

      // The cast of the root runs only after all lookups succeed. A root of another class throws
      // ClassCastException here even though every child was found.
      return new FragmentWriteHubrizInhouseContractDayOfWeeksSelectionBinding((ConstraintLayout) rootView,
          appbar, closeButton, dayOfWeekFriday, dayOfWeekMonday, dayOfWeekSaturday, dayOfWeekSunday,
          dayOfWeekThursday, dayOfWeekTuesday, dayOfWeekWednesday, dayOfWekContainer, nextButton,
          selectDayOfWeekScroll, subText, titleContainer, toolbar);
    }
    // Example: if only select_day_of_week_scroll were missing, eleven lookups succeed first and id
    // holds R.id.select_day_of_week_scroll. The reported name then ends in
    // id/select_day_of_week_scroll.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with that name, so the failure points straight at the layout
    // entry that is missing or renamed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
