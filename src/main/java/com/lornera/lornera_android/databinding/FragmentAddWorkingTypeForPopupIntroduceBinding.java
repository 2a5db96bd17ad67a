/*
 * Gives typed access to the views of the fragment_add_working_type_for_popup_introduce layout: an
 * app bar with its toolbar, an image, title and subTitle text, and a button, all under a
 * ConstraintLayout root. inflate produces the tree and ends in bind. bind looks up the six
 * children by id, throws on the first one absent, and otherwise builds the binding through the
 * private constructor.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentAddWorkingTypeForPopupIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final VectorDrawableTextView button;

  @NonNull
  public final WrapCompatImageView image;

  @NonNull
  public final VectorDrawableTextView subTitle;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind after every lookup succeeded, so no argument is ever null.
   */
  private FragmentAddWorkingTypeForPopupIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull VectorDrawableTextView button,
      @NonNull WrapCompatImageView image, @NonNull VectorDrawableTextView subTitle,
      @NonNull VectorDrawableTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button = button;
    this.image = image;
    this.subTitle = subTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddWorkingTypeForPopupIntroduceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddWorkingTypeForPopupIntroduceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive the root's layout parameters, and attaching is done separately
    // below. That requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_working_type_for_popup_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddWorkingTypeForPopupIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in the order appbar, button, image, sub_title, title, toolbar, and id is set
    // before each check. So if both image and toolbar are missing, the exception names image and
    // toolbar is never looked up.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button;
      VectorDrawableTextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.image;
      WrapCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.sub_title;
      VectorDrawableTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, throwing ClassCastException when bind is called on a
      // tree with a different root type.
      return new FragmentAddWorkingTypeForPopupIntroduceBinding((ConstraintLayout) rootView, appbar,
          button, image, subTitle, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
