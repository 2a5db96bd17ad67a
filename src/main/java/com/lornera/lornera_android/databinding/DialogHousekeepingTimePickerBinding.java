/*
 * Gives typed, final references to the views of the dialog_housekeeping_time_picker layout, so
 * callers can skip repeated findViewById calls. Either inflate overload builds the view tree and
 * passes its root to bind. bind looks up every required descendant by id and then calls the
 * private constructor, which stores the views. getRoot returns the same ConstraintLayout that bind
 * received. The instance keeps no state beyond these references and never changes the views.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.lornera.lornera_android.core.ui.time_picker.view.TimePickerView;
import com.renrerex.library.ShadowLayout;

public final class DialogHousekeepingTimePickerBinding implements ViewBinding {
  /**
   * Private so that callers reach the root through getRoot, which returns this exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout bottomContainer;

  @NonNull
  public final ConstraintLayout bottomInnerContainer;

  @NonNull
  public final VectorDrawableTextView firstShowTime;

  @NonNull
  public final VectorDrawableTextView firstShowTimeTitle;

  @NonNull
  public final ConstraintLayout firstTimeContainer;

  @NonNull
  public final VectorDrawableTextView secondShowTime;

  @NonNull
  public final VectorDrawableTextView secondShowTimeTitle;

  @NonNull
  public final ConstraintLayout secondTimeContainer;

  @NonNull
  public final VectorDrawableTextView serviceTime;

  @NonNull
  public final VectorDrawableTextView timePickerCloseButton;

  @NonNull
  public final LinearLayoutCompat timePickerTimeContainer;

  @NonNull
  public final TimePickerView timePickerView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final ConstraintLayout timePickerViewContainer;

  @NonNull
  public final VectorDrawableTextView timerPickerConfirmButton;

  /**
   * Private, so an instance can only come from bind after every view was found. It only copies
   * references, in the order bind passes them.
   */
  private DialogHousekeepingTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout bottomContainer, @NonNull ConstraintLayout bottomInnerContainer,
      @NonNull VectorDrawableTextView firstShowTime,
      @NonNull VectorDrawableTextView firstShowTimeTitle,
      @NonNull ConstraintLayout firstTimeContainer,
      @NonNull VectorDrawableTextView secondShowTime,
      @NonNull VectorDrawableTextView secondShowTimeTitle,
      @NonNull ConstraintLayout secondTimeContainer, @NonNull VectorDrawableTextView serviceTime,
      @NonNull VectorDrawableTextView timePickerCloseButton,
      @NonNull LinearLayoutCompat timePickerTimeContainer, @NonNull TimePickerView timePickerView,
      @NonNull ConstraintLayout timePickerViewContainer,
      @NonNull VectorDrawableTextView timerPickerConfirmButton) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomInnerContainer = bottomInnerContainer;
    this.firstShowTime = firstShowTime;
    this.firstShowTimeTitle = firstShowTimeTitle;
    this.firstTimeContainer = firstTimeContainer;
    this.secondShowTime = secondShowTime;
    this.secondShowTimeTitle = secondShowTimeTitle;
    this.secondTimeContainer = secondTimeContainer;
    this.serviceTime = serviceTime;
    this.timePickerCloseButton = timePickerCloseButton;
    this.timePickerTimeContainer = timePickerTimeContainer;
    this.timePickerView = timePickerView;
    this.timePickerViewContainer = timePickerViewContainer;
    this.timerPickerConfirmButton = timerPickerConfirmButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and the caller must
   * add it to a hierarchy itself.
   */
  @NonNull
  public static DialogHousekeepingTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHousekeepingTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot as false even when there is a parent. A non-null parent still supplies
    // layout params for the root. With attaching on, inflate would return the parent, and bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.dialog_housekeeping_time_picker, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order and reports only the first one that is absent. rootView must
   * be a ConstraintLayout, or the casts below throw ClassCastException.
   */
  @NonNull
  public static DialogHousekeepingTimePickerBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view that was
      // not found.
      id = R.id.bottom_container;
      // The target type comes from the assignment. A view found under this id with another class
      // fails with ClassCastException, not with null.
      ShadowLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_inner_container;
      ConstraintLayout bottomInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomInnerContainer == null) {
        break missingId;
      }

      id = R.id.first_show_time;
      VectorDrawableTextView firstShowTime = ViewBindings.findChildViewById(rootView, id);
      if (firstShowTime == null) {
        break missingId;
      }

      id = R.id.first_show_time_title;
      VectorDrawableTextView firstShowTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (firstShowTimeTitle == null) {
        break missingId;
      }

      id = R.id.first_time_container;
      ConstraintLayout firstTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeContainer == null) {
        break missingId;
      }

      id = R.id.second_show_time;
      VectorDrawableTextView secondShowTime = ViewBindings.findChildViewById(rootView, id);
      if (secondShowTime == null) {
        break missingId;
      }

      id = R.id.second_show_time_title;
      VectorDrawableTextView secondShowTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondShowTimeTitle == null) {
        break missingId;
      }

      id = R.id.second_time_container;
      ConstraintLayout secondTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondTimeContainer == null) {
        break missingId;
      }

      id = R.id.service_time;
      VectorDrawableTextView serviceTime = ViewBindings.findChildViewById(rootView, id);
      if (serviceTime == null) {
        break missingId;
      }

      id = R.id.time_picker_close_button;
      VectorDrawableTextView timePickerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (timePickerCloseButton == null) {
        break missingId;
      }

      id = R.id.time_picker_time_container;
      LinearLayoutCompat timePickerTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timePickerTimeContainer == null) {
        break missingId;
      }

      id = R.id.time_picker_view;
      TimePickerView timePickerView = ViewBindings.findChildViewById(rootView, id);
      if (timePickerView == null) {
        break missingId;
      }

      // There is no lookup here because the root itself fills this field, so it can never be
      // reported missing.
      ConstraintLayout timePickerViewContainer = (ConstraintLayout) rootView;

      id = R.id.timer_picker_confirm_button;
      VectorDrawableTextView timerPickerConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (timerPickerConfirmButton == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new DialogHousekeepingTimePickerBinding((ConstraintLayout) rootView, bottomContainer,
          bottomInnerContainer, firstShowTime, firstShowTimeTitle, firstTimeContainer,
          secondShowTime, secondShowTimeTitle, secondTimeContainer, serviceTime,
          timePickerCloseButton, timePickerTimeContainer, timePickerView, timePickerViewContainer,
          timerPickerConfirmButton);
    }
    // getResourceName turns the int id into its package:id/name form. For example, a missing
    // service_time produces a message ending in id/service_time, which is easier to trace than the
    // raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so every caller can rely on bind's @NonNull result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
