/*
 * Binds the action-selection layout for in-house contract additions. It has two ShadowLayout
 * buttons, each paired with its own text view, plus a close image. inflate creates the layout and
 * passes the root to bind. bind requires all five children, checked in a fixed order, before
 * calling the private constructor, and throws with the first missing ID otherwise. The one-day
 * variant has the same layout minus the day-cancel pair.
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

public final class ViewContractAdditionalInHouseActionSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The button container; its label is a separate required view, addCancelButtonText, so text and
   * click target are reached through different fields.
   */
  @NonNull
  public final ShadowLayout addCancelButton;

  @NonNull
  public final VectorDrawableTextView addCancelButtonText;

  @NonNull
  public final WrapCompatImageView closeButton;

  /**
   * Present only in this in-house binding; the one-day binding has no day-cancel pair.
   */
  @NonNull
  public final ShadowLayout dayCancelButton;

  @NonNull
  public final VectorDrawableTextView dayCancelButtonText;

  /**
   * Private, so bind's null checks are the only path into these fields.
   */
  private ViewContractAdditionalInHouseActionSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout addCancelButton, @NonNull VectorDrawableTextView addCancelButtonText,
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
  public static ViewContractAdditionalInHouseActionSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractAdditionalInHouseActionSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout root; parent, if given, only shapes
    // its layout params.
    View root = inflater.inflate(R.layout.view_contract_additional_in_house_action_select, parent,
        false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractAdditionalInHouseActionSelectBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out on the first null skips the remaining lookups and the constructor, leaving id
    // set to the missing view's ID.
    missingId: {
      id = R.id.add_cancel_button;
      ShadowLayout addCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (addCancelButton == null) {
        break missingId;
      }

      // Found like every other child: a layout that drops this text view fails binding even if its
      // button is present.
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

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ViewContractAdditionalInHouseActionSelectBinding((ConstraintLayout) rootView,
          addCancelButton, addCancelButtonText, closeButton, dayCancelButton, dayCancelButtonText);
    }
    // If day_cancel_button_text were missing, the first four lookups would pass and the message
    // would end with package:id/day_cancel_button_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
