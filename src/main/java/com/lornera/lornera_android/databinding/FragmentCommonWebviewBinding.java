/*
 * Wraps the fragment_common_webview layout by holding typed references to its root
 * ConstraintLayout and nine views found below it, so callers do not repeat findViewById lookups.
 * Both inflate overloads end in bind. bind looks up every required ID in a fixed order. It then
 * either builds the binding through the private constructor or throws an exception that names the
 * first ID it could not find. Every field is final and set once, so a binding stays tied to the
 * single view tree it was bound to, and inflating again produces a new binding.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class FragmentCommonWebviewBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose narrowed return type gives callers
   * ConstraintLayout methods without a cast.
   */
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
  public final FrameLayout webviewContainer;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; this constructor repeats no checks.
   */
  private FragmentCommonWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull VectorDrawableTextView bottomButtonView,
      @NonNull WrapCompatImageView closeButton, @NonNull FrameLayout fullViewContainer,
      @NonNull ShadowLayout progress, @NonNull FrameLayout progressContainer,
      @NonNull VectorDrawableTextView titleView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout webviewContainer) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.bottomButtonView = bottomButtonView;
    this.closeButton = closeButton;
    this.fullViewContainer = fullViewContainer;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.webviewContainer = webviewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout_* attributes on the root element have no parent to
    // build LayoutParams from until the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build matching LayoutParams
    // without attaching, which leaves the addView below as the only attach step.
    View root = inflater.inflate(R.layout.fragment_common_webview, parent, false);
    // A caller that passes true must also supply a non-null parent, because addView is called on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so the lookups search the same subtree in both cases.
    return bind(root);
  }

  @NonNull
  public static FragmentCommonWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A break from any check leaves this block with id still holding the ID that failed and skips
    // the return, so the code after the block runs only on failure.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views below rootView and returns null when no view has the
      // ID.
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

      id = R.id.webview_container;
      FrameLayout webviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webviewContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; a different root
      // would throw ClassCastException here even when all nine views were found.
      return new FragmentCommonWebviewBinding((ConstraintLayout) rootView, appbar, bottomButtonView,
          closeButton, fullViewContainer, progress, progressContainer, titleView, toolbar,
          webviewContainer);
    }
    // getResourceName gives the full "package:type/entry" name. For example, if appbar through
    // titleView are found but toolbar is absent, id equals R.id.toolbar, the webview_container
    // lookup never runs, and the message ends in "id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
