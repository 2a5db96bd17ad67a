/*
 * Wraps the fragment_sitter_profile_possible_age layout in a typed object holding its root, an
 * item container and a next button. Both inflate overloads end in bind, after optionally adding
 * the detached view to parent. bind stores the root itself as sitterProfileCareerContainer. It
 * resolves the two children by id in order and raises a NullPointerException naming the first one
 * it cannot find.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentSitterProfilePossibleAgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView: bind fills it with the root, not with a child lookup.
   */
  @NonNull
  public final LinearLayoutCompat sitterProfileCareerContainer;

  @NonNull
  public final LinearLayoutCompat sitterProfilePossibleAgeItemContainer;

  @NonNull
  public final VectorDrawableTextView sitterProfilePossibleAgeNextButton;

  private FragmentSitterProfilePossibleAgeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat sitterProfileCareerContainer,
      @NonNull LinearLayoutCompat sitterProfilePossibleAgeItemContainer,
      @NonNull VectorDrawableTextView sitterProfilePossibleAgeNextButton) {
    this.rootView = rootView;
    this.sitterProfileCareerContainer = sitterProfileCareerContainer;
    this.sitterProfilePossibleAgeItemContainer = sitterProfilePossibleAgeItemContainer;
    this.sitterProfilePossibleAgeNextButton = sitterProfilePossibleAgeNextButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSitterProfilePossibleAgeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's layout attributes have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitterProfilePossibleAgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent; attaching is done
    // below only on request.
    View root = inflater.inflate(R.layout.fragment_sitter_profile_possible_age, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSitterProfilePossibleAgeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    missingId: {
      // findChildViewById never matches the root itself, hence the direct cast; a root of another
      // type fails here with ClassCastException.
      LinearLayoutCompat sitterProfileCareerContainer = (LinearLayoutCompat) rootView;

      id = R.id.sitter_profile_possible_age_item_container;
      LinearLayoutCompat sitterProfilePossibleAgeItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfilePossibleAgeItemContainer == null) {
        break missingId;
      }

      id = R.id.sitter_profile_possible_age_next_button;
      VectorDrawableTextView sitterProfilePossibleAgeNextButton = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfilePossibleAgeNextButton == null) {
        break missingId;
      }

      return new FragmentSitterProfilePossibleAgeBinding((LinearLayoutCompat) rootView,
          sitterProfileCareerContainer, sitterProfilePossibleAgeItemContainer,
          sitterProfilePossibleAgeNextButton);
    }
    // The item container is checked first, so when both views are missing the message names
    // sitter_profile_possible_age_item_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
