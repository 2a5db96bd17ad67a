/*
 * Gives typed access to six required views of the fragment_personal_identification_confirm layout,
 * whose root is a NestedScrollView. inflate builds the tree and passes the root to bind. bind
 * looks up each view by ID and builds an instance through the private constructor only when all
 * six are found; otherwise it throws, naming the first absent ID.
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

public final class FragmentPersonalIdentificationConfirmBinding implements ViewBinding {
  /**
   * getRoot returns this as a NestedScrollView. bind casts the root to that type, so a layout with
   * a different root type fails there with ClassCastException.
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

  private FragmentPersonalIdentificationConfirmBinding(@NonNull NestedScrollView rootView,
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
  public static FragmentPersonalIdentificationConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and has no
    // layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalIdentificationConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than parent. Attaching,
    // if requested, is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_personal_identification_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalIdentificationConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this block with id set to the failing ID. A complete pass
    // returns inside it, so the lines after the block run only on a miss.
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

      // Example: if only this view is missing, the five earlier lookups succeed, and id is
      // R.id.personal_identification_valid_time_check when the break happens.
      id = R.id.personal_identification_valid_time_check;
      VectorDrawableTextView personalIdentificationValidTimeCheck = ViewBindings.findChildViewById(rootView, id);
      if (personalIdentificationValidTimeCheck == null) {
        break missingId;
      }

      // Reached only with all six views found, which is what makes the non-null field annotations
      // hold.
      return new FragmentPersonalIdentificationConfirmBinding((NestedScrollView) rootView,
          personalIdentificationConfirmContainer, personalIdentificationInput,
          personalIdentificationInputContainer, personalIdentificationNotReceive,
          personalIdentificationReSend, personalIdentificationValidTimeCheck);
    }
    // Converts the numeric ID to its resource name for a readable message; if the ID is unknown to
    // rootView's resources, this throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
