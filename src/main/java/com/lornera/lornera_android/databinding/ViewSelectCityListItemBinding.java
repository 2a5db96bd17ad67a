/*
 * Binds the view_select_city_list_item layout: a FrameLayout root with a check image, a title text
 * and an underline FrameLayout. inflate creates the layout and passes its root to bind. bind looks
 * up the three children in order and either builds the binding or throws a NullPointerException
 * naming the first missing id.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewSelectCityListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WrapCompatImageView selectCityCheck;

  @NonNull
  public final VectorDrawableTextView selectCityTitle;

  /**
   * The underline is itself a FrameLayout, so it is a separate view from rootView even though both
   * have the same type.
   */
  @NonNull
  public final FrameLayout selectCityUnderline;

  private ViewSelectCityListItemBinding(@NonNull FrameLayout rootView,
      @NonNull WrapCompatImageView selectCityCheck,
      @NonNull VectorDrawableTextView selectCityTitle, @NonNull FrameLayout selectCityUnderline) {
    this.rootView = rootView;
    this.selectCityCheck = selectCityCheck;
    this.selectCityTitle = selectCityTitle;
    this.selectCityUnderline = selectCityUnderline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectCityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectCityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so parent, when given, only supplies LayoutParams;
    // attachToParent true requires it to be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.view_select_city_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectCityListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checks run check, then title, then underline, so with both check and underline absent the
    // message names select_city_check.
    missingId: {
      id = R.id.select_city_check;
      // A view with this id but a class other than WrapCompatImageView fails with
      // ClassCastException here, not with the missing-view message.
      WrapCompatImageView selectCityCheck = ViewBindings.findChildViewById(rootView, id);
      if (selectCityCheck == null) {
        break missingId;
      }

      id = R.id.select_city_title;
      VectorDrawableTextView selectCityTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectCityTitle == null) {
        break missingId;
      }

      id = R.id.select_city_underline;
      FrameLayout selectCityUnderline = ViewBindings.findChildViewById(rootView, id);
      if (selectCityUnderline == null) {
        break missingId;
      }

      // rootView must be a FrameLayout for this cast to succeed.
      return new ViewSelectCityListItemBinding((FrameLayout) rootView, selectCityCheck,
          selectCityTitle, selectCityUnderline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
