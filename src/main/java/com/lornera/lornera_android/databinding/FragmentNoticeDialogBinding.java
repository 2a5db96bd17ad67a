/*
 * Binds the three views of the fragment_notice_dialog layout, whose root is a ShadowLayout: a
 * ShadowLayout button, its text and a notice text. inflate creates the tree and calls bind. bind
 * checks button, button_text and notice in that order and builds the object only when all three
 * exist.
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

public final class FragmentNoticeDialogBinding implements ViewBinding {
  /**
   * getRoot returns ShadowLayout here, so callers get the root in its own type without a cast.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShadowLayout button;

  @NonNull
  public final VectorDrawableTextView buttonText;

  @NonNull
  public final VectorDrawableTextView notice;

  private FragmentNoticeDialogBinding(@NonNull ShadowLayout rootView, @NonNull ShadowLayout button,
      @NonNull VectorDrawableTextView buttonText, @NonNull VectorDrawableTextView notice) {
    this.rootView = rootView;
    this.button = button;
    this.buttonText = buttonText;
    this.notice = notice;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoticeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoticeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params, and with attachToParent true a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_notice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoticeDialogBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out of the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.button;
      ShadowLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_text;
      VectorDrawableTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.notice;
      VectorDrawableTextView notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      return new FragmentNoticeDialogBinding((ShadowLayout) rootView, button, buttonText, notice);
    }
    // Control reaches this line only through a break, so id still holds the first id whose lookup
    // failed, for example R.id.notice when button and button_text were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
