/*
 * Binds the view_lornera_edittext layout: an input field with a clear button, two divider views, a
 * hint message, a barrier and a FrameLayout container. Both inflate overloads lead into bind,
 * which resolves the seven children in a fixed order and builds the binding only when all of them
 * are found. The binding holds no state beyond these references and the root returned by getRoot.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.lornera.lornera_android.core.ui.text_view.WrapEditTextView;

/**
 * Typed handles to the children of view_lornera_edittext, resolved once in bind so callers never
 * look them up by id again. The root must be a LinearLayoutCompat, and every field is non-null
 * once an instance exists.
 */
public final class ViewLorneraEdittextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final VectorDrawableTextView hintMessage;

  @NonNull
  public final WrapEditTextView inputField;

  /**
   * Typed only as View, like inputFieldDefaultDivider, so callers get just the base View API on
   * both dividers, and bind accepts any view class for these two ids.
   */
  @NonNull
  public final View inputFieldAnimationDivider;

  @NonNull
  public final WrapCompatImageView inputFieldClear;

  @NonNull
  public final View inputFieldDefaultDivider;

  @NonNull
  public final FrameLayout subViewContainer;

  private ViewLorneraEdittextBinding(@NonNull LinearLayoutCompat rootView, @NonNull Barrier barrier,
      @NonNull VectorDrawableTextView hintMessage, @NonNull WrapEditTextView inputField,
      @NonNull View inputFieldAnimationDivider, @NonNull WrapCompatImageView inputFieldClear,
      @NonNull View inputFieldDefaultDivider, @NonNull FrameLayout subViewContainer) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.hintMessage = hintMessage;
    this.inputField = inputField;
    this.inputFieldAnimationDivider = inputFieldAnimationDivider;
    this.inputFieldClear = inputFieldClear;
    this.inputFieldDefaultDivider = inputFieldDefaultDivider;
    this.subViewContainer = subViewContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLorneraEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent. Without a container the inflater does not turn the
    // root's layout_width and layout_height into LayoutParams until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLorneraEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching is left to the explicit addView
    // below so that bind always receives the inflated root rather than the parent, which inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.view_lornera_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLorneraEdittextBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.hint_message;
      VectorDrawableTextView hintMessage = ViewBindings.findChildViewById(rootView, id);
      if (hintMessage == null) {
        break missingId;
      }

      id = R.id.input_field;
      WrapEditTextView inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.input_field_animation_divider;
      View inputFieldAnimationDivider = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldAnimationDivider == null) {
        break missingId;
      }

      id = R.id.input_field_clear;
      WrapCompatImageView inputFieldClear = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldClear == null) {
        break missingId;
      }

      id = R.id.input_field_default_divider;
      View inputFieldDefaultDivider = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldDefaultDivider == null) {
        break missingId;
      }

      id = R.id.sub_view_container;
      FrameLayout subViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (subViewContainer == null) {
        break missingId;
      }

      return new ViewLorneraEdittextBinding((LinearLayoutCompat) rootView, barrier, hintMessage,
          inputField, inputFieldAnimationDivider, inputFieldClear, inputFieldDefaultDivider,
          subViewContainer);
    }
    // Reached only through a break, with id holding the first missing child. getResourceName gives
    // the package:type/entry form. For example, a layout that has barrier, hint_message,
    // input_field and the animation divider but lacks input_field_clear yields a message ending in
    // id/input_field_clear.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
