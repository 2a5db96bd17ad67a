/*
 * Gives typed access to the children of the view_education_list_item layout. Callers either
 * inflate the layout through one of the two inflate methods, both of which end in bind, or call
 * bind on a view they already hold. bind resolves every required child once and either returns a
 * binding holding all of them or throws. The FrameLayout root is kept privately and returned by
 * getRoot. The barrier, the three text views and the ShadowLayout container are public final
 * fields that never change after construction.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewEducationListItemBinding implements ViewBinding {
  /**
   * The inflated root itself. bind casts it to FrameLayout, so a layout whose root is another type
   * fails in bind with a ClassCastException rather than at any later use.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barrierView;

  @NonNull
  public final VectorDrawableTextView descriptionView;

  @NonNull
  public final ShadowLayout rootContainer;

  @NonNull
  public final VectorDrawableTextView statusView;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Private, so the only way to get an instance is through bind, which first checks that every
   * child is present.
   */
  private ViewEducationListItemBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierView, @NonNull VectorDrawableTextView descriptionView,
      @NonNull ShadowLayout rootContainer, @NonNull VectorDrawableTextView statusView,
      @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.barrierView = barrierView;
    this.descriptionView = descriptionView;
    this.rootContainer = rootContainer;
    this.statusView = statusView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEducationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEducationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so the parent only
    // supplies layout parameters and the attach happens explicitly below. Passing true with a null
    // parent reaches parent.addView and fails with a NullPointerException.
    View root = inflater.inflate(R.layout.view_education_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEducationListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.barrier_view;
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.description_view;
      VectorDrawableTextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.root_container;
      ShadowLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.status_view;
      VectorDrawableTextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewEducationListItemBinding((FrameLayout) rootView, barrierView, descriptionView,
          rootContainer, statusView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
