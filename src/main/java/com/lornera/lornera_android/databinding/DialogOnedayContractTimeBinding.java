/*
 * Binds views of the dialog_oneday_contract_time layout to typed fields. inflate builds the tree
 * and passes its root to bind. bind looks up thirteen descendants by ID in a fixed order and uses
 * the root itself as a fourteenth view, timePickerViewContainer, then calls the private
 * constructor. If any lookup returns null, bind throws and no binding is made, so every public
 * field of a returned binding is non-null. The root is held twice, in rootView and in
 * timePickerViewContainer, and both refer to the same object.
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

public final class DialogOnedayContractTimeBinding implements ViewBinding {
  /**
   * Returned by getRoot() and identical to timePickerViewContainer; bind casts the root to
   * ConstraintLayout for both.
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

  /**
   * Typed as the app's own TimePickerView, so a view with ID time_picker_view of any other class
   * fails the generic lookup's cast.
   */
  @NonNull
  public final TimePickerView timePickerView;

  /**
   * Not found by ID: bind assigns the root view here, so changes made through this field and
   * through getRoot() act on one view.
   */
  @NonNull
  public final ConstraintLayout timePickerViewContainer;

  /**
   * Looked up by R.id.timer_picker_confirm_button; the field name follows that ID, so renaming the
   * ID in the layout changes this field's name too.
   */
  @NonNull
  public final VectorDrawableTextView timerPickerConfirmButton;

  private DialogOnedayContractTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout bottomContainer, @NonNull ConstraintLayout bottomInnerContainer,
      @NonNull VectorDrawableTextView firstShowTime,
      @NonNull VectorDrawableTextView firstShowTimeTitle,
      @NonNull ConstraintLayout firstTimeContainer, @NonNull VectorDrawableTextView secondShowTime,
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

  @NonNull
  public static DialogOnedayContractTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; the caller attaches it, for example
    // as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnedayContractTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root rather than the parent.
    // Passing the parent still lets the root's layout params be built for it. With attachToParent
    // true and parent null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_oneday_contract_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnedayContractTimeBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error below.
    int id;
    // Lookups run top to bottom, and id is updated before each one, so the error below names the
    // first ID that is absent.
    missingId: {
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

      // Taken from the root instead of searched for, because findChildViewById looks only at
      // descendants of rootView. Placing this step between two lookups does not change which ID an
      // error reports, since it cannot fail by returning null. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout timePickerViewContainer = (ConstraintLayout) rootView;

      id = R.id.timer_picker_confirm_button;
      VectorDrawableTextView timerPickerConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (timerPickerConfirmButton == null) {
        break missingId;
      }

      // All thirteen lookups succeeded. The root is passed twice, first as rootView and again as
      // timePickerViewContainer.
      return new DialogOnedayContractTimeBinding((ConstraintLayout) rootView, bottomContainer,
          bottomInnerContainer, firstShowTime, firstShowTimeTitle, firstTimeContainer,
          secondShowTime, secondShowTimeTitle, secondTimeContainer, serviceTime,
          timePickerCloseButton, timePickerTimeContainer, timePickerView, timePickerViewContainer,
          timerPickerConfirmButton);
    }
    // Example: if time_picker_view is absent, the twelve earlier lookups succeed, id is
    // R.id.time_picker_view, and the root cast and the confirm-button lookup never run.
    // getResourceName then yields a name ending in id/time_picker_view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
