/*
 * Holds typed references to the views of the dialog_house_keeping_cleaning_manual layout. These
 * cover a title container with its title, a manual scroll view, a table container and its
 * TableLayout, an excluded-manual section with its own title and contents text, a bottom container
 * with the next button, and a close button. Inflation and binding follow one path: each inflate
 * overload ends in bind, which must find all twelve child ids before the private constructor runs.
 * Any single missing id aborts the whole binding with an exception, so no partially filled
 * instance can exist.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class DialogHouseKeepingCleaningManualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout bottomContainer;

  @NonNull
  public final ConstraintLayout bottomInnerContainer;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final VectorDrawableTextView excludedContents;

  @NonNull
  public final ShadowLayout excludedManualContainer;

  @NonNull
  public final VectorDrawableTextView excludedTitle;

  @NonNull
  public final NestedScrollView manualScroll;

  @NonNull
  public final ShadowLayout nextButton;

  @NonNull
  public final ShadowLayout tableContainer;

  /**
   * A plain android.widget.TableLayout; the binding exposes no fields for its rows, so anything
   * placed in it has to be reached through this reference.
   */
  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * Parameters arrive in the same alphabetical id order that bind uses, and are stored as-is, so
   * changes made through a field affect the displayed tree directly.
   */
  private DialogHouseKeepingCleaningManualBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout bottomContainer, @NonNull ConstraintLayout bottomInnerContainer,
      @NonNull WrapCompatImageView closeButton, @NonNull VectorDrawableTextView excludedContents,
      @NonNull ShadowLayout excludedManualContainer, @NonNull VectorDrawableTextView excludedTitle,
      @NonNull NestedScrollView manualScroll, @NonNull ShadowLayout nextButton,
      @NonNull ShadowLayout tableContainer, @NonNull TableLayout tableLayout,
      @NonNull VectorDrawableTextView title, @NonNull ConstraintLayout titleContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomInnerContainer = bottomInnerContainer;
    this.closeButton = closeButton;
    this.excludedContents = excludedContents;
    this.excludedManualContainer = excludedManualContainer;
    this.excludedTitle = excludedTitle;
    this.manualScroll = manualScroll;
    this.nextButton = nextButton;
    this.tableContainer = tableContainer;
    this.tableLayout = tableLayout;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHouseKeepingCleaningManualBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root carries no container layout params and stays detached
    // until the caller places it, for instance as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHouseKeepingCleaningManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout's root as the return value; passing true
    // would return the parent instead and bind would search the wrong view. Attaching is done by
    // hand below, and only when the flag asks for it.
    View root = inflater.inflate(R.layout.dialog_house_keeping_cleaning_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHouseKeepingCleaningManualBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so when a view is absent the break leaves id naming that
    // view. Checks stop at the first gap in alphabetical order: with table_container missing,
    // table_layout, title and title_container are never looked up.
    missingId: {
      id = R.id.bottom_container;
      ShadowLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_inner_container;
      ConstraintLayout bottomInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomInnerContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.excluded_contents;
      VectorDrawableTextView excludedContents = ViewBindings.findChildViewById(rootView, id);
      if (excludedContents == null) {
        break missingId;
      }

      id = R.id.excluded_manual_container;
      ShadowLayout excludedManualContainer = ViewBindings.findChildViewById(rootView, id);
      if (excludedManualContainer == null) {
        break missingId;
      }

      id = R.id.excluded_title;
      VectorDrawableTextView excludedTitle = ViewBindings.findChildViewById(rootView, id);
      if (excludedTitle == null) {
        break missingId;
      }

      id = R.id.manual_scroll;
      NestedScrollView manualScroll = ViewBindings.findChildViewById(rootView, id);
      if (manualScroll == null) {
        break missingId;
      }

      id = R.id.next_button;
      ShadowLayout nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.table_container;
      ShadowLayout tableContainer = ViewBindings.findChildViewById(rootView, id);
      if (tableContainer == null) {
        break missingId;
      }

      id = R.id.table_layout;
      // As with every lookup here, a view of another class under this id throws ClassCastException
      // at the assignment rather than returning null.
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root is cast, not found by id, so a layout whose top element is not a ConstraintLayout
      // fails here with ClassCastException.
      return new DialogHouseKeepingCleaningManualBinding((ConstraintLayout) rootView,
          bottomContainer, bottomInnerContainer, closeButton, excludedContents,
          excludedManualContainer, excludedTitle, manualScroll, nextButton, tableContainer,
          tableLayout, title, titleContainer);
    }
    // Only reached after a break; getResourceName makes the message name the missing view instead
    // of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
