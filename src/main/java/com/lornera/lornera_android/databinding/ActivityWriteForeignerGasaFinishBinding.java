/*
 * Wraps the activity_write_foreigner_gasa_finish view tree and exposes its next button as a
 * VectorDrawableTextView. Both inflate overloads finish in bind. bind either constructs the holder
 * from the found button or throws with the button's resource name.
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

/**
 * Binds activity_write_foreigner_gasa_finish. bind fails unless nextButton exists below a
 * ConstraintLayout root.
 */
public final class ActivityWriteForeignerGasaFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView nextButton;

  private ActivityWriteForeignerGasaFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView nextButton) {
    this.rootView = rootView;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root has no parent and stays detached.
   */
  @NonNull
  public static ActivityWriteForeignerGasaFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteForeignerGasaFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed whatever attachToParent says, so attachment is done only by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.activity_write_foreigner_gasa_finish, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteForeignerGasaFinishBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Only one ID is looked up, so when the block is left by break, id is R.id.next_button.
    missingId: {
      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // A ClassCastException here means next_button was found but the root is not a
      // ConstraintLayout.
      return new ActivityWriteForeignerGasaFinishBinding((ConstraintLayout) rootView, nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
