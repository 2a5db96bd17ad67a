/*
 * Binds a shimmer placeholder layout with a ConstraintLayout root, holding a HorizontalScrollView,
 * three ShimmerLayout views, a Barrier and an inner ConstraintLayout title container. Inflation
 * always runs through bind, which resolves the six children one after another. It either returns a
 * binding holding all of them or throws, naming the first one not found. The fields are final and
 * public, so callers read the views straight from the binding after construction.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.ShimmerLayout;

public final class ViewParentsShopCoupangShimmerBinding implements ViewBinding {
  /**
   * The root is kept private and reached only through getRoot, whose covariant ConstraintLayout
   * return type lets callers use it without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView shimmerScrollView;

  @NonNull
  public final ShimmerLayout shimmerSubjectTitle;

  @NonNull
  public final ShimmerLayout shimmerThemeChevron;

  @NonNull
  public final ShimmerLayout shimmerThemeTitle;

  /**
   * A Barrier is a ConstraintLayout helper rather than a drawn view, but it still carries an id
   * and is looked up like the other views.
   */
  @NonNull
  public final Barrier shimmerThemeTitleBarrier;

  @NonNull
  public final ConstraintLayout shimmerThemeTitleContainer;

  private ViewParentsShopCoupangShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView shimmerScrollView,
      @NonNull ShimmerLayout shimmerSubjectTitle, @NonNull ShimmerLayout shimmerThemeChevron,
      @NonNull ShimmerLayout shimmerThemeTitle, @NonNull Barrier shimmerThemeTitleBarrier,
      @NonNull ConstraintLayout shimmerThemeTitleContainer) {
    this.rootView = rootView;
    this.shimmerScrollView = shimmerScrollView;
    this.shimmerSubjectTitle = shimmerSubjectTitle;
    this.shimmerThemeChevron = shimmerThemeChevron;
    this.shimmerThemeTitle = shimmerThemeTitle;
    this.shimmerThemeTitleBarrier = shimmerThemeTitleBarrier;
    this.shimmerThemeTitleContainer = shimmerThemeTitleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsShopCoupangShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params at inflate
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsShopCoupangShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so layout params still come from parent; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.view_parents_shop_coupang_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsShopCoupangShimmerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookup order follows the field order: scroll view, subject title, chevron, theme title,
    // barrier, container. id is reassigned before each lookup, so on a break it names the view
    // that failed; for example, a missing chevron ends the block after two successful lookups with
    // id equal to R.id.shimmer_theme_chevron.
    missingId: {
      id = R.id.shimmer_scroll_view;
      HorizontalScrollView shimmerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerScrollView == null) {
        break missingId;
      }

      id = R.id.shimmer_subject_title;
      ShimmerLayout shimmerSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSubjectTitle == null) {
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

      id = R.id.shimmer_theme_title_barrier;
      Barrier shimmerThemeTitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (shimmerThemeTitleBarrier == null) {
        break missingId;
      }

      id = R.id.shimmer_theme_title_container;
      ConstraintLayout shimmerThemeTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerThemeTitleContainer == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ViewParentsShopCoupangShimmerBinding((ConstraintLayout) rootView,
          shimmerScrollView, shimmerSubjectTitle, shimmerThemeChevron, shimmerThemeTitle,
          shimmerThemeTitleBarrier, shimmerThemeTitleContainer);
    }
    // getResourceName yields the package-qualified name of the failing id, so the exception text
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
