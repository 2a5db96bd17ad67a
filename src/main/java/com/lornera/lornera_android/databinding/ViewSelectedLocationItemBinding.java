/*
 * Binds the view_selected_location_item layout, whose FrameLayout root holds a remove button image
 * and a text view for the selected item. Views are inflated detached, added to the given parent
 * only on request, and then passed to bind. bind looks up each required child by id and builds the
 * binding that holds the root and both children. A lookup that returns null ends the search and
 * becomes a NullPointerException carrying that id's resource name.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewSelectedLocationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WrapCompatImageView removeButton;

  @NonNull
  public final VectorDrawableTextView selectedLocationItem;

  private ViewSelectedLocationItemBinding(@NonNull FrameLayout rootView,
      @NonNull WrapCompatImageView removeButton,
      @NonNull VectorDrawableTextView selectedLocationItem) {
    this.rootView = rootView;
    this.removeButton = removeButton;
    this.selectedLocationItem = selectedLocationItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectedLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectedLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching is left to the explicit
    // addView, so the same bind step runs whether or not the view is attached.
    View root = inflater.inflate(R.layout.view_selected_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectedLocationItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so if neither removeButton nor selected_location_item
      // exists, the exception names removeButton only.
      id = R.id.removeButton;
      WrapCompatImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.selected_location_item;
      VectorDrawableTextView selectedLocationItem = ViewBindings.findChildViewById(rootView, id);
      if (selectedLocationItem == null) {
        break missingId;
      }

      // Reached only after both lookups return non-null, which matches the @NonNull fields; the
      // root must be a FrameLayout for the cast.
      return new ViewSelectedLocationItemBinding((FrameLayout) rootView, removeButton,
          selectedLocationItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
