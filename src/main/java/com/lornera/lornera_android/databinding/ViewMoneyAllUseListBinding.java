/*
 * Pairs the ConstraintLayout root of R.layout.view_money_all_use_list with a
 * VectorDrawableTextView date and a LinearLayoutCompat list, exposed as final fields. inflate
 * builds the tree and bind validates both children before the private constructor runs. getRoot
 * returns that root, so one binding object covers one inflated tree.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewMoneyAllUseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView date;

  @NonNull
  public final LinearLayoutCompat list;

  private ViewMoneyAllUseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView date, @NonNull LinearLayoutCompat list) {
    this.rootView = rootView;
    this.date = date;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoneyAllUseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, so the root keeps default
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoneyAllUseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here. Attachment happens separately below
    // and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.view_money_all_use_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoneyAllUseListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // date is looked up first. A tree lacking only list passes that check, then breaks out with id
    // set to R.id.list.
    missingId: {
      id = R.id.date;
      VectorDrawableTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayoutCompat list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ViewMoneyAllUseListBinding((ConstraintLayout) rootView, date, list);
    }
    // The resource name of the failing id is looked up through the root's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
