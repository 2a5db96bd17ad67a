/*
 * Binds the views of the activity_parents_shop_webview layout to typed, non-null fields. Either
 * inflate overload inflates the layout and hands its root to bind. bind can also be called
 * directly on a view tree inflated elsewhere. It looks up eight views by ID and builds the holder
 * through the private constructor. A holder exists only after every lookup has succeeded, so its
 * fields never need null checks.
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

public final class ActivityParentsShopWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout fullViewContainer;

  @NonNull
  public final WrapCompatImageView optionButton;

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
   * Private, so bind is the only way to get an instance. fullViewContainer and progressContainer
   * are both FrameLayout, so swapping them in a call would compile and bind the wrong views.
   */
  private ActivityParentsShopWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout fullViewContainer,
      @NonNull WrapCompatImageView optionButton, @NonNull ShadowLayout progress,
      @NonNull FrameLayout progressContainer, @NonNull VectorDrawableTextView titleView,
      @NonNull Toolbar toolbar, @NonNull WrapWebView webView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.fullViewContainer = fullViewContainer;
    this.optionButton = optionButton;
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
  public static ActivityParentsShopWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentsShopWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false: parent only supplies layout params for the root, and
    // attaching is done by the next lines. attachToParent true therefore needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.activity_parents_shop_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentsShopWebviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID that failed. For
      // example, if toolbar is absent while appbar through titleView are found, the message ends
      // with the resource name of R.id.toolbar.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.fullViewContainer;
      FrameLayout fullViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullViewContainer == null) {
        break missingId;
      }

      id = R.id.optionButton;
      WrapCompatImageView optionButton = ViewBindings.findChildViewById(rootView, id);
      if (optionButton == null) {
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

      id = R.id.webView;
      WrapWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups pass, and throws ClassCastException if the
      // given root is not a ConstraintLayout.
      return new ActivityParentsShopWebviewBinding((ConstraintLayout) rootView, appbar,
          fullViewContainer, optionButton, progress, progressContainer, titleView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
