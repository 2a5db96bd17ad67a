/*
 * Wraps the views of layout R.layout.activity_night_letter in one object with typed fields for its
 * root and eleven child views. Both inflate overloads end in bind. bind looks each child up by id
 * in a fixed order and only then calls the private constructor. A missing child aborts bind with a
 * NullPointerException naming the first absent id, so a half-filled binding is never returned.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

@SuppressWarnings("GeneratedGoogleCodeLocation")
public final class ActivityNightLetterBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it is given to ConstraintLayout, so the layout's root
   * element must be one or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ShadowLayout floating;

  @NonNull
  public final WrapCompatImageView house;

  @NonNull
  public final ShadowLayout notExist;

  @NonNull
  public final WrapCompatImageView notExistImg;

  @NonNull
  public final WrapRecyclerView recycler;

  @NonNull
  public final WrapCompatImageView sky;

  @NonNull
  public final FrameLayout tempContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView toolbarTitle;

  @NonNull
  public final VectorDrawableTextView unsubscribe;

  /**
   * Reached only from bind, after every argument has been checked for null. The final fields keep
   * these exact view references for the binding's whole life.
   */
  private ActivityNightLetterBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ShadowLayout floating, @NonNull WrapCompatImageView house,
      @NonNull ShadowLayout notExist, @NonNull WrapCompatImageView notExistImg,
      @NonNull WrapRecyclerView recycler, @NonNull WrapCompatImageView sky,
      @NonNull FrameLayout tempContainer, @NonNull Toolbar toolbar,
      @NonNull VectorDrawableTextView toolbarTitle, @NonNull VectorDrawableTextView unsubscribe) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.floating = floating;
    this.house = house;
    this.notExist = notExist;
    this.notExistImg = notExistImg;
    this.recycler = recycler;
    this.sky = sky;
    this.tempContainer = tempContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.unsubscribe = unsubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNightLetterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNightLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens in the next step instead. With attachToParent true, parent must be non-null because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_night_letter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNightLetterBinding bind(@NonNull View rootView) {
    // After a break this still holds the id of the lookup that failed, which the code after the
    // block turns into the message.
    int id;
    missingId: {
      id = R.id.appbar;
      // Returns null when no view under rootView has this id. The assignment also checks the
      // class, so a view with this id but another type throws ClassCastException here.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.floating;
      ShadowLayout floating = ViewBindings.findChildViewById(rootView, id);
      if (floating == null) {
        break missingId;
      }

      id = R.id.house;
      WrapCompatImageView house = ViewBindings.findChildViewById(rootView, id);
      if (house == null) {
        break missingId;
      }

      id = R.id.not_exist;
      ShadowLayout notExist = ViewBindings.findChildViewById(rootView, id);
      if (notExist == null) {
        break missingId;
      }

      id = R.id.not_exist_img;
      WrapCompatImageView notExistImg = ViewBindings.findChildViewById(rootView, id);
      if (notExistImg == null) {
        break missingId;
      }

      id = R.id.recycler;
      WrapRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sky;
      WrapCompatImageView sky = ViewBindings.findChildViewById(rootView, id);
      if (sky == null) {
        break missingId;
      }

      id = R.id.temp_container;
      FrameLayout tempContainer = ViewBindings.findChildViewById(rootView, id);
      if (tempContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      VectorDrawableTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.unsubscribe;
      VectorDrawableTextView unsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribe == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed, so a missing child is reported before
      // a wrong root type.
      return new ActivityNightLetterBinding((ConstraintLayout) rootView, appbar, floating, house,
          notExist, notExistImg, recycler, sky, tempContainer, toolbar, toolbarTitle, unsubscribe);
    }
    // Turns the numeric id into a full name such as "com.lornera.lornera_android:id/appbar" for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The order of the lookups decides which id is named. If both house and sky are absent, bind
    // stops at house and names only house.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
