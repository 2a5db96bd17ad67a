/*
 * Binds the view_seoul_cleaning_ticket_option layout, whose ConstraintLayout root holds an inner
 * container, a divider and three text views for a product's name, original price and price.
 * Callers either call inflate, which builds the tree, adds it to a parent only when asked and then
 * binds, or call bind on an existing view. bind looks up the five children one by one and builds
 * the binding only when all of them exist. The first missing child stops the search and is
 * reported by resource name in a NullPointerException.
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

public final class ViewSeoulCleaningTicketOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout inside the root, separate from the root view that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Held as a plain View, so callers get only the base View API for the divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final VectorDrawableTextView productName;

  @NonNull
  public final VectorDrawableTextView productOriginalPrice;

  @NonNull
  public final VectorDrawableTextView productPrice;

  private ViewSeoulCleaningTicketOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View divider,
      @NonNull VectorDrawableTextView productName,
      @NonNull VectorDrawableTextView productOriginalPrice,
      @NonNull VectorDrawableTextView productPrice) {
    this.rootView = rootView;
    this.container = container;
    this.divider = divider;
    this.productName = productName;
    this.productOriginalPrice = productOriginalPrice;
    this.productPrice = productPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSeoulCleaningTicketOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSeoulCleaningTicketOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params; attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.view_seoul_cleaning_ticket_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSeoulCleaningTicketOptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run container, divider, product_name, product_original_price and then
      // product_price. If divider and product_price are both absent, the exception names divider,
      // because the block exits at the first null.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.product_name;
      VectorDrawableTextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_original_price;
      VectorDrawableTextView productOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (productOriginalPrice == null) {
        break missingId;
      }

      id = R.id.product_price;
      VectorDrawableTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null, matching the @NonNull fields; the
      // root must be a ConstraintLayout for the cast.
      return new ViewSeoulCleaningTicketOptionBinding((ConstraintLayout) rootView, container,
          divider, productName, productOriginalPrice, productPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
