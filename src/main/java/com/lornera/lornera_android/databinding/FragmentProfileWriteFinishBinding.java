/*
 * Builds a typed holder for the profile-write-finish layout. inflate loads
 * R.layout.fragment_profile_write_finish, optionally attaches it, and passes the root to bind.
 * bind finds five required child views by id and stores them, with the root, in final fields
 * through the private constructor. A missing view stops binding with a NullPointerException naming
 * its id.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class FragmentProfileWriteFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, distinct from the private root, which is also a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout buttonContainerView;

  @NonNull
  public final ShadowLayout goMyProfileButton;

  @NonNull
  public final WrapCompatImageView imageView;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final ShadowLayout writeIntroduceButton;

  private FragmentProfileWriteFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonContainerView, @NonNull ShadowLayout goMyProfileButton,
      @NonNull WrapCompatImageView imageView, @NonNull VectorDrawableTextView titleView,
      @NonNull ShadowLayout writeIntroduceButton) {
    this.rootView = rootView;
    this.buttonContainerView = buttonContainerView;
    this.goMyProfileButton = goMyProfileButton;
    this.imageView = imageView;
    this.titleView = titleView;
    this.writeIntroduceButton = writeIntroduceButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileWriteFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileWriteFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_profile_write_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileWriteFinishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, and the first null one leaves the block with id set to that
    // view's id, skipping the return.
    missingId: {
      id = R.id.button_container_view;
      ConstraintLayout buttonContainerView = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainerView == null) {
        break missingId;
      }

      id = R.id.go_my_profile_button;
      ShadowLayout goMyProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (goMyProfileButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      WrapCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.write_introduce_button;
      ShadowLayout writeIntroduceButton = ViewBindings.findChildViewById(rootView, id);
      if (writeIntroduceButton == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; a root of any other class fails this cast with
      // a ClassCastException.
      return new FragmentProfileWriteFinishBinding((ConstraintLayout) rootView, buttonContainerView,
          goMyProfileButton, imageView, titleView, writeIntroduceButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if go_my_profile_button is absent, button_container_view is found first, then id
    // becomes R.id.go_my_profile_button and the block is left. The message then ends with that
    // id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
