/*
 * Connects the root ConstraintLayout of fragment_seoul_house_keeping_input_time and eight of its
 * child views to typed, non-null fields. Both inflate overloads inflate the layout and pass the
 * root to bind, the only caller of the private constructor. bind looks up each child by ID in a
 * fixed order and throws a NullPointerException naming the first ID it cannot find, so every
 * returned binding is complete.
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
 * A view binding for the {@code R.layout.fragment_seoul_house_keeping_input_time} layout.
 */
@SuppressWarnings("unused")
public final class FragmentSeoulHouseKeepingInputTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final NestedScrollView inputTimeScroll;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final VectorDrawableTextView subText;

  @NonNull
  public final LinearLayoutCompat timeContaienr;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores references that bind has already checked against null.
   */
  private FragmentSeoulHouseKeepingInputTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView closeButton,
      @NonNull NestedScrollView inputTimeScroll, @NonNull VectorDrawableTextView nextButton,
      @NonNull VectorDrawableTextView subText, @NonNull LinearLayoutCompat timeContaienr,
      @NonNull LinearLayoutCompat titleContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.closeButton = closeButton;
    this.inputTimeScroll = inputTimeScroll;
    this.nextButton = nextButton;
    this.subText = subText;
    this.timeContaienr = timeContaienr;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes are not applied. Pass a parent to
   * the other overload when they matter.
   */
  @NonNull
  public static FragmentSeoulHouseKeepingInputTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeoulHouseKeepingInputTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so LayoutInflater returns the layout's root even when
    // parent is given. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_seoul_house_keeping_input_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a missing view throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSeoulHouseKeepingInputTimeBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Each step writes its ID to id before searching, so a break leaves id naming the missing
    // view. For example, if close_button and toolbar are both absent, the first check to fail is
    // close_button, and that is the name reported.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.close_button;
      // The variable's type fixes the expected class. A view of another class at this ID throws
      // ClassCastException rather than the missing-view exception.
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.input_time_scroll;
      NestedScrollView inputTimeScroll = ViewBindings.findChildViewById(rootView, id);
      if (inputTimeScroll == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.sub_text;
      VectorDrawableTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      // The ID is spelled time_contaienr, so a layout that spells it differently fails here, with
      // this name in the message.
      id = R.id.time_contaienr;
      LinearLayoutCompat timeContaienr = ViewBindings.findChildViewById(rootView, id);
      if (timeContaienr == null) {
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException. Every child
      // argument has passed its null check by this point.
      return new FragmentSeoulHouseKeepingInputTimeBinding((ConstraintLayout) rootView, appbar,
          closeButton, inputTimeScroll, nextButton, subText, timeContaienr, titleContainer, toolbar);
    }
    // getResourceName gives a package:type/entry string, for example one ending in id/sub_text
    // when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
