/*
 * Binds the fragment_housekeeping_input_address layout. Inflate hands the inflated root to bind,
 * which looks up ten required children by id. Bind stops at the first one missing and throws a
 * NullPointerException naming it; otherwise it passes all ten views, with the root, to the private
 * constructor. Each public field then holds a non-null view, including the two EditTextView
 * address inputs, and getRoot returns the root as a ConstraintLayout.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * A view binding for `fragment_housekeeping_input_address.xml`.
 */
@SuppressWarnings("all")
public final class FragmentHousekeepingInputAddressBinding implements ViewBinding {
  /**
   * The root view returned by this binding.
   */
  private final ConstraintLayout rootView;

  public final AppBarLayout appbar;

  public final WrapCompatImageView closeButton;

  public final LinearLayoutCompat contractWriteDefaultInfoContainer;

  public final EditTextView contractWriteDefaultInfoDetailAddress;

  public final EditTextView contractWriteDefaultInfoHomeAddress;

  public final NestedScrollView inputAddressScroll;

  public final VectorDrawableTextView nextButton;

  public final VectorDrawableTextView subText;

  public final LinearLayoutCompat titleContainer;

  public final Toolbar toolbar;

  /**
   * The two EditTextView parameters sit side by side, detail before home. The call at the end of
   * bind must keep that order, because swapping them compiles and silently crosses the two fields.
   */
  private FragmentHousekeepingInputAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull WrapCompatImageView closeButton,
      @NonNull LinearLayoutCompat contractWriteDefaultInfoContainer,
      @NonNull EditTextView contractWriteDefaultInfoDetailAddress,
      @NonNull EditTextView contractWriteDefaultInfoHomeAddress,
      @NonNull NestedScrollView inputAddressScroll, @NonNull VectorDrawableTextView nextButton,
      @NonNull VectorDrawableTextView subText, @NonNull LinearLayoutCompat titleContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.closeButton = closeButton;
    this.contractWriteDefaultInfoContainer = contractWriteDefaultInfoContainer;
    this.contractWriteDefaultInfoDetailAddress = contractWriteDefaultInfoDetailAddress;
    this.contractWriteDefaultInfoHomeAddress = contractWriteDefaultInfoHomeAddress;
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

  /**
   * Nothing is attached and no parent supplies LayoutParams, so the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static FragmentHousekeepingInputAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHousekeepingInputAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the real parent with attach false returns the layout root itself, which bind needs as
    // its search root, while the parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_housekeeping_input_address, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException before bind
    // runs. After a later bind failure, the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHousekeepingInputAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id before searching, so when a break leaves this block, id names the view
    // that was not found. Later ids are never checked.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contract_write_default_info_container;
      LinearLayoutCompat contractWriteDefaultInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractWriteDefaultInfoContainer == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All ten lookups succeeded. The cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new FragmentHousekeepingInputAddressBinding((ConstraintLayout) rootView, appbar,
          closeButton, contractWriteDefaultInfoContainer, contractWriteDefaultInfoDetailAddress,
          contractWriteDefaultInfoHomeAddress, inputAddressScroll, nextButton, subText, titleContainer,
          toolbar);
    }
    // For example, a layout without sub_text makes getResourceName return the package name
    // followed by ":id/sub_text", which becomes the tail of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
