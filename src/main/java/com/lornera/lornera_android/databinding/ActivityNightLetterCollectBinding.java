/*
 * Wraps the views of layout R.layout.activity_night_letter_collect in one object. It has the same
 * views and lookup order as ActivityNightLetterBinding without floating and unsubscribe, so nine
 * child views plus the root. inflate hands the new tree to bind, which finds each child by id and
 * builds the binding only when all nine exist. Otherwise bind throws a NullPointerException naming
 * the first id not found.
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
public final class ActivityNightLetterCollectBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout. getRoot returns it unchanged, so the
   * caller must attach it when inflate did not.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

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

  private ActivityNightLetterCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView house,
      @NonNull ShadowLayout notExist, @NonNull WrapCompatImageView notExistImg,
      @NonNull WrapRecyclerView recycler, @NonNull WrapCompatImageView sky,
      @NonNull FrameLayout tempContainer, @NonNull Toolbar toolbar,
      @NonNull VectorDrawableTextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.house = house;
    this.notExist = notExist;
    this.notExistImg = notExistImg;
    this.recycler = recycler;
    this.sky = sky;
    this.tempContainer = tempContainer;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the returned root has no layout params from a container until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ActivityNightLetterCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNightLetterCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below. A true
    // flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_night_letter_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNightLetterCollectBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so that, after a break out of the labeled block, the
    // error below names the view that failed.
    int id;
    missingId: {
      id = R.id.appbar;
      // Searches the children under rootView, and null means no view there has this id. A view of
      // another class under this id throws ClassCastException at the assignment.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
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

      // Reached only when all nine lookups returned non-null. The root cast can still throw
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityNightLetterCollectBinding((ConstraintLayout) rootView, appbar, house,
          notExist, notExistImg, recycler, sky, tempContainer, toolbar, toolbarTitle);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message is
    // readable; for R.id.sky the name ends in id/sky.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
