/*
 * Binds the activity_sitter_after_registered layout, rooted in a ConstraintLayout, to three typed
 * fields for its finish button, exit button and toolbar container. A binding comes either from
 * inflating the layout through one of the inflate overloads or from calling bind on a tree the
 * caller already has. In both cases bind resolves all three views before the private constructor
 * runs, and it throws on the first one missing.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ActivitySitterAfterRegisteredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView sitterRegisterFinishButton;

  @NonNull
  public final WrapCompatImageView sitterRegisterFinishExitButton;

  @NonNull
  public final CoordinatorLayout sitterRegisterFinishToolbarContainer;

  /**
   * Private, so instances come only from bind after every view has been resolved.
   */
  private ActivitySitterAfterRegisteredBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView sitterRegisterFinishButton,
      @NonNull WrapCompatImageView sitterRegisterFinishExitButton,
      @NonNull CoordinatorLayout sitterRegisterFinishToolbarContainer) {
    this.rootView = rootView;
    this.sitterRegisterFinishButton = sitterRegisterFinishButton;
    this.sitterRegisterFinishExitButton = sitterRegisterFinishExitButton;
    this.sitterRegisterFinishToolbarContainer = sitterRegisterFinishToolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySitterAfterRegisteredBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false: the root comes back detached
    // and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySitterAfterRegisteredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sitter_after_registered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySitterAfterRegisteredBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.sitter_register_finish_button;
      // Resolving by the variable's type means the view with this id must be a
      // VectorDrawableTextView or a subclass, or the assignment throws ClassCastException.
      VectorDrawableTextView sitterRegisterFinishButton = ViewBindings.findChildViewById(rootView, id);
      if (sitterRegisterFinishButton == null) {
        break missingId;
      }

      id = R.id.sitter_register_finish_exit_button;
      WrapCompatImageView sitterRegisterFinishExitButton = ViewBindings.findChildViewById(rootView, id);
      if (sitterRegisterFinishExitButton == null) {
        break missingId;
      }

      id = R.id.sitter_register_finish_toolbar_container;
      CoordinatorLayout sitterRegisterFinishToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (sitterRegisterFinishToolbarContainer == null) {
        break missingId;
      }

      // The root itself is never searched for ids; it only has to be a ConstraintLayout, or this
      // cast throws.
      return new ActivitySitterAfterRegisteredBinding((ConstraintLayout) rootView,
          sitterRegisterFinishButton, sitterRegisterFinishExitButton,
          sitterRegisterFinishToolbarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as a NullPointerException whose text ends with the full resource name of
    // the missing id, such as the exit button's entry when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
