/*
 * Wraps the views of layout R.layout.activity_night_letter_introduce in one object with typed
 * fields for the root and six children. bind looks each child up by id in field order and builds
 * the binding only if all six are present. Otherwise it throws a NullPointerException with the
 * first missing id. Both inflate overloads go through bind.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

@SuppressWarnings("GeneratedGoogleCodeLocation")
public final class ActivityNightLetterIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView letter;

  @NonNull
  public final VectorDrawableTextView next;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView toolbarTitle;

  @NonNull
  public final ConstraintLayout top;

  private ActivityNightLetterIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView letter,
      @NonNull VectorDrawableTextView next, @NonNull Toolbar toolbar,
      @NonNull VectorDrawableTextView toolbarTitle, @NonNull ConstraintLayout top) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.letter = letter;
    this.next = next;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNightLetterIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNightLetterIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so layout params come from parent while this method keeps
    // control of adding. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_night_letter_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNightLetterIntroduceBinding bind(@NonNull View rootView) {
    // When a break leaves the labeled block, this still holds the id that failed, for the error
    // message below.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.letter;
      WrapCompatImageView letter = ViewBindings.findChildViewById(rootView, id);
      if (letter == null) {
        break missingId;
      }

      id = R.id.next;
      VectorDrawableTextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      VectorDrawableTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.top;
      // This has the same ConstraintLayout type as the root but is looked up among the children,
      // so a root view carrying R.id.top would not satisfy this lookup.
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Every lookup has succeeded here. The cast of rootView throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityNightLetterIntroduceBinding((ConstraintLayout) rootView, appbar, letter,
          next, toolbar, toolbarTitle, top);
    }
    // With letter and next both absent, bind breaks at letter first, so the message names letter
    // only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
