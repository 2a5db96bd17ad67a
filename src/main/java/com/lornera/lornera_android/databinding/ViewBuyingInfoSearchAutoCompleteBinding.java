/*
 * Binds the view_buying_info_search_auto_complete layout, giving typed access to its image and
 * title children under a ConstraintLayout root. The inflate overloads create the tree and delegate
 * to bind, which can also be called on an existing tree. getRoot returns that same root view, so
 * the fields and root stay in one hierarchy.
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

public final class ViewBuyingInfoSearchAutoCompleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView image;

  @NonNull
  public final VectorDrawableTextView title;

  private ViewBuyingInfoSearchAutoCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView image, @NonNull VectorDrawableTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBuyingInfoSearchAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the result is detached and the root's XML layout params are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBuyingInfoSearchAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_buying_info_search_auto_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBuyingInfoSearchAutoCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block acts as a single error exit. A missing image or title breaks out with id
    // still set to that view's ID, which is then resolved to its resource name and thrown as
    // NullPointerException, so a half-filled binding is never returned.
    missingId: {
      id = R.id.image;
      WrapCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewBuyingInfoSearchAutoCompleteBinding((ConstraintLayout) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
