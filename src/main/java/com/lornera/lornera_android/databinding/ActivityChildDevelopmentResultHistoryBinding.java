/*
 * Wraps the activity_child_development_result_history layout in an object holding typed references
 * to its root and thirteen child views, so callers read them as fields instead of looking them up
 * again. Both inflate overloads end in bind, and callers with an already inflated root can call
 * bind directly. bind looks up every child by ID in a fixed order and builds the object only when
 * all of them are found. Otherwise it throws, naming the first missing ID, so a returned instance
 * never holds a null view.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * Instances never change: every field is final and set once by the private constructor, which only
 * bind calls.
 */
public final class ActivityChildDevelopmentResultHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to CoordinatorLayout
   * so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ShadowLayout selectedBabyButton;

  @NonNull
  public final VectorDrawableTextView selectedBabyMonth;

  @NonNull
  public final VectorDrawableTextView selectedBabyName;

  @NonNull
  public final FragmentContainerView tabContainerView;

  @NonNull
  public final ConstraintLayout tabMenuContainer;

  @NonNull
  public final View testHistorySelectedIndicatorView;

  @NonNull
  public final ConstraintLayout testHistoryTab;

  @NonNull
  public final VectorDrawableTextView testHistoryTextView;

  @NonNull
  public final View testResultSelectedIndicatorView;

  @NonNull
  public final ConstraintLayout testResultTab;

  @NonNull
  public final VectorDrawableTextView testResultTextView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, after every view has passed its null check; the
   * arguments are stored without further checks.
   */
  private ActivityChildDevelopmentResultHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ShadowLayout selectedBabyButton,
      @NonNull VectorDrawableTextView selectedBabyMonth,
      @NonNull VectorDrawableTextView selectedBabyName,
      @NonNull FragmentContainerView tabContainerView,
      @NonNull ConstraintLayout tabMenuContainer,
      @NonNull View testHistorySelectedIndicatorView, @NonNull ConstraintLayout testHistoryTab,
      @NonNull VectorDrawableTextView testHistoryTextView,
      @NonNull View testResultSelectedIndicatorView, @NonNull ConstraintLayout testResultTab,
      @NonNull VectorDrawableTextView testResultTextView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.selectedBabyButton = selectedBabyButton;
    this.selectedBabyMonth = selectedBabyMonth;
    this.selectedBabyName = selectedBabyName;
    this.tabContainerView = tabContainerView;
    this.tabMenuContainer = tabMenuContainer;
    this.testHistorySelectedIndicatorView = testHistorySelectedIndicatorView;
    this.testHistoryTab = testHistoryTab;
    this.testHistoryTextView = testHistoryTextView;
    this.testResultSelectedIndicatorView = testResultSelectedIndicatorView;
    this.testResultTab = testResultTab;
    this.testResultTextView = testResultTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildDevelopmentResultHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, so the caller must attach
    // it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildDevelopmentResultHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; the inflater
    // is always told not to attach, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_child_development_result_history, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so a parent
    // is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChildDevelopmentResultHistoryBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; after a break it still holds the failing ID, which the error
    // path turns into a name.
    int id;
    // Each break skips the constructor call and falls through to the throw, so the return at the
    // end of this block is the only normal exit.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the children of rootView but not rootView itself, so an ID set
      // on the root counts as missing. A view of another class under this ID throws
      // ClassCastException at the assignment.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.selectedBabyButton;
      ShadowLayout selectedBabyButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedBabyButton == null) {
        break missingId;
      }

      id = R.id.selectedBabyMonth;
      VectorDrawableTextView selectedBabyMonth = ViewBindings.findChildViewById(rootView, id);
      if (selectedBabyMonth == null) {
        break missingId;
      }

      // Example: if appbar, selectedBabyButton and selectedBabyMonth exist but selectedBabyName
      // does not, this check breaks with id equal to R.id.selectedBabyName, and the message ends
      // with that resource's name.
      id = R.id.selectedBabyName;
      VectorDrawableTextView selectedBabyName = ViewBindings.findChildViewById(rootView, id);
      if (selectedBabyName == null) {
        break missingId;
      }

      id = R.id.tabContainerView;
      FragmentContainerView tabContainerView = ViewBindings.findChildViewById(rootView, id);
      if (tabContainerView == null) {
        break missingId;
      }

      id = R.id.tabMenuContainer;
      ConstraintLayout tabMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabMenuContainer == null) {
        break missingId;
      }

      id = R.id.testHistorySelectedIndicatorView;
      View testHistorySelectedIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (testHistorySelectedIndicatorView == null) {
        break missingId;
      }

      id = R.id.testHistoryTab;
      ConstraintLayout testHistoryTab = ViewBindings.findChildViewById(rootView, id);
      if (testHistoryTab == null) {
        break missingId;
      }

      id = R.id.testHistoryTextView;
      VectorDrawableTextView testHistoryTextView = ViewBindings.findChildViewById(rootView, id);
      if (testHistoryTextView == null) {
        break missingId;
      }

      id = R.id.testResultSelectedIndicatorView;
      View testResultSelectedIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (testResultSelectedIndicatorView == null) {
        break missingId;
      }

      id = R.id.testResultTab;
      ConstraintLayout testResultTab = ViewBindings.findChildViewById(rootView, id);
      if (testResultTab == null) {
        break missingId;
      }

      id = R.id.testResultTextView;
      VectorDrawableTextView testResultTextView = ViewBindings.findChildViewById(rootView, id);
      if (testResultTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException here, even after all children were found.
      return new ActivityChildDevelopmentResultHistoryBinding((CoordinatorLayout) rootView, appbar,
          selectedBabyButton, selectedBabyMonth, selectedBabyName, tabContainerView,
          tabMenuContainer, testHistorySelectedIndicatorView, testHistoryTab, testHistoryTextView,
          testResultSelectedIndicatorView, testResultTab, testResultTextView, toolbar);
    }
    // getResourceName returns the package:type/entry form of the ID and throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent ID in checking order is reported, because the IDs after it are never
    // checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
