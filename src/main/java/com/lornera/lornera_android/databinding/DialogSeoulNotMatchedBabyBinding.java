/*
 * Wraps the dialog_seoul_not_matched_baby layout, whose root is a ShadowLayout, in an object that
 * holds typed references to nine of its child views. Both inflate overloads inflate the layout and
 * pass the new root to bind. bind resolves the nine ids in a fixed order. It either builds the
 * holder or throws, naming the first id it could not find.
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
import com.renrerex.library.ShadowLayout;

public final class DialogSeoulNotMatchedBabyBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as ShadowLayout, so callers need no cast to reach it.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final VectorDrawableTextView confirmView;

  @NonNull
  public final View containerDivider;

  @NonNull
  public final LinearLayoutCompat containerView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final VectorDrawableTextView helperView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Found through R.id.selected_babies; the id keeps its snake_case spelling while the field name
   * is camelCase, so search the layout for the id rather than the field name.
   */
  @NonNull
  public final LinearLayoutCompat selectedBabies;

  /**
   * Found through R.id.target_babies, spelled the same way as selected_babies.
   */
  @NonNull
  public final LinearLayoutCompat targetBabies;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Private, so instances come only from bind, after every argument has been checked against null.
   */
  private DialogSeoulNotMatchedBabyBinding(@NonNull ShadowLayout rootView,
      @NonNull VectorDrawableTextView confirmView, @NonNull View containerDivider,
      @NonNull LinearLayoutCompat containerView, @NonNull View dividerView,
      @NonNull VectorDrawableTextView helperView, @NonNull NestedScrollView scrollView,
      @NonNull LinearLayoutCompat selectedBabies, @NonNull LinearLayoutCompat targetBabies,
      @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.confirmView = confirmView;
    this.containerDivider = containerDivider;
    this.containerView = containerView;
    this.dividerView = dividerView;
    this.helperView = helperView;
    this.scrollView = scrollView;
    this.selectedBabies = selectedBabies;
    this.targetBabies = targetBabies;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeoulNotMatchedBabyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeoulNotMatchedBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent.
    // parent, if given, only supplies layout params, and attaching happens in the next step
    // instead.
    View root = inflater.inflate(R.layout.dialog_seoul_not_matched_baby, parent, false);
    // Callers passing true must also pass a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeoulNotMatchedBabyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // For example, if confirmView and containerDivider resolve but containerView does not, control
    // leaves the block with id equal to R.id.containerView. The six later lookups are skipped, and
    // the exception names containerView.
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

      id = R.id.helperView;
      VectorDrawableTextView helperView = ViewBindings.findChildViewById(rootView, id);
      if (helperView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selected_babies;
      LinearLayoutCompat selectedBabies = ViewBindings.findChildViewById(rootView, id);
      if (selectedBabies == null) {
        break missingId;
      }

      id = R.id.target_babies;
      LinearLayoutCompat targetBabies = ViewBindings.findChildViewById(rootView, id);
      if (targetBabies == null) {
        break missingId;
      }

      id = R.id.titleView;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the root to be a ShadowLayout; any other root type throws
      // ClassCastException here even though all nine views were found.
      return new DialogSeoulNotMatchedBabyBinding((ShadowLayout) rootView, confirmView,
          containerDivider, containerView, dividerView, helperView, scrollView, selectedBabies,
          targetBabies, titleView);
    }
    // getResourceName turns the numeric id into its full resource name for the message, so the
    // exception text shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
