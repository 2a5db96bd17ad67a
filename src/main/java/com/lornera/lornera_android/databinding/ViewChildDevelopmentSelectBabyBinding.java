/*
 * Wraps the view_child_development_select_baby layout and exposes its root ConstraintLayout plus a
 * name text view and a radio-button image view. inflate builds the tree and passes it to bind.
 * bind resolves nameView and then radioButtonView and throws if either is absent, so a returned
 * binding always holds both.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

/**
 * Built only through bind, because the constructor is private.
 */
public final class ViewChildDevelopmentSelectBabyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView nameView;

  @NonNull
  public final WrapCompatImageView radioButtonView;

  private ViewChildDevelopmentSelectBabyBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView nameView, @NonNull WrapCompatImageView radioButtonView) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.radioButtonView = radioButtonView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChildDevelopmentSelectBabyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChildDevelopmentSelectBabyBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent only provides layout params here; attaching happens in the next step when requested.
    View root = inflater.inflate(R.layout.view_child_development_select_baby, parent, false);
    // Attaching with a null parent throws NullPointerException, so pass a container whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChildDevelopmentSelectBabyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id naming the missing child; if nameView is missing,
    // radioButtonView is never searched.
    missingId: {
      id = R.id.nameView;
      VectorDrawableTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.radioButtonView;
      WrapCompatImageView radioButtonView = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonView == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, otherwise the cast throws
      // ClassCastException.
      return new ViewChildDevelopmentSelectBabyBinding((ConstraintLayout) rootView, nameView,
          radioButtonView);
    }
    // Turns the numeric id back into its resource name so the exception says which view was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
