/*
 * Binds the two child views of the work range item layout, a VectorDrawableTextView and a
 * WrapCompatImageView, under a ConstraintLayout root. inflate builds the layout and hands it to
 * bind, which finds both by id, fails on the first one absent, and otherwise wraps them with the
 * cast root.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewContractWriteWorkRangeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView content;

  @NonNull
  public final WrapCompatImageView radioButton;

  /**
   * Private, so bind is the only source of instances.
   */
  private ViewContractWriteWorkRangeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView content, @NonNull WrapCompatImageView radioButton) {
    this.rootView = rootView;
    this.content = content;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractWriteWorkRangeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractWriteWorkRangeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that the returned root is the layout's own;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_contract_write_work_range_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractWriteWorkRangeItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.content;
      VectorDrawableTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Reached only when content was found; if both ids are absent, content is the one reported.
      id = R.id.radioButton;
      WrapCompatImageView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      return new ViewContractWriteWorkRangeItemBinding((ConstraintLayout) rootView, content,
          radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
