/*
 * Holds typed references to a badge layout's root ConstraintLayout, its icon image and its title
 * text. Both inflate overloads end in bind, which looks up the two children by id and throws a
 * NullPointerException naming the first id it cannot find. Instances are built only there, so
 * every field is non-null once a binding exists.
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

public final class ViewBadgeParentsSitterProfileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView badgeIconView;

  @NonNull
  public final VectorDrawableTextView badgeTitleView;

  private ViewBadgeParentsSitterProfileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView badgeIconView, @NonNull VectorDrawableTextView badgeTitleView) {
    this.rootView = rootView;
    this.badgeIconView = badgeIconView;
    this.badgeTitleView = badgeTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBadgeParentsSitterProfileItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBadgeParentsSitterProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params without adding the view,
    // so the view is added at most once, below. With attachToParent true and a null parent,
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_badge_parents_sitter_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBadgeParentsSitterProfileItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    // The icon is checked before the title, so if both are absent the message names
    // badge_icon_view.
    missingId: {
      id = R.id.badge_icon_view;
      WrapCompatImageView badgeIconView = ViewBindings.findChildViewById(rootView, id);
      if (badgeIconView == null) {
        break missingId;
      }

      id = R.id.badge_title_view;
      VectorDrawableTextView badgeTitleView = ViewBindings.findChildViewById(rootView, id);
      if (badgeTitleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewBadgeParentsSitterProfileItemBinding((ConstraintLayout) rootView,
          badgeIconView, badgeTitleView);
    }
    // getResourceName turns the int id into package:type/entry text, for example ending in
    // id/badge_title_view when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
