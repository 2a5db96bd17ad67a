/*
 * Turns the view_child_development_record_item layout into one object that holds typed references
 * to its root ConstraintLayout and eleven named descendants, so callers don't repeat findViewById
 * calls. Both inflate overloads build the view tree and pass it to bind. bind looks up every
 * required child by id and then calls the private constructor, and it can also be called on a tree
 * inflated elsewhere. All references are final and set once, so a binding stays tied to the tree
 * it was built from. A missing child, or a root of another type, makes bind throw instead of
 * returning a partial binding.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.lornera.lornera_android.core.ui.text_view.WrapEditTextView;
import com.renrerex.library.ShadowLayout;

/**
 * Instances come only from bind, because the constructor is private.
 */
public final class ViewChildDevelopmentRecordItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; its type
   * matches the cast made in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierView;

  @NonNull
  public final VectorDrawableTextView buttonView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final VectorDrawableTextView dotView;

  @NonNull
  public final WrapEditTextView floatInputValueView;

  @NonNull
  public final ShadowLayout floatValueView;

  @NonNull
  public final ConstraintLayout inputContainerView;

  @NonNull
  public final WrapEditTextView integerInputValueView;

  @NonNull
  public final ShadowLayout integerView;

  @NonNull
  public final VectorDrawableTextView suffixView;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Only bind calls this, and only after it has checked that every argument is non-null.
   */
  private ViewChildDevelopmentRecordItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierView, @NonNull VectorDrawableTextView buttonView,
      @NonNull View dividerView, @NonNull VectorDrawableTextView dotView,
      @NonNull WrapEditTextView floatInputValueView, @NonNull ShadowLayout floatValueView,
      @NonNull ConstraintLayout inputContainerView,
      @NonNull WrapEditTextView integerInputValueView, @NonNull ShadowLayout integerView,
      @NonNull VectorDrawableTextView suffixView, @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.barrierView = barrierView;
    this.buttonView = buttonView;
    this.dividerView = dividerView;
    this.dotView = dotView;
    this.floatInputValueView = floatInputValueView;
    this.floatValueView = floatValueView;
    this.inputContainerView = inputContainerView;
    this.integerInputValueView = integerInputValueView;
    this.integerView = integerView;
    this.suffixView = suffixView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChildDevelopmentRecordItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChildDevelopmentRecordItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false here, even when attaching, and attaches by hand below; parent still
    // supplies the layout params used to size the root.
    View root = inflater.inflate(R.layout.view_child_development_record_item, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so
    // callers that attach must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run against the new root whether or not it was attached.
    return bind(root);
  }

  @NonNull
  public static ViewChildDevelopmentRecordItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves this block with id still holding the identifier whose lookup just failed,
    // and the code after the block turns that id into the error message.
    missingId: {
      // Children are checked in this fixed order, so when several are missing only the first one
      // in this sequence is reported.
      id = R.id.barrierView;
      // findChildViewById searches the root's descendants and returns null when none has the id;
      // the root itself is not part of the search.
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.buttonView;
      VectorDrawableTextView buttonView = ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.dotView;
      VectorDrawableTextView dotView = ViewBindings.findChildViewById(rootView, id);
      if (dotView == null) {
        break missingId;
      }

      id = R.id.floatInputValueView;
      WrapEditTextView floatInputValueView = ViewBindings.findChildViewById(rootView, id);
      if (floatInputValueView == null) {
        break missingId;
      }

      id = R.id.floatValueView;
      ShadowLayout floatValueView = ViewBindings.findChildViewById(rootView, id);
      if (floatValueView == null) {
        break missingId;
      }

      id = R.id.inputContainerView;
      ConstraintLayout inputContainerView = ViewBindings.findChildViewById(rootView, id);
      if (inputContainerView == null) {
        break missingId;
      }

      id = R.id.integerInputValueView;
      WrapEditTextView integerInputValueView = ViewBindings.findChildViewById(rootView, id);
      if (integerInputValueView == null) {
        break missingId;
      }

      id = R.id.integerView;
      ShadowLayout integerView = ViewBindings.findChildViewById(rootView, id);
      if (integerView == null) {
        break missingId;
      }

      id = R.id.suffixView;
      VectorDrawableTextView suffixView = ViewBindings.findChildViewById(rootView, id);
      if (suffixView == null) {
        break missingId;
      }

      id = R.id.titleView;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even when all children were found.
      return new ViewChildDevelopmentRecordItemBinding((ConstraintLayout) rootView, barrierView,
          buttonView, dividerView, dotView, floatInputValueView, floatValueView, inputContainerView,
          integerInputValueView, integerView, suffixView, titleView);
    }
    // getResourceName returns the full package:type/entry name, so a missing divider gives a
    // message ending in <package>:id/dividerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
