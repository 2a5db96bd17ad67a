/*
 * Binds the activity_incoming_route layout's ConstraintLayout root and four of its descendant
 * views to typed fields. The inflate overloads build the tree and pass its root to bind. bind
 * finds each required view by id, throws with the resource name of the first one missing, and
 * otherwise constructs the binding.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ActivityIncomingRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat listContainer;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final VectorDrawableTextView titleView;

  private ActivityIncomingRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat listContainer, @NonNull VectorDrawableTextView nextButton,
      @NonNull NestedScrollView scrollView, @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.listContainer = listContainer;
    this.nextButton = nextButton;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncomingRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomingRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that a non-null parent only supplies LayoutParams; attaching is left to the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_incoming_route, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, but its cast happens only in the return, so a root of the
   * wrong type is detected after all four lookups succeed.
   */
  @NonNull
  public static ActivityIncomingRouteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ids are checked in the order list_container, next_button, scroll_view, title_view. If both
    // next_button and title_view are absent, the message names only next_button.
    missingId: {
      id = R.id.list_container;
      LinearLayoutCompat listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityIncomingRouteBinding((ConstraintLayout) rootView, listContainer, nextButton,
          scrollView, titleView);
    }
    // Turns the failing id into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
