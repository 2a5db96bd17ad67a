/*
 * Binds the activity_child_development_buy_ticket_confirm layout to three typed view fields.
 * inflate builds the tree, adds it to a parent only when asked, and passes the root to bind. bind
 * looks up each view by id and builds the binding only if all three are present; otherwise it
 * throws a NullPointerException naming the first missing id.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ActivityChildDevelopmentBuyTicketConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView confirmButtonView;

  @NonNull
  public final WrapCompatImageView imageView;

  @NonNull
  public final VectorDrawableTextView remainTicketTextView;

  /**
   * Private, so every instance comes from bind, which has already checked the three views for
   * null.
   */
  private ActivityChildDevelopmentBuyTicketConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView confirmButtonView, @NonNull WrapCompatImageView imageView,
      @NonNull VectorDrawableTextView remainTicketTextView) {
    this.rootView = rootView;
    this.confirmButtonView = confirmButtonView;
    this.imageView = imageView;
    this.remainTicketTextView = remainTicketTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChildDevelopmentBuyTicketConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildDevelopmentBuyTicketConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the layout's own top view; a non-null parent
    // still supplies its layout params, and a true attachToParent needs that parent.
    View root = inflater.inflate(R.layout.activity_child_development_buy_ticket_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChildDevelopmentBuyTicketConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception below.
    int id;
    // A null from any lookup breaks to the throw below, and id then names the first view not
    // found, taken in the order confirmButtonView, imageView, remainTicketTextView.
    missingId: {
      id = R.id.confirmButtonView;
      VectorDrawableTextView confirmButtonView = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonView == null) {
        break missingId;
      }

      id = R.id.imageView;
      WrapCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.remainTicketTextView;
      VectorDrawableTextView remainTicketTextView = ViewBindings.findChildViewById(rootView, id);
      if (remainTicketTextView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // the lookups have passed.
      return new ActivityChildDevelopmentBuyTicketConfirmBinding((ConstraintLayout) rootView,
          confirmButtonView, imageView, remainTicketTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
