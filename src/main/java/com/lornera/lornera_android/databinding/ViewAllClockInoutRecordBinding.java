/*
 * Wraps the clock in/out record layout, binding its ConstraintLayout root and ten required
 * children: four ShadowLayout buttons, two ConstraintLayout containers and four text views. Both
 * inflate overloads inflate the layout and pass the result to bind, which looks up each child by
 * ID under the root. The binding is built only when all ten are present; otherwise the first
 * missing ID, in lookup order, is reported through a NullPointerException. Containers and the text
 * views they may hold are looked up and stored separately, so callers reach each one directly
 * rather than through its container.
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

public final class ViewAllClockInoutRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four ShadowLayout fields are separate views with separate IDs; each is checked on its own
   * in bind.
   */
  @NonNull
  public final ShadowLayout btnClockIn;

  @NonNull
  public final ShadowLayout btnClockOut;

  @NonNull
  public final ShadowLayout btnRequestClockIn;

  @NonNull
  public final ShadowLayout btnRequestClockOut;

  @NonNull
  public final VectorDrawableTextView clockIn;

  /**
   * Stored apart from clockIn, so a caller can address the container and its text independently.
   */
  @NonNull
  public final ConstraintLayout clockInContainer;

  @NonNull
  public final VectorDrawableTextView clockOut;

  @NonNull
  public final ConstraintLayout clockOutContainer;

  @NonNull
  public final VectorDrawableTextView requestClockIn;

  @NonNull
  public final VectorDrawableTextView requestClockOut;

  /**
   * Private, and takes ten non-null views, so the only path to an instance is bind after every
   * lookup has succeeded.
   */
  private ViewAllClockInoutRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout btnClockIn, @NonNull ShadowLayout btnClockOut,
      @NonNull ShadowLayout btnRequestClockIn, @NonNull ShadowLayout btnRequestClockOut,
      @NonNull VectorDrawableTextView clockIn, @NonNull ConstraintLayout clockInContainer,
      @NonNull VectorDrawableTextView clockOut, @NonNull ConstraintLayout clockOutContainer,
      @NonNull VectorDrawableTextView requestClockIn,
      @NonNull VectorDrawableTextView requestClockOut) {
    this.rootView = rootView;
    this.btnClockIn = btnClockIn;
    this.btnClockOut = btnClockOut;
    this.btnRequestClockIn = btnRequestClockIn;
    this.btnRequestClockOut = btnRequestClockOut;
    this.clockIn = clockIn;
    this.clockInContainer = clockInContainer;
    this.clockOut = clockOut;
    this.clockOutContainer = clockOutContainer;
    this.requestClockIn = requestClockIn;
    this.requestClockOut = requestClockOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllClockInoutRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a parentless root without its XML layout parameters; the caller supplies them when it
    // adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllClockInoutRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used here only to build layout parameters; attaching happens on its
    // own below.
    View root = inflater.inflate(R.layout.view_all_clock_inout_record, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllClockInoutRecordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id set, skipping the rest: if btn_clock_in
    // and clock_out are both missing, only btn_clock_in is reported, because it is checked first.
    missingId: {
      id = R.id.btn_clock_in;
      ShadowLayout btnClockIn = ViewBindings.findChildViewById(rootView, id);
      if (btnClockIn == null) {
        break missingId;
      }

      id = R.id.btn_clock_out;
      ShadowLayout btnClockOut = ViewBindings.findChildViewById(rootView, id);
      if (btnClockOut == null) {
        break missingId;
      }

      id = R.id.btn_request_clock_in;
      ShadowLayout btnRequestClockIn = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestClockIn == null) {
        break missingId;
      }

      id = R.id.btn_request_clock_out;
      ShadowLayout btnRequestClockOut = ViewBindings.findChildViewById(rootView, id);
      if (btnRequestClockOut == null) {
        break missingId;
      }

      id = R.id.clock_in;
      VectorDrawableTextView clockIn = ViewBindings.findChildViewById(rootView, id);
      if (clockIn == null) {
        break missingId;
      }

      // Each lookup searches the whole subtree under the root, so it does not matter whether
      // clockIn sits inside clockInContainer.
      id = R.id.clock_in_container;
      ConstraintLayout clockInContainer = ViewBindings.findChildViewById(rootView, id);
      if (clockInContainer == null) {
        break missingId;
      }

      id = R.id.clock_out;
      VectorDrawableTextView clockOut = ViewBindings.findChildViewById(rootView, id);
      if (clockOut == null) {
        break missingId;
      }

      id = R.id.clock_out_container;
      ConstraintLayout clockOutContainer = ViewBindings.findChildViewById(rootView, id);
      if (clockOutContainer == null) {
        break missingId;
      }

      id = R.id.request_clock_in;
      VectorDrawableTextView requestClockIn = ViewBindings.findChildViewById(rootView, id);
      if (requestClockIn == null) {
        break missingId;
      }

      id = R.id.request_clock_out;
      VectorDrawableTextView requestClockOut = ViewBindings.findChildViewById(rootView, id);
      if (requestClockOut == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ViewAllClockInoutRecordBinding((ConstraintLayout) rootView, btnClockIn,
          btnClockOut, btnRequestClockIn, btnRequestClockOut, clockIn, clockInContainer, clockOut,
          clockOutContainer, requestClockIn, requestClockOut);
    }
    // getResourceName turns the failing numeric id into its package:id/name form so the message
    // says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
