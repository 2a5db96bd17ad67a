/*
 * Binds the activity_foreigner_gasa_contract_tutorial layout, giving typed access to its root
 * ConstraintLayout and seven children. These are a tab layout, a view pager, a top sheet with an
 * image and a text, and a next button with its container. Both inflate methods inflate the tree
 * and pass its root to bind. bind looks the seven ids up in turn and constructs the binding only
 * if every one is present; otherwise it throws with the name of the first absent id.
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

/**
 * A binding is fixed once built: the fields are final and keep pointing at the views bind found.
 */
public final class ActivityForeignerGasaContractTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView contractUploadedNextButton;

  @NonNull
  public final LinearLayoutCompat contractUploadedNextButtonContainer;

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

  /**
   * Only bind calls this, after each argument has been checked for null, so the constructor copies
   * them without checks.
   */
  private ActivityForeignerGasaContractTutorialBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Narrows the declared ViewBinding return type to the root's actual class.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false, so the returned root is unattached.
   */
  @NonNull
  public static ActivityForeignerGasaContractTutorialBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is always told not to attach, so it returns the layout's root rather than parent;
   * addView then attaches it only on request. A true flag needs a non-null parent, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityForeignerGasaContractTutorialBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_foreigner_gasa_contract_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is cast to its field's type at the assignment. A view that carries the
   * right id but is of another class therefore throws ClassCastException instead of being reported
   * as missing. Trace for a partial tree: the next button, its container and the tab layout are
   * found but contract_uploaded_top_sheet is not, so id is left at
   * R.id.contract_uploaded_top_sheet and the last three ids are never searched.
   */
  @NonNull
  public static ActivityForeignerGasaContractTutorialBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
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

      // All seven views exist at this point; the root must still be a ConstraintLayout for the
      // cast to succeed.
      return new ActivityForeignerGasaContractTutorialBinding((ConstraintLayout) rootView,
          contractUploadedNextButton, contractUploadedNextButtonContainer,
          contractUploadedTabLayout, contractUploadedTopSheet, contractUploadedTopSheetImage,
          contractUploadedTopSheetText, contractUploadedViewPager);
    }
    // The failing id is named as "package:id/entry", for example
    // "com.lornera.lornera_android:id/contract_uploaded_tab_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only on the block's exit path and never for the root itself, which bind does not look
    // up by id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
