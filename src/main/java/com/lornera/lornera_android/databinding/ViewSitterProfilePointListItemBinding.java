/*
 * Wraps the point-list row layout R.layout.view_sitter_profile_point_list_item in a holder. An
 * inflate overload builds the view tree and passes its root to bind. bind finds six descendants by
 * id and stores them in public final fields next to the root, which getRoot returns. If any of the
 * six is absent, bind throws, so every field of a returned binding is set.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewSitterProfilePointListItemBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; typed as ConstraintLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final WrapCompatImageView chevron;

  @NonNull
  public final VectorDrawableTextView content;

  @NonNull
  public final WrapCompatImageView image;

  @NonNull
  public final VectorDrawableTextView point;

  @NonNull
  public final VectorDrawableTextView title;

  private ViewSitterProfilePointListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull WrapCompatImageView chevron,
      @NonNull VectorDrawableTextView content, @NonNull WrapCompatImageView image,
      @NonNull VectorDrawableTextView point, @NonNull VectorDrawableTextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.chevron = chevron;
    this.content = content;
    this.image = image;
    this.point = point;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSitterProfilePointListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSitterProfilePointListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params. Attaching
    // happens below, and only when asked; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_sitter_profile_point_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSitterProfilePointListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in a fixed order, so if both chevron and title are missing, id holds
    // R.id.chevron and the last four lookups never run.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.chevron;
      WrapCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.content;
      VectorDrawableTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image;
      WrapCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.point;
      VectorDrawableTextView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewSitterProfilePointListItemBinding((ConstraintLayout) rootView, barrier,
          chevron, content, image, point, title);
    }
    // Turns the numeric id into its full resource name, so the message names the view, for example
    // one ending in id/chevron.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
