/*
 * Collects the nine required views of the fragment_pre_application_finish layout into final
 * fields, including a Lottie animation view and an image view. The inflate overloads inflate the
 * layout and forward the root to bind, which can also take a root inflated elsewhere. bind looks
 * up each child by id in a fixed order; the first miss throws with that view's resource name, and
 * otherwise the private constructor stores the views with the root cast to ConstraintLayout.
 * Unlike the other bindings in this package, no btn_close view is looked up here.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPreApplicationFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final VectorDrawableTextView btnConfirm;

  @NonNull
  public final WrapCompatImageView imgFinish;

  /**
   * Bound by its id like the other views; starting or stopping its animation is left to the
   * caller.
   */
  @NonNull
  public final LottieAnimationView indicator;

  @NonNull
  public final VectorDrawableTextView subTitle;

  @NonNull
  public final NestedScrollView svPreApplicationFinish;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind, once every view has been found, so all fields are non-null.
   */
  private FragmentPreApplicationFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull VectorDrawableTextView btnConfirm,
      @NonNull WrapCompatImageView imgFinish, @NonNull LottieAnimationView indicator,
      @NonNull VectorDrawableTextView subTitle, @NonNull NestedScrollView svPreApplicationFinish,
      @NonNull VectorDrawableTextView title, @NonNull VectorDrawableTextView titleView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnConfirm = btnConfirm;
    this.imgFinish = imgFinish;
    this.indicator = indicator;
    this.subTitle = subTitle;
    this.svPreApplicationFinish = svPreApplicationFinish;
    this.title = title;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreApplicationFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreApplicationFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the parent only shapes the root's layout
    // params, and addView does the attaching. With attachToParent true, a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pre_application_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreApplicationFinishBinding bind(@NonNull View rootView) {
    // The first view that is not found breaks out with its id for the error message.
    int id;
    // id always holds the id of the lookup in progress, so a break out of this block reports the
    // first view that was not found, and the rest are skipped.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      VectorDrawableTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.img_finish;
      WrapCompatImageView imgFinish = ViewBindings.findChildViewById(rootView, id);
      if (imgFinish == null) {
        break missingId;
      }

      id = R.id.indicator;
      LottieAnimationView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.sub_title;
      VectorDrawableTextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.sv_pre_application_finish;
      NestedScrollView svPreApplicationFinish = ViewBindings.findChildViewById(rootView, id);
      if (svPreApplicationFinish == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all nine views exist; a root that is not a ConstraintLayout still fails
      // here with ClassCastException.
      return new FragmentPreApplicationFinishBinding((ConstraintLayout) rootView, appbar, btnConfirm,
          imgFinish, indicator, subTitle, svPreApplicationFinish, title, titleView, toolbar);
    }
    // Converts the numeric id into a name such as com.lornera.lornera_android:id/indicator when
    // that was the first missing view, so the error message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
