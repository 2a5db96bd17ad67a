/*
 * Binds the view_calendar_divider layout, whose root is itself a single VectorDrawableTextView, so
 * no child lookup is needed and the root and calendarDividerView are the same view.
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

public final class ViewCalendarDividerBinding implements ViewBinding {
  @NonNull
  private final VectorDrawableTextView rootView;

  @NonNull
  public final VectorDrawableTextView calendarDividerView;

  private ViewCalendarDividerBinding(@NonNull VectorDrawableTextView rootView,
      @NonNull VectorDrawableTextView calendarDividerView) {
    this.rootView = rootView;
    this.calendarDividerView = calendarDividerView;
  }

  @Override
  @NonNull
  public VectorDrawableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCalendarDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCalendarDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_calendar_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCalendarDividerBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the id lookups other bindings use: a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view in this layout, so the field is the root cast to its declared
    // type; any other root type throws ClassCastException.
    VectorDrawableTextView calendarDividerView = (VectorDrawableTextView) rootView;

    // Both constructor arguments are the same object, so getRoot() and calendarDividerView are
    // interchangeable.
    return new ViewCalendarDividerBinding((VectorDrawableTextView) rootView, calendarDividerView);
  }
}
