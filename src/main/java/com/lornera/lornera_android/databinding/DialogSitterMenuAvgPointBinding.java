/*
 * Gives typed access to the views of the dialog_sitter_menu_avg_point layout: a close image, a
 * point table, a title and a barrier. Both inflate overloads build the view tree and pass its root
 * to bind, which resolves every required child by id and hands them to the private constructor.
 * bind also works on a tree inflated elsewhere. The references are final, so they keep pointing at
 * the views found at bind time.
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
import com.lornera.lornera_android.core.ui.SitterProfilePointTable;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class DialogSitterMenuAvgPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView close;

  @NonNull
  public final SitterProfilePointTable pointTable;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final Barrier titleBarrier;

  /**
   * Private, so the only instances come from bind, which reaches this call only after every lookup
   * has returned non-null.
   */
  private DialogSitterMenuAvgPointBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView close, @NonNull SitterProfilePointTable pointTable,
      @NonNull VectorDrawableTextView title, @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.close = close;
    this.pointTable = pointTable;
    this.title = title;
    this.titleBarrier = titleBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSitterMenuAvgPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSitterMenuAvgPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the root receive layout parameters suited to the
    // parent, and attaching happens below. So attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_sitter_menu_avg_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSitterMenuAvgPointBinding bind(@NonNull View rootView) {
    int id;
    // Since id is set before each lookup, a break leaves it holding the first missing id in this
    // order. If close is found but pointTable is not, the message names R.id.pointTable.
    missingId: {
      id = R.id.close;
      WrapCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.pointTable;
      SitterProfilePointTable pointTable = ViewBindings.findChildViewById(rootView, id);
      if (pointTable == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_barrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      return new DialogSitterMenuAvgPointBinding((ConstraintLayout) rootView, close, pointTable,
          title, titleBarrier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
