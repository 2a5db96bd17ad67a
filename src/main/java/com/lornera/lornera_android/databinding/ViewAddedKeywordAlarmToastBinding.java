/*
 * Wraps the toast layout in one object that holds its ShadowLayout root and two required children,
 * a text view and an image. Both inflate overloads inflate the layout and pass the result to bind,
 * and bind can also be called on a view that is already inflated. bind is the only place that
 * checks the children exist, so every instance has all of its fields set.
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

public final class ViewAddedKeywordAlarmToastBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final VectorDrawableTextView go;

  @NonNull
  public final WrapCompatImageView image;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked.
   */
  private ViewAddedKeywordAlarmToastBinding(@NonNull ShadowLayout rootView,
      @NonNull VectorDrawableTextView go, @NonNull WrapCompatImageView image) {
    this.rootView = rootView;
    this.go = go;
    this.image = image;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddedKeywordAlarmToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ViewAddedKeywordAlarmToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout parameters
    // for that parent without adding the view to it yet.
    View root = inflater.inflate(R.layout.view_added_keyword_alarm_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddedKeywordAlarmToastBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.go;
      VectorDrawableTextView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.image;
      WrapCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ShadowLayout; any other root type throws
      // ClassCastException.
      return new ViewAddedKeywordAlarmToastBinding((ShadowLayout) rootView, go, image);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
