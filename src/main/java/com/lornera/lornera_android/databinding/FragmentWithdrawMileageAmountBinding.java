/*
 * Wraps the fragment_withdraw_mileage_amount layout in a typed holder of its ConstraintLayout root
 * and eleven child views: two WrapCompatImageView, two ShadowLayout and seven
 * VectorDrawableTextView. Both inflate overloads create the view tree and hand it to bind. bind is
 * the only caller of the private constructor. bind checks the children one at a time in a fixed
 * order and throws on the first absent ID. Any instance that exists therefore holds all eleven
 * references, each final and non-null for its whole life.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class FragmentWithdrawMileageAmountBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot as ViewBinding requires; its type is fixed by the
   * cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapCompatImageView minusImageView;

  @NonNull
  public final ShadowLayout minusView;

  @NonNull
  public final VectorDrawableTextView nextButtonView;

  @NonNull
  public final WrapCompatImageView plusImageView;

  @NonNull
  public final ShadowLayout plusView;

  @NonNull
  public final VectorDrawableTextView possibleWithdrawView;

  @NonNull
  public final VectorDrawableTextView progressView;

  @NonNull
  public final VectorDrawableTextView subtitleView;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final VectorDrawableTextView withdrawFee;

  @NonNull
  public final VectorDrawableTextView withdrawTitleView;

  /**
   * Only stores references; every lookup and null check has already happened in bind before this
   * runs.
   */
  private FragmentWithdrawMileageAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView minusImageView, @NonNull ShadowLayout minusView,
      @NonNull VectorDrawableTextView nextButtonView, @NonNull WrapCompatImageView plusImageView,
      @NonNull ShadowLayout plusView, @NonNull VectorDrawableTextView possibleWithdrawView,
      @NonNull VectorDrawableTextView progressView, @NonNull VectorDrawableTextView subtitleView,
      @NonNull VectorDrawableTextView titleView, @NonNull VectorDrawableTextView withdrawFee,
      @NonNull VectorDrawableTextView withdrawTitleView) {
    this.rootView = rootView;
    this.minusImageView = minusImageView;
    this.minusView = minusView;
    this.nextButtonView = nextButtonView;
    this.plusImageView = plusImageView;
    this.plusView = plusView;
    this.possibleWithdrawView = possibleWithdrawView;
    this.progressView = progressView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.withdrawFee = withdrawFee;
    this.withdrawTitleView = withdrawTitleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWithdrawMileageAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWithdrawMileageAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose so the parent, when given, only shapes the layout params;
    // attaching is a separate step below.
    View root = inflater.inflate(R.layout.fragment_withdraw_mileage_amount, parent, false);
    if (attachToParent) {
      // addView is called directly on parent, so a true flag with a null parent is not allowed.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWithdrawMileageAmountBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the return to the throw at the end, with id left at the ID that
    // failed.
    missingId: {
      id = R.id.minus_image_view;
      // findChildViewById gives null when no view under rootView carries the ID; each null check
      // below is what triggers the break.
      WrapCompatImageView minusImageView = ViewBindings.findChildViewById(rootView, id);
      if (minusImageView == null) {
        break missingId;
      }

      id = R.id.minus_view;
      ShadowLayout minusView = ViewBindings.findChildViewById(rootView, id);
      if (minusView == null) {
        break missingId;
      }

      id = R.id.next_button_view;
      VectorDrawableTextView nextButtonView = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonView == null) {
        break missingId;
      }

      id = R.id.plus_image_view;
      WrapCompatImageView plusImageView = ViewBindings.findChildViewById(rootView, id);
      if (plusImageView == null) {
        break missingId;
      }

      // For example, if plus_view is absent, the break happens here with id equal to
      // R.id.plus_view, and possible_withdraw_view and every later ID are never looked up.
      id = R.id.plus_view;
      ShadowLayout plusView = ViewBindings.findChildViewById(rootView, id);
      if (plusView == null) {
        break missingId;
      }

      id = R.id.possible_withdraw_view;
      VectorDrawableTextView possibleWithdrawView = ViewBindings.findChildViewById(rootView, id);
      if (possibleWithdrawView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      VectorDrawableTextView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      VectorDrawableTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.withdraw_fee;
      VectorDrawableTextView withdrawFee = ViewBindings.findChildViewById(rootView, id);
      if (withdrawFee == null) {
        break missingId;
      }

      id = R.id.withdraw_title_view;
      VectorDrawableTextView withdrawTitleView = ViewBindings.findChildViewById(rootView, id);
      if (withdrawTitleView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view; the cast requires the inflated root
      // to be a ConstraintLayout, otherwise ClassCastException.
      return new FragmentWithdrawMileageAmountBinding((ConstraintLayout) rootView, minusImageView,
          minusView, nextButtonView, plusImageView, plusView, possibleWithdrawView, progressView,
          subtitleView, titleView, withdrawFee, withdrawTitleView);
    }
    // Converts the failed ID into its package:type/entry resource name so the message names the
    // view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
