/*
 * Wraps the activity_mileage_history layout in an object holding typed references to its root and
 * five child views. Both inflate overloads build the view tree and pass it to bind. bind looks up
 * each view by ID in a fixed order, then either builds the holder through the private constructor
 * or throws, naming the first ID it could not find. Every field is final and set once, so a holder
 * always points into the single tree it was bound from.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

/**
 * Binds activity_mileage_history. bind fails unless creditHistoryExpectDeletePoint,
 * creditHistoryHasPoint, creditHistoryList, creditHistoryNotExist and pointHistoryToolbar all
 * exist below a ConstraintLayout root.
 */
public final class ActivityMileageHistoryBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, so the root reference cannot be swapped; its
   * ConstraintLayout type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Private, so bind is the only way to get an instance, and it calls this only once every lookup
   * has returned a view.
   */
  private ActivityMileageHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView creditHistoryExpectDeletePoint,
      @NonNull VectorDrawableTextView creditHistoryHasPoint,
      @NonNull WrapRecyclerView creditHistoryList,
      @NonNull LinearLayoutCompat creditHistoryNotExist, @NonNull Toolbar pointHistoryToolbar) {
    this.rootView = rootView;
    this.creditHistoryExpectDeletePoint = creditHistoryExpectDeletePoint;
    this.creditHistoryHasPoint = creditHistoryHasPoint;
    this.creditHistoryList = creditHistoryList;
    this.creditHistoryNotExist = creditHistoryNotExist;
    this.pointHistoryToolbar = pointHistoryToolbar;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMileageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout parameters are not resolved against any container, and
    // the tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMileageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs, instead
    // of the parent. The parent is still used to build layout parameters. Attaching is done
    // separately below, so passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_mileage_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMileageHistoryBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.credit_history_expect_delete_point;
      // Searches below the root. A view with this ID but of another class fails the assignment
      // with ClassCastException instead of reaching the null check.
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

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even though
      // all five views were found.
      return new ActivityMileageHistoryBinding((ConstraintLayout) rootView,
          creditHistoryExpectDeletePoint, creditHistoryHasPoint, creditHistoryList,
          creditHistoryNotExist, pointHistoryToolbar);
    }
    // Reached only through a break, with id holding the first missing view's ID. getResourceName
    // turns it into the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
