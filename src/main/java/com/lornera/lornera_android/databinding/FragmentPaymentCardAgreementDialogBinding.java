/*
 * Binds the payment card agreement dialog layout. inflate builds the tree from
 * fragment_payment_card_agreement_dialog, and bind looks up nine children below the FrameLayout
 * root before any object is created. The caller then reaches the four term views, allAgreeButton,
 * the title, the image view and the two layout containers through public final fields that never
 * change after construction. Binding is all or nothing: either every view is found and one
 * instance holds them all, or a NullPointerException names the first missing id and no binding is
 * returned.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentPaymentCardAgreementDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Like every field here, set once in the constructor from a non-null lookup result, so it is
   * never null on a built instance.
   */
  @NonNull
  public final VectorDrawableTextView allAgreeButton;

  @NonNull
  public final VectorDrawableTextView firstTerm;

  @NonNull
  public final VectorDrawableTextView fourthTerm;

  @NonNull
  public final ConstraintLayout inner;

  @NonNull
  public final VectorDrawableTextView secondTerm;

  @NonNull
  public final LinearLayoutCompat termsContainer;

  @NonNull
  public final VectorDrawableTextView thirdTerm;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final WrapCompatImageView wrapCompatImageView;

  private FragmentPaymentCardAgreementDialogBinding(@NonNull FrameLayout rootView,
      @NonNull VectorDrawableTextView allAgreeButton, @NonNull VectorDrawableTextView firstTerm,
      @NonNull VectorDrawableTextView fourthTerm, @NonNull ConstraintLayout inner,
      @NonNull VectorDrawableTextView secondTerm, @NonNull LinearLayoutCompat termsContainer,
      @NonNull VectorDrawableTextView thirdTerm, @NonNull VectorDrawableTextView titleView,
      @NonNull WrapCompatImageView wrapCompatImageView) {
    this.rootView = rootView;
    this.allAgreeButton = allAgreeButton;
    this.firstTerm = firstTerm;
    this.fourthTerm = fourthTerm;
    this.inner = inner;
    this.secondTerm = secondTerm;
    this.termsContainer = termsContainer;
    this.thirdTerm = thirdTerm;
    this.titleView = titleView;
    this.wrapCompatImageView = wrapCompatImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCardAgreementDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated on its own and left unattached; the caller adds
    // getRoot to a container or window itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentCardAgreementDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; with true, LayoutInflater would
    // return the parent instead, and bind would search the wrong view, so attaching is done by
    // hand afterwards.
    View root = inflater.inflate(R.layout.fragment_payment_card_agreement_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentCardAgreementDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run in the alphabetical order of the id names, not in layout order; if both
    // first_term and title_view are missing, only first_term is reported, because the block is
    // left at the first null.
    missingId: {
      id = R.id.all_agree_button;
      VectorDrawableTextView allAgreeButton = ViewBindings.findChildViewById(rootView, id);
      if (allAgreeButton == null) {
        break missingId;
      }

      id = R.id.first_term;
      VectorDrawableTextView firstTerm = ViewBindings.findChildViewById(rootView, id);
      if (firstTerm == null) {
        break missingId;
      }

      id = R.id.fourth_term;
      VectorDrawableTextView fourthTerm = ViewBindings.findChildViewById(rootView, id);
      if (fourthTerm == null) {
        break missingId;
      }

      id = R.id.inner;
      ConstraintLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.second_term;
      VectorDrawableTextView secondTerm = ViewBindings.findChildViewById(rootView, id);
      if (secondTerm == null) {
        break missingId;
      }

      id = R.id.terms_container;
      LinearLayoutCompat termsContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsContainer == null) {
        break missingId;
      }

      id = R.id.third_term;
      VectorDrawableTextView thirdTerm = ViewBindings.findChildViewById(rootView, id);
      if (thirdTerm == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.wrapCompatImageView;
      WrapCompatImageView wrapCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (wrapCompatImageView == null) {
        break missingId;
      }

      // Only reached when all nine lookups returned a view; the FrameLayout cast runs after them,
      // so a missing child is reported before a wrong root type.
      return new FragmentPaymentCardAgreementDialogBinding((FrameLayout) rootView, allAgreeButton,
          firstTerm, fourthTerm, inner, secondTerm, termsContainer, thirdTerm, titleView,
          wrapCompatImageView);
    }
    // If third_term is the first missing view, the message is the prefix followed by that id's
    // full name in package:id/third_term form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
