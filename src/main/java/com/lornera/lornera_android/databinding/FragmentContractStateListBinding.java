/*
 * Binds the fragment_contract_state_list layout, whose root is a FrameLayout, to three typed
 * fields. inflate creates the view tree and bind fills the fields. bind stops with an exception at
 * the first view it cannot find, so a returned instance always has every field set.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentContractStateListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WrapRecyclerView contractStateListRecyclerView;

  @NonNull
  public final LinearLayoutCompat contractStateNotExistView;

  @NonNull
  public final VectorDrawableTextView contractStateWriteContract;

  private FragmentContractStateListBinding(@NonNull FrameLayout rootView,
      @NonNull WrapRecyclerView contractStateListRecyclerView,
      @NonNull LinearLayoutCompat contractStateNotExistView,
      @NonNull VectorDrawableTextView contractStateWriteContract) {
    this.rootView = rootView;
    this.contractStateListRecyclerView = contractStateListRecyclerView;
    this.contractStateNotExistView = contractStateNotExistView;
    this.contractStateWriteContract = contractStateWriteContract;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractStateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the root to parent; the branch below handles
    // that instead.
    View root = inflater.inflate(R.layout.fragment_contract_state_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since it is used without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractStateListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before each lookup, so after a break it names the failing view. If
    // contract_state_not_exist_view is absent, the recycler view lookup succeeds and the message
    // reports that second id.
    missingId: {
      id = R.id.contract_state_list_recycler_view;
      WrapRecyclerView contractStateListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (contractStateListRecyclerView == null) {
        break missingId;
      }

      id = R.id.contract_state_not_exist_view;
      LinearLayoutCompat contractStateNotExistView = ViewBindings.findChildViewById(rootView, id);
      if (contractStateNotExistView == null) {
        break missingId;
      }

      id = R.id.contract_state_write_contract;
      VectorDrawableTextView contractStateWriteContract = ViewBindings.findChildViewById(rootView, id);
      if (contractStateWriteContract == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException for any other root type.
      return new FragmentContractStateListBinding((FrameLayout) rootView,
          contractStateListRecyclerView, contractStateNotExistView, contractStateWriteContract);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
