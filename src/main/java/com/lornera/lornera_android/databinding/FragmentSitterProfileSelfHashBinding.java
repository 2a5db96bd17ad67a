/*
 * Binds the sitter profile self hash layout, whose root LinearLayoutCompat doubles as the career
 * container, to typed fields. inflate builds the tree and delegates to bind. bind takes the
 * container from the root by cast, then looks up two children by id and throws naming the first
 * one that is missing.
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

public final class FragmentSitterProfileSelfHashBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat sitterProfileCareerContainer;

  @NonNull
  public final LinearLayoutCompat sitterProfileSelfHashItemContainer;

  @NonNull
  public final VectorDrawableTextView sitterProfileSelfHashNextButton;

  /**
   * The root and sitterProfileCareerContainer receive the same object, so getRoot and that field
   * return the same view.
   */
  private FragmentSitterProfileSelfHashBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat sitterProfileCareerContainer,
      @NonNull LinearLayoutCompat sitterProfileSelfHashItemContainer,
      @NonNull VectorDrawableTextView sitterProfileSelfHashNextButton) {
    this.rootView = rootView;
    this.sitterProfileCareerContainer = sitterProfileCareerContainer;
    this.sitterProfileSelfHashItemContainer = sitterProfileSelfHashItemContainer;
    this.sitterProfileSelfHashNextButton = sitterProfileSelfHashNextButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSitterProfileSelfHashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitterProfileSelfHashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sitter_profile_self_hash, parent, false);
    // Requires a non-null parent when true; inflation itself only uses parent for layout
    // parameters.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast happens before any lookup, so a root of the wrong type fails with ClassCastException
   * even when both children exist.
   */
  @NonNull
  public static FragmentSitterProfileSelfHashBinding bind(@NonNull View rootView) {
    // The root view itself is the career container.
    LinearLayoutCompat sitterProfileCareerContainer = (LinearLayoutCompat) rootView;

    int id;
    // Only two children are looked up here. A null result leaves id pointing at the missing view
    // and jumps to the exception below.
    missingId: {
      id = R.id.sitter_profile_self_hash_item_container;
      LinearLayoutCompat sitterProfileSelfHashItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileSelfHashItemContainer == null) {
        break missingId;
      }

      id = R.id.sitter_profile_self_hash_next_button;
      VectorDrawableTextView sitterProfileSelfHashNextButton = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileSelfHashNextButton == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside the container variable, which refers to
      // the same object.
      return new FragmentSitterProfileSelfHashBinding((LinearLayoutCompat) rootView,
          sitterProfileCareerContainer, sitterProfileSelfHashItemContainer,
          sitterProfileSelfHashNextButton);
    }
    // Reports the missing view by resource name, so the message identifies whichever of the two
    // lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
