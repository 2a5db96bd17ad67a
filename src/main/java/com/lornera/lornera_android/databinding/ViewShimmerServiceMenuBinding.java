/*
 * Gives typed access to the views of the view_shimmer_service_menu layout. Both inflate overloads
 * build the view tree and pass its root to bind. bind looks up nine required children by id in
 * turn and hands them, with the root, to the private constructor. If any child is absent, bind
 * throws and no binding exists, so code holding an instance can read every field without a null
 * check.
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
import com.lornera.lornera_android.core.ui.ShimmerLayout;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewShimmerServiceMenuBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed only through getRoot, which narrows ViewBinding's View
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This and the following public fields are the children bind found; each is set once in the
   * constructor and never reassigned.
   */
  @NonNull
  public final ShimmerLayout shimmerServiceMenuBadge;

  @NonNull
  public final VectorDrawableTextView shimmerServiceMenuBadgeText;

  @NonNull
  public final ShimmerLayout shimmerServiceMenuButton;

  @NonNull
  public final VectorDrawableTextView shimmerServiceMenuButtonText;

  @NonNull
  public final ShimmerLayout shimmerServiceMenuImage;

  @NonNull
  public final VectorDrawableTextView shimmerServiceMenuSubtitle;

  @NonNull
  public final ShimmerLayout shimmerServiceMenuSubtitleContainer;

  @NonNull
  public final VectorDrawableTextView shimmerServiceMenuTitle;

  @NonNull
  public final ShimmerLayout shimmerServiceMenuTitleContainer;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ViewShimmerServiceMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerLayout shimmerServiceMenuBadge,
      @NonNull VectorDrawableTextView shimmerServiceMenuBadgeText,
      @NonNull ShimmerLayout shimmerServiceMenuButton,
      @NonNull VectorDrawableTextView shimmerServiceMenuButtonText,
      @NonNull ShimmerLayout shimmerServiceMenuImage,
      @NonNull VectorDrawableTextView shimmerServiceMenuSubtitle,
      @NonNull ShimmerLayout shimmerServiceMenuSubtitleContainer,
      @NonNull VectorDrawableTextView shimmerServiceMenuTitle,
      @NonNull ShimmerLayout shimmerServiceMenuTitleContainer) {
    this.rootView = rootView;
    this.shimmerServiceMenuBadge = shimmerServiceMenuBadge;
    this.shimmerServiceMenuBadgeText = shimmerServiceMenuBadgeText;
    this.shimmerServiceMenuButton = shimmerServiceMenuButton;
    this.shimmerServiceMenuButtonText = shimmerServiceMenuButtonText;
    this.shimmerServiceMenuImage = shimmerServiceMenuImage;
    this.shimmerServiceMenuSubtitle = shimmerServiceMenuSubtitle;
    this.shimmerServiceMenuSubtitleContainer = shimmerServiceMenuSubtitleContainer;
    this.shimmerServiceMenuTitle = shimmerServiceMenuTitle;
    this.shimmerServiceMenuTitleContainer = shimmerServiceMenuTitleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerServiceMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerServiceMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build the root's layout parameters.
    // Attaching is left false here and done below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.view_shimmer_service_menu, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerServiceMenuBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the view that was not found.
    int id;
    // Every failed lookup breaks to the single error path after this block; reaching the return
    // means all nine views were found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one id is reported
      // even when several views are absent. If the badge exists but its text does not, the block
      // exits with id set to shimmer_service_menu_badge_text.
      id = R.id.shimmer_service_menu_badge;
      ShimmerLayout shimmerServiceMenuBadge = ViewBindings.findChildViewById(rootView, id);
      if (shimmerServiceMenuBadge == null) {
        break missingId;
      }

      id = R.id.shimmer_service_menu_badge_text;
      VectorDrawableTextView shimmerServiceMenuBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (shimmerServiceMenuBadgeText == null) {
        break missingId;
      }

      id = R.id.shimmer_service_menu_button;
      ShimmerLayout shimmerServiceMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (shimmerServiceMenuButton == null) {
        break missingId;
      }

      id = R.id.shimmer_service_menu_button_text;
      VectorDrawableTextView shimmerServiceMenuButtonText = ViewBindings.findChildViewById(rootView, id);
      if (shimmerServiceMenuButtonText == null) {
        break missingId;
      }

      id = R.id.shimmer_service_menu_image;
      ShimmerLayout shimmerServiceMenuImage = ViewBindings.findChildViewById(rootView, id);
      if (shimmerServiceMenuImage == null) {
        break missingId;
      }

      id = R.id.shimmer_service_menu_subtitle;
      VectorDrawableTextView shimmerServiceMenuSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerServiceMenuSubtitle == null) {
        break missingId;
      }

      id = R.id.shimmer_service_menu_subtitle_container;
      ShimmerLayout shimmerServiceMenuSubtitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerServiceMenuSubtitleContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_service_menu_title;
      VectorDrawableTextView shimmerServiceMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerServiceMenuTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_service_menu_title_container;
      ShimmerLayout shimmerServiceMenuTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerServiceMenuTitleContainer == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other view type fails here with
      // ClassCastException, not the missing-view error.
      return new ViewShimmerServiceMenuBinding((ConstraintLayout) rootView, shimmerServiceMenuBadge,
          shimmerServiceMenuBadgeText, shimmerServiceMenuButton, shimmerServiceMenuButtonText,
          shimmerServiceMenuImage, shimmerServiceMenuSubtitle, shimmerServiceMenuSubtitleContainer,
          shimmerServiceMenuTitle, shimmerServiceMenuTitleContainer);
    }
    // Converts the numeric id to its resource name, of the form package:id/entry, so the message
    // names the view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
