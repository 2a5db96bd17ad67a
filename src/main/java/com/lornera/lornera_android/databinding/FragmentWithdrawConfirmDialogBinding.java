/*
 * Binds the withdraw confirmation dialog layout, a LinearLayoutCompat root holding cancel and
 * confirm buttons, a title, a divider and three text views, to typed fields. The inflate overloads
 * create the tree and pass it to bind. bind resolves all seven children by id in order, throwing
 * for the first one not found, and otherwise builds an instance through the private constructor.
 * Callers then reach each view through the public final fields and the root through getRoot.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentWithdrawConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final VectorDrawableTextView cancelButton;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup, unlike the text
   * view fields, which fail on a class mismatch.
   */
  @NonNull
  public final View checkContractRemoveButtonDivider;

  @NonNull
  public final VectorDrawableTextView checkContractRemoveTitle;

  @NonNull
  public final VectorDrawableTextView confirmButton;

  @NonNull
  public final VectorDrawableTextView parentsConfirmContents;

  @NonNull
  public final VectorDrawableTextView sitterCaution;

  @NonNull
  public final VectorDrawableTextView sitterConfirmContents;

  private FragmentWithdrawConfirmDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull VectorDrawableTextView cancelButton, @NonNull View checkContractRemoveButtonDivider,
      @NonNull VectorDrawableTextView checkContractRemoveTitle,
      @NonNull VectorDrawableTextView confirmButton,
      @NonNull VectorDrawableTextView parentsConfirmContents,
      @NonNull VectorDrawableTextView sitterCaution,
      @NonNull VectorDrawableTextView sitterConfirmContents) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkContractRemoveButtonDivider = checkContractRemoveButtonDivider;
    this.checkContractRemoveTitle = checkContractRemoveTitle;
    this.confirmButton = confirmButton;
    this.parentsConfirmContents = parentsConfirmContents;
    this.sitterCaution = sitterCaution;
    this.sitterConfirmContents = sitterConfirmContents;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout's own view. A true attachToParent then requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_withdraw_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root. The LinearLayoutCompat cast in the return throws
   * ClassCastException for any other root class.
   */
  @NonNull
  public static FragmentWithdrawConfirmDialogBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in fixed order, and a null from any of them breaks out with id still set
    // to that lookup's value.
    missingId: {
      id = R.id.cancel_button;
      VectorDrawableTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.check_contract_remove_button_divider;
      View checkContractRemoveButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (checkContractRemoveButtonDivider == null) {
        break missingId;
      }

      id = R.id.check_contract_remove_title;
      VectorDrawableTextView checkContractRemoveTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkContractRemoveTitle == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      VectorDrawableTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.parents_confirm_contents;
      VectorDrawableTextView parentsConfirmContents = ViewBindings.findChildViewById(rootView, id);
      if (parentsConfirmContents == null) {
        break missingId;
      }

      id = R.id.sitter_caution;
      VectorDrawableTextView sitterCaution = ViewBindings.findChildViewById(rootView, id);
      if (sitterCaution == null) {
        break missingId;
      }

      id = R.id.sitter_confirm_contents;
      VectorDrawableTextView sitterConfirmContents = ViewBindings.findChildViewById(rootView, id);
      if (sitterConfirmContents == null) {
        break missingId;
      }

      // Reached only when all seven views were found, so every field of the new instance is
      // non-null.
      return new FragmentWithdrawConfirmDialogBinding((LinearLayoutCompat) rootView, cancelButton,
          checkContractRemoveButtonDivider, checkContractRemoveTitle, confirmButton,
          parentsConfirmContents, sitterCaution, sitterConfirmContents);
    }
    // Converts the id left by the failed lookup, for example cancel_button if the first lookup
    // failed, into its resource entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
