/*
 * Holds typed references into the view_child_development_ticket_history_child layout: the root
 * ConstraintLayout, a count text view, an image view and a title text view. Both inflate overloads
 * go through bind. bind finds the three children in the order count, image, title and builds the
 * binding only when all are present. Otherwise it throws and names the first absent child.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

/**
 * Created only by bind, so every field is set from a successful lookup.
 */
public final class ViewChildDevelopmentTicketHistoryChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView countView;

  @NonNull
  public final WrapCompatImageView imageView;

  @NonNull
  public final VectorDrawableTextView titleView;

  private ViewChildDevelopmentTicketHistoryChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView countView, @NonNull WrapCompatImageView imageView,
      @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.countView = countView;
    this.imageView = imageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChildDevelopmentTicketHistoryChildBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChildDevelopmentTicketHistoryChildBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is used only for layout params at this point; the root is added to it afterward, and
    // only when requested.
    View root = inflater.inflate(R.layout.view_child_development_ticket_history_child, parent, false);
    // Attaching with a null parent throws NullPointerException, so pass a container whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChildDevelopmentTicketHistoryChildBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null check breaks to the throw below, carrying the current id.
    missingId: {
      id = R.id.countView;
      VectorDrawableTextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.imageView;
      WrapCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.titleView;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a ConstraintLayout for the
      // cast.
      return new ViewChildDevelopmentTicketHistoryChildBinding((ConstraintLayout) rootView,
          countView, imageView, titleView);
    }
    // For example, a tree that lacks imageView leaves id as R.id.imageView, and the message ends
    // with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
