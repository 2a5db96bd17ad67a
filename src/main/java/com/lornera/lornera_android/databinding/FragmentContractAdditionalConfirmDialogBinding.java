/*
 * Wraps the fragment_contract_additional_confirm_dialog layout, exposing its LinearLayoutCompat
 * root and six views below it: five VectorDrawableTextView instances and one plain View. inflate
 * turns the layout into a view tree and passes it to bind. bind resolves each ID in turn and
 * either returns a fully populated binding or throws on the first ID that is absent.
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

public final class FragmentContractAdditionalConfirmDialogBinding implements ViewBinding {
  /**
   * Reached only through getRoot, whose LinearLayoutCompat return type matches the cast made in
   * bind.
   */
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull
  public final VectorDrawableTextView cancelButton;

  /**
   * Typed as plain View, so only View methods are available on it without a cast, and any view
   * type carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View checkContractRemoveButtonDivider;

  @NonNull
  public final VectorDrawableTextView checkContractRemoveTitle;

  @NonNull
  public final VectorDrawableTextView confirmButton;

  @NonNull
  public final VectorDrawableTextView dateView;

  @NonNull
  public final VectorDrawableTextView timeView;

  /**
   * Reachable only from bind, after all six views have been confirmed non-null.
   */
  private FragmentContractAdditionalConfirmDialogBinding(
      @NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @NonNull VectorDrawableTextView cancelButton,
      @NonNull View checkContractRemoveButtonDivider,
      @NonNull VectorDrawableTextView checkContractRemoveTitle,
      @NonNull VectorDrawableTextView confirmButton, @NonNull VectorDrawableTextView dateView,
      @NonNull VectorDrawableTextView timeView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.checkContractRemoveButtonDivider = checkContractRemoveButtonDivider;
    this.checkContractRemoveTitle = checkContractRemoveTitle;
    this.confirmButton = confirmButton;
    this.dateView = dateView;
    this.timeView = timeView;
  }

  @Override
  @NonNull
  public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractAdditionalConfirmDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractAdditionalConfirmDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build LayoutParams here, so attaching stays under the control of
    // the flag below.
    View root = inflater.inflate(R.layout.fragment_contract_additional_confirm_dialog, parent, false);
    // When this flag is true, parent must be non-null, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractAdditionalConfirmDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Any failed check breaks out with id set to the ID just tried, which skips the return and
    // reaches the exception below.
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

      id = R.id.date_view;
      VectorDrawableTextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.time_view;
      VectorDrawableTextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayoutCompat, or the cast throws
      // ClassCastException.
      return new FragmentContractAdditionalConfirmDialogBinding((LinearLayoutCompat) rootView,
          cancelButton, checkContractRemoveButtonDivider, checkContractRemoveTitle, confirmButton,
          dateView, timeView);
    }
    // For example, if cancel_button and check_contract_remove_button_divider are found but
    // check_contract_remove_title is not, id stays R.id.check_contract_remove_title, the last
    // three lookups never run, and the message ends in "id/check_contract_remove_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
