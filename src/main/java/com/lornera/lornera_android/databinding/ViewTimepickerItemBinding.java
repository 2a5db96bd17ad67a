/*
 * Wraps a layout whose root view is itself the single bound text view, so no child lookup takes
 * place.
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

/**
 * A view binding for {@code R.layout.view_timepicker_item}.
 */
public final class ViewTimepickerItemBinding implements ViewBinding {
  @NonNull
  private final VectorDrawableTextView rootView;

  /**
   * Refers to the same object as rootView; the layout has no children to bind.
   */
  @NonNull
  public final VectorDrawableTextView timePickerItem;

  private ViewTimepickerItemBinding(@NonNull VectorDrawableTextView rootView,
      @NonNull VectorDrawableTextView timePickerItem) {
    this.rootView = rootView;
    this.timePickerItem = timePickerItem;
  }

  @Override
  @NonNull
  public VectorDrawableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimepickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimepickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_timepicker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimepickerItemBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the missing-ID error, since there is no child ID to
    // report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a VectorDrawableTextView; any other view type makes this cast throw
    // ClassCastException.
    VectorDrawableTextView timePickerItem = (VectorDrawableTextView) rootView;

    // Both arguments are the same object, so getRoot and timePickerItem return one view.
    return new ViewTimepickerItemBinding((VectorDrawableTextView) rootView, timePickerItem);
  }
}
