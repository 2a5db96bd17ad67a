/*
 * Gives typed access to the views that make up the key pad layout. The inflate methods delegate to
 * bind, which looks up every child by id and builds an instance only once all twenty are found.
 * The instance then just holds those references alongside the root returned by getRoot. The digit
 * keys and the blank key are VectorDrawableTextView, while backspace is a ConstraintLayout, so
 * callers treat backspace as a container rather than a text view.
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

/**
 * Typed handles to the children of view_lornera_key_pad: the ten digit keys, a blank key, a
 * backspace key and eight divider views. The root must be a LinearLayoutCompat.
 */
public final class ViewLorneraKeyPadBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Divider fields take their ids' names with the underscores dropped: divider21 maps to
   * divider_2_1 and divider1 to divider_1. All of them are typed as plain View.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider21;

  @NonNull
  public final View divider22;

  @NonNull
  public final View divider31;

  @NonNull
  public final View divider32;

  @NonNull
  public final View divider41;

  @NonNull
  public final View divider42;

  @NonNull
  public final ConstraintLayout keyPadBackspace;

  @NonNull
  public final VectorDrawableTextView keyPadBlank;

  /**
   * Digit keys are declared in alphabetical order of their names, not numeric order, so
   * keyPadEight comes before keyPadFive. The constructor and bind follow the same order.
   */
  @NonNull
  public final VectorDrawableTextView keyPadEight;

  @NonNull
  public final VectorDrawableTextView keyPadFive;

  @NonNull
  public final VectorDrawableTextView keyPadFour;

  @NonNull
  public final VectorDrawableTextView keyPadNine;

  @NonNull
  public final VectorDrawableTextView keyPadOne;

  @NonNull
  public final VectorDrawableTextView keyPadSeven;

  @NonNull
  public final VectorDrawableTextView keyPadSix;

  @NonNull
  public final VectorDrawableTextView keyPadThree;

  @NonNull
  public final VectorDrawableTextView keyPadTwo;

  @NonNull
  public final VectorDrawableTextView keyPadZero;

  /**
   * Private. Its twenty-one parameters are positional and many share one type, so the call in bind
   * must pass them in exactly this order. Otherwise, for example, keyPadOne and keyPadTwo could be
   * swapped without any compile error.
   */
  private ViewLorneraKeyPadBinding(@NonNull LinearLayoutCompat rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider21, @NonNull View divider22,
      @NonNull View divider31, @NonNull View divider32, @NonNull View divider41,
      @NonNull View divider42, @NonNull ConstraintLayout keyPadBackspace,
      @NonNull VectorDrawableTextView keyPadBlank, @NonNull VectorDrawableTextView keyPadEight,
      @NonNull VectorDrawableTextView keyPadFive, @NonNull VectorDrawableTextView keyPadFour,
      @NonNull VectorDrawableTextView keyPadNine, @NonNull VectorDrawableTextView keyPadOne,
      @NonNull VectorDrawableTextView keyPadSeven, @NonNull VectorDrawableTextView keyPadSix,
      @NonNull VectorDrawableTextView keyPadThree, @NonNull VectorDrawableTextView keyPadTwo,
      @NonNull VectorDrawableTextView keyPadZero) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider21 = divider21;
    this.divider22 = divider22;
    this.divider31 = divider31;
    this.divider32 = divider32;
    this.divider41 = divider41;
    this.divider42 = divider42;
    this.keyPadBackspace = keyPadBackspace;
    this.keyPadBlank = keyPadBlank;
    this.keyPadEight = keyPadEight;
    this.keyPadFive = keyPadFive;
    this.keyPadFour = keyPadFour;
    this.keyPadNine = keyPadNine;
    this.keyPadOne = keyPadOne;
    this.keyPadSeven = keyPadSeven;
    this.keyPadSix = keyPadSix;
    this.keyPadThree = keyPadThree;
    this.keyPadTwo = keyPadTwo;
    this.keyPadZero = keyPadZero;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the LinearLayoutCompat type rather than View, so callers can use its layout methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static ViewLorneraKeyPadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which leaves the root unattached and without layout parameters from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLorneraKeyPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind receives the key pad's own root rather than the
    // parent. When attachToParent is true, the parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_lornera_key_pad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLorneraKeyPadBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    // A labelled block rather than nested ifs: each failed lookup jumps to the shared error path
    // below with id still set to the id that failed, so one throw site serves all twenty lookups.
    missingId: {
      // Dividers are checked first, then backspace and blank, then the digit keys in alphabetical
      // order.
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider_2_1;
      View divider21 = ViewBindings.findChildViewById(rootView, id);
      if (divider21 == null) {
        break missingId;
      }

      id = R.id.divider_2_2;
      View divider22 = ViewBindings.findChildViewById(rootView, id);
      if (divider22 == null) {
        break missingId;
      }

      id = R.id.divider_3_1;
      View divider31 = ViewBindings.findChildViewById(rootView, id);
      if (divider31 == null) {
        break missingId;
      }

      id = R.id.divider_3_2;
      View divider32 = ViewBindings.findChildViewById(rootView, id);
      if (divider32 == null) {
        break missingId;
      }

      id = R.id.divider_4_1;
      View divider41 = ViewBindings.findChildViewById(rootView, id);
      if (divider41 == null) {
        break missingId;
      }

      id = R.id.divider_4_2;
      View divider42 = ViewBindings.findChildViewById(rootView, id);
      if (divider42 == null) {
        break missingId;
      }

      id = R.id.key_pad_backspace;
      ConstraintLayout keyPadBackspace = ViewBindings.findChildViewById(rootView, id);
      if (keyPadBackspace == null) {
        break missingId;
      }

      id = R.id.key_pad_blank;
      VectorDrawableTextView keyPadBlank = ViewBindings.findChildViewById(rootView, id);
      if (keyPadBlank == null) {
        break missingId;
      }

      id = R.id.key_pad_eight;
      VectorDrawableTextView keyPadEight = ViewBindings.findChildViewById(rootView, id);
      if (keyPadEight == null) {
        break missingId;
      }

      id = R.id.key_pad_five;
      VectorDrawableTextView keyPadFive = ViewBindings.findChildViewById(rootView, id);
      if (keyPadFive == null) {
        break missingId;
      }

      id = R.id.key_pad_four;
      VectorDrawableTextView keyPadFour = ViewBindings.findChildViewById(rootView, id);
      if (keyPadFour == null) {
        break missingId;
      }

      id = R.id.key_pad_nine;
      VectorDrawableTextView keyPadNine = ViewBindings.findChildViewById(rootView, id);
      if (keyPadNine == null) {
        break missingId;
      }

      id = R.id.key_pad_one;
      VectorDrawableTextView keyPadOne = ViewBindings.findChildViewById(rootView, id);
      if (keyPadOne == null) {
        break missingId;
      }

      id = R.id.key_pad_seven;
      VectorDrawableTextView keyPadSeven = ViewBindings.findChildViewById(rootView, id);
      if (keyPadSeven == null) {
        break missingId;
      }

      id = R.id.key_pad_six;
      VectorDrawableTextView keyPadSix = ViewBindings.findChildViewById(rootView, id);
      if (keyPadSix == null) {
        break missingId;
      }

      id = R.id.key_pad_three;
      VectorDrawableTextView keyPadThree = ViewBindings.findChildViewById(rootView, id);
      if (keyPadThree == null) {
        break missingId;
      }

      id = R.id.key_pad_two;
      VectorDrawableTextView keyPadTwo = ViewBindings.findChildViewById(rootView, id);
      if (keyPadTwo == null) {
        break missingId;
      }

      id = R.id.key_pad_zero;
      VectorDrawableTextView keyPadZero = ViewBindings.findChildViewById(rootView, id);
      if (keyPadZero == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point, so each field will be non-null. The cast still
      // throws a ClassCastException if the root is not a LinearLayoutCompat, even when all
      // children were found.
      return new ViewLorneraKeyPadBinding((LinearLayoutCompat) rootView, divider1, divider2,
          divider21, divider22, divider31, divider32, divider41, divider42, keyPadBackspace,
          keyPadBlank, keyPadEight, keyPadFive, keyPadFour, keyPadNine, keyPadOne, keyPadSeven,
          keyPadSix, keyPadThree, keyPadTwo, keyPadZero);
    }
    // If both key_pad_five and key_pad_zero are absent, five is checked earlier, so the message
    // names only key_pad_five. Adding that view and binding again then reports key_pad_zero.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
