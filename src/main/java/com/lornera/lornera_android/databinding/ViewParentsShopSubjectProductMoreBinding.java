/*
 * Binds the view_parents_shop_subject_product_more layout, whose one required child is the
 * WrapCompatImageView with id more, under a FrameLayout root. inflate builds the tree and passes
 * its root to bind. bind returns a new instance holding both views, or throws a
 * NullPointerException naming the more id when that view is absent.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;

public final class ViewParentsShopSubjectProductMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WrapCompatImageView more;

  private ViewParentsShopSubjectProductMoreBinding(@NonNull FrameLayout rootView,
      @NonNull WrapCompatImageView more) {
    this.rootView = rootView;
    this.more = more;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsShopSubjectProductMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsShopSubjectProductMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's own FrameLayout; when
    // attachToParent is true, parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.view_parents_shop_subject_product_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsShopSubjectProductMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.more;
      WrapCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ViewParentsShopSubjectProductMoreBinding((FrameLayout) rootView, more);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
