/*
 * Binds the views of the cancel-working prompt in contract-additional flows: a barrier, a close
 * image, a ShadowLayout confirm button and a title. inflate creates the layout and calls bind.
 * bind checks the four children in order and builds the binding only when all are present;
 * otherwise it throws with the first missing resource name.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewContractAdditionalCancelWorkingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final WrapCompatImageView closeButton;

  /**
   * A ShadowLayout rather than a Button, so any click handling is attached to this container view.
   */
  @NonNull
  public final ShadowLayout confirmButton;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Private; bind is the only caller, so no instance exists with a missing view.
   */
  private ViewContractAdditionalCancelWorkingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull WrapCompatImageView closeButton,
      @NonNull ShadowLayout confirmButton, @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractAdditionalCancelWorkingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractAdditionalCancelWorkingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; the optional parent only provides
    // layout params before the explicit addView below.
    View root = inflater.inflate(R.layout.view_contract_additional_cancel_working, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractAdditionalCancelWorkingBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks here, skipping the constructor call and falling through to the
    // throw, with id still set to that lookup's ID.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ShadowLayout confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ViewContractAdditionalCancelWorkingBinding((ConstraintLayout) rootView, barrier,
          closeButton, confirmButton, titleView);
    }
    // For example, a layout without close_button stops at that lookup, and the message names the
    // package:id/close_button resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
