/*
 * Binds a row layout, inflated from view_bucket_list_other_app_item, whose ConstraintLayout root
 * holds a Barrier, an image and a name text. Callers get an instance from either inflate overload,
 * or by calling bind directly on an already inflated view. All paths end in bind, the only caller
 * of the private constructor. Because bind fails on the first absent id, a returned binding has
 * all three child fields set.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewBucketListOtherAppItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Barrier is looked up and required like the visible children, so the layout must give it
   * the barrierView id or bind fails.
   */
  @NonNull
  public final Barrier barrierView;

  @NonNull
  public final WrapCompatImageView bucketImageView;

  @NonNull
  public final VectorDrawableTextView bucketNameView;

  private ViewBucketListOtherAppItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierView, @NonNull WrapCompatImageView bucketImageView,
      @NonNull VectorDrawableTextView bucketNameView) {
    this.rootView = rootView;
    this.barrierView = barrierView;
    this.bucketImageView = bucketImageView;
    this.bucketNameView = bucketNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBucketListOtherAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBucketListOtherAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent null, as from the single-argument overload, the inflater has no parent to build
    // layout params from. attachToParent must then be false, because addView on a null parent
    // throws.
    View root = inflater.inflate(R.layout.view_bucket_list_other_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBucketListOtherAppItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    // Checked in the order barrierView, bucketImageView, bucketNameView. The first one found
    // absent stops the lookups and decides the reported id.
    missingId: {
      id = R.id.barrierView;
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.bucketImageView;
      WrapCompatImageView bucketImageView = ViewBindings.findChildViewById(rootView, id);
      if (bucketImageView == null) {
        break missingId;
      }

      id = R.id.bucketNameView;
      VectorDrawableTextView bucketNameView = ViewBindings.findChildViewById(rootView, id);
      if (bucketNameView == null) {
        break missingId;
      }

      return new ViewBucketListOtherAppItemBinding((ConstraintLayout) rootView, barrierView,
          bucketImageView, bucketNameView);
    }
    // Turns the failing id into its resource name, giving a message such as Missing required view
    // with ID: followed by a name ending in id/bucketNameView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
