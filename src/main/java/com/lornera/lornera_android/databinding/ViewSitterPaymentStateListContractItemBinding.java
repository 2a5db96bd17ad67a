/*
 * Holds typed references to the views of the view_sitter_payment_state_list_contract_item layout,
 * whose root is a ConstraintLayout. Both inflate overloads build the layout and pass it to bind,
 * which looks up four child views by id. Only when all four are found does it build an instance;
 * otherwise it throws, naming the first id that was not found. Callers then read the public fields
 * or getRoot, all fixed once at construction.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

@SuppressWarnings({"all", "null"})
public final class ViewSitterPaymentStateListContractItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView contents;

  @NonNull
  public final VectorDrawableTextView contractText;

  @NonNull
  public final ShadowLayout contractType;

  @NonNull
  public final VectorDrawableTextView subContents;

  // Private, so bind is the only way to build one, and each reference reaching here has already
  // passed bind's null check.
  private ViewSitterPaymentStateListContractItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView contents, @NonNull VectorDrawableTextView contractText,
      @NonNull ShadowLayout contractType, @NonNull VectorDrawableTextView subContents) {
    this.rootView = rootView;
    this.contents = contents;
    this.contractText = contractText;
    this.contractType = contractType;
    this.subContents = subContents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSitterPaymentStateListContractItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout parameters
    // against, and the returned view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSitterPaymentStateListContractItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, so parent only supplies layout
    // parameters. Attaching happens through addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_sitter_payment_state_list_contract_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSitterPaymentStateListContractItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null jumps past the return with id still on that
    // view. For example, if contract_text is absent, contents is found, id becomes
    // R.id.contract_text, and the message ends in id/contract_text.
    missingId: {
      id = R.id.contents;
      VectorDrawableTextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.contract_text;
      VectorDrawableTextView contractText = ViewBindings.findChildViewById(rootView, id);
      if (contractText == null) {
        break missingId;
      }

      id = R.id.contract_type;
      ShadowLayout contractType = ViewBindings.findChildViewById(rootView, id);
      if (contractType == null) {
        break missingId;
      }

      id = R.id.sub_contents;
      VectorDrawableTextView subContents = ViewBindings.findChildViewById(rootView, id);
      if (subContents == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ViewSitterPaymentStateListContractItemBinding((ConstraintLayout) rootView, contents,
          contractText, contractType, subContents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
