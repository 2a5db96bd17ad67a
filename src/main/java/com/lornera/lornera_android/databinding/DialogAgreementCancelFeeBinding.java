/*
 * Wraps the dialog_agreement_cancel_fee layout, whose root is a FrameLayout, and exposes its seven
 * required views as typed fields, including a Barrier and a WrapWebView. inflate creates the view
 * tree and passes the root to bind. bind checks the views in declaration order and builds the
 * holder only when every one is present.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.WrapWebView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class DialogAgreementCancelFeeBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as FrameLayout; bind's cast makes any other root class throw
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout agreeButton;

  @NonNull
  public final VectorDrawableTextView agreeText;

  /**
   * A Barrier is a View subclass, so it is found by id like the visible views and must exist in
   * the layout for bind to succeed.
   */
  @NonNull
  public final Barrier barrierView;

  @NonNull
  public final WrapCompatImageView closeView;

  @NonNull
  public final ShadowLayout inner;

  @NonNull
  public final WrapWebView notice;

  @NonNull
  public final VectorDrawableTextView titleView;

  private DialogAgreementCancelFeeBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowLayout agreeButton, @NonNull VectorDrawableTextView agreeText,
      @NonNull Barrier barrierView, @NonNull WrapCompatImageView closeView,
      @NonNull ShadowLayout inner, @NonNull WrapWebView notice,
      @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.agreeText = agreeText;
    this.barrierView = barrierView;
    this.closeView = closeView;
    this.inner = inner;
    this.notice = notice;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementCancelFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the result is detached, and its root loses the
    // layout_ attributes a parent would have resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementCancelFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so the returned view is the layout root, not
    // the parent; attaching, when wanted, is a separate addView call.
    View root = inflater.inflate(R.layout.dialog_agreement_cancel_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementCancelFeeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking from this labeled block jumps past the return to the throw, with id naming the
    // first view not found. If agreeText is missing, barrierView and the ids after it are never
    // looked up.
    missingId: {
      id = R.id.agreeButton;
      ShadowLayout agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.agreeText;
      VectorDrawableTextView agreeText = ViewBindings.findChildViewById(rootView, id);
      if (agreeText == null) {
        break missingId;
      }

      id = R.id.barrierView;
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.closeView;
      WrapCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.inner;
      ShadowLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.notice;
      WrapWebView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.titleView;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all seven lookups have produced views.
      return new DialogAgreementCancelFeeBinding((FrameLayout) rootView, agreeButton, agreeText,
          barrierView, closeView, inner, notice, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name from getResourceName, so callers of bind and inflate
    // see which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
