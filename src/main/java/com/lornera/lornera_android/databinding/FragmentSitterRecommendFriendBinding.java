/*
 * Holds typed references to the friend recommendation layout: a FrameLayout root, an inner
 * FrameLayout container, an input view and a next button. inflate creates the tree and always ends
 * in bind. bind resolves the three children by id in order and throws on the first one absent, so
 * a returned binding has every field set.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentSitterRecommendFriendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by id lookup beneath the root, so it is a separate FrameLayout from rootView even though
   * both have the same type.
   */
  @NonNull
  public final FrameLayout recommendFriendContainer;

  @NonNull
  public final EditTextView recommendFriendInput;

  @NonNull
  public final VectorDrawableTextView recommendFriendNextButton;

  private FragmentSitterRecommendFriendBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout recommendFriendContainer, @NonNull EditTextView recommendFriendInput,
      @NonNull VectorDrawableTextView recommendFriendNextButton) {
    this.rootView = rootView;
    this.recommendFriendContainer = recommendFriendContainer;
    this.recommendFriendInput = recommendFriendInput;
    this.recommendFriendNextButton = recommendFriendNextButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSitterRecommendFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitterRecommendFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is this layout's own view. Adding it to parent is
    // done only on request.
    View root = inflater.inflate(R.layout.fragment_sitter_recommend_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to FrameLayout in the return requires that rootView be this layout's root; any other
   * root class throws ClassCastException.
   */
  @NonNull
  public static FragmentSitterRecommendFriendBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups is container, input, then next button, and that order decides which id is
    // reported when several are missing.
    missingId: {
      id = R.id.recommend_friend_container;
      FrameLayout recommendFriendContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendFriendContainer == null) {
        break missingId;
      }

      id = R.id.recommend_friend_input;
      EditTextView recommendFriendInput = ViewBindings.findChildViewById(rootView, id);
      if (recommendFriendInput == null) {
        break missingId;
      }

      id = R.id.recommend_friend_next_button;
      VectorDrawableTextView recommendFriendNextButton = ViewBindings.findChildViewById(rootView, id);
      if (recommendFriendNextButton == null) {
        break missingId;
      }

      return new FragmentSitterRecommendFriendBinding((FrameLayout) rootView,
          recommendFriendContainer, recommendFriendInput, recommendFriendNextButton);
    }
    // id still holds the value of the failed lookup, so its entry name identifies the missing view
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
