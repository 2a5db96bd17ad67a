/*
 * Gives typed access to the app bar, empty-state container, list and toolbar of the
 * activity_contract_additional_list layout. Calling inflate builds that layout and passes its root
 * to bind; bind can also take a tree that is already inflated. bind looks up the four required
 * views by id, throws naming the first one missing, and otherwise wraps them with the root in an
 * instance that never changes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityContractAdditionalListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A LinearLayoutCompat found under not_exist_container; bind fails if that id is absent.
   */
  @NonNull
  public final LinearLayoutCompat notExistContainer;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityContractAdditionalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayoutCompat notExistContainer,
      @NonNull WrapRecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.notExistContainer = notExistContainer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractAdditionalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractAdditionalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the root detached until the addView below, so parent
    // only supplies LayoutParams. A null parent with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.activity_contract_additional_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractAdditionalListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the order appbar, not_exist_container, recycler_view, toolbar, and the first
    // null result exits the block. id then holds that view's id, e.g. a missing recycler_view
    // gives a message ending in id/recycler_view.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.not_exist_container;
      LinearLayoutCompat notExistContainer = ViewBindings.findChildViewById(rootView, id);
      if (notExistContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      WrapRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root element is a ConstraintLayout.
      return new ActivityContractAdditionalListBinding((ConstraintLayout) rootView, appbar,
          notExistContainer, recyclerView, toolbar);
    }
    // Turns the numeric id into its resource name, so the NullPointerException message identifies
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
