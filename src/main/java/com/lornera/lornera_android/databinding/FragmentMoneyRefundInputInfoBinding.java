/*
 * Gives typed access to seventeen views of the fragment_money_refund_input_info layout, among them
 * two EditTextView inputs with their hint texts, a bank selector, a button and a scroll container.
 * inflate creates the view tree and passes its root to bind. bind resolves each id under that root
 * in a fixed order and runs the private constructor only after all seventeen are found. The first
 * failed lookup ends bind with a NullPointerException carrying that id's resource name, and since
 * every field is final, a binding keeps the same views for its whole life.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class FragmentMoneyRefundInputInfoBinding implements ViewBinding {
  /**
   * getRoot returns this view, and bind gets it by casting its argument, so the layout's root must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findChildViewById casts to the declared type without checking, so if an id sits on a view of
   * another type, the assignment in bind throws a ClassCastException rather than breaking out with
   * a missing-view message.
   */
  @NonNull
  public final ConstraintLayout accountContainer;

  @NonNull
  public final ConstraintLayout amountContainer;

  @NonNull
  public final VectorDrawableTextView bankPlaceholder;

  @NonNull
  public final ShadowLayout bankSelect;

  @NonNull
  public final VectorDrawableTextView bankSelected;

  @NonNull
  public final ShadowLayout button;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final VectorDrawableTextView buttonText;

  @NonNull
  public final VectorDrawableTextView descriptionContent;

  @NonNull
  public final VectorDrawableTextView descriptionTitle;

  @NonNull
  public final EditTextView editAccount;

  @NonNull
  public final VectorDrawableTextView editAccountHint;

  @NonNull
  public final EditTextView editAmount;

  @NonNull
  public final VectorDrawableTextView editAmountHint;

  @NonNull
  public final FrameLayout inputContainer;

  /**
   * A ConstraintLayout Group draws nothing itself and applies its visibility and elevation to the
   * views it references, so changing inputGroup's visibility changes those views too.
   */
  @NonNull
  public final Group inputGroup;

  /**
   * This view is looked up last in bind, so it is reported missing only when every other view of
   * this layout was found.
   */
  @NonNull
  public final NestedScrollView moneyChargeInputInfoScroll;

  /**
   * bind passes the views in exactly this parameter order, and many parameters share a type, so
   * swapping two of the same type would still compile.
   */
  private FragmentMoneyRefundInputInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout accountContainer, @NonNull ConstraintLayout amountContainer,
      @NonNull VectorDrawableTextView bankPlaceholder, @NonNull ShadowLayout bankSelect,
      @NonNull VectorDrawableTextView bankSelected, @NonNull ShadowLayout button,
      @NonNull FrameLayout buttonContainer, @NonNull VectorDrawableTextView buttonText,
      @NonNull VectorDrawableTextView descriptionContent,
      @NonNull VectorDrawableTextView descriptionTitle, @NonNull EditTextView editAccount,
      @NonNull VectorDrawableTextView editAccountHint, @NonNull EditTextView editAmount,
      @NonNull VectorDrawableTextView editAmountHint, @NonNull FrameLayout inputContainer,
      @NonNull Group inputGroup, @NonNull NestedScrollView moneyChargeInputInfoScroll) {
    this.rootView = rootView;
    this.accountContainer = accountContainer;
    this.amountContainer = amountContainer;
    this.bankPlaceholder = bankPlaceholder;
    this.bankSelect = bankSelect;
    this.bankSelected = bankSelected;
    this.button = button;
    this.buttonContainer = buttonContainer;
    this.buttonText = buttonText;
    this.descriptionContent = descriptionContent;
    this.descriptionTitle = descriptionTitle;
    this.editAccount = editAccount;
    this.editAccountHint = editAccountHint;
    this.editAmount = editAmount;
    this.editAmountHint = editAmountHint;
    this.inputContainer = inputContainer;
    this.inputGroup = inputGroup;
    this.moneyChargeInputInfoScroll = moneyChargeInputInfoScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoneyRefundInputInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root is built without parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoneyRefundInputInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root, which bind needs, while a non-null
    // parent still supplies layout params; a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_money_refund_input_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoneyRefundInputInfoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      // The checks follow the alphabetical order of the ids, from account_container to
      // money_charge_input_info_scroll, and this order decides which id is reported when more than
      // one is absent.
      id = R.id.account_container;
      ConstraintLayout accountContainer = ViewBindings.findChildViewById(rootView, id);
      if (accountContainer == null) {
        break missingId;
      }

      id = R.id.amount_container;
      ConstraintLayout amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.bank_placeholder;
      VectorDrawableTextView bankPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (bankPlaceholder == null) {
        break missingId;
      }

      id = R.id.bank_select;
      ShadowLayout bankSelect = ViewBindings.findChildViewById(rootView, id);
      if (bankSelect == null) {
        break missingId;
      }

      id = R.id.bank_selected;
      VectorDrawableTextView bankSelected = ViewBindings.findChildViewById(rootView, id);
      if (bankSelected == null) {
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

      id = R.id.button_text;
      VectorDrawableTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.description_content;
      VectorDrawableTextView descriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContent == null) {
        break missingId;
      }

      id = R.id.description_title;
      VectorDrawableTextView descriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTitle == null) {
        break missingId;
      }

      id = R.id.edit_account;
      EditTextView editAccount = ViewBindings.findChildViewById(rootView, id);
      if (editAccount == null) {
        break missingId;
      }

      id = R.id.edit_account_hint;
      VectorDrawableTextView editAccountHint = ViewBindings.findChildViewById(rootView, id);
      if (editAccountHint == null) {
        break missingId;
      }

      id = R.id.edit_amount;
      EditTextView editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.edit_amount_hint;
      VectorDrawableTextView editAmountHint = ViewBindings.findChildViewById(rootView, id);
      if (editAmountHint == null) {
        break missingId;
      }

      id = R.id.input_container;
      FrameLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.input_group;
      // A Group is found by the same lookup as any other view, so a Group missing from the layout
      // stops binding just as a missing visible view would.
      Group inputGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputGroup == null) {
        break missingId;
      }

      id = R.id.money_charge_input_info_scroll;
      NestedScrollView moneyChargeInputInfoScroll = ViewBindings.findChildViewById(rootView, id);
      if (moneyChargeInputInfoScroll == null) {
        break missingId;
      }

      // This line is reached only when all seventeen locals are non-null; the root is cast here,
      // after the lookups, so a wrong root type shows up only once every child was found.
      return new FragmentMoneyRefundInputInfoBinding((ConstraintLayout) rootView, accountContainer,
          amountContainer, bankPlaceholder, bankSelect, bankSelected, button, buttonContainer,
          buttonText, descriptionContent, descriptionTitle, editAccount, editAccountHint,
          editAmount, editAmountHint, inputContainer, inputGroup, moneyChargeInputInfoScroll);
    }
    // Only the first missing view is named, for example
    // "com.lornera.lornera_android:id/edit_amount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
