/*
 * Binds the views of the activity_sitter_certification_add layout to typed fields, so callers can
 * reach them without their own lookups. Both inflate methods end in bind, and bind can also be
 * called directly on a root that is already inflated. bind looks up ten required views below the
 * root in a fixed order. It then either builds the binding through the private constructor or
 * throws, naming the first ID it could not find. Every field is final and set once, so an instance
 * always refers to the one view tree it was bound from.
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
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class ActivitySitterCertificationAddBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts it to ConstraintLayout before it gets
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final EditTextView editTextView;

  @NonNull
  public final ShadowLayout modifyImage;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final ConstraintLayout selectedImageContainer;

  @NonNull
  public final WrapCompatImageView selectedImageView;

  @NonNull
  public final VectorDrawableTextView subtitle;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView toolbarTitle;

  private ActivitySitterCertificationAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull EditTextView editTextView,
      @NonNull ShadowLayout modifyImage, @NonNull VectorDrawableTextView nextButton,
      @NonNull ConstraintLayout selectedImageContainer, @NonNull WrapCompatImageView selectedImageView,
      @NonNull VectorDrawableTextView subtitle, @NonNull VectorDrawableTextView titleView,
      @NonNull Toolbar toolbar, @NonNull VectorDrawableTextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.editTextView = editTextView;
    this.modifyImage = modifyImage;
    this.nextButton = nextButton;
    this.selectedImageContainer = selectedImageContainer;
    this.selectedImageView = selectedImageView;
    this.subtitle = subtitle;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySitterCertificationAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are taken from a parent and nothing is attached, so the
    // caller has to place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySitterCertificationAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true, so parent only supplies
    // layout params. Attaching is done by the explicit addView, which keeps root, not parent, as
    // the view handed to bind.
    View root = inflater.inflate(R.layout.activity_sitter_certification_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySitterCertificationAddBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding exactly the
    // view that failed. Control reaches the return and skips the throw only when all ten are
    // found.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.editTextView;
      EditTextView editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      // For example, if appbar and editTextView are found but this lookup returns null, id is
      // still R.id.modifyImage, so the message ends in id/modifyImage and nextButton and later
      // views are never searched.
      id = R.id.modifyImage;
      ShadowLayout modifyImage = ViewBindings.findChildViewById(rootView, id);
      if (modifyImage == null) {
        break missingId;
      }

      id = R.id.nextButton;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.selectedImageContainer;
      ConstraintLayout selectedImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageContainer == null) {
        break missingId;
      }

      id = R.id.selectedImageView;
      WrapCompatImageView selectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectedImageView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      VectorDrawableTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.titleView;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      VectorDrawableTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The unchecked cast requires the layout's root element to be a ConstraintLayout; any other
      // root type fails here with ClassCastException instead of the missing-view message.
      return new ActivitySitterCertificationAddBinding((ConstraintLayout) rootView, appbar,
          editTextView, modifyImage, nextButton, selectedImageContainer, selectedImageView,
          subtitle, titleView, toolbar, toolbarTitle);
    }
    // Converts the integer ID into its package:type/entry resource name, so the error names the
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as NullPointerException because one of the @NonNull fields would otherwise have
    // been left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
