/*
 * Wraps the view_pedometer_calendar_date layout, keeping its root ConstraintLayout private and
 * exposing a ShadowLayout background and a text view as final fields. Both inflate overloads end
 * in bind, which finds each child by id and either returns a binding with every field set or
 * throws, so no field is ever null once the binding exists.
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

public final class ViewPedometerCalendarDateBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ShadowLayout backgroundView;

  @NonNull public final VectorDrawableTextView textView;

  private ViewPedometerCalendarDateBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout backgroundView,
      @NonNull VectorDrawableTextView textView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPedometerCalendarDateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no parent generates LayoutParams for the root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPedometerCalendarDateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new root rather than the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.view_pedometer_calendar_date, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPedometerCalendarDateBinding bind(@NonNull View rootView) {
    int id;
    // When any lookup fails, the break jumps past this block with id still set to the view that
    // was missing.
    missingId: {
      id = R.id.background_view;
      ShadowLayout backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.text_view;
      VectorDrawableTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ViewPedometerCalendarDateBinding((ConstraintLayout) rootView, backgroundView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
