/*
 * Binds the contract-badge layout, a ShadowLayout root holding one VectorDrawableTextView, so
 * callers get both through typed fields. The inflate overloads create the root without attaching
 * it and delegate to bind. bind fails with a NullPointerException naming contract_type_text when
 * that single child is absent.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewContractBadgeBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final VectorDrawableTextView contractTypeText;

  private ViewContractBadgeBinding(@NonNull ShadowLayout rootView,
      @NonNull VectorDrawableTextView contractTypeText) {
    this.rootView = rootView;
    this.contractTypeText = contractTypeText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens below so that bind sees the
    // inflated root.
    View root = inflater.inflate(R.layout.view_contract_badge, parent, false);
    // A true flag requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractBadgeBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // With a single lookup, a break here always reports contract_type_text.
    missingId: {
      id = R.id.contract_type_text;
      VectorDrawableTextView contractTypeText = ViewBindings.findChildViewById(rootView, id);
      if (contractTypeText == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the root is not a ShadowLayout.
      return new ViewContractBadgeBinding((ShadowLayout) rootView, contractTypeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
