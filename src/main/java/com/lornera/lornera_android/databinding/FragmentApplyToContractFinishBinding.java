/*
 * Wraps the fragment_apply_to_contract_finish layout, a ConstraintLayout holding three text views,
 * and exposes them as fields. inflate builds the tree, and bind resolves the three ids in order,
 * constructing only when all are present and throwing otherwise.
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

public final class FragmentApplyToContractFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView description;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final VectorDrawableTextView title;

  private FragmentApplyToContractFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView description, @NonNull VectorDrawableTextView nextButton,
      @NonNull VectorDrawableTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.nextButton = nextButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The override narrows ViewBinding's View return type to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentApplyToContractFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyToContractFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent true relies on the addView below and so needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_apply_to_contract_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyToContractFinishBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Lookup order is description, next_button, then title; the first absent one is the one
    // reported.
    missingId: {
      id = R.id.description;
      VectorDrawableTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only reached with all three views found; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new FragmentApplyToContractFinishBinding((ConstraintLayout) rootView, description,
          nextButton, title);
    }
    // If description is present but next_button is not, title is never checked and the message
    // names next_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
