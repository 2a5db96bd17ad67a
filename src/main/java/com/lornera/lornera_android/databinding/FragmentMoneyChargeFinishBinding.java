/*
 * Inflates one layout and binds sixteen required children to public final fields beside the
 * ConstraintLayout root: mostly VectorDrawableTextView fields, plus ShadowLayout containers and
 * buttons, a FrameLayout and a WrapCompatImageView. The single-argument inflate delegates to the
 * three-argument one, which inflates detached, optionally adds the root to parent and calls bind.
 * bind verifies each id in field order and builds the object only when none is missing, so an
 * instance always has all sixteen fields set.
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

public final class FragmentMoneyChargeFinishBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, so the root is reached through the ViewBinding interface
   * while children are read directly from the public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView accountBankName;

  @NonNull
  public final VectorDrawableTextView accountDescriptionTitle;

  @NonNull
  public final ShadowLayout accountInfoContainer;

  @NonNull
  public final VectorDrawableTextView accountOwner;

  @NonNull
  public final VectorDrawableTextView afterChargeAmount;

  /**
   * Typed as WrapCompatImageView, so the layout's view with id animate must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final WrapCompatImageView animate;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final ShadowLayout cancel;

  @NonNull
  public final VectorDrawableTextView chargeAmount;

  @NonNull
  public final VectorDrawableTextView clipboardDescription;

  @NonNull
  public final VectorDrawableTextView deadlineDate;

  @NonNull
  public final VectorDrawableTextView deadlineTitle;

  @NonNull
  public final ShadowLayout finish;

  @NonNull
  public final ShadowLayout includeBonusAmount;

  @NonNull
  public final VectorDrawableTextView includeBonusAmountTitle;

  @NonNull
  public final VectorDrawableTextView title;

  /**
   * The parameter order mirrors the field order, and bind passes its locals in this same order.
   */
  private FragmentMoneyChargeFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView accountBankName,
      @NonNull VectorDrawableTextView accountDescriptionTitle,
      @NonNull ShadowLayout accountInfoContainer, @NonNull VectorDrawableTextView accountOwner,
      @NonNull VectorDrawableTextView afterChargeAmount, @NonNull WrapCompatImageView animate,
      @NonNull FrameLayout buttonContainer, @NonNull ShadowLayout cancel,
      @NonNull VectorDrawableTextView chargeAmount,
      @NonNull VectorDrawableTextView clipboardDescription,
      @NonNull VectorDrawableTextView deadlineDate, @NonNull VectorDrawableTextView deadlineTitle,
      @NonNull ShadowLayout finish, @NonNull ShadowLayout includeBonusAmount,
      @NonNull VectorDrawableTextView includeBonusAmountTitle,
      @NonNull VectorDrawableTextView title) {
    this.rootView = rootView;
    this.accountBankName = accountBankName;
    this.accountDescriptionTitle = accountDescriptionTitle;
    this.accountInfoContainer = accountInfoContainer;
    this.accountOwner = accountOwner;
    this.afterChargeAmount = afterChargeAmount;
    this.animate = animate;
    this.buttonContainer = buttonContainer;
    this.cancel = cancel;
    this.chargeAmount = chargeAmount;
    this.clipboardDescription = clipboardDescription;
    this.deadlineDate = deadlineDate;
    this.deadlineTitle = deadlineTitle;
    this.finish = finish;
    this.includeBonusAmount = includeBonusAmount;
    this.includeBonusAmountTitle = includeBonusAmountTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoneyChargeFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root gets no parent layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoneyChargeFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, so the returned View is the layout's own root,
    // which bind needs, rather than parent.
    View root = inflater.inflate(R.layout.fragment_money_charge_finish, parent, false);
    // Passing true with a null parent reaches addView on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoneyChargeFinishBinding bind(@NonNull View rootView) {
    // On a break, the value left in id, not a flag, is what identifies the failing lookup.
    int id;
    missingId: {
      id = R.id.account_bank_name;
      // findChildViewById searches the children of rootView, not rootView itself, and returns null
      // when the id is absent.
      VectorDrawableTextView accountBankName = ViewBindings.findChildViewById(rootView, id);
      if (accountBankName == null) {
        break missingId;
      }

      id = R.id.account_description_title;
      VectorDrawableTextView accountDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.account_info_container;
      ShadowLayout accountInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountInfoContainer == null) {
        break missingId;
      }

      id = R.id.account_owner;
      VectorDrawableTextView accountOwner = ViewBindings.findChildViewById(rootView, id);
      if (accountOwner == null) {
        break missingId;
      }

      id = R.id.after_charge_amount;
      VectorDrawableTextView afterChargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (afterChargeAmount == null) {
        break missingId;
      }

      id = R.id.animate;
      WrapCompatImageView animate = ViewBindings.findChildViewById(rootView, id);
      if (animate == null) {
        break missingId;
      }

      id = R.id.button_container;
      // If both button_container and title are missing, only button_container is reported, since
      // it is checked first.
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cancel;
      ShadowLayout cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.charge_amount;
      VectorDrawableTextView chargeAmount = ViewBindings.findChildViewById(rootView, id);
      if (chargeAmount == null) {
        break missingId;
      }

      id = R.id.clipboard_description;
      VectorDrawableTextView clipboardDescription = ViewBindings.findChildViewById(rootView, id);
      if (clipboardDescription == null) {
        break missingId;
      }

      id = R.id.deadline_date;
      VectorDrawableTextView deadlineDate = ViewBindings.findChildViewById(rootView, id);
      if (deadlineDate == null) {
        break missingId;
      }

      id = R.id.deadline_title;
      VectorDrawableTextView deadlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (deadlineTitle == null) {
        break missingId;
      }

      id = R.id.finish;
      ShadowLayout finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.include_bonus_amount;
      ShadowLayout includeBonusAmount = ViewBindings.findChildViewById(rootView, id);
      if (includeBonusAmount == null) {
        break missingId;
      }

      id = R.id.include_bonus_amount_title;
      VectorDrawableTextView includeBonusAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (includeBonusAmountTitle == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Four consecutive VectorDrawableTextView arguments, chargeAmount through deadlineTitle,
      // share a type, so a mix-up in this list would compile and bind the wrong view to a field.
      // The ConstraintLayout cast runs only after all sixteen checks.
      return new FragmentMoneyChargeFinishBinding((ConstraintLayout) rootView, accountBankName,
          accountDescriptionTitle, accountInfoContainer, accountOwner, afterChargeAmount, animate,
          buttonContainer, cancel, chargeAmount, clipboardDescription, deadlineDate, deadlineTitle,
          finish, includeBonusAmount, includeBonusAmountTitle, title);
    }
    // getResourceName returns the full "package:type/entry" form, so a missing
    // include_bonus_amount_title gives a message ending "<package>:id/include_bonus_amount_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
