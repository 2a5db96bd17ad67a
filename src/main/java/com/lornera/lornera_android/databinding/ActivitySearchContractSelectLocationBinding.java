/*
 * Holds typed references to the views of the layout for picking a location in the contract search,
 * whose root is a ShadowLayout. Both inflate methods funnel into bind, and bind looks up every
 * required child before the private constructor runs. A returned binding therefore always has all
 * four views set.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.select_location.view.SelectLocationV2View;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ActivitySearchContractSelectLocationBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final SelectLocationV2View selectLocationView;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final Barrier titleBarrier;

  private ActivitySearchContractSelectLocationBinding(@NonNull ShadowLayout rootView,
      @NonNull WrapCompatImageView closeButton, @NonNull SelectLocationV2View selectLocationView,
      @NonNull VectorDrawableTextView title, @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.selectLocationView = selectLocationView;
    this.title = title;
    this.titleBarrier = titleBarrier;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchContractSelectLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root comes back detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchContractSelectLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachment off, so the inflater only borrows it to build layout
    // params; attaching happens below by hand, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_search_contract_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchContractSelectLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the one that was not
    // found; the checks run in a fixed order and stop at the first missing view.
    missingId: {
      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.selectLocationView;
      SelectLocationV2View selectLocationView = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationView == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_barrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root handed to bind is not a ShadowLayout.
      return new ActivitySearchContractSelectLocationBinding((ShadowLayout) rootView, closeButton,
          selectLocationView, title, titleBarrier);
    }
    // Reached only through a break: the first missing id is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
