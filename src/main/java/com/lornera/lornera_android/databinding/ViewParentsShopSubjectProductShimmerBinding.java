/*
 * Binds the view_parents_shop_subject_product_shimmer layout. Its eight required children, three
 * ShimmerLayouts, four VectorDrawableTextViews and one WrapCompatImageView, become public final
 * fields beside the private ConstraintLayout root. Both inflate overloads produce a view tree and
 * give its root to bind, and bind may also be called on a tree inflated elsewhere. bind checks the
 * eight ids one at a time in field order; all eight must be present for an instance to be built,
 * and the first one absent ends the search with a NullPointerException naming it. Instances keep
 * only these references, all from the one tree returned by getRoot().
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
import com.lornera.lornera_android.core.ui.ShimmerLayout;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewParentsShopSubjectProductShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerLayout shimmerCostContainer;

  @NonNull
  public final WrapCompatImageView shimmerCostImage;

  @NonNull
  public final ShimmerLayout shimmerImageContainer;

  @NonNull
  public final VectorDrawableTextView shimmerPrice;

  @NonNull
  public final VectorDrawableTextView shimmerProductTitle;

  @NonNull
  public final VectorDrawableTextView shimmerProductTitleStub;

  @NonNull
  public final ShimmerLayout shimmerTypeContainer;

  @NonNull
  public final VectorDrawableTextView shimmerTypeText;

  private ViewParentsShopSubjectProductShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerLayout shimmerCostContainer, @NonNull WrapCompatImageView shimmerCostImage,
      @NonNull ShimmerLayout shimmerImageContainer, @NonNull VectorDrawableTextView shimmerPrice,
      @NonNull VectorDrawableTextView shimmerProductTitle,
      @NonNull VectorDrawableTextView shimmerProductTitleStub,
      @NonNull ShimmerLayout shimmerTypeContainer, @NonNull VectorDrawableTextView shimmerTypeText) {
    this.rootView = rootView;
    this.shimmerCostContainer = shimmerCostContainer;
    this.shimmerCostImage = shimmerCostImage;
    this.shimmerImageContainer = shimmerImageContainer;
    this.shimmerPrice = shimmerPrice;
    this.shimmerProductTitle = shimmerProductTitle;
    this.shimmerProductTitleStub = shimmerProductTitleStub;
    this.shimmerTypeContainer = shimmerTypeContainer;
    this.shimmerTypeText = shimmerTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsShopSubjectProductShimmerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the layout's root element go unused and the
    // returned root has no layout params until a caller sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsShopSubjectProductShimmerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of the inflater call so that root is always the layout's own root
    // rather than parent, which bind relies on when it casts root.
    View root = inflater.inflate(R.layout.view_parents_shop_subject_product_shimmer, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsShopSubjectProductShimmerBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so any break leaves it at the first missing view. For
    // example, if shimmer_cost_container and shimmer_cost_image are found but
    // shimmer_image_container is not, the block is left with id equal to
    // R.id.shimmer_image_container and the remaining five ids are never searched.
    missingId: {
      id = R.id.shimmer_cost_container;
      ShimmerLayout shimmerCostContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCostContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_cost_image;
      WrapCompatImageView shimmerCostImage = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCostImage == null) {
        break missingId;
      }

      id = R.id.shimmer_image_container;
      ShimmerLayout shimmerImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerImageContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_price;
      VectorDrawableTextView shimmerPrice = ViewBindings.findChildViewById(rootView, id);
      if (shimmerPrice == null) {
        break missingId;
      }

      id = R.id.shimmer_product_title;
      VectorDrawableTextView shimmerProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProductTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_product_title_stub;
      // shimmer_product_title_stub is checked like every other id, so a layout that omits it fails
      // bind even when shimmer_product_title is present.
      VectorDrawableTextView shimmerProductTitleStub = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProductTitleStub == null) {
        break missingId;
      }

      id = R.id.shimmer_type_container;
      ShimmerLayout shimmerTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTypeContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_type_text;
      VectorDrawableTextView shimmerTypeText = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTypeText == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a different root type throws ClassCastException
      // here, not the missing-view exception.
      return new ViewParentsShopSubjectProductShimmerBinding((ConstraintLayout) rootView,
          shimmerCostContainer, shimmerCostImage, shimmerImageContainer, shimmerPrice,
          shimmerProductTitle, shimmerProductTitleStub, shimmerTypeContainer, shimmerTypeText);
    }
    // Yields a name such as "com.lornera.lornera_android:id/shimmer_price". This call relies on id
    // having a resource entry, which holds for every R.id value used above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
