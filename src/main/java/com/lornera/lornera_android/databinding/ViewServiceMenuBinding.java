/*
 * Binds the view_service_menu layout: a ConstraintLayout root with two ShadowLayouts for a badge
 * and a button, their matching text views, and an image, a subtitle and a title. inflate creates
 * the tree, adds it to a parent only when asked, and then calls bind. bind looks up all seven
 * children in a fixed order and returns the binding only when none is missing. A missing child
 * ends the lookup and raises a NullPointerException naming its resource id.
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

public final class ViewServiceMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The badge and button containers are ShadowLayouts, while their labels are separate
   * VectorDrawableTextView fields, so text and container are updated through different references.
   */
  @NonNull
  public final ShadowLayout serviceMenuBadge;

  @NonNull
  public final VectorDrawableTextView serviceMenuBadgeText;

  @NonNull
  public final ShadowLayout serviceMenuButton;

  @NonNull
  public final VectorDrawableTextView serviceMenuButtonText;

  @NonNull
  public final WrapCompatImageView serviceMenuImage;

  @NonNull
  public final VectorDrawableTextView serviceMenuSubtitle;

  @NonNull
  public final VectorDrawableTextView serviceMenuTitle;

  private ViewServiceMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout serviceMenuBadge, @NonNull VectorDrawableTextView serviceMenuBadgeText,
      @NonNull ShadowLayout serviceMenuButton,
      @NonNull VectorDrawableTextView serviceMenuButtonText,
      @NonNull WrapCompatImageView serviceMenuImage,
      @NonNull VectorDrawableTextView serviceMenuSubtitle,
      @NonNull VectorDrawableTextView serviceMenuTitle) {
    this.rootView = rootView;
    this.serviceMenuBadge = serviceMenuBadge;
    this.serviceMenuBadgeText = serviceMenuBadgeText;
    this.serviceMenuButton = serviceMenuButton;
    this.serviceMenuButtonText = serviceMenuButtonText;
    this.serviceMenuImage = serviceMenuImage;
    this.serviceMenuSubtitle = serviceMenuSubtitle;
    this.serviceMenuTitle = serviceMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewServiceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so layout params declared on the XML
    // root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewServiceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attach set to false the inflater returns
    // the inflated root itself, which bind then casts.
    View root = inflater.inflate(R.layout.view_service_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewServiceMenuBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Seven ids are checked in declaration order. If service_menu_image were the only one
      // absent, the first four lookups would succeed and the fifth would exit with id set to
      // service_menu_image.
      id = R.id.service_menu_badge;
      ShadowLayout serviceMenuBadge = ViewBindings.findChildViewById(rootView, id);
      if (serviceMenuBadge == null) {
        break missingId;
      }

      id = R.id.service_menu_badge_text;
      VectorDrawableTextView serviceMenuBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (serviceMenuBadgeText == null) {
        break missingId;
      }

      id = R.id.service_menu_button;
      ShadowLayout serviceMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (serviceMenuButton == null) {
        break missingId;
      }

      id = R.id.service_menu_button_text;
      VectorDrawableTextView serviceMenuButtonText = ViewBindings.findChildViewById(rootView, id);
      if (serviceMenuButtonText == null) {
        break missingId;
      }

      id = R.id.service_menu_image;
      WrapCompatImageView serviceMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceMenuImage == null) {
        break missingId;
      }

      id = R.id.service_menu_subtitle;
      VectorDrawableTextView serviceMenuSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceMenuSubtitle == null) {
        break missingId;
      }

      id = R.id.service_menu_title;
      VectorDrawableTextView serviceMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceMenuTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; children are matched by id and type,
      // not by position.
      return new ViewServiceMenuBinding((ConstraintLayout) rootView, serviceMenuBadge,
          serviceMenuBadgeText, serviceMenuButton, serviceMenuButtonText, serviceMenuImage,
          serviceMenuSubtitle, serviceMenuTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
