/*
 * Binds the fragment_child_development_result layout to typed references: inflate builds the view
 * tree and hands its root to bind, which walks it once. bind looks up thirty-two child views by id
 * in a fixed order and passes them, with the root, to the private constructor. The result is an
 * immutable holder whose public final fields never change, so callers read views from it instead
 * of searching the tree again. Instances come only from bind, so every field is non-null once an
 * instance exists. The first missing id aborts with a NullPointerException naming that id, and the
 * root must be a ConstraintLayout or the cast fails.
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
import com.lornera.lornera_android.core.ui.chart.ChildDevelopmentRangeView;
import com.lornera.lornera_android.core.ui.chart.LineChartView;
import com.lornera.lornera_android.core.ui.chart.NineAngleChartView;
import com.lornera.lornera_android.core.ui.table_view.AutoTableLayout;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

/**
 * Immutable holder for one inflated instance of the result layout; each public field points at a
 * view inside the tree under rootView. Because bind checks every lookup before construction, no
 * field is null on a live instance. Holding the binding keeps all thirty-three views reachable.
 */
public final class FragmentChildDevelopmentResultBinding implements ViewBinding {
  /**
   * Kept private and surfaced through getRoot, which narrows the ViewBinding contract's View to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field name matches the layout id it was looked up by, so renaming an id in the layout
   * means renaming the field and its lookup in bind together.
   */
  @NonNull
  public final VectorDrawableTextView asterRiskTextView;

  @NonNull
  public final ShadowLayout changGraphButtonView;

  @NonNull
  public final VectorDrawableTextView changeGraphTextView;

  /**
   * Barrier is a ConstraintLayout helper that tracks the outer edge of the views it references;
   * the three barrier fields give code access to that helper after inflation.
   */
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

  @NonNull
  public final ChildDevelopmentRangeView developRangeView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayoutCompat exampleContainerView;

  @NonNull
  public final View firstDividerView;

  @NonNull
  public final ConstraintLayout generalReviewContainer;

  @NonNull
  public final VectorDrawableTextView generalReviewTitleView;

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
  public final VectorDrawableTextView rangeTitleView;

  @NonNull
  public final LinearLayoutCompat reasonBehaviorContentsContainerView;

  @NonNull
  public final VectorDrawableTextView reasonBehaviorTitleView;

  @NonNull
  public final LinearLayoutCompat reasonConcentrationContentsContainerView;

  @NonNull
  public final VectorDrawableTextView reasonConcentrationTitleView;

  @NonNull
  public final ConstraintLayout reasonContainerView;

  @NonNull
  public final View reasonDividerView;

  @NonNull
  public final VectorDrawableTextView reasonTitleView;

  @NonNull
  public final View secondDividerView;

  @NonNull
  public final VectorDrawableTextView selectedDateView;

  /**
   * Private, so the only way to get an instance is through bind, which has already found and typed
   * every argument; the constructor only stores references and does no checks of its own.
   */
  private FragmentChildDevelopmentResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView asterRiskTextView,
      @NonNull ShadowLayout changGraphButtonView,
      @NonNull VectorDrawableTextView changeGraphTextView, @NonNull Barrier chartBarrierView,
      @NonNull ConstraintLayout chartContainerView, @NonNull Barrier dateBarrierView,
      @NonNull Barrier detailBarrierView, @NonNull AutoTableLayout detailListView,
      @NonNull VectorDrawableTextView detailSelectView,
      @NonNull VectorDrawableTextView detailTitleView,
      @NonNull ChildDevelopmentRangeView developRangeView, @NonNull View dividerView,
      @NonNull LinearLayoutCompat exampleContainerView, @NonNull View firstDividerView,
      @NonNull ConstraintLayout generalReviewContainer,
      @NonNull VectorDrawableTextView generalReviewTitleView,
      @NonNull ConstraintLayout hintContainerView, @NonNull VectorDrawableTextView hintTitleView,
      @NonNull LineChartView lineChart, @NonNull ConstraintLayout lineChartContainer,
      @NonNull NineAngleChartView nineAngleChart, @NonNull ConstraintLayout nineChartContainer,
      @NonNull VectorDrawableTextView rangeTitleView,
      @NonNull LinearLayoutCompat reasonBehaviorContentsContainerView,
      @NonNull VectorDrawableTextView reasonBehaviorTitleView,
      @NonNull LinearLayoutCompat reasonConcentrationContentsContainerView,
      @NonNull VectorDrawableTextView reasonConcentrationTitleView,
      @NonNull ConstraintLayout reasonContainerView, @NonNull View reasonDividerView,
      @NonNull VectorDrawableTextView reasonTitleView, @NonNull View secondDividerView,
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
    this.developRangeView = developRangeView;
    this.dividerView = dividerView;
    this.exampleContainerView = exampleContainerView;
    this.firstDividerView = firstDividerView;
    this.generalReviewContainer = generalReviewContainer;
    this.generalReviewTitleView = generalReviewTitleView;
    this.hintContainerView = hintContainerView;
    this.hintTitleView = hintTitleView;
    this.lineChart = lineChart;
    this.lineChartContainer = lineChartContainer;
    this.nineAngleChart = nineAngleChart;
    this.nineChartContainer = nineChartContainer;
    this.rangeTitleView = rangeTitleView;
    this.reasonBehaviorContentsContainerView = reasonBehaviorContentsContainerView;
    this.reasonBehaviorTitleView = reasonBehaviorTitleView;
    this.reasonConcentrationContentsContainerView = reasonConcentrationContentsContainerView;
    this.reasonConcentrationTitleView = reasonConcentrationTitleView;
    this.reasonContainerView = reasonContainerView;
    this.reasonDividerView = reasonDividerView;
    this.reasonTitleView = reasonTitleView;
    this.secondDividerView = secondDividerView;
    this.selectedDateView = selectedDateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received, cast to ConstraintLayout; it is the top of the
    // tree, not a child looked up by id.
    return rootView;
  }

  /**
   * Convenience form with no parent: the inflater then has no ViewGroup to build layout params for
   * the root, so the root's layout_ attributes are dropped, and the container that later adds the
   * view supplies default params.
   */
  @NonNull
  public static FragmentChildDevelopmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so parent still turns the root's layout_ attributes
   * into layout params, then attaches by hand when asked; with attachToParent true the parent must
   * be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentChildDevelopmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; with true, inflate would return the parent instead of the layout
    // root, and the root cast in bind would be applied to the parent.
    View root = inflater.inflate(R.layout.fragment_child_development_result, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so when a view is missing the root is still added to parent
      // at the moment bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildDevelopmentResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labelled block: the success path returns from inside it, so control reaches the code after
    // the block only through a break, which means some lookup failed and id holds that lookup's
    // id.
    missingId: {
      id = R.id.asterRiskTextView;
      // findChildViewById searches the descendants of rootView and casts the match to the
      // variable's type; a view found under this id but of another class fails here with a
      // ClassCastException rather than a null.
      VectorDrawableTextView asterRiskTextView = ViewBindings.findChildViewById(rootView, id);
      // Each null check breaks at once, so later lookups are skipped and only the first missing id
      // is reported even when several are absent.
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

      id = R.id.developRangeView;
      ChildDevelopmentRangeView developRangeView = ViewBindings.findChildViewById(rootView, id);
      if (developRangeView == null) {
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

      id = R.id.firstDividerView;
      View firstDividerView = ViewBindings.findChildViewById(rootView, id);
      if (firstDividerView == null) {
        break missingId;
      }

      id = R.id.generalReviewContainer;
      ConstraintLayout generalReviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (generalReviewContainer == null) {
        break missingId;
      }

      id = R.id.generalReviewTitleView;
      VectorDrawableTextView generalReviewTitleView = ViewBindings.findChildViewById(rootView, id);
      if (generalReviewTitleView == null) {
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

      // Example: if the layout had no lineChart, the eighteen lookups above succeed and are
      // discarded, id is left as R.id.lineChart, and the error message ends in id/lineChart.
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

      id = R.id.rangeTitleView;
      VectorDrawableTextView rangeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (rangeTitleView == null) {
        break missingId;
      }

      // Lookups continue in field order; the order affects only which id is reported when more
      // than one is missing, not the resulting binding.
      id = R.id.reasonBehaviorContentsContainerView;
      LinearLayoutCompat reasonBehaviorContentsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (reasonBehaviorContentsContainerView == null) {
        break missingId;
      }

      id = R.id.reasonBehaviorTitleView;
      VectorDrawableTextView reasonBehaviorTitleView = ViewBindings.findChildViewById(rootView, id);
      if (reasonBehaviorTitleView == null) {
        break missingId;
      }

      id = R.id.reasonConcentrationContentsContainerView;
      LinearLayoutCompat reasonConcentrationContentsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (reasonConcentrationContentsContainerView == null) {
        break missingId;
      }

      id = R.id.reasonConcentrationTitleView;
      VectorDrawableTextView reasonConcentrationTitleView = ViewBindings.findChildViewById(rootView, id);
      if (reasonConcentrationTitleView == null) {
        break missingId;
      }

      id = R.id.reasonContainerView;
      ConstraintLayout reasonContainerView = ViewBindings.findChildViewById(rootView, id);
      if (reasonContainerView == null) {
        break missingId;
      }

      id = R.id.reasonDividerView;
      View reasonDividerView = ViewBindings.findChildViewById(rootView, id);
      if (reasonDividerView == null) {
        break missingId;
      }

      id = R.id.reasonTitleView;
      VectorDrawableTextView reasonTitleView = ViewBindings.findChildViewById(rootView, id);
      if (reasonTitleView == null) {
        break missingId;
      }

      id = R.id.secondDividerView;
      View secondDividerView = ViewBindings.findChildViewById(rootView, id);
      if (secondDividerView == null) {
        break missingId;
      }

      id = R.id.selectedDateView;
      VectorDrawableTextView selectedDateView = ViewBindings.findChildViewById(rootView, id);
      if (selectedDateView == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeeded; the cast of rootView to
      // ConstraintLayout throws a ClassCastException if bind is handed a tree whose top view is
      // another type.
      return new FragmentChildDevelopmentResultBinding((ConstraintLayout) rootView, asterRiskTextView,
          changGraphButtonView, changeGraphTextView, chartBarrierView, chartContainerView,
          dateBarrierView, detailBarrierView, detailListView, detailSelectView, detailTitleView,
          developRangeView, dividerView, exampleContainerView, firstDividerView,
          generalReviewContainer, generalReviewTitleView, hintContainerView, hintTitleView,
          lineChart, lineChartContainer, nineAngleChart, nineChartContainer, rangeTitleView,
          reasonBehaviorContentsContainerView, reasonBehaviorTitleView,
          reasonConcentrationContentsContainerView, reasonConcentrationTitleView,
          reasonContainerView, reasonDividerView, reasonTitleView, secondDividerView,
          selectedDateView);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; it
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException, so bind declares no checked
    // exception and callers see a crash unless they catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
