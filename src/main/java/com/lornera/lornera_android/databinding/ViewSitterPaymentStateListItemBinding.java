/*
 * Binds the view_sitter_payment_state_list_item layout, a ConstraintLayout root, to ten typed
 * public fields covering text views, an image, two ShadowLayout containers, a LinearLayoutCompat
 * list, an inner ConstraintLayout and a Barrier. The inflate overloads create the view tree and
 * delegate to bind. Bind resolves every child by id in a fixed order and returns an instance only
 * when none is missing. Because the fields are final and set only through the private constructor,
 * a binding either has all ten views or was never created.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

@SuppressWarnings({"all", "null"})
public final class ViewSitterPaymentStateListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView chevron;

  @NonNull
  public final Barrier contractBarrier;

  @NonNull
  public final VectorDrawableTextView contractContainerTitle;

  @NonNull
  public final LinearLayoutCompat contractList;

  @NonNull
  public final ConstraintLayout contractListContainer;

  @NonNull
  public final VectorDrawableTextView detail;

  @NonNull
  public final VectorDrawableTextView finalAmount;

  @NonNull
  public final ShadowLayout otherListButton;

  @NonNull
  public final ShadowLayout statusContainer;

  @NonNull
  public final VectorDrawableTextView statusText;

  // Reachable only from bind, which checks every argument for null first, so the @NonNull markings
  // hold for each field.
  private ViewSitterPaymentStateListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView chevron, @NonNull Barrier contractBarrier,
      @NonNull VectorDrawableTextView contractContainerTitle,
      @NonNull LinearLayoutCompat contractList,
      @NonNull ConstraintLayout contractListContainer, @NonNull VectorDrawableTextView detail,
      @NonNull VectorDrawableTextView finalAmount, @NonNull ShadowLayout otherListButton,
      @NonNull ShadowLayout statusContainer, @NonNull VectorDrawableTextView statusText) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.contractBarrier = contractBarrier;
    this.contractContainerTitle = contractContainerTitle;
    this.contractList = contractList;
    this.contractListContainer = contractListContainer;
    this.detail = detail;
    this.finalAmount = finalAmount;
    this.otherListButton = otherListButton;
    this.statusContainer = statusContainer;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind was given, typed narrower than View so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static ViewSitterPaymentStateListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a detached view. Nothing is attached, and the root's layout attributes
    // are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSitterPaymentStateListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own here; parent, when given, only shapes the root's
    // layout parameters. Attaching is left to the explicit addView, so attachToParent true with a
    // null parent fails on that call.
    View root = inflater.inflate(R.layout.view_sitter_payment_state_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSitterPaymentStateListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each of the ten lookups searches rootView's descendants. A null result breaks out with id
    // naming that view, so later views are not looked up once one is missing.
    missingId: {
      id = R.id.chevron;
      WrapCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.contract_barrier;
      // The Barrier is a ConstraintLayout helper view, but bind treats it like the visible
      // children: it must exist under this id or binding fails.
      Barrier contractBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contractBarrier == null) {
        break missingId;
      }

      id = R.id.contract_container_title;
      VectorDrawableTextView contractContainerTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractContainerTitle == null) {
        break missingId;
      }

      id = R.id.contract_list;
      // contractList and contractListContainer are distinct views with distinct ids; a maintainer
      // renaming either in the layout must keep both ids, or bind stops at whichever comes first.
      LinearLayoutCompat contractList = ViewBindings.findChildViewById(rootView, id);
      if (contractList == null) {
        break missingId;
      }

      id = R.id.contract_list_container;
      ConstraintLayout contractListContainer = ViewBindings.findChildViewById(rootView, id);
      if (contractListContainer == null) {
        break missingId;
      }

      id = R.id.detail;
      VectorDrawableTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.final_amount;
      VectorDrawableTextView finalAmount = ViewBindings.findChildViewById(rootView, id);
      if (finalAmount == null) {
        break missingId;
      }

      id = R.id.other_list_button;
      ShadowLayout otherListButton = ViewBindings.findChildViewById(rootView, id);
      if (otherListButton == null) {
        break missingId;
      }

      id = R.id.status_container;
      ShadowLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.status_text;
      VectorDrawableTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast assumes the layout root is a
      // ConstraintLayout and throws ClassCastException for any other root.
      return new ViewSitterPaymentStateListItemBinding((ConstraintLayout) rootView, chevron,
          contractBarrier, contractContainerTitle, contractList, contractListContainer, detail,
          finalAmount, otherListButton, statusContainer, statusText);
    }
    // getResourceName turns the failing id into its package:type/entry form, e.g. a missing
    // status_text gives a name ending in id/status_text, so the message points at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
