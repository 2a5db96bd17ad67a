/*
 * Binds the fragment_search_contract_container layout: a ConstraintLayout root holding a
 * FragmentContainerView and four ShadowLayout views. bind finds the five children by ID in a set
 * order. It either returns a binding holding all of them or throws a NullPointerException naming
 * the first absent one. The inflate overloads just load the layout and pass its root to bind.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.renrerex.library.ShadowLayout;

public final class FragmentSearchContractContainerBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FragmentContainerView hosts fragments placed into it; the binding only keeps the reference.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ShadowLayout sitterContractApplyList;

  /**
   * Found by ID like the other three ShadowLayout fields; bind treats none of them differently.
   */
  @NonNull
  public final ShadowLayout sitterContractFloatButtonGroup;

  @NonNull
  public final ShadowLayout sitterContractManageList;

  @NonNull
  public final ShadowLayout sitterContractSchedule;

  /**
   * Only bind builds this, once every view has been found.
   */
  private FragmentSearchContractContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull ShadowLayout sitterContractApplyList,
      @NonNull ShadowLayout sitterContractFloatButtonGroup,
      @NonNull ShadowLayout sitterContractManageList,
      @NonNull ShadowLayout sitterContractSchedule) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.sitterContractApplyList = sitterContractApplyList;
    this.sitterContractFloatButtonGroup = sitterContractFloatButtonGroup;
    this.sitterContractManageList = sitterContractManageList;
    this.sitterContractSchedule = sitterContractSchedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchContractContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchContractContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only informs the root's layout params, and inflate returns the layout root
    // because attachToRoot is false. addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_search_contract_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchContractContainerBinding bind(@NonNull View rootView) {
    // Every view is required; on the first missing one, id holds its resource ID.
    int id;
    // A null lookup breaks straight to the error path, leaving id at the failed ID; the return
    // runs only when all five views were found.
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.sitter_contract_apply_list;
      ShadowLayout sitterContractApplyList = ViewBindings.findChildViewById(rootView, id);
      if (sitterContractApplyList == null) {
        break missingId;
      }

      id = R.id.sitter_contract_float_button_group;
      ShadowLayout sitterContractFloatButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (sitterContractFloatButtonGroup == null) {
        break missingId;
      }

      id = R.id.sitter_contract_manage_list;
      ShadowLayout sitterContractManageList = ViewBindings.findChildViewById(rootView, id);
      if (sitterContractManageList == null) {
        break missingId;
      }

      id = R.id.sitter_contract_schedule;
      ShadowLayout sitterContractSchedule = ViewBindings.findChildViewById(rootView, id);
      if (sitterContractSchedule == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentSearchContractContainerBinding((ConstraintLayout) rootView,
          fragmentContainer, sitterContractApplyList, sitterContractFloatButtonGroup,
          sitterContractManageList, sitterContractSchedule);
    }
    // Example: if only sitter_contract_schedule is missing, four checks pass, the fifth breaks,
    // and the message carries that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
