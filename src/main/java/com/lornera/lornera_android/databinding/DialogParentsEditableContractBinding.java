/*
 * Binds six views of the dialog_parents_editable_contract layout to typed fields. It uses the same
 * IDs and field types as the applied-contract binding but inflates a different layout. inflate
 * builds the tree and calls bind. bind resolves the IDs in order beneath the root, and the
 * constructor runs only when all resolve. A missing view makes bind throw a NullPointerException
 * naming that view's resource.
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
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class DialogParentsEditableContractBinding implements ViewBinding {
  /**
   * Root view returned by getRoot(); its layout must have a ConstraintLayout root for bind's cast
   * to succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so bind accepts any view type registered under ID bottom.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final WrapCompatImageView close;

  @NonNull
  public final ShadowLayout inner;

  /**
   * Held as the app's WrapRecyclerView; nothing here configures it.
   */
  @NonNull
  public final WrapRecyclerView recycler;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final VectorDrawableTextView titleView;

  private DialogParentsEditableContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottom, @NonNull WrapCompatImageView close, @NonNull ShadowLayout inner,
      @NonNull WrapRecyclerView recycler, @NonNull ConstraintLayout titleContainer,
      @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.close = close;
    this.inner = inner;
    this.recycler = recycler;
    this.titleContainer = titleContainer;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParentsEditableContractBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParentsEditableContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to LayoutInflater, which would otherwise return the parent
    // instead of this root. The root is added below instead, and that path needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_parents_editable_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParentsEditableContractBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block to the error below.
    int id;
    // Every lookup writes id first, so after a break the variable names the view that was not
    // found.
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.close;
      WrapCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.inner;
      ShadowLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.recycler;
      WrapRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // All six views exist here; the ConstraintLayout cast applies only to the root.
      return new DialogParentsEditableContractBinding((ConstraintLayout) rootView, bottom, close,
          inner, recycler, titleContainer, titleView);
    }
    // Example: if title_view is the only absent ID, five lookups pass, id ends as R.id.title_view,
    // and the message ends in id/title_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
