/*
 * Binds the question-item layout to typed final fields: a LinearLayoutCompat root holding a
 * question text, a show/hide button, a divider, and an answer container with its text. Callers
 * either inflate the layout, optionally attaching it to a parent, or pass an already inflated view
 * to bind. Both routes end in bind, which resolves the five child ids in a fixed order and throws
 * if any of them is absent. The binding holds only view references and keeps no other state.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewQuestionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat answerContainer;

  @NonNull
  public final VectorDrawableTextView answerText;

  @NonNull
  public final View flipDivider;

  @NonNull
  public final LinearLayoutCompat questionShowHideButton;

  @NonNull
  public final VectorDrawableTextView questionText;

  /**
   * Private, so instances come only from bind, after every reference has been checked as non-null.
   */
  private ViewQuestionItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat answerContainer, @NonNull VectorDrawableTextView answerText,
      @NonNull View flipDivider, @NonNull LinearLayoutCompat questionShowHideButton,
      @NonNull VectorDrawableTextView questionText) {
    this.rootView = rootView;
    this.answerContainer = answerContainer;
    this.answerText = answerText;
    this.flipDivider = flipDivider;
    this.questionShowHideButton = questionShowHideButton;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout parameters without adding the view. The
    // explicit addView below then attaches it, so a true flag with a null parent throws.
    View root = inflater.inflate(R.layout.view_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestionItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, if both
    // answer_text and question_text are absent, the exception names only answer_text and
    // question_text is never searched.
    missingId: {
      id = R.id.answer_container;
      LinearLayoutCompat answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.answer_text;
      VectorDrawableTextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.flip_divider;
      View flipDivider = ViewBindings.findChildViewById(rootView, id);
      if (flipDivider == null) {
        break missingId;
      }

      id = R.id.question_show_hide_button;
      LinearLayoutCompat questionShowHideButton = ViewBindings.findChildViewById(rootView, id);
      if (questionShowHideButton == null) {
        break missingId;
      }

      id = R.id.question_text;
      VectorDrawableTextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      // The root is cast here without a check. A root of another type throws ClassCastException
      // even after all five children were found.
      return new ViewQuestionItemBinding((LinearLayoutCompat) rootView, answerContainer, answerText,
          flipDivider, questionShowHideButton, questionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing layout view surfaces to callers as a NullPointerException, not as a resource
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
