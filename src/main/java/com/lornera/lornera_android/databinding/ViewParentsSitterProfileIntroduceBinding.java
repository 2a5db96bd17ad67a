/*
 * Wraps the question and answer text views and the childQuestions container of a
 * ConstraintLayout-rooted layout as final fields. The inflate overloads inflate the layout,
 * optionally add it to a parent, and pass the root to bind. bind resolves all three children or
 * throws with the name of the first one it cannot find.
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

public final class ViewParentsSitterProfileIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView answer;

  /**
   * A LinearLayoutCompat container rather than a text view; this class only looks it up and leaves
   * its contents to callers.
   */
  @NonNull
  public final LinearLayoutCompat childQuestions;

  @NonNull
  public final VectorDrawableTextView question;

  private ViewParentsSitterProfileIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView answer, @NonNull LinearLayoutCompat childQuestions,
      @NonNull VectorDrawableTextView question) {
    this.rootView = rootView;
    this.answer = answer;
    this.childQuestions = childQuestions;
    this.question = question;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsSitterProfileIntroduceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so layout parameters declared on the root are not
    // applied and the caller must add the root to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsSitterProfileIntroduceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_parents_sitter_profile_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsSitterProfileIntroduceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks answer, then childQuestions, then question. Each miss breaks out with id still set to
    // that view's ID, so only the first missing one is reported.
    missingId: {
      id = R.id.answer;
      VectorDrawableTextView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.child_questions;
      LinearLayoutCompat childQuestions = ViewBindings.findChildViewById(rootView, id);
      if (childQuestions == null) {
        break missingId;
      }

      id = R.id.question;
      VectorDrawableTextView question = ViewBindings.findChildViewById(rootView, id);
      if (question == null) {
        break missingId;
      }

      return new ViewParentsSitterProfileIntroduceBinding((ConstraintLayout) rootView, answer,
          childQuestions, question);
    }
    // getResourceName turns the int ID into a package:type/entry name for the message. This point
    // is reached only through a break, never after a successful lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
