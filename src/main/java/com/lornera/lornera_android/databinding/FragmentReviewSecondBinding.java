/*
 * Binds the fragment_review_second layout's four required child views to public final fields, with
 * the FrameLayout root kept behind getRoot. Callers get an instance through an inflate overload,
 * or through bind on an existing view. bind checks the IDs in declaration order and throws on the
 * first one it cannot find, so a returned binding never holds a null view.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentReviewSecondBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot, typed as FrameLayout because bind casts the root to that
   * class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VectorDrawableTextView parentReviewSecondNextButton;

  @NonNull
  public final LinearLayoutCompat parentReviewSecondSubContainer;

  /**
   * A FrameLayout found by ID, separate from the root even though both have the same type.
   */
  @NonNull
  public final FrameLayout parentsReviewSecondButtonContainer;

  @NonNull
  public final NestedScrollView secondScrollView;

  private FragmentReviewSecondBinding(@NonNull FrameLayout rootView,
      @NonNull VectorDrawableTextView parentReviewSecondNextButton,
      @NonNull LinearLayoutCompat parentReviewSecondSubContainer,
      @NonNull FrameLayout parentsReviewSecondButtonContainer,
      @NonNull NestedScrollView secondScrollView) {
    this.rootView = rootView;
    this.parentReviewSecondNextButton = parentReviewSecondNextButton;
    this.parentReviewSecondSubContainer = parentReviewSecondSubContainer;
    this.parentsReviewSecondButtonContainer = parentsReviewSecondButtonContainer;
    this.secondScrollView = secondScrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root itself and attaching is done
    // separately; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_review_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewSecondBinding bind(@NonNull View rootView) {
    // Every view is required; on the first missing one, id holds its resource ID.
    int id;
    // Each null lookup breaks to the error path with id still set to the view that was not found;
    // the return inside the block runs only after all four checks pass.
    missingId: {
      id = R.id.parent_review_second_next_button;
      VectorDrawableTextView parentReviewSecondNextButton = ViewBindings.findChildViewById(rootView, id);
      if (parentReviewSecondNextButton == null) {
        break missingId;
      }

      id = R.id.parent_review_second_sub_container;
      LinearLayoutCompat parentReviewSecondSubContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentReviewSecondSubContainer == null) {
        break missingId;
      }

      id = R.id.parents_review_second_button_container;
      FrameLayout parentsReviewSecondButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentsReviewSecondButtonContainer == null) {
        break missingId;
      }

      // This resource name is secondScrollView as written, so an error for it shows that exact
      // form.
      id = R.id.secondScrollView;
      NestedScrollView secondScrollView = ViewBindings.findChildViewById(rootView, id);
      if (secondScrollView == null) {
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if the layout's root is another
      // type.
      return new FragmentReviewSecondBinding((FrameLayout) rootView, parentReviewSecondNextButton,
          parentReviewSecondSubContainer, parentsReviewSecondButtonContainer, secondScrollView);
    }
    // Example: if parent_review_second_sub_container is absent, id still holds that ID from the
    // second step, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
