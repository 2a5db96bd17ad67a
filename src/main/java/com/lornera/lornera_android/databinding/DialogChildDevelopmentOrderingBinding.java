/*
 * Wraps one inflated dialog layout and gives typed references to its views. inflate builds the
 * view tree from the layout resource and passes it to bind. bind looks up each required child by
 * id and, only when every lookup succeeds, hands them with the root to the private constructor.
 * Callers then read the final public fields and getRoot instead of searching the tree themselves.
 * This layout holds three ConstraintLayout rows, each paired with an image view, plus a close
 * image, all under a WrapCompatFrameLayout root.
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

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatFrameLayout;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;

public final class DialogChildDevelopmentOrderingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the narrower
   * WrapCompatFrameLayout type, so callers need no cast.
   */
  @NonNull
  private final WrapCompatFrameLayout rootView;

  @NonNull
  public final ConstraintLayout allTypeButton;

  @NonNull
  public final WrapCompatImageView allTypeRadioButton;

  @NonNull
  public final ConstraintLayout ascTypeButton;

  @NonNull
  public final WrapCompatImageView ascTypeRadioButton;

  @NonNull
  public final WrapCompatImageView closeButtonView;

  @NonNull
  public final ConstraintLayout descTypeButton;

  @NonNull
  public final WrapCompatImageView descTypeRadioButton;

  /**
   * Private, so bind is the only way to get an instance, and every field is already non-null when
   * the object exists.
   */
  private DialogChildDevelopmentOrderingBinding(@NonNull WrapCompatFrameLayout rootView,
      @NonNull ConstraintLayout allTypeButton, @NonNull WrapCompatImageView allTypeRadioButton,
      @NonNull ConstraintLayout ascTypeButton, @NonNull WrapCompatImageView ascTypeRadioButton,
      @NonNull WrapCompatImageView closeButtonView, @NonNull ConstraintLayout descTypeButton,
      @NonNull WrapCompatImageView descTypeRadioButton) {
    this.rootView = rootView;
    this.allTypeButton = allTypeButton;
    this.allTypeRadioButton = allTypeRadioButton;
    this.ascTypeButton = ascTypeButton;
    this.ascTypeRadioButton = ascTypeRadioButton;
    this.closeButtonView = closeButtonView;
    this.descTypeButton = descTypeButton;
    this.descTypeRadioButton = descTypeRadioButton;
  }

  @Override
  @NonNull
  public WrapCompatFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChildDevelopmentOrderingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams. A
    // container that adds this root later supplies its own default params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildDevelopmentOrderingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout root and not the
    // parent, while a non-null parent still supplies LayoutParams. If attachToParent is true and
    // parent is null, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_child_development_ordering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildDevelopmentOrderingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    // Lookups run in field order, so when several views are absent the error names only the first.
    // For example, if allTypeButton is found but allTypeRadioButton is not, the block exits after
    // the second lookup with id still equal to R.id.allTypeRadioButton.
    missingId: {
      id = R.id.allTypeButton;
      ConstraintLayout allTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (allTypeButton == null) {
        break missingId;
      }

      id = R.id.allTypeRadioButton;
      WrapCompatImageView allTypeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (allTypeRadioButton == null) {
        break missingId;
      }

      id = R.id.ascTypeButton;
      ConstraintLayout ascTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (ascTypeButton == null) {
        break missingId;
      }

      id = R.id.ascTypeRadioButton;
      WrapCompatImageView ascTypeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (ascTypeRadioButton == null) {
        break missingId;
      }

      id = R.id.closeButtonView;
      WrapCompatImageView closeButtonView = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonView == null) {
        break missingId;
      }

      id = R.id.descTypeButton;
      ConstraintLayout descTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (descTypeButton == null) {
        break missingId;
      }

      id = R.id.descTypeRadioButton;
      WrapCompatImageView descTypeRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (descTypeRadioButton == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be the layout's WrapCompatFrameLayout root.
      // Any other root type throws ClassCastException here, after all child lookups have passed.
      return new DialogChildDevelopmentOrderingBinding((WrapCompatFrameLayout) rootView,
          allTypeButton, allTypeRadioButton, ascTypeButton, ascTypeRadioButton, closeButtonView,
          descTypeButton, descTypeRadioButton);
    }
    // Turns the numeric id into its readable package:type/entry name, which ends in
    // id/closeButtonView when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
