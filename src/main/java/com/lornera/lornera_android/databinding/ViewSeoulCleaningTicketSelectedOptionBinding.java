/*
 * Binds the view_seoul_cleaning_ticket_selected_option layout, a ShadowLayout root with twelve
 * required children. They are an amount container, a delete button, and minus and plus controls,
 * each made of a ConstraintLayout, a divider and a FrameLayout. The rest are a name text, a
 * constraint Barrier, an editable total amount and a total price text. inflate builds the tree and
 * attaches it only when asked, then calls bind, which looks up every child by id in a fixed order.
 * bind builds the binding only if all twelve are found; otherwise the first id it cannot find is
 * reported in a NullPointerException.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.lornera.lornera_android.core.ui.text_view.WrapEditTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewSeoulCleaningTicketSelectedOptionBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * A second ShadowLayout inside the root; getRoot returns the outer one, not this.
   */
  @NonNull
  public final ShadowLayout amountContainer;

  @NonNull
  public final WrapCompatImageView btnDelete;

  /**
   * Bound alongside btnMinusDivider and btnMinusInner as separate fields; the plus control uses
   * the same three field types under plus names.
   */
  @NonNull
  public final ConstraintLayout btnMinus;

  @NonNull
  public final View btnMinusDivider;

  @NonNull
  public final FrameLayout btnMinusInner;

  @NonNull
  public final ConstraintLayout btnPlus;

  @NonNull
  public final View btnPlusDivider;

  @NonNull
  public final FrameLayout btnPlusInner;

  @NonNull
  public final VectorDrawableTextView name;

  @NonNull
  public final Barrier titleBarrier;

  /**
   * The only editable text here, typed as WrapEditTextView rather than VectorDrawableTextView.
   */
  @NonNull
  public final WrapEditTextView totalAmount;

  @NonNull
  public final VectorDrawableTextView totalPrice;

  private ViewSeoulCleaningTicketSelectedOptionBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout amountContainer, @NonNull WrapCompatImageView btnDelete,
      @NonNull ConstraintLayout btnMinus, @NonNull View btnMinusDivider,
      @NonNull FrameLayout btnMinusInner, @NonNull ConstraintLayout btnPlus,
      @NonNull View btnPlusDivider, @NonNull FrameLayout btnPlusInner,
      @NonNull VectorDrawableTextView name, @NonNull Barrier titleBarrier,
      @NonNull WrapEditTextView totalAmount, @NonNull VectorDrawableTextView totalPrice) {
    this.rootView = rootView;
    this.amountContainer = amountContainer;
    this.btnDelete = btnDelete;
    this.btnMinus = btnMinus;
    this.btnMinusDivider = btnMinusDivider;
    this.btnMinusInner = btnMinusInner;
    this.btnPlus = btnPlus;
    this.btnPlusDivider = btnPlusDivider;
    this.btnPlusInner = btnPlusInner;
    this.name = name;
    this.titleBarrier = titleBarrier;
    this.totalAmount = totalAmount;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeoulCleaningTicketSelectedOptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params derived from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeoulCleaningTicketSelectedOptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the view is added below only when requested.
    View root = inflater.inflate(R.layout.view_seoul_cleaning_ticket_selected_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeoulCleaningTicketSelectedOptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Checks follow field order. If btn_plus and total_price are both missing, the message names
      // btn_plus, the sixth lookup, and later ids are never checked.
      id = R.id.amount_container;
      ShadowLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      WrapCompatImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_minus;
      ConstraintLayout btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btn_minus_divider;
      View btnMinusDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnMinusDivider == null) {
        break missingId;
      }

      id = R.id.btn_minus_inner;
      FrameLayout btnMinusInner = ViewBindings.findChildViewById(rootView, id);
      if (btnMinusInner == null) {
        break missingId;
      }

      id = R.id.btn_plus;
      ConstraintLayout btnPlus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      id = R.id.btn_plus_divider;
      View btnPlusDivider = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusDivider == null) {
        break missingId;
      }

      id = R.id.btn_plus_inner;
      FrameLayout btnPlusInner = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusInner == null) {
        break missingId;
      }

      id = R.id.name;
      VectorDrawableTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title_barrier;
      // The Barrier is looked up and null-checked like any other child, so the layout must declare
      // title_barrier with this id.
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = R.id.total_amount;
      // findChildViewById returns a generic type, so a view under total_amount that is not a
      // WrapEditTextView fails with ClassCastException at this assignment.
      WrapEditTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_price;
      VectorDrawableTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Every argument is non-null here, since each lookup above leaves the block on null.
      return new ViewSeoulCleaningTicketSelectedOptionBinding((ShadowLayout) rootView,
          amountContainer, btnDelete, btnMinus, btnMinusDivider, btnMinusInner, btnPlus,
          btnPlusDivider, btnPlusInner, name, titleBarrier, totalAmount, totalPrice);
    }
    // id still holds the last id assigned before the break, which is the one that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
