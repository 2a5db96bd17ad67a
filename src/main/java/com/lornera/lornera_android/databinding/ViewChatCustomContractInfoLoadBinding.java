/*
 * Binds the loading version of the chat contract info card, which holds two Lottie animation views
 * inside a shadow wrapper, to typed fields. The inflate overloads build the layout and pass its
 * root to bind. bind casts the root to use as container, then finds the three children in a fixed
 * order. It returns a holder only when all three are present.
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

import com.airbnb.lottie.LottieAnimationView;
import com.lornera.lornera_android.R;
import com.renrerex.library.ShadowLayout;

public final class ViewChatCustomContractInfoLoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root itself, assigned in bind without a lookup, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LottieAnimationView indicator;

  @NonNull
  public final LottieAnimationView refreshView;

  @NonNull
  public final ShadowLayout shadowLayout;

  private ViewChatCustomContractInfoLoadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LottieAnimationView indicator,
      @NonNull LottieAnimationView refreshView, @NonNull ShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.container = container;
    this.indicator = indicator;
    this.refreshView = refreshView;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatCustomContractInfoLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // The root has no parent and no layout params from one until the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChatCustomContractInfoLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so parent only supplies layout params here and must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_chat_custom_contract_info_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChatCustomContractInfoLoadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // rather than the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.indicator;
      LottieAnimationView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.refreshView;
      LottieAnimationView refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object as container, so both fields
      // hold the same root.
      return new ViewChatCustomContractInfoLoadBinding((ConstraintLayout) rootView, container,
          indicator, refreshView, shadowLayout);
    }
    // For example, if refreshView is absent but indicator exists, id holds R.id.refreshView and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
