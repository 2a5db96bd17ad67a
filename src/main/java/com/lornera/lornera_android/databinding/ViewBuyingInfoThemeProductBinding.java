/*
 * Connects the view_buying_info_theme_product layout to typed fields. inflate builds the view tree
 * from the layout resource, optionally adds it to a parent, and passes the root to bind. bind
 * looks up fourteen child views by id and stores them with the root in one object whose fields are
 * all final. bind also runs when callers inflate the tree themselves, so a layout lacking any id
 * fails when the binding is created rather than when a field is first used.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewBuyingInfoThemeProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  @NonNull
  public final View dueView;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ShadowLayout imageContainer;

  @NonNull
  public final WrapCompatImageView imageView;

  @NonNull
  public final LinearLayoutCompat infoContainer;

  @NonNull
  public final VectorDrawableTextView name;

  @NonNull
  public final VectorDrawableTextView noImage;

  @NonNull
  public final VectorDrawableTextView price;

  @NonNull
  public final VectorDrawableTextView reportButton;

  @NonNull
  public final VectorDrawableTextView timer;

  @NonNull
  public final ShadowLayout typeContainer;

  @NonNull
  public final VectorDrawableTextView typeText;

  private ViewBuyingInfoThemeProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View divider, @NonNull View dueView,
      @NonNull ConstraintLayout headerContainer, @NonNull ShadowLayout imageContainer,
      @NonNull WrapCompatImageView imageView, @NonNull LinearLayoutCompat infoContainer,
      @NonNull VectorDrawableTextView name, @NonNull VectorDrawableTextView noImage,
      @NonNull VectorDrawableTextView price, @NonNull VectorDrawableTextView reportButton,
      @NonNull VectorDrawableTextView timer, @NonNull ShadowLayout typeContainer,
      @NonNull VectorDrawableTextView typeText) {
    // Only bind calls this private constructor, and only after every lookup has returned non-null,
    // so none of the @NonNull fields can be null.
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.dueView = dueView;
    this.headerContainer = headerContainer;
    this.imageContainer = imageContainer;
    this.imageView = imageView;
    this.infoContainer = infoContainer;
    this.name = name;
    this.noImage = noImage;
    this.price = price;
    this.reportButton = reportButton;
    this.timer = timer;
    this.typeContainer = typeContainer;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout bind was given, so callers can place the whole layout in a
    // container.
    return rootView;
  }

  @NonNull
  public static ViewBuyingInfoThemeProductBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root gets no layout params from a parent
    // and is added nowhere; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBuyingInfoThemeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater still uses parent to build the root's layout
    // params but returns the layout's own root, which is what bind must receive.
    View root = inflater.inflate(R.layout.view_buying_info_theme_product, parent, false);
    // Attachment is done by hand here; with attachToParent true, a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBuyingInfoThemeProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below, with id
    // still holding the id that was not found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only the first absent id is
      // reported even if several are missing.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.due_view;
      View dueView = ViewBindings.findChildViewById(rootView, id);
      if (dueView == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.image_container;
      ShadowLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_view;
      WrapCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayoutCompat infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.name;
      VectorDrawableTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no_image;
      VectorDrawableTextView noImage = ViewBindings.findChildViewById(rootView, id);
      if (noImage == null) {
        break missingId;
      }

      id = R.id.price;
      VectorDrawableTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.report_button;
      VectorDrawableTextView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.timer;
      VectorDrawableTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.type_container;
      ShadowLayout typeContainer = ViewBindings.findChildViewById(rootView, id);
      if (typeContainer == null) {
        break missingId;
      }

      id = R.id.type_text;
      VectorDrawableTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ViewBuyingInfoThemeProductBinding((ConstraintLayout) rootView, barrier, divider,
          dueView, headerContainer, imageContainer, imageView, infoContainer, name, noImage, price,
          reportButton, timer, typeContainer, typeText);
    }
    // Reached only through a break. Example: if barrier through reportButton are found but
    // R.id.timer is not, id equals R.id.timer and the name comes out in package:id/timer form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
