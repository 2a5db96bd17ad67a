/*
 * Binds the check in/out request item layout: inflate builds
 * R.layout.view_check_inout_request_item and passes the root to bind, which looks up the accept
 * button, decline button and time text by id and keeps them with the ConstraintLayout root in one
 * immutable holder. A layout lacking any of them fails in bind with a NullPointerException naming
 * that id.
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

public final class ViewCheckInoutRequestItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout acceptButton;

  @NonNull
  public final ShadowLayout declineButton;

  @NonNull
  public final VectorDrawableTextView time;

  /**
   * Private, so bind is the only way to build one, and every field comes from a lookup that passed
   * its null check.
   */
  private ViewCheckInoutRequestItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout acceptButton, @NonNull ShadowLayout declineButton,
      @NonNull VectorDrawableTextView time) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckInoutRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckInoutRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done below; that step needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_check_inout_request_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckInoutRequestItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to it: if accept_button is found but
    // decline_button is not, the message names decline_button.
    missingId: {
      id = R.id.accept_button;
      ShadowLayout acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.decline_button;
      ShadowLayout declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.time;
      VectorDrawableTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ViewCheckInoutRequestItemBinding((ConstraintLayout) rootView, acceptButton,
          declineButton, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
