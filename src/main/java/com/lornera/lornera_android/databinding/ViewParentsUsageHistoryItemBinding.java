/*
 * Wraps one usage history row: a ConstraintLayout root holding thirteen views. These include a
 * FlowLayout container, contract, product and Seoul badge views, date, time and status texts,
 * detailButton and reviewButton text views, three dividers and a constraint Barrier. The inflate
 * overloads inflate the row, optionally add it to a parent, and pass the root to bind. bind
 * resolves every field in declaration order and either returns a binding whose fields are all
 * non-null or throws naming the first absent ID.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.ContractBadgeView;
import com.lornera.lornera_android.core.ui.ProductBadgeView;
import com.lornera.lornera_android.core.ui.SeoulBadgeView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

import org.apmem.tools.layouts.FlowLayout;

public final class ViewParentsUsageHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the FlowLayout from org.apmem.tools.layouts, so the matching layout element must be
   * that class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final FlowLayout badgeContainer;

  /**
   * The divider references carry no behaviour in this class but are still required, so removing
   * one from the layout makes bind throw.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ContractBadgeView contractBadge;

  @NonNull
  public final VectorDrawableTextView dateView;

  @NonNull
  public final VectorDrawableTextView detailButton;

  @NonNull
  public final ProductBadgeView productBadge;

  @NonNull
  public final VectorDrawableTextView reviewButton;

  @NonNull
  public final SeoulBadgeView seoulBadge;

  @NonNull
  public final VectorDrawableTextView statusView;

  @NonNull
  public final VectorDrawableTextView timeView;

  /**
   * A Barrier is a ConstraintLayout helper view that positions other views, yet it is looked up
   * and required like every other child.
   */
  @NonNull
  public final Barrier typeBarrier;

  @NonNull
  public final View viewHorizontalDivider;

  @NonNull
  public final View viewVerticalDivider;

  private ViewParentsUsageHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout badgeContainer, @NonNull View bottomDivider,
      @NonNull ContractBadgeView contractBadge, @NonNull VectorDrawableTextView dateView,
      @NonNull VectorDrawableTextView detailButton, @NonNull ProductBadgeView productBadge,
      @NonNull VectorDrawableTextView reviewButton, @NonNull SeoulBadgeView seoulBadge,
      @NonNull VectorDrawableTextView statusView, @NonNull VectorDrawableTextView timeView,
      @NonNull Barrier typeBarrier, @NonNull View viewHorizontalDivider,
      @NonNull View viewVerticalDivider) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.bottomDivider = bottomDivider;
    this.contractBadge = contractBadge;
    this.dateView = dateView;
    this.detailButton = detailButton;
    this.productBadge = productBadge;
    this.reviewButton = reviewButton;
    this.seoulBadge = seoulBadge;
    this.statusView = statusView;
    this.timeView = timeView;
    this.typeBarrier = typeBarrier;
    this.viewHorizontalDivider = viewHorizontalDivider;
    this.viewVerticalDivider = viewVerticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsUsageHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsUsageHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with attachToRoot false lets the row pick up that parent's layout
    // parameters without being added. addView below adds the row only on request and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_parents_usage_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsUsageHistoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Thirteen lookups run in field order, and each null check breaks out with id left at the ID
    // just searched. If review_button is missing, the six lookups before it succeed, the six after
    // it never run, and the message names review_button.
    missingId: {
      id = R.id.badge_container;
      FlowLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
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

      id = R.id.detail_button;
      VectorDrawableTextView detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.product_badge;
      ProductBadgeView productBadge = ViewBindings.findChildViewById(rootView, id);
      if (productBadge == null) {
        break missingId;
      }

      id = R.id.review_button;
      VectorDrawableTextView reviewButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewButton == null) {
        break missingId;
      }

      id = R.id.seoul_badge;
      SeoulBadgeView seoulBadge = ViewBindings.findChildViewById(rootView, id);
      if (seoulBadge == null) {
        break missingId;
      }

      id = R.id.status_view;
      VectorDrawableTextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.time_view;
      VectorDrawableTextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.type_barrier;
      Barrier typeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (typeBarrier == null) {
        break missingId;
      }

      id = R.id.view_horizontal_divider;
      View viewHorizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontalDivider == null) {
        break missingId;
      }

      id = R.id.view_vertical_divider;
      View viewVerticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalDivider == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a wrong root
      // type surfaces as a ClassCastException rather than as a missing-ID message.
      return new ViewParentsUsageHistoryItemBinding((ConstraintLayout) rootView, badgeContainer,
          bottomDivider, contractBadge, dateView, detailButton, productBadge, reviewButton,
          seoulBadge, statusView, timeView, typeBarrier, viewHorizontalDivider, viewVerticalDivider);
    }
    // The message uses the full package:type/entry resource name, ending in id/ and the element's
    // name, so the exact layout element can be located.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
