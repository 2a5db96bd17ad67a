/*
 * Wraps the question-item layout, binding its ConstraintLayout root and four required children: a
 * container, an edit text and two text views. Both inflate overloads inflate the layout and pass
 * the result to bind. bind can also be used on a view that is already inflated, for example one
 * taken from a recycled item. The binding holds final references and no other state, so the same
 * view tree can be bound again later and each call gives a separate object pointing at the same
 * views.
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
import com.lornera.lornera_android.core.ui.text_view.WrapEditTextView;

public final class ViewAdditionalProfileQuestionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout editTextContainerView;

  @NonNull
  public final WrapEditTextView editTextView;

  @NonNull
  public final VectorDrawableTextView exampleTextView;

  @NonNull
  public final VectorDrawableTextView questionTitleView;

  /**
   * Private, so instances come only from bind, after all four children have been found.
   */
  private ViewAdditionalProfileQuestionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout editTextContainerView, @NonNull WrapEditTextView editTextView,
      @NonNull VectorDrawableTextView exampleTextView,
      @NonNull VectorDrawableTextView questionTitleView) {
    this.rootView = rootView;
    this.editTextContainerView = editTextContainerView;
    this.editTextView = editTextView;
    this.exampleTextView = exampleTextView;
    this.questionTitleView = questionTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to resolve the root's layout_ attributes against,
   * so they are dropped, and the caller must supply layout parameters when it adds getRoot to a
   * container.
   */
  @NonNull
  public static ViewAdditionalProfileQuestionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdditionalProfileQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; adding the view is left to the check
    // below.
    View root = inflater.inflate(R.layout.view_additional_profile_question_item, parent, false);
    // Callers that pass true must also pass a non-null parent, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdditionalProfileQuestionItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.edit_text_container_view;
      FrameLayout editTextContainerView = ViewBindings.findChildViewById(rootView, id);
      if (editTextContainerView == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so if edit_text_container_view is found but
      // edit_text_view is not, the message names edit_text_view and the last two lookups never
      // run.
      id = R.id.edit_text_view;
      WrapEditTextView editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.example_text_view;
      VectorDrawableTextView exampleTextView = ViewBindings.findChildViewById(rootView, id);
      if (exampleTextView == null) {
        break missingId;
      }

      id = R.id.question_title_view;
      VectorDrawableTextView questionTitleView = ViewBindings.findChildViewById(rootView, id);
      if (questionTitleView == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ViewAdditionalProfileQuestionItemBinding((ConstraintLayout) rootView,
          editTextContainerView, editTextView, exampleTextView, questionTitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
