/*
 * Binds the root and three child views of activity_modify_hubriz_short_contract to final fields so
 * code can use them without repeated lookups. Control always runs inflate, then bind, then the
 * private constructor. bind verifies appbar, fragment_container and toolbar in that order and
 * throws naming the first one that is absent.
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
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds activity_modify_hubriz_short_contract. bind fails unless appbar, fragmentContainer and
 * toolbar all exist below a ConstraintLayout root.
 */
public final class ActivityModifyHubrizShortContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityModifyHubrizShortContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FragmentContainerView fragmentContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyHubrizShortContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyHubrizShortContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated layout itself, not the parent. The
    // parent, if any, contributes only layout params.
    View root = inflater.inflate(R.layout.activity_modify_hubriz_short_contract, parent, false);
    if (attachToParent) {
      // Needs parent to be non-null, and is reached only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyHubrizShortContractBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A null lookup jumps past the return with id still set to the missing view's ID. Falling out
    // of this block therefore always means failure.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      // If the root is not a ConstraintLayout, this fails with ClassCastException rather than the
      // missing-view exception.
      return new ActivityModifyHubrizShortContractBinding((ConstraintLayout) rootView, appbar,
          fragmentContainer, toolbar);
    }
    // If fragment_container is the first absent view, id is R.id.fragment_container and toolbar is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
