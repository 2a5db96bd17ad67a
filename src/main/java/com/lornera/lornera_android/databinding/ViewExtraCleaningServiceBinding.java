/*
 * Binds the view_extra_cleaning_service layout to typed view references. inflate builds the view
 * tree and hands its root to bind. bind looks up eleven child views by id and passes them, with
 * the root cast to ShadowLayout, to the private constructor. Every field is assigned once and
 * never reassigned, so a returned binding holds all eleven views. If any lookup fails, bind throws
 * instead of returning a partial binding. The one-argument inflate delegates to the three-argument
 * one, which always ends in bind.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewExtraCleaningServiceBinding implements ViewBinding {
  /**
   * Kept private and typed as ShadowLayout; callers reach it only through getRoot, which returns
   * the same object that bind cast.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShadowLayout addTimeButton;

  @NonNull
  public final VectorDrawableTextView amount;

  /**
   * contentsBarrier and titleBarrier are ConstraintLayout helper views, but they are bound like
   * the others, so the layout must still declare them under these ids or bind throws.
   */
  @NonNull
  public final Barrier contentsBarrier;

  @NonNull
  public final VectorDrawableTextView dateTitle;

  @NonNull
  public final WrapCompatImageView deleteButton;

  @NonNull
  public final View divider;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final ShadowLayout modifyButton;

  @NonNull
  public final WrapCompatImageView symbol;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final Barrier titleBarrier;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null.
   */
  private ViewExtraCleaningServiceBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout addTimeButton, @NonNull VectorDrawableTextView amount,
      @NonNull Barrier contentsBarrier, @NonNull VectorDrawableTextView dateTitle,
      @NonNull WrapCompatImageView deleteButton, @NonNull View divider,
      @NonNull GridLayout gridLayout, @NonNull ShadowLayout modifyButton,
      @NonNull WrapCompatImageView symbol, @NonNull VectorDrawableTextView title,
      @NonNull Barrier titleBarrier) {
    this.rootView = rootView;
    this.addTimeButton = addTimeButton;
    this.amount = amount;
    this.contentsBarrier = contentsBarrier;
    this.dateTitle = dateTitle;
    this.deleteButton = deleteButton;
    this.divider = divider;
    this.gridLayout = gridLayout;
    this.modifyButton = modifyButton;
    this.symbol = symbol;
    this.title = title;
    this.titleBarrier = titleBarrier;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewExtraCleaningServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewExtraCleaningServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; the inflater is always told false and attaching happens by
    // hand below, so a given parent only supplies layout params for the root here.
    View root = inflater.inflate(R.layout.view_extra_cleaning_service, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewExtraCleaningServiceBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: when every lookup succeeds, control falls through to the return. Any null
    // breaks out to the throw below, with id still set to the view that was missing.
    missingId: {
      // id is assigned before each lookup so that after a break it names exactly the first missing
      // view. For example, if add_time_button is present but amount is absent, id ends as
      // R.id.amount and the later lookups are skipped.
      id = R.id.add_time_button;
      // findChildViewById returns null when no child has this id. The result is cast to the
      // declared type, so a view of another type under this id throws ClassCastException instead
      // of breaking.
      ShadowLayout addTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (addTimeButton == null) {
        break missingId;
      }

      id = R.id.amount;
      VectorDrawableTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.contents_barrier;
      Barrier contentsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (contentsBarrier == null) {
        break missingId;
      }

      id = R.id.date_title;
      VectorDrawableTextView dateTitle = ViewBindings.findChildViewById(rootView, id);
      if (dateTitle == null) {
        break missingId;
      }

      id = R.id.delete_button;
      WrapCompatImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.modify_button;
      ShadowLayout modifyButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyButton == null) {
        break missingId;
      }

      id = R.id.symbol;
      WrapCompatImageView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_barrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      // Runs only after all eleven lookups passed. The root cast throws ClassCastException if the
      // layout's top element is not a ShadowLayout.
      return new ViewExtraCleaningServiceBinding((ShadowLayout) rootView, addTimeButton, amount,
          contentsBarrier, dateTitle, deleteButton, divider, gridLayout, modifyButton, symbol,
          title, titleBarrier);
    }
    // Turns the numeric id into its resource name, so the exception message names the view instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
