/*
 * Wraps the auto-table layout, binding its ConstraintLayout root and three required children: two
 * LinearLayoutCompat sections and a HorizontalScrollView. Both inflate overloads inflate the
 * layout and pass the result to bind. bind finds each child by ID and builds the binding only when
 * all three are present, so the public fields are always set. The binding holds no rows or cells
 * of its own; whatever callers add to the section layouts lives in the view tree.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;

public final class ViewAutoTableLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat dataSectionLayout;

  /**
   * Bound as a separate field so callers can work with the scroll view directly, whatever it
   * contains.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final LinearLayoutCompat titleSectionLayout;

  /**
   * Private, so only bind creates instances, and it passes only views it has found.
   */
  private ViewAutoTableLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat dataSectionLayout,
      @NonNull HorizontalScrollView scrollView,
      @NonNull LinearLayoutCompat titleSectionLayout) {
    this.rootView = rootView;
    this.dataSectionLayout = dataSectionLayout;
    this.scrollView = scrollView;
    this.titleSectionLayout = titleSectionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutoTableLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back with no parent and without its XML layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutoTableLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false resolves the root's layout parameters for that parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.view_auto_table_layout, parent, false);
    // A true flag requires a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutoTableLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The IDs here are the camelCase names used in the layout, and they are checked in the order
    // data section, scroll view, title section.
    missingId: {
      id = R.id.dataSectionLayout;
      LinearLayoutCompat dataSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataSectionLayout == null) {
        break missingId;
      }

      // If the data section was found, a missing scroll view is the one reported, even when the
      // title section is missing too.
      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleSectionLayout;
      LinearLayoutCompat titleSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleSectionLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewAutoTableLayoutBinding((ConstraintLayout) rootView, dataSectionLayout,
          scrollView, titleSectionLayout);
    }
    // getResourceName turns the failing id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
