/*
 * Binds the certification list item layout to typed fields so callers can reach its seven child
 * views without their own id lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind finds each child by id and, only when all are present, builds one holder through the
 * private constructor. A caller that already has an inflated root can call bind directly, and the
 * same checks run in the same order.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

/**
 * Every field is final and set once by the constructor, so a binding keeps pointing at the views
 * found when it was built; a different root needs a new instance from bind.
 */
public final class ViewCertificationListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Barrier barrierView;

  @NonNull
  public final VectorDrawableTextView certificationRefuseReason;

  @NonNull
  public final WrapCompatImageView chevronView;

  @NonNull
  public final View divider;

  @NonNull
  public final ShadowLayout statusContainerView;

  @NonNull
  public final VectorDrawableTextView statusView;

  @NonNull
  public final VectorDrawableTextView titleView;

  private ViewCertificationListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Barrier barrierView, @NonNull VectorDrawableTextView certificationRefuseReason,
      @NonNull WrapCompatImageView chevronView, @NonNull View divider,
      @NonNull ShadowLayout statusContainerView, @NonNull VectorDrawableTextView statusView,
      @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.barrierView = barrierView;
    this.certificationRefuseReason = certificationRefuseReason;
    this.chevronView = chevronView;
    this.divider = divider;
    this.statusContainerView = statusContainerView;
    this.statusView = statusView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCertificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from a parent and
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCertificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so a non-null parent can still supply
    // layout params while the addView below makes the one attachment; the returned root is the
    // layout's own top view, not parent.
    View root = inflater.inflate(R.layout.view_certification_list_item, parent, false);
    // When attachToParent is true, parent must be non-null despite its @Nullable mark, because
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCertificationListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the listed order, so if both statusView and titleView are missing, only
    // R.id.statusView is reported.
    missingId: {
      id = R.id.barrierView;
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.certification_refuse_reason;
      VectorDrawableTextView certificationRefuseReason = ViewBindings.findChildViewById(rootView, id);
      if (certificationRefuseReason == null) {
        break missingId;
      }

      id = R.id.chevronView;
      WrapCompatImageView chevronView = ViewBindings.findChildViewById(rootView, id);
      if (chevronView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.statusContainerView;
      ShadowLayout statusContainerView = ViewBindings.findChildViewById(rootView, id);
      if (statusContainerView == null) {
        break missingId;
      }

      id = R.id.statusView;
      VectorDrawableTextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.titleView;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayoutCompat,
      // even when every child was found.
      return new ViewCertificationListItemBinding((LinearLayoutCompat) rootView, barrierView,
          certificationRefuseReason, chevronView, divider, statusContainerView, statusView, titleView);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example ending in id/titleView, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
