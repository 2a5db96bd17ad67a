/*
 * Binds one buy-ticket option row: inflate builds
 * R.layout.view_child_development_buy_ticket_option_item, and bind collects a Barrier, a plain
 * bottom View and the title, original price and real price text views under the ConstraintLayout
 * root. Callers reach these views through public final fields, and bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewChildDevelopmentBuyTicketOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper that positions other views and draws nothing itself; it
   * is still looked up like any other child, so removing it from the layout breaks bind.
   */
  @NonNull
  public final Barrier barrierView;

  /**
   * Held as a plain View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final VectorDrawableTextView originalPriceView;

  @NonNull
  public final VectorDrawableTextView realPriceView;

  @NonNull
  public final VectorDrawableTextView titleView;

  private ViewChildDevelopmentBuyTicketOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierView, @NonNull View bottomView,
      @NonNull VectorDrawableTextView originalPriceView,
      @NonNull VectorDrawableTextView realPriceView, @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.barrierView = barrierView;
    this.bottomView = bottomView;
    this.originalPriceView = originalPriceView;
    this.realPriceView = realPriceView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChildDevelopmentBuyTicketOptionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout params from a parent
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChildDevelopmentBuyTicketOptionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_child_development_buy_ticket_option_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChildDevelopmentBuyTicketOptionItemBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in field order, and when several ids are absent the earliest wins; with
    // originalPriceView and titleView both missing, for example, the message names
    // originalPriceView.
    missingId: {
      id = R.id.barrierView;
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.originalPriceView;
      VectorDrawableTextView originalPriceView = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceView == null) {
        break missingId;
      }

      id = R.id.realPriceView;
      VectorDrawableTextView realPriceView = ViewBindings.findChildViewById(rootView, id);
      if (realPriceView == null) {
        break missingId;
      }

      id = R.id.titleView;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewChildDevelopmentBuyTicketOptionItemBinding((ConstraintLayout) rootView,
          barrierView, bottomView, originalPriceView, realPriceView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
