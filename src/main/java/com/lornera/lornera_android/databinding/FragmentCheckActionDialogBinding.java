/*
 * Wraps the fragment_check_action_dialog layout, whose root is a ShadowLayout, in an object
 * holding five required children: two ShadowLayout views and three VectorDrawableTextView views.
 * inflate produces the tree and delegates to bind, which either returns a complete binding or
 * throws, naming the first absent view.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class FragmentCheckActionDialogBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShadowLayout negativeButton;

  @NonNull
  public final VectorDrawableTextView negativeButtonText;

  @NonNull
  public final VectorDrawableTextView notice;

  @NonNull
  public final ShadowLayout positiveButton;

  @NonNull
  public final VectorDrawableTextView positiveButtonText;

  private FragmentCheckActionDialogBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout negativeButton, @NonNull VectorDrawableTextView negativeButtonText,
      @NonNull VectorDrawableTextView notice, @NonNull ShadowLayout positiveButton,
      @NonNull VectorDrawableTextView positiveButtonText) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.negativeButtonText = negativeButtonText;
    this.notice = notice;
    this.positiveButton = positiveButton;
    this.positiveButtonText = positiveButtonText;
  }

  @NonNull
  @Override
  public ShadowLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentCheckActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent only provides layout params. addView attaches the
    // root afterwards when asked, and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_check_action_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckActionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // negative_button is checked first, so a root with none of the five views reports
    // negative_button.
    missingId: {
      id = R.id.negative_button;
      ShadowLayout negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.negative_button_text;
      VectorDrawableTextView negativeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (negativeButtonText == null) {
        break missingId;
      }

      id = R.id.notice;
      VectorDrawableTextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.positive_button;
      // positiveButton and negativeButton share the ShadowLayout type, so the type check alone
      // cannot tell them apart. Only their ids decide which field each view goes into.
      ShadowLayout positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.positive_button_text;
      VectorDrawableTextView positiveButtonText = ViewBindings.findChildViewById(rootView, id);
      if (positiveButtonText == null) {
        break missingId;
      }

      // The root is cast to ShadowLayout last, so a wrong root class shows up as
      // ClassCastException only when every child was found.
      return new FragmentCheckActionDialogBinding((ShadowLayout) rootView, negativeButton,
          negativeButtonText, notice, positiveButton, positiveButtonText);
    }
    // The message holds the resource name of the failing id in package:type/entry form, for
    // example ending in ":id/notice" when notice was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
