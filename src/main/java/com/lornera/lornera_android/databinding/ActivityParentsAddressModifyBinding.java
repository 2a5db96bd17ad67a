/*
 * Binds the address-modify screen's layout to typed view references. inflate builds the view tree
 * from R.layout.activity_parents_address_modify and passes its root to bind. bind looks up
 * fourteen child views by id under that root and hands them, with the root, to the private
 * constructor. Every field is final and set once, so an instance either holds all fourteen views
 * or is never created. A layout that lacks any listed id makes bind throw NullPointerException
 * naming the first missing id, instead of returning a partly filled binding.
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
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityParentsAddressModifyBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view given to bind, cast to
   * ConstraintLayout, so a layout whose root is another class fails in bind with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView addressTitleView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout personalAddressContainer;

  @NonNull
  public final EditTextView personalAddressDetailInput;

  @NonNull
  public final LinearLayoutCompat personalAddressDetailInputContainer;

  @NonNull
  public final EditTextView personalAddressInput;

  @NonNull
  public final LinearLayoutCompat personalAddressInputContainer;

  @NonNull
  public final VectorDrawableTextView personalAddressNextButton;

  @NonNull
  public final FrameLayout personalAddressNextButtonContainer;

  @NonNull
  public final VectorDrawableTextView personalAddressReInput;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final VectorDrawableTextView subTitleView;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; the constructor only stores references and does no lookups.
   */
  private ActivityParentsAddressModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView addressTitleView, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout personalAddressContainer,
      @NonNull EditTextView personalAddressDetailInput,
      @NonNull LinearLayoutCompat personalAddressDetailInputContainer,
      @NonNull EditTextView personalAddressInput,
      @NonNull LinearLayoutCompat personalAddressInputContainer,
      @NonNull VectorDrawableTextView personalAddressNextButton,
      @NonNull FrameLayout personalAddressNextButtonContainer,
      @NonNull VectorDrawableTextView personalAddressReInput, @NonNull NestedScrollView scrollView,
      @NonNull VectorDrawableTextView subTitleView, @NonNull VectorDrawableTextView titleView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addressTitleView = addressTitleView;
    this.appbar = appbar;
    this.personalAddressContainer = personalAddressContainer;
    this.personalAddressDetailInput = personalAddressDetailInput;
    this.personalAddressDetailInputContainer = personalAddressDetailInputContainer;
    this.personalAddressInput = personalAddressInput;
    this.personalAddressInputContainer = personalAddressInputContainer;
    this.personalAddressNextButton = personalAddressNextButton;
    this.personalAddressNextButtonContainer = personalAddressNextButtonContainer;
    this.personalAddressReInput = personalAddressReInput;
    this.scrollView = scrollView;
    this.subTitleView = subTitleView;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build layout params from; the root's
   * layout_ attributes take effect only once a caller adds it to a parent.
   */
  @NonNull
  public static ActivityParentsAddressModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentsAddressModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent still
    // supplies layout params for the root, and the attach is done separately below so that bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.activity_parents_address_modify, parent, false);
    // Passing attachToParent as true with a null parent reaches parent.addView and throws
    // NullPointerException, so callers that attach must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentsAddressModifyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path, with id still holding the id that failed.
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent only the first in this
      // sequence is reported.
      id = R.id.address_title_view;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view with this id but of another class fails with ClassCastException, not
      // with the missing-view error below.
      VectorDrawableTextView addressTitleView = ViewBindings.findChildViewById(rootView, id);
      if (addressTitleView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.personal_address_container;
      FrameLayout personalAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalAddressContainer == null) {
        break missingId;
      }

      id = R.id.personal_address_detail_input;
      EditTextView personalAddressDetailInput = ViewBindings.findChildViewById(rootView, id);
      if (personalAddressDetailInput == null) {
        break missingId;
      }

      id = R.id.personal_address_detail_input_container;
      LinearLayoutCompat personalAddressDetailInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalAddressDetailInputContainer == null) {
        break missingId;
      }

      id = R.id.personal_address_input;
      EditTextView personalAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (personalAddressInput == null) {
        break missingId;
      }

      id = R.id.personal_address_input_container;
      LinearLayoutCompat personalAddressInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalAddressInputContainer == null) {
        break missingId;
      }

      id = R.id.personal_address_next_button;
      VectorDrawableTextView personalAddressNextButton = ViewBindings.findChildViewById(rootView, id);
      if (personalAddressNextButton == null) {
        break missingId;
      }

      id = R.id.personal_address_next_button_container;
      FrameLayout personalAddressNextButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalAddressNextButtonContainer == null) {
        break missingId;
      }

      id = R.id.personal_address_re_input;
      VectorDrawableTextView personalAddressReInput = ViewBindings.findChildViewById(rootView, id);
      if (personalAddressReInput == null) {
        break missingId;
      }

      // Example: if the layout has no scroll_view, the ten lookups above succeed, the break leaves
      // id as R.id.scroll_view, and the message ends with its resource name in
      // package:id/scroll_view form.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sub_title_view;
      VectorDrawableTextView subTitleView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found a view; the cast of the root happens here,
      // after the child lookups, so a missing child is reported before a wrong root class.
      return new ActivityParentsAddressModifyBinding((ConstraintLayout) rootView, addressTitleView,
          appbar, personalAddressContainer, personalAddressDetailInput,
          personalAddressDetailInputContainer, personalAddressInput, personalAddressInputContainer,
          personalAddressNextButton, personalAddressNextButtonContainer, personalAddressReInput,
          scrollView, subTitleView, titleView, toolbar);
    }
    // getResourceName turns the failing int id into its package:type/entry name, so the message
    // names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
