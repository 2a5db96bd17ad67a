/*
 * Binds five views of the dialog_parents_use_detail_select_receipt layout, which has a FrameLayout
 * root, to typed fields. inflate builds the tree and hands the root to bind. bind looks up the IDs
 * in a fixed order among the root's descendants and calls the constructor once all are found. The
 * IDs mix camelCase (barrierView, closeView, titleView) and underscore forms (inner,
 * item_container), and the field names follow whatever the layout uses. The first missing ID ends
 * the search with a NullPointerException naming it.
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

public final class DialogParentsUseDetailSelectReceiptBinding implements ViewBinding {
  /**
   * Returned by getRoot(); bind casts the root to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper view that draws nothing, yet bind requires it like the
   * other views.
   */
  @NonNull
  public final Barrier barrierView;

  @NonNull
  public final WrapCompatImageView closeView;

  @NonNull
  public final ShadowLayout inner;

  /**
   * A LinearLayoutCompat; the binding only exposes it, and filling it is left to callers.
   */
  @NonNull
  public final LinearLayoutCompat itemContainer;

  @NonNull
  public final VectorDrawableTextView titleView;

  private DialogParentsUseDetailSelectReceiptBinding(@NonNull FrameLayout rootView,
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

  @NonNull
  public static DialogParentsUseDetailSelectReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParentsUseDetailSelectReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout root rather than the parent. An
    // explicit attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_parents_use_detail_select_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParentsUseDetailSelectReceiptBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error below.
    int id;
    // id is assigned before each lookup, so a break leaves it naming the missing view.
    missingId: {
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

      // Only reached once all five lookups return non-null views.
      return new DialogParentsUseDetailSelectReceiptBinding((FrameLayout) rootView, barrierView,
          closeView, inner, itemContainer, titleView);
    }
    // Example: if item_container is missing, barrierView, closeView and inner are already found,
    // titleView is never looked up, and the message ends in id/item_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
