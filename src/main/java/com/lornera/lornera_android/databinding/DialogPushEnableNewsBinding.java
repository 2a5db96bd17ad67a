/*
 * Gives typed access to the views of the dialog_push_enable_news layout: a close button, an image,
 * two ShadowLayout containers and two text views. Inflating goes through inflate, which then calls
 * bind. bind looks up the six children in turn and returns a binding only when all are present. If
 * any is absent, it throws an exception that names the first absent id.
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

public final class DialogPushEnableNewsBinding implements ViewBinding {
  /**
   * Returned by getRoot as the layout's ConstraintLayout top view. It is not otherwise public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of the public view fields can be null, because a binding exists only once bind has found
   * each child.
   */
  @NonNull
  public final WrapCompatImageView closeButton;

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
   * Private so that bind, which checks every view before calling it, is the only way to obtain an
   * instance.
   */
  private DialogPushEnableNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView closeButton, @NonNull WrapCompatImageView image,
      @NonNull ShadowLayout later, @NonNull ShadowLayout on, @NonNull VectorDrawableTextView text1,
      @NonNull VectorDrawableTextView text2) {
    this.rootView = rootView;
    this.closeButton = closeButton;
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
   * Calls the three-argument form with no parent and attachToParent false, leaving the root
   * unattached.
   */
  @NonNull
  public static DialogPushEnableNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushEnableNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent contributes only layout params. The optional addView
    // below is what actually attaches the root, and root stays the layout's own top view.
    View root = inflater.inflate(R.layout.dialog_push_enable_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushEnableNewsBinding bind(@NonNull View rootView) {
    int id;
    // Every null result breaks here with id still holding the missing view's id, bypassing the
    // return so that control reaches the throw after the block.
    missingId: {
      // Checking order is close_button, image, later, on, text_1, then text_2. If only text_2 is
      // missing, five checks pass and the sixth reports text_2.
      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      // Expects the layout's top view to be a ConstraintLayout, otherwise a ClassCastException is
      // raised here.
      return new DialogPushEnableNewsBinding((ConstraintLayout) rootView, closeButton, image, later,
          on, text1, text2);
    }
    // Maps the id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
