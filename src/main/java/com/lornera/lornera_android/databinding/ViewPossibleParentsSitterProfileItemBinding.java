/*
 * Binds the view_possible_parents_sitter_profile_item layout: an icon and a title under a root
 * ConstraintLayout. The static inflate overloads build the view tree, and bind finds and stores
 * both children or throws if either id is absent, so a binding exists only when both views are
 * present.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewPossibleParentsSitterProfileItemBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final WrapCompatImageView iconView;

  @NonNull public final VectorDrawableTextView titleView;

  private ViewPossibleParentsSitterProfileItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView iconView, @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPossibleParentsSitterProfileItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached and gets no LayoutParams
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPossibleParentsSitterProfileItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so bind receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.view_possible_parents_sitter_profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPossibleParentsSitterProfileItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_view;
      // A view with this id that is not a WrapCompatImageView fails with ClassCastException on
      // assignment.
      WrapCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed, so both fields are non-null as annotated.
      return new ViewPossibleParentsSitterProfileItemBinding((ConstraintLayout) rootView, iconView,
          titleView);
    }
    // id holds whichever lookup failed; e.g. a missing title_view gives a message with that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
