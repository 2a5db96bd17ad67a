/*
 * Binds the CCTV caution dialog layout. inflate expands the layout and passes its root to bind.
 * bind finds the divider, the notice title, content and close button, and the scroll view by ID,
 * then wraps them with the ConstraintLayout root in a holder of final fields. bind fails fast with
 * a NullPointerException naming the first missing ID, so a returned binding always holds all five
 * views.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

/**
 * A view binding for the layout resource {@code dialog_contract_write_cctv_caution.xml}.
 * The View Binding allows you to reference the views in the layout directly without
 * using {@code findViewById}.
 */
public final class DialogContractWriteCctvCautionBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot and typed to the ConstraintLayout that bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The divider accessible from {@link #rootView}.
   */
  @NonNull
  public final View divider;

  /**
   * The notice_close_button accessible from {@link #rootView}.
   */
  @NonNull
  public final VectorDrawableTextView noticeCloseButton;

  /**
   * The notice_content accessible from {@link #rootView}.
   */
  @NonNull
  public final VectorDrawableTextView noticeContent;

  /**
   * The notice_title accessible from {@link #rootView}.
   */
  @NonNull
  public final VectorDrawableTextView noticeTitle;

  /**
   * The scrollView accessible from {@link #rootView}.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private DialogContractWriteCctvCautionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull VectorDrawableTextView noticeCloseButton,
      @NonNull VectorDrawableTextView noticeContent, @NonNull VectorDrawableTextView noticeTitle,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.divider = divider;
    this.noticeCloseButton = noticeCloseButton;
    this.noticeContent = noticeContent;
    this.noticeTitle = noticeTitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractWriteCctvCautionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so root attributes that need a parent to build layout
    // params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractWriteCctvCautionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_contract_write_cctv_caution, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractWriteCctvCautionBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
    int id;
    // Each failed lookup breaks out of this block with id holding the failed ID. The divider is
    // looked up as a plain View, so a view of any type with that ID passes.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.notice_close_button;
      VectorDrawableTextView noticeCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (noticeCloseButton == null) {
        break missingId;
      }

      id = R.id.notice_content;
      VectorDrawableTextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.notice_title;
      VectorDrawableTextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogContractWriteCctvCautionBinding((ConstraintLayout) rootView, divider,
          noticeCloseButton, noticeContent, noticeTitle, scrollView);
    }
    // Produces the 'package:id/name' form of the failing ID; for example, when only the notice
    // title is absent, the message ends in ':id/notice_title'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
