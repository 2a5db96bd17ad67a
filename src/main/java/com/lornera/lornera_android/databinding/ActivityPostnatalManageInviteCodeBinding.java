/*
 * Maps the activity_postnatal_manage_invite_code layout onto final fields. These hold its
 * ConstraintLayout root, two WrapCompatImageView views (defaultImage and image), an EditTextView
 * input, a VectorDrawableTextView name and a toolbar. inflate always passes the new root to bind,
 * and bind alone calls the private constructor after checking all five views in order. The first
 * view not found ends the checks and is named in a NullPointerException.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

/**
 * Binds activity_postnatal_manage_invite_code. bind fails unless defaultImage, image, input, name
 * and toolbar all exist below a ConstraintLayout root.
 */
public final class ActivityPostnatalManageInviteCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView defaultImage;

  @NonNull
  public final WrapCompatImageView image;

  @NonNull
  public final EditTextView input;

  @NonNull
  public final VectorDrawableTextView name;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPostnatalManageInviteCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView defaultImage, @NonNull WrapCompatImageView image,
      @NonNull EditTextView input, @NonNull VectorDrawableTextView name, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.defaultImage = defaultImage;
    this.image = image;
    this.input = input;
    this.name = name;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPostnatalManageInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPostnatalManageInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return this layout's root rather than
    // parent. parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_postnatal_manage_invite_code, parent, false);
    if (attachToParent) {
      // Attaching happens here, before bind. A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPostnatalManageInviteCodeBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Five lookups run in the order default_image, image, input, name, toolbar. Each null breaks
    // out with id naming that view.
    missingId: {
      id = R.id.default_image;
      WrapCompatImageView defaultImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultImage == null) {
        break missingId;
      }

      // defaultImage and image share a type, so only their IDs keep them apart.
      id = R.id.image;
      WrapCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.input;
      EditTextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.name;
      VectorDrawableTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout, and only
      // after all five children were found.
      return new ActivityPostnatalManageInviteCodeBinding((ConstraintLayout) rootView, defaultImage,
          image, input, name, toolbar);
    }
    // Example: default_image and image are found but input is absent, which leaves id at
    // R.id.input. name and toolbar are never looked up, and the message names input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
