/*
 * Binds the category selection dialog's layout to typed fields: a barrier, a close image, a
 * shadowed inner container, a grid of items and a title. inflate builds the view tree and passes
 * its root to bind. bind resolves each child by id in a fixed order, reports the first absent one
 * through an exception, and otherwise builds the object through the private constructor. The
 * fields are final, so a binding always refers to the single tree it was created from.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class DialogBuyingInfoSelectCategoryBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout; a different root type in the layout throws a
   * ClassCastException.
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
   * The item container is the platform GridLayout from android.widget, so the layout's
   * item_container must be that exact class or one of its subclasses.
   */
  @NonNull
  public final GridLayout itemContainer;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Reached only from bind after all five lookups have succeeded.
   */
  private DialogBuyingInfoSelectCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierView, @NonNull WrapCompatImageView closeView,
      @NonNull ShadowLayout inner, @NonNull GridLayout itemContainer,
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
   * Uses a null parent, so the root's layout attributes are not applied until the caller adds it
   * to a container with its own params.
   */
  @NonNull
  public static DialogBuyingInfoSelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyingInfoSelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here so that inflate returns the layout root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_buying_info_select_category, parent, false);
    // Passing true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBuyingInfoSelectCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Lookups stop at the first missing view in this order; if barrierView and titleView are
      // both absent, only barrierView is reported.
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
      GridLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.titleView;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all five views were found.
      return new DialogBuyingInfoSelectCategoryBinding((FrameLayout) rootView, barrierView,
          closeView, inner, itemContainer, titleView);
    }
    // id still holds the failed lookup's identifier, and getResourceName gives it as
    // package:id/entry, for example package:id/item_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
