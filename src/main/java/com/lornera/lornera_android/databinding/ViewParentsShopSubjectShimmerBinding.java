/*
 * Binds the view_parents_shop_subject_shimmer layout, whose one required child is the
 * ShimmerLayout shimmer_subject_title under a ConstraintLayout root. inflate creates the tree and
 * passes its root to bind. bind returns a new instance holding both views, or throws a
 * NullPointerException naming shimmer_subject_title when it is absent.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.ShimmerLayout;

public final class ViewParentsShopSubjectShimmerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerLayout shimmerSubjectTitle;

  private ViewParentsShopSubjectShimmerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerLayout shimmerSubjectTitle) {
    this.rootView = rootView;
    this.shimmerSubjectTitle = shimmerSubjectTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsShopSubjectShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsShopSubjectShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding root itself; with attachToParent true, parent must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.view_parents_shop_subject_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsShopSubjectShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shimmer_subject_title;
      ShimmerLayout shimmerSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (shimmerSubjectTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewParentsShopSubjectShimmerBinding((ConstraintLayout) rootView,
          shimmerSubjectTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
