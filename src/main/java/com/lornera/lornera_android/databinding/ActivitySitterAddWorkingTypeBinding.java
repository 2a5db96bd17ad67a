/*
 * Holds typed references to the five required views of the activity_sitter_add_working_type
 * layout, whose root is a LinearLayoutCompat. Both inflate overloads funnel into bind, which
 * checks the views one at a time and stops at the first one absent. Only when all five are found
 * does it call the private constructor, so every field of a returned binding is non-null.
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

public final class ActivitySitterAddWorkingTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final VectorDrawableTextView button;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final ConstraintLayout parentReviewAppbarContainer;

  @NonNull
  public final VectorDrawableTextView registerTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySitterAddWorkingTypeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull VectorDrawableTextView button, @NonNull LinearLayoutCompat container,
      @NonNull ConstraintLayout parentReviewAppbarContainer,
      @NonNull VectorDrawableTextView registerTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.parentReviewAppbarContainer = parentReviewAppbarContainer;
    this.registerTitle = registerTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the same LinearLayoutCompat that bind received, typed narrower than View so callers
    // can use it without a cast.
    return rootView;
  }

  @NonNull
  public static ActivitySitterAddWorkingTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySitterAddWorkingTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sitter_add_working_type, parent, false);
    // When true, the new root is added to parent as its last child, using the layout params that
    // inflate derived from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySitterAddWorkingTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button;
      // findChildViewById searches below rootView but not rootView itself, and it takes its return
      // type from this variable, so a view with this id but another class fails with
      // ClassCastException.
      VectorDrawableTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.parent_review_appbar_container;
      ConstraintLayout parentReviewAppbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentReviewAppbarContainer == null) {
        break missingId;
      }

      id = R.id.register_title;
      VectorDrawableTextView registerTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerTitle == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so if register_title and toolbar are both missing, the block
      // exits at register_title and only that name appears in the message.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivitySitterAddWorkingTypeBinding((LinearLayoutCompat) rootView, button,
          container, parentReviewAppbarContainer, registerTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
