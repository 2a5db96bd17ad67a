/*
 * Gives typed access to one menu entry built from view_lornera_menu_item: an icon, a title and a
 * chat badge, all of which must be present. Inflating goes through bind, which checks the three
 * children in the order badge, icon, title and throws on the first one missing. A successful call
 * returns final references to those children plus the ConstraintLayout root.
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

/**
 * Typed handles to the badge, icon and title of view_lornera_menu_item, with a ConstraintLayout
 * root.
 */
public final class ViewLorneraMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView lorneraMenuChatBadge;

  @NonNull
  public final WrapCompatImageView lorneraMenuIcon;

  @NonNull
  public final VectorDrawableTextView lorneraMenuTitle;

  private ViewLorneraMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView lorneraMenuChatBadge,
      @NonNull WrapCompatImageView lorneraMenuIcon,
      @NonNull VectorDrawableTextView lorneraMenuTitle) {
    this.rootView = rootView;
    this.lorneraMenuChatBadge = lorneraMenuChatBadge;
    this.lorneraMenuIcon = lorneraMenuIcon;
    this.lorneraMenuTitle = lorneraMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLorneraMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout parameters, which the caller adds to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLorneraMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind receives the item's own root. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_lornera_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLorneraMenuItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.lornera_menu_chat_badge;
      VectorDrawableTextView lorneraMenuChatBadge = ViewBindings.findChildViewById(rootView, id);
      if (lorneraMenuChatBadge == null) {
        break missingId;
      }

      id = R.id.lornera_menu_icon;
      WrapCompatImageView lorneraMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (lorneraMenuIcon == null) {
        break missingId;
      }

      id = R.id.lornera_menu_title;
      VectorDrawableTextView lorneraMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (lorneraMenuTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all three children are found, so a root of
      // the wrong type shows up as a ClassCastException rather than a missing-view message.
      return new ViewLorneraMenuItemBinding((ConstraintLayout) rootView, lorneraMenuChatBadge,
          lorneraMenuIcon, lorneraMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
