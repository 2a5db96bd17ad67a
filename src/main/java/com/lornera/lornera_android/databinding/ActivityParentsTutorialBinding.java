/*
 * Binds the three views of the activity_parents_tutorial layout to non-null fields. inflate loads
 * the layout and passes its root to bind. bind resolves each view by ID in a fixed order and
 * constructs the holder only when all three are present; otherwise it throws, naming the first
 * absent ID.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapViewPager;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityParentsTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout parentsTutorialIndicator;

  @NonNull
  public final VectorDrawableTextView parentsTutorialNextButton;

  @NonNull
  public final WrapViewPager parentsTutorialPager;

  /**
   * All three view parameters have distinct types, so a misordered call to this private
   * constructor would not compile.
   */
  private ActivityParentsTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout parentsTutorialIndicator,
      @NonNull VectorDrawableTextView parentsTutorialNextButton,
      @NonNull WrapViewPager parentsTutorialPager) {
    this.rootView = rootView;
    this.parentsTutorialIndicator = parentsTutorialIndicator;
    this.parentsTutorialNextButton = parentsTutorialNextButton;
    this.parentsTutorialPager = parentsTutorialPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentsTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentsTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches by hand afterwards, so the new root is added exactly
    // once. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_parents_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentsTutorialBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.parents_tutorial_indicator;
      // The declared type fixes the view class the lookup returns. A view found under this ID but
      // of another class raises ClassCastException here instead of reaching the break.
      TabLayout parentsTutorialIndicator = ViewBindings.findChildViewById(rootView, id);
      if (parentsTutorialIndicator == null) {
        break missingId;
      }

      id = R.id.parents_tutorial_next_button;
      VectorDrawableTextView parentsTutorialNextButton = ViewBindings.findChildViewById(rootView, id);
      if (parentsTutorialNextButton == null) {
        break missingId;
      }

      id = R.id.parents_tutorial_pager;
      WrapViewPager parentsTutorialPager = ViewBindings.findChildViewById(rootView, id);
      if (parentsTutorialPager == null) {
        break missingId;
      }

      return new ActivityParentsTutorialBinding((ConstraintLayout) rootView,
          parentsTutorialIndicator, parentsTutorialNextButton, parentsTutorialPager);
    }
    // Reached only through a break. getResourceName turns the int ID into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
