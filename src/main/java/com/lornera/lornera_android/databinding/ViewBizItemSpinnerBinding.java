/*
 * Wraps a layout whose root is itself a VectorDrawableTextView, with no child views to look up.
 * Both inflate overloads end in bind, which rejects a null root and casts it.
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

public final class ViewBizItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final VectorDrawableTextView rootView;

  private ViewBizItemSpinnerBinding(@NonNull VectorDrawableTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public VectorDrawableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBizItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBizItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here. When attachToParent is true it is added once
    // below, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_biz_item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBizItemSpinnerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new ViewBizItemSpinnerBinding((VectorDrawableTextView) rootView);
  }
}
