/*
 * Holds typed references to the three child views of the view_sitter_profile_badge_icon_text
 * layout, whose root is a ConstraintLayout. The inflate overloads produce the tree and delegate to
 * bind. Bind resolves the image, the text and the ShadowLayout container by id, then builds the
 * instance, or throws a NullPointerException naming the first id that was missing.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

@SuppressWarnings({"all", "null"})
public final class ViewSitterProfileBadgeIconTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView badgeImageView;

  @NonNull
  public final VectorDrawableTextView badgeTextView;

  @NonNull
  public final ShadowLayout imageViewContainer;

  // Private, so bind is the sole caller, and each argument has already been checked for null
  // there.
  private ViewSitterProfileBadgeIconTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView badgeImageView, @NonNull VectorDrawableTextView badgeTextView,
      @NonNull ShadowLayout imageViewContainer) {
    this.rootView = rootView;
    this.badgeImageView = badgeImageView;
    this.badgeTextView = badgeTextView;
    this.imageViewContainer = imageViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSitterProfileBadgeIconTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root keeps no container-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSitterProfileBadgeIconTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment never happens inside the inflater; parent only shapes the layout parameters.
    // addView does the attaching and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_sitter_profile_badge_icon_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSitterProfileBadgeIconTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, with id still naming that view. For example, if
    // badge_image_view is found but badge_text_view is not, image_view_container is never
    // searched.
    missingId: {
      id = R.id.badge_image_view;
      WrapCompatImageView badgeImageView = ViewBindings.findChildViewById(rootView, id);
      if (badgeImageView == null) {
        break missingId;
      }

      id = R.id.badge_text_view;
      VectorDrawableTextView badgeTextView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTextView == null) {
        break missingId;
      }

      id = R.id.image_view_container;
      ShadowLayout imageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageViewContainer == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root and throws ClassCastException if the layout's
      // root has another type.
      return new ViewSitterProfileBadgeIconTextBinding((ConstraintLayout) rootView, badgeImageView,
          badgeTextView, imageViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
