/*
 * Exposes typed views for a baby selection dialog layout rooted in a WrapCompatFrameLayout. Both
 * inflate overloads build the tree and go through bind. bind resolves five children by id: an
 * add-button text view, a close image, a LinearLayoutCompat container, a divider View and an inner
 * ShadowLayout. It returns an instance only when all five are present, so each public field refers
 * to a real view for the binding's lifetime.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatFrameLayout;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class DialogChildDevelopmentSelectBabyBinding implements ViewBinding {
  /**
   * Reached through getRoot, which returns it as WrapCompatFrameLayout.
   */
  @NonNull
  private final WrapCompatFrameLayout rootView;

  @NonNull
  public final VectorDrawableTextView addBabyButtonView;

  @NonNull
  public final WrapCompatImageView closeButtonView;

  @NonNull
  public final LinearLayoutCompat containerView;

  /**
   * Kept as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  /**
   * Unlike some dialogs, where ShadowLayout is the root, here it is a child found by id under the
   * frame root.
   */
  @NonNull
  public final ShadowLayout inner;

  /**
   * Private, so only bind can create instances, and only after its null checks.
   */
  private DialogChildDevelopmentSelectBabyBinding(@NonNull WrapCompatFrameLayout rootView,
      @NonNull VectorDrawableTextView addBabyButtonView,
      @NonNull WrapCompatImageView closeButtonView, @NonNull LinearLayoutCompat containerView,
      @NonNull View dividerView, @NonNull ShadowLayout inner) {
    this.rootView = rootView;
    this.addBabyButtonView = addBabyButtonView;
    this.closeButtonView = closeButtonView;
    this.containerView = containerView;
    this.dividerView = dividerView;
    this.inner = inner;
  }

  @Override
  @NonNull
  public WrapCompatFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChildDevelopmentSelectBabyBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without LayoutParams, because no parent is passed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildDevelopmentSelectBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies LayoutParams but is not attached here. Attaching is manual, so the
    // method returns the binding built on the layout root.
    View root = inflater.inflate(R.layout.dialog_child_development_select_baby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildDevelopmentSelectBabyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    // Lookups follow field order, so with addBabyButtonView and closeButtonView present but
    // containerView missing, the block exits at the third step and id names containerView.
    missingId: {
      id = R.id.addBabyButtonView;
      VectorDrawableTextView addBabyButtonView = ViewBindings.findChildViewById(rootView, id);
      if (addBabyButtonView == null) {
        break missingId;
      }

      id = R.id.closeButtonView;
      WrapCompatImageView closeButtonView = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonView == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayoutCompat containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.inner;
      // A view with this id that is not a ShadowLayout fails the cast at this assignment with
      // ClassCastException, not with the missing-id error.
      ShadowLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      // The root cast runs only after all five children are found.
      return new DialogChildDevelopmentSelectBabyBinding((WrapCompatFrameLayout) rootView,
          addBabyButtonView, closeButtonView, containerView, dividerView, inner);
    }
    // getResourceName gives the package:type/entry form of the failing id, and throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
