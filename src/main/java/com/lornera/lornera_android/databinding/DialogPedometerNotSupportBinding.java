/*
 * Holds typed references to the root and five child views of the dialog_pedometer_not_support
 * layout. inflate creates the view tree and hands its root to bind. bind looks up each child by id
 * and throws on the first one it cannot find, so an instance exists only when all six views were
 * found. The fields are final, so getRoot and each field keep returning the same views for the
 * life of the object.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatFrameLayout;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class DialogPedometerNotSupportBinding implements ViewBinding {
  @NonNull
  private final WrapCompatFrameLayout rootView;

  @NonNull
  public final VectorDrawableTextView descriptionView;

  @NonNull
  public final ShadowLayout inner;

  @NonNull
  public final WrapCompatImageView pedometerNotSupportCloseView;

  @NonNull
  public final ShadowLayout pedometerNotSupportConfirmView;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup returned non-null.
   */
  private DialogPedometerNotSupportBinding(@NonNull WrapCompatFrameLayout rootView,
      @NonNull VectorDrawableTextView descriptionView, @NonNull ShadowLayout inner,
      @NonNull WrapCompatImageView pedometerNotSupportCloseView,
      @NonNull ShadowLayout pedometerNotSupportConfirmView,
      @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.inner = inner;
    this.pedometerNotSupportCloseView = pedometerNotSupportCloseView;
    this.pedometerNotSupportConfirmView = pedometerNotSupportConfirmView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public WrapCompatFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPedometerNotSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPedometerNotSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent still supplies layout params, and
    // attaching is done by hand below. attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_pedometer_not_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPedometerNotSupportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.description_view;
      VectorDrawableTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.inner;
      ShadowLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.pedometer_not_support_close_view;
      WrapCompatImageView pedometerNotSupportCloseView = ViewBindings.findChildViewById(rootView, id);
      if (pedometerNotSupportCloseView == null) {
        break missingId;
      }

      id = R.id.pedometer_not_support_confirm_view;
      ShadowLayout pedometerNotSupportConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (pedometerNotSupportConfirmView == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a WrapCompatFrameLayout, even
      // when every child was found.
      return new DialogPedometerNotSupportBinding((WrapCompatFrameLayout) rootView, descriptionView,
          inner, pedometerNotSupportCloseView, pedometerNotSupportConfirmView, titleView);
    }
    // Reached only through a break, so id holds the lookup that failed. For example, if inner is
    // missing, the message ends with the resource name of R.id.inner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
