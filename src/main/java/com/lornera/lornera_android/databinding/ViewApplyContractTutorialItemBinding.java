/*
 * Wraps one tutorial-item layout, binding its ConstraintLayout root and five required children:
 * four text views and one image. Both inflate overloads inflate the layout and pass the result to
 * bind. bind can also be used on a view inflated elsewhere, such as a pager or list item. bind
 * checks the children in a fixed order and builds the binding only when all five are found, so
 * every public field is set. Otherwise it throws a NullPointerException that names the first
 * missing ID.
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

public final class ViewApplyContractTutorialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field refers straight to a view in the bound tree; changing its text or image changes
   * what is shown, as no copy is kept.
   */
  @NonNull
  public final VectorDrawableTextView applyContractContent;

  @NonNull
  public final VectorDrawableTextView applyContractFirstTitle;

  @NonNull
  public final WrapCompatImageView applyContractImage;

  @NonNull
  public final VectorDrawableTextView applyContractStepCount;

  @NonNull
  public final VectorDrawableTextView applyContractTitle;

  /**
   * Private, so instances come only from bind with views that have already been checked.
   */
  private ViewApplyContractTutorialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView applyContractContent,
      @NonNull VectorDrawableTextView applyContractFirstTitle,
      @NonNull WrapCompatImageView applyContractImage,
      @NonNull VectorDrawableTextView applyContractStepCount,
      @NonNull VectorDrawableTextView applyContractTitle) {
    this.rootView = rootView;
    this.applyContractContent = applyContractContent;
    this.applyContractFirstTitle = applyContractFirstTitle;
    this.applyContractImage = applyContractImage;
    this.applyContractStepCount = applyContractStepCount;
    this.applyContractTitle = applyContractTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root comes back with no parent and without its XML layout parameters, so the caller must
   * give it parameters when adding getRoot to a container.
   */
  @NonNull
  public static ViewApplyContractTutorialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewApplyContractTutorialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout_ attributes be resolved for that
    // parent while leaving the attach decision to the flag.
    View root = inflater.inflate(R.layout.view_apply_contract_tutorial_item, parent, false);
    // When true, parent must be non-null, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewApplyContractTutorialItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The order of lookups decides only which ID is reported when more than one child is missing.
    missingId: {
      id = R.id.apply_contract_content;
      VectorDrawableTextView applyContractContent = ViewBindings.findChildViewById(rootView, id);
      if (applyContractContent == null) {
        break missingId;
      }

      id = R.id.apply_contract_first_title;
      VectorDrawableTextView applyContractFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyContractFirstTitle == null) {
        break missingId;
      }

      // The image is checked third, so if both the image and the step count are missing, the
      // message names apply_contract_image.
      id = R.id.apply_contract_image;
      WrapCompatImageView applyContractImage = ViewBindings.findChildViewById(rootView, id);
      if (applyContractImage == null) {
        break missingId;
      }

      id = R.id.apply_contract_step_count;
      VectorDrawableTextView applyContractStepCount = ViewBindings.findChildViewById(rootView, id);
      if (applyContractStepCount == null) {
        break missingId;
      }

      id = R.id.apply_contract_title;
      VectorDrawableTextView applyContractTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyContractTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewApplyContractTutorialItemBinding((ConstraintLayout) rootView,
          applyContractContent, applyContractFirstTitle, applyContractImage, applyContractStepCount,
          applyContractTitle);
    }
    // id holds the ID of the lookup that failed, and getResourceName makes it readable for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
