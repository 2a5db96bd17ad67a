/*
 * Wraps seven views of a tutorial page layout rooted at a LinearLayoutCompat: page, title and
 * subtitle texts, a poster image, two LinearLayoutCompat containers and a NestedScrollView. Both
 * inflate overloads end in bind, which looks each view up below the root in field order. It either
 * builds a binding with all fields final and non-null or throws naming the first ID it cannot
 * find. Callers reach the root through getRoot and the children through the public fields.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewParentsTutorialVideoBinding implements ViewBinding {
  /**
   * Typed as LinearLayoutCompat because bind casts the inflated root to that class; a layout with
   * a different top element fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final VectorDrawableTextView parentsTutorialPage;

  @NonNull
  public final LinearLayoutCompat parentsTutorialPage0Container;

  @NonNull
  public final WrapCompatImageView parentsTutorialPoster;

  @NonNull
  public final VectorDrawableTextView parentsTutorialSubTitle;

  @NonNull
  public final VectorDrawableTextView parentsTutorialTitle;

  @NonNull
  public final LinearLayoutCompat parentsTutorialVideoContainer;

  /**
   * The scroll view is a descendant of the root, not the root itself, so it is found by ID like
   * the other children.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private ViewParentsTutorialVideoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull VectorDrawableTextView parentsTutorialPage,
      @NonNull LinearLayoutCompat parentsTutorialPage0Container,
      @NonNull WrapCompatImageView parentsTutorialPoster,
      @NonNull VectorDrawableTextView parentsTutorialSubTitle,
      @NonNull VectorDrawableTextView parentsTutorialTitle,
      @NonNull LinearLayoutCompat parentsTutorialVideoContainer,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.parentsTutorialPage = parentsTutorialPage;
    this.parentsTutorialPage0Container = parentsTutorialPage0Container;
    this.parentsTutorialPoster = parentsTutorialPoster;
    this.parentsTutorialSubTitle = parentsTutorialSubTitle;
    this.parentsTutorialTitle = parentsTutorialTitle;
    this.parentsTutorialVideoContainer = parentsTutorialVideoContainer;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsTutorialVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment; the returned root has no parent, and the caller
    // must add it somewhere to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsTutorialVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only through addView below, never by the inflater, so a non-null parent
    // just supplies layout parameters here.
    View root = inflater.inflate(R.layout.view_parents_tutorial_video, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsTutorialVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in a fixed order, and any null breaks out with id still holding that
    // view's ID. For example, if the first three views are found and parents_tutorial_sub_title is
    // absent, the last three are never searched and the message names parents_tutorial_sub_title.
    missingId: {
      id = R.id.parents_tutorial_page;
      VectorDrawableTextView parentsTutorialPage = ViewBindings.findChildViewById(rootView, id);
      if (parentsTutorialPage == null) {
        break missingId;
      }

      id = R.id.parents_tutorial_page0_container;
      LinearLayoutCompat parentsTutorialPage0Container = ViewBindings.findChildViewById(rootView, id);
      if (parentsTutorialPage0Container == null) {
        break missingId;
      }

      id = R.id.parents_tutorial_poster;
      WrapCompatImageView parentsTutorialPoster = ViewBindings.findChildViewById(rootView, id);
      if (parentsTutorialPoster == null) {
        break missingId;
      }

      id = R.id.parents_tutorial_sub_title;
      VectorDrawableTextView parentsTutorialSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentsTutorialSubTitle == null) {
        break missingId;
      }

      id = R.id.parents_tutorial_title;
      VectorDrawableTextView parentsTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentsTutorialTitle == null) {
        break missingId;
      }

      id = R.id.parents_tutorial_video_container;
      LinearLayoutCompat parentsTutorialVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentsTutorialVideoContainer == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, which matches the @NonNull promise
      // on every field.
      return new ViewParentsTutorialVideoBinding((LinearLayoutCompat) rootView,
          parentsTutorialPage, parentsTutorialPage0Container, parentsTutorialPoster,
          parentsTutorialSubTitle, parentsTutorialTitle, parentsTutorialVideoContainer, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
