/*
 * Binds the view_contract_additional_time_change layout, exposing nine required views and the
 * ConstraintLayout root. Inflation goes through one path: the short inflate delegates to the long
 * one, and the long one inflates, attaches if asked, and calls bind. bind looks up each child in a
 * fixed order and stops at the first absent one. A view that is absent anywhere causes a
 * NullPointerException naming its id, so no partly filled binding is ever returned.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewContractAdditionalTimeChangeBinding implements ViewBinding {
  /**
   * Private, with getRoot as the only accessor, matching the ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView addCancelButtonText;

  /**
   * A Barrier is a ConstraintLayout helper view that positions other views; it is still looked up
   * and required like the visible children, so a layout without it fails to bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final ShadowLayout confirmButton;

  @NonNull
  public final VectorDrawableTextView dayCancelButtonText;

  @NonNull
  public final ShadowLayout minus30Minutes;

  @NonNull
  public final ShadowLayout plus30Minutes;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Private, so a binding can only be built by bind once every view has been found.
   */
  private ViewContractAdditionalTimeChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView addCancelButtonText, @NonNull Barrier barrier,
      @NonNull LinearLayoutCompat buttonContainer, @NonNull WrapCompatImageView closeButton,
      @NonNull ShadowLayout confirmButton, @NonNull VectorDrawableTextView dayCancelButtonText,
      @NonNull ShadowLayout minus30Minutes, @NonNull ShadowLayout plus30Minutes,
      @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.addCancelButtonText = addCancelButtonText;
    this.barrier = barrier;
    this.buttonContainer = buttonContainer;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.dayCancelButtonText = dayCancelButtonText;
    this.minus30Minutes = minus30Minutes;
    this.plus30Minutes = plus30Minutes;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractAdditionalTimeChangeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing null and false gives a root with no parent layout params; the caller is left to
    // place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractAdditionalTimeChangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater for layout params only. Attaching is done on the next
    // line, which calls addView on parent, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_contract_additional_time_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractAdditionalTimeChangeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so if the view is absent the break leaves id
      // pointing at exactly that view for the message below.
      id = R.id.add_cancel_button_text;
      VectorDrawableTextView addCancelButtonText = ViewBindings.findChildViewById(rootView, id);
      if (addCancelButtonText == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.button_container;
      LinearLayoutCompat buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ShadowLayout confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.day_cancel_button_text;
      VectorDrawableTextView dayCancelButtonText = ViewBindings.findChildViewById(rootView, id);
      if (dayCancelButtonText == null) {
        break missingId;
      }

      // minus_30_minutes is checked before plus_30_minutes, so when both are absent only
      // minus_30_minutes is reported.
      id = R.id.minus_30_minutes;
      ShadowLayout minus30Minutes = ViewBindings.findChildViewById(rootView, id);
      if (minus30Minutes == null) {
        break missingId;
      }

      id = R.id.plus_30_minutes;
      ShadowLayout plus30Minutes = ViewBindings.findChildViewById(rootView, id);
      if (plus30Minutes == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The ConstraintLayout cast holds only if the layout's root element is a ConstraintLayout;
      // otherwise this throws ClassCastException.
      return new ViewContractAdditionalTimeChangeBinding((ConstraintLayout) rootView,
          addCancelButtonText, barrier, buttonContainer, closeButton, confirmButton,
          dayCancelButtonText, minus30Minutes, plus30Minutes, titleView);
    }
    // getResourceName resolves the id into package:id/entry form, giving a readable name in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
