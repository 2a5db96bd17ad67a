/*
 * Provides typed references to the twelve required views of the activity_manage_check_inout
 * layout, whose root is a ConstraintLayout. The inflate overloads inflate that layout and pass the
 * root to bind. bind looks up each view in field order before the private constructor stores them.
 * The layout holds two parallel groups, recorded and requested, each made of a ConstraintLayout
 * container, a LinearLayoutCompat list and a VectorDrawableTextView label. These sit alongside
 * appbar, toolbar, titleView, checkInoutScroll, divider and notExsits.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityManageCheckInoutBinding implements ViewBinding {
  /**
   * This is the layout's root, not recordedContainer or requestedContainer, even though all three
   * share the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final NestedScrollView checkInoutScroll;

  @NonNull
  public final View divider;

  @NonNull
  public final VectorDrawableTextView notExsits;

  /**
   * The recorded group's container; recordedList and recordedText are found by their own ids, not
   * through this container.
   */
  @NonNull
  public final ConstraintLayout recordedContainer;

  /**
   * A LinearLayoutCompat reference; this binding adds or removes no children in it.
   */
  @NonNull
  public final LinearLayoutCompat recordedList;

  @NonNull
  public final VectorDrawableTextView recordedText;

  /**
   * Mirrors recordedContainer for the requested group, and is likewise required.
   */
  @NonNull
  public final ConstraintLayout requestedContainer;

  @NonNull
  public final LinearLayoutCompat requestedList;

  @NonNull
  public final VectorDrawableTextView requestedText;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityManageCheckInoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull NestedScrollView checkInoutScroll,
      @NonNull View divider, @NonNull VectorDrawableTextView notExsits,
      @NonNull ConstraintLayout recordedContainer, @NonNull LinearLayoutCompat recordedList,
      @NonNull VectorDrawableTextView recordedText, @NonNull ConstraintLayout requestedContainer,
      @NonNull LinearLayoutCompat requestedList, @NonNull VectorDrawableTextView requestedText,
      @NonNull VectorDrawableTextView titleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.checkInoutScroll = checkInoutScroll;
    this.divider = divider;
    this.notExsits = notExsits;
    this.recordedContainer = recordedContainer;
    this.recordedList = recordedList;
    this.recordedText = recordedText;
    this.requestedContainer = requestedContainer;
    this.requestedList = requestedList;
    this.requestedText = requestedText;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageCheckInoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageCheckInoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind gets the layout root; addView runs only when attachToParent
    // is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_manage_check_inout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageCheckInoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Twelve lookups run in a fixed order, and the first null breaks out with id set to that
    // view's id. Example: if the first seven views exist but requested_container does not, id is
    // R.id.requested_container and the last four lookups never run. Only one missing view is
    // reported per call.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.check_inout_scroll;
      NestedScrollView checkInoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (checkInoutScroll == null) {
        break missingId;
      }

      id = R.id.divider;
      // Declared as plain View, so any view class with the divider id satisfies this lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.not_exsits;
      VectorDrawableTextView notExsits = ViewBindings.findChildViewById(rootView, id);
      if (notExsits == null) {
        break missingId;
      }

      id = R.id.recorded_container;
      ConstraintLayout recordedContainer = ViewBindings.findChildViewById(rootView, id);
      if (recordedContainer == null) {
        break missingId;
      }

      id = R.id.recorded_list;
      // The generic lookup means a view with this id but of another class throws
      // ClassCastException at this assignment, not the missing-view error.
      LinearLayoutCompat recordedList = ViewBindings.findChildViewById(rootView, id);
      if (recordedList == null) {
        break missingId;
      }

      id = R.id.recorded_text;
      VectorDrawableTextView recordedText = ViewBindings.findChildViewById(rootView, id);
      if (recordedText == null) {
        break missingId;
      }

      id = R.id.requested_container;
      ConstraintLayout requestedContainer = ViewBindings.findChildViewById(rootView, id);
      if (requestedContainer == null) {
        break missingId;
      }

      id = R.id.requested_list;
      LinearLayoutCompat requestedList = ViewBindings.findChildViewById(rootView, id);
      if (requestedList == null) {
        break missingId;
      }

      id = R.id.requested_text;
      VectorDrawableTextView requestedText = ViewBindings.findChildViewById(rootView, id);
      if (requestedText == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twelve lookups are non-null. The root cast requires the layout root
      // to be a ConstraintLayout.
      return new ActivityManageCheckInoutBinding((ConstraintLayout) rootView, appbar,
          checkInoutScroll, divider, notExsits, recordedContainer, recordedList, recordedText,
          requestedContainer, requestedList, requestedText, titleView, toolbar);
    }
    // Every break leaves id set, so getResourceName always names the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
