/*
 * Gives typed access to the scroll view, content container and two text views of the
 * activity_compensation_system_description layout. The inflate overloads build the tree from that
 * layout and pass its root to bind. bind looks the four views up by id, throws naming the first
 * missing one, and otherwise wraps them with the root in a new instance whose fields never change.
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

public final class ActivityCompensationSystemDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ids in this layout are camelCase, such as R.id.compensationSystemScroll, so each field
   * name is the same as its id.
   */
  @NonNull
  public final NestedScrollView compensationSystemScroll;

  @NonNull
  public final LinearLayoutCompat contentContainer;

  @NonNull
  public final VectorDrawableTextView foldButton;

  @NonNull
  public final VectorDrawableTextView nextButton;

  private ActivityCompensationSystemDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView compensationSystemScroll,
      @NonNull LinearLayoutCompat contentContainer, @NonNull VectorDrawableTextView foldButton,
      @NonNull VectorDrawableTextView nextButton) {
    this.rootView = rootView;
    this.compensationSystemScroll = compensationSystemScroll;
    this.contentContainer = contentContainer;
    this.foldButton = foldButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached tree whose root received no LayoutParams, because no parent is given to
   * resolve its layout_ attributes against.
   */
  @NonNull
  public static ActivityCompensationSystemDescriptionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompensationSystemDescriptionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below, so the root is already in place under parent
    // before bind runs; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_compensation_system_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompensationSystemDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. id then names that view, e.g.
    // if nextButton alone is missing, the message ends in id/nextButton.
    missingId: {
      id = R.id.compensationSystemScroll;
      NestedScrollView compensationSystemScroll = ViewBindings.findChildViewById(rootView, id);
      if (compensationSystemScroll == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayoutCompat contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.foldButton;
      VectorDrawableTextView foldButton = ViewBindings.findChildViewById(rootView, id);
      if (foldButton == null) {
        break missingId;
      }

      id = R.id.nextButton;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires the root element to be a ConstraintLayout,
      // otherwise ClassCastException is thrown.
      return new ActivityCompensationSystemDescriptionBinding((ConstraintLayout) rootView,
          compensationSystemScroll, contentContainer, foldButton, nextButton);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
