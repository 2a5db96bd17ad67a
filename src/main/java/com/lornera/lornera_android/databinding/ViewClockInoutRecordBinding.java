/*
 * Holds typed references to the views of the clock-in/out record layout, so callers do not have to
 * look up IDs again. Either inflate overload inflates the layout and passes its root to bind. bind
 * finds ten required child views in a fixed order and hands them to the private constructor.
 * Because only bind reaches that constructor, every instance carries all ten references non-null.
 * If any lookup fails, bind throws a NullPointerException naming the first missing ID instead of
 * returning a partial binding.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewClockInoutRecordBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which the ViewBinding interface requires; bind fills it
   * by casting the inflated root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * A ConstraintLayout helper that sits at the edge of the views it references rather than drawing
   * content; it is still a required child and is found like the others.
   */
  @NonNull
  public final Barrier clockInBarrier;

  @NonNull
  public final VectorDrawableTextView clockOut;

  @NonNull
  public final VectorDrawableTextView requestClockIn;

  @NonNull
  public final VectorDrawableTextView requestClockOut;

  @NonNull
  public final VectorDrawableTextView timeRange;

  /**
   * Private so that bind is the only way to build an instance, which ensures each argument was
   * null-checked first.
   */
  private ViewClockInoutRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout btnClockIn, @NonNull ShadowLayout btnClockOut,
      @NonNull ShadowLayout btnRequestClockIn, @NonNull ShadowLayout btnRequestClockOut,
      @NonNull VectorDrawableTextView clockIn, @NonNull Barrier clockInBarrier,
      @NonNull VectorDrawableTextView clockOut, @NonNull VectorDrawableTextView requestClockIn,
      @NonNull VectorDrawableTextView requestClockOut, @NonNull VectorDrawableTextView timeRange) {
    this.rootView = rootView;
    this.btnClockIn = btnClockIn;
    this.btnClockOut = btnClockOut;
    this.btnRequestClockIn = btnRequestClockIn;
    this.btnRequestClockOut = btnRequestClockOut;
    this.clockIn = clockIn;
    this.clockInBarrier = clockInBarrier;
    this.clockOut = clockOut;
    this.requestClockIn = requestClockIn;
    this.requestClockOut = requestClockOut;
    this.timeRange = timeRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClockInoutRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not turned into layout params, and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClockInoutRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false even when attaching is requested. The parent only supplies the root's
    // layout params, and attachment happens below, so the returned view is the layout root and not
    // the parent.
    View root = inflater.inflate(R.layout.view_clock_inout_record, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClockInoutRecordBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Every lookup below breaks out of this block on null; the return inside runs only when all
    // ten succeed.
    missingId: {
      id = R.id.btn_clock_in;
      // findChildViewById searches beneath rootView, so the root's own ID is never matched, and a
      // root that is not a ViewGroup yields null here.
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

      id = R.id.clock_in_barrier;
      Barrier clockInBarrier = ViewBindings.findChildViewById(rootView, id);
      if (clockInBarrier == null) {
        break missingId;
      }

      id = R.id.clock_out;
      VectorDrawableTextView clockOut = ViewBindings.findChildViewById(rootView, id);
      if (clockOut == null) {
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

      id = R.id.time_range;
      VectorDrawableTextView timeRange = ViewBindings.findChildViewById(rootView, id);
      if (timeRange == null) {
        break missingId;
      }

      // Throws ClassCastException if bind receives a root that is not a ConstraintLayout, even
      // when every child was found.
      return new ViewClockInoutRecordBinding((ConstraintLayout) rootView, btnClockIn, btnClockOut,
          btnRequestClockIn, btnRequestClockOut, clockIn, clockInBarrier, clockOut,
          requestClockIn, requestClockOut, timeRange);
    }
    // For example, if btn_clock_out is absent, id still equals R.id.btn_clock_out. getResourceName
    // returns it as package:id/btn_clock_out, and that text ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
