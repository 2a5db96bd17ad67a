/*
 * Gives typed, final access to the activity_penalty_system_description root and its content
 * container, fold button and next button; both buttons are VectorDrawableTextView instances. Both
 * inflate overloads finish in bind, the only caller of the private constructor, so an instance
 * exists only when all three views were found. bind checks them in the order contentContainer,
 * foldButton, next_button.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

/**
 * Binds activity_penalty_system_description. bind fails unless contentContainer, foldButton and
 * nextButton all exist below a ConstraintLayout root.
 */
public final class ActivityPenaltySystemDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat contentContainer;

  @NonNull
  public final VectorDrawableTextView foldButton;

  @NonNull
  public final VectorDrawableTextView nextButton;

  private ActivityPenaltySystemDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat contentContainer, @NonNull VectorDrawableTextView foldButton,
      @NonNull VectorDrawableTextView nextButton) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.foldButton = foldButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPenaltySystemDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPenaltySystemDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the inflated layout root, not parent. parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.activity_penalty_system_description, parent, false);
    if (attachToParent) {
      // This is the explicit attach. parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPenaltySystemDescriptionBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block with id set to the view it could not find.
    missingId: {
      id = R.id.contentContainer;
      LinearLayoutCompat contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The IDs are used exactly as R declares them: R.id.contentContainer and R.id.foldButton
      // here, and R.id.next_button below.
      id = R.id.foldButton;
      VectorDrawableTextView foldButton = ViewBindings.findChildViewById(rootView, id);
      if (foldButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      return new ActivityPenaltySystemDescriptionBinding((ConstraintLayout) rootView,
          contentContainer, foldButton, nextButton);
    }
    // Example: contentContainer and foldButton are found but next_button is missing, so id is
    // R.id.next_button and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
