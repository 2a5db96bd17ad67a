/*
 * Binds a dialog layout whose root is a ShadowLayout to typed fields for its five required
 * children: a Barrier, a close image, an inner ConstraintLayout, a WrapRecyclerView and a title
 * text view. Both inflate overloads lead to bind. bind finds each child by id under the root,
 * stops at the first one absent to report it, and otherwise returns a fully populated instance.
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
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class DialogChildDevelopmentRecordHistoryDateSelectBinding implements ViewBinding {
  /**
   * Typed as ShadowLayout, the type bind casts the root to, and returned as that type by getRoot.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper, yet it is looked up and required like any visible
   * child.
   */
  @NonNull
  public final Barrier barrierView;

  @NonNull
  public final WrapCompatImageView closeButtonView;

  @NonNull
  public final ConstraintLayout inner;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Private, so instances come only from bind, which checks every argument first.
   */
  private DialogChildDevelopmentRecordHistoryDateSelectBinding(@NonNull ShadowLayout rootView,
      @NonNull Barrier barrierView, @NonNull WrapCompatImageView closeButtonView,
      @NonNull ConstraintLayout inner, @NonNull WrapRecyclerView recyclerView,
      @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.barrierView = barrierView;
    this.closeButtonView = closeButtonView;
    this.inner = inner;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChildDevelopmentRecordHistoryDateSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no LayoutParams at inflation and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildDevelopmentRecordHistoryDateSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams; passing false keeps the
    // inflater's result as the layout root rather than the parent. attachToParent true with a null
    // parent throws NullPointerException on the next lines.
    View root = inflater.inflate(R.layout.dialog_child_development_record_history_date_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildDevelopmentRecordHistoryDateSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error below.
    int id;
    // If a view with a listed id has the wrong class, the generic lookup's result fails its cast
    // at the assignment with ClassCastException rather than reaching the missing-id error.
    missingId: {
      id = R.id.barrierView;
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.closeButtonView;
      WrapCompatImageView closeButtonView = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonView == null) {
        break missingId;
      }

      id = R.id.inner;
      ConstraintLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      WrapRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast is checked last, so a non-ShadowLayout root is reported only after all five
      // children are found.
      return new DialogChildDevelopmentRecordHistoryDateSelectBinding((ShadowLayout) rootView,
          barrierView, closeButtonView, inner, recyclerView, titleView);
    }
    // The message carries the full resource name of the id left by the break, for example one
    // ending in id/recyclerView if the list view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
