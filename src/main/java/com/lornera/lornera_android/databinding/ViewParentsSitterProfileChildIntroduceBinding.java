/*
 * Wraps the child question and answer text views of one ConstraintLayout-rooted layout as final
 * fields, so callers avoid repeated lookups. Both inflate overloads pass the inflated root to
 * bind. bind finds each required child and either builds the binding or throws an exception that
 * names the first absent ID.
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

public final class ViewParentsSitterProfileChildIntroduceBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so a layout with a different top
   * element fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView childAnswer;

  @NonNull
  public final VectorDrawableTextView childQuestion;

  private ViewParentsSitterProfileChildIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView childAnswer, @NonNull VectorDrawableTextView childQuestion) {
    this.rootView = rootView;
    this.childAnswer = childAnswer;
    this.childQuestion = childQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsSitterProfileChildIntroduceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsSitterProfileChildIntroduceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. The root is added
    // by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_parents_sitter_profile_child_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsSitterProfileChildIntroduceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and id holds the last ID tried, so a break reports the first
    // missing view. For example, if child_answer is found but child_question is absent, id is left
    // at R.id.child_question.
    missingId: {
      id = R.id.child_answer;
      VectorDrawableTextView childAnswer = ViewBindings.findChildViewById(rootView, id);
      if (childAnswer == null) {
        break missingId;
      }

      id = R.id.child_question;
      VectorDrawableTextView childQuestion = ViewBindings.findChildViewById(rootView, id);
      if (childQuestion == null) {
        break missingId;
      }

      return new ViewParentsSitterProfileChildIntroduceBinding((ConstraintLayout) rootView,
          childAnswer, childQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
