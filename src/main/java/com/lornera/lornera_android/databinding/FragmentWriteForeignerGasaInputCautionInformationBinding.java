/*
 * Wraps the caution-information layout in an object that holds one typed reference to each
 * required child view, so callers use fields instead of repeated lookups. Both inflate overloads
 * build the view tree from the layout resource and pass its root to bind. bind looks up each child
 * by id, stops at the first one that is absent, and otherwise hands every view to the private
 * constructor. The fields are final and set once, so a binding stays tied to the one tree it was
 * bound to.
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
 * The constructor is private, so instances come only from inflate or bind; each holds twenty-two
 * child views plus the root.
 */
public final class FragmentWriteForeignerGasaInputCautionInformationBinding implements ViewBinding {
  /**
   * Private and typed as the concrete root layout; callers reach it through getRoot.
   */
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
   * A FlowLayout places its children in rows and wraps to a new row when one fills, so entries
   * added here at runtime flow rather than stack in a single line.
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
   * Only stores its arguments; bind has already rejected every null, so the non-null annotations
   * hold for every instance that exists.
   */
  private FragmentWriteForeignerGasaInputCautionInformationBinding(
      @NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout buttonContainer, @NonNull NestedScrollView cautionInformationScroll,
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

  /**
   * Returns the ConstraintLayout given at construction; the narrower return type than View lets
   * callers use ConstraintLayout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's own
   * layout attributes are dropped and the caller must attach the root itself.
   */
  @NonNull
  public static FragmentWriteForeignerGasaInputCautionInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteForeignerGasaInputCautionInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to
    // parent, yet still return the inflated root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_write_foreigner_gasa_input_caution_information, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here; when
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before binding, so if a required view is missing the exception
    // comes after the root is already inside parent.
    return bind(root);
  }

  /**
   * The argument must be the root of this layout and must be a ConstraintLayout, otherwise the
   * cast in the return statement throws ClassCastException.
   */
  @NonNull
  public static FragmentWriteForeignerGasaInputCautionInformationBinding bind(
      @NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The checks run in field order, so when both button_container and toolbar are absent, id
    // still holds button_container on leaving the block and only that view is reported.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null for a root that is not a ViewGroup; a view of the wrong type under this id
      // fails with ClassCastException, not with the missing-view error.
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

      // Reached only after all twenty-two lookups succeeded; the root cast here is the last check
      // that can still fail.
      return new FragmentWriteForeignerGasaInputCautionInformationBinding((ConstraintLayout) rootView,
          appbar, buttonContainer, cautionInformationScroll, cctvContainer, closeButton,
          contractTypeView, description, emergencyBadgeView, existCctv, existPartner, existPet,
          nextButton, notExistCctv, notExistPartner, notExistPet, partnerContainer,
          partnerListContainer, petContainer, subText, titleContainer, titleText, toolbar);
    }
    // getResourceName returns the full package:type/entry name, for example one ending in
    // id/button_container when that lookup failed, and throws Resources.NotFoundException for an
    // id with no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, at bind time, means a layout that lacks a required view is caught at once
    // rather than at the first later access to a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
