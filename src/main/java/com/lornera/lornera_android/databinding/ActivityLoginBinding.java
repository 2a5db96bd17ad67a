/*
 * Binds the activity_login layout, whose root is a LinearLayoutCompat, to five typed view
 * references. The inflate overloads inflate the tree and pass its root to bind. bind looks up
 * authCloseButton, authFragmentContainer, authSubTitle, authTitle and toolbar in that order, and
 * the constructor stores them unchanged. getRoot returns the same root that bind received.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final WrapCompatImageView authCloseButton;

  /**
   * A FragmentContainerView located by id like the other views; this binding only holds the
   * reference.
   */
  @NonNull
  public final FragmentContainerView authFragmentContainer;

  @NonNull
  public final VectorDrawableTextView authSubTitle;

  @NonNull
  public final VectorDrawableTextView authTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLoginBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull WrapCompatImageView authCloseButton,
      @NonNull FragmentContainerView authFragmentContainer,
      @NonNull VectorDrawableTextView authSubTitle, @NonNull VectorDrawableTextView authTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.authCloseButton = authCloseButton;
    this.authFragmentContainer = authFragmentContainer;
    this.authSubTitle = authSubTitle;
    this.authTitle = authTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form is the same as passing a null parent and false, so the root is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params while attachToRoot stays false. The manual
    // addView below is skipped unless attachToParent is true, and it throws NullPointerException
    // when parent is null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The first null lookup breaks out with id still set to that view's id. Example: if
    // auth_sub_title is absent, the error names auth_sub_title, and auth_title and toolbar are
    // never searched for.
    missingId: {
      id = R.id.auth_close_button;
      WrapCompatImageView authCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (authCloseButton == null) {
        break missingId;
      }

      id = R.id.auth_fragment_container;
      FragmentContainerView authFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (authFragmentContainer == null) {
        break missingId;
      }

      id = R.id.auth_sub_title;
      VectorDrawableTextView authSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (authSubTitle == null) {
        break missingId;
      }

      id = R.id.auth_title;
      VectorDrawableTextView authTitle = ViewBindings.findChildViewById(rootView, id);
      if (authTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Succeeds only once all five lookups are non-null. The root cast fails with
      // ClassCastException for any root that is not a LinearLayoutCompat.
      return new ActivityLoginBinding((LinearLayoutCompat) rootView, authCloseButton,
          authFragmentContainer, authSubTitle, authTitle, toolbar);
    }
    // getResourceName gives the readable name of the failing id, and it is put into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
