/*
 * Binds the change-confirmation layout of contract-additional flows, which has a barrier, a close
 * image and a title view. Unlike the cancel-working layout, it has no confirm button. inflate
 * delegates to bind, which verifies the three children in order and either returns a complete
 * binding or throws naming the first missing ID.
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

public final class ViewContractAdditionalChangeConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Private, so every instance comes from bind with all three views verified.
   */
  private ViewContractAdditionalChangeConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull WrapCompatImageView closeButton,
      @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.closeButton = closeButton;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractAdditionalChangeConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The single-argument form returns a detached view whose root layout attributes are not
    // applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractAdditionalChangeConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed unconditionally so the inflater returns the layout root; attaching is done
    // by addView afterwards.
    View root = inflater.inflate(R.layout.view_contract_additional_change_confirm, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractAdditionalChangeConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it identifies the view that was not
    // found.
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

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new ViewContractAdditionalChangeConfirmBinding((ConstraintLayout) rootView, barrier,
          closeButton, titleView);
    }
    // E.g. if title_view is absent, barrier and close_button pass, and the message ends with
    // package:id/title_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
