/*
 * Binds the fragment_finish_seoul_ticket_payment layout, a ConstraintLayout root, to two count
 * text views and a confirm button. inflate produces the view tree and bind fills the three fields.
 * bind throws with the missing view's resource name when any lookup fails, so a returned instance
 * has all fields set.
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

public final class FragmentFinishSeoulTicketPaymentBinding implements ViewBinding {
  /**
   * Same view given to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView anvillCount;

  @NonNull
  public final ShadowLayout btnConfirm;

  @NonNull
  public final VectorDrawableTextView seoulCount;

  private FragmentFinishSeoulTicketPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView anvillCount, @NonNull ShadowLayout btnConfirm,
      @NonNull VectorDrawableTextView seoulCount) {
    this.rootView = rootView;
    this.anvillCount = anvillCount;
    this.btnConfirm = btnConfirm;
    this.seoulCount = seoulCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinishSeoulTicketPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinishSeoulTicketPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. The branch below adds root to parent only when asked, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.fragment_finish_seoul_ticket_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinishSeoulTicketPaymentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is set before each lookup. If anvill_count resolves but btn_confirm does not, the break
    // leaves id at R.id.btn_confirm for the message.
    missingId: {
      id = R.id.anvill_count;
      VectorDrawableTextView anvillCount = ViewBindings.findChildViewById(rootView, id);
      if (anvillCount == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      ShadowLayout btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.seoul_count;
      VectorDrawableTextView seoulCount = ViewBindings.findChildViewById(rootView, id);
      if (seoulCount == null) {
        break missingId;
      }

      // Only reached with all three views found; the cast needs the root to be a ConstraintLayout.
      return new FragmentFinishSeoulTicketPaymentBinding((ConstraintLayout) rootView, anvillCount,
          btnConfirm, seoulCount);
    }
    // getResourceName yields the package:type/entry form of id, which is used in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
