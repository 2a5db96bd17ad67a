/*
 * Gives typed references to the views of dialog_kb_small_business_payment_status. Its root is a
 * ShadowLayout, not a ConstraintLayout, and it holds two buttons, two texts, an inner
 * ConstraintLayout and a title. inflate builds the tree and calls bind. bind resolves all six ids
 * in order and throws on the first one missing. getRoot returns the ShadowLayout that bind
 * received.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class DialogKbSmallBusinessPaymentStatusBinding implements ViewBinding {
  /**
   * The root type is ShadowLayout, so getRoot and the cast in bind both use that class.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShadowLayout btnClose;

  @NonNull
  public final ShadowLayout btnPayment;

  @NonNull
  public final VectorDrawableTextView contents;

  @NonNull
  public final VectorDrawableTextView helper;

  @NonNull
  public final ConstraintLayout inner;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Private, so instances come only from bind after all six lookups succeed.
   */
  private DialogKbSmallBusinessPaymentStatusBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout btnClose, @NonNull ShadowLayout btnPayment,
      @NonNull VectorDrawableTextView contents, @NonNull VectorDrawableTextView helper,
      @NonNull ConstraintLayout inner, @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnPayment = btnPayment;
    this.contents = contents;
    this.helper = helper;
    this.inner = inner;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKbSmallBusinessPaymentStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKbSmallBusinessPaymentStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root and not the parent. A non-null
    // parent still provides layout params.
    View root = inflater.inflate(R.layout.dialog_kb_small_business_payment_status, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent fails here, so callers pass a parent whenever they ask
      // to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ShadowLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static DialogKbSmallBusinessPaymentStatusBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is set before every lookup, so a break leaves the missing view's id for the message.
      id = R.id.btn_close;
      ShadowLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_payment;
      ShadowLayout btnPayment = ViewBindings.findChildViewById(rootView, id);
      if (btnPayment == null) {
        break missingId;
      }

      id = R.id.contents;
      VectorDrawableTextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.helper;
      VectorDrawableTextView helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      // The same id name can have another view type in a different layout. Here inner must be a
      // ConstraintLayout.
      id = R.id.inner;
      ConstraintLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      // This id is the camelCase name titleView, unlike the snake_case ids above, and the field
      // keeps that name.
      id = R.id.titleView;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when none of the six lookups broke out.
      return new DialogKbSmallBusinessPaymentStatusBinding((ShadowLayout) rootView, btnClose,
          btnPayment, contents, helper, inner, titleView);
    }
    // getResourceName gives a readable package:id/name for the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
