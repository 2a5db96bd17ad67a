/*
 * Binds the dialog_parents_select_contract_type layout, whose root is a FrameLayout, to three
 * typed child views. inflate creates the tree and passes its root to bind. bind resolves the
 * children in order under that root and then builds the binding. An absent child stops the search
 * and raises a NullPointerException carrying its resource name.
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
import com.renrerex.library.ShadowLayout;

public final class DialogParentsSelectContractTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind casts the root to FrameLayout, so the layout must have a
   * FrameLayout at the top.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final ShadowLayout defaultContractType;

  @NonNull
  public final ShadowLayout seoulContractType;

  private DialogParentsSelectContractTypeBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull ShadowLayout defaultContractType,
      @NonNull ShadowLayout seoulContractType) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.defaultContractType = defaultContractType;
    this.seoulContractType = seoulContractType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParentsSelectContractTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the tree with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParentsSelectContractTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; the optional attach below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_parents_select_contract_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParentsSelectContractTypeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error below.
    int id;
    // A null lookup breaks out of this block with id still holding the ID that failed.
    missingId: {
      id = R.id.button_container;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.default_contract_type;
      ShadowLayout defaultContractType = ViewBindings.findChildViewById(rootView, id);
      if (defaultContractType == null) {
        break missingId;
      }

      id = R.id.seoul_contract_type;
      ShadowLayout seoulContractType = ViewBindings.findChildViewById(rootView, id);
      if (seoulContractType == null) {
        break missingId;
      }

      // Only reached after all three lookups succeed.
      return new DialogParentsSelectContractTypeBinding((FrameLayout) rootView, buttonContainer,
          defaultContractType, seoulContractType);
    }
    // Example: if seoul_contract_type is absent, button_container and default_contract_type are
    // found first, id is R.id.seoul_contract_type, and the message ends in id/seoul_contract_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
