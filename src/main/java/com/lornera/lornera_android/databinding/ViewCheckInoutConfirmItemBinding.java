/*
 * Binds the view_check_inout_confirm_item layout and exposes its check_in, check_out and date text
 * views. inflate produces the view tree, and bind verifies those three children before building
 * the binding, throwing with the first absent ID otherwise.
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

public final class ViewCheckInoutConfirmItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView checkIn;

  @NonNull
  public final VectorDrawableTextView checkOut;

  @NonNull
  public final VectorDrawableTextView date;

  private ViewCheckInoutConfirmItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView checkIn, @NonNull VectorDrawableTextView checkOut,
      @NonNull VectorDrawableTextView date) {
    this.rootView = rootView;
    this.checkIn = checkIn;
    this.checkOut = checkOut;
    this.date = date;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes produce no LayoutParams during inflation.
   */
  @NonNull
  public static ViewCheckInoutConfirmItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then adds the root manually, so parent must be non-null whenever
   * attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static ViewCheckInoutConfirmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_check_inout_confirm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order matters only for the error: check_in, check_out, then date, so with check_out and date
   * both missing the message names check_out.
   */
  @NonNull
  public static ViewCheckInoutConfirmItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.check_in;
      VectorDrawableTextView checkIn = ViewBindings.findChildViewById(rootView, id);
      if (checkIn == null) {
        break missingId;
      }

      id = R.id.check_out;
      VectorDrawableTextView checkOut = ViewBindings.findChildViewById(rootView, id);
      if (checkOut == null) {
        break missingId;
      }

      id = R.id.date;
      VectorDrawableTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast requires the root element to be a ConstraintLayout.
      return new ViewCheckInoutConfirmItemBinding((ConstraintLayout) rootView, checkIn, checkOut,
          date);
    }
    // Converts the failed integer ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
