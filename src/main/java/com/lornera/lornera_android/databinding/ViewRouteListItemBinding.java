/*
 * Binds the route-list item layout to final fields: a FrameLayout root with a LinearLayoutCompat
 * button, a WrapCompatImageView, and a VectorDrawableTextView for the route name. inflate builds
 * the view tree and hands it to bind. bind resolves the three ids in order and throws on the first
 * one that is absent.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewRouteListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat buttonView;

  @NonNull
  public final WrapCompatImageView imgView;

  @NonNull
  public final VectorDrawableTextView routeNameView;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after every child
   * lookup returned a view.
   */
  private ViewRouteListItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat buttonView, @NonNull WrapCompatImageView imgView,
      @NonNull VectorDrawableTextView routeNameView) {
    this.rootView = rootView;
    this.buttonView = buttonView;
    this.imgView = imgView;
    this.routeNameView = routeNameView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRouteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRouteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, and the parent only lends its layout
    // parameters. The addView below attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_route_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRouteListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup so that a break leaves id naming the absent view. For
    // example, a missing img_view stops the search before route_name_view is tried.
    missingId: {
      id = R.id.button_view;
      LinearLayoutCompat buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.img_view;
      WrapCompatImageView imgView = ViewBindings.findChildViewById(rootView, id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.route_name_view;
      VectorDrawableTextView routeNameView = ViewBindings.findChildViewById(rootView, id);
      if (routeNameView == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose root is not a FrameLayout throws
      // ClassCastException here.
      return new ViewRouteListItemBinding((FrameLayout) rootView, buttonView, imgView,
          routeNameView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, and the message carries the full resource name of
    // the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
