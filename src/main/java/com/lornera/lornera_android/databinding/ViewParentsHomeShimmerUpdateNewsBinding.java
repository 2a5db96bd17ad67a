/*
 * Binds the ShadowLayout-rooted tree from R.layout.view_parents_home_shimmer_update_news to three
 * ShimmerLayout fields. inflate builds the tree, adds it to a parent if asked, and passes it to
 * bind. bind also accepts a tree inflated elsewhere. It resolves emoji, subject and title by id,
 * in that order, and throws if any of them is absent.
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
import com.lornera.lornera_android.core.ui.ShimmerLayout;
import com.renrerex.library.ShadowLayout;

public final class ViewParentsHomeShimmerUpdateNewsBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShimmerLayout emoji;

  @NonNull
  public final ShimmerLayout subject;

  @NonNull
  public final ShimmerLayout title;

  private ViewParentsHomeShimmerUpdateNewsBinding(@NonNull ShadowLayout rootView,
      @NonNull ShimmerLayout emoji, @NonNull ShimmerLayout subject, @NonNull ShimmerLayout title) {
    this.rootView = rootView;
    this.emoji = emoji;
    this.subject = subject;
    this.title = title;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsHomeShimmerUpdateNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsHomeShimmerUpdateNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself. The parent contributes layout params
    // only, and attaching is left to addView so that bind receives the root and not the parent.
    View root = inflater.inflate(R.layout.view_parents_home_shimmer_update_news, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsHomeShimmerUpdateNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Suppose emoji is found but subject is not. id still holds R.id.subject at the break, so the
    // exception reports subject, and title is never looked up.
    missingId: {
      id = R.id.emoji;
      ShimmerLayout emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.subject;
      ShimmerLayout subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.title;
      ShimmerLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ShadowLayout.
      return new ViewParentsHomeShimmerUpdateNewsBinding((ShadowLayout) rootView, emoji, subject,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
