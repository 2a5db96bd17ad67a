/*
 * Binds the dialog_push_enable layout, which holds two text views, an emoji text view, an image, a
 * close button and two ShadowLayout containers, into one object with typed fields. inflate creates
 * the view tree and hands it to bind. bind checks the seven children one by one, then either wraps
 * them with the ConstraintLayout root or throws an exception naming the first id that was absent.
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

public final class DialogPushEnableBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the layout's ConstraintLayout top view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and non-null, because the constructor is reached only after
   * bind has found every child.
   */
  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final VectorDrawableTextView emoji;

  @NonNull
  public final WrapCompatImageView image;

  @NonNull
  public final ShadowLayout later;

  @NonNull
  public final ShadowLayout on;

  @NonNull
  public final VectorDrawableTextView text1;

  @NonNull
  public final VectorDrawableTextView text2;

  /**
   * Private: bind is the only place that creates instances, and it has already checked each
   * argument.
   */
  private DialogPushEnableBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView closeButton, @NonNull VectorDrawableTextView emoji,
      @NonNull WrapCompatImageView image, @NonNull ShadowLayout later, @NonNull ShadowLayout on,
      @NonNull VectorDrawableTextView text1, @NonNull VectorDrawableTextView text2) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.emoji = emoji;
    this.image = image;
    this.later = later;
    this.on = on;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root receives no
   * layout params from a container.
   */
  @NonNull
  public static DialogPushEnableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushEnableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only shapes the root's layout params.
    // Attaching is done separately below, which keeps root pointing at the layout's own top view.
    View root = inflater.inflate(R.layout.dialog_push_enable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushEnableBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still holding the missing view's id,
    // skipping the return and reaching the throw.
    missingId: {
      // The checks run from close_button to text_2. If image is absent, close_button and emoji
      // pass, and the third check breaks with id equal to image, which is the view named in the
      // message.
      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.emoji;
      VectorDrawableTextView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.image;
      WrapCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.later;
      ShadowLayout later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      id = R.id.on;
      ShadowLayout on = ViewBindings.findChildViewById(rootView, id);
      if (on == null) {
        break missingId;
      }

      id = R.id.text_1;
      VectorDrawableTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text_2;
      VectorDrawableTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new DialogPushEnableBinding((ConstraintLayout) rootView, closeButton, emoji, image,
          later, on, text1, text2);
    }
    // getResourceName turns the id into a readable package:type/entry string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
