/*
 * Holds typed references to the ShadowLayout root and four LinearLayoutCompat children of the
 * dialog_pre_application_file_type layout. inflate creates the view tree and passes it to bind.
 * bind finds each child by id, throws on the first one that is absent, and otherwise builds an
 * instance with final, non-null fields.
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
import com.renrerex.library.ShadowLayout;

public final class DialogPreApplicationFileTypeBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final LinearLayoutCompat camera;

  @NonNull
  public final LinearLayoutCompat file;

  @NonNull
  public final LinearLayoutCompat gallery;

  @NonNull
  public final LinearLayoutCompat inner;

  private DialogPreApplicationFileTypeBinding(@NonNull ShadowLayout rootView,
      @NonNull LinearLayoutCompat camera, @NonNull LinearLayoutCompat file,
      @NonNull LinearLayoutCompat gallery, @NonNull LinearLayoutCompat inner) {
    this.rootView = rootView;
    this.camera = camera;
    this.file = file;
    this.gallery = gallery;
    this.inner = inner;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreApplicationFileTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreApplicationFileTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent still supplies layout params, and
    // attaching is done by hand below. attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_pre_application_file_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreApplicationFileTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order camera, file, gallery, inner. A view with one of these ids that
      // is not a LinearLayoutCompat throws ClassCastException at the assignment.
      id = R.id.camera;
      LinearLayoutCompat camera = ViewBindings.findChildViewById(rootView, id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.file;
      LinearLayoutCompat file = ViewBindings.findChildViewById(rootView, id);
      if (file == null) {
        break missingId;
      }

      id = R.id.gallery;
      LinearLayoutCompat gallery = ViewBindings.findChildViewById(rootView, id);
      if (gallery == null) {
        break missingId;
      }

      id = R.id.inner;
      LinearLayoutCompat inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      return new DialogPreApplicationFileTypeBinding((ShadowLayout) rootView, camera, file, gallery,
          inner);
    }
    // Reached only through a break, so id names the first view not found. For example, if gallery
    // is missing, the message ends with the resource name of R.id.gallery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
