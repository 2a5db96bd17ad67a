/*
 * Holds typed references to the root ConstraintLayout of a product layout and thirteen children
 * found under it. These run from a Barrier and two plain Views to nested containers, an image and
 * five VectorDrawableTextView texts. The three-argument inflate inflates without attaching,
 * optionally adds the root to parent, then calls bind; the single-argument form supplies a null
 * parent and false. bind requires every child and stops at the first absent id, reporting it by
 * resource name in a NullPointerException.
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

public final class ViewBuyingInfoCoupangProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * divider and dueView are typed as plain View, so the lookup accepts any widget class carrying
   * those ids.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dueView;

  /**
   * headerContainer is a ConstraintLayout found under the root ConstraintLayout, and the binding
   * holds the two separately.
   */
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
  public final VectorDrawableTextView timer;

  @NonNull
  public final ShadowLayout typeContainer;

  @NonNull
  public final VectorDrawableTextView typeText;

  /**
   * Takes fourteen arguments: the root first, then the children in alphabetical field order,
   * matching the lookup order in bind.
   */
  private ViewBuyingInfoCoupangProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull View divider, @NonNull View dueView,
      @NonNull ConstraintLayout headerContainer, @NonNull ShadowLayout imageContainer,
      @NonNull WrapCompatImageView imageView, @NonNull LinearLayoutCompat infoContainer,
      @NonNull VectorDrawableTextView name, @NonNull VectorDrawableTextView noImage,
      @NonNull VectorDrawableTextView price, @NonNull VectorDrawableTextView timer,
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
  public static ViewBuyingInfoCoupangProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBuyingInfoCoupangProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching through addView below happens only when asked and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_buying_info_coupang_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBuyingInfoCoupangProductBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    // Thirteen lookups run from barrier to type_text, and reaching the return means none broke
    // out. If only timer is absent, the ten lookups before it succeed and id holds R.id.timer at
    // the break.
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

      // The root is cast to ConstraintLayout after the child lookups. A root of another type
      // therefore throws ClassCastException only once every child has been found.
      return new ViewBuyingInfoCoupangProductBinding((ConstraintLayout) rootView, barrier, divider,
          dueView, headerContainer, imageContainer, imageView, infoContainer, name, noImage, price,
          timer, typeContainer, typeText);
    }
    // Reached only through a break. The message then ends with the resource name, for example one
    // ending in id/timer in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
