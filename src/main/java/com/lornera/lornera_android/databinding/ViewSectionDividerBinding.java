/*
 * Binds the view_section_divider layout, whose root is a ShadowLayout with no child views held by
 * the binding, so bind only checks and casts the root.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornera.lornera_android.R;
import com.renrerex.library.ShadowLayout;

public final class ViewSectionDividerBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  private ViewSectionDividerBinding(@NonNull ShadowLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSectionDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSectionDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because addView is called on it directly
    // after inflating.
    View root = inflater.inflate(R.layout.view_section_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSectionDividerBinding bind(@NonNull View rootView) {
    // With no ids to look up, a null rootView is the only failure bind reports itself, as a
    // NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ShadowLayout fails this cast with ClassCastException.
    return new ViewSectionDividerBinding((ShadowLayout) rootView);
  }
}
