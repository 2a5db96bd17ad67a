/*
 * Binds the views of the fragment_child_development_record_all layout into one object whose public
 * final fields give typed, non-null access to each child looked up by id. An instance comes either
 * from inflate, which builds the view tree from the layout resource and hands its root to bind, or
 * from bind called directly on a tree that is already inflated. bind resolves every id in a fixed
 * order and builds the binding only after all of them are found. The first id that is absent
 * aborts the lookup with a NullPointerException naming that id's resource. Once constructed, the
 * instance holds no other state, and each field points into the tree returned by getRoot.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import com.lornera.lornera_android.core.ui.chart.ChildDevelopmentRecordProgressView;
import com.lornera.lornera_android.core.ui.chart.RecordChartView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

/**
 * Holds only references and never configures a view. Any text, listeners or chart data are set by
 * whoever holds the binding, through the public fields.
 */
public final class FragmentChildDevelopmentRecordAllBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. It is private and exposed through getRoot
   * to meet the ViewBinding contract, and it is not itself one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once, in the constructor, from a view that bind found
   * under rootView by the matching R.id. That makes it non-null for the life of the binding.
   * findChildViewById returns an unchecked generic result, so a layout view of the wrong class
   * surfaces as a ClassCastException at the assignment in bind, not as a missing id.
   */
  @NonNull
  public final VectorDrawableTextView bmiBabyName;

  @NonNull
  public final ShadowLayout bmiChangeShowTypeButton;

  @NonNull
  public final VectorDrawableTextView bmiChangeShowTypeText;

  @NonNull
  public final RecordChartView bmiChart;

  /**
   * The day, week, month and year button views share one type and are separate, unrelated fields.
   * Nothing in this class ties them together, so any selection among them must be coded by the
   * caller.
   */
  @NonNull
  public final VectorDrawableTextView bmiDayButtonView;

  @NonNull
  public final ShadowLayout bmiEvalContainer;

  @NonNull
  public final LinearLayoutCompat bmiLegend;

  @NonNull
  public final ConstraintLayout bmiLegendContainer;

  @NonNull
  public final VectorDrawableTextView bmiMonthButtonView;

  @NonNull
  public final LinearLayoutCompat bmiSelectContainer;

  /**
   * Barrier is a ConstraintLayout helper rather than content. It is still a required id here, so
   * removing it from the layout makes bind throw just as a visible view would.
   */
  @NonNull
  public final Barrier bmiTitleBarrierView;

  @NonNull
  public final VectorDrawableTextView bmiTitleView;

  @NonNull
  public final VectorDrawableTextView bmiWeekButtonView;

  @NonNull
  public final VectorDrawableTextView bmiYearButtonView;

  @NonNull
  public final Barrier calendarBarrierView;

  /**
   * Typed as plain View because only its presence is needed. Assigning whatever class the layout
   * declares cannot fail, so only a missing id can break this lookup.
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
   * A custom calendar view bound by id like any other. This class makes no calls on it.
   */
  @NonNull
  public final ChildDevelopmentRecordCalendarView calendarView;

  @NonNull
  public final VectorDrawableTextView currentBmi;

  @NonNull
  public final VectorDrawableTextView currentBmiEvaluationText;

  @NonNull
  public final View dividerView;

  /**
   * headProgress, heightProgress and weightProgress share the ChildDevelopmentRecordProgressView
   * type. Because the constructor takes them as same-typed parameters, only their order tells them
   * apart.
   */
  @NonNull
  public final ChildDevelopmentRecordProgressView headProgress;

  @NonNull
  public final ChildDevelopmentRecordProgressView heightProgress;

  /**
   * Required like every other field, even if the caller keeps it hidden. bind does not look at
   * visibility, only at whether the id exists.
   */
  @NonNull
  public final FrameLayout notSupportView;

  @NonNull
  public final LinearLayoutCompat obesityLegend;

  @NonNull
  public final LinearLayoutCompat overWeightLegend;

  /**
   * The recentHeadsize, recentHeight and recentWeight groups each bind a container, a date, a
   * first and second text and a title. Their layout ids use underscores, such as
   * recent_headsize_container, while the fields use camel case, so searching the layout for a
   * field name will not find it.
   */
  @NonNull
  public final ConstraintLayout recentHeadsizeContainer;

  @NonNull
  public final VectorDrawableTextView recentHeadsizeDate;

  @NonNull
  public final VectorDrawableTextView recentHeadsizeFirst;

  @NonNull
  public final VectorDrawableTextView recentHeadsizeSecond;

  @NonNull
  public final ShadowLayout recentHeadsizeTitle;

  @NonNull
  public final ConstraintLayout recentHeightContainer;

  @NonNull
  public final VectorDrawableTextView recentHeightDate;

  @NonNull
  public final VectorDrawableTextView recentHeightFirst;

  @NonNull
  public final VectorDrawableTextView recentHeightSecond;

  @NonNull
  public final ShadowLayout recentHeightTitle;

  /**
   * Looked up by its own id like the recent_ views. The search covers all descendants of rootView,
   * so it does not matter whether those views are nested inside it.
   */
  @NonNull
  public final ShadowLayout recentRecordContainer;

  @NonNull
  public final ConstraintLayout recentSummary;

  @NonNull
  public final VectorDrawableTextView recentTitle;

  @NonNull
  public final ConstraintLayout recentWeightContainer;

  @NonNull
  public final VectorDrawableTextView recentWeightDate;

  @NonNull
  public final VectorDrawableTextView recentWeightFirst;

  @NonNull
  public final VectorDrawableTextView recentWeightSecond;

  @NonNull
  public final ShadowLayout recentWeightTitle;

  /**
   * The scroll container is bound as an ordinary child. The root is still the ConstraintLayout,
   * not this view.
   */
  @NonNull
  public final NestedScrollView recordAllScrollView;

  @NonNull
  public final ShadowLayout showMoreButton;

  @NonNull
  public final VectorDrawableTextView showMoreText;

  @NonNull
  public final ChildDevelopmentRecordProgressView weightProgress;

  /**
   * Private so that every instance comes from bind, which has checked each argument for null. Many
   * parameters share a type, so swapping two in bind's call would still compile but wire the wrong
   * view to a field; the parameter order must match that call exactly.
   */
  private FragmentChildDevelopmentRecordAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView bmiBabyName, @NonNull ShadowLayout bmiChangeShowTypeButton,
      @NonNull VectorDrawableTextView bmiChangeShowTypeText, @NonNull RecordChartView bmiChart,
      @NonNull VectorDrawableTextView bmiDayButtonView, @NonNull ShadowLayout bmiEvalContainer,
      @NonNull LinearLayoutCompat bmiLegend, @NonNull ConstraintLayout bmiLegendContainer,
      @NonNull VectorDrawableTextView bmiMonthButtonView,
      @NonNull LinearLayoutCompat bmiSelectContainer, @NonNull Barrier bmiTitleBarrierView,
      @NonNull VectorDrawableTextView bmiTitleView, @NonNull VectorDrawableTextView bmiWeekButtonView,
      @NonNull VectorDrawableTextView bmiYearButtonView, @NonNull Barrier calendarBarrierView,
      @NonNull View calendarDividerView, @NonNull LinearLayoutCompat calendarMonthRecordListView,
      @NonNull VectorDrawableTextView calendarSelectedDateView,
      @NonNull VectorDrawableTextView calendarTitleView,
      @NonNull ChildDevelopmentRecordCalendarView calendarView,
      @NonNull VectorDrawableTextView currentBmi, @NonNull VectorDrawableTextView currentBmiEvaluationText,
      @NonNull View dividerView, @NonNull ChildDevelopmentRecordProgressView headProgress,
      @NonNull ChildDevelopmentRecordProgressView heightProgress,
      @NonNull FrameLayout notSupportView, @NonNull LinearLayoutCompat obesityLegend,
      @NonNull LinearLayoutCompat overWeightLegend,
      @NonNull ConstraintLayout recentHeadsizeContainer,
      @NonNull VectorDrawableTextView recentHeadsizeDate,
      @NonNull VectorDrawableTextView recentHeadsizeFirst,
      @NonNull VectorDrawableTextView recentHeadsizeSecond,
      @NonNull ShadowLayout recentHeadsizeTitle, @NonNull ConstraintLayout recentHeightContainer,
      @NonNull VectorDrawableTextView recentHeightDate,
      @NonNull VectorDrawableTextView recentHeightFirst,
      @NonNull VectorDrawableTextView recentHeightSecond, @NonNull ShadowLayout recentHeightTitle,
      @NonNull ShadowLayout recentRecordContainer, @NonNull ConstraintLayout recentSummary,
      @NonNull VectorDrawableTextView recentTitle,
      @NonNull ConstraintLayout recentWeightContainer,
      @NonNull VectorDrawableTextView recentWeightDate,
      @NonNull VectorDrawableTextView recentWeightFirst,
      @NonNull VectorDrawableTextView recentWeightSecond, @NonNull ShadowLayout recentWeightTitle,
      @NonNull NestedScrollView recordAllScrollView, @NonNull ShadowLayout showMoreButton,
      @NonNull VectorDrawableTextView showMoreText,
      @NonNull ChildDevelopmentRecordProgressView weightProgress) {
    // Plain stores in declaration order. Constructing the binding touches no view, so it has no
    // effect on the tree.
    this.rootView = rootView;
    this.bmiBabyName = bmiBabyName;
    this.bmiChangeShowTypeButton = bmiChangeShowTypeButton;
    this.bmiChangeShowTypeText = bmiChangeShowTypeText;
    this.bmiChart = bmiChart;
    this.bmiDayButtonView = bmiDayButtonView;
    this.bmiEvalContainer = bmiEvalContainer;
    this.bmiLegend = bmiLegend;
    this.bmiLegendContainer = bmiLegendContainer;
    this.bmiMonthButtonView = bmiMonthButtonView;
    this.bmiSelectContainer = bmiSelectContainer;
    this.bmiTitleBarrierView = bmiTitleBarrierView;
    this.bmiTitleView = bmiTitleView;
    this.bmiWeekButtonView = bmiWeekButtonView;
    this.bmiYearButtonView = bmiYearButtonView;
    this.calendarBarrierView = calendarBarrierView;
    this.calendarDividerView = calendarDividerView;
    this.calendarMonthRecordListView = calendarMonthRecordListView;
    this.calendarSelectedDateView = calendarSelectedDateView;
    this.calendarTitleView = calendarTitleView;
    this.calendarView = calendarView;
    this.currentBmi = currentBmi;
    this.currentBmiEvaluationText = currentBmiEvaluationText;
    this.dividerView = dividerView;
    this.headProgress = headProgress;
    this.heightProgress = heightProgress;
    this.notSupportView = notSupportView;
    this.obesityLegend = obesityLegend;
    this.overWeightLegend = overWeightLegend;
    this.recentHeadsizeContainer = recentHeadsizeContainer;
    this.recentHeadsizeDate = recentHeadsizeDate;
    this.recentHeadsizeFirst = recentHeadsizeFirst;
    this.recentHeadsizeSecond = recentHeadsizeSecond;
    this.recentHeadsizeTitle = recentHeadsizeTitle;
    this.recentHeightContainer = recentHeightContainer;
    this.recentHeightDate = recentHeightDate;
    this.recentHeightFirst = recentHeightFirst;
    this.recentHeightSecond = recentHeightSecond;
    this.recentHeightTitle = recentHeightTitle;
    this.recentRecordContainer = recentRecordContainer;
    this.recentSummary = recentSummary;
    this.recentTitle = recentTitle;
    this.recentWeightContainer = recentWeightContainer;
    this.recentWeightDate = recentWeightDate;
    this.recentWeightFirst = recentWeightFirst;
    this.recentWeightSecond = recentWeightSecond;
    this.recentWeightTitle = recentWeightTitle;
    this.recordAllScrollView = recordAllScrollView;
    this.showMoreButton = showMoreButton;
    this.showMoreText = showMoreText;
    this.weightProgress = weightProgress;
  }

  /**
   * A covariant return narrows the interface's View to ConstraintLayout, so callers get the
   * concrete root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Since the inflater has no parent to generate
   * LayoutParams from, the returned root carries none from a parent.
   */
  @NonNull
  public static FragmentChildDevelopmentRecordAllBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Both inflate overloads end in bind, so they share its all-or-nothing lookup and its
   * exceptions.
   */
  @NonNull
  public static FragmentChildDevelopmentRecordAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so parent serves only to generate LayoutParams for the
    // layout's root. inflate then returns that root rather than parent, which is the view bind
    // needs; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_child_development_record_all, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The root is added with the LayoutParams generated during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If it throws for a missing id, the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Resolves each child id in turn with ViewBindings.findChildViewById, which searches the
   * descendants of rootView, and keeps each result in a local of the field's type. Those locals
   * then go to the private constructor. rootView must be a ConstraintLayout and every listed id
   * must resolve; otherwise the method throws instead of returning a partial binding.
   */
  @NonNull
  public static FragmentChildDevelopmentRecordAllBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // A labeled block gives all lookups one shared exit without nesting. It ends in a return, so
    // the statements after it run only after a break.
    missingId: {
      // id is reassigned before every lookup, so at a break it always holds the last id tried. For
      // example, if bmiBabyName and bmiChangeShowTypeButton are found but bmiChangeShowTypeText is
      // not, id equals R.id.bmiChangeShowTypeText and no later id is searched.
      id = R.id.bmiBabyName;
      VectorDrawableTextView bmiBabyName = ViewBindings.findChildViewById(rootView, id);
      if (bmiBabyName == null) {
        break missingId;
      }

      id = R.id.bmiChangeShowTypeButton;
      ShadowLayout bmiChangeShowTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (bmiChangeShowTypeButton == null) {
        break missingId;
      }

      id = R.id.bmiChangeShowTypeText;
      VectorDrawableTextView bmiChangeShowTypeText = ViewBindings.findChildViewById(rootView, id);
      if (bmiChangeShowTypeText == null) {
        break missingId;
      }

      id = R.id.bmiChart;
      RecordChartView bmiChart = ViewBindings.findChildViewById(rootView, id);
      if (bmiChart == null) {
        break missingId;
      }

      id = R.id.bmiDayButtonView;
      VectorDrawableTextView bmiDayButtonView = ViewBindings.findChildViewById(rootView, id);
      if (bmiDayButtonView == null) {
        break missingId;
      }

      id = R.id.bmiEvalContainer;
      ShadowLayout bmiEvalContainer = ViewBindings.findChildViewById(rootView, id);
      if (bmiEvalContainer == null) {
        break missingId;
      }

      id = R.id.bmiLegend;
      LinearLayoutCompat bmiLegend = ViewBindings.findChildViewById(rootView, id);
      if (bmiLegend == null) {
        break missingId;
      }

      id = R.id.bmiLegendContainer;
      ConstraintLayout bmiLegendContainer = ViewBindings.findChildViewById(rootView, id);
      if (bmiLegendContainer == null) {
        break missingId;
      }

      id = R.id.bmiMonthButtonView;
      VectorDrawableTextView bmiMonthButtonView = ViewBindings.findChildViewById(rootView, id);
      if (bmiMonthButtonView == null) {
        break missingId;
      }

      id = R.id.bmiSelectContainer;
      LinearLayoutCompat bmiSelectContainer = ViewBindings.findChildViewById(rootView, id);
      if (bmiSelectContainer == null) {
        break missingId;
      }

      id = R.id.bmiTitleBarrierView;
      Barrier bmiTitleBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (bmiTitleBarrierView == null) {
        break missingId;
      }

      id = R.id.bmiTitleView;
      VectorDrawableTextView bmiTitleView = ViewBindings.findChildViewById(rootView, id);
      if (bmiTitleView == null) {
        break missingId;
      }

      id = R.id.bmiWeekButtonView;
      VectorDrawableTextView bmiWeekButtonView = ViewBindings.findChildViewById(rootView, id);
      if (bmiWeekButtonView == null) {
        break missingId;
      }

      id = R.id.bmiYearButtonView;
      VectorDrawableTextView bmiYearButtonView = ViewBindings.findChildViewById(rootView, id);
      if (bmiYearButtonView == null) {
        break missingId;
      }

      id = R.id.calendarBarrierView;
      Barrier calendarBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (calendarBarrierView == null) {
        break missingId;
      }

      id = R.id.calendarDividerView;
      // The local is a plain View, so the assignment cannot fail on class. Only absence of the id
      // leads to the break.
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

      id = R.id.currentBmi;
      VectorDrawableTextView currentBmi = ViewBindings.findChildViewById(rootView, id);
      if (currentBmi == null) {
        break missingId;
      }

      id = R.id.currentBmiEvaluationText;
      VectorDrawableTextView currentBmiEvaluationText = ViewBindings.findChildViewById(rootView, id);
      if (currentBmiEvaluationText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.headProgress;
      ChildDevelopmentRecordProgressView headProgress = ViewBindings.findChildViewById(rootView, id);
      if (headProgress == null) {
        break missingId;
      }

      id = R.id.heightProgress;
      ChildDevelopmentRecordProgressView heightProgress = ViewBindings.findChildViewById(rootView, id);
      if (heightProgress == null) {
        break missingId;
      }

      id = R.id.notSupportView;
      FrameLayout notSupportView = ViewBindings.findChildViewById(rootView, id);
      if (notSupportView == null) {
        break missingId;
      }

      id = R.id.obesityLegend;
      LinearLayoutCompat obesityLegend = ViewBindings.findChildViewById(rootView, id);
      if (obesityLegend == null) {
        break missingId;
      }

      id = R.id.overWeightLegend;
      LinearLayoutCompat overWeightLegend = ViewBindings.findChildViewById(rootView, id);
      if (overWeightLegend == null) {
        break missingId;
      }

      // From here the resource names switch to underscore form. Only the R.id constants change;
      // the local and field names stay camel case.
      id = R.id.recent_headsize_container;
      ConstraintLayout recentHeadsizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentHeadsizeContainer == null) {
        break missingId;
      }

      id = R.id.recent_headsize_date;
      VectorDrawableTextView recentHeadsizeDate = ViewBindings.findChildViewById(rootView, id);
      if (recentHeadsizeDate == null) {
        break missingId;
      }

      id = R.id.recent_headsize_first;
      VectorDrawableTextView recentHeadsizeFirst = ViewBindings.findChildViewById(rootView, id);
      if (recentHeadsizeFirst == null) {
        break missingId;
      }

      id = R.id.recent_headsize_second;
      VectorDrawableTextView recentHeadsizeSecond = ViewBindings.findChildViewById(rootView, id);
      if (recentHeadsizeSecond == null) {
        break missingId;
      }

      id = R.id.recent_headsize_title;
      ShadowLayout recentHeadsizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentHeadsizeTitle == null) {
        break missingId;
      }

      id = R.id.recent_height_container;
      ConstraintLayout recentHeightContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentHeightContainer == null) {
        break missingId;
      }

      id = R.id.recent_height_date;
      VectorDrawableTextView recentHeightDate = ViewBindings.findChildViewById(rootView, id);
      if (recentHeightDate == null) {
        break missingId;
      }

      id = R.id.recent_height_first;
      VectorDrawableTextView recentHeightFirst = ViewBindings.findChildViewById(rootView, id);
      if (recentHeightFirst == null) {
        break missingId;
      }

      id = R.id.recent_height_second;
      VectorDrawableTextView recentHeightSecond = ViewBindings.findChildViewById(rootView, id);
      if (recentHeightSecond == null) {
        break missingId;
      }

      id = R.id.recent_height_title;
      ShadowLayout recentHeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentHeightTitle == null) {
        break missingId;
      }

      // Found by a search through the whole subtree, not just direct children of rootView. Its
      // position in the hierarchy can change without touching this lookup.
      id = R.id.recent_record_container;
      ShadowLayout recentRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentRecordContainer == null) {
        break missingId;
      }

      id = R.id.recent_summary;
      ConstraintLayout recentSummary = ViewBindings.findChildViewById(rootView, id);
      if (recentSummary == null) {
        break missingId;
      }

      id = R.id.recent_title;
      VectorDrawableTextView recentTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentTitle == null) {
        break missingId;
      }

      id = R.id.recent_weight_container;
      ConstraintLayout recentWeightContainer = ViewBindings.findChildViewById(rootView, id);
      if (recentWeightContainer == null) {
        break missingId;
      }

      id = R.id.recent_weight_date;
      VectorDrawableTextView recentWeightDate = ViewBindings.findChildViewById(rootView, id);
      if (recentWeightDate == null) {
        break missingId;
      }

      id = R.id.recent_weight_first;
      VectorDrawableTextView recentWeightFirst = ViewBindings.findChildViewById(rootView, id);
      if (recentWeightFirst == null) {
        break missingId;
      }

      id = R.id.recent_weight_second;
      VectorDrawableTextView recentWeightSecond = ViewBindings.findChildViewById(rootView, id);
      if (recentWeightSecond == null) {
        break missingId;
      }

      id = R.id.recent_weight_title;
      ShadowLayout recentWeightTitle = ViewBindings.findChildViewById(rootView, id);
      if (recentWeightTitle == null) {
        break missingId;
      }

      id = R.id.recordAllScrollView;
      NestedScrollView recordAllScrollView = ViewBindings.findChildViewById(rootView, id);
      if (recordAllScrollView == null) {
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

      // Last lookup. Only after it succeeds are all locals known to be non-null, which is what
      // lets the constructor's @NonNull parameters be met.
      id = R.id.weightProgress;
      ChildDevelopmentRecordProgressView weightProgress = ViewBindings.findChildViewById(rootView, id);
      if (weightProgress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Bound to a root of another
      // type, bind would throw ClassCastException here even after every child was found.
      return new FragmentChildDevelopmentRecordAllBinding((ConstraintLayout) rootView, bmiBabyName,
          bmiChangeShowTypeButton, bmiChangeShowTypeText, bmiChart, bmiDayButtonView,
          bmiEvalContainer, bmiLegend, bmiLegendContainer, bmiMonthButtonView, bmiSelectContainer,
          bmiTitleBarrierView, bmiTitleView, bmiWeekButtonView, bmiYearButtonView,
          calendarBarrierView, calendarDividerView, calendarMonthRecordListView,
          calendarSelectedDateView, calendarTitleView, calendarView, currentBmi,
          currentBmiEvaluationText, dividerView, headProgress, heightProgress, notSupportView,
          obesityLegend, overWeightLegend, recentHeadsizeContainer, recentHeadsizeDate,
          recentHeadsizeFirst, recentHeadsizeSecond, recentHeadsizeTitle, recentHeightContainer,
          recentHeightDate, recentHeightFirst, recentHeightSecond, recentHeightTitle,
          recentRecordContainer, recentSummary, recentTitle, recentWeightContainer,
          recentWeightDate, recentWeightFirst, recentWeightSecond, recentWeightTitle,
          recordAllScrollView, showMoreButton, showMoreText, weightProgress);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so a failed recent_title lookup gives a name ending in
    // id/recent_title. This call can itself throw Resources.NotFoundException if the id is not in
    // the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever holds a binding with absent views. Nothing has been
    // constructed yet, so there is no half-built instance to release.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
