/*
 * Binds the view_contract_additional_time_list_change_confirm layout, holding the root and four
 * required children. inflate creates the view tree and passes it to bind. bind resolves barrier,
 * close_button, time_container and title_view in that order and throws on the first one that is
 * absent. timeContainer is a LinearLayoutCompat, so callers can fill it with child views after
 * binding.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewContractAdditionalTimeListChangeConfirmBinding implements ViewBinding {
  /**
   * Private and handed out only by getRoot, per ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final LinearLayoutCompat timeContainer;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Private, so only bind constructs a binding, after all four children are found.
   */
  private ViewContractAdditionalTimeListChangeConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull WrapCompatImageView closeButton,
      @NonNull LinearLayoutCompat timeContainer, @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.closeButton = closeButton;
    this.timeContainer = timeContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractAdditionalTimeListChangeConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractAdditionalTimeListChangeConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind always receives the layout's own root; attaching happens
    // next and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_contract_additional_time_list_change_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractAdditionalTimeListChangeConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // If barrier and title_view were both absent, only barrier would be reported, because it is
      // checked first.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayoutCompat timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewContractAdditionalTimeListChangeConfirmBinding((ConstraintLayout) rootView,
          barrier, closeButton, timeContainer, titleView);
    }
    // Converts the stored id into its package:id/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
