/*
 * Collects the seven views of the fragment_apply_to_contrat_paper layout, rooted at a
 * ConstraintLayout, into typed fields, including an AppBarLayout, a Toolbar, a WrapWebView and a
 * FrameLayout. The inflate overloads build the tree and delegate to bind. bind checks every id in
 * sequence and constructs the binding only when none is missing; a missing one raises
 * NullPointerException with its resource name.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.WrapWebView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentApplyToContratPaperBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout, narrowing ViewBinding's View type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Its declared class is WrapWebView, so bind's assignment casts whatever is found under
   * apply_contract_confirm_paper and throws ClassCastException if the class differs.
   */
  @NonNull
  public final WrapWebView applyContractConfirmPaper;

  @NonNull
  public final VectorDrawableTextView applyContractConfirmTitle;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final VectorDrawableTextView nextButton;

  /**
   * A FrameLayout separate from nextButton; both ids must be present for binding to succeed.
   */
  @NonNull
  public final FrameLayout nextButtonContainer;

  @NonNull
  public final Toolbar toolbar;

  private FragmentApplyToContratPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapWebView applyContractConfirmPaper,
      @NonNull VectorDrawableTextView applyContractConfirmTitle,
      @NonNull WrapCompatImageView closeButton, @NonNull VectorDrawableTextView nextButton,
      @NonNull FrameLayout nextButtonContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.applyContractConfirmPaper = applyContractConfirmPaper;
    this.applyContractConfirmTitle = applyContractConfirmTitle;
    this.closeButton = closeButton;
    this.nextButton = nextButton;
    this.nextButtonContainer = nextButtonContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApplyToContratPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Hands off to the three-argument form with no parent, so nothing is attached and no parent
    // layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApplyToContratPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment never happens inside inflate; the addView below does it, and it dereferences
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_apply_to_contrat_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApplyToContratPaperBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Checks run appbar, apply_contract_confirm_paper, apply_contract_confirm_title, close_button,
    // next_button, next_button_container, toolbar; the first null ends the block.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.apply_contract_confirm_paper;
      WrapWebView applyContractConfirmPaper = ViewBindings.findChildViewById(rootView, id);
      if (applyContractConfirmPaper == null) {
        break missingId;
      }

      id = R.id.apply_contract_confirm_title;
      VectorDrawableTextView applyContractConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (applyContractConfirmTitle == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.next_button_container;
      FrameLayout nextButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all seven lookups pass; the root cast throws ClassCastException unless the
      // root element is a ConstraintLayout.
      return new FragmentApplyToContratPaperBinding((ConstraintLayout) rootView, appbar,
          applyContractConfirmPaper, applyContractConfirmTitle, closeButton, nextButton,
          nextButtonContainer, toolbar);
    }
    // Example: if only next_button_container is absent, five lookups pass, toolbar is never
    // checked, and the message reports next_button_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
