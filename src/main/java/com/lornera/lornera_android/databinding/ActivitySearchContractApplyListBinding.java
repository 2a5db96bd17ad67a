/*
 * Wraps the activity_search_contract_apply_list layout. Its five named views are the app bar, a
 * LinearLayoutCompat with a VectorDrawableTextView, a WrapRecyclerView and a toolbar, held
 * alongside the ConstraintLayout root. inflate builds the tree and calls bind, which looks each
 * view up by ID in field order. The first absent ID ends the call with a NullPointerException
 * naming it.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySearchContractApplyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayoutCompat sitterContractSearchNoticeNotExist;

  @NonNull
  public final VectorDrawableTextView sitterContractSearchNoticeNotExistText;

  /**
   * Stored exactly as found; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final WrapRecyclerView sitterContractSearchRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private ActivitySearchContractApplyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar,
      @NonNull LinearLayoutCompat sitterContractSearchNoticeNotExist,
      @NonNull VectorDrawableTextView sitterContractSearchNoticeNotExistText,
      @NonNull WrapRecyclerView sitterContractSearchRecyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.sitterContractSearchNoticeNotExist = sitterContractSearchNoticeNotExist;
    this.sitterContractSearchNoticeNotExistText = sitterContractSearchNoticeNotExistText;
    this.sitterContractSearchRecyclerView = sitterContractSearchRecyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchContractApplyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchContractApplyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_contract_apply_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchContractApplyListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Order matters only for the error message. If this view and the recycler view are both
      // absent, only this ID is reported.
      id = R.id.sitter_contract_search_notice_not_exist;
      LinearLayoutCompat sitterContractSearchNoticeNotExist = ViewBindings.findChildViewById(rootView, id);
      if (sitterContractSearchNoticeNotExist == null) {
        break missingId;
      }

      id = R.id.sitter_contract_search_notice_not_exist_text;
      VectorDrawableTextView sitterContractSearchNoticeNotExistText = ViewBindings.findChildViewById(rootView, id);
      if (sitterContractSearchNoticeNotExistText == null) {
        break missingId;
      }

      id = R.id.sitter_contract_search_recycler_view;
      // The generic lookup casts to WrapRecyclerView on assignment, so a differently typed view
      // under this ID throws ClassCastException.
      WrapRecyclerView sitterContractSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sitterContractSearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast needs the layout root to be a
      // ConstraintLayout.
      return new ActivitySearchContractApplyListBinding((ConstraintLayout) rootView, appbar,
          sitterContractSearchNoticeNotExist, sitterContractSearchNoticeNotExistText,
          sitterContractSearchRecyclerView, toolbar);
    }
    // Entered only by break, with id holding the failed lookup. For example, if the toolbar is
    // missing, the message ends with the full resource name of R.id.toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
