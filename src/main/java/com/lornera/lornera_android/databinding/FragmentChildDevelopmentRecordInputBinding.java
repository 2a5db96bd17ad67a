/*
 * Gives typed access to the eight required views of the fragment_child_development_record_input
 * layout. Three of them are ChildDevelopmentRecordItemView inputs for head, height and weight, two
 * are ShadowLayout containers and three are VectorDrawableTextView labels. Both inflate overloads
 * inflate the layout and hand the root to bind. bind looks up every view by id and throws a
 * NullPointerException naming the first one that is missing, or otherwise wraps the
 * ConstraintLayout root.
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
import com.lornera.lornera_android.core.ui.ChildDevelopmentRecordItemView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

/**
 * Holds only final view references set by the private constructor, so a binding never changes
 * after bind returns it.
 */
public final class FragmentChildDevelopmentRecordInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChildDevelopmentRecordItemView headInputView;

  @NonNull
  public final ChildDevelopmentRecordItemView heightInputView;

  @NonNull
  public final VectorDrawableTextView recordButtonTextView;

  @NonNull
  public final ShadowLayout recordButtonView;

  @NonNull
  public final ShadowLayout recordDateSelectButton;

  @NonNull
  public final VectorDrawableTextView recordDateTitleView;

  @NonNull
  public final VectorDrawableTextView recordDateView;

  @NonNull
  public final ChildDevelopmentRecordItemView weightInputView;

  /**
   * Parameter order matches bind's lookup order; a new view needs a field, a parameter here and a
   * lookup in bind.
   */
  private FragmentChildDevelopmentRecordInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChildDevelopmentRecordItemView headInputView,
      @NonNull ChildDevelopmentRecordItemView heightInputView,
      @NonNull VectorDrawableTextView recordButtonTextView, @NonNull ShadowLayout recordButtonView,
      @NonNull ShadowLayout recordDateSelectButton,
      @NonNull VectorDrawableTextView recordDateTitleView,
      @NonNull VectorDrawableTextView recordDateView,
      @NonNull ChildDevelopmentRecordItemView weightInputView) {
    this.rootView = rootView;
    this.headInputView = headInputView;
    this.heightInputView = heightInputView;
    this.recordButtonTextView = recordButtonTextView;
    this.recordButtonView = recordButtonView;
    this.recordDateSelectButton = recordDateSelectButton;
    this.recordDateTitleView = recordDateTitleView;
    this.recordDateView = recordDateView;
    this.weightInputView = weightInputView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildDevelopmentRecordInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildDevelopmentRecordInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflated layout root is returned instead of the parent;
    // the parent, if given, only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_child_development_record_input, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry all eight ids, so an already inflated view can be
   * bound without calling inflate.
   */
  @NonNull
  public static FragmentChildDevelopmentRecordInputBinding bind(@NonNull View rootView) {
    // Keeps the id of the last lookup so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks to the throw below; the return at the end of the block runs only
    // after all eight views are found.
    missingId: {
      // The first missing view in this order is the one reported; if both headInputView and
      // weightInputView are absent, only headInputView is named.
      id = R.id.headInputView;
      ChildDevelopmentRecordItemView headInputView = ViewBindings.findChildViewById(rootView, id);
      if (headInputView == null) {
        break missingId;
      }

      id = R.id.heightInputView;
      ChildDevelopmentRecordItemView heightInputView = ViewBindings.findChildViewById(rootView, id);
      if (heightInputView == null) {
        break missingId;
      }

      id = R.id.recordButtonTextView;
      VectorDrawableTextView recordButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (recordButtonTextView == null) {
        break missingId;
      }

      id = R.id.recordButtonView;
      ShadowLayout recordButtonView = ViewBindings.findChildViewById(rootView, id);
      if (recordButtonView == null) {
        break missingId;
      }

      id = R.id.recordDateSelectButton;
      ShadowLayout recordDateSelectButton = ViewBindings.findChildViewById(rootView, id);
      if (recordDateSelectButton == null) {
        break missingId;
      }

      id = R.id.recordDateTitleView;
      VectorDrawableTextView recordDateTitleView = ViewBindings.findChildViewById(rootView, id);
      if (recordDateTitleView == null) {
        break missingId;
      }

      id = R.id.recordDateView;
      VectorDrawableTextView recordDateView = ViewBindings.findChildViewById(rootView, id);
      if (recordDateView == null) {
        break missingId;
      }

      id = R.id.weightInputView;
      ChildDevelopmentRecordItemView weightInputView = ViewBindings.findChildViewById(rootView, id);
      if (weightInputView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws a ClassCastException if the layout's root is of
      // another type, even when every child view was found.
      return new FragmentChildDevelopmentRecordInputBinding((ConstraintLayout) rootView,
          headInputView, heightInputView, recordButtonTextView, recordButtonView,
          recordDateSelectButton, recordDateTitleView, recordDateView, weightInputView);
    }
    // Names the missing view by resource name, for example
    // com.lornera.lornera_android:id/weightInputView, rather than by numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the id of the lookup that returned null, because each break leaves the block
    // right after that assignment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
