/*
 * Binds the views of the fragment_review_fourth layout to typed final fields, so callers can reach
 * them without their own lookups. Either inflate overload loads the layout and hands its root to
 * bind. bind looks up six child views by ID in a fixed order and builds an instance only once all
 * six are found. The root must be a FrameLayout, and getRoot returns it. The instance holds no
 * other state, and the private constructor sets every field once.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.NestedEditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentReviewFourthBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout parentReviewFirstLorneraInformation;

  @NonNull
  public final NestedEditTextView parentReviewFourthContents;

  @NonNull
  public final VectorDrawableTextView parentReviewFourthNextButton;

  @NonNull
  public final LinearLayoutCompat parentsReviewFourthContainer;

  @NonNull
  public final NestedScrollView parentsReviewFourthScrollContainer;

  @NonNull
  public final VectorDrawableTextView parentsReviewTextCounter;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentReviewFourthBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout parentReviewFirstLorneraInformation,
      @NonNull NestedEditTextView parentReviewFourthContents,
      @NonNull VectorDrawableTextView parentReviewFourthNextButton,
      @NonNull LinearLayoutCompat parentsReviewFourthContainer,
      @NonNull NestedScrollView parentsReviewFourthScrollContainer,
      @NonNull VectorDrawableTextView parentsReviewTextCounter) {
    this.rootView = rootView;
    this.parentReviewFirstLorneraInformation = parentReviewFirstLorneraInformation;
    this.parentReviewFourthContents = parentReviewFourthContents;
    this.parentReviewFourthNextButton = parentReviewFourthNextButton;
    this.parentsReviewFourthContainer = parentsReviewFourthContainer;
    this.parentsReviewFourthScrollContainer = parentsReviewFourthScrollContainer;
    this.parentsReviewTextCounter = parentsReviewTextCounter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewFourthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params for the root.
    // attachToRoot stays false so attaching happens below under the caller's flag, and bind
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_review_fourth, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewFourthBinding bind(@NonNull View rootView) {
    // Every view is required; on the first missing one, id holds its resource ID.
    int id;
    // Each failed lookup breaks out to the throw below; the return is reached only when all six
    // views exist.
    missingId: {
      id = R.id.parent_review_first_lornera_information;
      // findChildViewById returns null rather than throwing when the ID is absent, which is why
      // each result is checked before the next lookup.
      ConstraintLayout parentReviewFirstLorneraInformation = ViewBindings.findChildViewById(rootView, id);
      if (parentReviewFirstLorneraInformation == null) {
        break missingId;
      }

      id = R.id.parent_review_fourth_contents;
      NestedEditTextView parentReviewFourthContents = ViewBindings.findChildViewById(rootView, id);
      if (parentReviewFourthContents == null) {
        break missingId;
      }

      id = R.id.parent_review_fourth_next_button;
      VectorDrawableTextView parentReviewFourthNextButton = ViewBindings.findChildViewById(rootView, id);
      if (parentReviewFourthNextButton == null) {
        break missingId;
      }

      id = R.id.parents_review_fourth_container;
      LinearLayoutCompat parentsReviewFourthContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentsReviewFourthContainer == null) {
        break missingId;
      }

      id = R.id.parents_review_fourth_scroll_container;
      NestedScrollView parentsReviewFourthScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentsReviewFourthScrollContainer == null) {
        break missingId;
      }

      id = R.id.parents_review_text_counter;
      VectorDrawableTextView parentsReviewTextCounter = ViewBindings.findChildViewById(rootView, id);
      if (parentsReviewTextCounter == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view error.
      return new FragmentReviewFourthBinding((FrameLayout) rootView,
          parentReviewFirstLorneraInformation, parentReviewFourthContents,
          parentReviewFourthNextButton, parentsReviewFourthContainer,
          parentsReviewFourthScrollContainer, parentsReviewTextCounter);
    }
    // Turns the last assigned id into its full resource name, of the form
    // package:id/parents_review_text_counter if only the sixth lookup failed, so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
