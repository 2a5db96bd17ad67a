/*
 * Gives typed references to the seven descendant views of the
 * fragment_buying_info_coupang_products layout. inflate loads that layout and passes its root to
 * bind. bind looks up each id in field order and either builds an instance whose fields are all
 * non-null or throws a NullPointerException naming the first missing id. getRoot returns the
 * ConstraintLayout root that bind received.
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
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class FragmentBuyingInfoCoupangProductsBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to ConstraintLayout; a root of another type fails with
   * ClassCastException when the instance is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout headerContainer;

  /**
   * Bound as a FrameLayout here, although the same id is a ConstraintLayout in the alert binding.
   * The view with this id in this layout must be a FrameLayout, or the assignment in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final FrameLayout notExistContainer;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ShadowLayout topButton;

  private FragmentBuyingInfoCoupangProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout headerContainer,
      @NonNull FrameLayout notExistContainer, @NonNull WrapRecyclerView recyclerView,
      @NonNull VectorDrawableTextView title, @NonNull Toolbar toolbar,
      @NonNull ShadowLayout topButton) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.headerContainer = headerContainer;
    this.notExistContainer = notExistContainer;
    this.recyclerView = recyclerView;
    this.title = title;
    this.toolbar = toolbar;
    this.topButton = topButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyingInfoCoupangProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyingInfoCoupangProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so bind always gets the layout's root and
    // never the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_buying_info_coupang_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyingInfoCoupangProductsBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return. id then still holds the lookup that failed, which
    // the error path reports.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.not_exist_container;
      FrameLayout notExistContainer = ViewBindings.findChildViewById(rootView, id);
      if (notExistContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      WrapRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Looked up by the plain id "title". The search covers only descendants of rootView, so a
      // view with the same id elsewhere in the window is not picked up.
      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_button;
      ShadowLayout topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      return new FragmentBuyingInfoCoupangProductsBinding((ConstraintLayout) rootView, appbar,
          headerContainer, notExistContainer, recyclerView, title, toolbar, topButton);
    }
    // Builds the message from the resource name of the failed id. For example, a missing
    // header_container gives a message ending in "id/header_container".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
