/*
 * Holds typed references to the views of the view_contract_additional_payment_list_item layout, so
 * callers reach them without repeated id lookups. Either inflate overload builds the layout from
 * resources and passes its root to bind. bind finds seven required children by id and only then
 * calls the private constructor. bind can also be called directly on a root inflated elsewhere.
 * Every field is set once in the constructor, so a binding stays tied to the one view tree it was
 * built from.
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

public final class ViewContractAdditionalPaymentListItemBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final WrapCompatImageView checkView;

  @NonNull
  public final View colorView;

  @NonNull
  public final ConstraintLayout contentsContainer;

  @NonNull
  public final VectorDrawableTextView dateView;

  @NonNull
  public final VectorDrawableTextView diffTimeView;

  @NonNull
  public final WrapCompatImageView statusView;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ViewContractAdditionalPaymentListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull WrapCompatImageView checkView,
      @NonNull View colorView, @NonNull ConstraintLayout contentsContainer,
      @NonNull VectorDrawableTextView dateView, @NonNull VectorDrawableTextView diffTimeView,
      @NonNull WrapCompatImageView statusView) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.checkView = checkView;
    this.colorView = colorView;
    this.contentsContainer = contentsContainer;
    this.dateView = dateView;
    this.diffTimeView = diffTimeView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractAdditionalPaymentListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and attaching must be
    // false because there is nothing to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractAdditionalPaymentListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // always left to the next step. When attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.view_contract_additional_payment_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractAdditionalPaymentListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are absent only the first one in this
      // order is named in the error; for example, a layout missing both check_view and status_view
      // reports check_view.
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.check_view;
      WrapCompatImageView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.color_view;
      View colorView = ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      id = R.id.contents_container;
      ConstraintLayout contentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentsContainer == null) {
        break missingId;
      }

      id = R.id.date_view;
      VectorDrawableTextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.diff_time_view;
      VectorDrawableTextView diffTimeView = ViewBindings.findChildViewById(rootView, id);
      if (diffTimeView == null) {
        break missingId;
      }

      id = R.id.status_view;
      WrapCompatImageView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new ViewContractAdditionalPaymentListItemBinding((ConstraintLayout) rootView,
          bottomDivider, checkView, colorView, contentsContainer, dateView, diffTimeView,
          statusView);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry, so the
    // message names the view rather than printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
