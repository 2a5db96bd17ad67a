/*
 * Binds the activity_review layout. inflate builds the view tree and passes its root to bind,
 * which resolves nine views by ID and wraps them with the ConstraintLayout root in one holder.
 * Lookups run in field order, and the first that finds nothing ends bind with a
 * NullPointerException naming that ID. As a result, a returned binding always holds all nine
 * references.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.CircleImageView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView closeButton;

  /**
   * Typed as the platform FrameLayout, so callers get FrameLayout methods on it without a cast.
   */
  @NonNull
  public final FrameLayout parentReviewContentContainer;

  @NonNull
  public final ConstraintLayout parentReviewHeaderContainer;

  /**
   * The binding stores only this FragmentContainerView. Placing fragments in it is left to the
   * code that holds the binding.
   */
  @NonNull
  public final FragmentContainerView parentReviewMainContainer;

  @NonNull
  public final CircleImageView parentReviewProfileImage;

  @NonNull
  public final VectorDrawableTextView parentReviewSitterInfo;

  /**
   * The toolbar's ID is parent_review_toolbar, so its field is parentReviewToolbar and not toolbar
   * as in the other bindings.
   */
  @NonNull
  public final Toolbar parentReviewToolbar;

  /**
   * The field keeps the plural prefix of its ID parents_review_next_button, unlike the
   * parent_review_ fields.
   */
  @NonNull
  public final VectorDrawableTextView parentsReviewNextButton;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after all nine
   * lookups succeed.
   */
  private ActivityReviewBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull WrapCompatImageView closeButton,
      @NonNull FrameLayout parentReviewContentContainer,
      @NonNull ConstraintLayout parentReviewHeaderContainer,
      @NonNull FragmentContainerView parentReviewMainContainer,
      @NonNull CircleImageView parentReviewProfileImage,
      @NonNull VectorDrawableTextView parentReviewSitterInfo, @NonNull Toolbar parentReviewToolbar,
      @NonNull VectorDrawableTextView parentsReviewNextButton) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.closeButton = closeButton;
    this.parentReviewContentContainer = parentReviewContentContainer;
    this.parentReviewHeaderContainer = parentReviewHeaderContainer;
    this.parentReviewMainContainer = parentReviewMainContainer;
    this.parentReviewProfileImage = parentReviewProfileImage;
    this.parentReviewSitterInfo = parentReviewSitterInfo;
    this.parentReviewToolbar = parentReviewToolbar;
    this.parentsReviewNextButton = parentsReviewNextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies its layout params without attaching the root. Attaching is
    // done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Resource IDs are snake_case while locals and fields are camelCase. For example,
      // close_button is stored in closeButton.
      id = R.id.close_button;
      // The generic lookup casts on assignment. A view of another class under close_button throws
      // ClassCastException, not the missing-ID exception.
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.parent_review_content_container;
      FrameLayout parentReviewContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentReviewContentContainer == null) {
        break missingId;
      }

      id = R.id.parent_review_header_container;
      ConstraintLayout parentReviewHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentReviewHeaderContainer == null) {
        break missingId;
      }

      id = R.id.parent_review_main_container;
      FragmentContainerView parentReviewMainContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentReviewMainContainer == null) {
        break missingId;
      }

      id = R.id.parent_review_profile_image;
      CircleImageView parentReviewProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (parentReviewProfileImage == null) {
        break missingId;
      }

      id = R.id.parent_review_sitter_info;
      VectorDrawableTextView parentReviewSitterInfo = ViewBindings.findChildViewById(rootView, id);
      if (parentReviewSitterInfo == null) {
        break missingId;
      }

      id = R.id.parent_review_toolbar;
      Toolbar parentReviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (parentReviewToolbar == null) {
        break missingId;
      }

      id = R.id.parents_review_next_button;
      VectorDrawableTextView parentsReviewNextButton = ViewBindings.findChildViewById(rootView, id);
      if (parentsReviewNextButton == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout.
      return new ActivityReviewBinding((ConstraintLayout) rootView, appbar, closeButton,
          parentReviewContentContainer, parentReviewHeaderContainer, parentReviewMainContainer,
          parentReviewProfileImage, parentReviewSitterInfo, parentReviewToolbar,
          parentsReviewNextButton);
    }
    // Reached only by break. For example, if parent_review_profile_image is missing, the five
    // lookups before it have passed, id equals R.id.parent_review_profile_image, and the message
    // carries that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
