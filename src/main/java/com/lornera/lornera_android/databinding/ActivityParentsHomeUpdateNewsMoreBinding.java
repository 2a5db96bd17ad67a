/*
 * Binds the update-news-more screen's layout to typed references. These cover the app bar,
 * toolbar, a HorizontalScrollView wrapping a LinearLayoutCompat category list, a notExist
 * LinearLayoutCompat and a WrapRecyclerView. inflate builds the tree from
 * R.layout.activity_parents_home_update_news_more and passes its root to bind. bind looks up the
 * six children in a fixed order and constructs the binding only when every one is found. The first
 * absent id ends the lookups and is reported by name in a NullPointerException.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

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

public final class ActivityParentsHomeUpdateNewsMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayoutCompat categoryList;

  @NonNull
  public final HorizontalScrollView categoryScroll;

  /**
   * Typed as LinearLayoutCompat here, while a field with the same name in another binding is a
   * VectorDrawableTextView, so each layout's not_exist view must match its own binding's declared
   * class.
   */
  @NonNull
  public final LinearLayoutCompat notExist;

  @NonNull
  public final WrapRecyclerView recycler;

  @NonNull
  public final Toolbar toolbar;

  private ActivityParentsHomeUpdateNewsMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayoutCompat categoryList,
      @NonNull HorizontalScrollView categoryScroll, @NonNull LinearLayoutCompat notExist,
      @NonNull WrapRecyclerView recycler, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.categoryList = categoryList;
    this.categoryScroll = categoryScroll;
    this.notExist = notExist;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentsHomeUpdateNewsMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentsHomeUpdateNewsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; parent only contributes layout params, and the
    // addView below does the attaching when asked, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_parents_home_update_news_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentsHomeUpdateNewsMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Leaving this block by break means one lookup returned null; falling off its end cannot
    // happen because the block ends with a return.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // category_list and category_scroll are looked up separately under the root, so each must
      // carry its own id in the layout, however they are nested.
      id = R.id.category_list;
      LinearLayoutCompat categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.category_scroll;
      HorizontalScrollView categoryScroll = ViewBindings.findChildViewById(rootView, id);
      if (categoryScroll == null) {
        break missingId;
      }

      id = R.id.not_exist;
      // If the view with the not_exist id is not a LinearLayoutCompat, this assignment throws
      // ClassCastException instead of reaching the missing-view message.
      LinearLayoutCompat notExist = ViewBindings.findChildViewById(rootView, id);
      if (notExist == null) {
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

      // All six lookups succeeded to get here; the root view itself is cast to ConstraintLayout,
      // so a different root class throws ClassCastException at this point.
      return new ActivityParentsHomeUpdateNewsMoreBinding((ConstraintLayout) rootView, appbar,
          categoryList, categoryScroll, notExist, recycler, toolbar);
    }
    // Example: if only not_exist is absent, appbar, category_list and category_scroll are found,
    // the break leaves id as R.id.not_exist, and the message ends with package:id/not_exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
