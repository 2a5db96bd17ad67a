/*
 * Holds typed references to the views of the fragment_auth_personal_identification_confirm layout,
 * whose root is a NestedScrollView. The inflate overloads inflate that layout and pass its root to
 * bind, and bind can also be called directly with a root inflated elsewhere. bind looks up six
 * required children by id in a fixed order and throws NullPointerException naming the first one it
 * cannot find. Otherwise it passes all of them to the private constructor, and the resulting
 * object only stores the references and exposes the root through getRoot.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentAuthPersonalIdentificationConfirmBinding implements ViewBinding {
  /**
   * The scroll view at the layout root; unlike the public fields it is reachable only through
   * getRoot.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout personalIdentificationConfirmContainer;

  @NonNull
  public final EditTextView personalIdentificationInput;

  @NonNull
  public final LinearLayoutCompat personalIdentificationInputContainer;

  @NonNull
  public final VectorDrawableTextView personalIdentificationNotReceive;

  @NonNull
  public final VectorDrawableTextView personalIdentificationReSend;

  @NonNull
  public final VectorDrawableTextView personalIdentificationValidTimeCheck;

  /**
   * Only bind calls this, after confirming that none of the six children is null.
   */
  private FragmentAuthPersonalIdentificationConfirmBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout personalIdentificationConfirmContainer,
      @NonNull EditTextView personalIdentificationInput,
      @NonNull LinearLayoutCompat personalIdentificationInputContainer,
      @NonNull VectorDrawableTextView personalIdentificationNotReceive,
      @NonNull VectorDrawableTextView personalIdentificationReSend,
      @NonNull VectorDrawableTextView personalIdentificationValidTimeCheck) {
    this.rootView = rootView;
    this.personalIdentificationConfirmContainer = personalIdentificationConfirmContainer;
    this.personalIdentificationInput = personalIdentificationInput;
    this.personalIdentificationInputContainer = personalIdentificationInputContainer;
    this.personalIdentificationNotReceive = personalIdentificationNotReceive;
    this.personalIdentificationReSend = personalIdentificationReSend;
    this.personalIdentificationValidTimeCheck = personalIdentificationValidTimeCheck;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthPersonalIdentificationConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root's layout
    // attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthPersonalIdentificationConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. With true the inflater would return
    // the parent, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_auth_personal_identification_confirm, parent, false);
    // A true flag needs a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthPersonalIdentificationConfirmBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so the code after the block knows which view was
    // missing.
    int id;
    missingId: {
      id = R.id.personal_identification_confirm_container;
      ConstraintLayout personalIdentificationConfirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalIdentificationConfirmContainer == null) {
        break missingId;
      }

      id = R.id.personal_identification_input;
      EditTextView personalIdentificationInput = ViewBindings.findChildViewById(rootView, id);
      if (personalIdentificationInput == null) {
        break missingId;
      }

      id = R.id.personal_identification_input_container;
      LinearLayoutCompat personalIdentificationInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalIdentificationInputContainer == null) {
        break missingId;
      }

      id = R.id.personal_identification_not_receive;
      VectorDrawableTextView personalIdentificationNotReceive = ViewBindings.findChildViewById(rootView, id);
      if (personalIdentificationNotReceive == null) {
        break missingId;
      }

      id = R.id.personal_identification_re_send;
      VectorDrawableTextView personalIdentificationReSend = ViewBindings.findChildViewById(rootView, id);
      if (personalIdentificationReSend == null) {
        break missingId;
      }

      id = R.id.personal_identification_valid_time_check;
      VectorDrawableTextView personalIdentificationValidTimeCheck = ViewBindings.findChildViewById(rootView, id);
      if (personalIdentificationValidTimeCheck == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView. Any other root type throws
      // ClassCastException here, after all children were found.
      return new FragmentAuthPersonalIdentificationConfirmBinding((NestedScrollView) rootView,
          personalIdentificationConfirmContainer, personalIdentificationInput,
          personalIdentificationInputContainer, personalIdentificationNotReceive,
          personalIdentificationReSend, personalIdentificationValidTimeCheck);
    }
    // Runs only when a lookup broke out of the block. For example, if the re-send view is absent,
    // the first four lookups succeed, id holds R.id.personal_identification_re_send, and the
    // exception message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
