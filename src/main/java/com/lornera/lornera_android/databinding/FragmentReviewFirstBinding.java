/*
 * Binds the thirteen required child views of the first review screen layout, whose root is a
 * NestedScrollView, into final public fields. inflate builds the view tree and defers to bind.
 * bind resolves ids in a fixed order, stops at the first one not found and reports it by resource
 * name. An instance is created only when every lookup succeeds, so no field of a returned binding
 * is null.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.ContractBadgeView;
import com.lornera.lornera_android.core.ui.ProductBadgeView;
import com.lornera.lornera_android.core.ui.SeoulBadgeView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentReviewFirstBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as NestedScrollView, so callers can use its scrolling
   * methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FlowLayout badgeContainer;

  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final VectorDrawableTextView contractAddress;

  @NonNull
  public final VectorDrawableTextView contractBaby;

  @NonNull
  public final ContractBadgeView contractBadge;

  @NonNull
  public final VectorDrawableTextView contractTitle;

  @NonNull
  public final LinearLayoutCompat parentReviewFirstBad;

  @NonNull
  public final LinearLayoutCompat parentReviewFirstGood;

  @NonNull
  public final LinearLayoutCompat parentReviewFirstNormal;

  @NonNull
  public final ProductBadgeView productBadge;

  @NonNull
  public final SeoulBadgeView seoulBadge;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final VectorDrawableTextView title;

  /**
   * Private, so bind is the only way to build an instance. It copies the references as given, and
   * bind has already checked each one for null.
   */
  private FragmentReviewFirstBinding(@NonNull NestedScrollView rootView,
      @NonNull FlowLayout badgeContainer, @NonNull ConstraintLayout containerView,
      @NonNull VectorDrawableTextView contractAddress,
      @NonNull VectorDrawableTextView contractBaby, @NonNull ContractBadgeView contractBadge,
      @NonNull VectorDrawableTextView contractTitle,
      @NonNull LinearLayoutCompat parentReviewFirstBad,
      @NonNull LinearLayoutCompat parentReviewFirstGood,
      @NonNull LinearLayoutCompat parentReviewFirstNormal,
      @NonNull ProductBadgeView productBadge, @NonNull SeoulBadgeView seoulBadge,
      @NonNull ShadowLayout shadowLayout, @NonNull VectorDrawableTextView title) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.containerView = containerView;
    this.contractAddress = contractAddress;
    this.contractBaby = contractBaby;
    this.contractBadge = contractBadge;
    this.contractTitle = contractTitle;
    this.parentReviewFirstBad = parentReviewFirstBad;
    this.parentReviewFirstGood = parentReviewFirstGood;
    this.parentReviewFirstNormal = parentReviewFirstNormal;
    this.productBadge = productBadge;
    this.seoulBadge = seoulBadge;
    this.shadowLayout = shadowLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root given to bind, the same object on every call.
    return rootView;
  }

  @NonNull
  public static FragmentReviewFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied until a caller adds the
    // root to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the scroll view root; the addView below
    // does the attaching when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_review_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing-view exception leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentReviewFirstBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup and is read after the block. If seoul_badge is absent, the
    // first ten lookups succeed, the break leaves id at seoul_badge, and the message names that
    // view.
    missingId: {
      id = R.id.badge_container;
      FlowLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      // Unlike its neighbours, this id is camel case, so the lookup depends on the layout
      // declaring exactly containerView.
      id = R.id.containerView;
      ConstraintLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.contract_address;
      VectorDrawableTextView contractAddress = ViewBindings.findChildViewById(rootView, id);
      if (contractAddress == null) {
        break missingId;
      }

      id = R.id.contract_baby;
      VectorDrawableTextView contractBaby = ViewBindings.findChildViewById(rootView, id);
      if (contractBaby == null) {
        break missingId;
      }

      id = R.id.contract_badge;
      // The lookup result is cast to ContractBadgeView on assignment; a different view class under
      // this id throws ClassCastException instead of the missing-view error.
      ContractBadgeView contractBadge = ViewBindings.findChildViewById(rootView, id);
      if (contractBadge == null) {
        break missingId;
      }

      id = R.id.contract_title;
      VectorDrawableTextView contractTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractTitle == null) {
        break missingId;
      }

      // The three LinearLayoutCompat rows are looked up in bad, good, normal order, which decides
      // which one is reported if several are missing.
      id = R.id.parent_review_first_bad;
      LinearLayoutCompat parentReviewFirstBad = ViewBindings.findChildViewById(rootView, id);
      if (parentReviewFirstBad == null) {
        break missingId;
      }

      id = R.id.parent_review_first_good;
      LinearLayoutCompat parentReviewFirstGood = ViewBindings.findChildViewById(rootView, id);
      if (parentReviewFirstGood == null) {
        break missingId;
      }

      id = R.id.parent_review_first_normal;
      LinearLayoutCompat parentReviewFirstNormal = ViewBindings.findChildViewById(rootView, id);
      if (parentReviewFirstNormal == null) {
        break missingId;
      }

      id = R.id.product_badge;
      ProductBadgeView productBadge = ViewBindings.findChildViewById(rootView, id);
      if (productBadge == null) {
        break missingId;
      }

      id = R.id.seoul_badge;
      SeoulBadgeView seoulBadge = ViewBindings.findChildViewById(rootView, id);
      if (seoulBadge == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root must be a NestedScrollView, or
      // this cast throws ClassCastException.
      return new FragmentReviewFirstBinding((NestedScrollView) rootView, badgeContainer,
          containerView, contractAddress, contractBaby, contractBadge, contractTitle,
          parentReviewFirstBad, parentReviewFirstGood, parentReviewFirstNormal, productBadge,
          seoulBadge, shadowLayout, title);
    }
    // Converts the failing id into its full name, such as package:id/title, for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull contract of bind; a partly found set of views is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
