/*
 * Wraps the view_select_picker_item layout, whose root is itself a VectorDrawableTextView, so bind
 * does no child lookup and the holder's two fields refer to one view.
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

public final class ViewSelectPickerItemBinding implements ViewBinding {
  @NonNull
  private final VectorDrawableTextView rootView;

  @NonNull
  public final VectorDrawableTextView selectOptionItem;

  private ViewSelectPickerItemBinding(@NonNull VectorDrawableTextView rootView,
      @NonNull VectorDrawableTextView selectOptionItem) {
    this.rootView = rootView;
    this.selectOptionItem = selectOptionItem;
  }

  @Override
  @NonNull
  public VectorDrawableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectPickerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.view_select_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectPickerItemBinding bind(@NonNull View rootView) {
    // This explicit check throws a NullPointerException naming rootView when a null slips past the
    // @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // selectOptionItem is rootView cast again, so getRoot and selectOptionItem return the same
    // object; a root of another type throws ClassCastException.
    VectorDrawableTextView selectOptionItem = (VectorDrawableTextView) rootView;

    return new ViewSelectPickerItemBinding((VectorDrawableTextView) rootView, selectOptionItem);
  }
}
