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
 * Typed handle on R.layout.view_sitter_lornera_menu_item with a ConstraintLayout root. bind()
 * checks all four views, so none of these fields is null.
 */
public final class ViewSitterLorneraMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView animationView;

  @NonNull
  public final VectorDrawableTextView lorneraMenuChatBadge;

  @NonNull
  public final WrapCompatImageView lorneraMenuIcon;

  @NonNull
  public final VectorDrawableTextView lorneraMenuTitle;

  private ViewSitterLorneraMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView animationView,
      @NonNull VectorDrawableTextView lorneraMenuChatBadge,
      @NonNull WrapCompatImageView lorneraMenuIcon,
      @NonNull VectorDrawableTextView lorneraMenuTitle) {
    this.rootView = rootView;
    this.animationView = animationView;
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
  public static ViewSitterLorneraMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSitterLorneraMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the item root and not the parent. The manual
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.view_sitter_lornera_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the listed order, so if several views are missing only the first is named. For
   * example, animationView is named before lornera_menu_icon. A rootView that is not a
   * ConstraintLayout fails the cast with ClassCastException.
   */
  @NonNull
  public static ViewSitterLorneraMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.animationView;
      WrapCompatImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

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

      return new ViewSitterLorneraMenuItemBinding((ConstraintLayout) rootView, animationView,
          lorneraMenuChatBadge, lorneraMenuIcon, lorneraMenuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
