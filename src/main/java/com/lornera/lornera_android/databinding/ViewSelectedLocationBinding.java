/*
 * Binds the view_selected_location layout: a ShadowLayout root holding a delete button image and a
 * title text view. Both inflate overloads build the root with the LayoutInflater, add it to a
 * parent only when asked, and hand it to bind. bind looks up every child by id and returns a
 * binding only when all of them are found. Otherwise it throws a NullPointerException naming the
 * first id it could not find.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewSelectedLocationBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final WrapCompatImageView deleteButton;

  @NonNull
  public final VectorDrawableTextView title;

  private ViewSelectedLocationBinding(@NonNull ShadowLayout rootView,
      @NonNull WrapCompatImageView deleteButton, @NonNull VectorDrawableTextView title) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectedLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectedLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from it
    // without adding the view, so the addView below runs only on request and only once.
    View root = inflater.inflate(R.layout.view_selected_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectedLocationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.delete_button;
      // Lookups run delete_button first, then title; if both are absent, the exception names
      // delete_button, because the block exits at the first null.
      WrapCompatImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the inflated layout's top element to be a ShadowLayout, which getRoot
      // then returns with that type.
      return new ViewSelectedLocationBinding((ShadowLayout) rootView, deleteButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
