/*
 * Wraps the view_parents_shop_popular_keyword_shimmer layout in typed fields. inflate builds the
 * view tree and hands its root to bind. bind finds both ShimmerLayout children by id and returns a
 * new instance holding them with the root, or throws naming the first id it could not find.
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

public final class ViewParentsShopPopularKeywordShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerLayout shimmerAddButton;

  @NonNull
  public final ShimmerLayout shimmerRankView;

  private ViewParentsShopPopularKeywordShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerLayout shimmerAddButton, @NonNull ShimmerLayout shimmerRankView) {
    this.rootView = rootView;
    this.shimmerAddButton = shimmerAddButton;
    this.shimmerRankView = shimmerRankView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsShopPopularKeywordShimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsShopPopularKeywordShimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // parent. parent only supplies layout params, and attaching is done by addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_parents_shop_popular_keyword_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsShopPopularKeywordShimmerBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so breaking out leaves id naming the first missing
    // view. shimmer_rank_view is not searched when shimmer_add_button is absent.
    missingId: {
      id = R.id.shimmer_add_button;
      ShimmerLayout shimmerAddButton = ViewBindings.findChildViewById(rootView, id);
      if (shimmerAddButton == null) {
        break missingId;
      }

      id = R.id.shimmer_rank_view;
      ShimmerLayout shimmerRankView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerRankView == null) {
        break missingId;
      }

      return new ViewParentsShopPopularKeywordShimmerBinding((ConstraintLayout) rootView,
          shimmerAddButton, shimmerRankView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
