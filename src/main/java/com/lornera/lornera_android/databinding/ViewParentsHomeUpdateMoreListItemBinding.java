/*
 * Binds the tree of R.layout.view_parents_home_update_more_list_item, rooted in a
 * ConstraintLayout, to six typed fields: four VectorDrawableTextViews, a plain View and a Barrier.
 * Control runs from inflate to bind, or goes straight to bind for an existing tree. bind resolves
 * the ids in a fixed order. It either returns a fully populated binding or throws, naming the
 * first absent id. The constructor sets the fields once and they never change afterwards.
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

public final class ViewParentsHomeUpdateMoreListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView categoryTitle;

  @NonNull
  public final VectorDrawableTextView contents;

  @NonNull
  public final VectorDrawableTextView date;

  /**
   * Typed as a plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final VectorDrawableTextView title;

  /**
   * A ConstraintLayout Barrier helper. It is required like the visible children, so bind fails if
   * it is absent.
   */
  @NonNull
  public final Barrier titleBarrier;

  private ViewParentsHomeUpdateMoreListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView categoryTitle, @NonNull VectorDrawableTextView contents,
      @NonNull VectorDrawableTextView date, @NonNull View divider,
      @NonNull VectorDrawableTextView title, @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
    this.contents = contents;
    this.date = date;
    this.divider = divider;
    this.title = title;
    this.titleBarrier = titleBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsHomeUpdateMoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsHomeUpdateMoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the result is the layout root. A non-null parent still
    // supplies its layout params.
    View root = inflater.inflate(R.layout.view_parents_home_update_more_list_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsHomeUpdateMoreListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in the order category_title, contents, date, divider, title, title_barrier.
    // A tree that lacks both date and title reports only date, because the block exits at the
    // third check.
    missingId: {
      id = R.id.category_title;
      VectorDrawableTextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      id = R.id.contents;
      VectorDrawableTextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.date;
      VectorDrawableTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_barrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root view is not a ConstraintLayout.
      return new ViewParentsHomeUpdateMoreListItemBinding((ConstraintLayout) rootView, categoryTitle,
          contents, date, divider, title, titleBarrier);
    }
    // Reached only by a break, with id naming the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
