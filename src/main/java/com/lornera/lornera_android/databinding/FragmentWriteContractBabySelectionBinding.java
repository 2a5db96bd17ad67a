/*
 * Binds the views of the fragment_write_contract_baby_selection layout to typed final fields, so
 * callers skip repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each required id under that root in a fixed order. It then either hands all
 * fourteen views to the private constructor or throws, naming the first id it could not find.
 * getRoot returns the ConstraintLayout that bind received, and the binding keeps no other state.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * once a binding is returned.
 */
public final class FragmentWriteContractBabySelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayoutCompat babyListView;

  @NonNull
  public final NestedScrollView babySelectionScroll;

  @NonNull
  public final VectorDrawableTextView btnBabyAdd;

  @NonNull
  public final VectorDrawableTextView btnBabyAddSub;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final ContractBadgeView contractTypeView;

  @NonNull
  public final ShadowLayout emergencyBadgeView;

  @NonNull
  public final LinearLayoutCompat existsContainer;

  @NonNull
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final FrameLayout notExistsContainer;

  @NonNull
  public final VectorDrawableTextView subText;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views exactly as bind passes them, in declaration order, after bind has already
   * rejected any null.
   */
  private FragmentWriteContractBabySelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayoutCompat babyListView,
      @NonNull NestedScrollView babySelectionScroll, @NonNull VectorDrawableTextView btnBabyAdd,
      @NonNull VectorDrawableTextView btnBabyAddSub, @NonNull WrapCompatImageView closeButton,
      @NonNull ContractBadgeView contractTypeView, @NonNull ShadowLayout emergencyBadgeView,
      @NonNull LinearLayoutCompat existsContainer, @NonNull VectorDrawableTextView nextButton,
      @NonNull FrameLayout notExistsContainer, @NonNull VectorDrawableTextView subText,
      @NonNull LinearLayoutCompat titleContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.babyListView = babyListView;
    this.babySelectionScroll = babySelectionScroll;
    this.btnBabyAdd = btnBabyAdd;
    this.btnBabyAddSub = btnBabyAddSub;
    this.closeButton = closeButton;
    this.contractTypeView = contractTypeView;
    this.emergencyBadgeView = emergencyBadgeView;
    this.existsContainer = existsContainer;
    this.nextButton = nextButton;
    this.notExistsContainer = notExistsContainer;
    this.subText = subText;
    this.titleContainer = titleContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object on every call; it is never replaced after construction.
    return rootView;
  }

  @NonNull
  public static FragmentWriteContractBabySelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached to a container nor given
    // layout params by one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteContractBabySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params.
    // Passing true would make inflate return the parent instead of the layout root, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_write_contract_baby_selection, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteContractBabySelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so at a break it still names the view that was just
    // checked. The return at the end of the block is the only path that skips the throw below. For
    // example, if appbar is found but baby_list_view is not, the block exits at the second check
    // with id equal to R.id.baby_list_view.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.baby_list_view;
      LinearLayoutCompat babyListView = ViewBindings.findChildViewById(rootView, id);
      if (babyListView == null) {
        break missingId;
      }

      id = R.id.baby_selection_scroll;
      NestedScrollView babySelectionScroll = ViewBindings.findChildViewById(rootView, id);
      if (babySelectionScroll == null) {
        break missingId;
      }

      id = R.id.btn_baby_add;
      VectorDrawableTextView btnBabyAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnBabyAdd == null) {
        break missingId;
      }

      id = R.id.btn_baby_add_sub;
      VectorDrawableTextView btnBabyAddSub = ViewBindings.findChildViewById(rootView, id);
      if (btnBabyAddSub == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contractTypeView;
      ContractBadgeView contractTypeView = ViewBindings.findChildViewById(rootView, id);
      if (contractTypeView == null) {
        break missingId;
      }

      id = R.id.emergencyBadgeView;
      ShadowLayout emergencyBadgeView = ViewBindings.findChildViewById(rootView, id);
      if (emergencyBadgeView == null) {
        break missingId;
      }

      id = R.id.exists_container;
      LinearLayoutCompat existsContainer = ViewBindings.findChildViewById(rootView, id);
      if (existsContainer == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.not_exists_container;
      FrameLayout notExistsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notExistsContainer == null) {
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

      // Reached only when all fourteen lookups returned non-null views.
      return new FragmentWriteContractBabySelectionBinding((ConstraintLayout) rootView, appbar,
          babyListView, babySelectionScroll, btnBabyAdd, btnBabyAddSub, closeButton,
          contractTypeView, emergencyBadgeView, existsContainer, nextButton, notExistsContainer,
          subText, titleContainer, toolbar);
    }
    // getResourceName turns the int id into the full package:type/entry name, so the message ends
    // with a name such as <package>:id/baby_list_view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
