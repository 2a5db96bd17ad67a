/*
 * Binds the view_calendar_month layout, which is one VectorDrawableTextView serving as both the
 * root and monthTitle; inflate creates it and bind wraps it without any id lookups.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewCalendarMonthBinding implements ViewBinding {
  @NonNull
  private final VectorDrawableTextView rootView;

  @NonNull
  public final VectorDrawableTextView monthTitle;

  private ViewCalendarMonthBinding(@NonNull VectorDrawableTextView rootView,
      @NonNull VectorDrawableTextView monthTitle) {
    this.rootView = rootView;
    this.monthTitle = monthTitle;
  }

  @Override
  @NonNull
  public VectorDrawableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params, but the inflater never attaches the
    // root to it; attachment happens below only on request.
    View root = inflater.inflate(R.layout.view_calendar_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarMonthBinding bind(@NonNull View rootView) {
    // With no lookups that could fail, this check is the only input validation; null gives a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // monthTitle is the root itself; the cast throws ClassCastException if the layout's root is
    // not a VectorDrawableTextView.
    VectorDrawableTextView monthTitle = (VectorDrawableTextView) rootView;

    return new ViewCalendarMonthBinding((VectorDrawableTextView) rootView, monthTitle);
  }
}
