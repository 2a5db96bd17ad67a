/*
 * Builds a typed holder for the recommend-contract-list popup layout, whose root is a
 * WrapCompatFrameLayout rather than a ConstraintLayout. inflate loads
 * R.layout.fragment_recommend_contract_list_popup and hands it to bind. bind resolves five
 * required child views by id and passes them to the private constructor. It returns a complete
 * binding or throws a NullPointerException naming the first missing id.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatFrameLayout;
import com.lornera.lornera_android.core.ui.WrapViewPager;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class FragmentRecommendContractListPopupBinding implements ViewBinding {
  /**
   * Typed WrapCompatFrameLayout to match the cast in bind, so getRoot returns that type and
   * callers need no further cast.
   */
  @NonNull
  private final WrapCompatFrameLayout rootView;

  @NonNull
  public final VectorDrawableTextView closeButton;

  @NonNull
  public final ShadowLayout goContractView;

  @NonNull
  public final ShadowLayout inner;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final WrapViewPager viewpager;

  private FragmentRecommendContractListPopupBinding(@NonNull WrapCompatFrameLayout rootView,
      @NonNull VectorDrawableTextView closeButton, @NonNull ShadowLayout goContractView,
      @NonNull ShadowLayout inner, @NonNull VectorDrawableTextView titleView,
      @NonNull WrapViewPager viewpager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.goContractView = goContractView;
    this.inner = inner;
    this.titleView = titleView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public WrapCompatFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendContractListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendContractListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-specific layout params. Calling with
    // attachToParent true and a null parent fails on the addView below.
    View root = inflater.inflate(R.layout.fragment_recommend_contract_list_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendContractListPopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checked in the order close_button, go_contract_view, inner, title_view, viewpager. For
    // example, with inner and viewpager both absent, inner is reported because it is reached
    // first.
    missingId: {
      id = R.id.close_button;
      VectorDrawableTextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.go_contract_view;
      ShadowLayout goContractView = ViewBindings.findChildViewById(rootView, id);
      if (goContractView == null) {
        break missingId;
      }

      id = R.id.inner;
      ShadowLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      WrapViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // A root of any class other than WrapCompatFrameLayout fails this cast with a
      // ClassCastException.
      return new FragmentRecommendContractListPopupBinding((WrapCompatFrameLayout) rootView,
          closeButton, goContractView, inner, titleView, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
