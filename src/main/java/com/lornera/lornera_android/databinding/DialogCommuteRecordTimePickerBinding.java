/*
 * Binds the views of the commute-record time picker dialog layout to typed fields, including a
 * TimePickerView, a confirm text view and a close image. The inflate methods create the view tree
 * and pass it to bind, which looks up each child by id and hands the results to the private
 * constructor, throwing at the first one that is absent. One field, timePickerViewContainer, is
 * not looked up but is the root itself, so it and getRoot return the same object.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.lornera.lornera_android.core.ui.time_picker.view.TimePickerView;
import com.renrerex.library.ShadowLayout;

public final class DialogCommuteRecordTimePickerBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot; timePickerViewContainer points to
   * this same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout bottomContainer;

  @NonNull
  public final ConstraintLayout bottomInnerContainer;

  @NonNull
  public final WrapCompatImageView btnClose;

  @NonNull
  public final VectorDrawableTextView firstShowTime;

  @NonNull
  public final ConstraintLayout firstTimeContainer;

  @NonNull
  public final LinearLayoutCompat timePickerTimeContainer;

  @NonNull
  public final TimePickerView timePickerView;

  /**
   * Set from the root view rather than found by id, so changes made through it apply to the whole
   * dialog layout.
   */
  @NonNull
  public final ConstraintLayout timePickerViewContainer;

  @NonNull
  public final VectorDrawableTextView timerPickerConfirmButton;

  @NonNull
  public final VectorDrawableTextView title;

  /**
   * Typed as a plain View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View topDivider;

  private DialogCommuteRecordTimePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout bottomContainer, @NonNull ConstraintLayout bottomInnerContainer,
      @NonNull WrapCompatImageView btnClose, @NonNull VectorDrawableTextView firstShowTime,
      @NonNull ConstraintLayout firstTimeContainer,
      @NonNull LinearLayoutCompat timePickerTimeContainer, @NonNull TimePickerView timePickerView,
      @NonNull ConstraintLayout timePickerViewContainer,
      @NonNull VectorDrawableTextView timerPickerConfirmButton,
      @NonNull VectorDrawableTextView title, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomInnerContainer = bottomInnerContainer;
    this.btnClose = btnClose;
    this.firstShowTime = firstShowTime;
    this.firstTimeContainer = firstTimeContainer;
    this.timePickerTimeContainer = timePickerTimeContainer;
    this.timePickerView = timePickerView;
    this.timePickerViewContainer = timePickerViewContainer;
    this.timerPickerConfirmButton = timerPickerConfirmButton;
    this.title = title;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommuteRecordTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root's layout_ attributes unresolved until it is
    // placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommuteRecordTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent only provides LayoutParams, and the addView
    // below attaches it when asked, requiring a non-null parent in that case.
    View root = inflater.inflate(R.layout.dialog_commute_record_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommuteRecordTimePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null lookup breaks out with id holding the missing view's id; only the first missing
    // view is reported because later lookups are skipped.
    missingId: {
      id = R.id.bottom_container;
      // findChildViewById returns null when no descendant has this id, and the assignment casts
      // the result to the declared type.
      ShadowLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_inner_container;
      ConstraintLayout bottomInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomInnerContainer == null) {
        break missingId;
      }

      id = R.id.btn_close;
      WrapCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.first_show_time;
      VectorDrawableTextView firstShowTime = ViewBindings.findChildViewById(rootView, id);
      if (firstShowTime == null) {
        break missingId;
      }

      id = R.id.first_time_container;
      ConstraintLayout firstTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstTimeContainer == null) {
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

      // No lookup here: the root itself is taken, since findChildViewById does not match the root
      // view, and the cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout timePickerViewContainer = (ConstraintLayout) rootView;

      id = R.id.timer_picker_confirm_button;
      VectorDrawableTextView timerPickerConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (timerPickerConfirmButton == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as timePickerViewContainer.
      return new DialogCommuteRecordTimePickerBinding((ConstraintLayout) rootView, bottomContainer,
          bottomInnerContainer, btnClose, firstShowTime, firstTimeContainer, timePickerTimeContainer,
          timePickerView, timePickerViewContainer, timerPickerConfirmButton, title, topDivider);
    }
    // Resolves the failed id to a name such as com.lornera.lornera_android:id/top_divider when
    // that lookup returned null, and puts it in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
