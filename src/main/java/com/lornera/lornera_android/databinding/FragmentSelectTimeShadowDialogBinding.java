/*
 * Connects the views of the fragment_select_time_shadow_dialog layout to typed, non-null fields,
 * so callers reach them without looking each one up. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds every child by ID and is the only caller of the private
 * constructor. If any child is missing, binding stops with a NullPointerException that names that
 * ID, so a returned binding always holds all its views. The root must be a FrameLayout, and it is
 * stored twice: as rootView for getRoot and as timePickerViewContainer.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.lornera.lornera_android.core.ui.time_picker.view.TimePickerView;
import com.renrerex.library.ShadowLayout;

/**
 * A view binding for the {@code R.layout.fragment_select_time_shadow_dialog} layout.
 */
@SuppressWarnings("unused")
public final class FragmentSelectTimeShadowDialogBinding implements ViewBinding {
  /**
   * Same object as timePickerViewContainer, because bind passes the root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VectorDrawableTextView firstShowTime;

  @NonNull
  public final VectorDrawableTextView firstShowTimeTitle;

  @NonNull
  public final ConstraintLayout firstTimeContainer;

  @NonNull
  public final VectorDrawableTextView fourthShowTime;

  @NonNull
  public final VectorDrawableTextView fourthShowTimeTitle;

  @NonNull
  public final ConstraintLayout fourthTimeContainer;

  @NonNull
  public final ConstraintLayout inner;

  @NonNull
  public final VectorDrawableTextView secondShowTime;

  @NonNull
  public final VectorDrawableTextView secondShowTimeTitle;

  @NonNull
  public final ConstraintLayout secondTimeContainer;

  @NonNull
  public final VectorDrawableTextView thirdShowTime;

  @NonNull
  public final VectorDrawableTextView thirdShowTimeTitle;

  @NonNull
  public final ConstraintLayout thirdTimeContainer;

  @NonNull
  public final WrapCompatImageView timePickerCloseButton;

  @NonNull
  public final VectorDrawableTextView timePickerGoToSchoolTitle;

  @NonNull
  public final LinearLayoutCompat timePickerLeaveSchoolContainer;

  @NonNull
  public final VectorDrawableTextView timePickerLeaveSchoolTitle;

  @NonNull
  public final LinearLayoutCompat timePickerTimeContainer;

  @NonNull
  public final TimePickerView timePickerView;

  /**
   * Never looked up by ID: bind sets it to the root FrameLayout itself, the view getRoot returns.
   */
  @NonNull
  public final FrameLayout timePickerViewContainer;

  @NonNull
  public final VectorDrawableTextView timerPickerConfirmButton;

  @NonNull
  public final ShadowLayout timerPickerConfirmButtonContainer;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor only stores the references.
   */
  private FragmentSelectTimeShadowDialogBinding(@NonNull FrameLayout rootView,
      @NonNull VectorDrawableTextView firstShowTime,
      @NonNull VectorDrawableTextView firstShowTimeTitle,
      @NonNull ConstraintLayout firstTimeContainer,
      @NonNull VectorDrawableTextView fourthShowTime,
      @NonNull VectorDrawableTextView fourthShowTimeTitle,
      @NonNull ConstraintLayout fourthTimeContainer, @NonNull ConstraintLayout inner,
      @NonNull VectorDrawableTextView secondShowTime,
      @NonNull VectorDrawableTextView secondShowTimeTitle,
      @NonNull ConstraintLayout secondTimeContainer,
      @NonNull VectorDrawableTextView thirdShowTime,
      @NonNull VectorDrawableTextView thirdShowTimeTitle,
      @NonNull ConstraintLayout thirdTimeContainer,
      @NonNull WrapCompatImageView timePickerCloseButton,
      @NonNull VectorDrawableTextView timePickerGoToSchoolTitle,
      @NonNull LinearLayoutCompat timePickerLeaveSchoolContainer,
      @NonNull VectorDrawableTextView timePickerLeaveSchoolTitle,
      @NonNull LinearLayoutCompat timePickerTimeContainer, @NonNull TimePickerView timePickerView,
      @NonNull FrameLayout timePickerViewContainer,
      @NonNull VectorDrawableTextView timerPickerConfirmButton,
      @NonNull ShadowLayout timerPickerConfirmButtonContainer) {
    this.rootView = rootView;
    this.firstShowTime = firstShowTime;
    this.firstShowTimeTitle = firstShowTimeTitle;
    this.firstTimeContainer = firstTimeContainer;
    this.fourthShowTime = fourthShowTime;
    this.fourthShowTimeTitle = fourthShowTimeTitle;
    this.fourthTimeContainer = fourthTimeContainer;
    this.inner = inner;
    this.secondShowTime = secondShowTime;
    this.secondShowTimeTitle = secondShowTimeTitle;
    this.secondTimeContainer = secondTimeContainer;
    this.thirdShowTime = thirdShowTime;
    this.thirdShowTimeTitle = thirdShowTimeTitle;
    this.thirdTimeContainer = thirdTimeContainer;
    this.timePickerCloseButton = timePickerCloseButton;
    this.timePickerGoToSchoolTitle = timePickerGoToSchoolTitle;
    this.timePickerLeaveSchoolContainer = timePickerLeaveSchoolContainer;
    this.timePickerLeaveSchoolTitle = timePickerLeaveSchoolTitle;
    this.timePickerTimeContainer = timePickerTimeContainer;
    this.timePickerView = timePickerView;
    this.timePickerViewContainer = timePickerViewContainer;
    this.timerPickerConfirmButton = timerPickerConfirmButton;
    this.timerPickerConfirmButtonContainer = timerPickerConfirmButtonContainer;
  }

  /**
   * Returns the view given to bind, which is the layout's own root and never a parent it was
   * attached to.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater drops the root's layout_* attributes; use the
   * three-argument overload when those layout params matter.
   */
  @NonNull
  public static FragmentSelectTimeShadowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectTimeShadowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout always inflates with attachToRoot false while still receiving parent, so
    // LayoutInflater can build layout params from parent and return the layout's own root rather
    // than the parent. Attaching, if asked for, is done separately below.
    View root = inflater.inflate(R.layout.fragment_select_time_shadow_dialog, parent, false);
    // A true attachToParent needs a non-null parent, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Either returns a binding with every field set or throws; it never returns null or a partly
   * filled binding.
   */
  @NonNull
  public static FragmentSelectTimeShadowDialogBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // Each lookup stores its ID in id before searching, so after a break id names the view that
    // failed. Lookups run in alphabetical order of ID, so only the first missing view in that
    // order is reported. For example, if both inner and time_picker_view are absent, the message
    // names inner.
    missingId: {
      id = R.id.first_show_time;
      // findChildViewById returns whatever type the variable asks for. A view of another class at
      // this ID therefore fails here with ClassCastException, not with the missing-view exception.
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

      id = R.id.fourth_show_time;
      VectorDrawableTextView fourthShowTime = ViewBindings.findChildViewById(rootView, id);
      if (fourthShowTime == null) {
        break missingId;
      }

      id = R.id.fourth_show_time_title;
      VectorDrawableTextView fourthShowTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (fourthShowTimeTitle == null) {
        break missingId;
      }

      id = R.id.fourth_time_container;
      ConstraintLayout fourthTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (fourthTimeContainer == null) {
        break missingId;
      }

      id = R.id.inner;
      ConstraintLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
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

      id = R.id.third_show_time;
      VectorDrawableTextView thirdShowTime = ViewBindings.findChildViewById(rootView, id);
      if (thirdShowTime == null) {
        break missingId;
      }

      id = R.id.third_show_time_title;
      VectorDrawableTextView thirdShowTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdShowTimeTitle == null) {
        break missingId;
      }

      id = R.id.third_time_container;
      ConstraintLayout thirdTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdTimeContainer == null) {
        break missingId;
      }

      id = R.id.time_picker_close_button;
      WrapCompatImageView timePickerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (timePickerCloseButton == null) {
        break missingId;
      }

      id = R.id.time_picker_go_to_school_title;
      VectorDrawableTextView timePickerGoToSchoolTitle = ViewBindings.findChildViewById(rootView, id);
      if (timePickerGoToSchoolTitle == null) {
        break missingId;
      }

      id = R.id.time_picker_leave_school_container;
      LinearLayoutCompat timePickerLeaveSchoolContainer = ViewBindings.findChildViewById(rootView, id);
      if (timePickerLeaveSchoolContainer == null) {
        break missingId;
      }

      id = R.id.time_picker_leave_school_title;
      VectorDrawableTextView timePickerLeaveSchoolTitle = ViewBindings.findChildViewById(rootView, id);
      if (timePickerLeaveSchoolTitle == null) {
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

      // No lookup and no change to id: the root itself serves as this container. findChildViewById
      // searches only rootView's children and their descendants, so it could not return the root.
      // A root that is not a FrameLayout throws ClassCastException at this cast.
      FrameLayout timePickerViewContainer = (FrameLayout) rootView;

      id = R.id.timer_picker_confirm_button;
      VectorDrawableTextView timerPickerConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (timerPickerConfirmButton == null) {
        break missingId;
      }

      id = R.id.timer_picker_confirm_button_container;
      // This is the last check; once it passes, every constructor argument is non-null.
      ShadowLayout timerPickerConfirmButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (timerPickerConfirmButtonContainer == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, so this argument and
      // timePickerViewContainer refer to one object.
      return new FragmentSelectTimeShadowDialogBinding((FrameLayout) rootView, firstShowTime,
          firstShowTimeTitle, firstTimeContainer, fourthShowTime, fourthShowTimeTitle,
          fourthTimeContainer, inner, secondShowTime, secondShowTimeTitle, secondTimeContainer,
          thirdShowTime, thirdShowTimeTitle, thirdTimeContainer, timePickerCloseButton,
          timePickerGoToSchoolTitle, timePickerLeaveSchoolContainer, timePickerLeaveSchoolTitle,
          timePickerTimeContainer, timePickerView, timePickerViewContainer, timerPickerConfirmButton,
          timerPickerConfirmButtonContainer);
    }
    // getResourceName turns the int ID into a package:type/entry string, so a missing inner gives
    // a message ending in id/inner.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no try block, and a layout that no longer
    // matches these fields fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
