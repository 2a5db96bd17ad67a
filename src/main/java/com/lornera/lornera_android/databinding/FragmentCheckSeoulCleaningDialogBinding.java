/*
 * Binds the fragment_check_seoul_cleaning_dialog layout, whose root is a ShadowLayout, to nine
 * required children held in final fields. inflate turns the layout into a view tree and passes its
 * root to bind. bind searches for the children by id in a fixed order and builds the binding only
 * when none is missing. Otherwise it throws a NullPointerException that names the first absent id.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class FragmentCheckSeoulCleaningDialogBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final VectorDrawableTextView cancel;

  /**
   * Typed as plain View, so any widget class with this id binds here without a ClassCastException.
   */
  @NonNull
  public final View checkContractRemoveButtonDivider;

  @NonNull
  public final VectorDrawableTextView confirm;

  @NonNull
  public final VectorDrawableTextView contents;

  @NonNull
  public final VectorDrawableTextView dateText;

  @NonNull
  public final View divider;

  /**
   * WrapCompatImageView is a project class. The view with id image must be that class or a
   * subclass of it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WrapCompatImageView image;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentCheckSeoulCleaningDialogBinding(@NonNull ShadowLayout rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull VectorDrawableTextView cancel,
      @NonNull View checkContractRemoveButtonDivider, @NonNull VectorDrawableTextView confirm,
      @NonNull VectorDrawableTextView contents, @NonNull VectorDrawableTextView dateText,
      @NonNull View divider, @NonNull WrapCompatImageView image, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cancel = cancel;
    this.checkContractRemoveButtonDivider = checkContractRemoveButtonDivider;
    this.confirm = confirm;
    this.contents = contents;
    this.dateText = dateText;
    this.divider = divider;
    this.image = image;
    this.scrollView = scrollView;
  }

  @NonNull
  @Override
  public ShadowLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentCheckSeoulCleaningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckSeoulCleaningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attachToRoot is false. When
    // attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_check_seoul_cleaning_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckSeoulCleaningDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block early skips the constructor and reaches the throw with id set to the
    // lookup that returned null.
    missingId: {
      id = R.id.button_container;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cancel;
      VectorDrawableTextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.check_contract_remove_button_divider;
      // The search covers descendants of rootView only. A view with this id outside the inflated
      // tree, or a rootView that is not a ViewGroup, gives null here.
      View checkContractRemoveButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (checkContractRemoveButtonDivider == null) {
        break missingId;
      }

      id = R.id.confirm;
      VectorDrawableTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.contents;
      VectorDrawableTextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.date_text;
      VectorDrawableTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.divider;
      // Like checkContractRemoveButtonDivider, this divider is typed as View, so only a missing id
      // can make its lookup fail.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.image;
      WrapCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast to ShadowLayout happens after all nine lookups. A different root class fails here
      // with ClassCastException, not through the missing-view path.
      return new FragmentCheckSeoulCleaningDialogBinding((ShadowLayout) rootView, buttonContainer,
          cancel, checkContractRemoveButtonDivider, confirm, contents, dateText, divider, image,
          scrollView);
    }
    // If image were the first absent view, id would still hold R.id.image, and the message would
    // end in ":id/image".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
