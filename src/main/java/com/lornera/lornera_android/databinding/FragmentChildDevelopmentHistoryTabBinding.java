/*
 * Wraps the root of the fragment_child_development_history_tab layout and nineteen of its child
 * views in one object with a typed final field for each, so callers can reach the charts,
 * barriers, containers and text views without looking them up themselves. Control always runs one
 * way: inflate(inflater) delegates to the three-argument inflate, which inflates the layout and
 * hands the root to bind. bind resolves every id in turn and only then calls the private
 * constructor. The result is either a binding with every field non-null or an exception naming the
 * first id it could not resolve.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.chart.LineChartView;
import com.lornera.lornera_android.core.ui.chart.NineAngleChartView;
import com.lornera.lornera_android.core.ui.table_view.AutoTableLayout;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

/**
 * Every field is final and set exactly once in the private constructor, so a binding never changes
 * which views it points at. New instances come only from bind, directly or through inflate.
 */
public final class FragmentChildDevelopmentHistoryTabBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView asterRiskTextView;

  @NonNull
  public final ShadowLayout changGraphButtonView;

  @NonNull
  public final VectorDrawableTextView changeGraphTextView;

  @NonNull
  public final Barrier chartBarrierView;

  @NonNull
  public final ConstraintLayout chartContainerView;

  @NonNull
  public final Barrier dateBarrierView;

  @NonNull
  public final Barrier detailBarrierView;

  @NonNull
  public final AutoTableLayout detailListView;

  @NonNull
  public final VectorDrawableTextView detailSelectView;

  @NonNull
  public final VectorDrawableTextView detailTitleView;

  /**
   * Typed as plain View, so any view class carrying this id is accepted, unlike the typed fields
   * whose lookups must match their declared classes.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayoutCompat exampleContainerView;

  @NonNull
  public final ConstraintLayout hintContainerView;

  @NonNull
  public final VectorDrawableTextView hintTitleView;

  @NonNull
  public final LineChartView lineChart;

  @NonNull
  public final ConstraintLayout lineChartContainer;

  @NonNull
  public final NineAngleChartView nineAngleChart;

  @NonNull
  public final ConstraintLayout nineChartContainer;

  @NonNull
  public final VectorDrawableTextView selectedDateView;

  /**
   * Private so that no instance can skip the checks in bind. The parameter order must match the
   * argument list in bind's single call, since several neighbouring parameters share a type and a
   * swap would still compile.
   */
  private FragmentChildDevelopmentHistoryTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView asterRiskTextView,
      @NonNull ShadowLayout changGraphButtonView,
      @NonNull VectorDrawableTextView changeGraphTextView, @NonNull Barrier chartBarrierView,
      @NonNull ConstraintLayout chartContainerView, @NonNull Barrier dateBarrierView,
      @NonNull Barrier detailBarrierView, @NonNull AutoTableLayout detailListView,
      @NonNull VectorDrawableTextView detailSelectView,
      @NonNull VectorDrawableTextView detailTitleView, @NonNull View dividerView,
      @NonNull LinearLayoutCompat exampleContainerView,
      @NonNull ConstraintLayout hintContainerView,
      @NonNull VectorDrawableTextView hintTitleView, @NonNull LineChartView lineChart,
      @NonNull ConstraintLayout lineChartContainer,
      @NonNull NineAngleChartView nineAngleChart,
      @NonNull ConstraintLayout nineChartContainer,
      @NonNull VectorDrawableTextView selectedDateView) {
    this.rootView = rootView;
    this.asterRiskTextView = asterRiskTextView;
    this.changGraphButtonView = changGraphButtonView;
    this.changeGraphTextView = changeGraphTextView;
    this.chartBarrierView = chartBarrierView;
    this.chartContainerView = chartContainerView;
    this.dateBarrierView = dateBarrierView;
    this.detailBarrierView = detailBarrierView;
    this.detailListView = detailListView;
    this.detailSelectView = detailSelectView;
    this.detailTitleView = detailTitleView;
    this.dividerView = dividerView;
    this.exampleContainerView = exampleContainerView;
    this.hintContainerView = hintContainerView;
    this.hintTitleView = hintTitleView;
    this.lineChart = lineChart;
    this.lineChartContainer = lineChartContainer;
    this.nineAngleChart = nineAngleChart;
    this.nineChartContainer = nineChartContainer;
    this.selectedDateView = selectedDateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same object bind received, already cast to ConstraintLayout there.
    return rootView;
  }

  @NonNull
  public static FragmentChildDevelopmentHistoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent to build LayoutParams from, so the root's
    // own layout_ attributes are not turned into LayoutParams. This overload suits cases where the
    // caller attaches or sizes the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildDevelopmentHistoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, even when attachToParent is true. This way inflate returns the
    // layout's own root rather than the parent, and parent is still used to build matching
    // LayoutParams.
    View root = inflater.inflate(R.layout.fragment_child_development_history_tab, parent, false);
    // Attaching happens by hand after inflation. attachToParent true therefore requires a non-null
    // parent, or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind either resolves all nineteen child views or throws. A caller never receives a binding
    // with some fields unset.
    return bind(root);
  }

  @NonNull
  public static FragmentChildDevelopmentHistoryTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // The labeled block turns every failed lookup into a jump past the return statement. At that
    // point id still holds the resource id that failed. For example, if every lookup up to
    // nineAngleChart succeeds and that one returns null, id equals R.id.nineAngleChart when the
    // block exits, and the message names that view.
    missingId: {
      id = R.id.asterRiskTextView;
      // The generic return type is inferred from the assignment. If a view with this id exists but
      // is of another class, the cast throws ClassCastException here rather than reporting a
      // missing id.
      VectorDrawableTextView asterRiskTextView = ViewBindings.findChildViewById(rootView, id);
      if (asterRiskTextView == null) {
        break missingId;
      }

      id = R.id.changGraphButtonView;
      ShadowLayout changGraphButtonView = ViewBindings.findChildViewById(rootView, id);
      if (changGraphButtonView == null) {
        break missingId;
      }

      id = R.id.changeGraphTextView;
      VectorDrawableTextView changeGraphTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeGraphTextView == null) {
        break missingId;
      }

      id = R.id.chartBarrierView;
      Barrier chartBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (chartBarrierView == null) {
        break missingId;
      }

      id = R.id.chartContainerView;
      ConstraintLayout chartContainerView = ViewBindings.findChildViewById(rootView, id);
      if (chartContainerView == null) {
        break missingId;
      }

      id = R.id.dateBarrierView;
      Barrier dateBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (dateBarrierView == null) {
        break missingId;
      }

      id = R.id.detailBarrierView;
      Barrier detailBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (detailBarrierView == null) {
        break missingId;
      }

      id = R.id.detailListView;
      AutoTableLayout detailListView = ViewBindings.findChildViewById(rootView, id);
      if (detailListView == null) {
        break missingId;
      }

      id = R.id.detailSelectView;
      VectorDrawableTextView detailSelectView = ViewBindings.findChildViewById(rootView, id);
      if (detailSelectView == null) {
        break missingId;
      }

      id = R.id.detailTitleView;
      VectorDrawableTextView detailTitleView = ViewBindings.findChildViewById(rootView, id);
      if (detailTitleView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.exampleContainerView;
      LinearLayoutCompat exampleContainerView = ViewBindings.findChildViewById(rootView, id);
      if (exampleContainerView == null) {
        break missingId;
      }

      id = R.id.hintContainerView;
      ConstraintLayout hintContainerView = ViewBindings.findChildViewById(rootView, id);
      if (hintContainerView == null) {
        break missingId;
      }

      id = R.id.hintTitleView;
      VectorDrawableTextView hintTitleView = ViewBindings.findChildViewById(rootView, id);
      if (hintTitleView == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChartView lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.lineChartContainer;
      ConstraintLayout lineChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineChartContainer == null) {
        break missingId;
      }

      id = R.id.nineAngleChart;
      NineAngleChartView nineAngleChart = ViewBindings.findChildViewById(rootView, id);
      if (nineAngleChart == null) {
        break missingId;
      }

      id = R.id.nineChartContainer;
      ConstraintLayout nineChartContainer = ViewBindings.findChildViewById(rootView, id);
      if (nineChartContainer == null) {
        break missingId;
      }

      id = R.id.selectedDateView;
      VectorDrawableTextView selectedDateView = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The cast requires the inflated
      // root to be a ConstraintLayout; any other root type throws ClassCastException.
      return new FragmentChildDevelopmentHistoryTabBinding((ConstraintLayout) rootView,
          asterRiskTextView, changGraphButtonView, changeGraphTextView, chartBarrierView,
          chartContainerView, dateBarrierView, detailBarrierView, detailListView, detailSelectView,
          detailTitleView, dividerView, exampleContainerView, hintContainerView, hintTitleView,
          lineChart, lineChartContainer, nineAngleChart, nineChartContainer, selectedDateView);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message. It throws Resources.NotFoundException instead if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null being returned. This keeps the @NonNull
    // contract on bind and on both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
