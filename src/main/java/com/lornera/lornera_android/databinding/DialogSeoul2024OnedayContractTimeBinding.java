/*
 * Binds the views of the one-day contract time dialog layout to typed final fields, including a
 * WriteSeoulRemainTimeView and a TimePickerView. A binding comes either from inflate, which builds
 * the layout and passes its root to bind, or from bind called directly on an existing tree. bind
 * looks up each required child by id in field-name order and throws with the resource name of the
 * first one missing. The root must be a ConstraintLayout and also fills timePickerViewContainer.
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
import com.lornera.lornera_android.parents.write_contract.seoul2024.view.WriteSeoulRemainTimeView;
import com.renrerex.library.ShadowLayout;

/**
 * Constructed only through bind. The fields are final, so each binding stays tied to the tree it
 * was made from.
 */
public final class DialogSeoul2024OnedayContractTimeBinding implements ViewBinding {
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

  /**
   * This is a custom view type, and the assignment in bind casts to it. The layout must therefore
   * declare this class or a subclass at picker_remain_time.
   */
  @NonNull
  public final WriteSeoulRemainTimeView pickerRemainTime;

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
   * bind fills this with the root itself rather than a child lookup, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout timePickerViewContainer;

  @NonNull
  public final VectorDrawableTextView timerPickerConfirmButton;

  @NonNull
  public final VectorDrawableTextView usingDaycareCenterDescription;

  private DialogSeoul2024OnedayContractTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout bottomContainer, @NonNull ConstraintLayout bottomInnerContainer,
      @NonNull VectorDrawableTextView firstShowTime,
      @NonNull VectorDrawableTextView firstShowTimeTitle,
      @NonNull ConstraintLayout firstTimeContainer,
      @NonNull WriteSeoulRemainTimeView pickerRemainTime,
      @NonNull VectorDrawableTextView secondShowTime,
      @NonNull VectorDrawableTextView secondShowTimeTitle,
      @NonNull ConstraintLayout secondTimeContainer, @NonNull VectorDrawableTextView serviceTime,
      @NonNull VectorDrawableTextView timePickerCloseButton,
      @NonNull LinearLayoutCompat timePickerTimeContainer, @NonNull TimePickerView timePickerView,
      @NonNull ConstraintLayout timePickerViewContainer,
      @NonNull VectorDrawableTextView timerPickerConfirmButton,
      @NonNull VectorDrawableTextView usingDaycareCenterDescription) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomInnerContainer = bottomInnerContainer;
    this.firstShowTime = firstShowTime;
    this.firstShowTimeTitle = firstShowTimeTitle;
    this.firstTimeContainer = firstTimeContainer;
    this.pickerRemainTime = pickerRemainTime;
    this.secondShowTime = secondShowTime;
    this.secondShowTimeTitle = secondShowTimeTitle;
    this.secondTimeContainer = secondTimeContainer;
    this.serviceTime = serviceTime;
    this.timePickerCloseButton = timePickerCloseButton;
    this.timePickerTimeContainer = timePickerTimeContainer;
    this.timePickerView = timePickerView;
    this.timePickerViewContainer = timePickerViewContainer;
    this.timerPickerConfirmButton = timerPickerConfirmButton;
    this.usingDaycareCenterDescription = usingDaycareCenterDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout passed to bind, narrowed from View to satisfy ViewBinding.
    return rootView;
  }

  @NonNull
  public static DialogSeoul2024OnedayContractTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeoul2024OnedayContractTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given. The parent only shapes the layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_seoul_2024_oneday_contract_time, parent, false);
    // parent is dereferenced only in this branch, so a null parent is accepted when attachToParent
    // is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the descendants of rootView for each id, never rootView itself. A found view of the
   * wrong class fails with ClassCastException at its assignment, not with the missing-view error.
   */
  @NonNull
  public static DialogSeoul2024OnedayContractTimeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of lookups decides which id is reported when several are missing. If both
      // bottom_container and service_time are absent, bottom_container is checked first and named.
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

      id = R.id.picker_remain_time;
      WriteSeoulRemainTimeView pickerRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (pickerRemainTime == null) {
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

      // This cast throws ClassCastException for a non-ConstraintLayout root. Because it runs
      // before the last two lookups, such a root fails here even if those views are also missing.
      ConstraintLayout timePickerViewContainer = (ConstraintLayout) rootView;

      id = R.id.timer_picker_confirm_button;
      VectorDrawableTextView timerPickerConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (timerPickerConfirmButton == null) {
        break missingId;
      }

      id = R.id.using_daycare_center_description;
      VectorDrawableTextView usingDaycareCenterDescription = ViewBindings.findChildViewById(rootView, id);
      if (usingDaycareCenterDescription == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The root is passed both as rootView and, through
      // timePickerViewContainer, as a second field.
      return new DialogSeoul2024OnedayContractTimeBinding((ConstraintLayout) rootView, bottomContainer,
          bottomInnerContainer, firstShowTime, firstShowTimeTitle, firstTimeContainer,
          pickerRemainTime, secondShowTime, secondShowTimeTitle, secondTimeContainer, serviceTime,
          timePickerCloseButton, timePickerTimeContainer, timePickerView, timePickerViewContainer,
          timerPickerConfirmButton, usingDaycareCenterDescription);
    }
    // id is the last lookup attempted. The message carries its full resource name, e.g.
    // "com.lornera.lornera_android:id/service_time" when service_time is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException even though nothing was dereferenced, so
    // callers handling a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
