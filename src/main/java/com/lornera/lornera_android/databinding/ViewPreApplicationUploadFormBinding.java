/*
 * Binds the view_pre_application_upload_form layout, a root ConstraintLayout with ten required
 * descendants: a Barrier, title and required-title texts, a rejection-reason text, modify and
 * register buttons, a loading image, a preview container, an image preview and a PDFView. inflate
 * builds the tree, and bind finds all ten ids in a fixed order before calling the private
 * constructor, so every public field is non-null once a binding exists. The fields are final
 * references to the live views, so callers act on those views through them.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.github.barteksc.pdfviewer.PDFView;
import com.renrerex.library.ShadowLayout;

public final class ViewPreApplicationUploadFormBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier draws nothing, yet bind still requires it like the other children.
   */
  @NonNull public final Barrier barrier;

  @NonNull public final VectorDrawableTextView btnModify;

  @NonNull public final ShadowLayout btnRegister;

  @NonNull public final WrapCompatImageView loadingView;

  /**
   * A nested ConstraintLayout found by id inside the root, separate from the private rootView
   * field.
   */
  @NonNull public final ConstraintLayout previewContainer;

  @NonNull public final WrapCompatImageView previewImage;

  @NonNull public final PDFView previewPdf;

  @NonNull public final VectorDrawableTextView requiredTitle;

  @NonNull public final VectorDrawableTextView title;

  @NonNull public final VectorDrawableTextView tvReasonForRejection;

  private ViewPreApplicationUploadFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull VectorDrawableTextView btnModify,
      @NonNull ShadowLayout btnRegister, @NonNull WrapCompatImageView loadingView,
      @NonNull ConstraintLayout previewContainer, @NonNull WrapCompatImageView previewImage,
      @NonNull PDFView previewPdf, @NonNull VectorDrawableTextView requiredTitle,
      @NonNull VectorDrawableTextView title, @NonNull VectorDrawableTextView tvReasonForRejection) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnModify = btnModify;
    this.btnRegister = btnRegister;
    this.loadingView = loadingView;
    this.previewContainer = previewContainer;
    this.previewImage = previewImage;
    this.previewPdf = previewPdf;
    this.requiredTitle = requiredTitle;
    this.title = title;
    this.tvReasonForRejection = tvReasonForRejection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPreApplicationUploadFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPreApplicationUploadFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the root for bind; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.view_pre_application_upload_form, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPreApplicationUploadFormBinding bind(@NonNull View rootView) {
    int id;
    // The ten lookups run in field order and stop at the first null; e.g. if btn_register and
    // title are both absent, the message names btn_register because it is checked first.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_modify;
      VectorDrawableTextView btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.btn_register;
      ShadowLayout btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.loading_view;
      WrapCompatImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.preview_container;
      ConstraintLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.preview_image;
      WrapCompatImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.preview_pdf;
      // A view with this id that is not a PDFView fails with ClassCastException on assignment
      // rather than giving null.
      PDFView previewPdf = ViewBindings.findChildViewById(rootView, id);
      if (previewPdf == null) {
        break missingId;
      }

      id = R.id.required_title;
      VectorDrawableTextView requiredTitle = ViewBindings.findChildViewById(rootView, id);
      if (requiredTitle == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_reason_for_rejection;
      VectorDrawableTextView tvReasonForRejection = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonForRejection == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast to ConstraintLayout throws
      // ClassCastException for a root of any other type.
      return new ViewPreApplicationUploadFormBinding((ConstraintLayout) rootView, barrier, btnModify,
          btnRegister, loadingView, previewContainer, previewImage, previewPdf, requiredTitle,
          title, tvReasonForRejection);
    }
    // Only the break paths lead here, with id left at the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
