/*
 * Binds the telecom popup layout: a FrameLayout root holding an inner LinearLayoutCompat, a scroll
 * container, a title, a close control and six option text views. Either inflate overload builds
 * the tree and calls bind. bind looks up all ten children by id in a fixed sequence and stops at
 * the first missing one with an exception naming it. Only a fully resolved set of views is ever
 * wrapped, and the instance holds nothing but these final references.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentTelecomPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved by id under the root rather than taken from it, so it is a distinct view from the
   * FrameLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayoutCompat inner;

  @NonNull
  public final VectorDrawableTextView telecomAgreementTitle;

  @NonNull
  public final VectorDrawableTextView telecomCheapKt;

  @NonNull
  public final VectorDrawableTextView telecomCheapLgu;

  @NonNull
  public final VectorDrawableTextView telecomCheapSkt;

  @NonNull
  public final VectorDrawableTextView telecomClose;

  @NonNull
  public final VectorDrawableTextView telecomKt;

  @NonNull
  public final VectorDrawableTextView telecomLgu;

  /**
   * Typed as NestedScrollView, so the view under this id must be that class or a subclass or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView telecomScrollContainer;

  @NonNull
  public final VectorDrawableTextView telecomSkt;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind, and each is stored
   * unchanged.
   */
  private FragmentTelecomPopupBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat inner, @NonNull VectorDrawableTextView telecomAgreementTitle,
      @NonNull VectorDrawableTextView telecomCheapKt,
      @NonNull VectorDrawableTextView telecomCheapLgu,
      @NonNull VectorDrawableTextView telecomCheapSkt,
      @NonNull VectorDrawableTextView telecomClose, @NonNull VectorDrawableTextView telecomKt,
      @NonNull VectorDrawableTextView telecomLgu,
      @NonNull NestedScrollView telecomScrollContainer,
      @NonNull VectorDrawableTextView telecomSkt) {
    this.rootView = rootView;
    this.inner = inner;
    this.telecomAgreementTitle = telecomAgreementTitle;
    this.telecomCheapKt = telecomCheapKt;
    this.telecomCheapLgu = telecomCheapLgu;
    this.telecomCheapSkt = telecomCheapSkt;
    this.telecomClose = telecomClose;
    this.telecomKt = telecomKt;
    this.telecomLgu = telecomLgu;
    this.telecomScrollContainer = telecomScrollContainer;
    this.telecomSkt = telecomSkt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelecomPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the caller must place the returned root in a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTelecomPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent
    // while keeping inflate in control of the addView below.
    View root = inflater.inflate(R.layout.fragment_telecom_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires this layout's root, since the FrameLayout cast in the return fails for any other root
   * class.
   */
  @NonNull
  public static FragmentTelecomPopupBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups run in order, each breaking out of this block on null. For example, if
    // telecom_close and telecom_skt are both absent, only telecom_close is reported because it is
    // checked first.
    missingId: {
      id = R.id.inner;
      LinearLayoutCompat inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.telecom_agreement_title;
      VectorDrawableTextView telecomAgreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (telecomAgreementTitle == null) {
        break missingId;
      }

      id = R.id.telecom_cheap_kt;
      VectorDrawableTextView telecomCheapKt = ViewBindings.findChildViewById(rootView, id);
      if (telecomCheapKt == null) {
        break missingId;
      }

      id = R.id.telecom_cheap_lgu;
      VectorDrawableTextView telecomCheapLgu = ViewBindings.findChildViewById(rootView, id);
      if (telecomCheapLgu == null) {
        break missingId;
      }

      id = R.id.telecom_cheap_skt;
      VectorDrawableTextView telecomCheapSkt = ViewBindings.findChildViewById(rootView, id);
      if (telecomCheapSkt == null) {
        break missingId;
      }

      id = R.id.telecom_close;
      VectorDrawableTextView telecomClose = ViewBindings.findChildViewById(rootView, id);
      if (telecomClose == null) {
        break missingId;
      }

      id = R.id.telecom_kt;
      VectorDrawableTextView telecomKt = ViewBindings.findChildViewById(rootView, id);
      if (telecomKt == null) {
        break missingId;
      }

      id = R.id.telecom_lgu;
      VectorDrawableTextView telecomLgu = ViewBindings.findChildViewById(rootView, id);
      if (telecomLgu == null) {
        break missingId;
      }

      id = R.id.telecom_scroll_container;
      NestedScrollView telecomScrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (telecomScrollContainer == null) {
        break missingId;
      }

      id = R.id.telecom_skt;
      VectorDrawableTextView telecomSkt = ViewBindings.findChildViewById(rootView, id);
      if (telecomSkt == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null views.
      return new FragmentTelecomPopupBinding((FrameLayout) rootView, inner, telecomAgreementTitle,
          telecomCheapKt, telecomCheapLgu, telecomCheapSkt, telecomClose, telecomKt, telecomLgu,
          telecomScrollContainer, telecomSkt);
    }
    // Turns the failing id into its resource entry name so the exception message names the missing
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
