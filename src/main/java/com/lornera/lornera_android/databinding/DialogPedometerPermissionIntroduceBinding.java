/*
 * Holds typed references to the root and eight child views of the
 * dialog_pedometer_permission_introduce layout. inflate creates the view tree and passes its root
 * to bind. bind resolves every child by id in a fixed order and throws on the first that is
 * absent, so each public field of a returned instance is non-null. All fields are final and set
 * once in the private constructor.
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

public final class DialogPedometerPermissionIntroduceBinding implements ViewBinding {
  @NonNull
  private final WrapCompatFrameLayout rootView;

  @NonNull
  public final VectorDrawableTextView cautionView;

  @NonNull
  public final VectorDrawableTextView descriptionView;

  @NonNull
  public final VectorDrawableTextView descriptionView1;

  @NonNull
  public final ShadowLayout inner;

  @NonNull
  public final WrapCompatImageView pedometerPermissionIntroduceCloseView;

  @NonNull
  public final ShadowLayout pedometerPermissionIntroduceConfirmView;

  @NonNull
  public final ShadowLayout titleContainerView;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after all eight
   * lookups succeeded.
   */
  private DialogPedometerPermissionIntroduceBinding(@NonNull WrapCompatFrameLayout rootView,
      @NonNull VectorDrawableTextView cautionView,
      @NonNull VectorDrawableTextView descriptionView,
      @NonNull VectorDrawableTextView descriptionView1, @NonNull ShadowLayout inner,
      @NonNull WrapCompatImageView pedometerPermissionIntroduceCloseView,
      @NonNull ShadowLayout pedometerPermissionIntroduceConfirmView,
      @NonNull ShadowLayout titleContainerView, @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.cautionView = cautionView;
    this.descriptionView = descriptionView;
    this.descriptionView1 = descriptionView1;
    this.inner = inner;
    this.pedometerPermissionIntroduceCloseView = pedometerPermissionIntroduceCloseView;
    this.pedometerPermissionIntroduceConfirmView = pedometerPermissionIntroduceConfirmView;
    this.titleContainerView = titleContainerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public WrapCompatFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPedometerPermissionIntroduceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPedometerPermissionIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent still supplies layout params, and
    // attaching happens by hand below. attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_pedometer_permission_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPedometerPermissionIntroduceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order. When several views are missing, only the first one in
      // this order is reported.
      id = R.id.cautionView;
      // The result is cast to VectorDrawableTextView on assignment. A view with this id of another
      // type therefore throws ClassCastException instead of reaching the break.
      VectorDrawableTextView cautionView = ViewBindings.findChildViewById(rootView, id);
      if (cautionView == null) {
        break missingId;
      }

      id = R.id.description_view;
      VectorDrawableTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.description_view1;
      VectorDrawableTextView descriptionView1 = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView1 == null) {
        break missingId;
      }

      id = R.id.inner;
      ShadowLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.pedometer_permission_introduce_close_view;
      WrapCompatImageView pedometerPermissionIntroduceCloseView = ViewBindings.findChildViewById(rootView, id);
      if (pedometerPermissionIntroduceCloseView == null) {
        break missingId;
      }

      id = R.id.pedometer_permission_introduce_confirm_view;
      ShadowLayout pedometerPermissionIntroduceConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (pedometerPermissionIntroduceConfirmView == null) {
        break missingId;
      }

      id = R.id.titleContainerView;
      ShadowLayout titleContainerView = ViewBindings.findChildViewById(rootView, id);
      if (titleContainerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a WrapCompatFrameLayout, even when every
      // child was found.
      return new DialogPedometerPermissionIntroduceBinding((WrapCompatFrameLayout) rootView,
          cautionView, descriptionView, descriptionView1, inner,
          pedometerPermissionIntroduceCloseView, pedometerPermissionIntroduceConfirmView,
          titleContainerView, titleView);
    }
    // Reached only through a break. For example, if cautionView and description_view are found but
    // description_view1 is not, id is R.id.description_view1 here, and the message ends with its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
