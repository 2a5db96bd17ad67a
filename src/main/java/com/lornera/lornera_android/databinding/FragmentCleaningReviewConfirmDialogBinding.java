/*
 * Binds the fragment_cleaning_review_confirm_dialog layout, whose root is a FrameLayout, to
 * fourteen typed child views. inflate builds the tree and hands its root to bind, which looks each
 * id up in a fixed order. bind stops at the first miss and reports that id by name in a
 * NullPointerException. Only a complete set of lookups reaches the private constructor, so the
 * public final fields are all non-null and never change after that.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.CircleImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

/**
 * Holds references only; nothing in this class sets text, images or listeners, so all behaviour of
 * these views lives with whoever receives the binding.
 */
public final class FragmentCleaningReviewConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final VectorDrawableTextView confirmButton;

  @NonNull
  public final VectorDrawableTextView contentsView;

  @NonNull
  public final View dividier;

  @NonNull
  public final ConstraintLayout inner;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final VectorDrawableTextView servicePoints;

  @NonNull
  public final VectorDrawableTextView serviceTitle;

  @NonNull
  public final VectorDrawableTextView sitterNameView;

  @NonNull
  public final ConstraintLayout sitterProfileContainer;

  @NonNull
  public final CircleImageView sitterProfileImageView;

  @NonNull
  public final VectorDrawableTextView sitterProfileView;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Private and reachable only from bind, so every argument has already been found and
   * type-checked by the lookups there.
   */
  private FragmentCleaningReviewConfirmDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrier, @NonNull FrameLayout bottomContainer,
      @NonNull VectorDrawableTextView confirmButton, @NonNull VectorDrawableTextView contentsView,
      @NonNull View dividier, @NonNull ConstraintLayout inner,
      @NonNull NestedScrollView scrollContainer, @NonNull VectorDrawableTextView servicePoints,
      @NonNull VectorDrawableTextView serviceTitle,
      @NonNull VectorDrawableTextView sitterNameView,
      @NonNull ConstraintLayout sitterProfileContainer,
      @NonNull CircleImageView sitterProfileImageView,
      @NonNull VectorDrawableTextView sitterProfileView,
      @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomContainer = bottomContainer;
    this.confirmButton = confirmButton;
    this.contentsView = contentsView;
    this.dividier = dividier;
    this.inner = inner;
    this.scrollContainer = scrollContainer;
    this.servicePoints = servicePoints;
    this.serviceTitle = serviceTitle;
    this.sitterNameView = sitterNameView;
    this.sitterProfileContainer = sitterProfileContainer;
    this.sitterProfileImageView = sitterProfileImageView;
    this.sitterProfileView = sitterProfileView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout passed through bind, the same object that inflate produced or that
    // the caller supplied to bind directly.
    return rootView;
  }

  @NonNull
  public static FragmentCleaningReviewConfirmDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not turned into layout params; the
    // container that later adds the view supplies defaults instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCleaningReviewConfirmDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so inflate returns the layout root itself; parent, when
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_cleaning_review_confirm_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; addView runs before bind, so the view
      // stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCleaningReviewConfirmDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Falling out of this block by break means a lookup returned null; the success path returns
    // inside it and never reaches the code after it.
    missingId: {
      id = R.id.barrier;
      // Also returns null when rootView is not a ViewGroup, since only its descendants are
      // searched, so such a root fails here on the first id.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Ids here use snake_case resource names while the fields use camelCase, so bottom_container
      // maps to bottomContainer; both must change together.
      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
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

      id = R.id.dividier;
      View dividier = ViewBindings.findChildViewById(rootView, id);
      if (dividier == null) {
        break missingId;
      }

      id = R.id.inner;
      ConstraintLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.service_points;
      VectorDrawableTextView servicePoints = ViewBindings.findChildViewById(rootView, id);
      if (servicePoints == null) {
        break missingId;
      }

      id = R.id.service_title;
      VectorDrawableTextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      id = R.id.sitter_name_view;
      VectorDrawableTextView sitterNameView = ViewBindings.findChildViewById(rootView, id);
      if (sitterNameView == null) {
        break missingId;
      }

      id = R.id.sitter_profile_container;
      ConstraintLayout sitterProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileContainer == null) {
        break missingId;
      }

      id = R.id.sitter_profile_image_view;
      CircleImageView sitterProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileImageView == null) {
        break missingId;
      }

      id = R.id.sitter_profile_view;
      VectorDrawableTextView sitterProfileView = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileView == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Only reached with all fourteen views found; the rootView cast throws a ClassCastException
      // if the top view is not a FrameLayout.
      return new FragmentCleaningReviewConfirmDialogBinding((FrameLayout) rootView, barrier,
          bottomContainer, confirmButton, contentsView, dividier, inner, scrollContainer,
          servicePoints, serviceTitle, sitterNameView, sitterProfileContainer,
          sitterProfileImageView, sitterProfileView, titleView);
    }
    // Example: if title_view is absent, the thirteen earlier lookups succeed, id still holds
    // R.id.title_view, and the message ends with id/title_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
