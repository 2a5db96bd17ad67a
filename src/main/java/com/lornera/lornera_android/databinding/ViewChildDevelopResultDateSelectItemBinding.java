/*
 * Binds the develop-result date select item: either inflate overload builds
 * R.layout.view_child_develop_result_date_select_item and passes the root to bind. bind fetches
 * the date text view and the radio button image view and keeps them with the ConstraintLayout
 * root.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewChildDevelopResultDateSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView dateView;

  @NonNull
  public final WrapCompatImageView radioButtonView;

  private ViewChildDevelopResultDateSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView dateView, @NonNull WrapCompatImageView radioButtonView) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.radioButtonView = radioButtonView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChildDevelopResultDateSelectItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChildDevelopResultDateSelectItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so attachToParent alone decides whether it joins parent;
    // when that flag is false, parent may be null.
    View root = inflater.inflate(R.layout.view_child_develop_result_date_select_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChildDevelopResultDateSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, dateView first; the first one that returns null ends the block,
    // and id then names that view in the exception.
    missingId: {
      id = R.id.dateView;
      VectorDrawableTextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.radioButtonView;
      WrapCompatImageView radioButtonView = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonView == null) {
        break missingId;
      }

      // The cast requires the bound root itself to be a ConstraintLayout; any other root type
      // throws ClassCastException here even when both children were found.
      return new ViewChildDevelopResultDateSelectItemBinding((ConstraintLayout) rootView, dateView,
          radioButtonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
