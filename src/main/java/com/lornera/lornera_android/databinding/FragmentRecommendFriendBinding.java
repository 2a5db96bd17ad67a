/*
 * Binds the fragment_recommend_friend layout to typed view references. inflate expands the layout
 * and hands its root to bind, which looks up ten required descendants by id and builds an instance
 * holding them as final fields only if every one is found. Callers can call inflate, or inflate
 * the layout themselves and pass the root to bind; both routes end in the same lookups. A missing
 * view stops binding with a NullPointerException naming the first absent id, so no instance ever
 * holds a null field. The root must be a FrameLayout, because bind casts it to one.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

/**
 * Each public field refers to a view inside the tree that getRoot returns, found once at bind
 * time; since the fields are final, later changes to the tree are not reflected in them.
 */
public final class FragmentRecommendFriendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VectorDrawableTextView carecenterCodeModify;

  @NonNull
  public final ShadowLayout carecenterInfoContainer;

  @NonNull
  public final VectorDrawableTextView carecenterName;

  @NonNull
  public final WrapCompatImageView image;

  @NonNull
  public final LinearLayoutCompat inputCarecenterContainer;

  @NonNull
  public final ShadowLayout openCarecenterCode;

  @NonNull
  public final ConstraintLayout recommendFriendContainer;

  @NonNull
  public final EditTextView recommendFriendInput;

  @NonNull
  public final VectorDrawableTextView recommendFriendNextButton;

  @NonNull
  public final VectorDrawableTextView skip;

  /**
   * Private so that every instance passes the lookups in bind first; it only stores the references
   * and checks nothing itself.
   */
  private FragmentRecommendFriendBinding(@NonNull FrameLayout rootView,
      @NonNull VectorDrawableTextView carecenterCodeModify,
      @NonNull ShadowLayout carecenterInfoContainer,
      @NonNull VectorDrawableTextView carecenterName, @NonNull WrapCompatImageView image,
      @NonNull LinearLayoutCompat inputCarecenterContainer,
      @NonNull ShadowLayout openCarecenterCode,
      @NonNull ConstraintLayout recommendFriendContainer,
      @NonNull EditTextView recommendFriendInput,
      @NonNull VectorDrawableTextView recommendFriendNextButton,
      @NonNull VectorDrawableTextView skip) {
    this.rootView = rootView;
    this.carecenterCodeModify = carecenterCodeModify;
    this.carecenterInfoContainer = carecenterInfoContainer;
    this.carecenterName = carecenterName;
    this.image = image;
    this.inputCarecenterContainer = inputCarecenterContainer;
    this.openCarecenterCode = openCarecenterCode;
    this.recommendFriendContainer = recommendFriendContainer;
    this.recommendFriendInput = recommendFriendInput;
    this.recommendFriendNextButton = recommendFriendNextButton;
    this.skip = skip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the parent only supplies layout parameters; attaching
    // is a separate step below, which keeps the inflated root as the value passed to bind rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_recommend_friend, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendFriendBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.carecenter_code_modify;
      VectorDrawableTextView carecenterCodeModify = ViewBindings.findChildViewById(rootView, id);
      if (carecenterCodeModify == null) {
        break missingId;
      }

      id = R.id.carecenter_info_container;
      ShadowLayout carecenterInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (carecenterInfoContainer == null) {
        break missingId;
      }

      id = R.id.carecenter_name;
      VectorDrawableTextView carecenterName = ViewBindings.findChildViewById(rootView, id);
      if (carecenterName == null) {
        break missingId;
      }

      id = R.id.image;
      WrapCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.input_carecenter_container;
      LinearLayoutCompat inputCarecenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputCarecenterContainer == null) {
        break missingId;
      }

      id = R.id.open_carecenter_code;
      ShadowLayout openCarecenterCode = ViewBindings.findChildViewById(rootView, id);
      if (openCarecenterCode == null) {
        break missingId;
      }

      id = R.id.recommend_friend_container;
      ConstraintLayout recommendFriendContainer = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.skip;
      VectorDrawableTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new FragmentRecommendFriendBinding((FrameLayout) rootView, carecenterCodeModify,
          carecenterInfoContainer, carecenterName, image, inputCarecenterContainer,
          openCarecenterCode, recommendFriendContainer, recommendFriendInput,
          recommendFriendNextButton, skip);
    }
    // Turns the numeric id into its resource name, such as com.lornera.lornera_android:id/skip, so
    // the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
