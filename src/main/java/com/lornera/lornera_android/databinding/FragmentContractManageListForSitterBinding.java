/*
 * Holds typed references to the views of the fragment_contract_manage_list_for_sitter layout,
 * whose root is a ConstraintLayout. Both inflate overloads end in bind. bind looks up nine views
 * by id under the root and builds the object only when every one is found, so each public field is
 * non-null once an instance exists. Callers create the binding once, read its fields directly, and
 * use getRoot for the inflated top view.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class FragmentContractManageListForSitterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view object that bind received,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ShadowLayout buttonGroup;

  @NonNull
  public final ShadowLayout contractManageBeforeHistory;

  @NonNull
  public final FrameLayout contractManageContentContainer;

  @NonNull
  public final WrapRecyclerView contractManageList;

  @NonNull
  public final LinearLayoutCompat contractManageNotExistView;

  @NonNull
  public final VectorDrawableTextView contractManageSearchContract;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView toolbarTitle;

  private FragmentContractManageListForSitterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ShadowLayout buttonGroup,
      @NonNull ShadowLayout contractManageBeforeHistory,
      @NonNull FrameLayout contractManageContentContainer,
      @NonNull WrapRecyclerView contractManageList,
      @NonNull LinearLayoutCompat contractManageNotExistView,
      @NonNull VectorDrawableTextView contractManageSearchContract, @NonNull Toolbar toolbar,
      @NonNull VectorDrawableTextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonGroup = buttonGroup;
    this.contractManageBeforeHistory = contractManageBeforeHistory;
    this.contractManageContentContainer = contractManageContentContainer;
    this.contractManageList = contractManageList;
    this.contractManageNotExistView = contractManageNotExistView;
    this.contractManageSearchContract = contractManageSearchContract;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractManageListForSitterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractManageListForSitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. When a parent is given, it only supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_contract_manage_list_for_sitter, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, since it is
      // dereferenced without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractManageListForSitterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still holds the
    // view that was not found. For example, if appbar resolves but button_group does not, the
    // exception names R.id.button_group.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches inside the children of rootView, so a match on the root itself
      // is not counted. It returns null when the root is not a ViewGroup.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button_group;
      ShadowLayout buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = R.id.contract_manage_before_history;
      ShadowLayout contractManageBeforeHistory = ViewBindings.findChildViewById(rootView, id);
      if (contractManageBeforeHistory == null) {
        break missingId;
      }

      id = R.id.contract_manage_content_container;
      FrameLayout contractManageContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractManageContentContainer == null) {
        break missingId;
      }

      id = R.id.contract_manage_list;
      WrapRecyclerView contractManageList = ViewBindings.findChildViewById(rootView, id);
      if (contractManageList == null) {
        break missingId;
      }

      id = R.id.contract_manage_not_exist_view;
      LinearLayoutCompat contractManageNotExistView = ViewBindings.findChildViewById(rootView, id);
      if (contractManageNotExistView == null) {
        break missingId;
      }

      id = R.id.contract_manage_search_contract;
      VectorDrawableTextView contractManageSearchContract = ViewBindings.findChildViewById(rootView, id);
      if (contractManageSearchContract == null) {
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

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // bound root is not a ConstraintLayout.
      return new FragmentContractManageListForSitterBinding((ConstraintLayout) rootView, appbar,
          buttonGroup, contractManageBeforeHistory, contractManageContentContainer,
          contractManageList, contractManageNotExistView, contractManageSearchContract, toolbar,
          toolbarTitle);
    }
    // getResourceName gives the package:type/entry form, such as
    // com.lornera.lornera_android:id/button_group, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
