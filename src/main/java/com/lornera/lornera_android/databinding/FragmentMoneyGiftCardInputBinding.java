/*
 * Binds the two views of the gift card input layout, an edit field and a hint text, to non-null
 * fields. inflate builds R.layout.fragment_money_gift_card_input and calls bind. bind finds edit
 * and then edit_hint by ID, and throws a NullPointerException naming the first one that is absent.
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
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentMoneyGiftCardInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditTextView edit;

  @NonNull
  public final VectorDrawableTextView editHint;

  private FragmentMoneyGiftCardInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditTextView edit, @NonNull VectorDrawableTextView editHint) {
    this.rootView = rootView;
    this.edit = edit;
    this.editHint = editHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoneyGiftCardInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoneyGiftCardInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that LayoutParams come from parent. The root joins parent only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_money_gift_card_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMoneyGiftCardInputBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // If edit is missing, id stays R.id.edit and edit_hint is never looked up.
    missingId: {
      id = R.id.edit;
      EditTextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.edit_hint;
      VectorDrawableTextView editHint = ViewBindings.findChildViewById(rootView, id);
      if (editHint == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; otherwise it throws a
      // ClassCastException.
      return new FragmentMoneyGiftCardInputBinding((ConstraintLayout) rootView, edit, editHint);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
