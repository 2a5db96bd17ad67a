/*
 * Wraps the inflated usage-history item layout and holds typed references to its twelve child
 * views, so callers reach them as fields instead of repeated ID lookups. Both inflate overloads
 * end in bind, which finds each child by ID in a fixed order and either returns a fully populated
 * instance or throws. The ShadowLayout root is kept privately and returned by getRoot. Fields are
 * final, so an instance never changes after construction and nothing is shared between instances.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

/**
 * A view binding for {@code R.layout.view_sitter_usage_history_item}.
 */
public final class ViewSitterUsageHistoryItemBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to ShadowLayout; getRoot hands it out
   * unchanged.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Every public field below is non-null in any instance, because bind throws before construction
   * when any single lookup returns null.
   */
  @NonNull
  public final Barrier badgeBarrier;

  @NonNull
  public final ShadowLayout badgeLayout;

  @NonNull
  public final VectorDrawableTextView badgeView;

  @NonNull
  public final Barrier barrierView;

  @NonNull
  public final LinearLayoutCompat contractInfoContainer;

  @NonNull
  public final VectorDrawableTextView dateView;

  @NonNull
  public final VectorDrawableTextView detailButton;

  @NonNull
  public final View dividerView;

  @NonNull
  public final VectorDrawableTextView expectDateView;

  @NonNull
  public final VectorDrawableTextView timeView;

  @NonNull
  public final VectorDrawableTextView typeText;

  @NonNull
  public final ShadowLayout typeView;

  /**
   * Private, so bind is the only way to create an instance, and every instance has passed all
   * twelve lookups.
   */
  private ViewSitterUsageHistoryItemBinding(@NonNull ShadowLayout rootView,
      @NonNull Barrier badgeBarrier, @NonNull ShadowLayout badgeLayout,
      @NonNull VectorDrawableTextView badgeView, @NonNull Barrier barrierView,
      @NonNull LinearLayoutCompat contractInfoContainer, @NonNull VectorDrawableTextView dateView,
      @NonNull VectorDrawableTextView detailButton, @NonNull View dividerView,
      @NonNull VectorDrawableTextView expectDateView, @NonNull VectorDrawableTextView timeView,
      @NonNull VectorDrawableTextView typeText, @NonNull ShadowLayout typeView) {
    this.rootView = rootView;
    this.badgeBarrier = badgeBarrier;
    this.badgeLayout = badgeLayout;
    this.badgeView = badgeView;
    this.barrierView = barrierView;
    this.contractInfoContainer = contractInfoContainer;
    this.dateView = dateView;
    this.detailButton = detailButton;
    this.dividerView = dividerView;
    this.expectDateView = expectDateView;
    this.timeView = timeView;
    this.typeText = typeText;
    this.typeView = typeView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSitterUsageHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the inflated root gets no layout parameters from a
    // parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSitterUsageHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. With true, LayoutInflater
    // would return the parent rather than the layout's own root, and bind would then search and
    // cast the wrong view. The parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.view_sitter_usage_history_item, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since addView is then
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSitterUsageHistoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the ID that failed. For
      // example, if badge_barrier and badge_layout are found but badge_view is not, the block
      // exits with id equal to R.id.badge_view and the later lookups are skipped.
      id = R.id.badge_barrier;
      Barrier badgeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (badgeBarrier == null) {
        break missingId;
      }

      id = R.id.badge_layout;
      ShadowLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.badge_view;
      VectorDrawableTextView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.barrier_view;
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.contract_info_container;
      LinearLayoutCompat contractInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractInfoContainer == null) {
        break missingId;
      }

      id = R.id.date_view;
      VectorDrawableTextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.detail_button;
      VectorDrawableTextView detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.expect_date_view;
      VectorDrawableTextView expectDateView = ViewBindings.findChildViewById(rootView, id);
      if (expectDateView == null) {
        break missingId;
      }

      id = R.id.time_view;
      VectorDrawableTextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.type_text;
      VectorDrawableTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.type_view;
      ShadowLayout typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      // Reached only when all twelve children were found; the cast still requires the root itself
      // to be a ShadowLayout, otherwise a ClassCastException is thrown here.
      return new ViewSitterUsageHistoryItemBinding((ShadowLayout) rootView, badgeBarrier,
          badgeLayout, badgeView, barrierView, contractInfoContainer, dateView, detailButton,
          dividerView, expectDateView, timeView, typeText, typeView);
    }
    // getResourceName yields the full name in package:type/entry form, so the badge_view case
    // above throws with a message ending in id/badge_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
