/*
 * Gives callers typed access to seven views of the fragment_additional_question layout under a
 * ConstraintLayout root. The inflate overloads produce the view tree, and bind turns any such root
 * into a binding by resolving each child id in turn. The private constructor runs only once every
 * lookup is non-null; any absent view ends binding with a NullPointerException naming it.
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

public final class FragmentAdditionalQuestionBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView categoryTitleView;

  @NonNull
  public final VectorDrawableTextView confirmButton;

  @NonNull
  public final VectorDrawableTextView empView;

  /**
   * If the view under list_view is not a LinearLayoutCompat, the assignment in bind throws
   * ClassCastException, because findChildViewById's generic result is cast at the call site.
   */
  @NonNull
  public final LinearLayoutCompat listView;

  @NonNull
  public final VectorDrawableTextView textView1;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final VectorDrawableTextView titleView;

  private FragmentAdditionalQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView categoryTitleView,
      @NonNull VectorDrawableTextView confirmButton, @NonNull VectorDrawableTextView empView,
      @NonNull LinearLayoutCompat listView, @NonNull VectorDrawableTextView textView1,
      @NonNull ConstraintLayout titleContainer, @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.categoryTitleView = categoryTitleView;
    this.confirmButton = confirmButton;
    this.empView = empView;
    this.listView = listView;
    this.textView1 = textView1;
    this.titleContainer = titleContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdditionalQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdditionalQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does, and it dereferences parent, so
    // attachToParent true needs a parent.
    View root = inflater.inflate(R.layout.fragment_additional_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdditionalQuestionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its resource name can be reported.
    int id;
    // Seven lookups in field order; the first null jumps past the return to the error path.
    missingId: {
      id = R.id.category_title_view;
      VectorDrawableTextView categoryTitleView = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleView == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      VectorDrawableTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.emp_view;
      VectorDrawableTextView empView = ViewBindings.findChildViewById(rootView, id);
      if (empView == null) {
        break missingId;
      }

      id = R.id.list_view;
      LinearLayoutCompat listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // text_view1 is looked up after list_view, so a layout lacking both reports list_view.
      id = R.id.text_view1;
      VectorDrawableTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout root element; any other root type throws
      // ClassCastException.
      return new FragmentAdditionalQuestionBinding((ConstraintLayout) rootView, categoryTitleView,
          confirmButton, empView, listView, textView1, titleContainer, titleView);
    }
    // getResourceName returns the full package:type/entry name, so a missing emp_view yields a
    // message ending in id/emp_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
