/*
 * Gives typed access to the nineteen child views of the weight-record fragment layout and to its
 * ConstraintLayout root. Callers either inflate the layout, which creates the root unattached and
 * passes it on, or bind a root that is already inflated. bind resolves each ID in a fixed order
 * and builds the binding only after all nineteen are found. The first missing ID is named in a
 * NullPointerException, and no partial binding is ever returned, so every public field is non-null
 * once an instance exists.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.ChildDevelopmentRecordCalendarView;
import com.lornera.lornera_android.core.ui.chart.ChildDevelopmentRecordDetailProgressView;
import com.lornera.lornera_android.core.ui.chart.RecordChartView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

/**
 * Binds fragment_child_development_record_weight. bind fails unless every view listed below exists
 * under a ConstraintLayout root.
 */
public final class FragmentChildDevelopmentRecordWeightBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns the ConstraintLayout type so callers
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the lookup accepts any view class that carries this ID.
   */
  @NonNull
  public final View calendarDividerView;

  @NonNull
  public final LinearLayoutCompat calendarMonthRecordListView;

  @NonNull
  public final VectorDrawableTextView calendarSelectedDateView;

  @NonNull
  public final VectorDrawableTextView calendarTitleView;

  /**
   * Typed as an app view class. If the ID belongs to a view of another class, bind fails with
   * ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final ChildDevelopmentRecordCalendarView calendarView;

  @NonNull
  public final VectorDrawableTextView currentWeight;

  @NonNull
  public final VectorDrawableTextView dayButtonView;

  @NonNull
  public final VectorDrawableTextView monthButtonView;

  @NonNull
  public final NestedScrollView recordWeightScrollView;

  /**
   * A ShadowLayout from an outside library; the same class check on assignment applies as for the
   * app's own views.
   */
  @NonNull
  public final ShadowLayout showMoreButton;

  @NonNull
  public final VectorDrawableTextView showMoreText;

  @NonNull
  public final VectorDrawableTextView weekButtonView;

  @NonNull
  public final VectorDrawableTextView weightBabyName;

  /**
   * The field name is camelCase even where the layout ID uses underscores, as weight_chart does
   * here.
   */
  @NonNull
  public final RecordChartView weightChart;

  @NonNull
  public final VectorDrawableTextView weightDate;

  @NonNull
  public final VectorDrawableTextView weightDescription;

  @NonNull
  public final ChildDevelopmentRecordDetailProgressView weightProgress;

  @NonNull
  public final LinearLayoutCompat weightSelectContainer;

  @NonNull
  public final VectorDrawableTextView yearButtonView;

  /**
   * Private: only bind calls it, and only after all nineteen lookups succeed, so none of these
   * arguments is null.
   */
  private FragmentChildDevelopmentRecordWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull View calendarDividerView, @NonNull LinearLayoutCompat calendarMonthRecordListView,
      @NonNull VectorDrawableTextView calendarSelectedDateView,
      @NonNull VectorDrawableTextView calendarTitleView,
      @NonNull ChildDevelopmentRecordCalendarView calendarView,
      @NonNull VectorDrawableTextView currentWeight, @NonNull VectorDrawableTextView dayButtonView,
      @NonNull VectorDrawableTextView monthButtonView,
      @NonNull NestedScrollView recordWeightScrollView, @NonNull ShadowLayout showMoreButton,
      @NonNull VectorDrawableTextView showMoreText, @NonNull VectorDrawableTextView weekButtonView,
      @NonNull VectorDrawableTextView weightBabyName, @NonNull RecordChartView weightChart,
      @NonNull VectorDrawableTextView weightDate, @NonNull VectorDrawableTextView weightDescription,
      @NonNull ChildDevelopmentRecordDetailProgressView weightProgress,
      @NonNull LinearLayoutCompat weightSelectContainer,
      @NonNull VectorDrawableTextView yearButtonView) {
    this.rootView = rootView;
    this.calendarDividerView = calendarDividerView;
    this.calendarMonthRecordListView = calendarMonthRecordListView;
    this.calendarSelectedDateView = calendarSelectedDateView;
    this.calendarTitleView = calendarTitleView;
    this.calendarView = calendarView;
    this.currentWeight = currentWeight;
    this.dayButtonView = dayButtonView;
    this.monthButtonView = monthButtonView;
    this.recordWeightScrollView = recordWeightScrollView;
    this.showMoreButton = showMoreButton;
    this.showMoreText = showMoreText;
    this.weekButtonView = weekButtonView;
    this.weightBabyName = weightBabyName;
    this.weightChart = weightChart;
    this.weightDate = weightDate;
    this.weightDescription = weightDescription;
    this.weightProgress = weightProgress;
    this.weightSelectContainer = weightSelectContainer;
    this.yearButtonView = yearButtonView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildDevelopmentRecordWeightBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildDevelopmentRecordWeightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, even when attachToParent is true; the root is added by hand
    // below. A given parent still provides the root's layout params. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_child_development_record_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw here, so inflate never returns a partly filled binding.
    return bind(root);
  }

  @NonNull
  public static FragmentChildDevelopmentRecordWeightBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Labeled block: each failed lookup breaks out to the throw after it, with id still holding
    // the ID that failed. A full pass returns from inside.
    missingId: {
      // Lookups run in field-name order, so when several views are missing only the first in that
      // order is reported. For example, with current_weight and yearButtonView both absent, the
      // message names current_weight.
      id = R.id.calendarDividerView;
      // findChildViewById searches only below rootView, so the root's own ID never matches. Its
      // generic result is cast to the declared type when assigned.
      View calendarDividerView = ViewBindings.findChildViewById(rootView, id);
      if (calendarDividerView == null) {
        break missingId;
      }

      id = R.id.calendarMonthRecordListView;
      LinearLayoutCompat calendarMonthRecordListView = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthRecordListView == null) {
        break missingId;
      }

      id = R.id.calendarSelectedDateView;
      VectorDrawableTextView calendarSelectedDateView = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelectedDateView == null) {
        break missingId;
      }

      id = R.id.calendarTitleView;
      VectorDrawableTextView calendarTitleView = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitleView == null) {
        break missingId;
      }

      id = R.id.calendarView;
      ChildDevelopmentRecordCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // Layout IDs mix camelCase and snake_case; each is resolved exactly as it is declared in
      // R.id.
      id = R.id.current_weight;
      VectorDrawableTextView currentWeight = ViewBindings.findChildViewById(rootView, id);
      if (currentWeight == null) {
        break missingId;
      }

      id = R.id.dayButtonView;
      VectorDrawableTextView dayButtonView = ViewBindings.findChildViewById(rootView, id);
      if (dayButtonView == null) {
        break missingId;
      }

      id = R.id.monthButtonView;
      VectorDrawableTextView monthButtonView = ViewBindings.findChildViewById(rootView, id);
      if (monthButtonView == null) {
        break missingId;
      }

      id = R.id.record_weight_scroll_view;
      NestedScrollView recordWeightScrollView = ViewBindings.findChildViewById(rootView, id);
      if (recordWeightScrollView == null) {
        break missingId;
      }

      // The ID is looked up as a ShadowLayout, so changing that view's class in the layout also
      // means changing it here.
      id = R.id.showMoreButton;
      ShadowLayout showMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (showMoreButton == null) {
        break missingId;
      }

      id = R.id.showMoreText;
      VectorDrawableTextView showMoreText = ViewBindings.findChildViewById(rootView, id);
      if (showMoreText == null) {
        break missingId;
      }

      id = R.id.weekButtonView;
      VectorDrawableTextView weekButtonView = ViewBindings.findChildViewById(rootView, id);
      if (weekButtonView == null) {
        break missingId;
      }

      id = R.id.weight_baby_name;
      VectorDrawableTextView weightBabyName = ViewBindings.findChildViewById(rootView, id);
      if (weightBabyName == null) {
        break missingId;
      }

      id = R.id.weight_chart;
      RecordChartView weightChart = ViewBindings.findChildViewById(rootView, id);
      if (weightChart == null) {
        break missingId;
      }

      id = R.id.weight_date;
      VectorDrawableTextView weightDate = ViewBindings.findChildViewById(rootView, id);
      if (weightDate == null) {
        break missingId;
      }

      id = R.id.weight_description;
      VectorDrawableTextView weightDescription = ViewBindings.findChildViewById(rootView, id);
      if (weightDescription == null) {
        break missingId;
      }

      // This ID is camelCase while the IDs around it use underscores. Renaming it in the layout
      // breaks this lookup at run time, not at compile time.
      id = R.id.weightProgress;
      ChildDevelopmentRecordDetailProgressView weightProgress = ViewBindings.findChildViewById(rootView, id);
      if (weightProgress == null) {
        break missingId;
      }

      id = R.id.weight_select_container;
      LinearLayoutCompat weightSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (weightSelectContainer == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every required view was present.
      id = R.id.yearButtonView;
      VectorDrawableTextView yearButtonView = ViewBindings.findChildViewById(rootView, id);
      if (yearButtonView == null) {
        break missingId;
      }

      // Arguments go in the constructor's parameter order, which matches the lookup order above.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentChildDevelopmentRecordWeightBinding((ConstraintLayout) rootView,
          calendarDividerView, calendarMonthRecordListView, calendarSelectedDateView,
          calendarTitleView, calendarView, currentWeight, dayButtonView, monthButtonView,
          recordWeightScrollView, showMoreButton, showMoreText, weekButtonView, weightBabyName,
          weightChart, weightDate, weightDescription, weightProgress, weightSelectContainer,
          yearButtonView);
    }
    // Reached only through a break, with id set to the missing view's ID. getResourceName renders
    // it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
