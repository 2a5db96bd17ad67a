/*
 * Binds a layout whose root is itself a VectorDrawableTextView, so there are no children to find
 * and the binding only holds and returns that root. inflate creates the view from the layout and
 * passes it to bind.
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

public final class ViewParentsSelectReceiptBinding implements ViewBinding {
  @NonNull
  private final VectorDrawableTextView rootView;

  private ViewParentsSelectReceiptBinding(@NonNull VectorDrawableTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public VectorDrawableTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsSelectReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsSelectReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_parents_select_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsSelectReceiptBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path; a null root is the one case rejected
    // here, and the message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with a ClassCastException.
    return new ViewParentsSelectReceiptBinding((VectorDrawableTextView) rootView);
  }
}
