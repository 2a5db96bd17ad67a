/*
 * Binds the ShadowLayout-rooted tree of R.layout.view_parents_home_update_news to three
 * VectorDrawableTextView fields. inflate creates the tree and hands it to bind, which can also be
 * called directly. bind finds emoji, subject and title by id and fails on the first one that is
 * absent.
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

public final class ViewParentsHomeUpdateNewsBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Same ids as the fields in ViewParentsHomeShimmerUpdateNewsBinding, but typed here as
   * VectorDrawableTextView rather than ShimmerLayout.
   */
  @NonNull
  public final VectorDrawableTextView emoji;

  @NonNull
  public final VectorDrawableTextView subject;

  @NonNull
  public final VectorDrawableTextView title;

  private ViewParentsHomeUpdateNewsBinding(@NonNull ShadowLayout rootView,
      @NonNull VectorDrawableTextView emoji, @NonNull VectorDrawableTextView subject,
      @NonNull VectorDrawableTextView title) {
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
  public static ViewParentsHomeUpdateNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsHomeUpdateNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the layout root as the returned view. The parent, if any, only
    // provides layout params.
    View root = inflater.inflate(R.layout.view_parents_home_update_news, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsHomeUpdateNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If emoji and subject are present but title is not, id is R.id.title when the block breaks,
    // and the message names title.
    missingId: {
      id = R.id.emoji;
      VectorDrawableTextView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.subject;
      VectorDrawableTextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a ShadowLayout root; any other type throws ClassCastException.
      return new ViewParentsHomeUpdateNewsBinding((ShadowLayout) rootView, emoji, subject, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
