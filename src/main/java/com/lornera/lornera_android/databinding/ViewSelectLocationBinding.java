/*
 * Binds the view_select_location layout: a ConstraintLayout root with two WrapRecyclerView lists
 * and their VectorDrawableTextView titles, a FlowLayout, a LinearLayoutCompat, a count view, a
 * next-button view and three plain divider views. Callers get the holder from inflate or bind and
 * then use the public fields directly, and since every field is final nothing changes after
 * construction. bind is the only path to the private constructor and checks all eleven children
 * before it runs, so every field of a returned binding is non-null.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

import org.apmem.tools.layouts.FlowLayout;

public final class ViewSelectLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final WrapRecyclerView cityRecyclerView;

  @NonNull
  public final VectorDrawableTextView cityTitleView;

  @NonNull
  public final WrapRecyclerView guRecyclerView;

  @NonNull
  public final VectorDrawableTextView guTitleView;

  @NonNull
  public final View listDivider;

  /**
   * Typed as a FlowLayout from org.apmem.tools.layouts, not as a chip view, despite its name.
   */
  @NonNull
  public final FlowLayout selectLocationChipItem;

  @NonNull
  public final VectorDrawableTextView selectLocationCount;

  @NonNull
  public final VectorDrawableTextView selectLocationNextButton;

  @NonNull
  public final LinearLayoutCompat selectedContainerView;

  @NonNull
  public final View topDivider;

  private ViewSelectLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull WrapRecyclerView cityRecyclerView,
      @NonNull VectorDrawableTextView cityTitleView, @NonNull WrapRecyclerView guRecyclerView,
      @NonNull VectorDrawableTextView guTitleView, @NonNull View listDivider,
      @NonNull FlowLayout selectLocationChipItem,
      @NonNull VectorDrawableTextView selectLocationCount,
      @NonNull VectorDrawableTextView selectLocationNextButton,
      @NonNull LinearLayoutCompat selectedContainerView, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cityRecyclerView = cityRecyclerView;
    this.cityTitleView = cityTitleView;
    this.guRecyclerView = guRecyclerView;
    this.guTitleView = guTitleView;
    this.listDivider = listDivider;
    this.selectLocationChipItem = selectLocationChipItem;
    this.selectLocationCount = selectLocationCount;
    this.selectLocationNextButton = selectLocationNextButton;
    this.selectedContainerView = selectedContainerView;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the result carries no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root itself; addView
    // below does the attaching, so a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectLocationBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource id.
    int id;
    // Lookups run in a fixed order and stop at the first absent child, so the error names only
    // that one even if later ones are missing too.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.cityRecyclerView;
      WrapRecyclerView cityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityRecyclerView == null) {
        break missingId;
      }

      // Example: if cityTitleView is absent, bottomDivider and cityRecyclerView are found, id is
      // left as R.id.cityTitleView, the break skips the constructor, and the message reports that
      // view's resource name.
      id = R.id.cityTitleView;
      VectorDrawableTextView cityTitleView = ViewBindings.findChildViewById(rootView, id);
      if (cityTitleView == null) {
        break missingId;
      }

      id = R.id.guRecyclerView;
      WrapRecyclerView guRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (guRecyclerView == null) {
        break missingId;
      }

      id = R.id.guTitleView;
      VectorDrawableTextView guTitleView = ViewBindings.findChildViewById(rootView, id);
      if (guTitleView == null) {
        break missingId;
      }

      id = R.id.listDivider;
      View listDivider = ViewBindings.findChildViewById(rootView, id);
      if (listDivider == null) {
        break missingId;
      }

      id = R.id.select_location_chip_item;
      FlowLayout selectLocationChipItem = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationChipItem == null) {
        break missingId;
      }

      id = R.id.select_location_count;
      VectorDrawableTextView selectLocationCount = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationCount == null) {
        break missingId;
      }

      id = R.id.select_location_next_button;
      VectorDrawableTextView selectLocationNextButton = ViewBindings.findChildViewById(rootView, id);
      if (selectLocationNextButton == null) {
        break missingId;
      }

      id = R.id.selectedContainerView;
      LinearLayoutCompat selectedContainerView = ViewBindings.findChildViewById(rootView, id);
      if (selectedContainerView == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views; the cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ViewSelectLocationBinding((ConstraintLayout) rootView, bottomDivider,
          cityRecyclerView, cityTitleView, guRecyclerView, guTitleView, listDivider,
          selectLocationChipItem, selectLocationCount, selectLocationNextButton,
          selectedContainerView, topDivider);
    }
    // getResourceName returns the full name in the form package:id/entry, which makes the error
    // readable without the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
