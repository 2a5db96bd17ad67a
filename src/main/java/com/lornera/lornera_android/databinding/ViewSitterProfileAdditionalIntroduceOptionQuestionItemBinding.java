/*
 * Binds the view_sitter_profile_additional_introduce_option_question_item layout, whose root is a
 * FrameLayout, to three required child views. The inflate overloads create the tree and hand it to
 * bind, which looks up each child by id and either builds an instance or throws for the first one
 * absent. rootContainer is an inner ConstraintLayout found by id, not the root itself; the root is
 * reachable only through getRoot.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

@SuppressWarnings({"all", "null"})
public final class ViewSitterProfileAdditionalIntroduceOptionQuestionItemBinding implements
    ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VectorDrawableTextView questionAnswerView;

  @NonNull
  public final VectorDrawableTextView questionTitleView;

  @NonNull
  public final ConstraintLayout rootContainer;

  // Private, so instances come only from bind, after all three child references have passed the
  // null checks.
  private ViewSitterProfileAdditionalIntroduceOptionQuestionItemBinding(
      @NonNull FrameLayout rootView,
      @NonNull VectorDrawableTextView questionAnswerView,
      @NonNull VectorDrawableTextView questionTitleView,
      @NonNull ConstraintLayout rootContainer) {
    this.rootView = rootView;
    this.questionAnswerView = questionAnswerView;
    this.questionTitleView = questionTitleView;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root, which differs from the rootContainer field; layout changes
    // meant for the whole item apply here.
    return rootView;
  }

  @NonNull
  public static ViewSitterProfileAdditionalIntroduceOptionQuestionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSitterProfileAdditionalIntroduceOptionQuestionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches by itself; parent only provides layout
    // parameters. The explicit addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_sitter_profile_additional_introduce_option_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSitterProfileAdditionalIntroduceOptionQuestionItemBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups go answer, title, then root_container. A null result exits with id left on that
    // view; for example, a missing question_title_view yields a message ending in
    // id/question_title_view.
    missingId: {
      id = R.id.question_answer_view;
      VectorDrawableTextView questionAnswerView = ViewBindings.findChildViewById(rootView, id);
      if (questionAnswerView == null) {
        break missingId;
      }

      id = R.id.question_title_view;
      VectorDrawableTextView questionTitleView = ViewBindings.findChildViewById(rootView, id);
      if (questionTitleView == null) {
        break missingId;
      }

      // root_container is searched among rootView's descendants, so it must be a child id inside
      // the FrameLayout root for this lookup to succeed.
      id = R.id.root_container;
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; a different root type throws
      // ClassCastException here.
      return new ViewSitterProfileAdditionalIntroduceOptionQuestionItemBinding((FrameLayout) rootView,
          questionAnswerView, questionTitleView, rootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
