/*
 * Turns the layout activity_child_development_buy_ticket_detail into an object with one typed,
 * final field per looked-up child view, so callers reach those views without their own id
 * searches. Both inflate overloads end in bind. bind looks up every child by id in a fixed order,
 * stops at the first one that is absent, and otherwise hands all of them to the private
 * constructor. The only state is the set of references fixed at construction, and nothing changes
 * them afterwards. bind needs a root that is a ConstraintLayout, because it casts the root after
 * the lookups.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class ActivityChildDevelopmentBuyTicketDetailBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns it typed as ConstraintLayout instead of the
   * plain View named by the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Barrier is a ConstraintLayout helper that places constraints and shows no content of its own.
   * It is held like the other views, so its referenced ids or visibility can be changed through
   * this field.
   */
  @NonNull
  public final Barrier cardBarrierView;

  @NonNull
  public final ConstraintLayout cautionContainerView;

  @NonNull
  public final VectorDrawableTextView cautionTitleView;

  @NonNull
  public final ConstraintLayout discountDetailContainerView;

  @NonNull
  public final Barrier firstBarrierView;

  /**
   * Typed as plain View, so only base View methods such as setVisibility are available without a
   * cast.
   */
  @NonNull
  public final View firstDividerView;

  @NonNull
  public final VectorDrawableTextView firstTitleView;

  @NonNull
  public final VectorDrawableTextView impossibleRefundContentsView;

  @NonNull
  public final VectorDrawableTextView impossibleRefundTitleView;

  @NonNull
  public final VectorDrawableTextView notExistCardView;

  /**
   * Typed as the ShadowLayout container, not as a button, so click handling and state for the
   * payment action go on this layout object itself.
   */
  @NonNull
  public final ShadowLayout paymentButtonView;

  @NonNull
  public final Barrier paymentCardBarrierView;

  @NonNull
  public final ShadowLayout paymentCardChangeButtonView;

  @NonNull
  public final VectorDrawableTextView paymentCardChangeTextView;

  @NonNull
  public final ConstraintLayout paymentCardContainerView;

  @NonNull
  public final View paymentCardFirstDividerView;

  @NonNull
  public final VectorDrawableTextView paymentCardTitleView;

  @NonNull
  public final VectorDrawableTextView paymentPriceTitleView;

  @NonNull
  public final VectorDrawableTextView paymentPriceView;

  @NonNull
  public final VectorDrawableTextView paymentTextView;

  @NonNull
  public final VectorDrawableTextView possibleRefundContentsView;

  @NonNull
  public final VectorDrawableTextView possibleRefundTitleView;

  @NonNull
  public final ConstraintLayout priceContainerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View secondDividerView;

  @NonNull
  public final View sectionDividerView;

  @NonNull
  public final View sectionSecondDividerView;

  @NonNull
  public final VectorDrawableTextView selectedCardView;

  @NonNull
  public final VectorDrawableTextView ticketDetailNameView;

  @NonNull
  public final VectorDrawableTextView ticketDetailPriceView;

  @NonNull
  public final VectorDrawableTextView ticketNameView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Receives views that bind has already checked for null. The argument order must match the order
   * of the call at the end of bind, because most parameters share a type and a swap would still
   * compile.
   */
  private ActivityChildDevelopmentBuyTicketDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Barrier cardBarrierView,
      @NonNull ConstraintLayout cautionContainerView,
      @NonNull VectorDrawableTextView cautionTitleView,
      @NonNull ConstraintLayout discountDetailContainerView, @NonNull Barrier firstBarrierView,
      @NonNull View firstDividerView, @NonNull VectorDrawableTextView firstTitleView,
      @NonNull VectorDrawableTextView impossibleRefundContentsView,
      @NonNull VectorDrawableTextView impossibleRefundTitleView,
      @NonNull VectorDrawableTextView notExistCardView, @NonNull ShadowLayout paymentButtonView,
      @NonNull Barrier paymentCardBarrierView,
      @NonNull ShadowLayout paymentCardChangeButtonView,
      @NonNull VectorDrawableTextView paymentCardChangeTextView,
      @NonNull ConstraintLayout paymentCardContainerView,
      @NonNull View paymentCardFirstDividerView,
      @NonNull VectorDrawableTextView paymentCardTitleView,
      @NonNull VectorDrawableTextView paymentPriceTitleView,
      @NonNull VectorDrawableTextView paymentPriceView,
      @NonNull VectorDrawableTextView paymentTextView,
      @NonNull VectorDrawableTextView possibleRefundContentsView,
      @NonNull VectorDrawableTextView possibleRefundTitleView,
      @NonNull ConstraintLayout priceContainerView, @NonNull NestedScrollView scrollView,
      @NonNull View secondDividerView, @NonNull View sectionDividerView,
      @NonNull View sectionSecondDividerView, @NonNull VectorDrawableTextView selectedCardView,
      @NonNull VectorDrawableTextView ticketDetailNameView,
      @NonNull VectorDrawableTextView ticketDetailPriceView,
      @NonNull VectorDrawableTextView ticketNameView, @NonNull Toolbar toolbar) {
    // Plain field assignments; order among them has no effect because nothing reads a field during
    // construction.
    this.rootView = rootView;
    this.appbar = appbar;
    this.cardBarrierView = cardBarrierView;
    this.cautionContainerView = cautionContainerView;
    this.cautionTitleView = cautionTitleView;
    this.discountDetailContainerView = discountDetailContainerView;
    this.firstBarrierView = firstBarrierView;
    this.firstDividerView = firstDividerView;
    this.firstTitleView = firstTitleView;
    this.impossibleRefundContentsView = impossibleRefundContentsView;
    this.impossibleRefundTitleView = impossibleRefundTitleView;
    this.notExistCardView = notExistCardView;
    this.paymentButtonView = paymentButtonView;
    this.paymentCardBarrierView = paymentCardBarrierView;
    this.paymentCardChangeButtonView = paymentCardChangeButtonView;
    this.paymentCardChangeTextView = paymentCardChangeTextView;
    this.paymentCardContainerView = paymentCardContainerView;
    this.paymentCardFirstDividerView = paymentCardFirstDividerView;
    this.paymentCardTitleView = paymentCardTitleView;
    this.paymentPriceTitleView = paymentPriceTitleView;
    this.paymentPriceView = paymentPriceView;
    this.paymentTextView = paymentTextView;
    this.possibleRefundContentsView = possibleRefundContentsView;
    this.possibleRefundTitleView = possibleRefundTitleView;
    this.priceContainerView = priceContainerView;
    this.scrollView = scrollView;
    this.secondDividerView = secondDividerView;
    this.sectionDividerView = sectionDividerView;
    this.sectionSecondDividerView = sectionSecondDividerView;
    this.selectedCardView = selectedCardView;
    this.ticketDetailNameView = ticketDetailNameView;
    this.ticketDetailPriceView = ticketDetailPriceView;
    this.ticketNameView = ticketNameView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact object passed to bind, after the cast made there, so it is the same
    // instance whether the binding came from inflate or from bind.
    return rootView;
  }

  /**
   * Convenience form with no parent, used when the caller attaches the root itself.
   */
  @NonNull
  public static ActivityChildDevelopmentBuyTicketDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With attachToParent false, the null parent is never dereferenced. Without a parent, the
    // inflater cannot turn the root's layout_ attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildDevelopmentBuyTicketDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent instead of
    // the inflated root, and bind would then search and cast the wrong view. The parent is still
    // passed so the root gets LayoutParams matching that parent type.
    View root = inflater.inflate(R.layout.activity_child_development_buy_ticket_detail, parent, false);
    // The root is added by hand only when asked. If attachToParent is true and parent is null,
    // addView throws a NullPointerException, so callers must pair true with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run on the freshly inflated root, so failures from inflate and from direct bind
    // calls come through the same path.
    return bind(root);
  }

  /**
   * Also usable on a view hierarchy inflated elsewhere, as long as it came from this layout. It
   * either returns a fully populated binding or throws; it never returns null.
   */
  @NonNull
  public static ActivityChildDevelopmentBuyTicketDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // break missingId leaves the labeled block and skips the return. Control then falls through to
    // the error code, where id still holds the id of the lookup that just failed.
    missingId: {
      // The order of lookups decides which id the error names. For example, if both appbar and
      // toolbar are missing, the search stops at appbar and the message names appbar, since
      // toolbar is checked last.
      id = R.id.appbar;
      // The generic result is cast to the declared variable type at this assignment. A view that
      // has the right id but a different class fails here with a ClassCastException, not through
      // the missing-view path.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cardBarrierView;
      Barrier cardBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (cardBarrierView == null) {
        break missingId;
      }

      id = R.id.cautionContainerView;
      ConstraintLayout cautionContainerView = ViewBindings.findChildViewById(rootView, id);
      if (cautionContainerView == null) {
        break missingId;
      }

      id = R.id.cautionTitleView;
      VectorDrawableTextView cautionTitleView = ViewBindings.findChildViewById(rootView, id);
      if (cautionTitleView == null) {
        break missingId;
      }

      id = R.id.discountDetailContainerView;
      ConstraintLayout discountDetailContainerView = ViewBindings.findChildViewById(rootView, id);
      if (discountDetailContainerView == null) {
        break missingId;
      }

      id = R.id.firstBarrierView;
      Barrier firstBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (firstBarrierView == null) {
        break missingId;
      }

      id = R.id.firstDividerView;
      View firstDividerView = ViewBindings.findChildViewById(rootView, id);
      if (firstDividerView == null) {
        break missingId;
      }

      id = R.id.firstTitleView;
      VectorDrawableTextView firstTitleView = ViewBindings.findChildViewById(rootView, id);
      if (firstTitleView == null) {
        break missingId;
      }

      id = R.id.impossibleRefundContentsView;
      VectorDrawableTextView impossibleRefundContentsView = ViewBindings.findChildViewById(rootView, id);
      if (impossibleRefundContentsView == null) {
        break missingId;
      }

      id = R.id.impossibleRefundTitleView;
      VectorDrawableTextView impossibleRefundTitleView = ViewBindings.findChildViewById(rootView, id);
      if (impossibleRefundTitleView == null) {
        break missingId;
      }

      id = R.id.notExistCardView;
      VectorDrawableTextView notExistCardView = ViewBindings.findChildViewById(rootView, id);
      if (notExistCardView == null) {
        break missingId;
      }

      // ShadowLayout is looked up in the same way as the platform and AndroidX views. Only the
      // declared type differs.
      id = R.id.paymentButtonView;
      ShadowLayout paymentButtonView = ViewBindings.findChildViewById(rootView, id);
      if (paymentButtonView == null) {
        break missingId;
      }

      id = R.id.paymentCardBarrierView;
      Barrier paymentCardBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardBarrierView == null) {
        break missingId;
      }

      id = R.id.paymentCardChangeButtonView;
      ShadowLayout paymentCardChangeButtonView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardChangeButtonView == null) {
        break missingId;
      }

      id = R.id.paymentCardChangeTextView;
      VectorDrawableTextView paymentCardChangeTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardChangeTextView == null) {
        break missingId;
      }

      id = R.id.paymentCardContainerView;
      ConstraintLayout paymentCardContainerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardContainerView == null) {
        break missingId;
      }

      id = R.id.paymentCardFirstDividerView;
      View paymentCardFirstDividerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardFirstDividerView == null) {
        break missingId;
      }

      id = R.id.paymentCardTitleView;
      VectorDrawableTextView paymentCardTitleView = ViewBindings.findChildViewById(rootView, id);
      if (paymentCardTitleView == null) {
        break missingId;
      }

      id = R.id.paymentPriceTitleView;
      VectorDrawableTextView paymentPriceTitleView = ViewBindings.findChildViewById(rootView, id);
      if (paymentPriceTitleView == null) {
        break missingId;
      }

      id = R.id.paymentPriceView;
      VectorDrawableTextView paymentPriceView = ViewBindings.findChildViewById(rootView, id);
      if (paymentPriceView == null) {
        break missingId;
      }

      id = R.id.paymentTextView;
      VectorDrawableTextView paymentTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentTextView == null) {
        break missingId;
      }

      id = R.id.possibleRefundContentsView;
      VectorDrawableTextView possibleRefundContentsView = ViewBindings.findChildViewById(rootView, id);
      if (possibleRefundContentsView == null) {
        break missingId;
      }

      id = R.id.possibleRefundTitleView;
      VectorDrawableTextView possibleRefundTitleView = ViewBindings.findChildViewById(rootView, id);
      if (possibleRefundTitleView == null) {
        break missingId;
      }

      id = R.id.priceContainerView;
      ConstraintLayout priceContainerView = ViewBindings.findChildViewById(rootView, id);
      if (priceContainerView == null) {
        break missingId;
      }

      // The scroll container must be present like every other entry. No view in this list is
      // optional, so a layout variant without one of them cannot be bound.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.secondDividerView;
      View secondDividerView = ViewBindings.findChildViewById(rootView, id);
      if (secondDividerView == null) {
        break missingId;
      }

      id = R.id.sectionDividerView;
      View sectionDividerView = ViewBindings.findChildViewById(rootView, id);
      if (sectionDividerView == null) {
        break missingId;
      }

      id = R.id.sectionSecondDividerView;
      View sectionSecondDividerView = ViewBindings.findChildViewById(rootView, id);
      if (sectionSecondDividerView == null) {
        break missingId;
      }

      id = R.id.selectedCardView;
      VectorDrawableTextView selectedCardView = ViewBindings.findChildViewById(rootView, id);
      if (selectedCardView == null) {
        break missingId;
      }

      id = R.id.ticketDetailNameView;
      VectorDrawableTextView ticketDetailNameView = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailNameView == null) {
        break missingId;
      }

      id = R.id.ticketDetailPriceView;
      VectorDrawableTextView ticketDetailPriceView = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailPriceView == null) {
        break missingId;
      }

      id = R.id.ticketNameView;
      VectorDrawableTextView ticketNameView = ViewBindings.findChildViewById(rootView, id);
      if (ticketNameView == null) {
        break missingId;
      }

      // Last check. Once it passes, all 33 locals are non-null and the block can build the
      // binding.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has succeeded. A layout whose top element is
      // not a ConstraintLayout therefore fails here with a ClassCastException, even when all its
      // children are present.
      return new ActivityChildDevelopmentBuyTicketDetailBinding((ConstraintLayout) rootView, appbar,
          cardBarrierView, cautionContainerView, cautionTitleView, discountDetailContainerView,
          firstBarrierView, firstDividerView, firstTitleView, impossibleRefundContentsView,
          impossibleRefundTitleView, notExistCardView, paymentButtonView, paymentCardBarrierView,
          paymentCardChangeButtonView, paymentCardChangeTextView, paymentCardContainerView,
          paymentCardFirstDividerView, paymentCardTitleView, paymentPriceTitleView,
          paymentPriceView, paymentTextView, possibleRefundContentsView, possibleRefundTitleView,
          priceContainerView, scrollView, secondDividerView, sectionDividerView,
          sectionSecondDividerView, selectedCardView, ticketDetailNameView, ticketDetailPriceView,
          ticketNameView, toolbar);
    }
    // Turns the numeric id back into its resource name, in the form package:id/entry, for example
    // com.lornera.lornera_android:id/toolbar, so the message points at the layout entry and not at
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception, instead of leaving a field null, keeps the @NonNull promise on
    // every field. Callers see the error at bind time and not later at the first use of a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
