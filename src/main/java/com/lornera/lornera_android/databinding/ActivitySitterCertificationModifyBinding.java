/*
 * Binds the nineteen views of the activity_sitter_certification_modify layout to public final
 * fields, including the toolbar, image preview, text input, reject and helper texts, and the
 * delete, modify and confirm controls. Callers go through inflate, which inflates the layout and
 * forwards the root to bind, or call bind directly on an existing root. bind resolves every view
 * in a fixed order and stops at the first one that is missing. Instances come only from bind, so
 * when a caller holds a binding, every field is already non-null and tied to the same root.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class ActivitySitterCertificationModifyBinding implements ViewBinding {
  /**
   * Private root of the bound tree; callers get it only through getRoot, so they cannot swap the
   * tree the fields were resolved from.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * A ConstraintLayout Barrier is a helper view, but it is found like any other view, so the
   * layout must give it this ID or bind fails.
   */
  @NonNull
  public final Barrier barrierView;

  @NonNull
  public final ShadowLayout bottomContainer;

  @NonNull
  public final VectorDrawableTextView bottomTitle;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final ShadowLayout deleteButton;

  @NonNull
  public final EditTextView editTextView;

  @NonNull
  public final VectorDrawableTextView helperText;

  @NonNull
  public final ShadowLayout modifyButton;

  @NonNull
  public final VectorDrawableTextView modifyConfirmButton;

  /**
   * Kept separate from modifyConfirmButton: the layout gives the FrameLayout and the button inside
   * it their own IDs, and both are required.
   */
  @NonNull
  public final FrameLayout modifyConfirmButtonContainer;

  @NonNull
  public final ShadowLayout modifyImage;

  @NonNull
  public final VectorDrawableTextView rejectText;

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

  /**
   * Many parameters share a type, such as four ShadowLayouts and nine VectorDrawableTextViews, so
   * bind must pass arguments in exactly this order; swapping deleteButton and modifyButton would
   * still compile but would bind each field to the wrong view.
   */
  private ActivitySitterCertificationModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Barrier barrierView,
      @NonNull ShadowLayout bottomContainer, @NonNull VectorDrawableTextView bottomTitle,
      @NonNull ConstraintLayout containerView, @NonNull ShadowLayout deleteButton,
      @NonNull EditTextView editTextView, @NonNull VectorDrawableTextView helperText,
      @NonNull ShadowLayout modifyButton, @NonNull VectorDrawableTextView modifyConfirmButton,
      @NonNull FrameLayout modifyConfirmButtonContainer, @NonNull ShadowLayout modifyImage,
      @NonNull VectorDrawableTextView rejectText, @NonNull ConstraintLayout selectedImageContainer,
      @NonNull WrapCompatImageView selectedImageView, @NonNull VectorDrawableTextView subtitle,
      @NonNull VectorDrawableTextView titleView, @NonNull Toolbar toolbar,
      @NonNull VectorDrawableTextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.barrierView = barrierView;
    this.bottomContainer = bottomContainer;
    this.bottomTitle = bottomTitle;
    this.containerView = containerView;
    this.deleteButton = deleteButton;
    this.editTextView = editTextView;
    this.helperText = helperText;
    this.modifyButton = modifyButton;
    this.modifyConfirmButton = modifyConfirmButton;
    this.modifyConfirmButtonContainer = modifyConfirmButtonContainer;
    this.modifyImage = modifyImage;
    this.rejectText = rejectText;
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
  public static ActivitySitterCertificationModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySitterCertificationModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root instead of
    // parent, which bind needs; a requested attach is done afterwards by addView.
    View root = inflater.inflate(R.layout.activity_sitter_certification_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a layout missing a required view has already been added to parent
    // by the time bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivitySitterCertificationModifyBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Every lookup writes its ID into id first, so on a break id names the view that failed and
    // the throw after the block reports it. Falling out of the block is impossible once all
    // nineteen lookups succeed, because the return exits first.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // R.id values are shared across the app's layouts, but findChildViewById searches only below
      // rootView, so IDs that also appear in other screens resolve to this layout's views.
      id = R.id.barrierView;
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      ShadowLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottomTitle;
      VectorDrawableTextView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.containerView;
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ShadowLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.editTextView;
      EditTextView editTextView = ViewBindings.findChildViewById(rootView, id);
      if (editTextView == null) {
        break missingId;
      }

      id = R.id.helperText;
      VectorDrawableTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.modifyButton;
      ShadowLayout modifyButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyButton == null) {
        break missingId;
      }

      id = R.id.modifyConfirmButton;
      VectorDrawableTextView modifyConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyConfirmButton == null) {
        break missingId;
      }

      // For example, if the first ten views are found and this lookup returns null, id stays
      // R.id.modifyConfirmButtonContainer, the message ends in id/modifyConfirmButtonContainer,
      // and modifyImage onward is never searched.
      id = R.id.modifyConfirmButtonContainer;
      FrameLayout modifyConfirmButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (modifyConfirmButtonContainer == null) {
        break missingId;
      }

      id = R.id.modifyImage;
      ShadowLayout modifyImage = ViewBindings.findChildViewById(rootView, id);
      if (modifyImage == null) {
        break missingId;
      }

      id = R.id.rejectText;
      VectorDrawableTextView rejectText = ViewBindings.findChildViewById(rootView, id);
      if (rejectText == null) {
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

      // The cast requires the layout's root element to be a ConstraintLayout; another root type
      // fails here with ClassCastException even if every lookup succeeded.
      return new ActivitySitterCertificationModifyBinding((ConstraintLayout) rootView, appbar,
          barrierView, bottomContainer, bottomTitle, containerView, deleteButton, editTextView,
          helperText, modifyButton, modifyConfirmButton, modifyConfirmButtonContainer, modifyImage,
          rejectText, selectedImageContainer, selectedImageView, subtitle, titleView, toolbar,
          toolbarTitle);
    }
    // Resolves the failed integer ID to its package:type/entry name, so the message identifies the
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because building the binding would otherwise leave a @NonNull
    // field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
