/*
 * Holds typed references to the views of the dialog_pre_application_time_picker layout: a
 * ConstraintLayout root and twenty public fields. inflate creates the view tree and passes its
 * root to bind. bind looks up nineteen children by id in a fixed order and throws on the first
 * that is absent. The twentieth field, timePickerViewContainer, is the root itself rather than a
 * child. Every field is final and non-null once an instance exists.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class DialogPreApplicationTimePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout bottomContainer;

  @NonNull
  public final ConstraintLayout bottomInnerContainer;

  @NonNull
  public final ShadowLayout btn2hour;

  @NonNull
  public final ShadowLayout btn4hour;

  @NonNull
  public final ShadowLayout btn6hour;

  @NonNull
  public final ShadowLayout btn8hour;

  @NonNull
  public final ConstraintLayout btnTimeContainer;

  @NonNull
  public final GridLayout containerHour;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout scrollInner;

  @NonNull
  public final VectorDrawableTextView timePickerCloseButton;

  @NonNull
  public final NestedScrollView timePickerScroll;

  /**
   * Holds the same object as rootView. bind sets it from the root instead of by a lookup, so it
   * can never cause the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout timePickerViewContainer;

  @NonNull
  public final VectorDrawableTextView timerPickerConfirmButton;

  @NonNull
  public final VectorDrawableTextView tv1;

  @NonNull
  public final VectorDrawableTextView tv2;

  @NonNull
  public final VectorDrawableTextView tv2hour;

  @NonNull
  public final VectorDrawableTextView tv4hour;

  @NonNull
  public final VectorDrawableTextView tv6hour;

  @NonNull
  public final VectorDrawableTextView tv8hour;

  /**
   * Private, so bind is the only caller, and it passes the root twice, once as rootView and once
   * as timePickerViewContainer.
   */
  private DialogPreApplicationTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout bottomContainer,
      @NonNull ConstraintLayout bottomInnerContainer, @NonNull ShadowLayout btn2hour,
      @NonNull ShadowLayout btn4hour, @NonNull ShadowLayout btn6hour,
      @NonNull ShadowLayout btn8hour, @NonNull ConstraintLayout btnTimeContainer,
      @NonNull GridLayout containerHour, @NonNull View divider,
      @NonNull ConstraintLayout scrollInner, @NonNull VectorDrawableTextView timePickerCloseButton,
      @NonNull NestedScrollView timePickerScroll,
      @NonNull ConstraintLayout timePickerViewContainer,
      @NonNull VectorDrawableTextView timerPickerConfirmButton,
      @NonNull VectorDrawableTextView tv1, @NonNull VectorDrawableTextView tv2,
      @NonNull VectorDrawableTextView tv2hour, @NonNull VectorDrawableTextView tv4hour,
      @NonNull VectorDrawableTextView tv6hour, @NonNull VectorDrawableTextView tv8hour) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomInnerContainer = bottomInnerContainer;
    this.btn2hour = btn2hour;
    this.btn4hour = btn4hour;
    this.btn6hour = btn6hour;
    this.btn8hour = btn8hour;
    this.btnTimeContainer = btnTimeContainer;
    this.containerHour = containerHour;
    this.divider = divider;
    this.scrollInner = scrollInner;
    this.timePickerCloseButton = timePickerCloseButton;
    this.timePickerScroll = timePickerScroll;
    this.timePickerViewContainer = timePickerViewContainer;
    this.timerPickerConfirmButton = timerPickerConfirmButton;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv2hour = tv2hour;
    this.tv4hour = tv4hour;
    this.tv6hour = tv6hour;
    this.tv8hour = tv8hour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreApplicationTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreApplicationTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent still supplies layout params, and
    // attaching happens by hand below. attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_pre_application_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreApplicationTimePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Nineteen children are looked up in this fixed order. When several are missing, only the
      // first in this order is named in the exception.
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

      id = R.id.btn_2hour;
      ShadowLayout btn2hour = ViewBindings.findChildViewById(rootView, id);
      if (btn2hour == null) {
        break missingId;
      }

      id = R.id.btn_4hour;
      ShadowLayout btn4hour = ViewBindings.findChildViewById(rootView, id);
      if (btn4hour == null) {
        break missingId;
      }

      id = R.id.btn_6hour;
      ShadowLayout btn6hour = ViewBindings.findChildViewById(rootView, id);
      if (btn6hour == null) {
        break missingId;
      }

      id = R.id.btn_8hour;
      ShadowLayout btn8hour = ViewBindings.findChildViewById(rootView, id);
      if (btn8hour == null) {
        break missingId;
      }

      id = R.id.btn_time_container;
      ConstraintLayout btnTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnTimeContainer == null) {
        break missingId;
      }

      id = R.id.container_hour;
      // Typed as android.widget.GridLayout. A view with this id of another type throws
      // ClassCastException at the assignment rather than reaching the break.
      GridLayout containerHour = ViewBindings.findChildViewById(rootView, id);
      if (containerHour == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so a view of any type with this id is accepted. Only its absence
      // makes bind throw.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.scroll_inner;
      ConstraintLayout scrollInner = ViewBindings.findChildViewById(rootView, id);
      if (scrollInner == null) {
        break missingId;
      }

      id = R.id.time_picker_close_button;
      VectorDrawableTextView timePickerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (timePickerCloseButton == null) {
        break missingId;
      }

      id = R.id.time_picker_scroll;
      NestedScrollView timePickerScroll = ViewBindings.findChildViewById(rootView, id);
      if (timePickerScroll == null) {
        break missingId;
      }

      // Not a lookup, so id is not reassigned and no break can happen here. The cast runs after
      // the first eleven lookups. A root that is not a ConstraintLayout, with those eleven
      // present, therefore throws ClassCastException before any later missing view is reported.
      ConstraintLayout timePickerViewContainer = (ConstraintLayout) rootView;

      id = R.id.timer_picker_confirm_button;
      VectorDrawableTextView timerPickerConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (timerPickerConfirmButton == null) {
        break missingId;
      }

      id = R.id.tv_1;
      VectorDrawableTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      VectorDrawableTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_2hour;
      VectorDrawableTextView tv2hour = ViewBindings.findChildViewById(rootView, id);
      if (tv2hour == null) {
        break missingId;
      }

      id = R.id.tv_4hour;
      VectorDrawableTextView tv4hour = ViewBindings.findChildViewById(rootView, id);
      if (tv4hour == null) {
        break missingId;
      }

      id = R.id.tv_6hour;
      VectorDrawableTextView tv6hour = ViewBindings.findChildViewById(rootView, id);
      if (tv6hour == null) {
        break missingId;
      }

      id = R.id.tv_8hour;
      VectorDrawableTextView tv8hour = ViewBindings.findChildViewById(rootView, id);
      if (tv8hour == null) {
        break missingId;
      }

      // At this point all nineteen looked-up views are non-null, and the root is passed again as
      // timePickerViewContainer.
      return new DialogPreApplicationTimePickerBinding((ConstraintLayout) rootView, bottomContainer,
          bottomInnerContainer, btn2hour, btn4hour, btn6hour, btn8hour, btnTimeContainer,
          containerHour, divider, scrollInner, timePickerCloseButton, timePickerScroll,
          timePickerViewContainer, timerPickerConfirmButton, tv1, tv2, tv2hour, tv4hour, tv6hour,
          tv8hour);
    }
    // Reached only through a break. For example, if tv_4hour is the first missing view, id is
    // R.id.tv_4hour, the message ends with its full resource name, and tv_6hour and tv_8hour are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
