/*
 * Wraps the activity_modify_cash_receipts layout, giving typed access to a ShadowLayout named
 * button, two EditTextView fields and a Toolbar. inflate creates the tree without attaching it
 * through the inflater and hands it to bind. bind resolves the four IDs in the order button,
 * nameEdit, numberEdit, toolbar and stops at the first that is absent. The private constructor is
 * reached only after all four are found.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.renrerex.library.ShadowLayout;

/**
 * Binds activity_modify_cash_receipts. bind fails unless button, nameEdit, numberEdit and toolbar
 * all exist below a ConstraintLayout root.
 */
public final class ActivityModifyCashReceiptsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout button;

  @NonNull
  public final EditTextView nameEdit;

  @NonNull
  public final EditTextView numberEdit;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views as given. Each field is public final, so callers can use them directly but
   * cannot reassign them.
   */
  private ActivityModifyCashReceiptsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout button, @NonNull EditTextView nameEdit,
      @NonNull EditTextView numberEdit, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.nameEdit = nameEdit;
    this.numberEdit = numberEdit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyCashReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyCashReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root itself, not the parent. An attachToParent of true with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.activity_modify_cash_receipts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyCashReceiptsBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button;
      // The assignment target fixes the expected class. A view with this ID that is not a
      // ShadowLayout fails with ClassCastException, not with the missing-view message.
      ShadowLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditTextView nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.number_edit;
      EditTextView numberEdit = ViewBindings.findChildViewById(rootView, id);
      if (numberEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every local here is non-null, which matches the @NonNull fields the constructor fills.
      return new ActivityModifyCashReceiptsBinding((ConstraintLayout) rootView, button, nameEdit,
          numberEdit, toolbar);
    }
    // The break exits with id set to the failing ID, for example R.id.number_edit when only
    // numberEdit is absent, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
