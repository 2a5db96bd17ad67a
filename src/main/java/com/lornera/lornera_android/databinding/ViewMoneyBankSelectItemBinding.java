/*
 * Wraps a ConstraintLayout from R.layout.view_money_bank_select_item, exposing a
 * WrapCompatImageView logo and a VectorDrawableTextView name as final fields. inflate creates the
 * tree and passes it to bind, which confirms both children exist and then calls the private
 * constructor. getRoot gives back the root for adding to a container. Each binding is fixed to the
 * tree it was bound from.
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

public final class ViewMoneyBankSelectItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView logo;

  @NonNull
  public final VectorDrawableTextView name;

  private ViewMoneyBankSelectItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView logo, @NonNull VectorDrawableTextView name) {
    this.rootView = rootView;
    this.logo = logo;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoneyBankSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoneyBankSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater. attachToParent true therefore
    // requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.view_money_bank_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoneyBankSelectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // logo is checked first, so a tree missing both views reports R.id.logo rather than R.id.name.
    missingId: {
      id = R.id.logo;
      WrapCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      VectorDrawableTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewMoneyBankSelectItemBinding((ConstraintLayout) rootView, logo, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
