/*
 * Binds the views of the regular contract time dialog layout to typed final fields, so callers can
 * reach them without their own lookups. A binding is made in one of two ways: inflate builds the
 * layout and hands the new root to bind, or bind is called directly on a view tree that already
 * exists. bind looks up each required child by id in a fixed order. It builds the instance only
 * when every lookup succeeds; otherwise it throws with the resource name of the first id that was
 * not found. The root must be a ConstraintLayout, and that same object is returned by getRoot()
 * and stored in timePickerViewContainer.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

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

/**
 * Instances come only from bind, since the constructor is private. Every field is final and set
 * once, so a binding stays tied to the single view tree it was built from.
 */
public final class DialogRegularContractTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat allTimePickerContainer;

  @NonNull
  public final VectorDrawableTextView backEndTime;

  @NonNull
  public final ConstraintLayout backEndTimeContainer;

  @NonNull
  public final VectorDrawableTextView backEndTimeTitle;

  @NonNull
  public final VectorDrawableTextView backStartTime;

  @NonNull
  public final ConstraintLayout backStartTimeContainer;

  @NonNull
  public final VectorDrawableTextView backStartTimeTitle;

  @NonNull
  public final ConstraintLayout backTimePickerTimeContainer;

  @NonNull
  public final VectorDrawableTextView backTimePickerTitle;

  @NonNull
  public final ShadowLayout bottomContainer;

  @NonNull
  public final ConstraintLayout bottomInnerContainer;

  /**
   * This is the framework android.widget.Switch, not an AppCompat widget. The layout entry at
   * change_type_switch must be this class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final Switch changeTypeSwitch;

  @NonNull
  public final VectorDrawableTextView goEndTime;

  @NonNull
  public final ConstraintLayout goEndTimeContainer;

  @NonNull
  public final VectorDrawableTextView goEndTimeTitle;

  @NonNull
  public final VectorDrawableTextView goStartTime;

  @NonNull
  public final ConstraintLayout goStartTimeContainer;

  @NonNull
  public final VectorDrawableTextView goStartTimeTitle;

  @NonNull
  public final ConstraintLayout goTimePickerTimeContainer;

  @NonNull
  public final VectorDrawableTextView goTimePickerTitle;

  @NonNull
  public final VectorDrawableTextView timePickerCloseButton;

  @NonNull
  public final TimePickerView timePickerView;

  /**
   * bind does not look this up by id. It assigns the root itself, so this field and getRoot()
   * refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout timePickerViewContainer;

  @NonNull
  public final VectorDrawableTextView timerPickerConfirmButton;

  @NonNull
  public final VectorDrawableTextView typeChangeTitle;

  private DialogRegularContractTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat allTimePickerContainer,
      @NonNull VectorDrawableTextView backEndTime,
      @NonNull ConstraintLayout backEndTimeContainer,
      @NonNull VectorDrawableTextView backEndTimeTitle,
      @NonNull VectorDrawableTextView backStartTime,
      @NonNull ConstraintLayout backStartTimeContainer,
      @NonNull VectorDrawableTextView backStartTimeTitle,
      @NonNull ConstraintLayout backTimePickerTimeContainer,
      @NonNull VectorDrawableTextView backTimePickerTitle,
      @NonNull ShadowLayout bottomContainer,
      @NonNull ConstraintLayout bottomInnerContainer,
      @NonNull Switch changeTypeSwitch,
      @NonNull VectorDrawableTextView goEndTime,
      @NonNull ConstraintLayout goEndTimeContainer,
      @NonNull VectorDrawableTextView goEndTimeTitle,
      @NonNull VectorDrawableTextView goStartTime,
      @NonNull ConstraintLayout goStartTimeContainer,
      @NonNull VectorDrawableTextView goStartTimeTitle,
      @NonNull ConstraintLayout goTimePickerTimeContainer,
      @NonNull VectorDrawableTextView goTimePickerTitle,
      @NonNull VectorDrawableTextView timePickerCloseButton, @NonNull TimePickerView timePickerView,
      @NonNull ConstraintLayout timePickerViewContainer,
      @NonNull VectorDrawableTextView timerPickerConfirmButton,
      @NonNull VectorDrawableTextView typeChangeTitle) {
    // Fields map to parameters one to one. Adding a view means extending the field list, this
    // parameter list and the constructor call in bind together.
    this.rootView = rootView;
    this.allTimePickerContainer = allTimePickerContainer;
    this.backEndTime = backEndTime;
    this.backEndTimeContainer = backEndTimeContainer;
    this.backEndTimeTitle = backEndTimeTitle;
    this.backStartTime = backStartTime;
    this.backStartTimeContainer = backStartTimeContainer;
    this.backStartTimeTitle = backStartTimeTitle;
    this.backTimePickerTimeContainer = backTimePickerTimeContainer;
    this.backTimePickerTitle = backTimePickerTitle;
    this.bottomContainer = bottomContainer;
    this.bottomInnerContainer = bottomInnerContainer;
    this.changeTypeSwitch = changeTypeSwitch;
    this.goEndTime = goEndTime;
    this.goEndTimeContainer = goEndTimeContainer;
    this.goEndTimeTitle = goEndTimeTitle;
    this.goStartTime = goStartTime;
    this.goStartTimeContainer = goStartTimeContainer;
    this.goStartTimeTitle = goStartTimeTitle;
    this.goTimePickerTimeContainer = goTimePickerTimeContainer;
    this.goTimePickerTitle = goTimePickerTitle;
    this.timePickerCloseButton = timePickerCloseButton;
    this.timePickerView = timePickerView;
    this.timePickerViewContainer = timePickerViewContainer;
    this.timerPickerConfirmButton = timerPickerConfirmButton;
    this.typeChangeTitle = typeChangeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Satisfies ViewBinding, with the return type narrowed from View to the ConstraintLayout the
    // binding was built on.
    return rootView;
  }

  @NonNull
  public static DialogRegularContractTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached. The
    // caller adds it wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegularContractTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params suited to that parent
    // while keeping the root detached until the step below.
    View root = inflater.inflate(R.layout.dialog_regular_contract_time, parent, false);
    // parent is dereferenced only in this branch, so it may be null when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView at any depth, but never rootView itself. The
   * caller may pass a tree from any source, as long as its root is a ConstraintLayout.
   */
  @NonNull
  public static DialogRegularContractTimeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name, so when several views are missing only
      // the first in that order is reported. For example, if both back_end_time and go_end_time
      // are absent, the message names back_end_time.
      id = R.id.all_time_picker_container;
      // The generic lookup result is cast to the declared type on assignment. A view with the
      // right id but a different class therefore throws ClassCastException here rather than the
      // missing-view exception.
      LinearLayoutCompat allTimePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (allTimePickerContainer == null) {
        break missingId;
      }

      id = R.id.back_end_time;
      VectorDrawableTextView backEndTime = ViewBindings.findChildViewById(rootView, id);
      if (backEndTime == null) {
        break missingId;
      }

      id = R.id.back_end_time_container;
      ConstraintLayout backEndTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (backEndTimeContainer == null) {
        break missingId;
      }

      id = R.id.back_end_time_title;
      VectorDrawableTextView backEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (backEndTimeTitle == null) {
        break missingId;
      }

      id = R.id.back_start_time;
      VectorDrawableTextView backStartTime = ViewBindings.findChildViewById(rootView, id);
      if (backStartTime == null) {
        break missingId;
      }

      id = R.id.back_start_time_container;
      ConstraintLayout backStartTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (backStartTimeContainer == null) {
        break missingId;
      }

      id = R.id.back_start_time_title;
      VectorDrawableTextView backStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (backStartTimeTitle == null) {
        break missingId;
      }

      id = R.id.back_time_picker_time_container;
      ConstraintLayout backTimePickerTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (backTimePickerTimeContainer == null) {
        break missingId;
      }

      id = R.id.back_time_picker_title;
      VectorDrawableTextView backTimePickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTimePickerTitle == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      ShadowLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_inner_container;
      ConstraintLayout bottomInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomInnerContainer == null) {
        break missingId;
      }

      id = R.id.change_type_switch;
      Switch changeTypeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (changeTypeSwitch == null) {
        break missingId;
      }

      id = R.id.go_end_time;
      VectorDrawableTextView goEndTime = ViewBindings.findChildViewById(rootView, id);
      if (goEndTime == null) {
        break missingId;
      }

      id = R.id.go_end_time_container;
      ConstraintLayout goEndTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (goEndTimeContainer == null) {
        break missingId;
      }

      id = R.id.go_end_time_title;
      VectorDrawableTextView goEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (goEndTimeTitle == null) {
        break missingId;
      }

      id = R.id.go_start_time;
      VectorDrawableTextView goStartTime = ViewBindings.findChildViewById(rootView, id);
      if (goStartTime == null) {
        break missingId;
      }

      id = R.id.go_start_time_container;
      ConstraintLayout goStartTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (goStartTimeContainer == null) {
        break missingId;
      }

      id = R.id.go_start_time_title;
      VectorDrawableTextView goStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (goStartTimeTitle == null) {
        break missingId;
      }

      id = R.id.go_time_picker_time_container;
      ConstraintLayout goTimePickerTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (goTimePickerTimeContainer == null) {
        break missingId;
      }

      id = R.id.go_time_picker_title;
      VectorDrawableTextView goTimePickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (goTimePickerTitle == null) {
        break missingId;
      }

      id = R.id.time_picker_close_button;
      VectorDrawableTextView timePickerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (timePickerCloseButton == null) {
        break missingId;
      }

      id = R.id.time_picker_view;
      TimePickerView timePickerView = ViewBindings.findChildViewById(rootView, id);
      if (timePickerView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a ConstraintLayout. Because it runs
      // before the last two lookups, such a root fails here even when timer_picker_confirm_button
      // or type_change_title is also missing.
      ConstraintLayout timePickerViewContainer = (ConstraintLayout) rootView;

      id = R.id.timer_picker_confirm_button;
      VectorDrawableTextView timerPickerConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (timerPickerConfirmButton == null) {
        break missingId;
      }

      id = R.id.type_change_title;
      VectorDrawableTextView typeChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeChangeTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the private rootView
      // field, so rootView and timePickerViewContainer hold the same object.
      return new DialogRegularContractTimeBinding((ConstraintLayout) rootView, allTimePickerContainer,
          backEndTime, backEndTimeContainer, backEndTimeTitle, backStartTime,
          backStartTimeContainer, backStartTimeTitle, backTimePickerTimeContainer,
          backTimePickerTitle, bottomContainer, bottomInnerContainer, changeTypeSwitch, goEndTime,
          goEndTimeContainer, goEndTimeTitle, goStartTime, goStartTimeContainer, goStartTimeTitle,
          goTimePickerTimeContainer, goTimePickerTitle, timePickerCloseButton, timePickerView,
          timePickerViewContainer, timerPickerConfirmButton, typeChangeTitle);
    }
    // getResourceName returns the full "package:type/entry" form. For example, a missing
    // back_end_time gives "Missing required view with ID:
    // com.lornera.lornera_android:id/back_end_time".
    String missingId = rootView.getResources().getResourceName(id);
    // This is reached only through a break, with id still set to the lookup that failed. The
    // failure surfaces as a NullPointerException, so callers that handle it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
