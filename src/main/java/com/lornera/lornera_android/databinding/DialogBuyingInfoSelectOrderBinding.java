/*
 * Holds typed references to the order selection dialog's views: a barrier, a close image, a
 * shadowed inner container, a linear item container and a title. An inflate overload inflates the
 * layout and passes its root to bind. bind resolves the children by id in a fixed order, throws
 * naming the first one that is absent, and otherwise constructs the object. Callers read the final
 * fields directly and get the top view from getRoot.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class DialogBuyingInfoSelectOrderBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's root must be of that type, or a
   * ClassCastException is thrown.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrierView;

  @NonNull
  public final WrapCompatImageView closeView;

  @NonNull
  public final ShadowLayout inner;

  /**
   * The lookup result is assigned to LinearLayoutCompat, so an item_container of any other class
   * in this layout fails with a ClassCastException in bind rather than returning null.
   */
  @NonNull
  public final LinearLayoutCompat itemContainer;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Only bind calls this, after every required view has been found.
   */
  private DialogBuyingInfoSelectOrderBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierView, @NonNull WrapCompatImageView closeView,
      @NonNull ShadowLayout inner, @NonNull LinearLayoutCompat itemContainer,
      @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.barrierView = barrierView;
    this.closeView = closeView;
    this.inner = inner;
    this.itemContainer = itemContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller must add the root and supply its layout params.
   */
  @NonNull
  public static DialogBuyingInfoSelectOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyingInfoSelectOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off makes this return the layout root rather than the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_buying_info_select_order, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyingInfoSelectOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Order matters for error reporting: the first absent view ends the search, so with
      // closeView and inner both missing, the message names closeView.
      id = R.id.barrierView;
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.closeView;
      WrapCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.inner;
      ShadowLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.item_container;
      LinearLayoutCompat itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.titleView;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // All five lookups have succeeded at this point.
      return new DialogBuyingInfoSelectOrderBinding((FrameLayout) rootView, barrierView, closeView,
          inner, itemContainer, titleView);
    }
    // id is still the identifier whose lookup failed, shown in package:id/entry form, such as
    // package:id/titleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
