/*
 * Binds the empty search-result layout to final fields. Its LinearLayoutCompat root doubles as the
 * notice container, and it holds one VectorDrawableTextView for the notice text. inflate builds
 * the view and passes it to bind, which needs only one lookup because the container is the root
 * itself.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewSearchContractEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat sitterContractSearchNoticeNotExist;

  @NonNull
  public final VectorDrawableTextView sitterContractSearchNoticeNotExistText;

  /**
   * rootView and sitterContractSearchNoticeNotExist receive the same object from bind, so getRoot
   * and the public field refer to one view.
   */
  private ViewSearchContractEmptyBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat sitterContractSearchNoticeNotExist,
      @NonNull VectorDrawableTextView sitterContractSearchNoticeNotExistText) {
    this.rootView = rootView;
    this.sitterContractSearchNoticeNotExist = sitterContractSearchNoticeNotExist;
    this.sitterContractSearchNoticeNotExistText = sitterContractSearchNoticeNotExistText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchContractEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchContractEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view. The addView below does it instead, which
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_search_contract_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchContractEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The container is taken straight from the root with no lookup, so it can never cause the
      // missing-id error. A root that is not a LinearLayoutCompat throws ClassCastException here
      // instead.
      LinearLayoutCompat sitterContractSearchNoticeNotExist = (LinearLayoutCompat) rootView;

      // This is the only id assigned in the block, so a failure always reports the notice text
      // view.
      id = R.id.sitter_contract_search_notice_not_exist_text;
      VectorDrawableTextView sitterContractSearchNoticeNotExistText = ViewBindings.findChildViewById(rootView, id);
      if (sitterContractSearchNoticeNotExistText == null) {
        break missingId;
      }

      return new ViewSearchContractEmptyBinding((LinearLayoutCompat) rootView,
          sitterContractSearchNoticeNotExist, sitterContractSearchNoticeNotExistText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
