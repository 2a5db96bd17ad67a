/*
 * Wraps the cash receipt description popup, exposing its close button, title and title barrier as
 * required typed fields. inflate builds the view tree from the layout and passes it to bind. bind
 * finds each child in turn and constructs the binding only when all three exist. Otherwise it
 * throws with the name of the first ID that is missing.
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

/**
 * Instances come only from bind, so every field is non-null for the binding's whole life.
 */
public final class PopupWindowCashReceiptDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final Barrier titleBarrier;

  private PopupWindowCashReceiptDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView closeButton, @NonNull VectorDrawableTextView title,
      @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.title = title;
    this.titleBarrier = titleBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowCashReceiptDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowCashReceiptDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here means attachment happens only through the explicit addView below, and
    // bind always receives the popup's own root.
    View root = inflater.inflate(R.layout.popup_window_cash_receipt_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowCashReceiptDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close_button, then title, then title_barrier. If both title and title_barrier
    // are missing, the message names title.
    missingId: {
      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_barrier;
      // A Barrier is a ConstraintLayout helper that positions siblings and does not draw anything,
      // yet it is still required to be present.
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new PopupWindowCashReceiptDescriptionBinding((ConstraintLayout) rootView, closeButton,
          title, titleBarrier);
    }
    // id still holds the ID whose lookup returned null, so this reports the view that is actually
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
