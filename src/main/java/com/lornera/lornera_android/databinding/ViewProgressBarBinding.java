/*
 * Binds the view_progress_bar layout: a root FrameLayout containing two ShadowLayouts, a
 * background and a moving view. bind finds both children by id, then reuses the root itself as
 * rootContainerView, so getRoot() and rootContainerView return the same object.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.renrerex.library.ShadowLayout;

public final class ViewProgressBarBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;

  @NonNull public final ShadowLayout backgroundView;

  @NonNull public final ShadowLayout moveView;

  /**
   * Holds the same FrameLayout as rootView; bind sets it by a cast, not by an id lookup.
   */
  @NonNull public final FrameLayout rootContainerView;

  private ViewProgressBarBinding(
      @NonNull FrameLayout rootView,
      @NonNull ShadowLayout backgroundView,
      @NonNull ShadowLayout moveView,
      @NonNull FrameLayout rootContainerView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.moveView = moveView;
    this.rootContainerView = rootContainerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller attaches the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated FrameLayout as the return value that goes to bind.
    View root = inflater.inflate(R.layout.view_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_view;
      // The two ShadowLayout lookups run in order; if background_view is missing, move_view is
      // never looked up.
      ShadowLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.move_view;
      ShadowLayout moveView = ViewBindings.findChildViewById(rootView, id);
      if (moveView == null) {
        break missingId;
      }

      // The root is cast directly instead of looked up, so a root that is not a FrameLayout throws
      // ClassCastException here, before the constructor runs.
      FrameLayout rootContainerView = (FrameLayout) rootView;

      return new ViewProgressBarBinding((FrameLayout) rootView, backgroundView, moveView,
          rootContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
