/*
 * Gives typed access to the agreement screen layout, whose ConstraintLayout root holds an app bar,
 * a toolbar, a title, a WrapWebView, a next control and a progress area. Both inflate overloads
 * delegate to bind once the layout exists. bind resolves the seven ids in a fixed sequence and
 * calls the private constructor only when all of them resolve. Otherwise it throws, reporting the
 * first id it could not find.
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
import com.lornera.lornera_android.core.ui.WrapWebView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class ActivitySeoulHouseKeepingAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Both btnNext and progress are ShadowLayout views rather than widget classes, so any behaviour
   * they show comes from the code that uses this binding.
   */
  @NonNull
  public final ShadowLayout btnNext;

  @NonNull
  public final ShadowLayout progress;

  /**
   * A FrameLayout found by its own id, separate from the progress view; both are required, and
   * bind fails if either is absent.
   */
  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WrapWebView webView;

  private ActivitySeoulHouseKeepingAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ShadowLayout btnNext,
      @NonNull ShadowLayout progress, @NonNull FrameLayout progressContainer,
      @NonNull VectorDrawableTextView titleView, @NonNull Toolbar toolbar,
      @NonNull WrapWebView webView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnNext = btnNext;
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
  public static ActivitySeoulHouseKeepingAgreementBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeoulHouseKeepingAgreementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root for that parent without adding it; the
    // addView below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_seoul_house_keeping_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeoulHouseKeepingAgreementBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves the failing id in place for the message
    // after the block.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ShadowLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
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

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WrapWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The binding is only created once all seven views are found; a root that is not a
      // ConstraintLayout makes the cast throw.
      return new ActivitySeoulHouseKeepingAgreementBinding((ConstraintLayout) rootView, appbar,
          btnNext, progress, progressContainer, titleView, toolbar, webView);
    }
    // Converts the missing id to its resource name, so the error names the layout entry rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
