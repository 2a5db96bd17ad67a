/*
 * Binds the video-watching contract screen to ten typed view references, including a WrapWebView,
 * a full-view FrameLayout and two button containers. inflate builds
 * R.layout.fragment_write_foreigner_gasa_contract_watch_video without attaching it, attaches it on
 * request, and then passes the root to bind. bind resolves each required id beneath the root in
 * declaration order. It throws on the first one absent, so every returned binding holds all ten
 * references. The fields are final, so the same view objects stay in use for the binding's whole
 * life.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.WrapWebView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * The private constructor leaves bind as the only way to get an instance, so no field is ever
 * null.
 */
public final class FragmentWriteForeignerGasaContractWatchVideoBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final FrameLayout fullViewContainer;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final LinearLayoutCompat notYetButtonContainer;

  @NonNull
  public final VectorDrawableTextView subText;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WrapWebView webView;

  /**
   * Assigns the ten views plus the root as given. bind has already null-checked each of them.
   */
  private FragmentWriteForeignerGasaContractWatchVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout buttonContainer,
      @NonNull WrapCompatImageView closeButton, @NonNull FrameLayout fullViewContainer,
      @NonNull VectorDrawableTextView nextButton, @NonNull LinearLayoutCompat notYetButtonContainer,
      @NonNull VectorDrawableTextView subText, @NonNull LinearLayoutCompat titleContainer,
      @NonNull Toolbar toolbar, @NonNull WrapWebView webView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonContainer = buttonContainer;
    this.closeButton = closeButton;
    this.fullViewContainer = fullViewContainer;
    this.nextButton = nextButton;
    this.notYetButtonContainer = notYetButtonContainer;
    this.subText = subText;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteForeignerGasaContractWatchVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes cannot be turned into LayoutParams. They
    // take effect once a caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteForeignerGasaContractWatchVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the inflated root and not the parent. bind
    // needs that root, and the parent still supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.fragment_write_foreigner_gasa_contract_watch_video, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true. parent must then be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any existing tree can be bound if it holds all ten ids with the declared classes under a
   * ConstraintLayout root. Otherwise an exception is thrown.
   */
  @NonNull
  public static FragmentWriteForeignerGasaContractWatchVideoBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // In this layout button_container is a FrameLayout. If the view with that id has another
      // class, the generic lookup throws ClassCastException at this assignment.
      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fullViewContainer;
      FrameLayout fullViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullViewContainer == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.not_yet_button_container;
      LinearLayoutCompat notYetButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (notYetButtonContainer == null) {
        break missingId;
      }

      id = R.id.sub_text;
      VectorDrawableTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayoutCompat titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // web_view is checked last, so when several ids are missing, the message names only the
      // earliest one in this order.
      id = R.id.web_view;
      WrapWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Casting the root means a layout topped by any view other than a ConstraintLayout fails
      // with ClassCastException even when all ids were found.
      return new FragmentWriteForeignerGasaContractWatchVideoBinding((ConstraintLayout) rootView,
          appbar, buttonContainer, closeButton, fullViewContainer, nextButton, notYetButtonContainer,
          subText, titleContainer, toolbar, webView);
    }
    // Converts the failing id into its full resource name. For example, a missing
    // fullViewContainer stops the block after three views were found and yields a message ending
    // in id/fullViewContainer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind's @NonNull contract. Callers never receive a binding with unset
    // references.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
