/*
 * Holds direct references to the views of the dialog_contract_possible_working_boundary layout, so
 * callers can reach them without their own lookups. Either inflate overload builds the layout and
 * passes its root to bind. bind finds all thirteen child views by id and hands them, with the root
 * cast to FrameLayout, to the private constructor. A binding exists only once every view has been
 * found; otherwise bind throws before any object is made. The fields are final, so one binding
 * stays tied to the view tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

/**
 * Implements ViewBinding so that code working with any binding can ask it for its root through
 * getRoot.
 */
public final class DialogContractPossibleWorkingBoundaryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object that was passed to bind,
   * narrowed to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout badgeContainer;

  @NonNull
  public final VectorDrawableTextView badgeText;

  @NonNull
  public final LinearLayoutCompat boundaryList;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final ShadowLayout confirmButton;

  @NonNull
  public final ShadowLayout impossibleWorkButton;

  @NonNull
  public final VectorDrawableTextView impossibleWorkText;

  @NonNull
  public final ShadowLayout inner;

  /**
   * Backed by R.id.outside_activity_caution; the field name is that snake_case id turned into
   * camelCase, while every other id here already matches its field name.
   */
  @NonNull
  public final VectorDrawableTextView outsideActivityCaution;

  @NonNull
  public final ShadowLayout possibleWorkButton;

  @NonNull
  public final VectorDrawableTextView possibleWorkText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup returned non-null. Parameter order must match bind's argument list, because several
   * parameters share a type and a swapped pair would still compile.
   */
  private DialogContractPossibleWorkingBoundaryBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowLayout badgeContainer, @NonNull VectorDrawableTextView badgeText,
      @NonNull LinearLayoutCompat boundaryList, @NonNull ConstraintLayout buttonContainer,
      @NonNull ShadowLayout confirmButton, @NonNull ShadowLayout impossibleWorkButton,
      @NonNull VectorDrawableTextView impossibleWorkText, @NonNull ShadowLayout inner,
      @NonNull VectorDrawableTextView outsideActivityCaution,
      @NonNull ShadowLayout possibleWorkButton, @NonNull VectorDrawableTextView possibleWorkText,
      @NonNull NestedScrollView scrollView, @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.badgeText = badgeText;
    this.boundaryList = boundaryList;
    this.buttonContainer = buttonContainer;
    this.confirmButton = confirmButton;
    this.impossibleWorkButton = impossibleWorkButton;
    this.impossibleWorkText = impossibleWorkText;
    this.inner = inner;
    this.outsideActivityCaution = outsideActivityCaution;
    this.possibleWorkButton = possibleWorkButton;
    this.possibleWorkText = possibleWorkText;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get the layout type without
   * a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractPossibleWorkingBoundaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, so the root's
    // layout_ attributes take effect only once something attaches it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractPossibleWorkingBoundaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the layout's own root and not parent;
    // parent is still passed so layout params are generated for it.
    View root = inflater.inflate(R.layout.dialog_contract_possible_working_boundary, parent, false);
    if (attachToParent) {
      // Attaching happens here instead of inside inflate. With attachToParent true and a null
      // parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractPossibleWorkingBoundaryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.badgeContainer;
      ShadowLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.badgeText;
      VectorDrawableTextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.boundaryList;
      LinearLayoutCompat boundaryList = ViewBindings.findChildViewById(rootView, id);
      if (boundaryList == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      ShadowLayout confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.impossibleWorkButton;
      ShadowLayout impossibleWorkButton = ViewBindings.findChildViewById(rootView, id);
      if (impossibleWorkButton == null) {
        break missingId;
      }

      id = R.id.impossibleWorkText;
      VectorDrawableTextView impossibleWorkText = ViewBindings.findChildViewById(rootView, id);
      if (impossibleWorkText == null) {
        break missingId;
      }

      id = R.id.inner;
      ShadowLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.outside_activity_caution;
      VectorDrawableTextView outsideActivityCaution = ViewBindings.findChildViewById(rootView, id);
      if (outsideActivityCaution == null) {
        break missingId;
      }

      id = R.id.possibleWorkButton;
      ShadowLayout possibleWorkButton = ViewBindings.findChildViewById(rootView, id);
      if (possibleWorkButton == null) {
        break missingId;
      }

      id = R.id.possibleWorkText;
      VectorDrawableTextView possibleWorkText = ViewBindings.findChildViewById(rootView, id);
      if (possibleWorkText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleView;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new DialogContractPossibleWorkingBoundaryBinding((FrameLayout) rootView, badgeContainer,
          badgeText, boundaryList, buttonContainer, confirmButton, impossibleWorkButton,
          impossibleWorkText, inner, outsideActivityCaution, possibleWorkButton, possibleWorkText,
          scrollView, titleView);
    }
    // id still holds the id whose lookup failed. If only titleView is absent, id is
    // R.id.titleView, and getResourceName gives its full name in package:type/entry form, which
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
