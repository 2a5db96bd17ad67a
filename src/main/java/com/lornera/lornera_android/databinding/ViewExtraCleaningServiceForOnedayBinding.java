/*
 * Binds the view_extra_cleaning_service_for_oneday layout to six typed child views under a
 * ShadowLayout root. These six are a subset of the views bound by ViewExtraCleaningServiceBinding;
 * there is no add-time button, contents barrier, date title, divider or grid layout. The flow is
 * the same: inflate builds the tree, and bind resolves each child by id in a fixed order. bind
 * either returns a complete binding or throws for the first missing view.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewExtraCleaningServiceForOnedayBinding implements ViewBinding {
  /**
   * Returned only by getRoot, with its ShadowLayout type, so callers need no cast.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final VectorDrawableTextView amount;

  @NonNull
  public final WrapCompatImageView deleteButton;

  @NonNull
  public final ShadowLayout modifyButton;

  @NonNull
  public final WrapCompatImageView symbol;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final Barrier titleBarrier;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ViewExtraCleaningServiceForOnedayBinding(@NonNull ShadowLayout rootView,
      @NonNull VectorDrawableTextView amount, @NonNull WrapCompatImageView deleteButton,
      @NonNull ShadowLayout modifyButton, @NonNull WrapCompatImageView symbol,
      @NonNull VectorDrawableTextView title, @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.amount = amount;
    this.deleteButton = deleteButton;
    this.modifyButton = modifyButton;
    this.symbol = symbol;
    this.title = title;
    this.titleBarrier = titleBarrier;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExtraCleaningServiceForOnedayBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is built without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExtraCleaningServiceForOnedayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below with addView rather than passed to the inflater; a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_extra_cleaning_service_for_oneday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExtraCleaningServiceForOnedayBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, skipping the remaining lookups and the return.
    // Control falls to the throw with id holding the failed view's id.
    missingId: {
      // Lookups run in field order. If amount is present but delete_button is not, id ends as
      // R.id.delete_button and that is the name reported.
      id = R.id.amount;
      VectorDrawableTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.delete_button;
      WrapCompatImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.modify_button;
      ShadowLayout modifyButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyButton == null) {
        break missingId;
      }

      id = R.id.symbol;
      WrapCompatImageView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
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

      // Reached only when all six lookups returned non-null. The root cast fails with
      // ClassCastException if the layout root is not a ShadowLayout.
      return new ViewExtraCleaningServiceForOnedayBinding((ShadowLayout) rootView, amount,
          deleteButton, modifyButton, symbol, title, titleBarrier);
    }
    // getResourceName turns the integer id into its resource name, so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
