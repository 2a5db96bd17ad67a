/*
 * Binds the dialog_agreement_over_work_penalty layout. inflate builds its view tree, and bind
 * finds seven required descendants and stores them as typed final fields beside the FrameLayout
 * root. Construction succeeds only when every id resolves; the first missing id ends the lookups
 * with an exception.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class DialogAgreementOverWorkPenaltyBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot. It is set by casting the root passed to bind, so the
   * layout's root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShadowLayout agreeButton;

  @NonNull
  public final Barrier barrierView;

  @NonNull
  public final WrapCompatImageView closeView;

  @NonNull
  public final VectorDrawableTextView contents;

  @NonNull
  public final VectorDrawableTextView contentsTitleView;

  @NonNull
  public final ShadowLayout inner;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Only bind calls this private constructor, after confirming that each argument is non-null.
   */
  private DialogAgreementOverWorkPenaltyBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowLayout agreeButton, @NonNull Barrier barrierView,
      @NonNull WrapCompatImageView closeView, @NonNull VectorDrawableTextView contents,
      @NonNull VectorDrawableTextView contentsTitleView, @NonNull ShadowLayout inner,
      @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.barrierView = barrierView;
    this.closeView = closeView;
    this.contents = contents;
    this.contentsTitleView = contentsTitleView;
    this.inner = inner;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementOverWorkPenaltyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is detached and its own
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementOverWorkPenaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_agreement_over_work_penalty, parent, false);
    if (attachToParent) {
      // Callers passing attachToParent true must also pass a non-null parent; the root is added as
      // its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementOverWorkPenaltyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every null lookup breaks out of this block, so the code after it runs only on failure, with
    // id holding the id that failed. For example, a missing closeView stops the lookups before
    // contents is tried.
    missingId: {
      id = R.id.agreeButton;
      ShadowLayout agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.barrierView;
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.closeView;
      WrapCompatImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      // findChildViewById matches views anywhere below rootView's children, so contents may sit at
      // any depth in the layout.
      id = R.id.contents;
      VectorDrawableTextView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.contentsTitleView;
      VectorDrawableTextView contentsTitleView = ViewBindings.findChildViewById(rootView, id);
      if (contentsTitleView == null) {
        break missingId;
      }

      id = R.id.inner;
      ShadowLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.titleView;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new DialogAgreementOverWorkPenaltyBinding((FrameLayout) rootView, agreeButton,
          barrierView, closeView, contents, contentsTitleView, inner, titleView);
    }
    // The id is turned into its full resource name for the message, such as one ending in
    // :id/contents.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
