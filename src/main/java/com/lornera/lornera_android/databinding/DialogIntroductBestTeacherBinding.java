/*
 * Gives typed references to the three views of dialog_introduct_best_teacher: an image, a title
 * text and a close button. inflate builds the tree and calls bind. bind resolves the three ids in
 * order and throws on the first one absent. getRoot returns the ConstraintLayout root that bind
 * received.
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

public final class DialogIntroductBestTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView bestTeacherImg;

  @NonNull
  public final VectorDrawableTextView bestTeacherTitle;

  @NonNull
  public final WrapCompatImageView closeDialogButton;

  /**
   * Private, so instances come only from bind with all three views found.
   */
  private DialogIntroductBestTeacherBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView bestTeacherImg,
      @NonNull VectorDrawableTextView bestTeacherTitle,
      @NonNull WrapCompatImageView closeDialogButton) {
    this.rootView = rootView;
    this.bestTeacherImg = bestTeacherImg;
    this.bestTeacherTitle = bestTeacherTitle;
    this.closeDialogButton = closeDialogButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIntroductBestTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIntroductBestTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs.
    // Attaching is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_introduct_best_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at construction throws.
   */
  @NonNull
  public static DialogIntroductBestTeacherBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    missingId: {
      // id always holds the id being looked up, so a break leaves the failing one in place.
      id = R.id.best_teacher_img;
      WrapCompatImageView bestTeacherImg = ViewBindings.findChildViewById(rootView, id);
      if (bestTeacherImg == null) {
        break missingId;
      }

      id = R.id.best_teacher_title;
      VectorDrawableTextView bestTeacherTitle = ViewBindings.findChildViewById(rootView, id);
      if (bestTeacherTitle == null) {
        break missingId;
      }

      id = R.id.close_dialog_button;
      WrapCompatImageView closeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new DialogIntroductBestTeacherBinding((ConstraintLayout) rootView, bestTeacherImg,
          bestTeacherTitle, closeDialogButton);
    }
    // The message carries the resource name, not the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
