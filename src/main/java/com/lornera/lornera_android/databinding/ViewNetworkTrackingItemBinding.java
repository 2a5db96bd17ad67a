/*
 * Gives typed access to the three text views of a network tracking list item layout: endPoint,
 * requestUrl and timestamp. Either inflate overload inflates the layout and passes its root to
 * bind, which finds the three children by id in order and builds an unchangeable binding, or
 * throws with the name of the first missing id.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewNetworkTrackingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView endPoint;

  @NonNull
  public final VectorDrawableTextView requestUrl;

  @NonNull
  public final VectorDrawableTextView timestamp;

  private ViewNetworkTrackingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView endPoint, @NonNull VectorDrawableTextView requestUrl,
      @NonNull VectorDrawableTextView timestamp) {
    this.rootView = rootView;
    this.endPoint = endPoint;
    this.requestUrl = requestUrl;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNetworkTrackingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNetworkTrackingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies LayoutParams but attach is false, so the item root comes back for bind;
    // attaching happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_network_tracking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNetworkTrackingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If end_point is found but request_url is not, id stays R.id.request_url, the timestamp
    // lookup is skipped and the exception names request_url.
    missingId: {
      id = R.id.end_point;
      VectorDrawableTextView endPoint = ViewBindings.findChildViewById(rootView, id);
      if (endPoint == null) {
        break missingId;
      }

      id = R.id.request_url;
      VectorDrawableTextView requestUrl = ViewBindings.findChildViewById(rootView, id);
      if (requestUrl == null) {
        break missingId;
      }

      id = R.id.timestamp;
      VectorDrawableTextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new ViewNetworkTrackingItemBinding((ConstraintLayout) rootView, endPoint, requestUrl,
          timestamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
