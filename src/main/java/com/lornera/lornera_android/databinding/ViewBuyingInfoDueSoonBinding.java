/*
 * Wraps an inflated view_buying_info_due_soon layout so callers reach its fourteen named children
 * as typed fields instead of looking them up by ID. Either inflate overload builds the view tree
 * and hands it to bind, or bind can be called directly on a tree that already exists. bind
 * resolves every child once, and the private constructor only stores the results. After that, the
 * fields and getRoot all point into the same tree, so a change made through a field shows under
 * the root that getRoot returns.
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

public final class ViewBuyingInfoDueSoonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier positions itself against the edges of the views it references and
   * draws nothing of its own. It is still a required child, so removing it from the layout makes
   * bind throw.
   */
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

  private ViewBuyingInfoDueSoonBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View divider, @NonNull View dueView, @NonNull ConstraintLayout headerContainer,
      @NonNull ShadowLayout imageContainer, @NonNull WrapCompatImageView imageView,
      @NonNull LinearLayoutCompat infoContainer, @NonNull VectorDrawableTextView name,
      @NonNull VectorDrawableTextView noImage, @NonNull VectorDrawableTextView price,
      @NonNull VectorDrawableTextView reportButton, @NonNull VectorDrawableTextView timer,
      @NonNull ShadowLayout typeContainer, @NonNull VectorDrawableTextView typeText) {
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
    return rootView;
  }

  @NonNull
  public static ViewBuyingInfoDueSoonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBuyingInfoDueSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root; attaching, when asked for, is done by hand just below.
    View root = inflater.inflate(R.layout.view_buying_info_due_soon, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView on null throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBuyingInfoDueSoonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a null result breaks out with id holding exactly that
    // child's ID. Lookups stop at the first miss, so only one missing view is ever reported.
    missingId: {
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

      // This is reached only when all fourteen lookups succeed. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ViewBuyingInfoDueSoonBinding((ConstraintLayout) rootView, barrier, divider, dueView,
          headerContainer, imageContainer, imageView, infoContainer, name, noImage, price,
          reportButton, timer, typeContainer, typeText);
    }
    // getResourceName turns the integer ID into package:type/entry form. For example, a layout
    // missing due_view but having barrier and divider throws a message ending in id/due_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
