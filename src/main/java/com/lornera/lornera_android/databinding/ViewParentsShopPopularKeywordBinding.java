/*
 * Binds a popular keyword row layout: a ConstraintLayout root with an add button image, a
 * description text and a rank text. The inflate overloads produce the root and both end in bind.
 * bind looks up the add button, then the description, then the rank view. It returns the binding
 * when all three exist and otherwise throws with the missing view's resource name.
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

public final class ViewParentsShopPopularKeywordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView addButton;

  @NonNull
  public final VectorDrawableTextView description;

  @NonNull
  public final VectorDrawableTextView rankView;

  private ViewParentsShopPopularKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView addButton, @NonNull VectorDrawableTextView description,
      @NonNull VectorDrawableTextView rankView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.description = description;
    this.rankView = rankView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewParentsShopPopularKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the row root has no layout params until a container assigns
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewParentsShopPopularKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the addView below does, and it requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_parents_shop_popular_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewParentsShopPopularKeywordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Order matters only for the error: with description and rank_view both missing, the block
    // breaks at description, and the message names description, never rank_view.
    missingId: {
      id = R.id.add_button;
      WrapCompatImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.description;
      VectorDrawableTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.rank_view;
      VectorDrawableTextView rankView = ViewBindings.findChildViewById(rootView, id);
      if (rankView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ViewParentsShopPopularKeywordBinding((ConstraintLayout) rootView, addButton,
          description, rankView);
    }
    // getResourceName runs only on the failure path, so a successful bind does no resource-name
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
