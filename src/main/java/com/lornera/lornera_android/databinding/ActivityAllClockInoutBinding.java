/*
 * Gives typed access to seven views of one inflated layout under a ConstraintLayout root: a
 * toolbar, plus a container, list and title each for complete and uncomplete. inflate turns the
 * layout into a view tree and bind resolves each id against it. A binding exists only once every
 * lookup has returned a view.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

/**
 * Binds activity_all_clock_inout. bind fails unless every view listed below exists under a
 * ConstraintLayout root.
 */
public final class ActivityAllClockInoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat completeContainer;

  @NonNull
  public final LinearLayoutCompat completeList;

  @NonNull
  public final VectorDrawableTextView completeTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayoutCompat uncompleteContainer;

  @NonNull
  public final LinearLayoutCompat uncompleteList;

  @NonNull
  public final VectorDrawableTextView uncompleteTitle;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views it has already
   * checked.
   */
  private ActivityAllClockInoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat completeContainer, @NonNull LinearLayoutCompat completeList,
      @NonNull VectorDrawableTextView completeTitle, @NonNull Toolbar toolbar,
      @NonNull LinearLayoutCompat uncompleteContainer, @NonNull LinearLayoutCompat uncompleteList,
      @NonNull VectorDrawableTextView uncompleteTitle) {
    this.rootView = rootView;
    this.completeContainer = completeContainer;
    this.completeList = completeList;
    this.completeTitle = completeTitle;
    this.toolbar = toolbar;
    this.uncompleteContainer = uncompleteContainer;
    this.uncompleteList = uncompleteList;
    this.uncompleteTitle = uncompleteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllClockInoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllClockInoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false regardless; when attachToParent is true the view is added here,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_all_clock_inout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllClockInoutBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // Lookups run in field order: complete views, toolbar, then uncomplete views. The first one
    // missing breaks out and is the one reported, and the rest are not searched.
    missingId: {
      id = R.id.complete_container;
      // findChildViewById searches the descendants of rootView, not rootView itself, so ids can
      // sit at any depth under the root.
      LinearLayoutCompat completeContainer = ViewBindings.findChildViewById(rootView, id);
      if (completeContainer == null) {
        break missingId;
      }

      id = R.id.complete_list;
      LinearLayoutCompat completeList = ViewBindings.findChildViewById(rootView, id);
      if (completeList == null) {
        break missingId;
      }

      id = R.id.complete_title;
      VectorDrawableTextView completeTitle = ViewBindings.findChildViewById(rootView, id);
      if (completeTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.uncomplete_container;
      LinearLayoutCompat uncompleteContainer = ViewBindings.findChildViewById(rootView, id);
      if (uncompleteContainer == null) {
        break missingId;
      }

      id = R.id.uncomplete_list;
      LinearLayoutCompat uncompleteList = ViewBindings.findChildViewById(rootView, id);
      if (uncompleteList == null) {
        break missingId;
      }

      id = R.id.uncomplete_title;
      VectorDrawableTextView uncompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (uncompleteTitle == null) {
        break missingId;
      }

      // Reached only when none of the seven is null; the cast to ConstraintLayout throws if the
      // root is another type.
      return new ActivityAllClockInoutBinding((ConstraintLayout) rootView, completeContainer,
          completeList, completeTitle, toolbar, uncompleteContainer, uncompleteList,
          uncompleteTitle);
    }
    // id still holds the failed lookup's id, which getResourceName turns into a full name like
    // com.lornera.lornera_android:id/complete_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
