/*
 * Gives typed access to the activity_common_webview layout: a ConstraintLayout root and nine
 * children, among them a WrapWebView, a toolbar and two FrameLayout containers. Inflating by
 * either overload ends in bind, which can also be called directly on an existing root. bind checks
 * the nine IDs one by one and builds the object only when all are present. Otherwise it throws
 * with the name of the first absent ID.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.WrapWebView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * All fields are final and set only through the private constructor called from bind.
 */
public final class ActivityCommonWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final VectorDrawableTextView bottomButtonView;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final FrameLayout fullViewContainer;

  @NonNull
  public final ShadowLayout progress;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WrapWebView webView;

  /**
   * Only bind calls this, once every lookup has succeeded; the arguments are stored unchecked.
   */
  private ActivityCommonWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull VectorDrawableTextView bottomButtonView,
      @NonNull WrapCompatImageView closeButton, @NonNull FrameLayout fullViewContainer,
      @NonNull ShadowLayout progress, @NonNull FrameLayout progressContainer,
      @NonNull VectorDrawableTextView titleView, @NonNull Toolbar toolbar,
      @NonNull WrapWebView webView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomButtonView = bottomButtonView;
    this.closeButton = closeButton;
    this.fullViewContainer = fullViewContainer;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for layout params; the inflater never attaches the root, and
    // attaching is done below when requested.
    View root = inflater.inflate(R.layout.activity_common_webview, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView would otherwise throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonWebviewBinding bind(@NonNull View rootView) {
    // Keeps the ID last looked up so the throw below can name it.
    int id;
    // Breaking out of this block skips the return and goes to the error path.
    missingId: {
      id = R.id.appbar;
      // The search covers the descendants of rootView but never rootView itself, and a view of
      // another class under the ID throws ClassCastException on assignment.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottomButtonView;
      VectorDrawableTextView bottomButtonView = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fullViewContainer;
      FrameLayout fullViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullViewContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      ShadowLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The resource ID is progress_container while the field is progressContainer, so a failure
      // here reports progress_container.
      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.titleView;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WrapWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityCommonWebviewBinding((ConstraintLayout) rootView, appbar, bottomButtonView,
          closeButton, fullViewContainer, progress, progressContainer, titleView, toolbar, webView);
    }
    // Example: if webView is the only absent view, the eight checks before it pass, id is
    // R.id.webView, and the message ends with its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
