/*
 * Binds the view_foreigner_gasa_time layout, a ShadowLayout root with one text view named time.
 * inflate builds the view, and bind looks up time by id, throwing NullPointerException with the
 * id's resource name if it is absent.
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

public final class ViewForeignerGasaTimeBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final VectorDrawableTextView time;

  /**
   * Only bind creates instances, after time was found.
   */
  private ViewForeignerGasaTimeBinding(@NonNull ShadowLayout rootView,
      @NonNull VectorDrawableTextView time) {
    this.rootView = rootView;
    this.time = time;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewForeignerGasaTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewForeignerGasaTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_foreigner_gasa_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewForeignerGasaTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id after a break can only be R.id.time.
      id = R.id.time;
      VectorDrawableTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a ShadowLayout.
      return new ViewForeignerGasaTimeBinding((ShadowLayout) rootView, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
