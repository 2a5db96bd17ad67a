/*
 * Inflates one layout and keeps typed references to its five required child views and its
 * ConstraintLayout root. Both inflate overloads end in bind, which looks the children up by id in
 * a fixed order and throws on the first one it cannot find. Otherwise bind builds the instance
 * through the private constructor, so every public field is non-null once an object exists.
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

public final class FragmentIfFailedSeoulCleaningPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout btnConfirm;

  @NonNull
  public final ShadowLayout container;

  @NonNull
  public final VectorDrawableTextView description;

  @NonNull
  public final ShadowLayout handle;

  @NonNull
  public final VectorDrawableTextView title;

  private FragmentIfFailedSeoulCleaningPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout btnConfirm, @NonNull ShadowLayout container,
      @NonNull VectorDrawableTextView description, @NonNull ShadowLayout handle,
      @NonNull VectorDrawableTextView title) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.container = container;
    this.description = description;
    this.handle = handle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIfFailedSeoulCleaningPaymentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIfFailedSeoulCleaningPaymentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater with attachToRoot false gives the root layout params from
    // parent without adding it to parent. The addView below does the attaching, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_if_failed_seoul_cleaning_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIfFailedSeoulCleaningPaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves id naming the view that was missing.
    missingId: {
      id = R.id.btn_confirm;
      // A null result means no view under rootView carries this id; a match of another class fails
      // with ClassCastException at this assignment.
      ShadowLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.container;
      ShadowLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      VectorDrawableTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.handle;
      ShadowLayout handle = ViewBindings.findChildViewById(rootView, id);
      if (handle == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentIfFailedSeoulCleaningPaymentBinding((ConstraintLayout) rootView,
          btnConfirm, container, description, handle, title);
    }
    // Example: with btn_confirm and container present but description absent, id here is
    // R.id.description and the message ends "<package>:id/description".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
