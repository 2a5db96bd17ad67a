/*
 * Binds the payment card edit dialog layout, fragment_payment_card_edit_dialog, to eight typed
 * child views plus its FrameLayout root. Both inflate overloads build the tree and end in bind,
 * which finds cardLogoView, the name and nickname texts, the delete and name-modify buttons, the
 * title, the inner ConstraintLayout and a second WrapCompatImageView. It then passes them all to
 * the private constructor. The instance only holds references; text, images and listeners are set
 * by whoever holds the binding, through the fields.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentPaymentCardEditDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * cardLogoView and wrapCompatImageView share a type but are found by different ids, so each
   * field points to its own view.
   */
  @NonNull
  public final WrapCompatImageView cardLogoView;

  @NonNull
  public final VectorDrawableTextView cardName;

  @NonNull
  public final VectorDrawableTextView cardNickname;

  @NonNull
  public final VectorDrawableTextView deleteButton;

  @NonNull
  public final ConstraintLayout inner;

  @NonNull
  public final VectorDrawableTextView nameModifyButton;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final WrapCompatImageView wrapCompatImageView;

  private FragmentPaymentCardEditDialogBinding(@NonNull FrameLayout rootView,
      @NonNull WrapCompatImageView cardLogoView, @NonNull VectorDrawableTextView cardName,
      @NonNull VectorDrawableTextView cardNickname, @NonNull VectorDrawableTextView deleteButton,
      @NonNull ConstraintLayout inner, @NonNull VectorDrawableTextView nameModifyButton,
      @NonNull VectorDrawableTextView titleView,
      @NonNull WrapCompatImageView wrapCompatImageView) {
    this.rootView = rootView;
    this.cardLogoView = cardLogoView;
    this.cardName = cardName;
    this.cardNickname = cardNickname;
    this.deleteButton = deleteButton;
    this.inner = inner;
    this.nameModifyButton = nameModifyButton;
    this.titleView = titleView;
    this.wrapCompatImageView = wrapCompatImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCardEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentCardEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root must be a FrameLayout holding every id that bind looks up, or binding
    // throws.
    View root = inflater.inflate(R.layout.fragment_payment_card_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentCardEditDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Each step writes id before its lookup, so after a break id names exactly the view that was
    // null, and later ids are never assigned.
    missingId: {
      id = R.id.card_logo_view;
      WrapCompatImageView cardLogoView = ViewBindings.findChildViewById(rootView, id);
      if (cardLogoView == null) {
        break missingId;
      }

      id = R.id.card_name;
      VectorDrawableTextView cardName = ViewBindings.findChildViewById(rootView, id);
      if (cardName == null) {
        break missingId;
      }

      id = R.id.card_nickname;
      VectorDrawableTextView cardNickname = ViewBindings.findChildViewById(rootView, id);
      if (cardNickname == null) {
        break missingId;
      }

      id = R.id.delete_button;
      VectorDrawableTextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // If inner is missing, the four views already found before it are dropped, and the message
      // names R.id.inner.
      id = R.id.inner;
      ConstraintLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.name_modify_button;
      VectorDrawableTextView nameModifyButton = ViewBindings.findChildViewById(rootView, id);
      if (nameModifyButton == null) {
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

      // Argument order here must match the constructor's parameter order; most parameters share
      // the VectorDrawableTextView type, so a swap would still compile.
      return new FragmentPaymentCardEditDialogBinding((FrameLayout) rootView, cardLogoView, cardName,
          cardNickname, deleteButton, inner, nameModifyButton, titleView, wrapCompatImageView);
    }
    // The resource name replaces the bare integer id, so the failure can be read without looking
    // it up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
