/*
 * Gives typed references to the views of dialog_money_bank_select: a Barrier, a close text, a
 * GridLayout, an inner ShadowLayout and a title. The root is a WrapCompatFrameLayout. inflate
 * builds the tree and passes its root to bind. bind resolves the five ids in order and throws on
 * the first one absent. getRoot returns the same root that bind received.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatFrameLayout;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class DialogMoneyBankSelectBinding implements ViewBinding {
  /**
   * The root type is WrapCompatFrameLayout, and bind's final cast needs it.
   */
  @NonNull
  private final WrapCompatFrameLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final VectorDrawableTextView close;

  /**
   * Only the GridLayout itself is bound. No child of the grid has a field here.
   */
  @NonNull
  public final GridLayout grid;

  /**
   * In this layout inner is a ShadowLayout, so bind requires that type under the shared id name.
   */
  @NonNull
  public final ShadowLayout inner;

  @NonNull
  public final VectorDrawableTextView title;

  /**
   * Private, so instances come only from bind.
   */
  private DialogMoneyBankSelectBinding(@NonNull WrapCompatFrameLayout rootView,
      @NonNull Barrier barrier, @NonNull VectorDrawableTextView close, @NonNull GridLayout grid,
      @NonNull ShadowLayout inner, @NonNull VectorDrawableTextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.close = close;
    this.grid = grid;
    this.inner = inner;
    this.title = title;
  }

  @Override
  @NonNull
  public WrapCompatFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoneyBankSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoneyBankSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind, with layout params
    // taken from any non-null parent.
    View root = inflater.inflate(R.layout.dialog_money_bank_select, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoneyBankSelectBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below with its id.
    int id;
    // Lookups run in a fixed order, and the first missing view ends the block with its id kept in
    // id.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.close;
      VectorDrawableTextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.grid;
      GridLayout grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.inner;
      ShadowLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five views were found. The root is cast to WrapCompatFrameLayout
      // here.
      return new DialogMoneyBankSelectBinding((WrapCompatFrameLayout) rootView, barrier, close, grid,
          inner, title);
    }
    // Turns the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
