/*
 * Binds the views of the activity_register_new layout into typed final fields. Its root is a
 * LinearLayoutCompat rather than a ConstraintLayout. Either inflate overload builds the tree and
 * passes its root to bind. bind looks up six children in a fixed order and calls the private
 * constructor only once all are found. Otherwise it throws a NullPointerException naming the first
 * missing id.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ActivityRegisterNewBinding implements ViewBinding {
  /**
   * Root here is a LinearLayoutCompat, unlike the ConstraintLayout roots of the other bindings in
   * this package. getRoot's return type and the cast in bind both depend on this type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * This ConstraintLayout is only a child view. Changing the layout's root type would mean
   * changing rootView, getRoot and the cast in bind, not this field.
   */
  @NonNull
  public final ConstraintLayout parentReviewAppbarContainer;

  @NonNull
  public final Toolbar parentReviewToolbar;

  @NonNull
  public final WrapCompatImageView registerCloseButton;

  /**
   * bind only stores this container view and adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView registerFragmentContainer;

  @NonNull
  public final VectorDrawableTextView registerTitle;

  @NonNull
  public final VectorDrawableTextView toolbarTitle;

  /**
   * The constructor is private, so instances come only from bind. registerTitle and toolbarTitle
   * share a type, so swapping those two arguments would still compile.
   */
  private ActivityRegisterNewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout parentReviewAppbarContainer,
      @NonNull Toolbar parentReviewToolbar, @NonNull WrapCompatImageView registerCloseButton,
      @NonNull FragmentContainerView registerFragmentContainer,
      @NonNull VectorDrawableTextView registerTitle, @NonNull VectorDrawableTextView toolbarTitle) {
    this.rootView = rootView;
    this.parentReviewAppbarContainer = parentReviewAppbarContainer;
    this.parentReviewToolbar = parentReviewToolbar;
    this.registerCloseButton = registerCloseButton;
    this.registerFragmentContainer = registerFragmentContainer;
    this.registerTitle = registerTitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching, which leaves the root detached.
   */
  @NonNull
  public static ActivityRegisterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // params and the view is added once, below. With attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_register_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterNewBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, and id keeps the one in progress. If both register_close_button
      // and toolbar_title were missing, the error would name register_close_button.
      id = R.id.parent_review_appbar_container;
      ConstraintLayout parentReviewAppbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentReviewAppbarContainer == null) {
        break missingId;
      }

      id = R.id.parent_review_toolbar;
      Toolbar parentReviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (parentReviewToolbar == null) {
        break missingId;
      }

      id = R.id.register_close_button;
      WrapCompatImageView registerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (registerCloseButton == null) {
        break missingId;
      }

      id = R.id.register_fragment_container;
      FragmentContainerView registerFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerFragmentContainer == null) {
        break missingId;
      }

      id = R.id.register_title;
      VectorDrawableTextView registerTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      VectorDrawableTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayoutCompat, for example if the layout's root were changed to a
      // ConstraintLayout.
      return new ActivityRegisterNewBinding((LinearLayoutCompat) rootView,
          parentReviewAppbarContainer, parentReviewToolbar, registerCloseButton,
          registerFragmentContainer, registerTitle, toolbarTitle);
    }
    // A missing register title, for example, gives "Missing required view with ID:
    // com.lornera.lornera_android:id/register_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
