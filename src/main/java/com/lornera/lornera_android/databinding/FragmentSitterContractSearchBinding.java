/*
 * Wraps the fragment_sitter_contract_search layout: a FrameLayout root with three required
 * children exposed as typed fields. The inflate overloads create the view tree and pass it to
 * bind, which finds each child by id. Bind throws on the first missing child, so a returned
 * binding always has every field set.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class FragmentSitterContractSearchBinding implements ViewBinding {
  /**
   * Returned as is by getRoot; the three bound children are found under it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final VectorDrawableTextView floatingGoPreviousButton;

  @NonNull
  public final ShadowLayout floatingGoPreviousButtonContainer;

  @NonNull
  public final WrapRecyclerView sitterContractSearchRecyclerView;

  private FragmentSitterContractSearchBinding(@NonNull FrameLayout rootView,
      @NonNull VectorDrawableTextView floatingGoPreviousButton,
      @NonNull ShadowLayout floatingGoPreviousButtonContainer,
      @NonNull WrapRecyclerView sitterContractSearchRecyclerView) {
    this.rootView = rootView;
    this.floatingGoPreviousButton = floatingGoPreviousButton;
    this.floatingGoPreviousButtonContainer = floatingGoPreviousButtonContainer;
    this.sitterContractSearchRecyclerView = sitterContractSearchRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSitterContractSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   * Otherwise parent only shapes the root's layout params.
   */
  @NonNull
  public static FragmentSitterContractSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sitter_contract_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a FrameLayout root that contains all three ids. An absent child leads to
   * NullPointerException, and a root of another type leads to ClassCastException at the cast.
   */
  @NonNull
  public static FragmentSitterContractSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.floating_go_previous_button;
      VectorDrawableTextView floatingGoPreviousButton = ViewBindings.findChildViewById(rootView, id);
      if (floatingGoPreviousButton == null) {
        break missingId;
      }

      id = R.id.floating_go_previous_button_container;
      ShadowLayout floatingGoPreviousButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatingGoPreviousButtonContainer == null) {
        break missingId;
      }

      id = R.id.sitter_contract_search_recycler_view;
      WrapRecyclerView sitterContractSearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sitterContractSearchRecyclerView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast assumes the layout's root element
      // is a FrameLayout.
      return new FragmentSitterContractSearchBinding((FrameLayout) rootView,
          floatingGoPreviousButton, floatingGoPreviousButtonContainer,
          sitterContractSearchRecyclerView);
    }
    // Example: if both floating button views are found but sitter_contract_search_recycler_view is
    // not, id still holds that id, so the message names its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
