/*
 * Binds the ConstraintLayout from R.layout.view_money_all_use_list_detail to three
 * VectorDrawableTextView children and a ConstraintLayout Barrier, all final public fields. The
 * Barrier is treated as a required child just like the text views. inflate hands the new tree to
 * bind, which checks the four ids in order before constructing the binding. The binding holds
 * references only and keeps no other state.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewMoneyAllUseListDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView contents;

  @NonNull
  public final VectorDrawableTextView status;

  @NonNull
  public final VectorDrawableTextView subContents;

  @NonNull
  public final Barrier verticalBarrier;

  /**
   * Private, so each instance comes from bind after every child has been confirmed non-null.
   */
  private ViewMoneyAllUseListDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView contents, @NonNull VectorDrawableTextView status,
      @NonNull VectorDrawableTextView subContents, @NonNull Barrier verticalBarrier) {
    this.rootView = rootView;
    this.contents = contents;
    this.status = status;
    this.subContents = subContents;
    this.verticalBarrier = verticalBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMoneyAllUseListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMoneyAllUseListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, addView attaches below, and it
    // throws if parent is null.
    View root = inflater.inflate(R.layout.view_money_all_use_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMoneyAllUseListDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If contents and status exist but sub_contents does not, id equals R.id.sub_contents at the
    // break. The vertical_barrier lookup is then skipped.
    missingId: {
      id = R.id.contents;
      VectorDrawableTextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.status;
      VectorDrawableTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.sub_contents;
      VectorDrawableTextView subContents = ViewBindings.findChildViewById(rootView, id);
      if (subContents == null) {
        break missingId;
      }

      // A layout missing vertical_barrier fails binding even when all three text views are
      // present.
      id = R.id.vertical_barrier;
      Barrier verticalBarrier = ViewBindings.findChildViewById(rootView, id);
      if (verticalBarrier == null) {
        break missingId;
      }

      return new ViewMoneyAllUseListDetailBinding((ConstraintLayout) rootView, contents, status,
          subContents, verticalBarrier);
    }
    // The thrown type is NullPointerException, carrying the resource name of the missing view in
    // its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
