/*
 * Binds the ShadowLayout-rooted tree of R.layout.view_parents_home_update_news_more_category_item
 * to its single categoryTitle view. inflate creates the tree, optionally adds it to a parent, and
 * calls bind. bind looks up the one required id and either builds the binding or throws.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewParentsHomeUpdateNewsMoreCategoryItemBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final VectorDrawableTextView categoryTitle;

  private ViewParentsHomeUpdateNewsMoreCategoryItemBinding(@NonNull ShadowLayout rootView,
      @NonNull VectorDrawableTextView categoryTitle) {
    this.rootView = rootView;
    this.categoryTitle = categoryTitle;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsHomeUpdateNewsMoreCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsHomeUpdateNewsMoreCategoryItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.view_parents_home_update_news_more_category_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsHomeUpdateNewsMoreCategoryItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // With one lookup, a break can only mean that category_title is absent, so id always names
    // that view.
    missingId: {
      id = R.id.category_title;
      VectorDrawableTextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShadowLayout.
      return new ViewParentsHomeUpdateNewsMoreCategoryItemBinding((ShadowLayout) rootView, categoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
