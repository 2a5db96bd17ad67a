/*
 * Binds fragment_payment_card_name_modify_dialog, a FrameLayout dialog root with six children: the
 * card name text, an EditTextView for the nickname, an inner ConstraintLayout, a confirm button, a
 * title and an image view. No field is usable until bind succeeds. bind is called at the end of
 * both inflate overloads, or can be called directly on a root view that already exists. A missing
 * child makes bind throw and name that child, instead of returning a partial binding.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentPaymentCardNameModifyDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VectorDrawableTextView cardNameView;

  /**
   * Unlike cardNickname in the edit dialog binding, the nickname here is an EditTextView rather
   * than a VectorDrawableTextView.
   */
  @NonNull
  public final EditTextView cardNicknameView;

  @NonNull
  public final ConstraintLayout inner;

  @NonNull
  public final VectorDrawableTextView modifyConfirmButton;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final WrapCompatImageView wrapCompatImageView;

  private FragmentPaymentCardNameModifyDialogBinding(@NonNull FrameLayout rootView,
      @NonNull VectorDrawableTextView cardNameView, @NonNull EditTextView cardNicknameView,
      @NonNull ConstraintLayout inner, @NonNull VectorDrawableTextView modifyConfirmButton,
      @NonNull VectorDrawableTextView titleView,
      @NonNull WrapCompatImageView wrapCompatImageView) {
    this.rootView = rootView;
    this.cardNameView = cardNameView;
    this.cardNicknameView = cardNicknameView;
    this.inner = inner;
    this.modifyConfirmButton = modifyConfirmButton;
    this.titleView = titleView;
    this.wrapCompatImageView = wrapCompatImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCardNameModifyDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no parent layout params are computed and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentCardNameModifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; the root is added to it
    // on the next lines only if attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_payment_card_name_modify_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentCardNameModifyDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Ids are checked from card_name_view to wrapCompatImageView in alphabetical order; if
    // card_nickname_view is missing, card_name_view was found but is dropped, and the message
    // names card_nickname_view.
    missingId: {
      id = R.id.card_name_view;
      VectorDrawableTextView cardNameView = ViewBindings.findChildViewById(rootView, id);
      if (cardNameView == null) {
        break missingId;
      }

      id = R.id.card_nickname_view;
      EditTextView cardNicknameView = ViewBindings.findChildViewById(rootView, id);
      if (cardNicknameView == null) {
        break missingId;
      }

      id = R.id.inner;
      ConstraintLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.modify_confirm_button;
      VectorDrawableTextView modifyConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyConfirmButton == null) {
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

      // Reached only after all six lookups return a view, so every NonNull field of the new
      // instance holds a real view.
      return new FragmentPaymentCardNameModifyDialogBinding((FrameLayout) rootView, cardNameView,
          cardNicknameView, inner, modifyConfirmButton, titleView, wrapCompatImageView);
    }
    // getResourceName turns the stored integer into a readable name such as
    // package:id/modify_confirm_button before the exception is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
