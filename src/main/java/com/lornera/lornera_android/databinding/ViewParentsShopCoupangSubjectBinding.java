/*
 * Binds a shop subject section layout: a ConstraintLayout root with a RecyclerView, a subject
 * title, and a theme header made of a chevron image, a theme title, a Barrier and a container
 * ConstraintLayout. Inflation goes through bind, which checks the six ids in turn and builds the
 * binding only when each one resolves. The binding holds references only and sets no adapter, text
 * or listeners, so callers configure the views after binding.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewParentsShopCoupangSubjectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The RecyclerView is exposed exactly as found; its adapter and layout manager are left for the
   * caller to set.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VectorDrawableTextView subjectTitle;

  @NonNull
  public final WrapCompatImageView themeChevron;

  @NonNull
  public final VectorDrawableTextView themeTitle;

  @NonNull
  public final Barrier themeTitleBarrier;

  /**
   * This is a nested ConstraintLayout separate from the root; both have the same type, so
   * getRoot() and this field are easy to mix up when changing constraints.
   */
  @NonNull
  public final ConstraintLayout themeTitleContainer;

  private ViewParentsShopCoupangSubjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull VectorDrawableTextView subjectTitle,
      @NonNull WrapCompatImageView themeChevron, @NonNull VectorDrawableTextView themeTitle,
      @NonNull Barrier themeTitleBarrier, @NonNull ConstraintLayout themeTitleContainer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.subjectTitle = subjectTitle;
    this.themeChevron = themeChevron;
    this.themeTitle = themeTitle;
    this.themeTitleBarrier = themeTitleBarrier;
    this.themeTitleContainer = themeTitleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsShopCoupangSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the returned root has no parent and no layout params taken from
    // one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsShopCoupangSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false in the inflater call; the addView below does the attaching and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_parents_shop_coupang_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsShopCoupangSubjectBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The first null ends the block with id left at that view's id; for example, a layout lacking
    // only theme_title passes recycler_view, subject_title and theme_chevron, then breaks with id
    // equal to R.id.theme_title.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.subject_title;
      VectorDrawableTextView subjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (subjectTitle == null) {
        break missingId;
      }

      id = R.id.theme_chevron;
      WrapCompatImageView themeChevron = ViewBindings.findChildViewById(rootView, id);
      if (themeChevron == null) {
        break missingId;
      }

      id = R.id.theme_title;
      VectorDrawableTextView themeTitle = ViewBindings.findChildViewById(rootView, id);
      if (themeTitle == null) {
        break missingId;
      }

      id = R.id.theme_title_barrier;
      Barrier themeTitleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (themeTitleBarrier == null) {
        break missingId;
      }

      id = R.id.theme_title_container;
      ConstraintLayout themeTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeTitleContainer == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new ViewParentsShopCoupangSubjectBinding((ConstraintLayout) rootView, recyclerView,
          subjectTitle, themeChevron, themeTitle, themeTitleBarrier, themeTitleContainer);
    }
    // The resource name of id goes into the message so the failing view can be identified by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
