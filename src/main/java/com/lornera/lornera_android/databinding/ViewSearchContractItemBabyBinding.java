/*
 * Binds the view_search_contract_item_baby layout, whose root is a ShadowLayout holding one
 * required VectorDrawableTextView, babyText. The inflate overloads inflate the layout, attach it
 * if asked and pass the root to bind. bind either returns the binding or throws a
 * NullPointerException naming the missing id.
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

public final class ViewSearchContractItemBabyBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final VectorDrawableTextView babyText;

  private ViewSearchContractItemBabyBinding(@NonNull ShadowLayout rootView,
      @NonNull VectorDrawableTextView babyText) {
    this.rootView = rootView;
    this.babyText = babyText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchContractItemBabyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchContractItemBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies LayoutParams; attachToParent true
    // requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.view_search_contract_item_baby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchContractItemBabyBinding bind(@NonNull View rootView) {
    int id;
    // There is only one required view, so a missing baby_text gives "Missing required view with
    // ID: com.lornera.lornera_android:id/baby_text".
    missingId: {
      id = R.id.baby_text;
      VectorDrawableTextView babyText = ViewBindings.findChildViewById(rootView, id);
      if (babyText == null) {
        break missingId;
      }

      // rootView must be a ShadowLayout; otherwise this cast throws ClassCastException even when
      // baby_text was found.
      return new ViewSearchContractItemBabyBinding((ShadowLayout) rootView, babyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
