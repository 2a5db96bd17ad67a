/*
 * Binds a contract type card, rooted in a ShadowLayout, to an object holding its single text view.
 * Both inflate overloads end in bind. bind looks up that one text by id and either returns the
 * instance or throws a NullPointerException naming the id.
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

public final class ViewContractTypeBinding implements ViewBinding {
  /**
   * Private; getRoot returns it typed as ShadowLayout.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final VectorDrawableTextView contractText;

  private ViewContractTypeBinding(@NonNull ShadowLayout rootView,
      @NonNull VectorDrawableTextView contractText) {
    this.rootView = rootView;
    this.contractText = contractText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so root is the card itself; the optional attach follows separately.
    View root = inflater.inflate(R.layout.view_contract_type, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The only lookup, so any failure message names this id. Unlike the other ids used here, it
      // is written in camel case.
      id = R.id.contractText;
      VectorDrawableTextView contractText = ViewBindings.findChildViewById(rootView, id);
      if (contractText == null) {
        break missingId;
      }

      // The root must be a ShadowLayout, or the cast throws ClassCastException.
      return new ViewContractTypeBinding((ShadowLayout) rootView, contractText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
