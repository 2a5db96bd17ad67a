/*
 * Wraps the activity_pedometer_main layout and resolves its required child views into typed final
 * fields, so callers reach each view through one object instead of repeated lookups. Both inflate
 * overloads end in bind, which looks up every ID in a fixed order and passes the results to the
 * private constructor. If any ID is not found, bind throws a NullPointerException naming that
 * resource, so a binding only ever exists with every field set. The binding only references views
 * owned by the inflated hierarchy, and getRoot hands back its top-level ConstraintLayout for use
 * as the screen content.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.lornera.lornera_android.core.ui.PedometerMonthCalendarView;
import com.lornera.lornera_android.core.ui.ProgressBarView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.chart.PedometerStepByDayOfWeekChartView;
import com.lornera.lornera_android.core.ui.chart.PedometerStepByTimeChartView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * Instances can only be obtained through inflate or bind, so every instance has passed the full ID
 * check. Each field is a strong reference into the view hierarchy, so holding a binding keeps all
 * those views reachable for as long as the binding itself is held.
 */
public final class ActivityPedometerMainBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed ConstraintLayout because bind casts the
   * given root to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView afterDate;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final PedometerMonthCalendarView calendarView;

  @NonNull
  public final ShadowLayout calorieImageContainerView;

  @NonNull
  public final WrapCompatImageView calorieImageView;

  @NonNull
  public final VectorDrawableTextView calorieTitleView;

  @NonNull
  public final PedometerStepByDayOfWeekChartView chartByDayOfWeek;

  @NonNull
  public final PedometerStepByTimeChartView chartByTime;

  @NonNull
  public final VectorDrawableTextView currentCalorieTextView;

  @NonNull
  public final ConstraintLayout dailyContainer;

  @NonNull
  public final VectorDrawableTextView myPoint;

  @NonNull
  public final VectorDrawableTextView myPointTitle;

  @NonNull
  public final ShadowLayout pedometerRemainContainerView;

  @NonNull
  public final VectorDrawableTextView pedometerRemainTextView;

  @NonNull
  public final WrapCompatImageView pedometerSettings;

  @NonNull
  public final WrapCompatImageView previousDate;

  @NonNull
  public final ProgressBarView progressBarView;

  @NonNull
  public final VectorDrawableTextView progressTextView;

  @NonNull
  public final VectorDrawableTextView realtimeTitleView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ShadowLayout selectedMonthContainerView;

  @NonNull
  public final VectorDrawableTextView selectedMonthView;

  @NonNull
  public final VectorDrawableTextView selectedTodayStep;

  @NonNull
  public final LinearLayoutCompat stepMissionContainer;

  @NonNull
  public final ShadowLayout symbolView;

  @NonNull
  public final VectorDrawableTextView textViewByTime;

  /**
   * A Barrier is a ConstraintLayout helper but still a View, so it is looked up and stored by ID
   * like the other children.
   */
  @NonNull
  public final Barrier todayBarrierView;

  @NonNull
  public final VectorDrawableTextView todayDateView;

  /**
   * Typed as plain View, so the lookup in bind accepts any view class the layout uses for this ID.
   * The same applies to todaySecondDividerView.
   */
  @NonNull
  public final View todayFirstDividerView;

  @NonNull
  public final View todaySecondDividerView;

  @NonNull
  public final VectorDrawableTextView todayStepTitleView;

  @NonNull
  public final VectorDrawableTextView todayStepView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The numbered fields carry the same names as their resource IDs, R.id.vectorDrawableTextView2
   * through R.id.vectorDrawableTextView12. No field or lookup exists for a number 1.
   */
  @NonNull
  public final VectorDrawableTextView vectorDrawableTextView10;

  @NonNull
  public final VectorDrawableTextView vectorDrawableTextView11;

  @NonNull
  public final VectorDrawableTextView vectorDrawableTextView12;

  @NonNull
  public final VectorDrawableTextView vectorDrawableTextView2;

  @NonNull
  public final VectorDrawableTextView vectorDrawableTextView3;

  @NonNull
  public final VectorDrawableTextView vectorDrawableTextView4;

  @NonNull
  public final VectorDrawableTextView vectorDrawableTextView5;

  @NonNull
  public final VectorDrawableTextView vectorDrawableTextView6;

  @NonNull
  public final VectorDrawableTextView vectorDrawableTextView7;

  @NonNull
  public final VectorDrawableTextView vectorDrawableTextView8;

  @NonNull
  public final VectorDrawableTextView vectorDrawableTextView9;

  @NonNull
  public final ConstraintLayout weeklyContainer;

  private ActivityPedometerMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView afterDate, @NonNull AppBarLayout appbar,
      @NonNull PedometerMonthCalendarView calendarView,
      @NonNull ShadowLayout calorieImageContainerView, @NonNull WrapCompatImageView calorieImageView,
      @NonNull VectorDrawableTextView calorieTitleView,
      @NonNull PedometerStepByDayOfWeekChartView chartByDayOfWeek,
      @NonNull PedometerStepByTimeChartView chartByTime,
      @NonNull VectorDrawableTextView currentCalorieTextView,
      @NonNull ConstraintLayout dailyContainer, @NonNull VectorDrawableTextView myPoint,
      @NonNull VectorDrawableTextView myPointTitle,
      @NonNull ShadowLayout pedometerRemainContainerView,
      @NonNull VectorDrawableTextView pedometerRemainTextView,
      @NonNull WrapCompatImageView pedometerSettings, @NonNull WrapCompatImageView previousDate,
      @NonNull ProgressBarView progressBarView, @NonNull VectorDrawableTextView progressTextView,
      @NonNull VectorDrawableTextView realtimeTitleView, @NonNull NestedScrollView scrollView,
      @NonNull ShadowLayout selectedMonthContainerView,
      @NonNull VectorDrawableTextView selectedMonthView,
      @NonNull VectorDrawableTextView selectedTodayStep,
      @NonNull LinearLayoutCompat stepMissionContainer, @NonNull ShadowLayout symbolView,
      @NonNull VectorDrawableTextView textViewByTime, @NonNull Barrier todayBarrierView,
      @NonNull VectorDrawableTextView todayDateView, @NonNull View todayFirstDividerView,
      @NonNull View todaySecondDividerView, @NonNull VectorDrawableTextView todayStepTitleView,
      @NonNull VectorDrawableTextView todayStepView, @NonNull Toolbar toolbar,
      @NonNull VectorDrawableTextView vectorDrawableTextView10,
      @NonNull VectorDrawableTextView vectorDrawableTextView11,
      @NonNull VectorDrawableTextView vectorDrawableTextView12,
      @NonNull VectorDrawableTextView vectorDrawableTextView2,
      @NonNull VectorDrawableTextView vectorDrawableTextView3,
      @NonNull VectorDrawableTextView vectorDrawableTextView4,
      @NonNull VectorDrawableTextView vectorDrawableTextView5,
      @NonNull VectorDrawableTextView vectorDrawableTextView6,
      @NonNull VectorDrawableTextView vectorDrawableTextView7,
      @NonNull VectorDrawableTextView vectorDrawableTextView8,
      @NonNull VectorDrawableTextView vectorDrawableTextView9,
      @NonNull ConstraintLayout weeklyContainer) {
    // Each final field is assigned exactly once here, so the binding's references never change
    // after construction.
    this.rootView = rootView;
    this.afterDate = afterDate;
    this.appbar = appbar;
    this.calendarView = calendarView;
    this.calorieImageContainerView = calorieImageContainerView;
    this.calorieImageView = calorieImageView;
    this.calorieTitleView = calorieTitleView;
    this.chartByDayOfWeek = chartByDayOfWeek;
    this.chartByTime = chartByTime;
    this.currentCalorieTextView = currentCalorieTextView;
    this.dailyContainer = dailyContainer;
    this.myPoint = myPoint;
    this.myPointTitle = myPointTitle;
    this.pedometerRemainContainerView = pedometerRemainContainerView;
    this.pedometerRemainTextView = pedometerRemainTextView;
    this.pedometerSettings = pedometerSettings;
    this.previousDate = previousDate;
    this.progressBarView = progressBarView;
    this.progressTextView = progressTextView;
    this.realtimeTitleView = realtimeTitleView;
    this.scrollView = scrollView;
    this.selectedMonthContainerView = selectedMonthContainerView;
    this.selectedMonthView = selectedMonthView;
    this.selectedTodayStep = selectedTodayStep;
    this.stepMissionContainer = stepMissionContainer;
    this.symbolView = symbolView;
    this.textViewByTime = textViewByTime;
    this.todayBarrierView = todayBarrierView;
    this.todayDateView = todayDateView;
    this.todayFirstDividerView = todayFirstDividerView;
    this.todaySecondDividerView = todaySecondDividerView;
    this.todayStepTitleView = todayStepTitleView;
    this.todayStepView = todayStepView;
    this.toolbar = toolbar;
    this.vectorDrawableTextView10 = vectorDrawableTextView10;
    this.vectorDrawableTextView11 = vectorDrawableTextView11;
    this.vectorDrawableTextView12 = vectorDrawableTextView12;
    this.vectorDrawableTextView2 = vectorDrawableTextView2;
    this.vectorDrawableTextView3 = vectorDrawableTextView3;
    this.vectorDrawableTextView4 = vectorDrawableTextView4;
    this.vectorDrawableTextView5 = vectorDrawableTextView5;
    this.vectorDrawableTextView6 = vectorDrawableTextView6;
    this.vectorDrawableTextView7 = vectorDrawableTextView7;
    this.vectorDrawableTextView8 = vectorDrawableTextView8;
    this.vectorDrawableTextView9 = vectorDrawableTextView9;
    this.weeklyContainer = weeklyContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, cast to ConstraintLayout. Activities
    // typically pass this to setContentView after calling inflate.
    return rootView;
  }

  @NonNull
  public static ActivityPedometerMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. Without a parent, LayoutInflater has no
    // container to build LayoutParams from, so the root's own layout_width and layout_height
    // attributes are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPedometerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. With attach
    // set, LayoutInflater.inflate returns the parent instead of the layout's root, and bind would
    // then search the wrong view. Passing the parent still lets the inflater generate matching
    // LayoutParams for the root.
    View root = inflater.inflate(R.layout.activity_pedometer_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The @Nullable on parent only covers the non-attaching case.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs the full ID check on the freshly inflated root. A layout missing any required ID
    // therefore fails here rather than later at first use.
    return bind(root);
  }

  @NonNull
  public static ActivityPedometerMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break out of the block, it still names the
    // view that was not found, and the error message is built from it.
    int id;
    // The labeled block gives a single failure exit. The success path returns from inside the
    // block, while every break skips to the code after it that builds the exception.
    missingId: {
      id = R.id.after_date;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. Its result is cast to the declared variable type, so a view
      // with this ID but a different class throws ClassCastException here instead of breaking.
      WrapCompatImageView afterDate = ViewBindings.findChildViewById(rootView, id);
      if (afterDate == null) {
        break missingId;
      }

      // Lookups run in the alphabetical order of the field names. The first missing ID ends the
      // scan, so if both calendar_view and toolbar are absent, the error names calendar_view
      // because it is checked earlier.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      PedometerMonthCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.calorie_image_container_view;
      ShadowLayout calorieImageContainerView = ViewBindings.findChildViewById(rootView, id);
      if (calorieImageContainerView == null) {
        break missingId;
      }

      id = R.id.calorie_image_view;
      WrapCompatImageView calorieImageView = ViewBindings.findChildViewById(rootView, id);
      if (calorieImageView == null) {
        break missingId;
      }

      id = R.id.calorie_title_view;
      VectorDrawableTextView calorieTitleView = ViewBindings.findChildViewById(rootView, id);
      if (calorieTitleView == null) {
        break missingId;
      }

      // The two chart views use different custom classes. A layout that swapped them would still
      // match these IDs but fail the cast on assignment.
      id = R.id.chart_by_day_of_week;
      PedometerStepByDayOfWeekChartView chartByDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (chartByDayOfWeek == null) {
        break missingId;
      }

      id = R.id.chart_by_time;
      PedometerStepByTimeChartView chartByTime = ViewBindings.findChildViewById(rootView, id);
      if (chartByTime == null) {
        break missingId;
      }

      id = R.id.current_calorie_text_view;
      VectorDrawableTextView currentCalorieTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentCalorieTextView == null) {
        break missingId;
      }

      // dailyContainer is a ConstraintLayout found below the root. Nested containers are reached
      // the same way, because the search covers all descendants, not only direct children.
      id = R.id.daily_container;
      ConstraintLayout dailyContainer = ViewBindings.findChildViewById(rootView, id);
      if (dailyContainer == null) {
        break missingId;
      }

      id = R.id.my_point;
      VectorDrawableTextView myPoint = ViewBindings.findChildViewById(rootView, id);
      if (myPoint == null) {
        break missingId;
      }

      id = R.id.my_point_title;
      VectorDrawableTextView myPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (myPointTitle == null) {
        break missingId;
      }

      id = R.id.pedometer_remain_container_view;
      ShadowLayout pedometerRemainContainerView = ViewBindings.findChildViewById(rootView, id);
      if (pedometerRemainContainerView == null) {
        break missingId;
      }

      id = R.id.pedometer_remain_text_view;
      VectorDrawableTextView pedometerRemainTextView = ViewBindings.findChildViewById(rootView, id);
      if (pedometerRemainTextView == null) {
        break missingId;
      }

      id = R.id.pedometer_settings;
      WrapCompatImageView pedometerSettings = ViewBindings.findChildViewById(rootView, id);
      if (pedometerSettings == null) {
        break missingId;
      }

      id = R.id.previous_date;
      WrapCompatImageView previousDate = ViewBindings.findChildViewById(rootView, id);
      if (previousDate == null) {
        break missingId;
      }

      id = R.id.progress_bar_view;
      ProgressBarView progressBarView = ViewBindings.findChildViewById(rootView, id);
      if (progressBarView == null) {
        break missingId;
      }

      id = R.id.progress_text_view;
      VectorDrawableTextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.realtime_title_view;
      VectorDrawableTextView realtimeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (realtimeTitleView == null) {
        break missingId;
      }

      // The scroll view is found like any other descendant. Views placed inside it are also
      // matched, since the search goes through nested groups.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selected_month_container_view;
      ShadowLayout selectedMonthContainerView = ViewBindings.findChildViewById(rootView, id);
      if (selectedMonthContainerView == null) {
        break missingId;
      }

      id = R.id.selected_month_view;
      VectorDrawableTextView selectedMonthView = ViewBindings.findChildViewById(rootView, id);
      if (selectedMonthView == null) {
        break missingId;
      }

      id = R.id.selected_today_step;
      VectorDrawableTextView selectedTodayStep = ViewBindings.findChildViewById(rootView, id);
      if (selectedTodayStep == null) {
        break missingId;
      }

      id = R.id.step_mission_container;
      LinearLayoutCompat stepMissionContainer = ViewBindings.findChildViewById(rootView, id);
      if (stepMissionContainer == null) {
        break missingId;
      }

      id = R.id.symbol_view;
      ShadowLayout symbolView = ViewBindings.findChildViewById(rootView, id);
      if (symbolView == null) {
        break missingId;
      }

      id = R.id.text_view_by_time;
      VectorDrawableTextView textViewByTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewByTime == null) {
        break missingId;
      }

      // Only the ID is checked here. How the barrier positions other views is decided by the
      // layout and is not checked.
      id = R.id.today_barrier_view;
      Barrier todayBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (todayBarrierView == null) {
        break missingId;
      }

      id = R.id.today_date_view;
      VectorDrawableTextView todayDateView = ViewBindings.findChildViewById(rootView, id);
      if (todayDateView == null) {
        break missingId;
      }

      // With the target type View, any view carrying this ID passes, so only a missing ID can fail
      // this lookup.
      id = R.id.today_first_divider_view;
      View todayFirstDividerView = ViewBindings.findChildViewById(rootView, id);
      if (todayFirstDividerView == null) {
        break missingId;
      }

      id = R.id.today_second_divider_view;
      View todaySecondDividerView = ViewBindings.findChildViewById(rootView, id);
      if (todaySecondDividerView == null) {
        break missingId;
      }

      id = R.id.today_step_title_view;
      VectorDrawableTextView todayStepTitleView = ViewBindings.findChildViewById(rootView, id);
      if (todayStepTitleView == null) {
        break missingId;
      }

      id = R.id.today_step_view;
      VectorDrawableTextView todayStepView = ViewBindings.findChildViewById(rootView, id);
      if (todayStepView == null) {
        break missingId;
      }

      // The stored type is the androidx Toolbar. If the layout declares this ID on the framework
      // android.widget.Toolbar instead, the cast on assignment fails with ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Numbered IDs are checked in string order of their names, so vectorDrawableTextView10
      // through 12 are looked up before vectorDrawableTextView2.
      id = R.id.vectorDrawableTextView10;
      VectorDrawableTextView vectorDrawableTextView10 = ViewBindings.findChildViewById(rootView, id);
      if (vectorDrawableTextView10 == null) {
        break missingId;
      }

      id = R.id.vectorDrawableTextView11;
      VectorDrawableTextView vectorDrawableTextView11 = ViewBindings.findChildViewById(rootView, id);
      if (vectorDrawableTextView11 == null) {
        break missingId;
      }

      id = R.id.vectorDrawableTextView12;
      VectorDrawableTextView vectorDrawableTextView12 = ViewBindings.findChildViewById(rootView, id);
      if (vectorDrawableTextView12 == null) {
        break missingId;
      }

      id = R.id.vectorDrawableTextView2;
      VectorDrawableTextView vectorDrawableTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (vectorDrawableTextView2 == null) {
        break missingId;
      }

      id = R.id.vectorDrawableTextView3;
      VectorDrawableTextView vectorDrawableTextView3 = ViewBindings.findChildViewById(rootView, id);
      if (vectorDrawableTextView3 == null) {
        break missingId;
      }

      id = R.id.vectorDrawableTextView4;
      VectorDrawableTextView vectorDrawableTextView4 = ViewBindings.findChildViewById(rootView, id);
      if (vectorDrawableTextView4 == null) {
        break missingId;
      }

      id = R.id.vectorDrawableTextView5;
      VectorDrawableTextView vectorDrawableTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (vectorDrawableTextView5 == null) {
        break missingId;
      }

      id = R.id.vectorDrawableTextView6;
      VectorDrawableTextView vectorDrawableTextView6 = ViewBindings.findChildViewById(rootView, id);
      if (vectorDrawableTextView6 == null) {
        break missingId;
      }

      id = R.id.vectorDrawableTextView7;
      VectorDrawableTextView vectorDrawableTextView7 = ViewBindings.findChildViewById(rootView, id);
      if (vectorDrawableTextView7 == null) {
        break missingId;
      }

      id = R.id.vectorDrawableTextView8;
      VectorDrawableTextView vectorDrawableTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (vectorDrawableTextView8 == null) {
        break missingId;
      }

      id = R.id.vectorDrawableTextView9;
      VectorDrawableTextView vectorDrawableTextView9 = ViewBindings.findChildViewById(rootView, id);
      if (vectorDrawableTextView9 == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every required ID was found under rootView
      // with a compatible class.
      id = R.id.weekly_container;
      ConstraintLayout weeklyContainer = ViewBindings.findChildViewById(rootView, id);
      if (weeklyContainer == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is the only check on the root itself. The argument list must
      // follow the constructor's parameter order one for one, because most neighbours share a type
      // and a shift would compile silently.
      return new ActivityPedometerMainBinding((ConstraintLayout) rootView, afterDate, appbar,
          calendarView, calorieImageContainerView, calorieImageView, calorieTitleView,
          chartByDayOfWeek, chartByTime, currentCalorieTextView, dailyContainer, myPoint,
          myPointTitle, pedometerRemainContainerView, pedometerRemainTextView, pedometerSettings,
          previousDate, progressBarView, progressTextView, realtimeTitleView, scrollView,
          selectedMonthContainerView, selectedMonthView, selectedTodayStep, stepMissionContainer,
          symbolView, textViewByTime, todayBarrierView, todayDateView, todayFirstDividerView,
          todaySecondDividerView, todayStepTitleView, todayStepView, toolbar,
          vectorDrawableTextView10, vectorDrawableTextView11, vectorDrawableTextView12,
          vectorDrawableTextView2, vectorDrawableTextView3, vectorDrawableTextView4,
          vectorDrawableTextView5, vectorDrawableTextView6, vectorDrawableTextView7,
          vectorDrawableTextView8, vectorDrawableTextView9, weeklyContainer);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName returns the
    // full name in package:type/entry form, for example com.lornera.lornera_android:id/toolbar
    // when the toolbar lookup failed, which makes the message point at the exact layout entry. If
    // id does not resolve to a resource at all, this call throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // bind therefore never returns null. Callers either get a complete binding or this exception,
    // whose message ends with the missing resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
