/*
 * Binds the dialog_sitter_badge_description layout, rooted at a WrapCompatFrameLayout, to six
 * typed view fields. These are a badge title and description, a badge icon and its icon container,
 * and the confirm and inner ShadowLayouts. The inflate overloads create the view tree and delegate
 * to bind. bind fills the fields in one pass or throws on the first absent id, so the constructor
 * only ever receives non-null views.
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
import com.lornera.lornera_android.core.ui.WrapCompatFrameLayout;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class DialogSitterBadgeDescriptionBinding implements ViewBinding {
  @NonNull
  private final WrapCompatFrameLayout rootView;

  @NonNull
  public final VectorDrawableTextView badgeDescription;

  @NonNull
  public final ShadowLayout badgeIconContainer;

  @NonNull
  public final WrapCompatImageView badgeIconView;

  @NonNull
  public final VectorDrawableTextView badgeTitleView;

  @NonNull
  public final ShadowLayout confirmView;

  @NonNull
  public final ShadowLayout inner;

  private DialogSitterBadgeDescriptionBinding(@NonNull WrapCompatFrameLayout rootView,
      @NonNull VectorDrawableTextView badgeDescription,
      @NonNull ShadowLayout badgeIconContainer, @NonNull WrapCompatImageView badgeIconView,
      @NonNull VectorDrawableTextView badgeTitleView, @NonNull ShadowLayout confirmView,
      @NonNull ShadowLayout inner) {
    this.rootView = rootView;
    this.badgeDescription = badgeDescription;
    this.badgeIconContainer = badgeIconContainer;
    this.badgeIconView = badgeIconView;
    this.badgeTitleView = badgeTitleView;
    this.confirmView = confirmView;
    this.inner = inner;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower WrapCompatFrameLayout return type, so callers
   * get the concrete root without casting.
   */
  @Override
  @NonNull
  public WrapCompatFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSitterBadgeDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): nothing is attached and no parent layout
    // params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSitterBadgeDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that the root's layout attributes can produce layout params for that
    // parent, while false keeps the returned view as the root itself.
    View root = inflater.inflate(R.layout.dialog_sitter_badge_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSitterBadgeDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The six lookups run in this order: badge_description, badge_icon_container, badge_icon_view,
    // badge_title_view, confirm_view, inner. With a layout lacking only inner, the first five
    // succeed and the exception names inner.
    missingId: {
      id = R.id.badge_description;
      // findChildViewById looks only below rootView, so an id placed on the root element itself
      // would not satisfy any of these lookups.
      VectorDrawableTextView badgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (badgeDescription == null) {
        break missingId;
      }

      id = R.id.badge_icon_container;
      ShadowLayout badgeIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeIconContainer == null) {
        break missingId;
      }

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

      id = R.id.confirm_view;
      ShadowLayout confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.inner;
      ShadowLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      // The root must be a WrapCompatFrameLayout, or this cast throws ClassCastException.
      return new DialogSitterBadgeDescriptionBinding((WrapCompatFrameLayout) rootView,
          badgeDescription, badgeIconContainer, badgeIconView, badgeTitleView, confirmView, inner);
    }
    // Reached only by a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
