/*
 * Binds the banner-more screen's layout to typed references for its app bar, toolbar and
 * WrapRecyclerView. inflate builds the tree from R.layout.activity_parents_home_banner_more and
 * passes its root to bind. bind finds the three children by id and builds the binding only if all
 * of them exist; otherwise it throws NullPointerException naming the first id that was not found.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityParentsHomeBannerMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapRecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  private ActivityParentsHomeBannerMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapRecyclerView recycler, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentsHomeBannerMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentsHomeBannerMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call so that bind always gets the inflated root; parent
    // is used only for layout params, and attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_parents_home_banner_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentsHomeBannerMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id left at the id that failed, skipping the
    // constructor.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.recycler;
      WrapRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after appbar, recycler and toolbar were all found, in that order; the root must
      // be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityParentsHomeBannerMoreBinding((ConstraintLayout) rootView, appbar, recycler,
          toolbar);
    }
    // For example, a layout with an appbar but no recycler stops at the second lookup and reports
    // recycler's package:id/recycler name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
