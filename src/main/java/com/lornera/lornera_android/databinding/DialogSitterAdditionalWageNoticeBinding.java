/*
 * Holds typed references to four child views of the dialog_sitter_additional_wage_notice layout,
 * whose root is a ConstraintLayout. Inflating through either inflate overload ends in bind, which
 * checks the four ids in order. It constructs the holder only when all four are present and
 * otherwise throws, so a returned instance never carries a null field.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class DialogSitterAdditionalWageNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView closeDialogButton;

  @NonNull
  public final VectorDrawableTextView contents;

  /**
   * If the view under R.id.extra_pay_list_container is not a LinearLayoutCompat, the assignment in
   * bind throws ClassCastException rather than producing null.
   */
  @NonNull
  public final LinearLayoutCompat extraPayListContainer;

  @NonNull
  public final VectorDrawableTextView titleTextView;

  private DialogSitterAdditionalWageNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView closeDialogButton, @NonNull VectorDrawableTextView contents,
      @NonNull LinearLayoutCompat extraPayListContainer,
      @NonNull VectorDrawableTextView titleTextView) {
    this.rootView = rootView;
    this.closeDialogButton = closeDialogButton;
    this.contents = contents;
    this.extraPayListContainer = extraPayListContainer;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSitterAdditionalWageNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout params from any container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSitterAdditionalWageNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself, which bind
    // then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.dialog_sitter_additional_wage_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSitterAdditionalWageNoticeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order: close button, contents, extra pay list, title. If contents is
    // missing, id still holds R.id.contents when control breaks out, so only that id is reported.
    missingId: {
      id = R.id.close_dialog_button;
      WrapCompatImageView closeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) {
        break missingId;
      }

      id = R.id.contents;
      VectorDrawableTextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.extra_pay_list_container;
      LinearLayoutCompat extraPayListContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraPayListContainer == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      VectorDrawableTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast here is the last check on the
      // layout's shape.
      return new DialogSitterAdditionalWageNoticeBinding((ConstraintLayout) rootView,
          closeDialogButton, contents, extraPayListContainer, titleTextView);
    }
    // The NullPointerException propagates to the inflate or bind caller; bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
