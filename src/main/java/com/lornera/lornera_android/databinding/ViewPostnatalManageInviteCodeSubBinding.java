/*
 * Binds the view_postnatal_manage_invite_code_sub layout, whose root is itself a ShadowLayout with
 * one VectorDrawableTextView inside. inflate hands the new root to bind, which finds the text view
 * and casts the root, so getRoot returns that ShadowLayout directly.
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

public final class ViewPostnatalManageInviteCodeSubBinding implements ViewBinding {
  @NonNull private final ShadowLayout rootView;

  @NonNull public final VectorDrawableTextView buttonText;

  private ViewPostnatalManageInviteCodeSubBinding(@NonNull ShadowLayout rootView,
      @NonNull VectorDrawableTextView buttonText) {
    this.rootView = rootView;
    this.buttonText = buttonText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostnatalManageInviteCodeSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): detached, with no parent to derive LayoutParams
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostnatalManageInviteCodeSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_postnatal_manage_invite_code_sub, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostnatalManageInviteCodeSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one required child, the error path can only ever name button_text.
      id = R.id.button_text;
      VectorDrawableTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed in is not a ShadowLayout.
      return new ViewPostnatalManageInviteCodeSubBinding((ShadowLayout) rootView, buttonText);
    }
    // getResourceName converts the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
