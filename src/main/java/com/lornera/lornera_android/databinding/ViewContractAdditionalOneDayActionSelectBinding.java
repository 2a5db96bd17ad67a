/*
 * Binds the action-selection layout for one-day contract additions, which has only the add-cancel
 * button, its label and a close image. inflate creates the layout and hands the root to bind. bind
 * requires those three children in order and builds the binding only if all are found; otherwise
 * it throws a NullPointerException naming the first missing ID.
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
import com.renrerex.library.ShadowLayout;

public final class ViewContractAdditionalOneDayActionSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout addCancelButton;

  @NonNull
  public final VectorDrawableTextView addCancelButtonText;

  @NonNull
  public final WrapCompatImageView closeButton;

  /**
   * Private; instances come only from bind, after each view passed its null check.
   */
  private ViewContractAdditionalOneDayActionSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout addCancelButton, @NonNull VectorDrawableTextView addCancelButtonText,
      @NonNull WrapCompatImageView closeButton) {
    this.rootView = rootView;
    this.addCancelButton = addCancelButton;
    this.addCancelButtonText = addCancelButtonText;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractAdditionalOneDayActionSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached and its root layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractAdditionalOneDayActionSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root; any attaching is left to the addView call
    // below.
    View root = inflater.inflate(R.layout.view_contract_additional_one_day_action_select, parent,
        false);
    // parent must not be null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractAdditionalOneDayActionSelectBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks from this block with id naming that view, so the constructor call at
    // its end is reached only when all three are found.
    missingId: {
      id = R.id.add_cancel_button;
      ShadowLayout addCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (addCancelButton == null) {
        break missingId;
      }

      id = R.id.add_cancel_button_text;
      VectorDrawableTextView addCancelButtonText = ViewBindings.findChildViewById(rootView, id);
      if (addCancelButtonText == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Throws ClassCastException when the bound root is not a ConstraintLayout.
      return new ViewContractAdditionalOneDayActionSelectBinding((ConstraintLayout) rootView,
          addCancelButton, addCancelButtonText, closeButton);
    }
    // For instance, a missing close_button leaves id at R.id.close_button, and the message ends
    // with its package:id/close_button name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
