/*
 * Gives typed access to the views of the fragment_child_development_record_height layout, so
 * callers use fields instead of repeated id lookups. A caller either inflates the layout through
 * one of the two inflate overloads, both of which end in bind, or passes an already inflated root
 * straight to bind. bind looks up each of the 26 required child views by id in a fixed order. If
 * any lookup returns null, it stops at that id and throws a NullPointerException naming it.
 * Otherwise it builds the binding with the root cast to ConstraintLayout, and the binding then
 * holds only these final references.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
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
 * Every field is final and set once by the private constructor, so instances come only from bind
 * and never point at a different view later.
 */
public final class FragmentChildDevelopmentRecordHeightBinding implements ViewBinding {
  /**
   * The same object bind received, typed as ConstraintLayout because bind casts it; getRoot
   * returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier helper; it is bound like any other view, so a layout without it
   * fails bind even though nothing here reads it.
   */
  @NonNull
  public final Barrier calendarBarrierView;

  @NonNull
  public final View calendarDividerView;

  @NonNull
  public final LinearLayoutCompat calendarMonthRecordListView;

  @NonNull
  public final VectorDrawableTextView calendarSelectedDateView;

  @NonNull
  public final VectorDrawableTextView calendarTitleView;

  @NonNull
  public final ChildDevelopmentRecordCalendarView calendarView;

  /**
   * Looked up under R.id.current_height; the field name is the camel-case form of the snake_case
   * id, as with heightDate, heightDescription and titleBarrier.
   */
  @NonNull
  public final VectorDrawableTextView currentHeight;

  @NonNull
  public final VectorDrawableTextView dayButtonView;

  /**
   * Typed as plain View, so callers get no subclass methods from it without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayoutCompat heightAvgLegend;

  @NonNull
  public final VectorDrawableTextView heightBabyName;

  @NonNull
  public final RecordChartView heightChart;

  @NonNull
  public final VectorDrawableTextView heightDate;

  @NonNull
  public final VectorDrawableTextView heightDescription;

  @NonNull
  public final ShadowLayout heightEvalContainer;

  @NonNull
  public final LinearLayoutCompat heightLegend;

  @NonNull
  public final ConstraintLayout heightLegendContainer;

  @NonNull
  public final ChildDevelopmentRecordDetailProgressView heightProgress;

  @NonNull
  public final LinearLayoutCompat heightSelectContainer;

  @NonNull
  public final VectorDrawableTextView monthButtonView;

  @NonNull
  public final NestedScrollView recordHeightScrollView;

  @NonNull
  public final ShadowLayout showMoreButton;

  @NonNull
  public final VectorDrawableTextView showMoreText;

  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final VectorDrawableTextView weekButtonView;

  @NonNull
  public final VectorDrawableTextView yearButtonView;

  /**
   * Parameters come in the same order bind looks the views up; adding a view means changing the
   * field, this signature and bind together.
   */
  private FragmentChildDevelopmentRecordHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier calendarBarrierView, @NonNull View calendarDividerView,
      @NonNull LinearLayoutCompat calendarMonthRecordListView,
      @NonNull VectorDrawableTextView calendarSelectedDateView,
      @NonNull VectorDrawableTextView calendarTitleView,
      @NonNull ChildDevelopmentRecordCalendarView calendarView,
      @NonNull VectorDrawableTextView currentHeight, @NonNull VectorDrawableTextView dayButtonView,
      @NonNull View dividerView, @NonNull LinearLayoutCompat heightAvgLegend,
      @NonNull VectorDrawableTextView heightBabyName, @NonNull RecordChartView heightChart,
      @NonNull VectorDrawableTextView heightDate, @NonNull VectorDrawableTextView heightDescription,
      @NonNull ShadowLayout heightEvalContainer, @NonNull LinearLayoutCompat heightLegend,
      @NonNull ConstraintLayout heightLegendContainer,
      @NonNull ChildDevelopmentRecordDetailProgressView heightProgress,
      @NonNull LinearLayoutCompat heightSelectContainer,
      @NonNull VectorDrawableTextView monthButtonView,
      @NonNull NestedScrollView recordHeightScrollView, @NonNull ShadowLayout showMoreButton,
      @NonNull VectorDrawableTextView showMoreText, @NonNull Barrier titleBarrier,
      @NonNull VectorDrawableTextView weekButtonView,
      @NonNull VectorDrawableTextView yearButtonView) {
    this.rootView = rootView;
    this.calendarBarrierView = calendarBarrierView;
    this.calendarDividerView = calendarDividerView;
    this.calendarMonthRecordListView = calendarMonthRecordListView;
    this.calendarSelectedDateView = calendarSelectedDateView;
    this.calendarTitleView = calendarTitleView;
    this.calendarView = calendarView;
    this.currentHeight = currentHeight;
    this.dayButtonView = dayButtonView;
    this.dividerView = dividerView;
    this.heightAvgLegend = heightAvgLegend;
    this.heightBabyName = heightBabyName;
    this.heightChart = heightChart;
    this.heightDate = heightDate;
    this.heightDescription = heightDescription;
    this.heightEvalContainer = heightEvalContainer;
    this.heightLegend = heightLegend;
    this.heightLegendContainer = heightLegendContainer;
    this.heightProgress = heightProgress;
    this.heightSelectContainer = heightSelectContainer;
    this.monthButtonView = monthButtonView;
    this.recordHeightScrollView = recordHeightScrollView;
    this.showMoreButton = showMoreButton;
    this.showMoreText = showMoreText;
    this.titleBarrier = titleBarrier;
    this.weekButtonView = weekButtonView;
    this.yearButtonView = yearButtonView;
  }

  /**
   * Satisfies ViewBinding by returning the layout root that bind was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the new root is neither attached nor given layout params from a
   * parent; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentChildDevelopmentRecordHeightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildDevelopmentRecordHeightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so inflate returns the layout root itself rather than the parent; a
    // non-null parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_child_development_record_height, parent, false);
    // With attachToParent true and a null parent, the addView call throws a NullPointerException
    // before any view is bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception is thrown with the
    // root already added to the parent.
    return bind(root);
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById, which searches the views under
   * rootView by id; any root that holds all 26 ids can be bound, not only one made by inflate.
   */
  @NonNull
  public static FragmentChildDevelopmentRecordHeightBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be named in the exception.
    int id;
    // Labeled block: every null check breaks out to the throw after it, so the constructor call at
    // its end is reached only when all 26 lookups succeed.
    missingId: {
      // Lookups run in a fixed order and the first null wins, so if both heightChart and
      // showMoreText are absent the exception names heightChart, and showMoreText is never looked
      // up.
      id = R.id.calendarBarrierView;
      Barrier calendarBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (calendarBarrierView == null) {
        break missingId;
      }

      id = R.id.calendarDividerView;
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

      id = R.id.current_height;
      VectorDrawableTextView currentHeight = ViewBindings.findChildViewById(rootView, id);
      if (currentHeight == null) {
        break missingId;
      }

      id = R.id.dayButtonView;
      VectorDrawableTextView dayButtonView = ViewBindings.findChildViewById(rootView, id);
      if (dayButtonView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.heightAvgLegend;
      LinearLayoutCompat heightAvgLegend = ViewBindings.findChildViewById(rootView, id);
      if (heightAvgLegend == null) {
        break missingId;
      }

      id = R.id.heightBabyName;
      VectorDrawableTextView heightBabyName = ViewBindings.findChildViewById(rootView, id);
      if (heightBabyName == null) {
        break missingId;
      }

      id = R.id.heightChart;
      RecordChartView heightChart = ViewBindings.findChildViewById(rootView, id);
      if (heightChart == null) {
        break missingId;
      }

      id = R.id.height_date;
      VectorDrawableTextView heightDate = ViewBindings.findChildViewById(rootView, id);
      if (heightDate == null) {
        break missingId;
      }

      id = R.id.height_description;
      VectorDrawableTextView heightDescription = ViewBindings.findChildViewById(rootView, id);
      if (heightDescription == null) {
        break missingId;
      }

      id = R.id.heightEvalContainer;
      ShadowLayout heightEvalContainer = ViewBindings.findChildViewById(rootView, id);
      if (heightEvalContainer == null) {
        break missingId;
      }

      id = R.id.heightLegend;
      LinearLayoutCompat heightLegend = ViewBindings.findChildViewById(rootView, id);
      if (heightLegend == null) {
        break missingId;
      }

      id = R.id.heightLegendContainer;
      ConstraintLayout heightLegendContainer = ViewBindings.findChildViewById(rootView, id);
      if (heightLegendContainer == null) {
        break missingId;
      }

      id = R.id.heightProgress;
      ChildDevelopmentRecordDetailProgressView heightProgress = ViewBindings.findChildViewById(rootView, id);
      if (heightProgress == null) {
        break missingId;
      }

      id = R.id.heightSelectContainer;
      LinearLayoutCompat heightSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (heightSelectContainer == null) {
        break missingId;
      }

      id = R.id.monthButtonView;
      VectorDrawableTextView monthButtonView = ViewBindings.findChildViewById(rootView, id);
      if (monthButtonView == null) {
        break missingId;
      }

      id = R.id.recordHeightScrollView;
      NestedScrollView recordHeightScrollView = ViewBindings.findChildViewById(rootView, id);
      if (recordHeightScrollView == null) {
        break missingId;
      }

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

      id = R.id.title_barrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = R.id.weekButtonView;
      VectorDrawableTextView weekButtonView = ViewBindings.findChildViewById(rootView, id);
      if (weekButtonView == null) {
        break missingId;
      }

      id = R.id.yearButtonView;
      VectorDrawableTextView yearButtonView = ViewBindings.findChildViewById(rootView, id);
      if (yearButtonView == null) {
        break missingId;
      }

      // rootView arrives as a plain View; a layout whose root is not a ConstraintLayout passes
      // every lookup and then fails here with a ClassCastException.
      return new FragmentChildDevelopmentRecordHeightBinding((ConstraintLayout) rootView,
          calendarBarrierView, calendarDividerView, calendarMonthRecordListView,
          calendarSelectedDateView, calendarTitleView, calendarView, currentHeight, dayButtonView,
          dividerView, heightAvgLegend, heightBabyName, heightChart, heightDate, heightDescription,
          heightEvalContainer, heightLegend, heightLegendContainer, heightProgress,
          heightSelectContainer, monthButtonView, recordHeightScrollView, showMoreButton,
          showMoreText, titleBarrier, weekButtonView, yearButtonView);
    }
    // Turns the numeric id into its resource name, for example
    // com.lornera.lornera_android:id/heightChart, so the message names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id still holds the id whose lookup returned null; it is
    // unchecked, so callers of inflate and bind need not declare it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
