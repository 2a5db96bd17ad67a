/*
 * Binds the twenty-six required child views of the fragment_child_development_record_head layout
 * to typed public fields. These include a calendar view, a chart, a progress view, a nested scroll
 * view, two barriers and many text views and containers. Both inflate overloads produce the view
 * tree and pass its root to bind. Bind resolves every child by id in a fixed order and reaches the
 * private constructor only after all lookups succeed. A single missing view makes bind throw with
 * that view's id, so each field of an existing instance is non-null and is never reassigned.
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

public final class FragmentChildDevelopmentRecordHeadBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot. Bind casts the view it receives to
   * ConstraintLayout, so a layout whose root has another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barriers position other views in the ConstraintLayout and show no content of their own, yet
   * bind still requires them to exist. Removing one from the layout while keeping the field makes
   * bind throw.
   */
  @NonNull
  public final Barrier calendarBarrierView;

  /**
   * Typed as plain View, so the layout may use any view class for this id without bind failing on
   * a cast.
   */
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
   * The field name is the camel-case form of the snake-case id current_height. Code that refers to
   * R.id directly must use the id's spelling.
   */
  @NonNull
  public final VectorDrawableTextView currentHeight;

  @NonNull
  public final VectorDrawableTextView dayButtonView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final VectorDrawableTextView headBabyName;

  @NonNull
  public final RecordChartView headChart;

  @NonNull
  public final LinearLayoutCompat headSizeSelectContainer;

  @NonNull
  public final LinearLayoutCompat heightAvgLegend;

  @NonNull
  public final VectorDrawableTextView heightDate;

  @NonNull
  public final VectorDrawableTextView heightDescription;

  @NonNull
  public final ShadowLayout heightEvalContainer;

  @NonNull
  public final LinearLayoutCompat heightLegend;

  /**
   * A ConstraintLayout nested under the root ConstraintLayout. Only the root is returned from
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout heightLegendContainer;

  @NonNull
  public final ChildDevelopmentRecordDetailProgressView heightProgress;

  @NonNull
  public final VectorDrawableTextView monthButtonView;

  /**
   * The lookups search the whole tree below the root, so views wrapped inside this scroll view are
   * still found by id from the root.
   */
  @NonNull
  public final NestedScrollView recordHeadSizeScrollView;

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
   * Parameter order matches the field order and bind's lookup order. Many parameters share a type,
   * so swapping two same-typed arguments in bind's call would still compile and would quietly
   * attach views to the wrong fields.
   */
  private FragmentChildDevelopmentRecordHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier calendarBarrierView, @NonNull View calendarDividerView,
      @NonNull LinearLayoutCompat calendarMonthRecordListView,
      @NonNull VectorDrawableTextView calendarSelectedDateView,
      @NonNull VectorDrawableTextView calendarTitleView,
      @NonNull ChildDevelopmentRecordCalendarView calendarView,
      @NonNull VectorDrawableTextView currentHeight,
      @NonNull VectorDrawableTextView dayButtonView, @NonNull View dividerView,
      @NonNull VectorDrawableTextView headBabyName, @NonNull RecordChartView headChart,
      @NonNull LinearLayoutCompat headSizeSelectContainer,
      @NonNull LinearLayoutCompat heightAvgLegend, @NonNull VectorDrawableTextView heightDate,
      @NonNull VectorDrawableTextView heightDescription,
      @NonNull ShadowLayout heightEvalContainer, @NonNull LinearLayoutCompat heightLegend,
      @NonNull ConstraintLayout heightLegendContainer,
      @NonNull ChildDevelopmentRecordDetailProgressView heightProgress,
      @NonNull VectorDrawableTextView monthButtonView,
      @NonNull NestedScrollView recordHeadSizeScrollView, @NonNull ShadowLayout showMoreButton,
      @NonNull VectorDrawableTextView showMoreText, @NonNull Barrier titleBarrier,
      @NonNull VectorDrawableTextView weekButtonView, @NonNull VectorDrawableTextView yearButtonView) {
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
    this.headBabyName = headBabyName;
    this.headChart = headChart;
    this.headSizeSelectContainer = headSizeSelectContainer;
    this.heightAvgLegend = heightAvgLegend;
    this.heightDate = heightDate;
    this.heightDescription = heightDescription;
    this.heightEvalContainer = heightEvalContainer;
    this.heightLegend = heightLegend;
    this.heightLegendContainer = heightLegendContainer;
    this.heightProgress = heightProgress;
    this.monthButtonView = monthButtonView;
    this.recordHeadSizeScrollView = recordHeadSizeScrollView;
    this.showMoreButton = showMoreButton;
    this.showMoreText = showMoreText;
    this.titleBarrier = titleBarrier;
    this.weekButtonView = weekButtonView;
    // Plain assignments with no checks, since bind has already ensured each argument is non-null.
    this.yearButtonView = yearButtonView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, not the parent passed to inflate, even when
    // attachToParent was true.
    return rootView;
  }

  @NonNull
  public static FragmentChildDevelopmentRecordHeadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attach leaves the root without layout params from a parent; the caller
    // attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildDevelopmentRecordHeadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the layout's own root for bind while the parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_child_development_record_head, parent, false);
    // Parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in alphabetical order of field name, and only the first missing one is
   * reported. For example, with both dayButtonView and yearButtonView absent, the exception names
   * dayButtonView.
   */
  @NonNull
  public static FragmentChildDevelopmentRecordHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      // The id here is current_height while the field is currentHeight. The same snake-to-camel
      // mapping applies to height_date, height_description and title_barrier further down.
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

      id = R.id.headBabyName;
      VectorDrawableTextView headBabyName = ViewBindings.findChildViewById(rootView, id);
      if (headBabyName == null) {
        break missingId;
      }

      id = R.id.headChart;
      RecordChartView headChart = ViewBindings.findChildViewById(rootView, id);
      if (headChart == null) {
        break missingId;
      }

      id = R.id.headSizeSelectContainer;
      LinearLayoutCompat headSizeSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (headSizeSelectContainer == null) {
        break missingId;
      }

      id = R.id.heightAvgLegend;
      LinearLayoutCompat heightAvgLegend = ViewBindings.findChildViewById(rootView, id);
      if (heightAvgLegend == null) {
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
      // The result is assigned to a ConstraintLayout variable, so if this id belongs to a view of
      // another class, the failure is a ClassCastException at this line rather than a null result.
      ConstraintLayout heightLegendContainer = ViewBindings.findChildViewById(rootView, id);
      if (heightLegendContainer == null) {
        break missingId;
      }

      id = R.id.heightProgress;
      ChildDevelopmentRecordDetailProgressView heightProgress = ViewBindings.findChildViewById(rootView, id);
      if (heightProgress == null) {
        break missingId;
      }

      id = R.id.monthButtonView;
      VectorDrawableTextView monthButtonView = ViewBindings.findChildViewById(rootView, id);
      if (monthButtonView == null) {
        break missingId;
      }

      id = R.id.recordHeadSizeScrollView;
      NestedScrollView recordHeadSizeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (recordHeadSizeScrollView == null) {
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

      // title_barrier is checked between showMoreText and weekButtonView because ordering follows
      // the field name titleBarrier, not the id spelling.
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

      // The root cast happens only here, after all twenty-six lookups. A wrongly typed root
      // therefore shows up as a ClassCastException only when every child exists; otherwise the
      // missing-view exception comes first.
      return new FragmentChildDevelopmentRecordHeadBinding((ConstraintLayout) rootView,
          calendarBarrierView, calendarDividerView, calendarMonthRecordListView,
          calendarSelectedDateView, calendarTitleView, calendarView, currentHeight, dayButtonView,
          dividerView, headBabyName, headChart, headSizeSelectContainer, heightAvgLegend,
          heightDate, heightDescription, heightEvalContainer, heightLegend, heightLegendContainer,
          heightProgress, monthButtonView, recordHeadSizeScrollView, showMoreButton, showMoreText,
          titleBarrier, weekButtonView, yearButtonView);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the missing view directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
