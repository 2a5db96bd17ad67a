/*
 * Gives typed access to the four required child views of the activity_commute_record_pending
 * layout. The inflate overloads build the tree from that layout and then call bind. bind looks up
 * appbar, contractsRv, notExist and toolbar in that order, throws if any is absent, and otherwise
 * passes them to the private constructor, which only stores them.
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

public final class ActivityCommuteRecordPendingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapRecyclerView contractsRv;

  @NonNull
  public final LinearLayoutCompat notExist;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCommuteRecordPendingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapRecyclerView contractsRv,
      @NonNull LinearLayoutCompat notExist, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.contractsRv = contractsRv;
    this.notExist = notExist;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommuteRecordPendingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes produce no LayoutParams, and the tree is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommuteRecordPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies LayoutParams here; attaching happens afterwards through
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_commute_record_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommuteRecordPendingBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block leaves in id the first id that failed. For example, if
    // both contracts_rv and toolbar are absent, the message names only contracts_rv.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.contracts_rv;
      WrapRecyclerView contractsRv = ViewBindings.findChildViewById(rootView, id);
      if (contractsRv == null) {
        break missingId;
      }

      id = R.id.not_exist;
      LinearLayoutCompat notExist = ViewBindings.findChildViewById(rootView, id);
      if (notExist == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root handed to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityCommuteRecordPendingBinding((ConstraintLayout) rootView, appbar,
          contractsRv, notExist, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
