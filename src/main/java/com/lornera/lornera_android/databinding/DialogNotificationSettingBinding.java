/*
 * Binds the views of the dialog_notification_setting layout to typed fields. inflate builds the
 * view tree from the layout and hands its root to bind. bind looks up six descendants by ID in a
 * fixed order and passes them, with the root, to the private constructor. A binding is created
 * only when all six views are found; otherwise bind throws. All fields are final and set once, so
 * a binding always refers to the tree it was built from.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class DialogNotificationSettingBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot(). bind casts it to ConstraintLayout, so a layout whose
   * root is another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView character;

  @NonNull
  public final WrapCompatImageView close;

  @NonNull
  public final VectorDrawableTextView description1;

  @NonNull
  public final VectorDrawableTextView description2;

  @NonNull
  public final ShadowLayout go;

  @NonNull
  public final ShadowLayout later;

  private DialogNotificationSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView character, @NonNull WrapCompatImageView close,
      @NonNull VectorDrawableTextView description1, @NonNull VectorDrawableTextView description2,
      @NonNull ShadowLayout go, @NonNull ShadowLayout later) {
    this.rootView = rootView;
    this.character = character;
    this.close = close;
    this.description1 = description1;
    this.description2 = description2;
    this.go = go;
    this.later = later;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater returns the parent instead of the new root when it attaches, so it is told
    // not to attach and the root is added by hand below. That way bind always receives the
    // layout's own root. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_notification_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationSettingBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error below.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and breaks out, id still
    // holds the ID that failed.
    missingId: {
      id = R.id.character;
      WrapCompatImageView character = ViewBindings.findChildViewById(rootView, id);
      if (character == null) {
        break missingId;
      }

      id = R.id.close;
      WrapCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.description_1;
      VectorDrawableTextView description1 = ViewBindings.findChildViewById(rootView, id);
      if (description1 == null) {
        break missingId;
      }

      id = R.id.description_2;
      VectorDrawableTextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.go;
      ShadowLayout go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.later;
      ShadowLayout later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new DialogNotificationSettingBinding((ConstraintLayout) rootView, character, close,
          description1, description2, go, later);
    }
    // Example: if close is missing, character has already been found, description1 onward are
    // never looked up, id is R.id.close, and the message ends in id/close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
