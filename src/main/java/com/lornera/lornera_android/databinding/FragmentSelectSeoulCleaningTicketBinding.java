/*
 * Binds the ticket selection layout, which has a ConstraintLayout root, into twenty typed fields.
 * The fields cover its app bar and toolbar, scroll view, ticket image, title and count texts,
 * option views and containers, barrier, divider, total amount and next button. Either inflate
 * overload inflates the layout and passes the root to bind. bind looks up the twenty children by
 * ID in a fixed order before calling the private constructor. A binding therefore exists only
 * after every child has been found; otherwise bind throws with the resource name of the first
 * child it could not find.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class FragmentSelectSeoulCleaningTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so if it is absent its ID is the one named in the error, whatever
   * else is also absent.
   */
  @NonNull
  public final VectorDrawableTextView alreadyExistsAnvilTicketCount;

  @NonNull
  public final VectorDrawableTextView alreadyExistsSeoulTicketCount;

  @NonNull
  public final VectorDrawableTextView anvilTicketTitle;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * Declared as plain View, so a view of any class under the divider ID satisfies the lookup; only
   * an absent ID fails.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final WrapCompatImageView expandImage;

  @NonNull
  public final ConstraintLayout expandedHeader;

  @NonNull
  public final WrapCompatImageView flipImage;

  @NonNull
  public final ShadowLayout nextButton;

  /**
   * The Barrier is a ConstraintLayout helper view, but it is still required: bind fails if its ID
   * is absent, just as for visible children.
   */
  @NonNull
  public final Barrier optionBarrier;

  @NonNull
  public final ShadowLayout optionExpand;

  @NonNull
  public final ShadowLayout optionFlip;

  @NonNull
  public final NestedScrollView selectSeoulCleaningTicketScroll;

  @NonNull
  public final LinearLayoutCompat selectedOptionContainer;

  @NonNull
  public final VectorDrawableTextView seoulTicketTitle;

  @NonNull
  public final WrapCompatImageView ticketImage;

  @NonNull
  public final LinearLayoutCompat ticketOptionContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView totalAmount;

  private FragmentSelectSeoulCleaningTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView alreadyExistsAnvilTicketCount,
      @NonNull VectorDrawableTextView alreadyExistsSeoulTicketCount,
      @NonNull VectorDrawableTextView anvilTicketTitle, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout bottomContainer, @NonNull View divider,
      @NonNull WrapCompatImageView expandImage, @NonNull ConstraintLayout expandedHeader,
      @NonNull WrapCompatImageView flipImage, @NonNull ShadowLayout nextButton,
      @NonNull Barrier optionBarrier, @NonNull ShadowLayout optionExpand,
      @NonNull ShadowLayout optionFlip,
      @NonNull NestedScrollView selectSeoulCleaningTicketScroll,
      @NonNull LinearLayoutCompat selectedOptionContainer,
      @NonNull VectorDrawableTextView seoulTicketTitle, @NonNull WrapCompatImageView ticketImage,
      @NonNull LinearLayoutCompat ticketOptionContainer, @NonNull Toolbar toolbar,
      @NonNull VectorDrawableTextView totalAmount) {
    this.rootView = rootView;
    this.alreadyExistsAnvilTicketCount = alreadyExistsAnvilTicketCount;
    this.alreadyExistsSeoulTicketCount = alreadyExistsSeoulTicketCount;
    this.anvilTicketTitle = anvilTicketTitle;
    this.appbar = appbar;
    this.bottomContainer = bottomContainer;
    this.divider = divider;
    this.expandImage = expandImage;
    this.expandedHeader = expandedHeader;
    this.flipImage = flipImage;
    this.nextButton = nextButton;
    this.optionBarrier = optionBarrier;
    this.optionExpand = optionExpand;
    this.optionFlip = optionFlip;
    this.selectSeoulCleaningTicketScroll = selectSeoulCleaningTicketScroll;
    this.selectedOptionContainer = selectedOptionContainer;
    this.seoulTicketTitle = seoulTicketTitle;
    this.ticketImage = ticketImage;
    this.ticketOptionContainer = ticketOptionContainer;
    this.toolbar = toolbar;
    this.totalAmount = totalAmount;
  }

  /**
   * Returns the root as a ConstraintLayout, the type that the cast in bind requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectSeoulCleaningTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectSeoulCleaningTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater is given false, so parent only supplies layout
    // params, and addView below attaches explicitly. When attachToParent is true, parent must be
    // non-null or addView cannot be called.
    View root = inflater.inflate(R.layout.fragment_select_seoul_cleaning_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectSeoulCleaningTicketBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run in the listed order, and the first one that returns null breaks out with id
    // still set to that ID, so later children are never looked up. For example, if option_barrier
    // is absent, the eleventh lookup breaks and the message names option_barrier even when later
    // IDs such as toolbar are absent as well.
    missingId: {
      id = R.id.already_exists_anvil_ticket_count;
      // findChildViewById returns an unchecked generic, so a view of the wrong class under this ID
      // throws ClassCastException on assignment instead of taking the null break below; the same
      // holds for every typed lookup here.
      VectorDrawableTextView alreadyExistsAnvilTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (alreadyExistsAnvilTicketCount == null) {
        break missingId;
      }

      id = R.id.already_exists_seoul_ticket_count;
      VectorDrawableTextView alreadyExistsSeoulTicketCount = ViewBindings.findChildViewById(rootView, id);
      if (alreadyExistsSeoulTicketCount == null) {
        break missingId;
      }

      id = R.id.anvil_ticket_title;
      VectorDrawableTextView anvilTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (anvilTicketTitle == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expand_image;
      WrapCompatImageView expandImage = ViewBindings.findChildViewById(rootView, id);
      if (expandImage == null) {
        break missingId;
      }

      id = R.id.expanded_header;
      ConstraintLayout expandedHeader = ViewBindings.findChildViewById(rootView, id);
      if (expandedHeader == null) {
        break missingId;
      }

      id = R.id.flip_image;
      WrapCompatImageView flipImage = ViewBindings.findChildViewById(rootView, id);
      if (flipImage == null) {
        break missingId;
      }

      id = R.id.next_button;
      ShadowLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.option_barrier;
      Barrier optionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (optionBarrier == null) {
        break missingId;
      }

      id = R.id.option_expand;
      ShadowLayout optionExpand = ViewBindings.findChildViewById(rootView, id);
      if (optionExpand == null) {
        break missingId;
      }

      id = R.id.option_flip;
      ShadowLayout optionFlip = ViewBindings.findChildViewById(rootView, id);
      if (optionFlip == null) {
        break missingId;
      }

      id = R.id.select_seoul_cleaning_ticket_scroll;
      NestedScrollView selectSeoulCleaningTicketScroll = ViewBindings.findChildViewById(rootView, id);
      if (selectSeoulCleaningTicketScroll == null) {
        break missingId;
      }

      id = R.id.selected_option_container;
      LinearLayoutCompat selectedOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectedOptionContainer == null) {
        break missingId;
      }

      id = R.id.seoul_ticket_title;
      VectorDrawableTextView seoulTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (seoulTicketTitle == null) {
        break missingId;
      }

      id = R.id.ticket_image;
      WrapCompatImageView ticketImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketImage == null) {
        break missingId;
      }

      id = R.id.ticket_option_container;
      LinearLayoutCompat ticketOptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (ticketOptionContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, every one of the twenty locals holds a non-null
      // view.
      id = R.id.total_amount;
      VectorDrawableTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException, even after every lookup has succeeded.
      return new FragmentSelectSeoulCleaningTicketBinding((ConstraintLayout) rootView,
          alreadyExistsAnvilTicketCount, alreadyExistsSeoulTicketCount, anvilTicketTitle, appbar,
          bottomContainer, divider, expandImage, expandedHeader, flipImage, nextButton,
          optionBarrier, optionExpand, optionFlip, selectSeoulCleaningTicketScroll,
          selectedOptionContainer, seoulTicketTitle, ticketImage, ticketOptionContainer, toolbar,
          totalAmount);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, and the
    // failure is raised as a NullPointerException rather than a returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
