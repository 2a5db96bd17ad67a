/*
 * Binds the ConstraintLayout from R.layout.view_missed_clock_inout_record to two ShadowLayout
 * children and three VectorDrawableTextView children, held in final public fields. Creation runs
 * through inflate, then bind, then the private constructor. bind looks the five ids up one by one
 * and stops at the first absent one, so the constructor only ever receives non-null views. getRoot
 * returns exactly the root that bind was given.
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

public final class ViewMissedClockInoutRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout btnClockIn;

  @NonNull
  public final ShadowLayout btnClockOut;

  @NonNull
  public final VectorDrawableTextView clockIn;

  @NonNull
  public final VectorDrawableTextView clockOut;

  @NonNull
  public final VectorDrawableTextView timeRange;

  private ViewMissedClockInoutRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout btnClockIn, @NonNull ShadowLayout btnClockOut,
      @NonNull VectorDrawableTextView clockIn, @NonNull VectorDrawableTextView clockOut,
      @NonNull VectorDrawableTextView timeRange) {
    this.rootView = rootView;
    this.btnClockIn = btnClockIn;
    this.btnClockOut = btnClockOut;
    this.clockIn = clockIn;
    this.clockOut = clockOut;
    this.timeRange = timeRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMissedClockInoutRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // The root gets default layout params, since no parent is present to resolve its layout_
    // attributes, and it stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMissedClockInoutRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The manual addView below performs the
    // attach, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_missed_clock_inout_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMissedClockInoutRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With btn_clock_in and btn_clock_out present but clock_in absent, the third check breaks out
    // with id equal to R.id.clock_in. The later clock_out and time_range lookups never run.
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

      id = R.id.clock_in;
      VectorDrawableTextView clockIn = ViewBindings.findChildViewById(rootView, id);
      if (clockIn == null) {
        break missingId;
      }

      id = R.id.clock_out;
      VectorDrawableTextView clockOut = ViewBindings.findChildViewById(rootView, id);
      if (clockOut == null) {
        break missingId;
      }

      id = R.id.time_range;
      VectorDrawableTextView timeRange = ViewBindings.findChildViewById(rootView, id);
      if (timeRange == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewMissedClockInoutRecordBinding((ConstraintLayout) rootView, btnClockIn,
          btnClockOut, clockIn, clockOut, timeRange);
    }
    // Only the first missing id reaches the message, so a layout lacking several children needs
    // repeated runs to reveal each one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
