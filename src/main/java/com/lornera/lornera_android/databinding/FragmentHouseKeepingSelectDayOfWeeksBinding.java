/*
 * Gives typed, non-null access to the views of the fragment_house_keeping_select_day_of_weeks
 * layout. Callers use one of the two inflate methods, which inflate the layout and pass its root
 * to bind, or call bind directly on a root that is already inflated. bind looks up each required
 * child by id in a fixed order. If every view is found, it hands them all to the private
 * constructor; otherwise it throws a NullPointerException naming the first id it could not find.
 * The instance only holds these references, and getRoot exposes the root they were found under.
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

/**
 * Every field is final and assigned once in the constructor, so the references stay fixed for the
 * life of the instance.
 */
public final class FragmentHouseKeepingSelectDayOfWeeksBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView closeButton;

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
   * Arguments are matched by position. The seven day-of-week parameters share one type, so passing
   * them in another order would still compile but would, for example, store the Monday view in
   * dayOfWeekFriday. bind is the only caller and passes them in this same order.
   */
  private FragmentHouseKeepingSelectDayOfWeeksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView closeButton,
      @NonNull VectorDrawableTextView dayOfWeekFriday,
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
   * Returns the same ConstraintLayout that bind was given, which satisfies the ViewBinding
   * contract with a narrower return type than View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root gets no layout params from a
   * parent and is left detached.
   */
  @NonNull
  public static FragmentHouseKeepingSelectDayOfWeeksBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseKeepingSelectDayOfWeeksBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false. When attaching, LayoutInflater would
    // otherwise return the parent, and bind would run on it instead of on the layout's own root.
    // Passing the parent still lets it supply layout params.
    View root = inflater.inflate(R.layout.fragment_house_keeping_select_day_of_weeks, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout with all fifteen ids somewhere beneath it. The cast in the
   * final return throws ClassCastException for any other root type.
   */
  @NonNull
  public static FragmentHouseKeepingSelectDayOfWeeksBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break leaves this labelled block with id still holding the id that failed, which skips the
    // return below. The lookups run in order of id name, so if both day_of_week_friday and toolbar
    // were absent, only day_of_week_friday would be reported.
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

      // Reached only when all fifteen lookups succeeded, so every constructor argument is non-null
      // here.
      return new FragmentHouseKeepingSelectDayOfWeeksBinding((ConstraintLayout) rootView, appbar,
          closeButton, dayOfWeekFriday, dayOfWeekMonday, dayOfWeekSaturday, dayOfWeekSunday,
          dayOfWeekThursday, dayOfWeekTuesday, dayOfWeekWednesday, dayOfWekContainer, nextButton,
          selectDayOfWeekScroll, subText, titleContainer, toolbar);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the message names the
    // view by its layout id rather than by an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
