/*
 * Binds the fragment_personal_address layout, whose root is a FrameLayout, to fields for two
 * EditTextView inputs, two LinearLayoutCompat containers, two VectorDrawableTextView views and two
 * inner FrameLayouts. inflate builds the tree and passes its root to bind. bind checks eight ids
 * in order and either returns a fully populated instance or throws a NullPointerException naming
 * the first id it could not find. The root is kept private and returned by getRoot, while the
 * child views are public final fields that keep pointing at the tree bind was given.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentPersonalAddressBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to FrameLayout; getRoot returns this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout personalAddressContainer;

  @NonNull
  public final EditTextView personalAddressDetailInput;

  @NonNull
  public final LinearLayoutCompat personalAddressDetailInputContainer;

  @NonNull
  public final EditTextView personalAddressInput;

  @NonNull
  public final LinearLayoutCompat personalAddressInputContainer;

  @NonNull
  public final VectorDrawableTextView personalAddressNextButton;

  @NonNull
  public final FrameLayout personalAddressNextButtonContainer;

  @NonNull
  public final VectorDrawableTextView personalAddressReInput;

  /**
   * Parameter order matches the argument list in bind. Several neighbours share a type (two
   * EditTextView, two LinearLayoutCompat, two VectorDrawableTextView), so a reordering would still
   * compile but would bind the wrong views.
   */
  private FragmentPersonalAddressBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout personalAddressContainer,
      @NonNull EditTextView personalAddressDetailInput,
      @NonNull LinearLayoutCompat personalAddressDetailInputContainer,
      @NonNull EditTextView personalAddressInput,
      @NonNull LinearLayoutCompat personalAddressInputContainer,
      @NonNull VectorDrawableTextView personalAddressNextButton,
      @NonNull FrameLayout personalAddressNextButtonContainer,
      @NonNull VectorDrawableTextView personalAddressReInput) {
    this.rootView = rootView;
    this.personalAddressContainer = personalAddressContainer;
    this.personalAddressDetailInput = personalAddressDetailInput;
    this.personalAddressDetailInputContainer = personalAddressDetailInputContainer;
    this.personalAddressInput = personalAddressInput;
    this.personalAddressInputContainer = personalAddressInputContainer;
    this.personalAddressNextButton = personalAddressNextButton;
    this.personalAddressNextButtonContainer = personalAddressNextButtonContainer;
    this.personalAddressReInput = personalAddressReInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from any parent and is left
   * unattached.
   */
  @NonNull
  public static FragmentPersonalAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Throws a NullPointerException from parent.addView when attachToParent is true and parent is
   * null; otherwise parent is used only to generate the root's layout params during inflation.
   */
  @NonNull
  public static FragmentPersonalAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_personal_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose tree holds the eight ids, not only one produced by inflate; the root
   * must be a FrameLayout or the final cast fails.
   */
  @NonNull
  public static FragmentPersonalAddressBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.personal_address_container;
      FrameLayout personalAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalAddressContainer == null) {
        break missingId;
      }

      id = R.id.personal_address_detail_input;
      EditTextView personalAddressDetailInput = ViewBindings.findChildViewById(rootView, id);
      if (personalAddressDetailInput == null) {
        break missingId;
      }

      // Checked right after personal_address_detail_input; if both this id and
      // personal_address_input are absent, only this id appears in the message.
      id = R.id.personal_address_detail_input_container;
      LinearLayoutCompat personalAddressDetailInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalAddressDetailInputContainer == null) {
        break missingId;
      }

      id = R.id.personal_address_input;
      EditTextView personalAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (personalAddressInput == null) {
        break missingId;
      }

      id = R.id.personal_address_input_container;
      LinearLayoutCompat personalAddressInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalAddressInputContainer == null) {
        break missingId;
      }

      id = R.id.personal_address_next_button;
      VectorDrawableTextView personalAddressNextButton = ViewBindings.findChildViewById(rootView, id);
      if (personalAddressNextButton == null) {
        break missingId;
      }

      id = R.id.personal_address_next_button_container;
      FrameLayout personalAddressNextButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalAddressNextButtonContainer == null) {
        break missingId;
      }

      id = R.id.personal_address_re_input;
      VectorDrawableTextView personalAddressReInput = ViewBindings.findChildViewById(rootView, id);
      if (personalAddressReInput == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view, which is what lets the constructor's
      // @NonNull parameters hold.
      return new FragmentPersonalAddressBinding((FrameLayout) rootView, personalAddressContainer,
          personalAddressDetailInput, personalAddressDetailInputContainer, personalAddressInput,
          personalAddressInputContainer, personalAddressNextButton, personalAddressNextButtonContainer,
          personalAddressReInput);
    }
    // If personal_address_re_input, the last lookup, is missing, then all seven earlier views were
    // found and the message ends in id/personal_address_re_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
