/*
 * Gives typed references to the views of dialog_housekeeping_time_picker_for_seoul: a close
 * button, two range buttons with their texts, a title and a Barrier, inside two bottom containers.
 * Either inflate overload builds the tree and hands its root to bind. bind finds all nine views by
 * id, then builds the instance. getRoot returns the ConstraintLayout that bind received.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class DialogHousekeepingTimePickerForSeoulBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout bottomContainer;

  @NonNull
  public final ConstraintLayout bottomInnerContainer;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final ShadowLayout firstRangeButton;

  @NonNull
  public final VectorDrawableTextView firstRangeText;

  @NonNull
  public final ShadowLayout secondRangeButton;

  @NonNull
  public final VectorDrawableTextView secondRangeText;

  @NonNull
  public final VectorDrawableTextView title;

  /**
   * A Barrier is a ConstraintLayout helper. bind requires it like the other views, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final Barrier titleBarrier;

  /**
   * Private, so instances only come from bind once every lookup has succeeded.
   */
  private DialogHousekeepingTimePickerForSeoulBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout bottomContainer, @NonNull ConstraintLayout bottomInnerContainer,
      @NonNull WrapCompatImageView closeButton, @NonNull ShadowLayout firstRangeButton,
      @NonNull VectorDrawableTextView firstRangeText, @NonNull ShadowLayout secondRangeButton,
      @NonNull VectorDrawableTextView secondRangeText, @NonNull VectorDrawableTextView title,
      @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomInnerContainer = bottomInnerContainer;
    this.closeButton = closeButton;
    this.firstRangeButton = firstRangeButton;
    this.firstRangeText = firstRangeText;
    this.secondRangeButton = secondRangeButton;
    this.secondRangeText = secondRangeText;
    this.title = title;
    this.titleBarrier = titleBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHousekeepingTimePickerForSeoulBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHousekeepingTimePickerForSeoulBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root and not the parent. A non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_housekeeping_time_picker_for_seoul, parent, false);
    if (attachToParent) {
      // parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout only after all nine lookups pass. A wrong root type
   * therefore shows up as ClassCastException only when every id is present.
   */
  @NonNull
  public static DialogHousekeepingTimePickerForSeoulBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves the failing id in place for the
      // message.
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

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.first_range_button;
      ShadowLayout firstRangeButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRangeButton == null) {
        break missingId;
      }

      id = R.id.first_range_text;
      VectorDrawableTextView firstRangeText = ViewBindings.findChildViewById(rootView, id);
      if (firstRangeText == null) {
        break missingId;
      }

      id = R.id.second_range_button;
      ShadowLayout secondRangeButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRangeButton == null) {
        break missingId;
      }

      id = R.id.second_range_text;
      VectorDrawableTextView secondRangeText = ViewBindings.findChildViewById(rootView, id);
      if (secondRangeText == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_barrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block.
      return new DialogHousekeepingTimePickerForSeoulBinding((ConstraintLayout) rootView,
          bottomContainer, bottomInnerContainer, closeButton, firstRangeButton, firstRangeText,
          secondRangeButton, secondRangeText, title, titleBarrier);
    }
    // Converts the numeric id to its resource name, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
