/*
 * Gives typed access to the views of the pending-contract commute record layout, whose root is a
 * ShadowLayout rather than a ConstraintLayout. The inflate overloads inflate the layout and
 * delegate to bind. bind resolves seven required children, including three badge views and their
 * FlowLayout container, and passes them to the private constructor. The first child that cannot be
 * found stops binding with a NullPointerException that names its resource.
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
import com.lornera.lornera_android.core.ui.ContractBadgeView;
import com.lornera.lornera_android.core.ui.ProductBadgeView;
import com.lornera.lornera_android.core.ui.SeoulBadgeView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

import org.apmem.tools.layouts.FlowLayout;

public final class ViewCommuteRecordPendingContractBinding implements ViewBinding {
  /**
   * The root type differs from the other bindings in this package; getRoot returns it as a
   * ShadowLayout, so callers can use it without casting.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final FlowLayout badgeContainer;

  @NonNull
  public final WrapCompatImageView chevron;

  @NonNull
  public final ContractBadgeView contractBadge;

  @NonNull
  public final VectorDrawableTextView dateView;

  @NonNull
  public final ProductBadgeView productBadge;

  @NonNull
  public final SeoulBadgeView seoulBadge;

  @NonNull
  public final VectorDrawableTextView timeView;

  /**
   * Reachable only from bind, so every field it sets has already been checked for null.
   */
  private ViewCommuteRecordPendingContractBinding(@NonNull ShadowLayout rootView,
      @NonNull FlowLayout badgeContainer, @NonNull WrapCompatImageView chevron,
      @NonNull ContractBadgeView contractBadge, @NonNull VectorDrawableTextView dateView,
      @NonNull ProductBadgeView productBadge, @NonNull SeoulBadgeView seoulBadge,
      @NonNull VectorDrawableTextView timeView) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.chevron = chevron;
    this.contractBadge = contractBadge;
    this.dateView = dateView;
    this.productBadge = productBadge;
    this.seoulBadge = seoulBadge;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommuteRecordPendingContractBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommuteRecordPendingContractBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the layout root itself; a non-null parent is
    // used only to build matching layout params.
    View root = inflater.inflate(R.layout.view_commute_record_pending_contract, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommuteRecordPendingContractBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failure path can report which lookup broke out.
    int id;
    missingId: {
      id = R.id.badge_container;
      // Yields null when the root is not a ViewGroup or no descendant has this ID; the root's own
      // ID is never matched.
      FlowLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.chevron;
      WrapCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.contract_badge;
      ContractBadgeView contractBadge = ViewBindings.findChildViewById(rootView, id);
      if (contractBadge == null) {
        break missingId;
      }

      id = R.id.date_view;
      VectorDrawableTextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.product_badge;
      ProductBadgeView productBadge = ViewBindings.findChildViewById(rootView, id);
      if (productBadge == null) {
        break missingId;
      }

      id = R.id.seoul_badge;
      SeoulBadgeView seoulBadge = ViewBindings.findChildViewById(rootView, id);
      if (seoulBadge == null) {
        break missingId;
      }

      id = R.id.time_view;
      VectorDrawableTextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ShadowLayout; any other root type throws
      // ClassCastException here.
      return new ViewCommuteRecordPendingContractBinding((ShadowLayout) rootView, badgeContainer,
          chevron, contractBadge, dateView, productBadge, seoulBadge, timeView);
    }
    // If seoul_badge were missing, id would hold R.id.seoul_badge, and the message would end in
    // the package:id/seoul_badge form returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
