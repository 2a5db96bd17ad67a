/*
 * Binds a small layout whose root is a ShadowLayout holding a single title text view, and offers
 * the same inflate and bind entry points as the other bindings. bind finds the title and then
 * builds the binding, or throws if the title is missing.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewParentsSitterProfileBestHashBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final VectorDrawableTextView title;

  private ViewParentsSitterProfileBestHashBinding(@NonNull ShadowLayout rootView,
      @NonNull VectorDrawableTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsSitterProfileBestHashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes get no parent LayoutParams until the
    // view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsSitterProfileBestHashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; attaching happens only through addView, which needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_parents_sitter_profile_best_hash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsSitterProfileBestHashBinding bind(@NonNull View rootView) {
    // With just one required child, a direct null check replaces the labelled block; a view of
    // another class under this id throws ClassCastException here.
    VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ShadowLayout throws ClassCastException at this cast, after the title
    // was found.
    return new ViewParentsSitterProfileBestHashBinding((ShadowLayout) rootView, title);
  }
}
