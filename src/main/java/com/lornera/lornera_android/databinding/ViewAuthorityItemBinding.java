/*
 * Wraps the authority-item layout, binding its ConstraintLayout root and two required text views,
 * content and title. Both inflate overloads inflate the layout and pass the result to bind. bind
 * checks that both children exist before building the binding, and if either is missing it throws
 * a NullPointerException that names the first missing ID.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewAuthorityItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView content;

  @NonNull
  public final VectorDrawableTextView title;

  /**
   * Private, so bind is the only path to an instance, and it runs only after both lookups have
   * succeeded.
   */
  private ViewAuthorityItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView content, @NonNull VectorDrawableTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthorityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller must give the returned root layout parameters
    // before adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuthorityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; adding the view is left to the check below,
    // which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.view_authority_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthorityItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // content is checked before title, so if both are missing only content is named in the
    // message.
    missingId: {
      id = R.id.content;
      VectorDrawableTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ViewAuthorityItemBinding((ConstraintLayout) rootView, content, title);
    }
    // id is the ID whose lookup failed, shown by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
