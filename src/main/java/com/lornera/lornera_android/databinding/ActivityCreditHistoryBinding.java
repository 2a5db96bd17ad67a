/*
 * Wraps the activity_credit_history layout. It inflates the layout or accepts an existing root,
 * looks up nine required child views by id, and exposes them as final fields alongside the root.
 * Callers go through inflate or bind, and the private constructor runs only after every lookup has
 * found a view, so an instance never holds a null field. A missing view instead ends bind with a
 * NullPointerException naming that id.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds no state beyond the ten view references, each set once in the constructor.
 */
public final class ActivityCreditHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it is given to
   * ConstraintLayout, so a root of any other type fails with ClassCastException after all nine
   * lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final WrapCompatImageView creditHistoryCoinIcon;

  @NonNull
  public final VectorDrawableTextView creditHistoryExpectDeletePoint;

  @NonNull
  public final VectorDrawableTextView creditHistoryHasPoint;

  @NonNull
  public final WrapRecyclerView creditHistoryList;

  @NonNull
  public final LinearLayoutCompat creditHistoryNotExist;

  @NonNull
  public final Toolbar pointHistoryToolbar;

  @NonNull
  public final LinearLayoutCompat topView;

  /**
   * Arguments are positional, and two pairs share a type: the two VectorDrawableTextView views and
   * the two LinearLayoutCompat views. Swapping either pair in the bind call would still compile
   * but bind the wrong views.
   */
  private ActivityCreditHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout containerView,
      @NonNull WrapCompatImageView creditHistoryCoinIcon,
      @NonNull VectorDrawableTextView creditHistoryExpectDeletePoint,
      @NonNull VectorDrawableTextView creditHistoryHasPoint,
      @NonNull WrapRecyclerView creditHistoryList,
      @NonNull LinearLayoutCompat creditHistoryNotExist, @NonNull Toolbar pointHistoryToolbar,
      @NonNull LinearLayoutCompat topView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.containerView = containerView;
    this.creditHistoryCoinIcon = creditHistoryCoinIcon;
    this.creditHistoryExpectDeletePoint = creditHistoryExpectDeletePoint;
    this.creditHistoryHasPoint = creditHistoryHasPoint;
    this.creditHistoryList = creditHistoryList;
    this.creditHistoryNotExist = creditHistoryNotExist;
    this.pointHistoryToolbar = pointHistoryToolbar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreditHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root comes back unattached and without LayoutParams
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the inflater the real parent only so LayoutParams are built from it, then attaches by
    // hand below. This keeps root pointing at the inflated layout rather than at parent.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_credit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if appbar and container_view are found but credit_history_coin_icon is not, id
    // holds R.id.credit_history_coin_icon at the break, and the six later lookups never run.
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

      id = R.id.credit_history_coin_icon;
      WrapCompatImageView creditHistoryCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (creditHistoryCoinIcon == null) {
        break missingId;
      }

      id = R.id.credit_history_expect_delete_point;
      VectorDrawableTextView creditHistoryExpectDeletePoint = ViewBindings.findChildViewById(rootView, id);
      if (creditHistoryExpectDeletePoint == null) {
        break missingId;
      }

      id = R.id.credit_history_has_point;
      VectorDrawableTextView creditHistoryHasPoint = ViewBindings.findChildViewById(rootView, id);
      if (creditHistoryHasPoint == null) {
        break missingId;
      }

      id = R.id.credit_history_list;
      WrapRecyclerView creditHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (creditHistoryList == null) {
        break missingId;
      }

      id = R.id.credit_history_not_exist;
      LinearLayoutCompat creditHistoryNotExist = ViewBindings.findChildViewById(rootView, id);
      if (creditHistoryNotExist == null) {
        break missingId;
      }

      id = R.id.point_history_toolbar;
      Toolbar pointHistoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (pointHistoryToolbar == null) {
        break missingId;
      }

      id = R.id.top_view;
      LinearLayoutCompat topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast comes after every lookup, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new ActivityCreditHistoryBinding((ConstraintLayout) rootView, appbar, containerView,
          creditHistoryCoinIcon, creditHistoryExpectDeletePoint, creditHistoryHasPoint,
          creditHistoryList, creditHistoryNotExist, pointHistoryToolbar, topView);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // id/credit_history_coin_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
