/*
 * Holds typed references to four views of the activity_write_contract_finish layout, whose root
 * must be a ConstraintLayout. inflate builds the tree and passes its root to bind. bind looks up
 * bottom_container, the two LinearLayoutCompat containers and the next button in that order and
 * throws on the first one missing, so a returned binding has no null field.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ActivityWriteContractFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final LinearLayoutCompat contractWriteFinishDefaultContainer;

  @NonNull
  public final LinearLayoutCompat contractWriteFinishEmergencyContainer;

  @NonNull
  public final VectorDrawableTextView contractWriteFinishNextButton;

  /**
   * Called only from bind, with every reference already checked non-null.
   */
  private ActivityWriteContractFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomContainer,
      @NonNull LinearLayoutCompat contractWriteFinishDefaultContainer,
      @NonNull LinearLayoutCompat contractWriteFinishEmergencyContainer,
      @NonNull VectorDrawableTextView contractWriteFinishNextButton) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.contractWriteFinishDefaultContainer = contractWriteFinishDefaultContainer;
    this.contractWriteFinishEmergencyContainer = contractWriteFinishEmergencyContainer;
    this.contractWriteFinishNextButton = contractWriteFinishNextButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteContractFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the layout's root rather than parent is returned and parent
   * only shapes the root's layout params. addView follows when attachToParent is true, which needs
   * a non-null parent.
   */
  @NonNull
  public static ActivityWriteContractFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_write_contract_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteContractFinishBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Example: with bottom_container present and contract_write_finish_default_container absent,
    // id is left at the second id. The last two lookups never run, and the message names
    // contract_write_finish_default_container.
    missingId: {
      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.contract_write_finish_default_container;
      LinearLayoutCompat contractWriteFinishDefaultContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractWriteFinishDefaultContainer == null) {
        break missingId;
      }

      id = R.id.contract_write_finish_emergency_container;
      LinearLayoutCompat contractWriteFinishEmergencyContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractWriteFinishEmergencyContainer == null) {
        break missingId;
      }

      id = R.id.contract_write_finish_next_button;
      VectorDrawableTextView contractWriteFinishNextButton = ViewBindings.findChildViewById(rootView, id);
      if (contractWriteFinishNextButton == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the passed view is not a ConstraintLayout, even
      // when all four ids were found under it.
      return new ActivityWriteContractFinishBinding((ConstraintLayout) rootView, bottomContainer,
          contractWriteFinishDefaultContainer, contractWriteFinishEmergencyContainer,
          contractWriteFinishNextButton);
    }
    // getResourceName turns the failing id into its package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
