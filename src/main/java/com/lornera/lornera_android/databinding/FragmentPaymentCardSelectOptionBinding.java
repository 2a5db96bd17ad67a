/*
 * Binds fragment_payment_card_select_option, whose root is a NestedScrollView, to its title and
 * three card choice views. The inflate methods create the tree and call bind. bind finds each
 * child below the scroll root and returns one instance holding them. getRoot returns the
 * NestedScrollView itself.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentPaymentCardSelectOptionBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns it without a cast, and bind casts the root to
   * this type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final VectorDrawableTextView companyCommonCard;

  @NonNull
  public final VectorDrawableTextView companyIndividualCard;

  @NonNull
  public final VectorDrawableTextView individualCard;

  @NonNull
  public final VectorDrawableTextView titleView;

  private FragmentPaymentCardSelectOptionBinding(@NonNull NestedScrollView rootView,
      @NonNull VectorDrawableTextView companyCommonCard,
      @NonNull VectorDrawableTextView companyIndividualCard,
      @NonNull VectorDrawableTextView individualCard, @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.companyCommonCard = companyCommonCard;
    this.companyIndividualCard = companyIndividualCard;
    this.individualCard = individualCard;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCardSelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentCardSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the NestedScrollView root for bind; attaching, when requested,
    // is done on the next lines and throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_payment_card_select_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentCardSelectOptionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // Order of checks: company_common_card, company_individual_card, individual_card, title_view.
    // If only title_view is missing, three views are found and then dropped, and the message names
    // title_view.
    missingId: {
      id = R.id.company_common_card;
      VectorDrawableTextView companyCommonCard = ViewBindings.findChildViewById(rootView, id);
      if (companyCommonCard == null) {
        break missingId;
      }

      id = R.id.company_individual_card;
      VectorDrawableTextView companyIndividualCard = ViewBindings.findChildViewById(rootView, id);
      if (companyIndividualCard == null) {
        break missingId;
      }

      id = R.id.individual_card;
      VectorDrawableTextView individualCard = ViewBindings.findChildViewById(rootView, id);
      if (individualCard == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all four lookups, so a root of any other type
      // throws ClassCastException here, not a missing-view error.
      return new FragmentPaymentCardSelectOptionBinding((NestedScrollView) rootView,
          companyCommonCard, companyIndividualCard, individualCard, titleView);
    }
    // The message ends with the first missing id's full resource name, so the absent view can be
    // identified by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
