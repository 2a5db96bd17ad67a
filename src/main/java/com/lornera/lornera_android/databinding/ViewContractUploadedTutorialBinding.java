/*
 * Binds one step page of the contract-upload tutorial, under a ConstraintLayout root, to
 * references to its bold and regular texts, image, step counter and title. The inflate overloads
 * create the root, optionally add it to a parent, and pass it to bind. bind resolves the five
 * children in a fixed order and constructs the instance only when every one is found; the first
 * absent id is reported in a NullPointerException.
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

public final class ViewContractUploadedTutorialBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView contractUploadedBoldText;

  @NonNull
  public final WrapCompatImageView contractUploadedImage;

  @NonNull
  public final VectorDrawableTextView contractUploadedRegularText;

  @NonNull
  public final VectorDrawableTextView contractUploadedStepCount;

  @NonNull
  public final VectorDrawableTextView contractUploadedTitle;

  private ViewContractUploadedTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView contractUploadedBoldText,
      @NonNull WrapCompatImageView contractUploadedImage,
      @NonNull VectorDrawableTextView contractUploadedRegularText,
      @NonNull VectorDrawableTextView contractUploadedStepCount,
      @NonNull VectorDrawableTextView contractUploadedTitle) {
    this.rootView = rootView;
    this.contractUploadedBoldText = contractUploadedBoldText;
    this.contractUploadedImage = contractUploadedImage;
    this.contractUploadedRegularText = contractUploadedRegularText;
    this.contractUploadedStepCount = contractUploadedStepCount;
    this.contractUploadedTitle = contractUploadedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractUploadedTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the page is detached and has no parent-derived layout params
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractUploadedTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params; attaching is done afterwards so that bind gets the
    // page root, not the parent.
    View root = inflater.inflate(R.layout.view_contract_uploaded_tutorial, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractUploadedTutorialBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow the order bold text, image, regular text, step count, title. If the image
      // and title are both missing, the error names contract_uploaded_image, and the title is not
      // searched.
      id = R.id.contract_uploaded_bold_text;
      VectorDrawableTextView contractUploadedBoldText = ViewBindings.findChildViewById(rootView, id);
      if (contractUploadedBoldText == null) {
        break missingId;
      }

      id = R.id.contract_uploaded_image;
      WrapCompatImageView contractUploadedImage = ViewBindings.findChildViewById(rootView, id);
      if (contractUploadedImage == null) {
        break missingId;
      }

      id = R.id.contract_uploaded_regular_text;
      VectorDrawableTextView contractUploadedRegularText = ViewBindings.findChildViewById(rootView, id);
      if (contractUploadedRegularText == null) {
        break missingId;
      }

      id = R.id.contract_uploaded_step_count;
      VectorDrawableTextView contractUploadedStepCount = ViewBindings.findChildViewById(rootView, id);
      if (contractUploadedStepCount == null) {
        break missingId;
      }

      id = R.id.contract_uploaded_title;
      VectorDrawableTextView contractUploadedTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractUploadedTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other type throws ClassCastException here, after all
      // five lookups passed.
      return new ViewContractUploadedTutorialBinding((ConstraintLayout) rootView,
          contractUploadedBoldText, contractUploadedImage, contractUploadedRegularText,
          contractUploadedStepCount, contractUploadedTitle);
    }
    // id still holds the failed lookup's id, which getResourceName expands into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
