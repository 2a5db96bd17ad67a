/*
 * Gives typed access to a result dialog layout rooted in a ConstraintLayout, holding four
 * VectorDrawableTextViews and a close image. inflate creates the tree and defers to bind. bind
 * resolves the five children by id in a fixed order and builds the object only if all exist.
 * Otherwise it throws with the name of the first id it could not find.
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

public final class DialogChildDevelopmentResultBinding implements ViewBinding {
  /**
   * Private and final; getRoot is its only accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView babyNameView;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final VectorDrawableTextView helperText;

  @NonNull
  public final VectorDrawableTextView monthView;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Unreachable from outside, so bind's checks are the single guard that each field refers to a
   * real view.
   */
  private DialogChildDevelopmentResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView babyNameView, @NonNull WrapCompatImageView closeButton,
      @NonNull VectorDrawableTextView helperText, @NonNull VectorDrawableTextView monthView,
      @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.babyNameView = babyNameView;
    this.closeButton = closeButton;
    this.helperText = helperText;
    this.monthView = monthView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChildDevelopmentResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the root comes back without LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildDevelopmentResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes root the layout's own top view, which bind needs;
    // attaching to parent is done separately next.
    View root = inflater.inflate(R.layout.dialog_child_development_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildDevelopmentResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    // Lookup order decides which id is reported. With babyNameView and closeButton present but
    // helperText missing, the block exits after the third lookup with id holding R.id.helperText.
    missingId: {
      id = R.id.babyNameView;
      VectorDrawableTextView babyNameView = ViewBindings.findChildViewById(rootView, id);
      if (babyNameView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.helperText;
      VectorDrawableTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.monthView;
      VectorDrawableTextView monthView = ViewBindings.findChildViewById(rootView, id);
      if (monthView == null) {
        break missingId;
      }

      id = R.id.titleView;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Casting here assumes bind got this layout's ConstraintLayout root; another root type
      // throws ClassCastException.
      return new DialogChildDevelopmentResultBinding((ConstraintLayout) rootView, babyNameView,
          closeButton, helperText, monthView, titleView);
    }
    // Converts the numeric id into its resource name before throwing, so the message names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
