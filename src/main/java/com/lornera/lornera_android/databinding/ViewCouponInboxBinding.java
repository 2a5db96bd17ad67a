/*
 * Gives typed access to nine views of the coupon inbox layout, a FlowLayout and eight
 * VectorDrawableTextView fields, under a ShadowLayout root. inflate builds the layout and passes
 * its root to bind, and bind also serves a root inflated elsewhere. bind resolves the nine ids in
 * a fixed order and ends with a NullPointerException naming the first one absent. Only when all
 * nine are found does it call the private constructor, with the root cast to ShadowLayout.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

import org.apmem.tools.layouts.FlowLayout;

public final class ViewCouponInboxBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final FlowLayout contractBadgeContainer;

  @NonNull
  public final VectorDrawableTextView couponIntroduceFifth;

  @NonNull
  public final VectorDrawableTextView couponIntroduceFourth;

  @NonNull
  public final VectorDrawableTextView couponIntroduceSecond;

  @NonNull
  public final VectorDrawableTextView couponIntroduceThird;

  @NonNull
  public final VectorDrawableTextView couponLimitDate;

  @NonNull
  public final VectorDrawableTextView couponPrice;

  @NonNull
  public final VectorDrawableTextView couponTitle;

  @NonNull
  public final VectorDrawableTextView type;

  /**
   * Private and called only from bind, so each of the nine final fields is non-null by the time an
   * instance exists.
   */
  private ViewCouponInboxBinding(@NonNull ShadowLayout rootView,
      @NonNull FlowLayout contractBadgeContainer,
      @NonNull VectorDrawableTextView couponIntroduceFifth,
      @NonNull VectorDrawableTextView couponIntroduceFourth,
      @NonNull VectorDrawableTextView couponIntroduceSecond,
      @NonNull VectorDrawableTextView couponIntroduceThird,
      @NonNull VectorDrawableTextView couponLimitDate, @NonNull VectorDrawableTextView couponPrice,
      @NonNull VectorDrawableTextView couponTitle, @NonNull VectorDrawableTextView type) {
    this.rootView = rootView;
    this.contractBadgeContainer = contractBadgeContainer;
    this.couponIntroduceFifth = couponIntroduceFifth;
    this.couponIntroduceFourth = couponIntroduceFourth;
    this.couponIntroduceSecond = couponIntroduceSecond;
    this.couponIntroduceThird = couponIntroduceThird;
    this.couponLimitDate = couponLimitDate;
    this.couponPrice = couponPrice;
    this.couponTitle = couponTitle;
    this.type = type;
  }

  /**
   * Exposes the root with its ShadowLayout type in place of ViewBinding's plain View.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCouponInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no layout params are built for the root and it is not attached; the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCouponInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is kept out of the inflater
    // so it returns the root itself, and addView below throws if attachToParent is true with a
    // null parent.
    View root = inflater.inflate(R.layout.view_coupon_inbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCouponInboxBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.contract_badge_container;
      FlowLayout contractBadgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractBadgeContainer == null) {
        break missingId;
      }

      // The introduce views are checked in the order fifth, fourth, second, third, so if
      // coupon_introduce_second and coupon_introduce_fifth are both absent, coupon_introduce_fifth
      // is reported.
      id = R.id.coupon_introduce_fifth;
      VectorDrawableTextView couponIntroduceFifth = ViewBindings.findChildViewById(rootView, id);
      if (couponIntroduceFifth == null) {
        break missingId;
      }

      id = R.id.coupon_introduce_fourth;
      VectorDrawableTextView couponIntroduceFourth = ViewBindings.findChildViewById(rootView, id);
      if (couponIntroduceFourth == null) {
        break missingId;
      }

      id = R.id.coupon_introduce_second;
      VectorDrawableTextView couponIntroduceSecond = ViewBindings.findChildViewById(rootView, id);
      if (couponIntroduceSecond == null) {
        break missingId;
      }

      id = R.id.coupon_introduce_third;
      VectorDrawableTextView couponIntroduceThird = ViewBindings.findChildViewById(rootView, id);
      if (couponIntroduceThird == null) {
        break missingId;
      }

      id = R.id.coupon_limit_date;
      VectorDrawableTextView couponLimitDate = ViewBindings.findChildViewById(rootView, id);
      if (couponLimitDate == null) {
        break missingId;
      }

      id = R.id.coupon_price;
      VectorDrawableTextView couponPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.coupon_title;
      VectorDrawableTextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      // type is the last lookup, so it is reported only when the eight views before it were all
      // found.
      id = R.id.type;
      VectorDrawableTextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast runs only after all nine lookups succeed, and it throws ClassCastException if
      // rootView is not a ShadowLayout.
      return new ViewCouponInboxBinding((ShadowLayout) rootView, contractBadgeContainer,
          couponIntroduceFifth, couponIntroduceFourth, couponIntroduceSecond, couponIntroduceThird,
          couponLimitDate, couponPrice, couponTitle, type);
    }
    // Reached only by a break, with id left at the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
