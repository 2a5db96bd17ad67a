/*
 * Gives typed access to the five required views of the bank selection dialog's layout. An inflate
 * overload inflates that layout and passes the root to bind, which looks each view up in a fixed
 * order. The first missing view aborts with an exception naming its id; otherwise the root and the
 * found views go into the private constructor. Callers then read the public final fields and use
 * getRoot to show the dialog's content.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.select_picker_view.view.SelectPickerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class DialogBankSelectBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the root to FrameLayout, so a layout whose root is
   * any other type fails with a ClassCastException before any object is built.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VectorDrawableTextView confirmButton;

  @NonNull
  public final ConstraintLayout inner;

  @NonNull
  public final SelectPickerView selectView;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final WrapCompatImageView wrapCompatImageView;

  /**
   * Called only from bind once every lookup has returned a view.
   */
  private DialogBankSelectBinding(@NonNull FrameLayout rootView,
      @NonNull VectorDrawableTextView confirmButton, @NonNull ConstraintLayout inner,
      @NonNull SelectPickerView selectView, @NonNull VectorDrawableTextView titleView,
      @NonNull WrapCompatImageView wrapCompatImageView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.inner = inner;
    this.selectView = selectView;
    this.titleView = titleView;
    this.wrapCompatImageView = wrapCompatImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places the returned root itself.
   */
  @NonNull
  public static DialogBankSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the layout root rather than the parent, so bind
    // receives the right view; attaching happens in the next step.
    View root = inflater.inflate(R.layout.dialog_bank_select, parent, false);
    // Passing true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Checks run in this order and the first failure wins; with both inner and select_view
      // absent, the message names inner.
      id = R.id.confirm_button;
      VectorDrawableTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.inner;
      ConstraintLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.select_view;
      SelectPickerView selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.wrapCompatImageView;
      WrapCompatImageView wrapCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (wrapCompatImageView == null) {
        break missingId;
      }

      // Every lookup succeeded here, so all five fields are non-null.
      return new DialogBankSelectBinding((FrameLayout) rootView, confirmButton, inner, selectView,
          titleView, wrapCompatImageView);
    }
    // id holds the failed lookup's identifier, which getResourceName renders in package:id/entry
    // form, for example package:id/title_view, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
