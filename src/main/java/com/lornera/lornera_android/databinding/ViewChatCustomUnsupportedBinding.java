/*
 * Binds the placeholder layout that chat shows for content it cannot render, with a text view and
 * a shadow-wrapped button, to typed fields. The inflate overloads build the layout and pass its
 * root to bind. bind uses the root as container and looks up three children in order. It returns a
 * holder only when all of them are found.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewChatCustomUnsupportedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root cast to ConstraintLayout, not a child lookup, so it is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final VectorDrawableTextView contentsText;

  /**
   * Typed as ShadowLayout, not as a button widget, so any click handling is attached to this
   * container view.
   */
  @NonNull
  public final ShadowLayout goStoreButton;

  @NonNull
  public final ShadowLayout shadowLayout;

  private ViewChatCustomUnsupportedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull VectorDrawableTextView contentsText,
      @NonNull ShadowLayout goStoreButton, @NonNull ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.container = container;
    this.contentsText = contentsText;
    this.goStoreButton = goStoreButton;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatCustomUnsupportedBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatCustomUnsupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that addView below is the only attachment, and a non-null
    // parent still provides layout params for the root.
    View root = inflater.inflate(R.layout.view_chat_custom_unsupported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatCustomUnsupportedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Casting first means a root of the wrong type fails with ClassCastException before any
      // child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.contents_text;
      VectorDrawableTextView contentsText = ViewBindings.findChildViewById(rootView, id);
      if (contentsText == null) {
        break missingId;
      }

      // Checked after contents_text, so if both are missing only contents_text is reported.
      id = R.id.go_store_button;
      ShadowLayout goStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (goStoreButton == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // By this point all three lookups have returned non-null views, so every field of the holder
      // is non-null.
      return new ViewChatCustomUnsupportedBinding((ConstraintLayout) rootView, container,
          contentsText, goStoreButton, shadowLayout);
    }
    // getResourceName turns id, which was left at the failed lookup, into its package:id/entry
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
