/*
 * Holds typed references to the nine child views of the work-type layout, whose root is a
 * ConstraintLayout. Creation always goes through bind, either directly on an existing view tree or
 * through an inflate overload that inflates first. bind looks up the children in a fixed order and
 * throws on the first one that is absent. The resulting object exposes only the found views, plus
 * the root through getRoot.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

/**
 * A view binding for {@code R.layout.view_sitter_work_type}.
 */
public final class ViewSitterWorkTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it was given to ConstraintLayout to fill this.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final VectorDrawableTextView categoryName;

  @NonNull
  public final VectorDrawableTextView description;

  @NonNull
  public final WrapCompatImageView icon;

  @NonNull
  public final ShadowLayout parentCategory;

  @NonNull
  public final VectorDrawableTextView salaryBoundary;

  @NonNull
  public final ConstraintLayout subCategories;

  @NonNull
  public final VectorDrawableTextView subCategoryTitle;

  /**
   * Declared as the platform TableLayout, so the view with this ID must be a TableLayout or a
   * subclass. findChildViewById returns it through an unchecked generic cast, and the assignment
   * in bind fails otherwise.
   */
  @NonNull
  public final TableLayout tableLayout;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is ever null.
   */
  private ViewSitterWorkTypeBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull VectorDrawableTextView categoryName, @NonNull VectorDrawableTextView description,
      @NonNull WrapCompatImageView icon, @NonNull ShadowLayout parentCategory,
      @NonNull VectorDrawableTextView salaryBoundary, @NonNull ConstraintLayout subCategories,
      @NonNull VectorDrawableTextView subCategoryTitle, @NonNull TableLayout tableLayout) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.categoryName = categoryName;
    this.description = description;
    this.icon = icon;
    this.parentCategory = parentCategory;
    this.salaryBoundary = salaryBoundary;
    this.subCategories = subCategories;
    this.subCategoryTitle = subCategoryTitle;
    this.tableLayout = tableLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSitterWorkTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSitterWorkTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the layout's own root, which bind needs;
    // a true value would hand back the parent.
    View root = inflater.inflate(R.layout.view_sitter_work_type, parent, false);
    if (attachToParent) {
      // Adding is done by hand after inflation; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSitterWorkTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order. For instance, with barrier, category_name and
      // description present but icon absent, id ends as R.id.icon and the rest are never searched.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.category_name;
      VectorDrawableTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.description;
      VectorDrawableTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      WrapCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.parent_category;
      ShadowLayout parentCategory = ViewBindings.findChildViewById(rootView, id);
      if (parentCategory == null) {
        break missingId;
      }

      id = R.id.salary_boundary;
      VectorDrawableTextView salaryBoundary = ViewBindings.findChildViewById(rootView, id);
      if (salaryBoundary == null) {
        break missingId;
      }

      id = R.id.sub_categories;
      ConstraintLayout subCategories = ViewBindings.findChildViewById(rootView, id);
      if (subCategories == null) {
        break missingId;
      }

      id = R.id.sub_category_title;
      VectorDrawableTextView subCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (subCategoryTitle == null) {
        break missingId;
      }

      id = R.id.table_layout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails this cast even when
      // all nine children exist.
      return new ViewSitterWorkTypeBinding((ConstraintLayout) rootView, barrier, categoryName,
          description, icon, parentCategory, salaryBoundary, subCategories, subCategoryTitle,
          tableLayout);
    }
    // Turns the failing numeric ID into its resource name, so the exception message names the
    // entry, such as id/icon in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
