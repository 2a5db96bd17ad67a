/*
 * Holds typed references to the views of the fragment_review_cleaning_first layout, whose root is
 * a ConstraintLayout. Both inflate methods create the view tree and then call bind, which can also
 * be called directly on a root that was already inflated. bind looks up twelve required child
 * views by ID in a fixed order and builds the binding only when all of them are present; otherwise
 * it throws a NullPointerException naming the first missing ID. The fields are final, so one
 * instance always refers to the single tree it was bound to.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.ContractBadgeView;
import com.lornera.lornera_android.core.ui.ProductBadgeView;
import com.lornera.lornera_android.core.ui.SeoulBadgeView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;
import com.willy.ratingbar.BaseRatingBar;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentReviewCleaningFirstBinding implements ViewBinding {
  /**
   * Root of the layout; exposed only through getRoot, as ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A FlowLayout field; the view found under badge_container must be a FlowLayout or a subclass of
   * it.
   */
  @NonNull
  public final FlowLayout badgeContainer;

  /**
   * Another ConstraintLayout besides the root, so containerView and getRoot share a type but refer
   * to different views.
   */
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
  public final VectorDrawableTextView nextButton;

  @NonNull
  public final ProductBadgeView productBadge;

  @NonNull
  public final BaseRatingBar rating;

  @NonNull
  public final SeoulBadgeView seoulBadge;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final VectorDrawableTextView title;

  /**
   * Only bind calls this, with every argument already checked for null and in the order of the
   * parameter list; swapping two of the same type would still compile.
   */
  private FragmentReviewCleaningFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull FlowLayout badgeContainer, @NonNull ConstraintLayout containerView,
      @NonNull VectorDrawableTextView contractAddress,
      @NonNull VectorDrawableTextView contractBaby, @NonNull ContractBadgeView contractBadge,
      @NonNull VectorDrawableTextView contractTitle, @NonNull VectorDrawableTextView nextButton,
      @NonNull ProductBadgeView productBadge, @NonNull BaseRatingBar rating,
      @NonNull SeoulBadgeView seoulBadge, @NonNull ShadowLayout shadowLayout,
      @NonNull VectorDrawableTextView title) {
    this.rootView = rootView;
    this.badgeContainer = badgeContainer;
    this.containerView = containerView;
    this.contractAddress = contractAddress;
    this.contractBaby = contractBaby;
    this.contractBadge = contractBadge;
    this.contractTitle = contractTitle;
    this.nextButton = nextButton;
    this.productBadge = productBadge;
    this.rating = rating;
    this.seoulBadge = seoulBadge;
    this.shadowLayout = shadowLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReviewCleaningFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without LayoutParams from the inflater;
    // pass a parent through the three-argument form when those attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewCleaningFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, because it would then return the parent, while
    // bind needs the layout's own ConstraintLayout root.
    View root = inflater.inflate(R.layout.fragment_review_cleaning_first, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewCleaningFirstBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID, which is reported below.
    int id;
    missingId: {
      // Only the first missing ID is reported; with both badge_container and title absent, the
      // message names badge_container.
      id = R.id.badge_container;
      FlowLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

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
      ContractBadgeView contractBadge = ViewBindings.findChildViewById(rootView, id);
      if (contractBadge == null) {
        break missingId;
      }

      id = R.id.contract_title;
      VectorDrawableTextView contractTitle = ViewBindings.findChildViewById(rootView, id);
      if (contractTitle == null) {
        break missingId;
      }

      id = R.id.next_button;
      VectorDrawableTextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.product_badge;
      ProductBadgeView productBadge = ViewBindings.findChildViewById(rootView, id);
      if (productBadge == null) {
        break missingId;
      }

      id = R.id.rating;
      // The typed local checks the class of the found view, so a view with the rating ID that is
      // not a BaseRatingBar causes ClassCastException rather than the missing-view error.
      BaseRatingBar rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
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

      // Fails with ClassCastException if rootView is not a ConstraintLayout, even after all twelve
      // lookups succeed.
      return new FragmentReviewCleaningFirstBinding((ConstraintLayout) rootView, badgeContainer,
          containerView, contractAddress, contractBaby, contractBadge, contractTitle, nextButton,
          productBadge, rating, seoulBadge, shadowLayout, title);
    }
    // id still holds the ID whose lookup failed; getResourceName gives the package:type/entry
    // form, so a missing seoul_badge yields a message ending in id/seoul_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
