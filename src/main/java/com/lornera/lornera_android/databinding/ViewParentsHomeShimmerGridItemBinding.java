/*
 * Wraps the view tree built from R.layout.view_parents_home_shimmer_grid_item, whose root is a
 * ShadowLayout, and exposes eight of its child views as final typed fields. There are two ways in.
 * inflate builds the tree, optionally adds it to a parent, and then calls bind. bind can also take
 * a tree that was inflated elsewhere. bind looks up every child by id and builds the binding only
 * when all of them are found. After construction the fields never change, and the class keeps no
 * other state.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.ShimmerLayout;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewParentsHomeShimmerGridItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final VectorDrawableTextView contents;

  @NonNull
  public final WrapCompatImageView img;

  @NonNull
  public final ShimmerLayout shimmerBadgeContainer;

  @NonNull
  public final VectorDrawableTextView shimmerBadgeText;

  @NonNull
  public final ShimmerLayout shimmerContents;

  @NonNull
  public final ShimmerLayout shimmerTitle;

  @NonNull
  public final VectorDrawableTextView title;

  /**
   * A ConstraintLayout Barrier helper. bind treats it as required, just like the visible children,
   * so a tree without it fails to bind.
   */
  @NonNull
  public final Barrier titleBarrierView;

  private ViewParentsHomeShimmerGridItemBinding(@NonNull ShadowLayout rootView,
      @NonNull VectorDrawableTextView contents, @NonNull WrapCompatImageView img,
      @NonNull ShimmerLayout shimmerBadgeContainer, @NonNull VectorDrawableTextView shimmerBadgeText,
      @NonNull ShimmerLayout shimmerContents, @NonNull ShimmerLayout shimmerTitle,
      @NonNull VectorDrawableTextView title, @NonNull Barrier titleBarrierView) {
    this.rootView = rootView;
    this.contents = contents;
    this.img = img;
    this.shimmerBadgeContainer = shimmerBadgeContainer;
    this.shimmerBadgeText = shimmerBadgeText;
    this.shimmerContents = shimmerContents;
    this.shimmerTitle = shimmerTitle;
    this.title = title;
    this.titleBarrierView = titleBarrierView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsHomeShimmerGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsHomeShimmerGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the call returns the layout's own root rather
    // than the parent. A non-null parent only supplies layout params, and the addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.view_parents_home_shimmer_grid_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsHomeShimmerGridItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first absent view.
    // For example, if contents and img are found but shimmer_badge_container is not, the block
    // exits at the third check. The message then names shimmer_badge_container, and the five later
    // ids are never checked.
    missingId: {
      id = R.id.contents;
      VectorDrawableTextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.img;
      WrapCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.shimmer_badge_container;
      ShimmerLayout shimmerBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBadgeContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_badge_text;
      VectorDrawableTextView shimmerBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBadgeText == null) {
        break missingId;
      }

      id = R.id.shimmer_contents;
      ShimmerLayout shimmerContents = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContents == null) {
        break missingId;
      }

      id = R.id.shimmer_title;
      ShimmerLayout shimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTitle == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_barrier_view;
      Barrier titleBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrierView == null) {
        break missingId;
      }

      // The cast requires the root to be a ShadowLayout. Any other root type throws
      // ClassCastException even when every child was found.
      return new ViewParentsHomeShimmerGridItemBinding((ShadowLayout) rootView, contents, img,
          shimmerBadgeContainer, shimmerBadgeText, shimmerContents, shimmerTitle, title,
          titleBarrierView);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the
    // exception says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
