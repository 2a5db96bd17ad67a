/*
 * Binds the ShadowLayout-rooted tree of R.layout.view_parents_not_respond_item to two
 * VectorDrawableTextViews and a CircleImageView. inflate builds the tree, attaches it only when
 * asked, and delegates to bind. bind looks up location_view, name_view and profile_image_view in
 * that order and either returns a complete binding or throws, naming the first absent view.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.CircleImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewParentsNotRespondItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final VectorDrawableTextView locationView;

  @NonNull
  public final VectorDrawableTextView nameView;

  /**
   * A CircleImageView; bind assigns whatever view carries this id to that type.
   */
  @NonNull
  public final CircleImageView profileImageView;

  private ViewParentsNotRespondItemBinding(@NonNull ShadowLayout rootView,
      @NonNull VectorDrawableTextView locationView, @NonNull VectorDrawableTextView nameView,
      @NonNull CircleImageView profileImageView) {
    this.rootView = rootView;
    this.locationView = locationView;
    this.nameView = nameView;
    this.profileImageView = profileImageView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsNotRespondItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsNotRespondItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root rather than the parent. The parent
    // still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.view_parents_not_respond_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsNotRespondItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If location_view is present but name_view is absent, the break leaves id as R.id.name_view,
    // and profile_image_view is never searched.
    missingId: {
      id = R.id.location_view;
      VectorDrawableTextView locationView = ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.name_view;
      VectorDrawableTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.profile_image_view;
      CircleImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ShadowLayout.
      return new ViewParentsNotRespondItemBinding((ShadowLayout) rootView, locationView, nameView,
          profileImageView);
    }
    // Converts the numeric id into its resource name so the failure identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
