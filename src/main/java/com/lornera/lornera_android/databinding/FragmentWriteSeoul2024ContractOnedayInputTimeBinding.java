/*
 * Gives typed, final references to the views of one layout: a toolbar with a close button, a date,
 * start and end time fields, a remaining-time view, descriptive texts and a next button. Calling
 * code can inflate the layout through one of the two inflate methods, or pass an already inflated
 * root to bind. Both routes end in bind, which looks up fifteen child IDs in a fixed order before
 * it calls the private constructor. So an instance either has every field set to a found view or
 * is never created, because the first missing ID throws.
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
import com.lornera.lornera_android.parents.write_contract.seoul2024.view.WriteSeoulRemainTimeView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentWriteSeoul2024ContractOnedayInputTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final VectorDrawableTextView lorneraDate;

  @NonNull
  public final VectorDrawableTextView endTime;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final NestedScrollView onedayInputTimeScroll;

  /**
   * Custom view type from this app's seoul2024 package; it is found and cast like the stock
   * widgets, so a layout entry of another class fails at bind time rather than later.
   */
  @NonNull
  public final WriteSeoulRemainTimeView seoulRemainTime;

  @NonNull
  public final ConstraintLayout seoulRemainTimeContainer;

  @NonNull
  public final VectorDrawableTextView seoulTitle;

  @NonNull
  public final VectorDrawableTextView startTime;

  @NonNull
  public final VectorDrawableTextView subText;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView usingDaycareCenterDescription1;

  @NonNull
  public final VectorDrawableTextView usingDaycareCenterDescription2;

  /**
   * Private, so bind is the only caller and every instance has passed all fifteen lookups; the
   * constructor itself only stores the references and checks nothing.
   */
  private FragmentWriteSeoul2024ContractOnedayInputTimeBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull WrapCompatImageView closeButton, @NonNull VectorDrawableTextView lorneraDate,
      @NonNull VectorDrawableTextView endTime, @NonNull VectorDrawableTextView nextButton,
      @NonNull NestedScrollView onedayInputTimeScroll,
      @NonNull WriteSeoulRemainTimeView seoulRemainTime,
      @NonNull ConstraintLayout seoulRemainTimeContainer,
      @NonNull VectorDrawableTextView seoulTitle, @NonNull VectorDrawableTextView startTime,
      @NonNull VectorDrawableTextView subText, @NonNull LinearLayoutCompat titleContainer,
      @NonNull Toolbar toolbar, @NonNull VectorDrawableTextView usingDaycareCenterDescription1,
      @NonNull VectorDrawableTextView usingDaycareCenterDescription2) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.closeButton = closeButton;
    this.lorneraDate = lorneraDate;
    this.endTime = endTime;
    this.nextButton = nextButton;
    this.onedayInputTimeScroll = onedayInputTimeScroll;
    this.seoulRemainTime = seoulRemainTime;
    this.seoulRemainTimeContainer = seoulRemainTimeContainer;
    this.seoulTitle = seoulTitle;
    this.startTime = startTime;
    this.subText = subText;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
    this.usingDaycareCenterDescription1 = usingDaycareCenterDescription1;
    this.usingDaycareCenterDescription2 = usingDaycareCenterDescription2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteSeoul2024ContractOnedayInputTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's own layout_* attributes get no
    // parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteSeoul2024ContractOnedayInputTimeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when a parent is given: the parent only supplies layout
    // params, and LayoutInflater then returns the inflated root itself rather than the parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_write_seoul_2024_contract_oneday_input_time, parent, false);
    // Attaching is done by hand after inflation; passing true with a null parent throws
    // NullPointerException on the next line before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteSeoul2024ContractOnedayInputTimeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: any failed lookup breaks out past the return and reaches the throw below,
    // with id still holding the ID that failed. If several views are missing, only the first one
    // in this order is reported.
    missingId: {
      id = R.id.appbar;
      // Yields null when no view with this ID is found under rootView, and the value is typed by
      // the variable it is assigned to.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.lornera_date;
      VectorDrawableTextView lorneraDate = ViewBindings.findChildViewById(rootView, id);
      if (lorneraDate == null) {
        break missingId;
      }

      id = R.id.end_time;
      VectorDrawableTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.oneday_input_time_scroll;
      NestedScrollView onedayInputTimeScroll = ViewBindings.findChildViewById(rootView, id);
      if (onedayInputTimeScroll == null) {
        break missingId;
      }

      id = R.id.seoul_remain_time;
      WriteSeoulRemainTimeView seoulRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (seoulRemainTime == null) {
        break missingId;
      }

      id = R.id.seoul_remain_time_container;
      ConstraintLayout seoulRemainTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (seoulRemainTimeContainer == null) {
        break missingId;
      }

      id = R.id.seoul_title;
      VectorDrawableTextView seoulTitle = ViewBindings.findChildViewById(rootView, id);
      if (seoulTitle == null) {
        break missingId;
      }

      id = R.id.start_time;
      VectorDrawableTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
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

      id = R.id.using_daycare_center_description1;
      VectorDrawableTextView usingDaycareCenterDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (usingDaycareCenterDescription1 == null) {
        break missingId;
      }

      id = R.id.using_daycare_center_description2;
      VectorDrawableTextView usingDaycareCenterDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (usingDaycareCenterDescription2 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so every argument is non-null.
      return new FragmentWriteSeoul2024ContractOnedayInputTimeBinding((ConstraintLayout) rootView,
          appbar, closeButton, lorneraDate, endTime, nextButton, onedayInputTimeScroll,
          seoulRemainTime, seoulRemainTimeContainer, seoulTitle, startTime, subText, titleContainer,
          toolbar, usingDaycareCenterDescription1, usingDaycareCenterDescription2);
    }
    // Turns the numeric ID into its resource name for the message. For example, if only start_time
    // were absent, the block would break there, and the message would name the start_time entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the missing view's name, instead of leaving a null field to fail
    // later at its first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
