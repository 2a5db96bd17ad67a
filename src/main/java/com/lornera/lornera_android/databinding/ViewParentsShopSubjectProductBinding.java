/*
 * Binds the view_parents_shop_subject_product layout, turning its nine required children, from
 * costContainer to typeText, into public final fields next to the private ConstraintLayout root.
 * Control runs from either inflate overload to bind. bind searches the ids in the order the fields
 * are declared and constructs an instance only after all nine are found. A view tree built by
 * other means can also be passed straight to bind, provided it contains the same ids. On the first
 * missing id, bind throws a NullPointerException whose message carries that id's resource name.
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
import com.renrerex.library.ShadowLayout;

public final class ViewParentsShopSubjectProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout costContainer;

  @NonNull
  public final WrapCompatImageView costImage;

  @NonNull
  public final ShadowLayout imageContainer;

  @NonNull
  public final WrapCompatImageView imageView;

  @NonNull
  public final VectorDrawableTextView noImage;

  @NonNull
  public final VectorDrawableTextView price;

  @NonNull
  public final VectorDrawableTextView productTitle;

  @NonNull
  public final ShadowLayout typeContainer;

  @NonNull
  public final VectorDrawableTextView typeText;

  private ViewParentsShopSubjectProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout costContainer, @NonNull WrapCompatImageView costImage,
      @NonNull ShadowLayout imageContainer, @NonNull WrapCompatImageView imageView,
      @NonNull VectorDrawableTextView noImage, @NonNull VectorDrawableTextView price,
      @NonNull VectorDrawableTextView productTitle, @NonNull ShadowLayout typeContainer,
      @NonNull VectorDrawableTextView typeText) {
    this.rootView = rootView;
    this.costContainer = costContainer;
    this.costImage = costImage;
    this.imageContainer = imageContainer;
    this.imageView = imageView;
    this.noImage = noImage;
    this.price = price;
    this.productTitle = productTitle;
    this.typeContainer = typeContainer;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsShopSubjectProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching; the root's layout_ attributes from the
    // layout file are then not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsShopSubjectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only lets the inflater create layout params for root. false keeps the
    // inflater from adding root, so the returned view is always the layout's root.
    View root = inflater.inflate(R.layout.view_parents_shop_subject_product, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsShopSubjectProductBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before the lookup and breaks on null, leaving id at the first view not
    // found. For example, a layout lacking both no_image and price breaks at no_image, and price,
    // product_title, type_container and type_text are never looked up.
    missingId: {
      id = R.id.cost_container;
      ConstraintLayout costContainer = ViewBindings.findChildViewById(rootView, id);
      if (costContainer == null) {
        break missingId;
      }

      id = R.id.cost_image;
      WrapCompatImageView costImage = ViewBindings.findChildViewById(rootView, id);
      if (costImage == null) {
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

      id = R.id.product_title;
      VectorDrawableTextView productTitle = ViewBindings.findChildViewById(rootView, id);
      if (productTitle == null) {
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

      // Only reached when all nine lookups gave non-null views; the cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewParentsShopSubjectProductBinding((ConstraintLayout) rootView, costContainer,
          costImage, imageContainer, imageView, noImage, price, productTitle, typeContainer,
          typeText);
    }
    // Resources.getResourceName gives the package:type/entry form, such as
    // com.lornera.lornera_android:id/no_image in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
