/*
 * Holds typed references to the views of the dialog_product_confirm layout, so callers can reach
 * each child without doing their own id lookups. Both inflate overloads build the view tree and
 * pass it to bind. bind looks up all ten required children in a fixed order. It then either
 * returns a binding that holds them with the root ConstraintLayout, or throws an exception naming
 * the first id it could not find. Every field is assigned once in the private constructor and does
 * not change afterwards.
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

public final class DialogProductConfirmBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and every public view field below it are non-null, because bind constructs a
   * binding only after each lookup has succeeded.
   */
  @NonNull
  public final WrapCompatImageView closeDialogButton;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final VectorDrawableTextView negativeView;

  @NonNull
  public final VectorDrawableTextView positiveView;

  @NonNull
  public final VectorDrawableTextView productHelperView;

  @NonNull
  public final VectorDrawableTextView productNameHelperView;

  @NonNull
  public final VectorDrawableTextView productNameView;

  @NonNull
  public final VectorDrawableTextView questionView;

  @NonNull
  public final VectorDrawableTextView titleTextView;

  @NonNull
  public final View verticalView;

  /**
   * Private so that instances come only from bind, which passes in views it has already checked
   * for null.
   */
  private DialogProductConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView closeDialogButton, @NonNull View horizontalDivider,
      @NonNull VectorDrawableTextView negativeView, @NonNull VectorDrawableTextView positiveView,
      @NonNull VectorDrawableTextView productHelperView,
      @NonNull VectorDrawableTextView productNameHelperView,
      @NonNull VectorDrawableTextView productNameView, @NonNull VectorDrawableTextView questionView,
      @NonNull VectorDrawableTextView titleTextView, @NonNull View verticalView) {
    this.rootView = rootView;
    this.closeDialogButton = closeDialogButton;
    this.horizontalDivider = horizontalDivider;
    this.negativeView = negativeView;
    this.positiveView = positiveView;
    this.productHelperView = productHelperView;
    this.productNameHelperView = productNameHelperView;
    this.productNameView = productNameView;
    this.questionView = questionView;
    this.titleTextView = titleTextView;
    this.verticalView = verticalView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and the caller decides where it goes.
   */
  @NonNull
  public static DialogProductConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build the root's layout params
    // from that parent without adding it. The addView below attaches it only when asked, so root
    // is always the layout's own top view and never the parent.
    View root = inflater.inflate(R.layout.dialog_product_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductConfirmBinding bind(@NonNull View rootView) {
    // Holds the id being looked up when a break happens, so the error after the block can name
    // that view.
    int id;
    // The labeled block is the single failure exit: any null lookup breaks out of it, skips the
    // return and reaches the throw below.
    missingId: {
      // Lookups stop at the first gap. For example, if close_dialog_button, horizontal_divider and
      // negative_view are found but positive_view is not, the fourth check breaks with id set to
      // positive_view. That is the name reported, even if later views are missing too.
      id = R.id.close_dialog_button;
      WrapCompatImageView closeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.negative_view;
      VectorDrawableTextView negativeView = ViewBindings.findChildViewById(rootView, id);
      if (negativeView == null) {
        break missingId;
      }

      id = R.id.positive_view;
      VectorDrawableTextView positiveView = ViewBindings.findChildViewById(rootView, id);
      if (positiveView == null) {
        break missingId;
      }

      id = R.id.product_helper_view;
      VectorDrawableTextView productHelperView = ViewBindings.findChildViewById(rootView, id);
      if (productHelperView == null) {
        break missingId;
      }

      id = R.id.product_name_helper_view;
      VectorDrawableTextView productNameHelperView = ViewBindings.findChildViewById(rootView, id);
      if (productNameHelperView == null) {
        break missingId;
      }

      id = R.id.product_name_view;
      VectorDrawableTextView productNameView = ViewBindings.findChildViewById(rootView, id);
      if (productNameView == null) {
        break missingId;
      }

      id = R.id.question_view;
      VectorDrawableTextView questionView = ViewBindings.findChildViewById(rootView, id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      VectorDrawableTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.vertical_view;
      View verticalView = ViewBindings.findChildViewById(rootView, id);
      if (verticalView == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a ConstraintLayout. Any other root type fails
      // here with a ClassCastException instead of the missing-view error.
      return new DialogProductConfirmBinding((ConstraintLayout) rootView, closeDialogButton,
          horizontalDivider, negativeView, positiveView, productHelperView, productNameHelperView,
          productNameView, questionView, titleTextView, verticalView);
    }
    // Converts the numeric id into its package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
