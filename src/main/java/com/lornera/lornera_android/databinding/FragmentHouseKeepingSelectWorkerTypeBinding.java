/*
 * Gives typed, non-null access to the thirteen views of the
 * fragment_house_keeping_select_worker_type layout, including the two ShadowLayout options
 * allowForeigner and onlyKorean, each paired with an image and a text view. The inflate overloads
 * build the layout and pass its root to bind, and bind can also be called directly on an existing
 * root. bind looks up every id in a fixed order. It then either builds the instance through the
 * private constructor or throws a NullPointerException that names the first missing id. The
 * instance only stores the references, and getRoot returns the root they came from.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * All fields are final, set once in the constructor, and never reassigned.
 */
public final class FragmentHouseKeepingSelectWorkerTypeBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout allowForeigner;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final WrapCompatImageView foreignerImage;

  @NonNull
  public final VectorDrawableTextView foreignerText;

  @NonNull
  public final WrapCompatImageView koreanImage;

  @NonNull
  public final VectorDrawableTextView koreanText;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final ShadowLayout onlyKorean;

  @NonNull
  public final NestedScrollView selectWorkerTypeScroll;

  @NonNull
  public final VectorDrawableTextView subText;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are matched by position, and several share a type. allowForeigner and onlyKorean are
   * both ShadowLayout, foreignerImage, koreanImage and closeButton are all WrapCompatImageView,
   * and the text views share VectorDrawableTextView. A reordering would compile silently and swap
   * the stored views, so the order must match the call in bind.
   */
  private FragmentHouseKeepingSelectWorkerTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout allowForeigner, @NonNull AppBarLayout appbar,
      @NonNull WrapCompatImageView closeButton, @NonNull WrapCompatImageView foreignerImage,
      @NonNull VectorDrawableTextView foreignerText, @NonNull WrapCompatImageView koreanImage,
      @NonNull VectorDrawableTextView koreanText, @NonNull VectorDrawableTextView nextButton,
      @NonNull ShadowLayout onlyKorean, @NonNull NestedScrollView selectWorkerTypeScroll,
      @NonNull VectorDrawableTextView subText, @NonNull LinearLayoutCompat titleContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.allowForeigner = allowForeigner;
    this.appbar = appbar;
    this.closeButton = closeButton;
    this.foreignerImage = foreignerImage;
    this.foreignerText = foreignerText;
    this.koreanImage = koreanImage;
    this.koreanText = koreanText;
    this.nextButton = nextButton;
    this.onlyKorean = onlyKorean;
    this.selectWorkerTypeScroll = selectWorkerTypeScroll;
    this.subText = subText;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
  }

  /**
   * Returns the ConstraintLayout that bind received, narrowed from View as the ViewBinding
   * contract permits.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): no parent supplies layout params, and the root
   * stays detached.
   */
  @NonNull
  public static FragmentHouseKeepingSelectWorkerTypeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHouseKeepingSelectWorkerTypeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching even when a parent is given. Attaching through the
    // inflater would make it return the parent, and bind would then search from the wrong root.
    // The parent is still passed so that it can provide layout params.
    View root = inflater.inflate(R.layout.fragment_house_keeping_select_worker_type, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing all thirteen ids. The cast in the final return
   * throws ClassCastException for any other root type.
   */
  @NonNull
  public static FragmentHouseKeepingSelectWorkerTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break exits this labelled block with id holding the id that failed, which skips the return
    // below. allow_foreigner is checked first, so a layout without it is reported under that id
    // before any other view is looked up.
    missingId: {
      id = R.id.allow_foreigner;
      ShadowLayout allowForeigner = ViewBindings.findChildViewById(rootView, id);
      if (allowForeigner == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.foreigner_image;
      WrapCompatImageView foreignerImage = ViewBindings.findChildViewById(rootView, id);
      if (foreignerImage == null) {
        break missingId;
      }

      id = R.id.foreigner_text;
      VectorDrawableTextView foreignerText = ViewBindings.findChildViewById(rootView, id);
      if (foreignerText == null) {
        break missingId;
      }

      id = R.id.korean_image;
      WrapCompatImageView koreanImage = ViewBindings.findChildViewById(rootView, id);
      if (koreanImage == null) {
        break missingId;
      }

      id = R.id.korean_text;
      VectorDrawableTextView koreanText = ViewBindings.findChildViewById(rootView, id);
      if (koreanText == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.only_korean;
      ShadowLayout onlyKorean = ViewBindings.findChildViewById(rootView, id);
      if (onlyKorean == null) {
        break missingId;
      }

      id = R.id.select_worker_type_scroll;
      NestedScrollView selectWorkerTypeScroll = ViewBindings.findChildViewById(rootView, id);
      if (selectWorkerTypeScroll == null) {
        break missingId;
      }

      id = R.id.sub_text;
      VectorDrawableTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayoutCompat titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found their views, so every argument is non-null.
      return new FragmentHouseKeepingSelectWorkerTypeBinding((ConstraintLayout) rootView,
          allowForeigner, appbar, closeButton, foreignerImage, foreignerText, koreanImage,
          koreanText, nextButton, onlyKorean, selectWorkerTypeScroll, subText, titleContainer,
          toolbar);
    }
    // getResourceName maps the failed numeric id to its package:id/name form, so the exception
    // names the view by its layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
