/*
 * Binds the view_contract_progress layout, whose root is a ShadowLayout, to typed fields for three
 * spots with their step texts, a range view, a moving image view and a container. The one-argument
 * inflate delegates to the three-argument one. That method inflates without attaching, optionally
 * adds the root to parent, and calls bind. bind resolves the nine children in field order, then
 * either builds the binding with all of them or throws naming the first id not found.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

/**
 * Final, with a private constructor, so every instance comes from bind with all nine child fields
 * non-null.
 */
public final class ViewContractProgressBinding implements ViewBinding {
  /**
   * bind casts the incoming view to ShadowLayout for this field, so a root of another type fails
   * with ClassCastException, and only after all nine lookups have succeeded.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShadowLayout firstRangeView;

  @NonNull
  public final ShadowLayout firstSpot;

  @NonNull
  public final VectorDrawableTextView firstStepText;

  @NonNull
  public final WrapCompatImageView moveView;

  @NonNull
  public final ShadowLayout progressContainerView;

  @NonNull
  public final ShadowLayout secondSpot;

  @NonNull
  public final VectorDrawableTextView secondStepText;

  @NonNull
  public final ShadowLayout thirdSpot;

  @NonNull
  public final VectorDrawableTextView thirdStepText;

  private ViewContractProgressBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout firstRangeView, @NonNull ShadowLayout firstSpot,
      @NonNull VectorDrawableTextView firstStepText, @NonNull WrapCompatImageView moveView,
      @NonNull ShadowLayout progressContainerView, @NonNull ShadowLayout secondSpot,
      @NonNull VectorDrawableTextView secondStepText, @NonNull ShadowLayout thirdSpot,
      @NonNull VectorDrawableTextView thirdStepText) {
    this.rootView = rootView;
    this.firstRangeView = firstRangeView;
    this.firstSpot = firstSpot;
    this.firstStepText = firstStepText;
    this.moveView = moveView;
    this.progressContainerView = progressContainerView;
    this.secondSpot = secondSpot;
    this.secondStepText = secondStepText;
    this.thirdSpot = thirdSpot;
    this.thirdStepText = thirdStepText;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContractProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so parent, when given, only provides LayoutParams
    // for the ShadowLayout root.
    View root = inflater.inflate(R.layout.view_contract_progress, parent, false);
    // parent is dereferenced without a check, so attachToParent set to true needs a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractProgressBinding bind(@NonNull View rootView) {
    // Each missing child breaks out of the block with its id, which is reported below.
    int id;
    // id is reassigned just before each lookup so that, at a break, it holds the id that came back
    // null. For example, a missing second_spot stops the search after first_range_view through
    // progress_container_view were found, and third_spot is never looked up.
    missingId: {
      id = R.id.first_range_view;
      ShadowLayout firstRangeView = ViewBindings.findChildViewById(rootView, id);
      if (firstRangeView == null) {
        break missingId;
      }

      id = R.id.first_spot;
      ShadowLayout firstSpot = ViewBindings.findChildViewById(rootView, id);
      if (firstSpot == null) {
        break missingId;
      }

      id = R.id.first_step_text;
      VectorDrawableTextView firstStepText = ViewBindings.findChildViewById(rootView, id);
      if (firstStepText == null) {
        break missingId;
      }

      id = R.id.move_view;
      WrapCompatImageView moveView = ViewBindings.findChildViewById(rootView, id);
      if (moveView == null) {
        break missingId;
      }

      id = R.id.progress_container_view;
      ShadowLayout progressContainerView = ViewBindings.findChildViewById(rootView, id);
      if (progressContainerView == null) {
        break missingId;
      }

      id = R.id.second_spot;
      ShadowLayout secondSpot = ViewBindings.findChildViewById(rootView, id);
      if (secondSpot == null) {
        break missingId;
      }

      id = R.id.second_step_text;
      VectorDrawableTextView secondStepText = ViewBindings.findChildViewById(rootView, id);
      if (secondStepText == null) {
        break missingId;
      }

      id = R.id.third_spot;
      ShadowLayout thirdSpot = ViewBindings.findChildViewById(rootView, id);
      if (thirdSpot == null) {
        break missingId;
      }

      id = R.id.third_step_text;
      VectorDrawableTextView thirdStepText = ViewBindings.findChildViewById(rootView, id);
      if (thirdStepText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      // Swapping two ShadowLayout arguments would still compile, since five of the child arguments
      // share that type.
      return new ViewContractProgressBinding((ShadowLayout) rootView, firstRangeView, firstSpot,
          firstStepText, moveView, progressContainerView, secondSpot, secondStepText, thirdSpot,
          thirdStepText);
    }
    // getResourceName gives the id's full package:type/entry name, so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
