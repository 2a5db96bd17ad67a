/*
 * Binds the view_contract_additional_time_list layout, keeping its root and eight required
 * children in final fields. Callers either inflate through one of the two inflate overloads or
 * pass an existing root to bind. bind checks each id in turn before constructing the binding.
 * timeList is a LinearLayoutCompat container, so callers can add rows to it at runtime rather than
 * the layout fixing its contents.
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

public final class ViewContractAdditionalTimeListBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, the single member ViewBinding demands.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView addCancelButtonText;

  @NonNull
  public final ShadowLayout addTimeButton;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayoutCompat buttonContainer;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final ShadowLayout confirmButton;

  @NonNull
  public final LinearLayoutCompat timeList;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Private, leaving bind as the one place that creates instances, and only after all eight
   * lookups are non-null.
   */
  private ViewContractAdditionalTimeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView addCancelButtonText, @NonNull ShadowLayout addTimeButton,
      @NonNull Barrier barrier, @NonNull LinearLayoutCompat buttonContainer,
      @NonNull WrapCompatImageView closeButton, @NonNull ShadowLayout confirmButton,
      @NonNull LinearLayoutCompat timeList, @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.addCancelButtonText = addCancelButtonText;
    this.addTimeButton = addTimeButton;
    this.barrier = barrier;
    this.buttonContainer = buttonContainer;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.timeList = timeList;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractAdditionalTimeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractAdditionalTimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then adding by hand keeps the return value the inflated root
    // itself rather than the parent. This step requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_contract_additional_time_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractAdditionalTimeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks proceed in this order: add_cancel_button_text, add_time_button, barrier,
      // button_container, close_button, confirm_button, time_list, title_view. The first null
      // among them is the one named in the error.
      id = R.id.add_cancel_button_text;
      VectorDrawableTextView addCancelButtonText = ViewBindings.findChildViewById(rootView, id);
      if (addCancelButtonText == null) {
        break missingId;
      }

      id = R.id.add_time_button;
      ShadowLayout addTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (addTimeButton == null) {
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

      id = R.id.time_list;
      LinearLayoutCompat timeList = ViewBindings.findChildViewById(rootView, id);
      if (timeList == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the inflated root is any other
      // view type.
      return new ViewContractAdditionalTimeListBinding((ConstraintLayout) rootView,
          addCancelButtonText, addTimeButton, barrier, buttonContainer, closeButton, confirmButton,
          timeList, titleView);
    }
    // id still holds the resource id of the lookup that broke out, and getResourceName renders it
    // as package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
