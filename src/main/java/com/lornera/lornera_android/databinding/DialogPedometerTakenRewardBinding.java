/*
 * Holds typed references to the ConstraintLayout root and seven child views of the
 * dialog_pedometer_taken_reward layout, one of them a LottieAnimationView. inflate creates the
 * view tree and passes its root to bind. bind looks up every child by id in a fixed order and
 * throws on the first one it cannot find. As a result, a returned instance always has all fields
 * non-null, and none of them change afterwards.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class DialogPedometerTakenRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView alarmTextView;

  @NonNull
  public final WrapCompatImageView closeDialogButton;

  /**
   * Looked up third in bind. As with every child, its absence makes bind throw, so callers can use
   * this field without a null check.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final ShadowLayout negativeButton;

  @NonNull
  public final ShadowLayout positiveButton;

  @NonNull
  public final VectorDrawableTextView positiveTextView;

  @NonNull
  public final VectorDrawableTextView textView;

  /**
   * Private, so bind is the only caller, and it passes only views that were found.
   */
  private DialogPedometerTakenRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView alarmTextView,
      @NonNull WrapCompatImageView closeDialogButton, @NonNull LottieAnimationView lottieView,
      @NonNull ShadowLayout negativeButton, @NonNull ShadowLayout positiveButton,
      @NonNull VectorDrawableTextView positiveTextView, @NonNull VectorDrawableTextView textView) {
    this.rootView = rootView;
    this.alarmTextView = alarmTextView;
    this.closeDialogButton = closeDialogButton;
    this.lottieView = lottieView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.positiveTextView = positiveTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPedometerTakenRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPedometerTakenRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent still supplies layout params, and
    // attaching is done by hand below. attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_pedometer_taken_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPedometerTakenRewardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves the id of the view just searched for. A
      // view with this id of another type throws ClassCastException at the assignment.
      id = R.id.alarm_text_view;
      VectorDrawableTextView alarmTextView = ViewBindings.findChildViewById(rootView, id);
      if (alarmTextView == null) {
        break missingId;
      }

      id = R.id.close_dialog_button;
      WrapCompatImageView closeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) {
        break missingId;
      }

      id = R.id.lottie_view;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.negative_button;
      ShadowLayout negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      ShadowLayout positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.positive_text_view;
      VectorDrawableTextView positiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (positiveTextView == null) {
        break missingId;
      }

      id = R.id.text_view;
      VectorDrawableTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when all seven
      // children were found.
      return new DialogPedometerTakenRewardBinding((ConstraintLayout) rootView, alarmTextView,
          closeDialogButton, lottieView, negativeButton, positiveButton, positiveTextView, textView);
    }
    // Reached only through a break. For example, if positive_button is the first missing view, the
    // message ends with the resource name of R.id.positive_button, and positive_text_view and
    // text_view are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
