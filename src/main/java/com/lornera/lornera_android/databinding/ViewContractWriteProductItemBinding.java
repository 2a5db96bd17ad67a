/*
 * Gives typed access to four child views of the product item layout, whose root is a FrameLayout.
 * Instances come either from inflate, which builds the layout and then binds it, or from bind on a
 * root inflated elsewhere. bind resolves the children in a fixed order, stops at the first absent
 * one with a NullPointerException, and builds the binding around the root cast to FrameLayout only
 * when all four are found.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewContractWriteProductItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contractWriteSelectServiceLornera;

  @NonNull
  public final WrapCompatImageView lorneraProductCheckView;

  @NonNull
  public final VectorDrawableTextView lorneraProductName;

  @NonNull
  public final VectorDrawableTextView lorneraProductPrice;

  /**
   * Only bind calls this, so each field is known to be non-null and stays fixed for the life of
   * the binding.
   */
  private ViewContractWriteProductItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contractWriteSelectServiceLornera,
      @NonNull WrapCompatImageView lorneraProductCheckView,
      @NonNull VectorDrawableTextView lorneraProductName,
      @NonNull VectorDrawableTextView lorneraProductPrice) {
    this.rootView = rootView;
    this.contractWriteSelectServiceLornera = contractWriteSelectServiceLornera;
    this.lorneraProductCheckView = lorneraProductCheckView;
    this.lorneraProductName = lorneraProductName;
    this.lorneraProductPrice = lorneraProductPrice;
  }

  /**
   * Narrows ViewBinding's View return to FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractWriteProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractWriteProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens through
    // addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_contract_write_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractWriteProductItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.contract_write_select_service_lornera;
      ConstraintLayout contractWriteSelectServiceLornera = ViewBindings.findChildViewById(rootView, id);
      if (contractWriteSelectServiceLornera == null) {
        break missingId;
      }

      id = R.id.lornera_product_check_view;
      WrapCompatImageView lorneraProductCheckView = ViewBindings.findChildViewById(rootView, id);
      if (lorneraProductCheckView == null) {
        break missingId;
      }

      id = R.id.lornera_product_name;
      VectorDrawableTextView lorneraProductName = ViewBindings.findChildViewById(rootView, id);
      if (lorneraProductName == null) {
        break missingId;
      }

      id = R.id.lornera_product_price;
      VectorDrawableTextView lorneraProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (lorneraProductPrice == null) {
        break missingId;
      }

      // The cast is reached only after all four lookups succeed, and it throws ClassCastException
      // if rootView is not a FrameLayout.
      return new ViewContractWriteProductItemBinding((FrameLayout) rootView,
          contractWriteSelectServiceLornera, lorneraProductCheckView, lorneraProductName,
          lorneraProductPrice);
    }
    // The message carries a name of the form package:id/lornera_product_price rather than the
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
