/*
 * Wraps the fragment_withdraw_mileage_account layout in a typed holder of its ConstraintLayout
 * root and five child views: two EditTextView fields and three VectorDrawableTextView fields. Both
 * inflate overloads build the view tree and then pass it to bind. bind is the only caller of the
 * private constructor, so every instance comes from there. bind looks up each child by resource ID
 * and throws on the first one it cannot find. As a result, a returned instance holds all five
 * references, each final and non-null.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentWithdrawMileageAccountBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, the one method the ViewBinding interface asks for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView changeAccountButtonView;

  @NonNull
  public final VectorDrawableTextView nextButtonView;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final EditTextView withdrawBankAccount;

  @NonNull
  public final EditTextView withdrawBankName;

  private FragmentWithdrawMileageAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView changeAccountButtonView,
      @NonNull VectorDrawableTextView nextButtonView, @NonNull VectorDrawableTextView titleView,
      @NonNull EditTextView withdrawBankAccount, @NonNull EditTextView withdrawBankName) {
    this.rootView = rootView;
    this.changeAccountButtonView = changeAccountButtonView;
    this.nextButtonView = nextButtonView;
    this.titleView = titleView;
    this.withdrawBankAccount = withdrawBankAccount;
    this.withdrawBankName = withdrawBankName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawMileageAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawMileageAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so the parent only supplies layout params; attaching is
    // done by hand below, and passing true needs a non-null parent because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_withdraw_mileage_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawMileageAccountBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the return; id still holds the ID
    // tried last, so the exception names the first missing view in lookup order.
    missingId: {
      id = R.id.change_account_button_view;
      VectorDrawableTextView changeAccountButtonView = ViewBindings.findChildViewById(rootView, id);
      if (changeAccountButtonView == null) {
        break missingId;
      }

      id = R.id.next_button_view;
      VectorDrawableTextView nextButtonView = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonView == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.withdraw_bank_account;
      EditTextView withdrawBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBankAccount == null) {
        break missingId;
      }

      id = R.id.withdraw_bank_name;
      EditTextView withdrawBankName = ViewBindings.findChildViewById(rootView, id);
      if (withdrawBankName == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other view type fails here with
      // ClassCastException, after every lookup has already passed.
      return new FragmentWithdrawMileageAccountBinding((ConstraintLayout) rootView,
          changeAccountButtonView, nextButtonView, titleView, withdrawBankAccount, withdrawBankName);
    }
    // Turns the numeric ID into its package:type/entry resource name for the message, so a missing
    // next_button_view is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
