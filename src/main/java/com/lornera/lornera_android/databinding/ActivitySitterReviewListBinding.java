/*
 * Holds typed references to the views of the sitter review list screen, whose root is a
 * ConstraintLayout. Both inflate methods inflate the layout and pass the result to bind. bind
 * resolves seven child views by ID before it calls the private constructor, so an instance exists
 * only when every one of those views was found.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySitterReviewListBinding implements ViewBinding {
  /**
   * Returned by getRoot. Its type is fixed as ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final VectorDrawableTextView nameView;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final VectorDrawableTextView reviewCountView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A second ConstraintLayout inside the root, found by its own ID top_view, so it is a different
   * view from rootView.
   */
  @NonNull
  public final ConstraintLayout topView;

  /**
   * Parameter order follows the call in bind. nameView and reviewCountView share a type, so
   * swapping them would compile but bind the wrong text views.
   */
  private ActivitySitterReviewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout containerView,
      @NonNull VectorDrawableTextView nameView, @NonNull WrapRecyclerView recyclerView,
      @NonNull VectorDrawableTextView reviewCountView, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.containerView = containerView;
    this.nameView = nameView;
    this.recyclerView = recyclerView;
    this.reviewCountView = reviewCountView;
    this.toolbar = toolbar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySitterReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySitterReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens in the next step, so the returned
    // view is always this layout's root.
    View root = inflater.inflate(R.layout.activity_sitter_review_list, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order appbar, container_view, name_view, recycler_view, review_count_view,
   * toolbar, top_view. If recycler_view is the first one absent, the exception names it and the
   * views after it are never looked up.
   */
  @NonNull
  public static ActivitySitterReviewListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.container_view;
      FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.name_view;
      VectorDrawableTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      WrapRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.review_count_view;
      VectorDrawableTextView reviewCountView = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a ConstraintLayout, even when all seven
      // children exist.
      return new ActivitySitterReviewListBinding((ConstraintLayout) rootView, appbar, containerView,
          nameView, recyclerView, reviewCountView, toolbar, topView);
    }
    // id still holds the ID of the failed lookup, so getResourceName gives its package:type/name
    // form, for example ending in :id/top_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
