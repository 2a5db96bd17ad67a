/*
 * Binds the full-screen image picker dialog layout. bind looks up the app bar, toolbar, check and
 * confirm views, the indicator text and a ViewPager2, then wraps them with the ConstraintLayout
 * root in final fields. Calls run in one order: inflate, then bind, then the private constructor.
 * bind throws a NullPointerException naming the first missing ID, so every field of a returned
 * binding is set.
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
import androidx.viewpager2.widget.ViewPager2;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A view binding for the layout resource {@code dialog_full_image_picker.xml}.
 * The View Binding allows you to reference the views in the layout directly without
 * using {@code findViewById}.
 */
public final class DialogFullImagePickerBinding implements ViewBinding {
  /**
   * Private root, typed to the ConstraintLayout that bind casts the passed view to, and exposed
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The appbar accessible from {@link #rootView}.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * The checkView accessible from {@link #rootView}.
   */
  @NonNull
  public final WrapCompatImageView checkView;

  /**
   * The confirmButtonView accessible from {@link #rootView}.
   */
  @NonNull
  public final VectorDrawableTextView confirmButtonView;

  /**
   * The indicatorView accessible from {@link #rootView}.
   */
  @NonNull
  public final VectorDrawableTextView indicatorView;

  /**
   * The toolbar accessible from {@link #rootView}.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The viewPagerView accessible from {@link #rootView}.
   */
  @NonNull
  public final ViewPager2 viewPagerView;

  /**
   * Only bind constructs this, after each of the six lookups returned a view.
   */
  private DialogFullImagePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView checkView,
      @NonNull VectorDrawableTextView confirmButtonView,
      @NonNull VectorDrawableTextView indicatorView, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPagerView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.checkView = checkView;
    this.confirmButtonView = confirmButtonView;
    this.indicatorView = indicatorView;
    this.toolbar = toolbar;
    this.viewPagerView = viewPagerView;
  }

  /**
   * Returns the root fixed at construction; the picker's toolbar and pager sit beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root's layout_* attributes then have no parent
    // to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the result is always the layout root, whatever the parent;
    // attaching, if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.dialog_full_image_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullImagePickerBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
    int id;
    // Lookups stop at the first failure; id then holds that failed ID for the error message, and
    // later views are not checked.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // These IDs are camel-cased, unlike most layouts, and each field name matches its ID as it
      // stands.
      id = R.id.checkView;
      WrapCompatImageView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.confirmButtonView;
      VectorDrawableTextView confirmButtonView = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonView == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      VectorDrawableTextView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // The view under this ID must be an androidx Toolbar, since findChildViewById casts without
      // a check and another type fails with ClassCastException here.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The pager must likewise be a ViewPager2; the older ViewPager class under this ID would
      // fail the cast.
      id = R.id.viewPagerView;
      ViewPager2 viewPagerView = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerView == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root cast throws if the view is not a
      // ConstraintLayout.
      return new DialogFullImagePickerBinding((ConstraintLayout) rootView, appbar, checkView,
          confirmButtonView, indicatorView, toolbar, viewPagerView);
    }
    // The reported name has the form 'package:id/name', for example ending in ':id/toolbar' when
    // only the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
