/*
 * Gives typed access to a list row's ConstraintLayout root and its three children: a count text,
 * an image and a name text. The single-argument inflate passes a null parent and no attaching to
 * the three-argument one. That overload inflates view_bucket_list_item and hands the root to bind.
 * bind resolves the ids in the order count, image, name and creates the binding only when all
 * three are found.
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

public final class ViewBucketListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView bucketCountView;

  @NonNull
  public final WrapCompatImageView bucketImageView;

  @NonNull
  public final VectorDrawableTextView bucketNameView;

  private ViewBucketListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView bucketCountView,
      @NonNull WrapCompatImageView bucketImageView,
      @NonNull VectorDrawableTextView bucketNameView) {
    this.rootView = rootView;
    this.bucketCountView = bucketCountView;
    this.bucketImageView = bucketImageView;
    this.bucketNameView = bucketNameView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBucketListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBucketListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only contributes layout params
    // and the view is added at most once, below.
    View root = inflater.inflate(R.layout.view_bucket_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBucketListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, which is reported below.
    int id;
    // Lookups run in field order. If bucketImageView and bucketNameView are both absent, id still
    // holds R.id.bucketImageView when the break happens, and that is the id reported.
    missingId: {
      id = R.id.bucketCountView;
      VectorDrawableTextView bucketCountView = ViewBindings.findChildViewById(rootView, id);
      if (bucketCountView == null) {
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

      // Reached only when all three lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new ViewBucketListItemBinding((ConstraintLayout) rootView, bucketCountView,
          bucketImageView, bucketNameView);
    }
    // The resource name, not the raw int, goes into the message, so it reads as
    // package:id/bucketCountView and the like.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
