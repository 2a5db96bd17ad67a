/*
 * Gives typed access to the views of the fragment_sitter_profile_career layout, so callers need
 * not search for them by id. Either inflate overload builds the view tree and hands its root to
 * bind. bind resolves each required child by id in a fixed order and stops at the first one
 * absent. The root serves twice: it is stored as rootView for getRoot and also as
 * sitterProfileCareerContainer, so both fields refer to the same object.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentSitterProfileCareerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat selectedCategoryContainer;

  /**
   * Same object as rootView, since bind assigns the root itself here instead of looking up a
   * child.
   */
  @NonNull
  public final LinearLayoutCompat sitterProfileCareerContainer;

  @NonNull
  public final LinearLayoutCompat sitterProfileCareerItemContainer;

  @NonNull
  public final NestedScrollView sitterProfileCareerScrollView;

  @NonNull
  public final LinearLayoutCompat sitterProfileCareerSelectedItemContainer;

  @NonNull
  public final VectorDrawableTextView sitterProfileSelectCareerNextButton;

  private FragmentSitterProfileCareerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat selectedCategoryContainer,
      @NonNull LinearLayoutCompat sitterProfileCareerContainer,
      @NonNull LinearLayoutCompat sitterProfileCareerItemContainer,
      @NonNull NestedScrollView sitterProfileCareerScrollView,
      @NonNull LinearLayoutCompat sitterProfileCareerSelectedItemContainer,
      @NonNull VectorDrawableTextView sitterProfileSelectCareerNextButton) {
    this.rootView = rootView;
    this.selectedCategoryContainer = selectedCategoryContainer;
    this.sitterProfileCareerContainer = sitterProfileCareerContainer;
    this.sitterProfileCareerItemContainer = sitterProfileCareerItemContainer;
    this.sitterProfileCareerScrollView = sitterProfileCareerScrollView;
    this.sitterProfileCareerSelectedItemContainer = sitterProfileCareerSelectedItemContainer;
    this.sitterProfileSelectCareerNextButton = sitterProfileSelectCareerNextButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSitterProfileCareerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root has nothing to resolve its layout attributes against, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitterProfileCareerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so LayoutInflater returns the layout's own root rather than parent,
    // which is what bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_sitter_profile_career, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this path, so a null parent works only when attachToParent
      // is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSitterProfileCareerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    missingId: {
      // This lookup runs before the root cast below, so a layout lacking this child reports its id
      // even if the root has another type.
      id = R.id.selected_category_container;
      LinearLayoutCompat selectedCategoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedCategoryContainer == null) {
        break missingId;
      }

      // The root is cast, not searched for, because findChildViewById looks only beneath the root;
      // a root of another type throws ClassCastException here.
      LinearLayoutCompat sitterProfileCareerContainer = (LinearLayoutCompat) rootView;

      id = R.id.sitter_profile_career_item_container;
      LinearLayoutCompat sitterProfileCareerItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileCareerItemContainer == null) {
        break missingId;
      }

      id = R.id.sitter_profile_career_scroll_view;
      NestedScrollView sitterProfileCareerScrollView = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileCareerScrollView == null) {
        break missingId;
      }

      id = R.id.sitter_profile_career_selected_item_container;
      LinearLayoutCompat sitterProfileCareerSelectedItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileCareerSelectedItemContainer == null) {
        break missingId;
      }

      id = R.id.sitter_profile_select_career_next_button;
      VectorDrawableTextView sitterProfileSelectCareerNextButton = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileSelectCareerNextButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the second cast of the root yields the same
      // object as sitterProfileCareerContainer.
      return new FragmentSitterProfileCareerBinding((LinearLayoutCompat) rootView,
          selectedCategoryContainer, sitterProfileCareerContainer, sitterProfileCareerItemContainer,
          sitterProfileCareerScrollView, sitterProfileCareerSelectedItemContainer,
          sitterProfileSelectCareerNextButton);
    }
    // id still holds the lookup that failed first. If both the scroll view and the next button are
    // absent, the message names only the scroll view, in the form
    // package:id/sitter_profile_career_scroll_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
