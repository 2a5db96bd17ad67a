/*
 * Wraps the fragment_write_contract_address layout in a typed holder of its ConstraintLayout root
 * and twelve child views. These include an AppBarLayout with a Toolbar, a NestedScrollView, two
 * LinearLayoutCompat containers, two EditTextView address fields, a ContractBadgeView, a
 * ShadowLayout, a WrapCompatImageView and two VectorDrawableTextView fields. Both inflate
 * overloads create the tree and pass it to bind. bind is the only caller of the private
 * constructor. bind checks each ID in a fixed order and throws on the first absent one. Any
 * instance therefore holds twelve final, non-null references for its lifetime.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.ContractBadgeView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class FragmentWriteContractAddressBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind's cast fixes its type as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final ContractBadgeView contractTypeView;

  @NonNull
  public final LinearLayoutCompat contractWriteDefaultInfoContainer;

  @NonNull
  public final EditTextView contractWriteDefaultInfoDetailAddress;

  @NonNull
  public final EditTextView contractWriteDefaultInfoHomeAddress;

  @NonNull
  public final ShadowLayout emergencyBadgeView;

  @NonNull
  public final NestedScrollView inputAddressScroll;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final VectorDrawableTextView subText;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only assigns references that bind has already found and null-checked.
   */
  private FragmentWriteContractAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView closeButton,
      @NonNull ContractBadgeView contractTypeView,
      @NonNull LinearLayoutCompat contractWriteDefaultInfoContainer,
      @NonNull EditTextView contractWriteDefaultInfoDetailAddress,
      @NonNull EditTextView contractWriteDefaultInfoHomeAddress,
      @NonNull ShadowLayout emergencyBadgeView, @NonNull NestedScrollView inputAddressScroll,
      @NonNull VectorDrawableTextView nextButton, @NonNull VectorDrawableTextView subText,
      @NonNull LinearLayoutCompat titleContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.closeButton = closeButton;
    this.contractTypeView = contractTypeView;
    this.contractWriteDefaultInfoContainer = contractWriteDefaultInfoContainer;
    this.contractWriteDefaultInfoDetailAddress = contractWriteDefaultInfoDetailAddress;
    this.contractWriteDefaultInfoHomeAddress = contractWriteDefaultInfoHomeAddress;
    this.emergencyBadgeView = emergencyBadgeView;
    this.inputAddressScroll = inputAddressScroll;
    this.nextButton = nextButton;
    this.subText = subText;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteContractAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching: the caller must place getRoot into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteContractAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater so the parent only supplies layout params; attaching
    // is handled separately below.
    View root = inflater.inflate(R.layout.fragment_write_contract_address, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteContractAddressBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block past the return, leaving id at the ID that
    // failed so the exception can name it.
    missingId: {
      id = R.id.appbar;
      // findChildViewById returns null when no view under rootView has this ID, and the null check
      // turns that into the break.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // This ID and R.id.emergencyBadgeView use camelCase, unlike the snake_case IDs around them;
      // the matching fields use the same names either way.
      id = R.id.contractTypeView;
      ContractBadgeView contractTypeView = ViewBindings.findChildViewById(rootView, id);
      if (contractTypeView == null) {
        break missingId;
      }

      id = R.id.contract_write_default_info_container;
      LinearLayoutCompat contractWriteDefaultInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractWriteDefaultInfoContainer == null) {
        break missingId;
      }

      // The two EditTextView lookups run detail address first, then home address; the exception
      // names whichever of them fails first.
      id = R.id.contract_write_default_info_detail_address;
      EditTextView contractWriteDefaultInfoDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (contractWriteDefaultInfoDetailAddress == null) {
        break missingId;
      }

      id = R.id.contract_write_default_info_home_address;
      EditTextView contractWriteDefaultInfoHomeAddress = ViewBindings.findChildViewById(rootView, id);
      if (contractWriteDefaultInfoHomeAddress == null) {
        break missingId;
      }

      id = R.id.emergencyBadgeView;
      ShadowLayout emergencyBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyBadgeView == null) {
        break missingId;
      }

      id = R.id.input_address_scroll;
      NestedScrollView inputAddressScroll = ViewBindings.findChildViewById(rootView, id);
      if (inputAddressScroll == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.sub_text;
      VectorDrawableTextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayoutCompat titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Last of twelve lookups; if only the toolbar is absent, all eleven earlier views were found
      // but the exception still stops construction.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; a root that is not a ConstraintLayout fails
      // the cast with ClassCastException.
      return new FragmentWriteContractAddressBinding((ConstraintLayout) rootView, appbar,
          closeButton, contractTypeView, contractWriteDefaultInfoContainer,
          contractWriteDefaultInfoDetailAddress, contractWriteDefaultInfoHomeAddress,
          emergencyBadgeView, inputAddressScroll, nextButton, subText, titleContainer, toolbar);
    }
    // Resolves the failed ID to its package:type/entry resource name, e.g. the
    // input_address_scroll name when that lookup is the first to return null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
