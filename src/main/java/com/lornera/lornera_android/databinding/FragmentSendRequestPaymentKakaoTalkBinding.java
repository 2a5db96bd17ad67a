/*
 * Connects the root ConstraintLayout of fragment_send_request_payment_kakao_talk and its appbar
 * and toolbar views to fields. inflate passes the inflated root to bind, which throws a
 * NullPointerException naming the first ID it cannot find, so a returned binding always has all
 * three views.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A view binding for the {@code R.layout.fragment_send_request_payment_kakao_talk} layout.
 */
@SuppressWarnings("unused")
public final class FragmentSendRequestPaymentKakaoTalkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSendRequestPaymentKakaoTalkBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendRequestPaymentKakaoTalkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSendRequestPaymentKakaoTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout inflates detached so that its own root is returned. A true attachToParent
    // requires a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_send_request_payment_kakao_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendRequestPaymentKakaoTalkBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // appbar is checked before toolbar, so when both are missing the message names appbar. A view
    // of the wrong class at either ID throws ClassCastException instead.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSendRequestPaymentKakaoTalkBinding((ConstraintLayout) rootView, appbar,
          toolbar);
    }
    // id still holds the ID of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
