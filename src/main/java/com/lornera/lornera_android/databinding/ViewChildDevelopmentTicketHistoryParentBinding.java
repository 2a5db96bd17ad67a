/*
 * Binds the view_child_development_ticket_history_parent layout and gives callers its root
 * ConstraintLayout, a LinearLayoutCompat that holds the child list, and a date text view. bind
 * resolves childListView before dateView and throws if either is missing, so the two public fields
 * are never null.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

/**
 * Instances exist only through bind, because the constructor is private.
 */
public final class ViewChildDevelopmentTicketHistoryParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat childListView;

  @NonNull
  public final VectorDrawableTextView dateView;

  private ViewChildDevelopmentTicketHistoryParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat childListView, @NonNull VectorDrawableTextView dateView) {
    this.rootView = rootView;
    this.childListView = childListView;
    this.dateView = dateView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChildDevelopmentTicketHistoryParentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChildDevelopmentTicketHistoryParentBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent supplies layout params only; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_child_development_ticket_history_parent, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChildDevelopmentTicketHistoryParentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id pointing at the view that could not be found.
    missingId: {
      id = R.id.childListView;
      // The variable's type decides the cast applied to findChildViewById's generic result, so a
      // different widget under this id fails with ClassCastException.
      LinearLayoutCompat childListView = ViewBindings.findChildViewById(rootView, id);
      if (childListView == null) {
        break missingId;
      }

      id = R.id.dateView;
      VectorDrawableTextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new ViewChildDevelopmentTicketHistoryParentBinding((ConstraintLayout) rootView,
          childListView, dateView);
    }
    // Reports the first id whose lookup failed, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
