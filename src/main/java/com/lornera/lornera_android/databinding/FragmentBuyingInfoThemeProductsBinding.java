/*
 * Binds the layout fragment_buying_info_theme_products to typed view references in the same way.
 * inflate builds the tree from the layout resource, bind finds each required child by id, and the
 * private constructor keeps them in public final fields next to the root returned by getRoot. Both
 * inflate overloads end in bind, and bind throws a NullPointerException naming the first id it
 * cannot find.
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

public final class FragmentBuyingInfoThemeProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout headerContainer;

  /**
   * Declared as a FrameLayout; the assignment in bind requires the layout to inflate that class or
   * a subclass at this id.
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

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private FragmentBuyingInfoThemeProductsBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentBuyingInfoThemeProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyingInfoThemeProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the layout's root is returned even when parent is
    // given, and parent only supplies layout params. A true attachToParent then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_buying_info_theme_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyingInfoThemeProductsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block on a missing view; the id of that view ends up in the error.
    int id;
    // Seven lookups run in order. If appbar is missing, id is still R.id.appbar when the block is
    // left, so the error names appbar and no later id is tried.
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

      // The root is cast to ConstraintLayout only after all seven views are found.
      return new FragmentBuyingInfoThemeProductsBinding((ConstraintLayout) rootView, appbar,
          headerContainer, notExistContainer, recyclerView, title, toolbar, topButton);
    }
    // Turns the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
