package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.WrapEditTextView;
import com.renrerex.library.ShadowLayout;

/**
 * A view binding for the layout resource {@code dialog_developer_select.xml}.
 * The View Binding allows you to reference the views in the layout directly without
 * using {@code findViewById}.
 */
public final class DialogDeveloperSelectBinding implements ViewBinding {
  /**
   * Root of the layout, typed FrameLayout; getRoot returns it as that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The apply accessible from {@link #rootView}.
   */
  @NonNull
  public final Button apply;

  /**
   * The edit_text accessible from {@link #rootView}.
   */
  @NonNull
  public final WrapEditTextView editText;

  /**
   * The inner accessible from {@link #rootView}.
   */
  @NonNull
  public final ShadowLayout inner;

  /**
   * The list accessible from {@link #rootView}.
   */
  @NonNull
  public final LinearLayoutCompat list;

  /**
   * Only bind calls this, after all four lookups succeed, so the fields are never null.
   */
  private DialogDeveloperSelectBinding(@NonNull FrameLayout rootView, @NonNull Button apply,
      @NonNull WrapEditTextView editText, @NonNull ShadowLayout inner,
      @NonNull LinearLayoutCompat list) {
    this.rootView = rootView;
    this.apply = apply;
    this.editText = editText;
    this.inner = inner;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeveloperSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeveloperSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater, so bind always gets the layout root. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_developer_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing ID in alphabetical order, or
   * ClassCastException on a type mismatch.
   */
  @NonNull
  public static DialogDeveloperSelectBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view so that its ID can be reported.
    int id;
    // id is set before each lookup so a break leaves the failing ID in it.
    missingId: {
      id = R.id.apply;
      Button apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.edit_text;
      WrapEditTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.inner;
      ShadowLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayoutCompat list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Any FrameLayout subclass at the top of the layout also passes this cast.
      return new DialogDeveloperSelectBinding((FrameLayout) rootView, apply, editText, inner, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
