/*
 * Binds the views of the activity_question layout into typed final fields, so callers can reach
 * them without repeated id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind resolves seven child ids in a fixed order and calls the private constructor
 * only once all of them are found. If any lookup fails, bind throws a NullPointerException naming
 * that id, so it never returns a half-filled binding.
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
import com.lornera.lornera_android.core.ui.SectionDividerView;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renrerex.library.ShadowLayout;

public final class ActivityQuestionBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private, so callers reach it through getRoot, which returns
   * it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ShadowLayout questionOneOnOneContactButton;

  @NonNull
  public final TabLayout questionTabs;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final SectionDividerView sectionDivider;

  @NonNull
  public final ConstraintLayout tabsContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so every instance comes from bind, which passes only views it has
   * already found non-null under rootView.
   */
  private ActivityQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ShadowLayout questionOneOnOneContactButton,
      @NonNull TabLayout questionTabs, @NonNull WrapRecyclerView recyclerView,
      @NonNull SectionDividerView sectionDivider, @NonNull ConstraintLayout tabsContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.questionOneOnOneContactButton = questionOneOnOneContactButton;
    this.questionTabs = questionTabs;
    this.recyclerView = recyclerView;
    this.sectionDivider = sectionDivider;
    this.tabsContainer = tabsContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching. The root is left detached, and the inflater has no
   * parent from which to build its layout params.
   */
  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so a given parent only supplies
    // layout params here and the view is added exactly once, below. With attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if the layout lacks any required id, so this method either returns a complete
    // binding or throws.
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and id keeps the last one tried. If both appbar and
      // toolbar were missing, the break would happen here and the error would name appbar.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.question_one_on_one_contact_button;
      ShadowLayout questionOneOnOneContactButton = ViewBindings.findChildViewById(rootView, id);
      if (questionOneOnOneContactButton == null) {
        break missingId;
      }

      id = R.id.question_tabs;
      TabLayout questionTabs = ViewBindings.findChildViewById(rootView, id);
      if (questionTabs == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      WrapRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.section_divider;
      SectionDividerView sectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionDivider == null) {
        break missingId;
      }

      id = R.id.tabs_container;
      ConstraintLayout tabsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityQuestionBinding((ConstraintLayout) rootView, appbar,
          questionOneOnOneContactButton, questionTabs, recyclerView, sectionDivider, tabsContainer,
          toolbar);
    }
    // getResourceName returns "package:type/entry", so a missing toolbar gives "Missing required
    // view with ID: com.lornera.lornera_android:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
