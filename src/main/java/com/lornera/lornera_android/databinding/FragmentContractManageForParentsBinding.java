/*
 * Wraps the fragment_contract_manage_for_parents layout, exposing its FrameLayout root and three
 * views below it: a WrapRecyclerView, a LinearLayoutCompat and a VectorDrawableTextView. inflate
 * creates the view tree and passes it to bind. bind resolves the three IDs in order and either
 * constructs the binding or throws, naming the first ID it could not find.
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

public final class FragmentContractManageForParentsBinding implements ViewBinding {
  /**
   * Reached only through getRoot, which returns it as a FrameLayout to match the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WrapRecyclerView contractManageList;

  @NonNull
  public final LinearLayoutCompat contractManageNotExistView;

  @NonNull
  public final VectorDrawableTextView contractManageWriteContract;

  /**
   * Private, so instances come only from bind after all three views are confirmed present.
   */
  private FragmentContractManageForParentsBinding(@NonNull FrameLayout rootView,
      @NonNull WrapRecyclerView contractManageList,
      @NonNull LinearLayoutCompat contractManageNotExistView,
      @NonNull VectorDrawableTextView contractManageWriteContract) {
    this.rootView = rootView;
    this.contractManageList = contractManageList;
    this.contractManageNotExistView = contractManageNotExistView;
    this.contractManageWriteContract = contractManageWriteContract;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContractManageForParentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContractManageForParentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; attaching is done by the branch below.
    View root = inflater.inflate(R.layout.fragment_contract_manage_for_parents, parent, false);
    // true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContractManageForParentsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A break leaves this block with id set to the ID that was not found and skips the return, so
    // the code after the block runs only on failure.
    missingId: {
      id = R.id.contract_manage_list;
      WrapRecyclerView contractManageList = ViewBindings.findChildViewById(rootView, id);
      if (contractManageList == null) {
        break missingId;
      }

      id = R.id.contract_manage_not_exist_view;
      LinearLayoutCompat contractManageNotExistView = ViewBindings.findChildViewById(rootView, id);
      if (contractManageNotExistView == null) {
        break missingId;
      }

      id = R.id.contract_manage_write_contract;
      VectorDrawableTextView contractManageWriteContract = ViewBindings.findChildViewById(rootView, id);
      if (contractManageWriteContract == null) {
        break missingId;
      }

      // Requires the layout's root element to be a FrameLayout, or the cast throws
      // ClassCastException.
      return new FragmentContractManageForParentsBinding((FrameLayout) rootView,
          contractManageList, contractManageNotExistView, contractManageWriteContract);
    }
    // For example, if contract_manage_list is found but contract_manage_not_exist_view is not, id
    // stays at the second ID, the third lookup never runs, and the message ends in
    // "id/contract_manage_not_exist_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
