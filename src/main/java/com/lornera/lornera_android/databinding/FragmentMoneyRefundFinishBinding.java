/*
 * Turns the fragment_money_refund_finish layout into an object whose public final fields hold
 * typed references to nine of its views. Both inflate methods build the view tree and hand its
 * root to bind. bind looks up each id in a fixed order and calls the private constructor only when
 * every view was found. Otherwise it throws a NullPointerException naming the first missing id, so
 * no partly filled object is ever returned.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class FragmentMoneyRefundFinishBinding implements ViewBinding {
  /**
   * getRoot returns this root, and bind obtains it by casting the view it was given, so a root
   * that is not a ConstraintLayout fails with a ClassCastException after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and is set once from a lookup that bind has already checked,
   * so none of them is null once an instance exists.
   */
  @NonNull
  public final VectorDrawableTextView afterRefundAmount;

  @NonNull
  public final WrapCompatImageView animate;

  @NonNull
  public final VectorDrawableTextView bankInfo;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final VectorDrawableTextView description;

  @NonNull
  public final ShadowLayout finish;

  @NonNull
  public final VectorDrawableTextView refundAmount;

  @NonNull
  public final VectorDrawableTextView refundTitle;

  @NonNull
  public final VectorDrawableTextView title;

  /**
   * Only stores references; it does no lookups and no checks of its own, which is why it stays
   * private to bind.
   */
  private FragmentMoneyRefundFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView afterRefundAmount, @NonNull WrapCompatImageView animate,
      @NonNull VectorDrawableTextView bankInfo, @NonNull FrameLayout buttonContainer,
      @NonNull VectorDrawableTextView description, @NonNull ShadowLayout finish,
      @NonNull VectorDrawableTextView refundAmount, @NonNull VectorDrawableTextView refundTitle,
      @NonNull VectorDrawableTextView title) {
    this.rootView = rootView;
    this.afterRefundAmount = afterRefundAmount;
    this.animate = animate;
    this.bankInfo = bankInfo;
    this.buttonContainer = buttonContainer;
    this.description = description;
    this.finish = finish;
    this.refundAmount = refundAmount;
    this.refundTitle = refundTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoneyRefundFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached, so the
    // caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoneyRefundFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets a non-null parent supply layout params, and it returns the
    // layout root rather than the parent; attaching is then done by hand, and a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_money_refund_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoneyRefundFinishBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.after_refund_amount;
      // The lookups run in this fixed order, so when several views are missing the message names
      // the earliest one here, for example after_refund_amount ahead of title.
      VectorDrawableTextView afterRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (afterRefundAmount == null) {
        break missingId;
      }

      id = R.id.animate;
      WrapCompatImageView animate = ViewBindings.findChildViewById(rootView, id);
      if (animate == null) {
        break missingId;
      }

      id = R.id.bank_info;
      VectorDrawableTextView bankInfo = ViewBindings.findChildViewById(rootView, id);
      if (bankInfo == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.description;
      VectorDrawableTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.finish;
      ShadowLayout finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.refund_amount;
      VectorDrawableTextView refundAmount = ViewBindings.findChildViewById(rootView, id);
      if (refundAmount == null) {
        break missingId;
      }

      id = R.id.refund_title;
      VectorDrawableTextView refundTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundTitle == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentMoneyRefundFinishBinding((ConstraintLayout) rootView, afterRefundAmount,
          animate, bankInfo, buttonContainer, description, finish, refundAmount, refundTitle,
          title);
    }
    // The id always comes from R, so it resolves to a full name such as
    // "com.lornera.lornera_android:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
