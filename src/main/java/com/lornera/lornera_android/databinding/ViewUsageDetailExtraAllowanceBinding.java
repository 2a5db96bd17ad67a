/*
 * Binds a row of amount and title text views under a ConstraintLayout root. bind finds both by ID
 * and throws with the missing ID's name if either is absent; the inflate overloads feed their
 * freshly inflated root into bind.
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

/**
 * A view binding for {@code R.layout.view_usage_detail_extra_allowance}.
 */
public final class ViewUsageDetailExtraAllowanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView amount;

  @NonNull
  public final VectorDrawableTextView title;

  /**
   * Called only from bind, once amount and title are both found.
   */
  private ViewUsageDetailExtraAllowanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView amount, @NonNull VectorDrawableTextView title) {
    this.rootView = rootView;
    this.amount = amount;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUsageDetailExtraAllowanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUsageDetailExtraAllowanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; a non-null parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.view_usage_detail_extra_allowance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUsageDetailExtraAllowanceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // amount is tried first, so a layout missing both reports amount.
      id = R.id.amount;
      VectorDrawableTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; otherwise this cast throws.
      return new ViewUsageDetailExtraAllowanceBinding((ConstraintLayout) rootView, amount, title);
    }
    // The message ends with the entry name, for example id/title when only title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
