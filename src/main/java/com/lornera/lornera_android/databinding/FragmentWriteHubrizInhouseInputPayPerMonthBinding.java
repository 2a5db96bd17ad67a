/*
 * Binds a monthly pay input layout, exposing twelve typed child views. Among them are the pay text
 * field, its scroll view, a contract badge and a ShadowLayout badge. Both inflate overloads pass
 * through bind, which checks each required id in a fixed order. Bind throws with the resource name
 * of the first id absent and otherwise builds the object through the private constructor. The
 * binding only stores views; it sets no text, listeners or input rules on them.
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
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class FragmentWriteHubrizInhouseInputPayPerMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final WrapCompatImageView closeButton;

  /**
   * Typed as the app's ContractBadgeView, so the layout must declare that class under this id or
   * the lookup throws ClassCastException.
   */
  @NonNull
  public final ContractBadgeView contractTypeView;

  /**
   * The field is the ShadowLayout itself, not a view inside it.
   */
  @NonNull
  public final ShadowLayout emergencyBadgeView;

  @NonNull
  public final VectorDrawableTextView nextButton;

  /**
   * Bind only checks that this EditTextView exists. Its input type, text and listeners come from
   * the layout or from the caller.
   */
  @NonNull
  public final EditTextView payPerMonth;

  @NonNull
  public final NestedScrollView payPerMonthScroll;

  @NonNull
  public final VectorDrawableTextView subText;

  @NonNull
  public final LinearLayoutCompat titleContainer;

  @NonNull
  public final VectorDrawableTextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only through bind, so each field is known to be non-null once an instance exists.
   */
  private FragmentWriteHubrizInhouseInputPayPerMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull FrameLayout buttonContainer,
      @NonNull WrapCompatImageView closeButton, @NonNull ContractBadgeView contractTypeView,
      @NonNull ShadowLayout emergencyBadgeView, @NonNull VectorDrawableTextView nextButton,
      @NonNull EditTextView payPerMonth, @NonNull NestedScrollView payPerMonthScroll,
      @NonNull VectorDrawableTextView subText, @NonNull LinearLayoutCompat titleContainer,
      @NonNull VectorDrawableTextView titleText, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.buttonContainer = buttonContainer;
    this.closeButton = closeButton;
    this.contractTypeView = contractTypeView;
    this.emergencyBadgeView = emergencyBadgeView;
    this.nextButton = nextButton;
    this.payPerMonth = payPerMonth;
    this.payPerMonthScroll = payPerMonthScroll;
    this.subText = subText;
    this.titleContainer = titleContainer;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  /**
   * Returns the stored root unchanged, as a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteHubrizInhouseInputPayPerMonthBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriteHubrizInhouseInputPayPerMonthBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only for building layout params. The view is not attached here, so the
    // returned root is the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_write_hubriz_inhouse_input_pay_per_month, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails at this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteHubrizInhouseInputPayPerMonthBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by resource name.
    int id;
    // Any missing view breaks out of this block with id still set to it. Only a full run of
    // lookups reaches the constructor call inside.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // These two ids are camelCase, matching their field names, and the lookup and any failure
      // message use them exactly as written.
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

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pay_per_month;
      EditTextView payPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (payPerMonth == null) {
        break missingId;
      }

      id = R.id.pay_per_month_scroll;
      NestedScrollView payPerMonthScroll = ViewBindings.findChildViewById(rootView, id);
      if (payPerMonthScroll == null) {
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

      id = R.id.title_text;
      VectorDrawableTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs after all twelve lookups succeed; a root of another class throws
      // ClassCastException here.
      return new FragmentWriteHubrizInhouseInputPayPerMonthBinding((ConstraintLayout) rootView,
          appbar, buttonContainer, closeButton, contractTypeView, emergencyBadgeView, nextButton,
          payPerMonth, payPerMonthScroll, subText, titleContainer, titleText, toolbar);
    }
    // Example: if title_text is missing, the ten lookups before it succeed, id holds
    // R.id.title_text, and toolbar is never checked. The reported name ends in id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is raised before any binding is built, so a caller either gets all twelve
    // views or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
