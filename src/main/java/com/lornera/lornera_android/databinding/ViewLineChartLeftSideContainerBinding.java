/*
 * Binds the view_line_chart_left_side_container layout, which exposes no children: the binding
 * holds only its ShadowLayout root. inflate loads the layout, and bind wraps it after a null
 * check.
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

public final class ViewLineChartLeftSideContainerBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  private ViewLineChartLeftSideContainerBinding(@NonNull ShadowLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineChartLeftSideContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineChartLeftSideContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. When attachToParent is true the view is attached with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_line_chart_left_side_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineChartLeftSideContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ShadowLayout or this cast throws ClassCastException; nothing else is
    // checked.
    return new ViewLineChartLeftSideContainerBinding((ShadowLayout) rootView);
  }
}
