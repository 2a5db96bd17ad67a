/*
 * Holds typed references to the views of a confirmation dialog layout whose root is a
 * ConstraintLayout. Either inflate overload builds the tree and ends in bind. bind resolves each
 * child by id and builds the instance through the private constructor only when all six are
 * present; otherwise it throws. The children are a close image, four VectorDrawableTextViews and a
 * plain View divider.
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

public final class DialogChildDevelopmentRecordConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final VectorDrawableTextView confirmView;

  @NonNull
  public final VectorDrawableTextView dateView;

  /**
   * Typed as plain View, so callers get no subclass methods on it, and the lookup accepts any view
   * kind for that id.
   */
  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final VectorDrawableTextView leftTextView;

  @NonNull
  public final VectorDrawableTextView rightTextView;

  /**
   * Only bind calls this, so no instance exists with a missing view.
   */
  private DialogChildDevelopmentRecordConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView closeButton, @NonNull VectorDrawableTextView confirmView,
      @NonNull VectorDrawableTextView dateView, @NonNull View horizontalDivider,
      @NonNull VectorDrawableTextView leftTextView, @NonNull VectorDrawableTextView rightTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmView = confirmView;
    this.dateView = dateView;
    this.horizontalDivider = horizontalDivider;
    this.leftTextView = leftTextView;
    this.rightTextView = rightTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChildDevelopmentRecordConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the root detached with no LayoutParams from a parent; whoever adds it to a container
    // decides its params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildDevelopmentRecordConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching is done by hand below so the method
    // can still return the binding for the layout root.
    View root = inflater.inflate(R.layout.dialog_child_development_record_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildDevelopmentRecordConfirmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    // Each lookup stores its id first, so a break leaves id set to the view that failed; for
    // example, a missing dateView breaks after the third lookup.
    missingId: {
      id = R.id.closeButton;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirmView;
      VectorDrawableTextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.dateView;
      VectorDrawableTextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      // The resource id is snake_case while the field is camelCase, so renaming the id in the
      // layout must also change this reference.
      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.leftTextView;
      VectorDrawableTextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      id = R.id.rightTextView;
      VectorDrawableTextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast fails with ClassCastException
      // if the root passed in is not a ConstraintLayout.
      return new DialogChildDevelopmentRecordConfirmBinding((ConstraintLayout) rootView, closeButton,
          confirmView, dateView, horizontalDivider, leftTextView, rightTextView);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id is not known to this
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
