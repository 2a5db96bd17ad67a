/*
 * Gives typed access to six child views of the dialog_sitter_contract_possible_time_change layout,
 * whose root is a ConstraintLayout: two image views and four text views. inflate creates the tree
 * and calls bind, which resolves the ids in a fixed order. The private constructor then stores the
 * already-checked views in final fields, so the object's references never change after creation.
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

public final class DialogSitterContractPossibleTimeChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView closeDialogButton;

  @NonNull
  public final VectorDrawableTextView confirmButton;

  @NonNull
  public final VectorDrawableTextView contentsView;

  /**
   * Despite its name this field is a VectorDrawableTextView, so the view under R.id.divider_view
   * must be that type or bind throws ClassCastException.
   */
  @NonNull
  public final VectorDrawableTextView dividerView;

  @NonNull
  public final WrapCompatImageView imageView;

  @NonNull
  public final VectorDrawableTextView titleTextView;

  /**
   * Private, so callers obtain instances only through bind or inflate.
   */
  private DialogSitterContractPossibleTimeChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView closeDialogButton,
      @NonNull VectorDrawableTextView confirmButton,
      @NonNull VectorDrawableTextView contentsView, @NonNull VectorDrawableTextView dividerView,
      @NonNull WrapCompatImageView imageView, @NonNull VectorDrawableTextView titleTextView) {
    this.rootView = rootView;
    this.closeDialogButton = closeDialogButton;
    this.confirmButton = confirmButton;
    this.contentsView = contentsView;
    this.dividerView = dividerView;
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSitterContractPossibleTimeChangeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSitterContractPossibleTimeChangeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent, which is the
    // view bind expects to receive.
    View root = inflater.inflate(R.layout.dialog_sitter_contract_possible_time_change, parent, false);
    // Attaching requires a non-null parent; passing true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSitterContractPossibleTimeChangeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if close_dialog_button, confirm_button and contents_view resolve but
    // divider_view does not, id equals R.id.divider_view at the break. image_view and
    // title_text_view are never looked up, and the message names divider_view.
    missingId: {
      id = R.id.close_dialog_button;
      WrapCompatImageView closeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      VectorDrawableTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.contents_view;
      VectorDrawableTextView contentsView = ViewBindings.findChildViewById(rootView, id);
      if (contentsView == null) {
        break missingId;
      }

      id = R.id.divider_view;
      VectorDrawableTextView dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.image_view;
      WrapCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      VectorDrawableTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; four arguments share the
      // VectorDrawableTextView type, so a swap among them would still compile.
      return new DialogSitterContractPossibleTimeChangeBinding((ConstraintLayout) rootView,
          closeDialogButton, confirmButton, contentsView, dividerView, imageView, titleTextView);
    }
    // Builds the message from the resource name of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
