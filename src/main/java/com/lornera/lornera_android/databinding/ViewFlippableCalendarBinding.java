/*
 * Binds the view_flippable_calendar layout, whose ConstraintLayout root holds thirteen typed child
 * views. These include the month pager, the recycler view, the previous and next image views, a
 * loading image and a nested ConstraintLayout for the not-exist state. inflate creates the tree
 * and passes its root to bind, which resolves every child by id in a fixed order. bind constructs
 * the binding only when all of them are found. Because the constructor is private and bind throws
 * on the first missing id, each field of a returned binding refers to a view in the bound tree.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.filppable_calendar.view.FlippableCalendarMonthViewPager;
import com.lornera.lornera_android.core.ui.filppable_calendar.view.FlippableCalendarRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewFlippableCalendarBinding implements ViewBinding {
  /**
   * Exposed through getRoot as ConstraintLayout, the type bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final VectorDrawableTextView date;

  @NonNull
  public final Barrier dateBarrier;

  @NonNull
  public final LinearLayoutCompat dayOfWeekContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final WrapCompatImageView loadingView;

  @NonNull
  public final FlippableCalendarMonthViewPager monthPager;

  @NonNull
  public final WrapCompatImageView next;

  /**
   * notExist is a ConstraintLayout of its own. notExistDate and notExistImage are separate fields
   * resolved from the root, not from this view.
   */
  @NonNull
  public final ConstraintLayout notExist;

  @NonNull
  public final VectorDrawableTextView notExistDate;

  @NonNull
  public final WrapCompatImageView notExistImage;

  @NonNull
  public final WrapCompatImageView previous;

  @NonNull
  public final FlippableCalendarRecyclerView recycler;

  /**
   * Private and called only from bind, with views already checked for null.
   */
  private ViewFlippableCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull VectorDrawableTextView date,
      @NonNull Barrier dateBarrier, @NonNull LinearLayoutCompat dayOfWeekContainer,
      @NonNull View divider, @NonNull WrapCompatImageView loadingView,
      @NonNull FlippableCalendarMonthViewPager monthPager, @NonNull WrapCompatImageView next,
      @NonNull ConstraintLayout notExist, @NonNull VectorDrawableTextView notExistDate,
      @NonNull WrapCompatImageView notExistImage, @NonNull WrapCompatImageView previous,
      @NonNull FlippableCalendarRecyclerView recycler) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.date = date;
    this.dateBarrier = dateBarrier;
    this.dayOfWeekContainer = dayOfWeekContainer;
    this.divider = divider;
    this.loadingView = loadingView;
    this.monthPager = monthPager;
    this.next = next;
    this.notExist = notExist;
    this.notExistDate = notExistDate;
    this.notExistImage = notExistImage;
    this.previous = previous;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlippableCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is inflated without parent layout params and returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlippableCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_flippable_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlippableCalendarBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it identifies the missing view; on the success
    // path it is never read.
    int id;
    // Each lookup either continues or breaks out of this labeled block. Breaking skips the rest,
    // so at most one missing view is reported per call.
    missingId: {
      // The order of the lookups fixes which id is reported. With both month_pager and recycler
      // absent, the break happens at R.id.month_pager and the message names it.
      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.date;
      VectorDrawableTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_barrier;
      Barrier dateBarrier = ViewBindings.findChildViewById(rootView, id);
      if (dateBarrier == null) {
        break missingId;
      }

      id = R.id.day_of_week_container;
      LinearLayoutCompat dayOfWeekContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeekContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.loading_view;
      WrapCompatImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.month_pager;
      // The found view is cast to FlippableCalendarMonthViewPager on assignment, so a view of a
      // different class under this id throws ClassCastException rather than taking the
      // missing-view path.
      FlippableCalendarMonthViewPager monthPager = ViewBindings.findChildViewById(rootView, id);
      if (monthPager == null) {
        break missingId;
      }

      id = R.id.next;
      WrapCompatImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.not_exist;
      ConstraintLayout notExist = ViewBindings.findChildViewById(rootView, id);
      if (notExist == null) {
        break missingId;
      }

      id = R.id.not_exist_date;
      VectorDrawableTextView notExistDate = ViewBindings.findChildViewById(rootView, id);
      if (notExistDate == null) {
        break missingId;
      }

      id = R.id.not_exist_image;
      WrapCompatImageView notExistImage = ViewBindings.findChildViewById(rootView, id);
      if (notExistImage == null) {
        break missingId;
      }

      id = R.id.previous;
      WrapCompatImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.recycler;
      FlippableCalendarRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // All thirteen children were found. The root cast throws ClassCastException if the layout's
      // top element is not a ConstraintLayout.
      return new ViewFlippableCalendarBinding((ConstraintLayout) rootView, bottomContainer, date,
          dateBarrier, dayOfWeekContainer, divider, loadingView, monthPager, next, notExist,
          notExistDate, notExistImage, previous, recycler);
    }
    // Resolves the id of the first missing view to its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
