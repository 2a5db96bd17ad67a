/*
 * Binds the view_inbox_coupon_header layout: a LinearLayout root containing a code input field, a
 * ShadowLayout register control and a top text view. headerView is not looked up; it is the root
 * itself, so it and getRoot refer to the same LinearLayout. inflate loads the layout and passes it
 * to bind, which finds the three children that have IDs or throws an error naming the first absent
 * one.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.lornera.lornera_android.core.ui.text_view.WrapEditTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewInboxCouponHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WrapEditTextView couponBoxInputCode;

  @NonNull
  public final ShadowLayout couponBoxRegisterCoupon;

  /**
   * Same object as rootView, set from the root cast in bind.
   */
  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final VectorDrawableTextView topView;

  private ViewInboxCouponHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull WrapEditTextView couponBoxInputCode,
      @NonNull ShadowLayout couponBoxRegisterCoupon, @NonNull LinearLayout headerView,
      @NonNull VectorDrawableTextView topView) {
    this.rootView = rootView;
    this.couponBoxInputCode = couponBoxInputCode;
    this.couponBoxRegisterCoupon = couponBoxRegisterCoupon;
    this.headerView = headerView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInboxCouponHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInboxCouponHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. addView attaches the view
    // when attachToParent is true, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.view_inbox_coupon_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInboxCouponHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is written before each search so a break reports the view just searched for. For
      // example, a missing top_view, after both coupon_box IDs are found, leaves id as
      // R.id.top_view.
      id = R.id.coupon_box_input_code;
      WrapEditTextView couponBoxInputCode = ViewBindings.findChildViewById(rootView, id);
      if (couponBoxInputCode == null) {
        break missingId;
      }

      id = R.id.coupon_box_register_coupon;
      ShadowLayout couponBoxRegisterCoupon = ViewBindings.findChildViewById(rootView, id);
      if (couponBoxRegisterCoupon == null) {
        break missingId;
      }

      // Taken from the root rather than searched, so it needs no null check and never sets id; the
      // cast needs a LinearLayout root.
      LinearLayout headerView = (LinearLayout) rootView;

      id = R.id.top_view;
      VectorDrawableTextView topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      return new ViewInboxCouponHeaderBinding((LinearLayout) rootView, couponBoxInputCode,
          couponBoxRegisterCoupon, headerView, topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
