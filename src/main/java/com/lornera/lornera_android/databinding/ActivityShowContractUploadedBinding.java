/*
 * Maps the layout shown after a contract upload, a ConstraintLayout root with a tab layout, a
 * WrapViewPager, a top sheet with an image and text, and a next button inside its own container. A
 * binding is produced only by bind, which inflate calls after building the layout and callers may
 * also use on an existing tree. bind finds the seven ids one by one and creates the binding only
 * when none of them is missing. The first absent view ends the process with a NullPointerException
 * naming it.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.WrapViewPager;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.tabs.TabLayout;

public final class ActivityShowContractUploadedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView contractUploadedNextButton;

  /**
   * The button text and its LinearLayoutCompat container are separate required views, so the
   * layout must give both their own ids.
   */
  @NonNull
  public final LinearLayoutCompat contractUploadedNextButtonContainer;

  /**
   * The tab layout and the view pager are only held side by side here; linking tabs to pages is
   * left to the code using this binding.
   */
  @NonNull
  public final TabLayout contractUploadedTabLayout;

  @NonNull
  public final LinearLayoutCompat contractUploadedTopSheet;

  @NonNull
  public final WrapCompatImageView contractUploadedTopSheetImage;

  @NonNull
  public final VectorDrawableTextView contractUploadedTopSheetText;

  @NonNull
  public final WrapViewPager contractUploadedViewPager;

  private ActivityShowContractUploadedBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView contractUploadedNextButton,
      @NonNull LinearLayoutCompat contractUploadedNextButtonContainer,
      @NonNull TabLayout contractUploadedTabLayout,
      @NonNull LinearLayoutCompat contractUploadedTopSheet,
      @NonNull WrapCompatImageView contractUploadedTopSheetImage,
      @NonNull VectorDrawableTextView contractUploadedTopSheetText,
      @NonNull WrapViewPager contractUploadedViewPager) {
    this.rootView = rootView;
    this.contractUploadedNextButton = contractUploadedNextButton;
    this.contractUploadedNextButtonContainer = contractUploadedNextButtonContainer;
    this.contractUploadedTabLayout = contractUploadedTabLayout;
    this.contractUploadedTopSheet = contractUploadedTopSheet;
    this.contractUploadedTopSheetImage = contractUploadedTopSheetImage;
    this.contractUploadedTopSheetText = contractUploadedTopSheetText;
    this.contractUploadedViewPager = contractUploadedViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowContractUploadedBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; the caller attaches it or sets it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowContractUploadedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is always the layout root, which bind needs;
    // the optional parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_show_contract_uploaded, parent, false);
    if (attachToParent) {
      // The root is added here rather than by the inflater; attachToParent true with a null parent
      // throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowContractUploadedBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, with id still holding
    // the id that failed.
    missingId: {
      id = R.id.contract_uploaded_next_button;
      VectorDrawableTextView contractUploadedNextButton = ViewBindings.findChildViewById(rootView, id);
      if (contractUploadedNextButton == null) {
        break missingId;
      }

      id = R.id.contract_uploaded_next_button_container;
      LinearLayoutCompat contractUploadedNextButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractUploadedNextButtonContainer == null) {
        break missingId;
      }

      id = R.id.contract_uploaded_tab_layout;
      TabLayout contractUploadedTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (contractUploadedTabLayout == null) {
        break missingId;
      }

      // The top sheet container and the image and text inside it are each looked up directly by id
      // under the root, so nesting does not change how they are found.
      id = R.id.contract_uploaded_top_sheet;
      LinearLayoutCompat contractUploadedTopSheet = ViewBindings.findChildViewById(rootView, id);
      if (contractUploadedTopSheet == null) {
        break missingId;
      }

      id = R.id.contract_uploaded_top_sheet_image;
      WrapCompatImageView contractUploadedTopSheetImage = ViewBindings.findChildViewById(rootView, id);
      if (contractUploadedTopSheetImage == null) {
        break missingId;
      }

      id = R.id.contract_uploaded_top_sheet_text;
      VectorDrawableTextView contractUploadedTopSheetText = ViewBindings.findChildViewById(rootView, id);
      if (contractUploadedTopSheetText == null) {
        break missingId;
      }

      id = R.id.contract_uploaded_view_pager;
      WrapViewPager contractUploadedViewPager = ViewBindings.findChildViewById(rootView, id);
      if (contractUploadedViewPager == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned views; the cast fails if the root is not a
      // ConstraintLayout.
      return new ActivityShowContractUploadedBinding((ConstraintLayout) rootView,
          contractUploadedNextButton, contractUploadedNextButtonContainer, contractUploadedTabLayout,
          contractUploadedTopSheet, contractUploadedTopSheetImage, contractUploadedTopSheetText,
          contractUploadedViewPager);
    }
    // The message names only the first missing view, because the checks stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
