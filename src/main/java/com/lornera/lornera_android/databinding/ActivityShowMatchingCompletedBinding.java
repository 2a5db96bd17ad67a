/*
 * Wraps a view tree inflated from activity_show_matching_completed and exposes its FrameLayout
 * root and two required child views as typed final fields. Both inflate overloads end in bind,
 * which looks up each child by id and either builds the holder or throws, so a returned binding
 * never has a null field.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ActivityShowMatchingCompletedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VectorDrawableTextView contractPaymentFinish;

  @NonNull
  public final LinearLayoutCompat contractWriteFinishDefaultContainer;

  private ActivityShowMatchingCompletedBinding(@NonNull FrameLayout rootView,
      @NonNull VectorDrawableTextView contractPaymentFinish,
      @NonNull LinearLayoutCompat contractWriteFinishDefaultContainer) {
    this.rootView = rootView;
    this.contractPaymentFinish = contractPaymentFinish;
    this.contractWriteFinishDefaultContainer = contractWriteFinishDefaultContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowMatchingCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created without a container's layout params and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowMatchingCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_show_matching_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowMatchingCompletedBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contract_payment_finish;
      VectorDrawableTextView contractPaymentFinish = ViewBindings.findChildViewById(rootView, id);
      if (contractPaymentFinish == null) {
        break missingId;
      }

      id = R.id.contract_write_finish_default_container;
      LinearLayoutCompat contractWriteFinishDefaultContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractWriteFinishDefaultContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a FrameLayout.
      return new ActivityShowMatchingCompletedBinding((FrameLayout) rootView,
          contractPaymentFinish, contractWriteFinishDefaultContainer);
    }
    // If only the container is absent, id still holds R.id.contract_write_finish_default_container
    // here, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
