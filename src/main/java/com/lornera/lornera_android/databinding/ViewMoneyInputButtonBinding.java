/*
 * Binds a ShadowLayout root from R.layout.view_money_input_button to its single
 * VectorDrawableTextView, exposed as textView. inflate creates the tree and bind confirms the text
 * view exists before calling the private constructor. getRoot returns the ShadowLayout itself.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewMoneyInputButtonBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final VectorDrawableTextView textView;

  private ViewMoneyInputButtonBinding(@NonNull ShadowLayout rootView,
      @NonNull VectorDrawableTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoneyInputButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, giving the root default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoneyInputButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The manual addView below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_money_input_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoneyInputButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Only one child is required, so any binding failure here reports R.id.text_view.
    missingId: {
      id = R.id.text_view;
      VectorDrawableTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ShadowLayout.
      return new ViewMoneyInputButtonBinding((ShadowLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
