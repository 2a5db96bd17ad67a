/*
 * Binds the three views of the fragment_write_kb_contract_deactivated_user layout, a ShadowLayout
 * and two text views under a ConstraintLayout root, to final fields. The inflate methods inflate
 * the layout and hand its root to bind, and bind can also be called on an existing tree. Instead
 * of returning a partial binding, bind throws NullPointerException naming the first missing ID.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class FragmentWriteKbContractDeactivatedUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout btnGoHome;

  @NonNull
  public final VectorDrawableTextView description;

  @NonNull
  public final VectorDrawableTextView title;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private FragmentWriteKbContractDeactivatedUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout btnGoHome, @NonNull VectorDrawableTextView description,
      @NonNull VectorDrawableTextView title) {
    this.rootView = rootView;
    this.btnGoHome = btnGoHome;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteKbContractDeactivatedUserBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout params, but passes false so the layout's own
   * root is returned. The root is attached only when asked, and parent must then be non-null.
   */
  @NonNull
  public static FragmentWriteKbContractDeactivatedUserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_write_kb_contract_deactivated_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteKbContractDeactivatedUserBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A missing view breaks out with id set to that view's ID. For example, if btn_go_home and
    // description exist but title does not, the message names title.
    missingId: {
      id = R.id.btn_go_home;
      ShadowLayout btnGoHome = ViewBindings.findChildViewById(rootView, id);
      if (btnGoHome == null) {
        break missingId;
      }

      id = R.id.description;
      VectorDrawableTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentWriteKbContractDeactivatedUserBinding((ConstraintLayout) rootView, btnGoHome,
          description, title);
    }
    // Turns the last tried id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
