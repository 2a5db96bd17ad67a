/*
 * Binds the activity_coupon_box layout to its root, an app bar, a WrapRecyclerView list and a
 * toolbar. bind checks each of the three children by ID and either constructs the binding or
 * throws naming the missing one; both inflate overloads end in bind.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityCouponBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * This view is only held here; nothing in this class gives it an adapter or items.
   */
  @NonNull
  public final WrapRecyclerView couponBoxAvailableCouponList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCouponBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapRecyclerView couponBoxAvailableCouponList,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.couponBoxAvailableCouponList = couponBoxAvailableCouponList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_coupon_box, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // For example, if the list is absent, id stays R.id.coupon_box_available_coupon_list and the
    // toolbar lookup never runs.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.coupon_box_available_coupon_list;
      WrapRecyclerView couponBoxAvailableCouponList = ViewBindings.findChildViewById(rootView, id);
      if (couponBoxAvailableCouponList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout.
      return new ActivityCouponBoxBinding((ConstraintLayout) rootView, appbar,
          couponBoxAvailableCouponList, toolbar);
    }
    // Reached only through break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
