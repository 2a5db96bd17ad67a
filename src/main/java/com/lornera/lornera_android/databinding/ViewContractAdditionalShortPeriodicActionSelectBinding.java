/*
 * Binds the view_contract_additional_short_periodic_action_select layout, holding its root and
 * five required children as final fields. Both inflate overloads end in bind, which checks every
 * child before the constructor runs. As a result, a binding either has all five views or is never
 * created. The two ShadowLayout fields and their matching VectorDrawableTextView labels are
 * exposed separately, so callers set click handling on one and text on the other.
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

public final class ViewContractAdditionalShortPeriodicActionSelectBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout addCancelButton;

  @NonNull
  public final VectorDrawableTextView addCancelButtonText;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final ShadowLayout dayCancelButton;

  @NonNull
  public final VectorDrawableTextView dayCancelButtonText;

  /**
   * Private, so the only way in is through bind after all five lookups succeed.
   */
  private ViewContractAdditionalShortPeriodicActionSelectBinding(
      @NonNull ConstraintLayout rootView, @NonNull ShadowLayout addCancelButton,
      @NonNull VectorDrawableTextView addCancelButtonText,
      @NonNull WrapCompatImageView closeButton, @NonNull ShadowLayout dayCancelButton,
      @NonNull VectorDrawableTextView dayCancelButtonText) {
    this.rootView = rootView;
    this.addCancelButton = addCancelButton;
    this.addCancelButtonText = addCancelButtonText;
    this.closeButton = closeButton;
    this.dayCancelButton = dayCancelButton;
    this.dayCancelButtonText = dayCancelButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractAdditionalShortPeriodicActionSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds the returned root
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractAdditionalShortPeriodicActionSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach, then adds the view
    // itself, so a null parent is only allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.view_contract_additional_short_periodic_action_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractAdditionalShortPeriodicActionSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id appears in the error: add_cancel_button is
      // checked first, and close_button is checked before the day_cancel views.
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

      id = R.id.day_cancel_button;
      ShadowLayout dayCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dayCancelButton == null) {
        break missingId;
      }

      id = R.id.day_cancel_button_text;
      VectorDrawableTextView dayCancelButtonText = ViewBindings.findChildViewById(rootView, id);
      if (dayCancelButtonText == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout's top
      // element is of another type.
      return new ViewContractAdditionalShortPeriodicActionSelectBinding((ConstraintLayout) rootView,
          addCancelButton, addCancelButtonText, closeButton, dayCancelButton, dayCancelButtonText);
    }
    // Reached only through a break, so id still holds the value of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
