/*
 * Gives typed access to the eleven named views of the dialog_telecom_agreement_popup layout: agree
 * and close controls, several terms and title text views, an inner LinearLayoutCompat and a scroll
 * container. inflate builds the tree and hands the root to bind. bind finds each child under that
 * root by id, stops at the first one missing, and otherwise passes all of them to the private
 * constructor. The root and usageAgreementScrollContainer are both FrameLayouts but separate
 * fields: the root is the tree passed to bind, and the container is a child found by id beneath
 * it.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class DialogTelecomAgreementPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VectorDrawableTextView agree;

  @NonNull
  public final VectorDrawableTextView agreementClose;

  @NonNull
  public final VectorDrawableTextView authServiceTerms;

  @NonNull
  public final LinearLayoutCompat inner;

  @NonNull
  public final VectorDrawableTextView mobileCompanyTerms;

  @NonNull
  public final VectorDrawableTextView personalInformationUsageTitle;

  @NonNull
  public final VectorDrawableTextView privacyCollectionTerms;

  @NonNull
  public final VectorDrawableTextView serviceUsageTitle;

  @NonNull
  public final VectorDrawableTextView telecomAgreementTitle;

  @NonNull
  public final VectorDrawableTextView telecomUsageTitle;

  @NonNull
  public final FrameLayout usageAgreementScrollContainer;

  /**
   * Takes eleven child references plus the root, in the same order bind passes them. Reordering
   * parameters here must be matched at the single call site in bind.
   */
  private DialogTelecomAgreementPopupBinding(@NonNull FrameLayout rootView,
      @NonNull VectorDrawableTextView agree, @NonNull VectorDrawableTextView agreementClose,
      @NonNull VectorDrawableTextView authServiceTerms, @NonNull LinearLayoutCompat inner,
      @NonNull VectorDrawableTextView mobileCompanyTerms,
      @NonNull VectorDrawableTextView personalInformationUsageTitle,
      @NonNull VectorDrawableTextView privacyCollectionTerms,
      @NonNull VectorDrawableTextView serviceUsageTitle,
      @NonNull VectorDrawableTextView telecomAgreementTitle,
      @NonNull VectorDrawableTextView telecomUsageTitle,
      @NonNull FrameLayout usageAgreementScrollContainer) {
    this.rootView = rootView;
    this.agree = agree;
    this.agreementClose = agreementClose;
    this.authServiceTerms = authServiceTerms;
    this.inner = inner;
    this.mobileCompanyTerms = mobileCompanyTerms;
    this.personalInformationUsageTitle = personalInformationUsageTitle;
    this.privacyCollectionTerms = privacyCollectionTerms;
    this.serviceUsageTitle = serviceUsageTitle;
    this.telecomAgreementTitle = telecomAgreementTitle;
    this.telecomUsageTitle = telecomUsageTitle;
    this.usageAgreementScrollContainer = usageAgreementScrollContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view handed to bind, narrowed from View to FrameLayout. It is the view to attach
    // when the caller inflated without a parent.
    return rootView;
  }

  @NonNull
  public static DialogTelecomAgreementPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTelecomAgreementPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout parameters, while attach is left false and done by
    // addView below. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_telecom_agreement_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTelecomAgreementPopupBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so breaking out leaves id at the view that was not found. With
    // agree and agreement_close present but auth_service_terms absent, the message names
    // auth_service_terms and the later eight ids are never checked.
    missingId: {
      id = R.id.agree;
      VectorDrawableTextView agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.agreement_close;
      VectorDrawableTextView agreementClose = ViewBindings.findChildViewById(rootView, id);
      if (agreementClose == null) {
        break missingId;
      }

      id = R.id.auth_service_terms;
      VectorDrawableTextView authServiceTerms = ViewBindings.findChildViewById(rootView, id);
      if (authServiceTerms == null) {
        break missingId;
      }

      id = R.id.inner;
      // This and the other typed assignments cast the found view, so a child with the right id but
      // another class throws ClassCastException.
      LinearLayoutCompat inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.mobile_company_terms;
      VectorDrawableTextView mobileCompanyTerms = ViewBindings.findChildViewById(rootView, id);
      if (mobileCompanyTerms == null) {
        break missingId;
      }

      id = R.id.personal_information_usage_title;
      VectorDrawableTextView personalInformationUsageTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalInformationUsageTitle == null) {
        break missingId;
      }

      id = R.id.privacy_collection_terms;
      VectorDrawableTextView privacyCollectionTerms = ViewBindings.findChildViewById(rootView, id);
      if (privacyCollectionTerms == null) {
        break missingId;
      }

      id = R.id.service_usage_title;
      VectorDrawableTextView serviceUsageTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceUsageTitle == null) {
        break missingId;
      }

      id = R.id.telecom_agreement_title;
      VectorDrawableTextView telecomAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (telecomAgreementTitle == null) {
        break missingId;
      }

      id = R.id.telecom_usage_title;
      VectorDrawableTextView telecomUsageTitle = ViewBindings.findChildViewById(rootView, id);
      if (telecomUsageTitle == null) {
        break missingId;
      }

      id = R.id.usage_agreement_scroll_container;
      FrameLayout usageAgreementScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (usageAgreementScrollContainer == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout throws ClassCastException if bind is given a tree whose
      // root has another type.
      return new DialogTelecomAgreementPopupBinding((FrameLayout) rootView, agree, agreementClose,
          authServiceTerms, inner, mobileCompanyTerms, personalInformationUsageTitle,
          privacyCollectionTerms, serviceUsageTitle, telecomAgreementTitle, telecomUsageTitle,
          usageAgreementScrollContainer);
    }
    // getResourceName renders the failing id as package:type/entry text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
