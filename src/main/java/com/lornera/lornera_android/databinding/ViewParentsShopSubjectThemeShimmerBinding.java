/*
 * Wraps the shimmer placeholder for the theme row: a ConstraintLayout root holding a horizontal
 * scroll view and a title container with shimmer blocks for the title and the chevron. inflate
 * feeds bind, which finds each child and only then builds the binding, so every instance carries
 * all four references; otherwise bind throws. The views are kept in final fields fixed at
 * construction.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.ShimmerLayout;

public final class ViewParentsShopSubjectThemeShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView shimmerScrollView;

  @NonNull
  public final ShimmerLayout shimmerThemeChevron;

  @NonNull
  public final ShimmerLayout shimmerThemeTitle;

  @NonNull
  public final ConstraintLayout shimmerThemeTitleContainer;

  private ViewParentsShopSubjectThemeShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView shimmerScrollView,
      @NonNull ShimmerLayout shimmerThemeChevron, @NonNull ShimmerLayout shimmerThemeTitle,
      @NonNull ConstraintLayout shimmerThemeTitleContainer) {
    this.rootView = rootView;
    this.shimmerScrollView = shimmerScrollView;
    this.shimmerThemeChevron = shimmerThemeChevron;
    this.shimmerThemeTitle = shimmerThemeTitle;
    this.shimmerThemeTitleContainer = shimmerThemeTitleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsShopSubjectThemeShimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes get no parent LayoutParams until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsShopSubjectThemeShimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the parent only shapes LayoutParams; adding to the parent is a
    // separate step.
    View root = inflater.inflate(R.layout.view_parents_shop_subject_theme_shimmer, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsShopSubjectThemeShimmerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.shimmer_scroll_view;
      // The lookup is generic, so a view found under this id with a different class throws
      // ClassCastException here rather than reaching the missing-view path.
      HorizontalScrollView shimmerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerScrollView == null) {
        break missingId;
      }

      id = R.id.shimmer_theme_chevron;
      ShimmerLayout shimmerThemeChevron = ViewBindings.findChildViewById(rootView, id);
      if (shimmerThemeChevron == null) {
        break missingId;
      }

      id = R.id.shimmer_theme_title;
      ShimmerLayout shimmerThemeTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerThemeTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_theme_title_container;
      ConstraintLayout shimmerThemeTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerThemeTitleContainer == null) {
        break missingId;
      }

      // The root is cast only after the children are found; if the root is not a ConstraintLayout,
      // ClassCastException is thrown at this point.
      return new ViewParentsShopSubjectThemeShimmerBinding((ConstraintLayout) rootView,
          shimmerScrollView, shimmerThemeChevron, shimmerThemeTitle, shimmerThemeTitleContainer);
    }
    // For example, if shimmer_theme_title is absent, the scroll view and the chevron were found
    // first, and the message names shimmer_theme_title's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
