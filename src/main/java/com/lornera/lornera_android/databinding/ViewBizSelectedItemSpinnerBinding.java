/*
 * Binds the layout inflated from view_biz_selected_item_spinner, whose single view is a
 * VectorDrawableTextView root with no children to find. Both inflate overloads delegate to bind,
 * which null-checks and casts that root.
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

public final class ViewBizSelectedItemSpinnerBinding implements ViewBinding {
  @NonNull
  private final VectorDrawableTextView rootView;

  private ViewBizSelectedItemSpinnerBinding(@NonNull VectorDrawableTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public VectorDrawableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBizSelectedItemSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBizSelectedItemSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only informs layout params. Attaching is done by addView
    // below, only when attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.view_biz_selected_item_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBizSelectedItemSpinnerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The null check above makes a null root fail with the message rootView before this cast. The
    // cast throws ClassCastException for a root that is not a VectorDrawableTextView.
    return new ViewBizSelectedItemSpinnerBinding((VectorDrawableTextView) rootView);
  }
}
