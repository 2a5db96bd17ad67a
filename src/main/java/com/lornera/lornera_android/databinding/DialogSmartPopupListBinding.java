/*
 * Gives typed access to the eight named views of the dialog_smart_popup_list layout, including
 * viewPagerView, pageIndicator, two dividers and the nextButtonView, closeDialogButton and
 * todayNotShowView controls. inflate builds the tree and always finishes in bind, while bind alone
 * can wrap a tree built some other way. bind fails on the first missing child, so a returned
 * binding has all eight references non-null, and they stay fixed for its lifetime.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.WrapViewPager;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class DialogSmartPopupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierView;

  @NonNull
  public final WrapCompatImageView closeDialogButton;

  /**
   * Typed as plain View, so the divider lookup only requires the id to exist and accepts a view of
   * any class.
   */
  @NonNull
  public final View firstDividerView;

  @NonNull
  public final VectorDrawableTextView nextButtonView;

  @NonNull
  public final ScrollingPagerIndicator pageIndicator;

  @NonNull
  public final View secondDividerView;

  @NonNull
  public final VectorDrawableTextView todayNotShowView;

  @NonNull
  public final WrapViewPager viewPagerView;

  private DialogSmartPopupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierView, @NonNull WrapCompatImageView closeDialogButton,
      @NonNull View firstDividerView, @NonNull VectorDrawableTextView nextButtonView,
      @NonNull ScrollingPagerIndicator pageIndicator, @NonNull View secondDividerView,
      @NonNull VectorDrawableTextView todayNotShowView, @NonNull WrapViewPager viewPagerView) {
    this.rootView = rootView;
    this.barrierView = barrierView;
    this.closeDialogButton = closeDialogButton;
    this.firstDividerView = firstDividerView;
    this.nextButtonView = nextButtonView;
    this.pageIndicator = pageIndicator;
    this.secondDividerView = secondDividerView;
    this.todayNotShowView = todayNotShowView;
    this.viewPagerView = viewPagerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmartPopupListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout parameters and is left detached, so
    // the caller adds it to a container if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSmartPopupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and addView below does the attaching, while parent still sizes
    // the root's layout parameters. A true attachToParent with a null parent fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_smart_popup_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSmartPopupListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in id-name order and id is updated before each one, so when several views are
    // absent the exception reports the earliest in that order. For example, with both
    // page_indicator and view_pager_view missing, only page_indicator is named.
    missingId: {
      id = R.id.barrier_view;
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.close_dialog_button;
      WrapCompatImageView closeDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (closeDialogButton == null) {
        break missingId;
      }

      id = R.id.first_divider_view;
      View firstDividerView = ViewBindings.findChildViewById(rootView, id);
      if (firstDividerView == null) {
        break missingId;
      }

      id = R.id.next_button_view;
      VectorDrawableTextView nextButtonView = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonView == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      // The result is cast to the declared type on assignment, so a view with this id but a
      // different class throws ClassCastException rather than breaking out.
      ScrollingPagerIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.second_divider_view;
      View secondDividerView = ViewBindings.findChildViewById(rootView, id);
      if (secondDividerView == null) {
        break missingId;
      }

      id = R.id.today_not_show_view;
      VectorDrawableTextView todayNotShowView = ViewBindings.findChildViewById(rootView, id);
      if (todayNotShowView == null) {
        break missingId;
      }

      id = R.id.view_pager_view;
      WrapViewPager viewPagerView = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerView == null) {
        break missingId;
      }

      return new DialogSmartPopupListBinding((ConstraintLayout) rootView, barrierView,
          closeDialogButton, firstDividerView, nextButtonView, pageIndicator, secondDividerView,
          todayNotShowView, viewPagerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
