/*
 * Binds a single contract time row, under a ConstraintLayout root, to references to its button,
 * inner container, start and end time texts, and a root container field. Four children are
 * resolved by id in bind. The root container is not looked up; it is taken from the root view
 * itself, so it and getRoot return the same object. Both inflate overloads end in bind, and bind
 * either returns a complete instance or throws naming the first missing id.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewContractTimeItemBinding implements ViewBinding {
  /**
   * Private root; also stored in contractTimeItemRootContainer, so both references point at one
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView contractTimeItemButton;

  @NonNull
  public final ConstraintLayout contractTimeItemContainer;

  @NonNull
  public final VectorDrawableTextView contractTimeItemEndTime;

  /**
   * Never null and never reported missing, because bind fills it from rootView instead of by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout contractTimeItemRootContainer;

  @NonNull
  public final VectorDrawableTextView contractTimeItemStartTime;

  private ViewContractTimeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView contractTimeItemButton,
      @NonNull ConstraintLayout contractTimeItemContainer,
      @NonNull VectorDrawableTextView contractTimeItemEndTime,
      @NonNull ConstraintLayout contractTimeItemRootContainer,
      @NonNull VectorDrawableTextView contractTimeItemStartTime) {
    this.rootView = rootView;
    this.contractTimeItemButton = contractTimeItemButton;
    this.contractTimeItemContainer = contractTimeItemContainer;
    this.contractTimeItemEndTime = contractTimeItemEndTime;
    this.contractTimeItemRootContainer = contractTimeItemRootContainer;
    this.contractTimeItemStartTime = contractTimeItemStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the row root that bind casts and
    // binds.
    View root = inflater.inflate(R.layout.view_contract_time_item, parent, false);
    // Attaching with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractTimeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Of the lookups that can fail, the order is button, container, end time, then start time.
      // The first null among them decides which id the exception names.
      id = R.id.contract_time_item_button;
      WrapCompatImageView contractTimeItemButton = ViewBindings.findChildViewById(rootView, id);
      if (contractTimeItemButton == null) {
        break missingId;
      }

      id = R.id.contract_time_item_container;
      ConstraintLayout contractTimeItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractTimeItemContainer == null) {
        break missingId;
      }

      id = R.id.contract_time_item_end_time;
      VectorDrawableTextView contractTimeItemEndTime = ViewBindings.findChildViewById(rootView, id);
      if (contractTimeItemEndTime == null) {
        break missingId;
      }

      // The root layout itself serves as the root container.
      ConstraintLayout contractTimeItemRootContainer = (ConstraintLayout) rootView;

      // Runs after the root cast above. A root that is not a ConstraintLayout therefore throws
      // ClassCastException before the start time is ever searched, even if that id is also
      // missing.
      id = R.id.contract_time_item_start_time;
      VectorDrawableTextView contractTimeItemStartTime = ViewBindings.findChildViewById(rootView, id);
      if (contractTimeItemStartTime == null) {
        break missingId;
      }

      // rootView is passed twice in effect: once as the root and once, already cast, as
      // contractTimeItemRootContainer.
      return new ViewContractTimeItemBinding((ConstraintLayout) rootView, contractTimeItemButton,
          contractTimeItemContainer, contractTimeItemEndTime, contractTimeItemRootContainer,
          contractTimeItemStartTime);
    }
    // Only the ids of the four looked-up children can reach here, since the root container step
    // sets no id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
