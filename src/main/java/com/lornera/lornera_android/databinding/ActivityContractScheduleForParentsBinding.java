/*
 * Binds the activity_contract_schedule_for_parents layout. Beyond the app bar, toolbar and
 * schedule view, it holds a bottom ShadowLayout that contains a nested ConstraintLayout with its
 * own ShadowLayout badge and text. bind finds all eight children by ID and constructs the binding
 * only if each one exists; otherwise it throws naming the first missing ID. Both inflate overloads
 * route through bind, so the same checks apply whichever way the tree was built.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.contract_schedule_view.view.ContractScheduleView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class ActivityContractScheduleForParentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ShadowLayout bottomContainer;

  /**
   * This is a second ConstraintLayout under the root, separate from rootView, and is looked up by
   * its own ID.
   */
  @NonNull
  public final ConstraintLayout goScheduleChangeCheck;

  /**
   * ShadowLayout shares this type with bottomContainer, so only the ID distinguishes the two
   * lookups.
   */
  @NonNull
  public final ShadowLayout goScheduleChangeCheckBadge;

  @NonNull
  public final VectorDrawableTextView goScheduleChangeCheckText;

  @NonNull
  public final ContractScheduleView scheduleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView toolbarTitle;

  /**
   * Takes views that bind has already verified as non-null; keeping it private means a partly
   * filled binding cannot be built.
   */
  private ActivityContractScheduleForParentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ShadowLayout bottomContainer,
      @NonNull ConstraintLayout goScheduleChangeCheck,
      @NonNull ShadowLayout goScheduleChangeCheckBadge,
      @NonNull VectorDrawableTextView goScheduleChangeCheckText,
      @NonNull ContractScheduleView scheduleView, @NonNull Toolbar toolbar,
      @NonNull VectorDrawableTextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomContainer = bottomContainer;
    this.goScheduleChangeCheck = goScheduleChangeCheck;
    this.goScheduleChangeCheckBadge = goScheduleChangeCheckBadge;
    this.goScheduleChangeCheckText = goScheduleChangeCheckText;
    this.scheduleView = scheduleView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractScheduleForParentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractScheduleForParentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than parent; parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.activity_contract_schedule_for_parents, parent, false);
    // parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractScheduleForParentsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Lookups stop at the first null. For example, if go_schedule_change_check_badge is absent, id
    // holds that ID, the text, schedule, toolbar and title lookups never run, and the message ends
    // with "<package>:id/go_schedule_change_check_badge".
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      ShadowLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.go_schedule_change_check;
      ConstraintLayout goScheduleChangeCheck = ViewBindings.findChildViewById(rootView, id);
      if (goScheduleChangeCheck == null) {
        break missingId;
      }

      id = R.id.go_schedule_change_check_badge;
      ShadowLayout goScheduleChangeCheckBadge = ViewBindings.findChildViewById(rootView, id);
      if (goScheduleChangeCheckBadge == null) {
        break missingId;
      }

      id = R.id.go_schedule_change_check_text;
      // Nested views are found by ID from rootView itself, so their depth under
      // goScheduleChangeCheck does not affect the lookup.
      VectorDrawableTextView goScheduleChangeCheckText = ViewBindings.findChildViewById(rootView, id);
      if (goScheduleChangeCheckText == null) {
        break missingId;
      }

      id = R.id.schedule_view;
      ContractScheduleView scheduleView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      VectorDrawableTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast requires the root element to be a
      // ConstraintLayout.
      return new ActivityContractScheduleForParentsBinding((ConstraintLayout) rootView, appbar,
          bottomContainer, goScheduleChangeCheck, goScheduleChangeCheckBadge,
          goScheduleChangeCheckText, scheduleView, toolbar, toolbarTitle);
    }
    // The ID int is converted to its "package:id/name" string solely to build the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
