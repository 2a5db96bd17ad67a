/*
 * Binds R.layout.view_sitter_editable_auth_item, which has a ConstraintLayout root, to its two
 * child views iconView and textView. inflate builds the view hierarchy and hands it to bind, which
 * resolves both ids. bind returns a binding only when both views exist; otherwise it throws,
 * naming the missing id.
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

public final class ViewSitterEditableAuthItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView iconView;

  @NonNull
  public final VectorDrawableTextView textView;

  private ViewSitterEditableAuthItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView iconView, @NonNull VectorDrawableTextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSitterEditableAuthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSitterEditableAuthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so the returned root is the layout's own
    // ConstraintLayout; passing true for attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_sitter_editable_auth_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSitterEditableAuthItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // iconView is checked before textView, so when both are missing, the message names iconView.
    missingId: {
      id = R.id.iconView;
      WrapCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.textView;
      VectorDrawableTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if rootView is some other type,
      // even after both children were found.
      return new ViewSitterEditableAuthItemBinding((ConstraintLayout) rootView, iconView, textView);
    }
    // id holds whichever lookup ran last before the break; getResourceName turns it into a
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
