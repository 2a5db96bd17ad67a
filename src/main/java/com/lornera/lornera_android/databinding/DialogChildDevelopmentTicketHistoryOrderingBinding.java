/*
 * Gives typed access to the views of the ticket-history ordering dialog, whose root is a
 * WrapCompatFrameLayout and whose children are four ConstraintLayout fields and five
 * WrapCompatImageView fields. The inflate methods build the view tree from the layout resource and
 * delegate to bind. bind resolves each id in turn and either returns a fully populated binding or
 * throws, naming the first absent view. All references are fixed at construction.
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
import com.lornera.lornera_android.core.ui.WrapCompatFrameLayout;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;

public final class DialogChildDevelopmentTicketHistoryOrderingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable only through getRoot; its WrapCompatFrameLayout type is
   * enforced by the cast in bind.
   */
  @NonNull
  private final WrapCompatFrameLayout rootView;

  @NonNull
  public final ConstraintLayout allTypeButton;

  @NonNull
  public final WrapCompatImageView allTypeRadioButton;

  @NonNull
  public final WrapCompatImageView closeButtonView;

  @NonNull
  public final WrapCompatImageView onlyBuyRadioButton;

  @NonNull
  public final ConstraintLayout onlyBuyTypeButton;

  @NonNull
  public final WrapCompatImageView onlyRefundRadioButton;

  @NonNull
  public final ConstraintLayout onlyRefundTypeButton;

  @NonNull
  public final WrapCompatImageView onlyUseRadioButton;

  @NonNull
  public final ConstraintLayout onlyUseTypeButton;

  private DialogChildDevelopmentTicketHistoryOrderingBinding(
      @NonNull WrapCompatFrameLayout rootView, @NonNull ConstraintLayout allTypeButton,
      @NonNull WrapCompatImageView allTypeRadioButton,
      @NonNull WrapCompatImageView closeButtonView,
      @NonNull WrapCompatImageView onlyBuyRadioButton,
      @NonNull ConstraintLayout onlyBuyTypeButton,
      @NonNull WrapCompatImageView onlyRefundRadioButton,
      @NonNull ConstraintLayout onlyRefundTypeButton,
      @NonNull WrapCompatImageView onlyUseRadioButton,
      @NonNull ConstraintLayout onlyUseTypeButton) {
    this.rootView = rootView;
    this.allTypeButton = allTypeButton;
    this.allTypeRadioButton = allTypeRadioButton;
    this.closeButtonView = closeButtonView;
    this.onlyBuyRadioButton = onlyBuyRadioButton;
    this.onlyBuyTypeButton = onlyBuyTypeButton;
    this.onlyRefundRadioButton = onlyRefundRadioButton;
    this.onlyRefundTypeButton = onlyRefundTypeButton;
    this.onlyUseRadioButton = onlyUseRadioButton;
    this.onlyUseTypeButton = onlyUseTypeButton;
  }

  @Override
  @NonNull
  public WrapCompatFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChildDevelopmentTicketHistoryOrderingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildDevelopmentTicketHistoryOrderingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent is used only for LayoutParams; attaching
    // happens below, and attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_child_development_ticket_history_ordering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildDevelopmentTicketHistoryOrderingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id set to the missing view's id; falling through
    // to the return means all nine children were found.
    missingId: {
      id = R.id.allTypeButton;
      // Searches only below the root and returns null if no view has this id; a view of a
      // different class here fails the implicit cast with ClassCastException.
      ConstraintLayout allTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (allTypeButton == null) {
        break missingId;
      }

      id = R.id.allTypeRadioButton;
      WrapCompatImageView allTypeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (allTypeRadioButton == null) {
        break missingId;
      }

      id = R.id.closeButtonView;
      WrapCompatImageView closeButtonView = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonView == null) {
        break missingId;
      }

      id = R.id.onlyBuyRadioButton;
      WrapCompatImageView onlyBuyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (onlyBuyRadioButton == null) {
        break missingId;
      }

      id = R.id.onlyBuyTypeButton;
      ConstraintLayout onlyBuyTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (onlyBuyTypeButton == null) {
        break missingId;
      }

      id = R.id.onlyRefundRadioButton;
      WrapCompatImageView onlyRefundRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (onlyRefundRadioButton == null) {
        break missingId;
      }

      id = R.id.onlyRefundTypeButton;
      ConstraintLayout onlyRefundTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (onlyRefundTypeButton == null) {
        break missingId;
      }

      id = R.id.onlyUseRadioButton;
      WrapCompatImageView onlyUseRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (onlyUseRadioButton == null) {
        break missingId;
      }

      id = R.id.onlyUseTypeButton;
      ConstraintLayout onlyUseTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (onlyUseTypeButton == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a WrapCompatFrameLayout.
      return new DialogChildDevelopmentTicketHistoryOrderingBinding((WrapCompatFrameLayout) rootView,
          allTypeButton, allTypeRadioButton, closeButtonView, onlyBuyRadioButton,
          onlyBuyTypeButton, onlyRefundRadioButton, onlyRefundTypeButton, onlyUseRadioButton,
          onlyUseTypeButton);
    }
    // Turns the failed id into its full name, e.g.
    // com.lornera.lornera_android:id/onlyUseTypeButton when that lookup returned null, and throws
    // with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
