/*
 * Holds the activity_pre_application_expected_info view tree with direct references to its month
 * text view, time container and toolbar. Each inflate overload inflates the layout and hands the
 * root to bind. bind finds the three children by ID in a fixed order and either returns the holder
 * or throws for the first one absent. The holder's fields are final, so the references never
 * change after bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

/**
 * Binds activity_pre_application_expected_info. bind fails unless month, timeContainer and toolbar
 * all exist below a ConstraintLayout root.
 */
public final class ActivityPreApplicationExpectedInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView month;

  @NonNull
  public final LinearLayoutCompat timeContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPreApplicationExpectedInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView month, @NonNull LinearLayoutCompat timeContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.month = month;
    this.timeContainer = timeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreApplicationExpectedInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreApplicationExpectedInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; a non-null parent only shapes the root's layout
    // parameters, and attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.activity_pre_application_expected_info, parent, false);
    // A null parent here with attachToParent true ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreApplicationExpectedInfoBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Order is month, time_container, toolbar; with month found and time_container missing, id
    // stays R.id.time_container at the break and toolbar is skipped.
    missingId: {
      id = R.id.month;
      VectorDrawableTextView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayoutCompat timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root that is not a ConstraintLayout then
      // fails with ClassCastException.
      return new ActivityPreApplicationExpectedInfoBinding((ConstraintLayout) rootView, month,
          timeContainer, toolbar);
    }
    // Only a break leads here, so id is the single lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
