/*
 * Binds the view_housekeeping_contract_time_for_oneday layout to typed fields: a ConstraintLayout
 * root with an image button, a contents text, and start and end time texts inside ShadowLayout
 * containers. Its field set and child IDs match ViewHousekeepingContractTimeBinding, so both
 * layouts are looked up the same way, though each inflate call loads its own layout resource.
 * inflate passes the new view to bind, which finds all six children or throws, and only then
 * builds the instance.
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

public final class ViewHousekeepingContractTimeForOnedayBinding implements ViewBinding {
  /**
   * Returned by getRoot and stored as the ConstraintLayout it was cast to in bind.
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

  private ViewHousekeepingContractTimeForOnedayBinding(@NonNull ConstraintLayout rootView,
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
  public static ViewHousekeepingContractTimeForOnedayBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the view is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHousekeepingContractTimeForOnedayBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the parent, if given, is used only to create layout params.
    // When attachToParent is true the view is added explicitly, and a null parent then throws on
    // addView.
    View root = inflater.inflate(R.layout.view_housekeeping_contract_time_for_oneday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHousekeepingContractTimeForOnedayBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the missing view's ID.
      // For example, if only start_time_container is absent, all five earlier lookups pass and id
      // ends as R.id.start_time_container.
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

      // Reached only when all six lookups returned non-null views; the cast requires the root to
      // be a ConstraintLayout.
      return new ViewHousekeepingContractTimeForOnedayBinding((ConstraintLayout) rootView, button,
          contents, endTime, endTimeContainer, startTime, startTimeContainer);
    }
    // Converts the stored ID to its resource name so the exception message names the missing view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
