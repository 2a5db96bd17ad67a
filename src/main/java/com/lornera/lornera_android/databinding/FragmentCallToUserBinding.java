/*
 * Binds the views of the fragment_call_to_user layout to typed final fields. inflate builds the
 * view tree and hands its root to bind, which looks up six required children by id and stops at
 * the first one that is absent. After construction a binding only holds references: callers reach
 * the top FrameLayout through getRoot and the children through the public fields.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentCallToUserBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout callToUserByCall;

  @NonNull
  public final FrameLayout callToUserByChat;

  @NonNull
  public final VectorDrawableTextView callToUserClose;

  @NonNull
  public final LinearLayoutCompat inner;

  @NonNull
  public final NestedScrollView telecomScrollContainer;

  @NonNull
  public final VectorDrawableTextView userClassifyTitle;

  private FragmentCallToUserBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout callToUserByCall, @NonNull FrameLayout callToUserByChat,
      @NonNull VectorDrawableTextView callToUserClose, @NonNull LinearLayoutCompat inner,
      @NonNull NestedScrollView telecomScrollContainer,
      @NonNull VectorDrawableTextView userClassifyTitle) {
    this.rootView = rootView;
    this.callToUserByCall = callToUserByCall;
    this.callToUserByChat = callToUserByChat;
    this.callToUserClose = callToUserClose;
    this.inner = inner;
    this.telecomScrollContainer = telecomScrollContainer;
    this.userClassifyTitle = userClassifyTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallToUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater cannot turn the root's layout_ attributes into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallToUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This call never attaches the root; the parent only supplies fitting layout params. Attaching
    // happens below through addView, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_call_to_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallToUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the view just tried. If
    // several views are absent, only the first one in this order is reported.
    missingId: {
      id = R.id.call_to_user_by_call;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when rootView is not a ViewGroup. The assignment throws ClassCastException if the view
      // with this id is not a FrameLayout.
      FrameLayout callToUserByCall = ViewBindings.findChildViewById(rootView, id);
      if (callToUserByCall == null) {
        break missingId;
      }

      id = R.id.call_to_user_by_chat;
      FrameLayout callToUserByChat = ViewBindings.findChildViewById(rootView, id);
      if (callToUserByChat == null) {
        break missingId;
      }

      id = R.id.call_to_user_close;
      VectorDrawableTextView callToUserClose = ViewBindings.findChildViewById(rootView, id);
      if (callToUserClose == null) {
        break missingId;
      }

      id = R.id.inner;
      LinearLayoutCompat inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.telecom_scroll_container;
      NestedScrollView telecomScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (telecomScrollContainer == null) {
        break missingId;
      }

      id = R.id.user_classify_title;
      VectorDrawableTextView userClassifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (userClassifyTitle == null) {
        break missingId;
      }

      // This cast runs only after all six lookups succeed, and it throws ClassCastException if the
      // layout's top view is not a FrameLayout.
      return new FragmentCallToUserBinding((FrameLayout) rootView, callToUserByCall,
          callToUserByChat, callToUserClose, inner, telecomScrollContainer, userClassifyTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing call_to_user_by_chat
    // yields a message ending in ":id/call_to_user_by_chat".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
