/*
 * Binds three required views of the fragment_review_third layout under a FrameLayout root: a next
 * button, a linear container and a nested scroll view. The inflate overloads pass the inflated
 * root to bind. bind resolves the IDs in order and either builds the binding or throws, naming the
 * first ID it did not find.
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

public final class FragmentReviewThirdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VectorDrawableTextView parentReviewThirdNextButton;

  @NonNull
  public final LinearLayoutCompat parentReviewThridHashListContainer;

  @NonNull
  public final NestedScrollView thirdScrollView;

  /**
   * Private; instances come only from bind, once all three views are found.
   */
  private FragmentReviewThirdBinding(@NonNull FrameLayout rootView,
      @NonNull VectorDrawableTextView parentReviewThirdNextButton,
      @NonNull LinearLayoutCompat parentReviewThridHashListContainer,
      @NonNull NestedScrollView thirdScrollView) {
    this.rootView = rootView;
    this.parentReviewThirdNextButton = parentReviewThirdNextButton;
    this.parentReviewThridHashListContainer = parentReviewThridHashListContainer;
    this.thirdScrollView = thirdScrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewThirdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root carries no layout params taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewThirdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself; attaching follows
    // only if asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_review_third, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewThirdBinding bind(@NonNull View rootView) {
    // Every view is required; on the first missing one, id holds its resource ID.
    int id;
    // Any null lookup breaks here and skips the return, leaving id at the ID that failed.
    missingId: {
      id = R.id.parent_review_third_next_button;
      VectorDrawableTextView parentReviewThirdNextButton = ViewBindings.findChildViewById(rootView, id);
      if (parentReviewThirdNextButton == null) {
        break missingId;
      }

      id = R.id.parent_review_thrid_hash_list_container;
      LinearLayoutCompat parentReviewThridHashListContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentReviewThridHashListContainer == null) {
        break missingId;
      }

      id = R.id.thirdScrollView;
      NestedScrollView thirdScrollView = ViewBindings.findChildViewById(rootView, id);
      if (thirdScrollView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentReviewThirdBinding((FrameLayout) rootView, parentReviewThirdNextButton,
          parentReviewThridHashListContainer, thirdScrollView);
    }
    // Example: if only thirdScrollView is absent, the first two checks pass, id ends as
    // R.id.thirdScrollView, and its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
