/*
 * Binds fragment_payment_card_name, a FrameLayout screen with one EditTextView and four
 * VectorDrawableTextView children: a title, a sub text, and next and skip buttons. inflate builds
 * the tree, and bind gathers the five children into one instance whose fields never change.
 * Callers then reach the views through the public fields and the root through getRoot.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentPaymentCardNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child here typed as EditTextView; the other four are VectorDrawableTextView.
   */
  @NonNull
  public final EditTextView editTextView;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final VectorDrawableTextView skipButton;

  @NonNull
  public final VectorDrawableTextView subView;

  @NonNull
  public final VectorDrawableTextView titleView;

  private FragmentPaymentCardNameBinding(@NonNull FrameLayout rootView,
      @NonNull EditTextView editTextView, @NonNull VectorDrawableTextView nextButton,
      @NonNull VectorDrawableTextView skipButton, @NonNull VectorDrawableTextView subView,
      @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.editTextView = editTextView;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.subView = subView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCardNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the root in the layout are not applied, and the
    // view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentCardNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind expects, even when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_payment_card_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentCardNameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // With all five ids present, the block runs through to the return; with sub_view absent, it
    // breaks after three successful lookups, and id names sub_view.
    missingId: {
      id = R.id.edit_text_view;
      EditTextView editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      VectorDrawableTextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.sub_view;
      VectorDrawableTextView subView = ViewBindings.findChildViewById(rootView, id);
      if (subView == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout root has another type, even
      // though all children were found.
      return new FragmentPaymentCardNameBinding((FrameLayout) rootView, editTextView, nextButton,
          skipButton, subView, titleView);
    }
    // Message example: the prefix followed by the full name of the first missing id, such as
    // package:id/skip_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
