/*
 * Holds typed references to the five child views of the fragment_additional_confirm_dialog layout
 * so callers can reach them without repeated lookups. Both inflate overloads end in bind, which
 * can also wrap a root inflated elsewhere. bind resolves every child in a fixed order and calls
 * the private constructor only after all five are found, and throws otherwise, so any instance
 * that exists has every field set.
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

public final class FragmentAdditionalConfirmDialogBinding implements ViewBinding {
  /**
   * Private so callers reach it through getRoot, whose override narrows ViewBinding's View return
   * type to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final VectorDrawableTextView cancel;

  @NonNull
  public final View checkContractRemoveButtonDivider;

  @NonNull
  public final VectorDrawableTextView checkContractRemoveTitle;

  @NonNull
  public final VectorDrawableTextView confirm;

  @NonNull
  public final VectorDrawableTextView contents;

  private FragmentAdditionalConfirmDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull VectorDrawableTextView cancel, @NonNull View checkContractRemoveButtonDivider,
      @NonNull VectorDrawableTextView checkContractRemoveTitle,
      @NonNull VectorDrawableTextView confirm, @NonNull VectorDrawableTextView contents) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.checkContractRemoveButtonDivider = checkContractRemoveButtonDivider;
    this.checkContractRemoveTitle = checkContractRemoveTitle;
    this.confirm = confirm;
    this.contents = contents;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdditionalConfirmDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes go unused until the caller adds it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionalConfirmDialogBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies its layout params type here, and attaching is left to the addView
    // below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_additional_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdditionalConfirmDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.cancel;
      VectorDrawableTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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

      id = R.id.confirm;
      VectorDrawableTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.contents;
      VectorDrawableTextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast needs the layout's root element to
      // be a LinearLayoutCompat, or a ClassCastException follows.
      return new FragmentAdditionalConfirmDialogBinding((LinearLayoutCompat) rootView, cancel,
          checkContractRemoveButtonDivider, checkContractRemoveTitle, confirm, contents);
    }
    // id still holds the lookup that broke out; for example, with cancel found and the divider
    // absent, the message names check_contract_remove_button_divider, and the later three ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
