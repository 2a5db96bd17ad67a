/*
 * Wraps one inflated layout with typed fields for its close button, fragment container and toolbar
 * beside the ConstraintLayout root. The inflate overloads only produce the root view. bind does
 * every lookup and builds the instance through the private constructor, the sole way one is made.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;

/**
 * Binds activity_additional_profile. bind fails unless closeButton, fragmentContainer and toolbar
 * all exist below a ConstraintLayout root.
 */
public final class ActivityAdditionalProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAdditionalProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView closeButton, @NonNull FragmentContainerView fragmentContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdditionalProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdditionalProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, even with a parent; the parent only supplies layout params, and
    // attaching happens on the next line.
    View root = inflater.inflate(R.layout.activity_additional_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdditionalProfileBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // The labelled block is left by break on the first missing view, so later views are not looked
    // up; with several missing, the one first in this order is reported.
    missingId: {
      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityAdditionalProfileBinding((ConstraintLayout) rootView, closeButton,
          fragmentContainer, toolbar);
    }
    // The message ends with the full resource name, such as
    // com.lornera.lornera_android:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
