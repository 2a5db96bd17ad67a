/*
 * Binds the views of the date-select layout to typed fields, so callers reach them without
 * repeated lookups. Both inflate overloads create the view tree and hand its root to bind. Bind
 * looks up six required children by id in a fixed order and only then builds the object through
 * the private constructor. If any child is missing, bind throws instead of returning a partly
 * filled binding, so every public field of an existing instance is non-null.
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
import com.lornera.lornera_android.core.ui.ChildDevelopmentRecordCalendarView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class FragmentChildDevelopmentRecordDateSelectBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot. Bind casts whatever view
   * it receives to ConstraintLayout, so a layout with another root type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier calendarBarrierView;

  @NonNull
  public final VectorDrawableTextView calendarSelectedDateView;

  @NonNull
  public final VectorDrawableTextView calendarTitleView;

  @NonNull
  public final ChildDevelopmentRecordCalendarView calendarView;

  @NonNull
  public final VectorDrawableTextView recordButtonTextView;

  @NonNull
  public final ShadowLayout recordButtonView;

  /**
   * Private, so the only path to an instance is bind, which passes in views it has already checked
   * for null; the constructor itself checks nothing.
   */
  private FragmentChildDevelopmentRecordDateSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier calendarBarrierView, @NonNull VectorDrawableTextView calendarSelectedDateView,
      @NonNull VectorDrawableTextView calendarTitleView,
      @NonNull ChildDevelopmentRecordCalendarView calendarView,
      @NonNull VectorDrawableTextView recordButtonTextView, @NonNull ShadowLayout recordButtonView) {
    this.rootView = rootView;
    this.calendarBarrierView = calendarBarrierView;
    this.calendarSelectedDateView = calendarSelectedDateView;
    this.calendarTitleView = calendarTitleView;
    this.calendarView = calendarView;
    this.recordButtonTextView = recordButtonTextView;
    this.recordButtonView = recordButtonView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildDevelopmentRecordDateSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with no attach means the root gets no layout params from a parent, and the
    // caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildDevelopmentRecordDateSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false lets the parent supply layout params
    // while still returning the layout's own root, which bind needs. Attaching then happens
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_child_development_record_date_select, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildDevelopmentRecordDateSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.calendarBarrierView;
      Barrier calendarBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (calendarBarrierView == null) {
        break missingId;
      }

      id = R.id.calendarSelectedDateView;
      VectorDrawableTextView calendarSelectedDateView = ViewBindings.findChildViewById(rootView, id);
      if (calendarSelectedDateView == null) {
        break missingId;
      }

      id = R.id.calendarTitleView;
      VectorDrawableTextView calendarTitleView = ViewBindings.findChildViewById(rootView, id);
      if (calendarTitleView == null) {
        break missingId;
      }

      id = R.id.calendarView;
      ChildDevelopmentRecordCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.recordButtonTextView;
      VectorDrawableTextView recordButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (recordButtonTextView == null) {
        break missingId;
      }

      id = R.id.recordButtonView;
      ShadowLayout recordButtonView = ViewBindings.findChildViewById(rootView, id);
      if (recordButtonView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded, so every argument here is non-null.
      return new FragmentChildDevelopmentRecordDateSelectBinding((ConstraintLayout) rootView,
          calendarBarrierView, calendarSelectedDateView, calendarTitleView, calendarView,
          recordButtonTextView, recordButtonView);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names the
    // missing view, such as calendarTitleView, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
