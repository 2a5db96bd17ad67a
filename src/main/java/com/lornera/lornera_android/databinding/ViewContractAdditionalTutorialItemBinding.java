/*
 * Holds typed references to the five child views of the tutorial-item layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout without attaching it and then pass
 * the root to bind. bind is also the entry point for a root that was inflated elsewhere. It
 * resolves each child once and stores the result in a final field, so later access needs no
 * further lookups. If any child is absent, no instance is created and a NullPointerException names
 * the first missing id.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewContractAdditionalTutorialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView contents;

  @NonNull
  public final WrapCompatImageView imageView;

  @NonNull
  public final VectorDrawableTextView pageCountView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final VectorDrawableTextView subContents;

  private ViewContractAdditionalTutorialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView contents, @NonNull WrapCompatImageView imageView,
      @NonNull VectorDrawableTextView pageCountView, @NonNull NestedScrollView scrollView,
      @NonNull VectorDrawableTextView subContents) {
    this.rootView = rootView;
    this.contents = contents;
    this.imageView = imageView;
    this.pageCountView = pageCountView;
    this.scrollView = scrollView;
    this.subContents = subContents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractAdditionalTutorialItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no parent from which to build LayoutParams, so the
    // root's layout_ attributes are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractAdditionalTutorialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching LayoutParams. Attaching stays
    // false, and the view is added explicitly below, so bind always receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.view_contract_additional_tutorial_item, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractAdditionalTutorialItemBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // Each step sets id before it searches, then breaks out on null. Leaving the block skips the
    // return and reaches the throw with id still naming the view that was not found. For example,
    // if contents and image_view resolve but page_count_view does not, the message names
    // page_count_view, and scroll_view and sub_contents are never searched.
    missingId: {
      id = R.id.contents;
      VectorDrawableTextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.image_view;
      WrapCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.page_count_view;
      VectorDrawableTextView pageCountView = ViewBindings.findChildViewById(rootView, id);
      if (pageCountView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sub_contents;
      VectorDrawableTextView subContents = ViewBindings.findChildViewById(rootView, id);
      if (subContents == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws a ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ViewContractAdditionalTutorialItemBinding((ConstraintLayout) rootView, contents,
          imageView, pageCountView, scrollView, subContents);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
