/*
 * Gives typed access to the views of the view_housekeeping_contract_time layout: a
 * ConstraintLayout root holding an image button, a contents text, and start and end time texts,
 * each time text paired with a ShadowLayout container. Both inflate methods end in bind, and bind
 * can also be called on a view inflated elsewhere. bind resolves all six children in one pass and
 * throws before construction if any is absent, so an instance exists only when every public field
 * refers to a found view.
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
import com.renrerex.library.ShadowLayout;

public final class ViewHousekeepingContractTimeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout to match the cast
   * made in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView button;

  @NonNull
  public final VectorDrawableTextView contents;

  @NonNull
  public final VectorDrawableTextView endTime;

  @NonNull
  public final ShadowLayout endTimeContainer;

  @NonNull
  public final VectorDrawableTextView startTime;

  @NonNull
  public final ShadowLayout startTimeContainer;

  private ViewHousekeepingContractTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView button, @NonNull VectorDrawableTextView contents,
      @NonNull VectorDrawableTextView endTime, @NonNull ShadowLayout endTimeContainer,
      @NonNull VectorDrawableTextView startTime, @NonNull ShadowLayout startTimeContainer) {
    this.rootView = rootView;
    this.button = button;
    this.contents = contents;
    this.endTime = endTime;
    this.endTimeContainer = endTimeContainer;
    this.startTime = startTime;
    this.startTimeContainer = startTimeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHousekeepingContractTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHousekeepingContractTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching,
    // when asked for, happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_housekeeping_contract_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHousekeepingContractTimeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Assigning id before each search means a break leaves id holding the ID that was not found.
      // For example, with button and contents present but end_time absent, the block exits with id
      // equal to R.id.end_time.
      id = R.id.button;
      WrapCompatImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.contents;
      VectorDrawableTextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.end_time;
      VectorDrawableTextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.end_time_container;
      ShadowLayout endTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (endTimeContainer == null) {
        break missingId;
      }

      id = R.id.start_time;
      VectorDrawableTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.start_time_container;
      ShadowLayout startTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (startTimeContainer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException instead of
      // the missing-view error.
      return new ViewHousekeepingContractTimeBinding((ConstraintLayout) rootView, button, contents,
          endTime, endTimeContainer, startTime, startTimeContainer);
    }
    // getResourceName maps the integer ID to a name of the form package:id/entry, so the message
    // reads, for example, Missing required view with ID: package:id/end_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
