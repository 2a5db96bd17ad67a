/*
 * Wraps the fragment_sitter_profile_possible_activity layout in a typed object holding its root,
 * an item container and a next button. inflate builds the tree detached, adds it to parent when
 * asked, and calls bind. bind reuses the root itself as sitterProfileCareerContainer. It looks up
 * the other two views by id and throws with the resource name of the first one missing.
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

public final class FragmentSitterProfilePossibleActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Points at the same LinearLayoutCompat as rootView, because bind assigns the root here instead
   * of searching for a child.
   */
  @NonNull
  public final LinearLayoutCompat sitterProfileCareerContainer;

  @NonNull
  public final LinearLayoutCompat sitterProfilePossibleActivityItemContainer;

  @NonNull
  public final VectorDrawableTextView sitterProfilePossibleActivityNextButton;

  private FragmentSitterProfilePossibleActivityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat sitterProfileCareerContainer,
      @NonNull LinearLayoutCompat sitterProfilePossibleActivityItemContainer,
      @NonNull VectorDrawableTextView sitterProfilePossibleActivityNextButton) {
    this.rootView = rootView;
    this.sitterProfileCareerContainer = sitterProfileCareerContainer;
    this.sitterProfilePossibleActivityItemContainer = sitterProfilePossibleActivityItemContainer;
    this.sitterProfilePossibleActivityNextButton = sitterProfilePossibleActivityNextButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSitterProfilePossibleActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitterProfilePossibleActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent; the check
    // below does the attaching, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sitter_profile_possible_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSitterProfilePossibleActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    missingId: {
      // Cast rather than looked up, since findChildViewById searches only beneath the root; a root
      // of another type throws ClassCastException.
      LinearLayoutCompat sitterProfileCareerContainer = (LinearLayoutCompat) rootView;

      id = R.id.sitter_profile_possible_activity_item_container;
      LinearLayoutCompat sitterProfilePossibleActivityItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfilePossibleActivityItemContainer == null) {
        break missingId;
      }

      id = R.id.sitter_profile_possible_activity_next_button;
      VectorDrawableTextView sitterProfilePossibleActivityNextButton = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfilePossibleActivityNextButton == null) {
        break missingId;
      }

      return new FragmentSitterProfilePossibleActivityBinding((LinearLayoutCompat) rootView,
          sitterProfileCareerContainer, sitterProfilePossibleActivityItemContainer,
          sitterProfilePossibleActivityNextButton);
    }
    // If the item container is missing, the button is never checked, so the message names the item
    // container even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
