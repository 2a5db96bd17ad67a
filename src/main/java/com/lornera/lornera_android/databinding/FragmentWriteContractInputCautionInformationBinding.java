/*
 * Binds the views of the fragment_write_contract_input_caution_information layout to typed final
 * fields. Both inflate overloads build the view tree and pass its root to bind. bind looks up
 * twenty-two required ids under that root, one after another. If all are present, they go to the
 * private constructor. Otherwise a NullPointerException names the first id that was missing.
 * getRoot returns the ConstraintLayout passed to bind, and the binding holds no state beyond these
 * final references.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.ContractBadgeView;
import com.lornera.lornera_android.core.ui.NestedEditTextView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

import org.apmem.tools.layouts.FlowLayout;

/**
 * The constructor is private, so bind is the only way to get an instance, and each public field is
 * non-null in any binding it returns.
 */
public final class FragmentWriteContractInputCautionInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final NestedScrollView cautionInformationScroll;

  @NonNull
  public final LinearLayoutCompat cctvContainer;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final ContractBadgeView contractTypeView;

  @NonNull
  public final NestedEditTextView description;

  @NonNull
  public final ShadowLayout emergencyBadgeView;

  /**
   * existCctv, existPartner and existPet each have a matching notExist field further down; the
   * binding treats all six alike as plain required views.
   */
  @NonNull
  public final VectorDrawableTextView existCctv;

  @NonNull
  public final VectorDrawableTextView existPartner;

  @NonNull
  public final VectorDrawableTextView existPet;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final VectorDrawableTextView notExistCctv;

  @NonNull
  public final VectorDrawableTextView notExistPartner;

  @NonNull
  public final VectorDrawableTextView notExistPet;

  @NonNull
  public final LinearLayoutCompat partnerContainer;

  /**
   * A FlowLayout from the org.apmem library. Like the other fields, it must be present in the
   * layout, or bind throws.
   */
  @NonNull
  public final FlowLayout partnerListContainer;

  @NonNull
  public final LinearLayoutCompat petContainer;

  @NonNull
  public final VectorDrawableTextView subText;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final VectorDrawableTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns each argument to its field in the order bind passes them; no argument can be null
   * here, because bind breaks out before reaching the call.
   */
  private FragmentWriteContractInputCautionInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout buttonContainer,
      @NonNull NestedScrollView cautionInformationScroll,
      @NonNull LinearLayoutCompat cctvContainer, @NonNull WrapCompatImageView closeButton,
      @NonNull ContractBadgeView contractTypeView, @NonNull NestedEditTextView description,
      @NonNull ShadowLayout emergencyBadgeView, @NonNull VectorDrawableTextView existCctv,
      @NonNull VectorDrawableTextView existPartner, @NonNull VectorDrawableTextView existPet,
      @NonNull VectorDrawableTextView nextButton, @NonNull VectorDrawableTextView notExistCctv,
      @NonNull VectorDrawableTextView notExistPartner, @NonNull VectorDrawableTextView notExistPet,
      @NonNull LinearLayoutCompat partnerContainer, @NonNull FlowLayout partnerListContainer,
      @NonNull LinearLayoutCompat petContainer, @NonNull VectorDrawableTextView subText,
      @NonNull LinearLayoutCompat titleContainer, @NonNull VectorDrawableTextView titleText,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonContainer = buttonContainer;
    this.cautionInformationScroll = cautionInformationScroll;
    this.cctvContainer = cctvContainer;
    this.closeButton = closeButton;
    this.contractTypeView = contractTypeView;
    this.description = description;
    this.emergencyBadgeView = emergencyBadgeView;
    this.existCctv = existCctv;
    this.existPartner = existPartner;
    this.existPet = existPet;
    this.nextButton = nextButton;
    this.notExistCctv = notExistCctv;
    this.notExistPartner = notExistPartner;
    this.notExistPet = notExistPet;
    this.partnerContainer = partnerContainer;
    this.partnerListContainer = partnerListContainer;
    this.petContainer = petContainer;
    this.subText = subText;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always returns the root given at construction; the field is final.
    return rootView;
  }

  @NonNull
  public static FragmentWriteContractInputCautionInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteContractInputCautionInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. inflate with true would
    // return parent, and bind needs the layout's own root. parent still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.fragment_write_contract_input_caution_information, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWriteContractInputCautionInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes id before calling findChildViewById, so a break carries the id that just
    // failed. For example, if the first three views exist but cctv_container does not, control
    // leaves the block at the fourth check with id equal to R.id.cctv_container. The lookups that
    // follow it are never tried.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.caution_information_scroll;
      NestedScrollView cautionInformationScroll = ViewBindings.findChildViewById(rootView, id);
      if (cautionInformationScroll == null) {
        break missingId;
      }

      id = R.id.cctv_container;
      LinearLayoutCompat cctvContainer = ViewBindings.findChildViewById(rootView, id);
      if (cctvContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contractTypeView;
      ContractBadgeView contractTypeView = ViewBindings.findChildViewById(rootView, id);
      if (contractTypeView == null) {
        break missingId;
      }

      id = R.id.description;
      NestedEditTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.emergencyBadgeView;
      ShadowLayout emergencyBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyBadgeView == null) {
        break missingId;
      }

      id = R.id.exist_cctv;
      VectorDrawableTextView existCctv = ViewBindings.findChildViewById(rootView, id);
      if (existCctv == null) {
        break missingId;
      }

      id = R.id.exist_partner;
      VectorDrawableTextView existPartner = ViewBindings.findChildViewById(rootView, id);
      if (existPartner == null) {
        break missingId;
      }

      id = R.id.exist_pet;
      VectorDrawableTextView existPet = ViewBindings.findChildViewById(rootView, id);
      if (existPet == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.not_exist_cctv;
      VectorDrawableTextView notExistCctv = ViewBindings.findChildViewById(rootView, id);
      if (notExistCctv == null) {
        break missingId;
      }

      id = R.id.not_exist_partner;
      VectorDrawableTextView notExistPartner = ViewBindings.findChildViewById(rootView, id);
      if (notExistPartner == null) {
        break missingId;
      }

      id = R.id.not_exist_pet;
      VectorDrawableTextView notExistPet = ViewBindings.findChildViewById(rootView, id);
      if (notExistPet == null) {
        break missingId;
      }

      id = R.id.partner_container;
      LinearLayoutCompat partnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (partnerContainer == null) {
        break missingId;
      }

      id = R.id.partner_list_container;
      // The declared type here must match the view in the layout, because the generic lookup
      // returns whatever view carries this id.
      FlowLayout partnerListContainer = ViewBindings.findChildViewById(rootView, id);
      if (partnerListContainer == null) {
        break missingId;
      }

      id = R.id.pet_container;
      LinearLayoutCompat petContainer = ViewBindings.findChildViewById(rootView, id);
      if (petContainer == null) {
        break missingId;
      }

      id = R.id.sub_text;
      VectorDrawableTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayoutCompat titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      VectorDrawableTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups found a view. The argument order must match the
      // constructor parameters exactly, since several neighbouring parameters share the
      // VectorDrawableTextView type and a swap would still compile.
      return new FragmentWriteContractInputCautionInformationBinding((ConstraintLayout) rootView,
          appbar, buttonContainer, cautionInformationScroll, cctvContainer, closeButton,
          contractTypeView, description, emergencyBadgeView, existCctv, existPartner, existPet,
          nextButton, notExistCctv, notExistPartner, notExistPet, partnerContainer, partnerListContainer,
          petContainer, subText, titleContainer, titleText, toolbar);
    }
    // Converts the failing int id into its package:type/entry resource name for the exception
    // message, for example <package>:id/cctv_container.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view, so fixing one id can reveal another missing one on the
    // next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
