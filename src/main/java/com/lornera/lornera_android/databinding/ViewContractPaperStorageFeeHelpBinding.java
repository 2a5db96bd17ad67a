/*
 * Binds the view_contract_paper_storage_fee_help layout, whose root is a ConstraintLayout, to
 * typed fields for its close button, title text and container. Every inflate path ends in bind,
 * which finds the two children by id and throws naming the first one that is missing. The
 * container is not looked up, because it is the root itself.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewContractPaperStorageFeeHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView contractPaperStorageFeeHelpCloseButton;

  /**
   * Holds the same object as rootView: bind assigns the cast root to both, so getRoot and this
   * field return one view.
   */
  @NonNull
  public final ConstraintLayout contractPaperStorageFeeHelpContainer;

  @NonNull
  public final VectorDrawableTextView contractPaperStorageFeeHelpTitleText;

  private ViewContractPaperStorageFeeHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView contractPaperStorageFeeHelpCloseButton,
      @NonNull ConstraintLayout contractPaperStorageFeeHelpContainer,
      @NonNull VectorDrawableTextView contractPaperStorageFeeHelpTitleText) {
    this.rootView = rootView;
    this.contractPaperStorageFeeHelpCloseButton = contractPaperStorageFeeHelpCloseButton;
    this.contractPaperStorageFeeHelpContainer = contractPaperStorageFeeHelpContainer;
    this.contractPaperStorageFeeHelpTitleText = contractPaperStorageFeeHelpTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractPaperStorageFeeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractPaperStorageFeeHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies LayoutParams. The
    // addView below does the attaching and needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_contract_paper_storage_fee_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractPaperStorageFeeHelpBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.contract_paper_storage_fee_help_close_button;
      WrapCompatImageView contractPaperStorageFeeHelpCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (contractPaperStorageFeeHelpCloseButton == null) {
        break missingId;
      }

      // No lookup is needed for the container, since it is the root. The cast throws
      // ClassCastException if the root is some other type, and it does so before the title lookup
      // runs.
      ConstraintLayout contractPaperStorageFeeHelpContainer = (ConstraintLayout) rootView;

      id = R.id.contract_paper_storage_fee_help_title_text;
      VectorDrawableTextView contractPaperStorageFeeHelpTitleText = ViewBindings.findChildViewById(rootView, id);
      if (contractPaperStorageFeeHelpTitleText == null) {
        break missingId;
      }

      return new ViewContractPaperStorageFeeHelpBinding((ConstraintLayout) rootView,
          contractPaperStorageFeeHelpCloseButton, contractPaperStorageFeeHelpContainer,
          contractPaperStorageFeeHelpTitleText);
    }
    // Only the close button or title text lookup can lead here, since the container step never
    // breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
