/*
 * Gives typed access to the views of the fragment_add_working_type_for_popup_selection layout,
 * rooted at a LinearLayoutCompat: a button, closeButton, container, parentReviewAppbarContainer,
 * registerTitle and toolbar. inflate builds the tree and passes its root to bind, which resolves
 * each child by id and builds the binding only when all six exist. The root and container share
 * the LinearLayoutCompat type but are separate fields: rootView is what bind received, and
 * container is a child found by id.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentAddWorkingTypeForPopupSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final VectorDrawableTextView button;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final ConstraintLayout parentReviewAppbarContainer;

  @NonNull
  public final VectorDrawableTextView registerTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, and bind is the only caller, passing arguments in the same order as its lookups.
   */
  private FragmentAddWorkingTypeForPopupSelectionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull VectorDrawableTextView button, @NonNull WrapCompatImageView closeButton,
      @NonNull LinearLayoutCompat container,
      @NonNull ConstraintLayout parentReviewAppbarContainer,
      @NonNull VectorDrawableTextView registerTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.closeButton = closeButton;
    this.container = container;
    this.parentReviewAppbarContainer = parentReviewAppbarContainer;
    this.registerTitle = registerTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the tree bind received, typed as LinearLayoutCompat so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentAddWorkingTypeForPopupSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddWorkingTypeForPopupSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and addView below does the attaching, while parent still shapes
    // the root's layout parameters. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_add_working_type_for_popup_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddWorkingTypeForPopupSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before the lookup, so a break leaves id at the first absent view. If
    // only register_title is missing, button through parent_review_appbar_container succeed,
    // toolbar is never tried, and register_title is reported.
    missingId: {
      id = R.id.button;
      VectorDrawableTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayoutCompat container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.parent_review_appbar_container;
      ConstraintLayout parentReviewAppbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentReviewAppbarContainer == null) {
        break missingId;
      }

      id = R.id.register_title;
      VectorDrawableTextView registerTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAddWorkingTypeForPopupSelectionBinding((LinearLayoutCompat) rootView, button,
          closeButton, container, parentReviewAppbarContainer, registerTitle, toolbar);
    }
    // getResourceName converts the failing id to package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
