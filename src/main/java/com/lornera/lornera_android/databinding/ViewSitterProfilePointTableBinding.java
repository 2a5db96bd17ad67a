/*
 * Wraps the point-table layout R.layout.view_sitter_profile_point_table. inflate builds the tree
 * and hands its root to bind, which finds five descendants by id and keeps them with the root in
 * final fields. list is the one LinearLayoutCompat among them. horizontal and vertical are kept as
 * plain Views, so callers get only the View API for them. A layout without any one of the five ids
 * makes bind throw instead of returning a partial binding.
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

public final class ViewSitterProfilePointTableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView amountTitle;

  @NonNull
  public final View horizontal;

  @NonNull
  public final LinearLayoutCompat list;

  @NonNull
  public final VectorDrawableTextView pointTitle;

  @NonNull
  public final View vertical;

  private ViewSitterProfilePointTableBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView amountTitle, @NonNull View horizontal,
      @NonNull LinearLayoutCompat list, @NonNull VectorDrawableTextView pointTitle,
      @NonNull View vertical) {
    this.rootView = rootView;
    this.amountTitle = amountTitle;
    this.horizontal = horizontal;
    this.list = list;
    this.pointTitle = pointTitle;
    this.vertical = vertical;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSitterProfilePointTableBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the table is neither attached nor given layout params by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSitterProfilePointTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here, parent only shapes the layout params. addView below does the attaching and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_sitter_profile_point_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSitterProfilePointTableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is amountTitle, horizontal, list, pointTitle, vertical; with horizontal and
    // vertical both absent, only horizontal is reported.
    missingId: {
      id = R.id.amountTitle;
      VectorDrawableTextView amountTitle = ViewBindings.findChildViewById(rootView, id);
      if (amountTitle == null) {
        break missingId;
      }

      id = R.id.horizontal;
      View horizontal = ViewBindings.findChildViewById(rootView, id);
      if (horizontal == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayoutCompat list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.pointTitle;
      VectorDrawableTextView pointTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointTitle == null) {
        break missingId;
      }

      id = R.id.vertical;
      View vertical = ViewBindings.findChildViewById(rootView, id);
      if (vertical == null) {
        break missingId;
      }

      // Runs only after all five views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewSitterProfilePointTableBinding((ConstraintLayout) rootView, amountTitle,
          horizontal, list, pointTitle, vertical);
    }
    // getResourceName gives the package, type and entry of the failed id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
