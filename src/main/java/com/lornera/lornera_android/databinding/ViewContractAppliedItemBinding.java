/*
 * Holds typed references to the views of the applied-item layout, whose root is a ShadowLayout.
 * Both inflate overloads inflate that layout without attaching it and then hand the root to bind,
 * which also accepts a root inflated elsewhere. bind looks up 27 descendants by id in a fixed
 * order and takes a 28th reference, container, from the root itself. It then passes all of them to
 * the private constructor, which only stores them in final fields. A single missing descendant
 * aborts the whole binding with a NullPointerException naming that id, so no partially filled
 * instance is ever returned.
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
import com.lornera.lornera_android.core.ui.ContractBadgeView;
import com.lornera.lornera_android.core.ui.ContractProgressView;
import com.lornera.lornera_android.core.ui.ProductBadgeView;
import com.lornera.lornera_android.core.ui.SeoulBadgeView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

import org.apmem.tools.layouts.FlowLayout;

public final class ViewContractAppliedItemBinding implements ViewBinding {
  /**
   * After bind, this field and container refer to the same object.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final FlowLayout badgeContainer;

  @NonNull
  public final WrapCompatImageView closeButtonView;

  /**
   * This view is not looked up by id. bind assigns the cast root here, so a change made through
   * container also affects what getRoot() returns.
   */
  @NonNull
  public final ShadowLayout container;

  @NonNull
  public final ContractBadgeView contractBadge;

  @NonNull
  public final ShadowLayout contractExtraWageContainer;

  @NonNull
  public final ShadowLayout doCancelButton;

  @NonNull
  public final ShadowLayout doConversationButton;

  @NonNull
  public final VectorDrawableTextView doConversationButtonText;

  @NonNull
  public final VectorDrawableTextView extraAmount;

  /**
   * The only field typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View extraDivider;

  @NonNull
  public final VectorDrawableTextView extraTitle;

  @NonNull
  public final VectorDrawableTextView location;

  @NonNull
  public final ConstraintLayout locationContainer;

  @NonNull
  public final ShadowLayout locationImage;

  @NonNull
  public final VectorDrawableTextView parents;

  @NonNull
  public final ConstraintLayout parentsContainer;

  @NonNull
  public final ShadowLayout parentsImage;

  @NonNull
  public final ProductBadgeView productBadge;

  @NonNull
  public final ShadowLayout progressContainer;

  @NonNull
  public final ContractProgressView progressView;

  @NonNull
  public final VectorDrawableTextView schedule;

  @NonNull
  public final ConstraintLayout scheduleContainer;

  @NonNull
  public final ShadowLayout scheduleImage;

  @NonNull
  public final SeoulBadgeView seoulBadge;

  @NonNull
  public final FrameLayout sitterContractMask;

  @NonNull
  public final VectorDrawableTextView wage;

  @NonNull
  public final ConstraintLayout wageContainer;

  @NonNull
  public final ShadowLayout wageImage;

  /**
   * Parameter order must match the argument order in bind's final call. Many parameters share a
   * type (ShadowLayout, VectorDrawableTextView, ConstraintLayout), so a swapped pair would still
   * compile but would store views in the wrong fields.
   */
  private ViewContractAppliedItemBinding(@NonNull ShadowLayout rootView,
      @NonNull FlowLayout badgeContainer, @NonNull WrapCompatImageView closeButtonView,
      @NonNull ShadowLayout container, @NonNull ContractBadgeView contractBadge,
      @NonNull ShadowLayout contractExtraWageContainer, @NonNull ShadowLayout doCancelButton,
      @NonNull ShadowLayout doConversationButton,
      @NonNull VectorDrawableTextView doConversationButtonText,
      @NonNull VectorDrawableTextView extraAmount, @NonNull View extraDivider,
      @NonNull VectorDrawableTextView extraTitle, @NonNull VectorDrawableTextView location,
      @NonNull ConstraintLayout locationContainer, @NonNull ShadowLayout locationImage,
      @NonNull VectorDrawableTextView parents, @NonNull ConstraintLayout parentsContainer,
      @NonNull ShadowLayout parentsImage, @NonNull ProductBadgeView productBadge,
      @NonNull ShadowLayout progressContainer, @NonNull ContractProgressView progressView,
      @NonNull VectorDrawableTextView schedule, @NonNull ConstraintLayout scheduleContainer,
      @NonNull ShadowLayout scheduleImage, @NonNull SeoulBadgeView seoulBadge,
      @NonNull FrameLayout sitterContractMask, @NonNull VectorDrawableTextView wage,
      @NonNull ConstraintLayout wageContainer, @NonNull ShadowLayout wageImage) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.closeButtonView = closeButtonView;
    this.container = container;
    this.contractBadge = contractBadge;
    this.contractExtraWageContainer = contractExtraWageContainer;
    this.doCancelButton = doCancelButton;
    this.doConversationButton = doConversationButton;
    this.doConversationButtonText = doConversationButtonText;
    this.extraAmount = extraAmount;
    this.extraDivider = extraDivider;
    this.extraTitle = extraTitle;
    this.location = location;
    this.locationContainer = locationContainer;
    this.locationImage = locationImage;
    this.parents = parents;
    this.parentsContainer = parentsContainer;
    this.parentsImage = parentsImage;
    this.productBadge = productBadge;
    this.progressContainer = progressContainer;
    this.progressView = progressView;
    this.schedule = schedule;
    this.scheduleContainer = scheduleContainer;
    this.scheduleImage = scheduleImage;
    this.seoulBadge = seoulBadge;
    this.sitterContractMask = sitterContractMask;
    this.wage = wage;
    this.wageContainer = wageContainer;
    this.wageImage = wageImage;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractAppliedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractAppliedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays false so that bind receives the inflated root rather than the parent. The
    // parent is used only to build LayoutParams.
    View root = inflater.inflate(R.layout.view_contract_applied_item, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractAppliedItemBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // Every lookup step sets id first and breaks to the throw below on null. Falling out of the
    // block is the only way to reach that throw.
    missingId: {
      // Lookups run in a fixed order, and only the first missing id is reported. For example, if
      // both seoul_badge and wage are absent, the message names seoul_badge because it is checked
      // earlier. A view that has the right id but another class fails with a ClassCastException at
      // the typed assignment, not with the missing-id error.
      id = R.id.badge_container;
      FlowLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.close_button_view;
      WrapCompatImageView closeButtonView = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonView == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only beneath the root's children, so the root is
      // cast here instead of looked up. id is left unchanged because this step cannot produce a
      // null. The cast throws a ClassCastException if the root is not a ShadowLayout.
      ShadowLayout container = (ShadowLayout) rootView;

      id = R.id.contract_badge;
      ContractBadgeView contractBadge = ViewBindings.findChildViewById(rootView, id);
      if (contractBadge == null) {
        break missingId;
      }

      id = R.id.contract_extra_wage_container;
      ShadowLayout contractExtraWageContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractExtraWageContainer == null) {
        break missingId;
      }

      id = R.id.do_cancel_button;
      ShadowLayout doCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (doCancelButton == null) {
        break missingId;
      }

      id = R.id.do_conversation_button;
      ShadowLayout doConversationButton = ViewBindings.findChildViewById(rootView, id);
      if (doConversationButton == null) {
        break missingId;
      }

      id = R.id.do_conversation_button_text;
      VectorDrawableTextView doConversationButtonText = ViewBindings.findChildViewById(rootView, id);
      if (doConversationButtonText == null) {
        break missingId;
      }

      id = R.id.extra_amount;
      VectorDrawableTextView extraAmount = ViewBindings.findChildViewById(rootView, id);
      if (extraAmount == null) {
        break missingId;
      }

      // Declared as View, so any view class with this id is accepted and no ClassCastException can
      // arise at this step.
      id = R.id.extra_divider;
      View extraDivider = ViewBindings.findChildViewById(rootView, id);
      if (extraDivider == null) {
        break missingId;
      }

      id = R.id.extra_title;
      VectorDrawableTextView extraTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraTitle == null) {
        break missingId;
      }

      id = R.id.location;
      VectorDrawableTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.location_container;
      ConstraintLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.location_image;
      ShadowLayout locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      id = R.id.parents;
      VectorDrawableTextView parents = ViewBindings.findChildViewById(rootView, id);
      if (parents == null) {
        break missingId;
      }

      id = R.id.parents_container;
      ConstraintLayout parentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentsContainer == null) {
        break missingId;
      }

      id = R.id.parents_image;
      ShadowLayout parentsImage = ViewBindings.findChildViewById(rootView, id);
      if (parentsImage == null) {
        break missingId;
      }

      id = R.id.product_badge;
      ProductBadgeView productBadge = ViewBindings.findChildViewById(rootView, id);
      if (productBadge == null) {
        break missingId;
      }

      id = R.id.progress_container;
      ShadowLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ContractProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.schedule;
      VectorDrawableTextView schedule = ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.schedule_container;
      ConstraintLayout scheduleContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleContainer == null) {
        break missingId;
      }

      id = R.id.schedule_image;
      ShadowLayout scheduleImage = ViewBindings.findChildViewById(rootView, id);
      if (scheduleImage == null) {
        break missingId;
      }

      id = R.id.seoul_badge;
      SeoulBadgeView seoulBadge = ViewBindings.findChildViewById(rootView, id);
      if (seoulBadge == null) {
        break missingId;
      }

      // Typed as FrameLayout, so a view with this id must be a FrameLayout or a subclass of it.
      id = R.id.sitter_contract_mask;
      FrameLayout sitterContractMask = ViewBindings.findChildViewById(rootView, id);
      if (sitterContractMask == null) {
        break missingId;
      }

      id = R.id.wage;
      VectorDrawableTextView wage = ViewBindings.findChildViewById(rootView, id);
      if (wage == null) {
        break missingId;
      }

      id = R.id.wage_container;
      ConstraintLayout wageContainer = ViewBindings.findChildViewById(rootView, id);
      if (wageContainer == null) {
        break missingId;
      }

      // Last of the 27 id lookups. Reaching the return below means every required view was found.
      id = R.id.wage_image;
      ShadowLayout wageImage = ViewBindings.findChildViewById(rootView, id);
      if (wageImage == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object already stored in container.
      return new ViewContractAppliedItemBinding((ShadowLayout) rootView, badgeContainer,
          closeButtonView, container, contractBadge, contractExtraWageContainer, doCancelButton,
          doConversationButton, doConversationButtonText, extraAmount, extraDivider, extraTitle,
          location, locationContainer, locationImage, parents, parentsContainer, parentsImage,
          productBadge, progressContainer, progressView, schedule, scheduleContainer, scheduleImage,
          seoulBadge, sitterContractMask, wage, wageContainer, wageImage);
    }
    // getResourceName expands the failing id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
