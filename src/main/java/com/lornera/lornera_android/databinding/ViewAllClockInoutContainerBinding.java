/*
 * Wraps the clock in/out container layout, binding its ShadowLayout root and three required
 * children: two text views and a LinearLayoutCompat list. Both inflate overloads inflate the
 * layout and pass the result to bind. bind looks each child up under the root and gives up with a
 * NullPointerException that names the first ID it cannot find. The binding keeps only final
 * references, so the list child's contents belong to the view tree and are not tracked here.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewAllClockInoutContainerBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final VectorDrawableTextView address;

  @NonNull
  public final LinearLayoutCompat list;

  @NonNull
  public final VectorDrawableTextView title;

  /**
   * Private, so only bind creates instances, and only after every child has been found.
   */
  private ViewAllClockInoutContainerBinding(@NonNull ShadowLayout rootView,
      @NonNull VectorDrawableTextView address, @NonNull LinearLayoutCompat list,
      @NonNull VectorDrawableTextView title) {
    this.rootView = rootView;
    this.address = address;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllClockInoutContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent and keeps no layout_
    // attributes from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllClockInoutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent while attach stays false gives the root parent-aware layout parameters
    // without adding it yet.
    View root = inflater.inflate(R.layout.view_all_clock_inout_container, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllClockInoutContainerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The order of lookups matters only for the error: if both address and title are missing, the
    // message names address.
    missingId: {
      id = R.id.address;
      VectorDrawableTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayoutCompat list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ShadowLayout.
      return new ViewAllClockInoutContainerBinding((ShadowLayout) rootView, address, list, title);
    }
    // id is the ID of the lookup that just failed, turned into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
