/*
 * Gives typed access to the ConstraintLayout root of the view_write_contract_regular_intput_time
 * layout and eight views inside it. These are five text views, two image views and a nested
 * ConstraintLayout container. Both inflate overloads build the tree and hand it to bind. bind
 * looks up each ID in order and returns a binding only when all eight exist; otherwise it throws,
 * naming the first missing ID. The fields give callers direct handles to the views, with no
 * further lookups.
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

public final class ViewWriteContractRegularIntputTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView backEndTime;

  @NonNull
  public final VectorDrawableTextView backStartTime;

  /**
   * backTimeContainer is itself a ConstraintLayout inside the root. It is held separately from the
   * root, so callers can act on that container on its own.
   */
  @NonNull
  public final ConstraintLayout backTimeContainer;

  @NonNull
  public final WrapCompatImageView btnBackTime;

  @NonNull
  public final WrapCompatImageView btnGoTime;

  @NonNull
  public final VectorDrawableTextView dayOfWeek;

  @NonNull
  public final VectorDrawableTextView goEndTime;

  @NonNull
  public final VectorDrawableTextView goStartTime;

  private ViewWriteContractRegularIntputTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView backEndTime, @NonNull VectorDrawableTextView backStartTime,
      @NonNull ConstraintLayout backTimeContainer, @NonNull WrapCompatImageView btnBackTime,
      @NonNull WrapCompatImageView btnGoTime, @NonNull VectorDrawableTextView dayOfWeek,
      @NonNull VectorDrawableTextView goEndTime, @NonNull VectorDrawableTextView goStartTime) {
    this.rootView = rootView;
    this.backEndTime = backEndTime;
    this.backStartTime = backStartTime;
    this.backTimeContainer = backTimeContainer;
    this.btnBackTime = btnBackTime;
    this.btnGoTime = btnGoTime;
    this.dayOfWeek = dayOfWeek;
    this.goEndTime = goEndTime;
    this.goStartTime = goStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWriteContractRegularIntputTimeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and its layout attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWriteContractRegularIntputTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching is done below and fails at
    // addView if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.view_write_contract_regular_intput_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWriteContractRegularIntputTimeBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its ID in id.
    int id;
    // Breaking out of this labeled block skips the return and goes to the error path, with id
    // still set to the lookup that returned null.
    missingId: {
      id = R.id.back_end_time;
      // The lookup searches all views below rootView, so text views nested inside
      // backTimeContainer are still found by their own IDs.
      VectorDrawableTextView backEndTime = ViewBindings.findChildViewById(rootView, id);
      if (backEndTime == null) {
        break missingId;
      }

      id = R.id.back_start_time;
      VectorDrawableTextView backStartTime = ViewBindings.findChildViewById(rootView, id);
      if (backStartTime == null) {
        break missingId;
      }

      id = R.id.back_time_container;
      ConstraintLayout backTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (backTimeContainer == null) {
        break missingId;
      }

      id = R.id.btn_back_time;
      WrapCompatImageView btnBackTime = ViewBindings.findChildViewById(rootView, id);
      if (btnBackTime == null) {
        break missingId;
      }

      id = R.id.btn_go_time;
      WrapCompatImageView btnGoTime = ViewBindings.findChildViewById(rootView, id);
      if (btnGoTime == null) {
        break missingId;
      }

      id = R.id.day_of_week;
      VectorDrawableTextView dayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeek == null) {
        break missingId;
      }

      id = R.id.go_end_time;
      VectorDrawableTextView goEndTime = ViewBindings.findChildViewById(rootView, id);
      if (goEndTime == null) {
        break missingId;
      }

      id = R.id.go_start_time;
      VectorDrawableTextView goStartTime = ViewBindings.findChildViewById(rootView, id);
      if (goStartTime == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if bind receives a root of
      // another type.
      return new ViewWriteContractRegularIntputTimeBinding((ConstraintLayout) rootView, backEndTime,
          backStartTime, backTimeContainer, btnBackTime, btnGoTime, dayOfWeek, goEndTime,
          goStartTime);
    }
    // getResourceName converts the failed ID into its resource name for the message. For example,
    // a missing go_start_time, the last one checked, is reported only after the other seven are
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
