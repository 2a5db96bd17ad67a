/*
 * Gives typed access to the three views of the activity_contract_additonal_request_confirm layout
 * through the same inflate-then-bind path. inflate builds the tree, and bind finds confirm_button,
 * date_view and time_view below the root before it constructs the binding. A missing ID makes bind
 * throw, so instances always carry all three views.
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

public final class ActivityContractAdditonalRequestConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView confirmButton;

  @NonNull
  public final VectorDrawableTextView dateView;

  @NonNull
  public final VectorDrawableTextView timeView;

  private ActivityContractAdditonalRequestConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView confirmButton, @NonNull VectorDrawableTextView dateView,
      @NonNull VectorDrawableTextView timeView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.dateView = dateView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractAdditonalRequestConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractAdditonalRequestConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_contract_additonal_request_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractAdditonalRequestConfirmBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // id tracks the lookup in progress, so after a break the error path knows which of the three
    // IDs was absent.
    missingId: {
      id = R.id.confirm_button;
      VectorDrawableTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.date_view;
      VectorDrawableTextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.time_view;
      VectorDrawableTextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new ActivityContractAdditonalRequestConfirmBinding((ConstraintLayout) rootView,
          confirmButton, dateView, timeView);
    }
    // If only time_view is missing, the message ends with ":id/time_view"; if date_view is missing
    // too, it names date_view, the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
