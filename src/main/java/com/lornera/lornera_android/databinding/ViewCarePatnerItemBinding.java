/*
 * Binds the view_care_patner_item layout, a FrameLayout root with one required child,
 * partner_item, held as a VectorDrawableTextView. inflate inflates the layout and calls bind,
 * which performs the single lookup and throws a NullPointerException naming partner_item if it is
 * absent.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewCarePatnerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VectorDrawableTextView partnerItem;

  private ViewCarePatnerItemBinding(@NonNull FrameLayout rootView,
      @NonNull VectorDrawableTextView partnerItem) {
    this.rootView = rootView;
    this.partnerItem = partnerItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCarePatnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCarePatnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's FrameLayout; the addView
    // below is the only way it gets attached.
    View root = inflater.inflate(R.layout.view_care_patner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCarePatnerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With a single lookup, a break here can only mean partner_item was not found, so the error
      // always names that id.
      id = R.id.partner_item;
      VectorDrawableTextView partnerItem = ViewBindings.findChildViewById(rootView, id);
      if (partnerItem == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other root class throws ClassCastException.
      return new ViewCarePatnerItemBinding((FrameLayout) rootView, partnerItem);
    }
    // Reached only after the break above, so getResourceName receives R.id.partner_item and the
    // message ends in its package:id/partner_item name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
