/*
 * Binds the sixteen named views of the refund confirm layout to non-null fields. They include
 * three ConstraintLayout containers, a LinearLayoutCompat, two plain View dividers, several texts
 * and a button. inflate builds R.layout.fragment_money_refund_confirm and hands its root to bind.
 * bind looks up each view by ID in alphabetical order of ID and creates the binding through the
 * private constructor. If any lookup returns null the search stops and a NullPointerException
 * names that ID, so a returned binding has no null field.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class FragmentMoneyRefundConfirmBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class with this ID is accepted; the same holds for
   * titleDivider.
   */
  @NonNull
  public final View amountDivider;

  @NonNull
  public final ShadowLayout button;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final VectorDrawableTextView minusFreeAmount;

  /**
   * A ConstraintLayout below the root. findChildViewById searches the root's subtree, so nested
   * containers and the views inside them are found the same way.
   */
  @NonNull
  public final ConstraintLayout minusFreeAmountContainer;

  @NonNull
  public final VectorDrawableTextView minusFreeAmountTitle;

  @NonNull
  public final VectorDrawableTextView realRefundAmount;

  @NonNull
  public final ConstraintLayout realRefundAmountContainer;

  @NonNull
  public final VectorDrawableTextView realRefundAmountTitle;

  @NonNull
  public final VectorDrawableTextView refundAmountTitle;

  /**
   * Typed as a LinearLayoutCompat, which is a ViewGroup, so child views can be added to it or
   * removed from it through this field.
   */
  @NonNull
  public final LinearLayoutCompat refundDetailList;

  @NonNull
  public final VectorDrawableTextView refundDetailTitle;

  @NonNull
  public final VectorDrawableTextView remainAmount;

  @NonNull
  public final ConstraintLayout remainAmountContainer;

  @NonNull
  public final VectorDrawableTextView remainAmountTitle;

  @NonNull
  public final View titleDivider;

  /**
   * Private: bind is the only caller, and it passes only views it has checked to be non-null.
   */
  private FragmentMoneyRefundConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull View amountDivider, @NonNull ShadowLayout button,
      @NonNull FrameLayout buttonContainer, @NonNull VectorDrawableTextView minusFreeAmount,
      @NonNull ConstraintLayout minusFreeAmountContainer,
      @NonNull VectorDrawableTextView minusFreeAmountTitle,
      @NonNull VectorDrawableTextView realRefundAmount,
      @NonNull ConstraintLayout realRefundAmountContainer,
      @NonNull VectorDrawableTextView realRefundAmountTitle,
      @NonNull VectorDrawableTextView refundAmountTitle,
      @NonNull LinearLayoutCompat refundDetailList,
      @NonNull VectorDrawableTextView refundDetailTitle,
      @NonNull VectorDrawableTextView remainAmount,
      @NonNull ConstraintLayout remainAmountContainer,
      @NonNull VectorDrawableTextView remainAmountTitle, @NonNull View titleDivider) {
    this.rootView = rootView;
    this.amountDivider = amountDivider;
    this.button = button;
    this.buttonContainer = buttonContainer;
    this.minusFreeAmount = minusFreeAmount;
    this.minusFreeAmountContainer = minusFreeAmountContainer;
    this.minusFreeAmountTitle = minusFreeAmountTitle;
    this.realRefundAmount = realRefundAmount;
    this.realRefundAmountContainer = realRefundAmountContainer;
    this.realRefundAmountTitle = realRefundAmountTitle;
    this.refundAmountTitle = refundAmountTitle;
    this.refundDetailList = refundDetailList;
    this.refundDetailTitle = refundDetailTitle;
    this.remainAmount = remainAmount;
    this.remainAmountContainer = remainAmountContainer;
    this.remainAmountTitle = remainAmountTitle;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoneyRefundConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root's layout attributes produce no LayoutParams until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoneyRefundConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false makes the LayoutParams match that
    // parent and leaves attaching to the check below. With attachToParent true, a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_money_refund_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoneyRefundConfirmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is updated before each lookup, so a break leaves it on the missing view. For example,
    // with remain_amount absent, the first twelve views were found, id is R.id.remain_amount, and
    // the last three are never searched.
    missingId: {
      id = R.id.amount_divider;
      // Each assignment casts the generic result to the declared type. A view with a matching ID
      // but another class throws a ClassCastException instead of breaking out.
      View amountDivider = ViewBindings.findChildViewById(rootView, id);
      if (amountDivider == null) {
        break missingId;
      }

      id = R.id.button;
      ShadowLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.minus_free_amount;
      VectorDrawableTextView minusFreeAmount = ViewBindings.findChildViewById(rootView, id);
      if (minusFreeAmount == null) {
        break missingId;
      }

      id = R.id.minus_free_amount_container;
      ConstraintLayout minusFreeAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (minusFreeAmountContainer == null) {
        break missingId;
      }

      id = R.id.minus_free_amount_title;
      VectorDrawableTextView minusFreeAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (minusFreeAmountTitle == null) {
        break missingId;
      }

      id = R.id.real_refund_amount;
      VectorDrawableTextView realRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (realRefundAmount == null) {
        break missingId;
      }

      id = R.id.real_refund_amount_container;
      ConstraintLayout realRefundAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (realRefundAmountContainer == null) {
        break missingId;
      }

      id = R.id.real_refund_amount_title;
      VectorDrawableTextView realRefundAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (realRefundAmountTitle == null) {
        break missingId;
      }

      id = R.id.refund_amount_title;
      VectorDrawableTextView refundAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundAmountTitle == null) {
        break missingId;
      }

      id = R.id.refund_detail_list;
      LinearLayoutCompat refundDetailList = ViewBindings.findChildViewById(rootView, id);
      if (refundDetailList == null) {
        break missingId;
      }

      id = R.id.refund_detail_title;
      VectorDrawableTextView refundDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundDetailTitle == null) {
        break missingId;
      }

      id = R.id.remain_amount;
      VectorDrawableTextView remainAmount = ViewBindings.findChildViewById(rootView, id);
      if (remainAmount == null) {
        break missingId;
      }

      id = R.id.remain_amount_container;
      ConstraintLayout remainAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (remainAmountContainer == null) {
        break missingId;
      }

      id = R.id.remain_amount_title;
      VectorDrawableTextView remainAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (remainAmountTitle == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root cast fails with a
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentMoneyRefundConfirmBinding((ConstraintLayout) rootView, amountDivider,
          button, buttonContainer, minusFreeAmount, minusFreeAmountContainer, minusFreeAmountTitle,
          realRefundAmount, realRefundAmountContainer, realRefundAmountTitle, refundAmountTitle,
          refundDetailList, refundDetailTitle, remainAmount, remainAmountContainer,
          remainAmountTitle, titleDivider);
    }
    // The full resource name goes into the message, for example
    // com.lornera.lornera_android:id/title_divider.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound instance, and
    // only the first missing ID appears in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
