/*
 * Holds a ShadowLayout root from R.layout.view_missed_clock_inout_container together with its
 * LinearLayoutCompat list and VectorDrawableTextView title. inflate creates the tree, and bind
 * checks both children by id before building the binding. getRoot hands back that same root for
 * placing in a parent. Each instance stays tied to the single tree it was bound to, since every
 * field is final.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewMissedClockInoutContainerBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final LinearLayoutCompat list;

  @NonNull
  public final VectorDrawableTextView title;

  private ViewMissedClockInoutContainerBinding(@NonNull ShadowLayout rootView,
      @NonNull LinearLayoutCompat list, @NonNull VectorDrawableTextView title) {
    this.rootView = rootView;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMissedClockInoutContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMissedClockInoutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params while the lines below
    // decide attachment. A null parent combined with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.view_missed_clock_inout_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMissedClockInoutContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // list is checked before title, so when both are missing the reported id is R.id.list, not
    // R.id.title.
    missingId: {
      id = R.id.list;
      LinearLayoutCompat list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ShadowLayout, even when both
      // children were found.
      return new ViewMissedClockInoutContainerBinding((ShadowLayout) rootView, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
