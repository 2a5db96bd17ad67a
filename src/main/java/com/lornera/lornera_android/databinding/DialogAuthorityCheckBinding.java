/*
 * Binds the dialog_authority_check layout, whose root is a ConstraintLayout, by locating its ten
 * required descendants and keeping them as typed final fields. inflate creates the view tree and
 * forwards its root to bind. bind checks each id in turn and returns a holder only when all ten
 * are found; otherwise it throws, naming the first missing one. Two of the fields,
 * containerDivider and dividerView, are typed as plain View, so any View subclass in the layout
 * satisfies them.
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
import com.renrerex.library.ShadowLayout;

public final class DialogAuthorityCheckBinding implements ViewBinding {
  /**
   * getRoot returns this same reference. Because of bind's cast, the layout root must be a
   * ConstraintLayout, or bind throws ClassCastException after its lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView confirmView;

  /**
   * Typed as plain View, so no cast restricts which view class the layout uses for this id.
   */
  @NonNull
  public final View containerDivider;

  @NonNull
  public final LinearLayoutCompat containerView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final VectorDrawableTextView helperSecondView;

  @NonNull
  public final VectorDrawableTextView helperView;

  @NonNull
  public final ShadowLayout inner;

  @NonNull
  public final VectorDrawableTextView noticeView;

  /**
   * The found view is assigned to this type, so an id attached to some other class in the layout
   * fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final VectorDrawableTextView titleView;

  private DialogAuthorityCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView confirmView, @NonNull View containerDivider,
      @NonNull LinearLayoutCompat containerView, @NonNull View dividerView,
      @NonNull VectorDrawableTextView helperSecondView,
      @NonNull VectorDrawableTextView helperView, @NonNull ShadowLayout inner,
      @NonNull VectorDrawableTextView noticeView, @NonNull NestedScrollView scrollView,
      @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.confirmView = confirmView;
    this.containerDivider = containerDivider;
    this.containerView = containerView;
    this.dividerView = dividerView;
    this.helperSecondView = helperSecondView;
    this.helperView = helperView;
    this.inner = inner;
    this.noticeView = noticeView;
    this.scrollView = scrollView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthorityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attach; without a parent,
    // the root's layout_ attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthorityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root, which bind requires;
    // parent, when given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_authority_check, parent, false);
    if (attachToParent) {
      // Valid only with a non-null parent; the root joins it as the last child before bind runs
      // its lookups.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthorityCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and lands on the throw, with id holding the
    // lookup that failed. If helperView is missing, inner, noticeView, scrollView and titleView
    // are never searched for.
    missingId: {
      id = R.id.confirmView;
      VectorDrawableTextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.containerDivider;
      View containerDivider = ViewBindings.findChildViewById(rootView, id);
      if (containerDivider == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayoutCompat containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.helperSecondView;
      VectorDrawableTextView helperSecondView = ViewBindings.findChildViewById(rootView, id);
      if (helperSecondView == null) {
        break missingId;
      }

      id = R.id.helperView;
      VectorDrawableTextView helperView = ViewBindings.findChildViewById(rootView, id);
      if (helperView == null) {
        break missingId;
      }

      id = R.id.inner;
      ShadowLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.noticeView;
      VectorDrawableTextView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.titleView;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded, so no constructor argument is null.
      return new DialogAuthorityCheckBinding((ConstraintLayout) rootView, confirmView,
          containerDivider, containerView, dividerView, helperSecondView, helperView, inner,
          noticeView, scrollView, titleView);
    }
    // getResourceName gives the id's package:id/name form, so the message names the layout id; for
    // example, one ending in :id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
