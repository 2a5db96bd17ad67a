/*
 * Binds the fragment_additional_profile_preview layout to six typed view fields under a
 * ConstraintLayout root. inflate creates the view tree and hands it to bind, and bind can also be
 * called alone on an existing root. Lookups run in declaration order and construction happens only
 * when none returned null, so a returned binding never holds a missing view.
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

public final class FragmentAdditionalProfilePreviewBinding implements ViewBinding {
  /**
   * Exposed only via getRoot, which returns it as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView confirmButton;

  @NonNull
  public final WrapCompatImageView imageView;

  @NonNull
  public final VectorDrawableTextView textView1;

  @NonNull
  public final VectorDrawableTextView textView2;

  /**
   * Same ConstraintLayout class as the root but a separate view, resolved by its own id lookup in
   * bind.
   */
  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final VectorDrawableTextView titleView;

  private FragmentAdditionalProfilePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView confirmButton, @NonNull WrapCompatImageView imageView,
      @NonNull VectorDrawableTextView textView1, @NonNull VectorDrawableTextView textView2,
      @NonNull ConstraintLayout titleContainer, @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.titleContainer = titleContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdditionalProfilePreviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container; the returned root is detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionalProfilePreviewBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the addView below is the only attachment
    // and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_additional_profile_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdditionalProfilePreviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Order matters only for reporting: the first absent id ends the block and later ids are not
    // examined.
    missingId: {
      id = R.id.confirm_button;
      VectorDrawableTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      WrapCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view1;
      VectorDrawableTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2;
      VectorDrawableTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Last of the six lookups; by this point the other five views are known to be non-null.
      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast trusts the root element's type; a different root class throws ClassCastException
      // instead of the missing-view error.
      return new FragmentAdditionalProfilePreviewBinding((ConstraintLayout) rootView, confirmButton,
          imageView, textView1, textView2, titleContainer, titleView);
    }
    // Example: with confirm_button, image_view and text_view1 found but text_view2 absent, the
    // exception names text_view2, and title_container and title_view are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
