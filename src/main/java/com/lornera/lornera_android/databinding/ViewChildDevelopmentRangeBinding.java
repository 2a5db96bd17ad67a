/*
 * Binds the development range view: inflate builds R.layout.view_child_development_range, and bind
 * collects ten children under the ConstraintLayout root. They are a background view; start, end,
 * lazy, normal and caution indicator views; the lazy, normal and caution range text views; and a
 * top Barrier. Callers reach them through public final fields once bind has confirmed each one
 * exists.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewChildDevelopmentRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * backgroundView and the five indicator views are bound as plain View, so only View methods are
   * reachable without a cast.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final View cautionIndicatorView;

  @NonNull
  public final VectorDrawableTextView cautionRangeTextView;

  @NonNull
  public final View endIndicatorView;

  @NonNull
  public final View lazyIndicatorView;

  @NonNull
  public final VectorDrawableTextView lazyRangeTextView;

  @NonNull
  public final View normalIndicatorView;

  @NonNull
  public final VectorDrawableTextView normalRangeTextView;

  @NonNull
  public final View startIndicatorView;

  /**
   * The Barrier only guides constraints in the layout and draws nothing, yet bind still requires
   * it, so deleting it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier topBarrierView;

  /**
   * Six parameters share the type View, so the positional call in bind would still compile if two
   * of them were swapped; the argument order there must mirror this list exactly.
   */
  private ViewChildDevelopmentRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull View cautionIndicatorView,
      @NonNull VectorDrawableTextView cautionRangeTextView, @NonNull View endIndicatorView,
      @NonNull View lazyIndicatorView, @NonNull VectorDrawableTextView lazyRangeTextView,
      @NonNull View normalIndicatorView, @NonNull VectorDrawableTextView normalRangeTextView,
      @NonNull View startIndicatorView, @NonNull Barrier topBarrierView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.cautionIndicatorView = cautionIndicatorView;
    this.cautionRangeTextView = cautionRangeTextView;
    this.endIndicatorView = endIndicatorView;
    this.lazyIndicatorView = lazyIndicatorView;
    this.lazyRangeTextView = lazyRangeTextView;
    this.normalIndicatorView = normalIndicatorView;
    this.normalRangeTextView = normalRangeTextView;
    this.startIndicatorView = startIndicatorView;
    this.topBarrierView = topBarrierView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChildDevelopmentRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChildDevelopmentRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.view_child_development_range, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChildDevelopmentRangeBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in field order and stop at the first miss: if lazyIndicatorView is absent,
    // id holds R.id.lazyIndicatorView and the five views after it are never searched.
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.cautionIndicatorView;
      View cautionIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (cautionIndicatorView == null) {
        break missingId;
      }

      id = R.id.cautionRangeTextView;
      VectorDrawableTextView cautionRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (cautionRangeTextView == null) {
        break missingId;
      }

      id = R.id.endIndicatorView;
      View endIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (endIndicatorView == null) {
        break missingId;
      }

      id = R.id.lazyIndicatorView;
      View lazyIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (lazyIndicatorView == null) {
        break missingId;
      }

      id = R.id.lazyRangeTextView;
      VectorDrawableTextView lazyRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (lazyRangeTextView == null) {
        break missingId;
      }

      id = R.id.normalIndicatorView;
      View normalIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (normalIndicatorView == null) {
        break missingId;
      }

      id = R.id.normalRangeTextView;
      VectorDrawableTextView normalRangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (normalRangeTextView == null) {
        break missingId;
      }

      id = R.id.startIndicatorView;
      View startIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (startIndicatorView == null) {
        break missingId;
      }

      id = R.id.topBarrierView;
      Barrier topBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (topBarrierView == null) {
        break missingId;
      }

      // Each argument is the local found above under the same name; keep this order in step with
      // the constructor's parameter list.
      return new ViewChildDevelopmentRangeBinding((ConstraintLayout) rootView, backgroundView,
          cautionIndicatorView, cautionRangeTextView, endIndicatorView, lazyIndicatorView,
          lazyRangeTextView, normalIndicatorView, normalRangeTextView, startIndicatorView,
          topBarrierView);
    }
    // Reached only through a break, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
