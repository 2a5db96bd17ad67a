/*
 * Holds typed references to the views of the activity_commute_record layout, so callers do not
 * have to repeat id lookups. Both inflate overloads build the view tree from that layout and hand
 * its root to bind. bind can also be called directly on a tree that is already inflated. It looks
 * up each of the eighteen required child views by id and passes them to the private constructor,
 * which only stores them. All references are final and fixed when bind runs.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class ActivityCommuteRecordBinding implements ViewBinding {
  /**
   * The layout's top-level view, reachable only through getRoot. bind casts whatever root it
   * receives to ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView allClockInoutTitle;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ShadowLayout btnAllClockInout;

  @NonNull
  public final ShadowLayout btnMissedClockInout;

  /**
   * A ConstraintLayout Barrier is a layout helper that positions itself at the edge of the views
   * it references. It is looked up and stored like the other views even though it draws nothing.
   */
  @NonNull
  public final Barrier checkInoutBarrier;

  @NonNull
  public final LinearLayoutCompat clockInoutList;

  @NonNull
  public final ShadowLayout clockInoutNotExist;

  @NonNull
  public final VectorDrawableTextView clockInoutTitle;

  /**
   * Typed as plain View, so the lookup accepts any view class that carries the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final VectorDrawableTextView missedClockInoutTitle;

  @NonNull
  public final ShadowLayout notice;

  @NonNull
  public final ShadowLayout permissionNotice;

  @NonNull
  public final NestedScrollView scheduleScrollView;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final VectorDrawableTextView todayTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView txtAllClockInout;

  @NonNull
  public final VectorDrawableTextView txtMissedClockInout;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup; the
   * constructor copies the arguments into the final fields and does no checking of its own.
   */
  private ActivityCommuteRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView allClockInoutTitle, @NonNull AppBarLayout appbar,
      @NonNull ShadowLayout btnAllClockInout, @NonNull ShadowLayout btnMissedClockInout,
      @NonNull Barrier checkInoutBarrier, @NonNull LinearLayoutCompat clockInoutList,
      @NonNull ShadowLayout clockInoutNotExist, @NonNull VectorDrawableTextView clockInoutTitle,
      @NonNull View divider, @NonNull VectorDrawableTextView missedClockInoutTitle,
      @NonNull ShadowLayout notice, @NonNull ShadowLayout permissionNotice,
      @NonNull NestedScrollView scheduleScrollView, @NonNull VectorDrawableTextView titleView,
      @NonNull VectorDrawableTextView todayTitle, @NonNull Toolbar toolbar,
      @NonNull VectorDrawableTextView txtAllClockInout,
      @NonNull VectorDrawableTextView txtMissedClockInout) {
    this.rootView = rootView;
    this.allClockInoutTitle = allClockInoutTitle;
    this.appbar = appbar;
    this.btnAllClockInout = btnAllClockInout;
    this.btnMissedClockInout = btnMissedClockInout;
    this.checkInoutBarrier = checkInoutBarrier;
    this.clockInoutList = clockInoutList;
    this.clockInoutNotExist = clockInoutNotExist;
    this.clockInoutTitle = clockInoutTitle;
    this.divider = divider;
    this.missedClockInoutTitle = missedClockInoutTitle;
    this.notice = notice;
    this.permissionNotice = permissionNotice;
    this.scheduleScrollView = scheduleScrollView;
    this.titleView = titleView;
    this.todayTitle = todayTitle;
    this.toolbar = toolbar;
    this.txtAllClockInout = txtAllClockInout;
    this.txtMissedClockInout = txtMissedClockInout;
  }

  /**
   * Meets the ViewBinding contract by returning the same root object that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no LayoutParams from its layout_
   * attributes and the caller decides where the tree goes.
   */
  @NonNull
  public static ActivityCommuteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets false for attachment, so the parent only supplies matching
   * LayoutParams for the root. The root is then added with addView before bind runs, and parent
   * must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityCommuteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_commute_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required ids in a fixed order inside the labelled block missingId. The first
   * lookup that returns null breaks out with id still holding that view's id, so only the first
   * missing view is reported. Each result type comes from its local variable, so a view whose
   * class differs from the field type fails with ClassCastException instead.
   */
  @NonNull
  public static ActivityCommuteRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.all_clock_inout_title;
      VectorDrawableTextView allClockInoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (allClockInoutTitle == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_all_clock_inout;
      ShadowLayout btnAllClockInout = ViewBindings.findChildViewById(rootView, id);
      if (btnAllClockInout == null) {
        break missingId;
      }

      id = R.id.btn_missed_clock_inout;
      ShadowLayout btnMissedClockInout = ViewBindings.findChildViewById(rootView, id);
      if (btnMissedClockInout == null) {
        break missingId;
      }

      id = R.id.check_inout_barrier;
      Barrier checkInoutBarrier = ViewBindings.findChildViewById(rootView, id);
      if (checkInoutBarrier == null) {
        break missingId;
      }

      id = R.id.clock_inout_list;
      LinearLayoutCompat clockInoutList = ViewBindings.findChildViewById(rootView, id);
      if (clockInoutList == null) {
        break missingId;
      }

      id = R.id.clock_inout_not_exist;
      ShadowLayout clockInoutNotExist = ViewBindings.findChildViewById(rootView, id);
      if (clockInoutNotExist == null) {
        break missingId;
      }

      id = R.id.clock_inout_title;
      VectorDrawableTextView clockInoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (clockInoutTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.missed_clock_inout_title;
      VectorDrawableTextView missedClockInoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (missedClockInoutTitle == null) {
        break missingId;
      }

      id = R.id.notice;
      ShadowLayout notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.permission_notice;
      ShadowLayout permissionNotice = ViewBindings.findChildViewById(rootView, id);
      if (permissionNotice == null) {
        break missingId;
      }

      id = R.id.schedule_scroll_view;
      NestedScrollView scheduleScrollView = ViewBindings.findChildViewById(rootView, id);
      if (scheduleScrollView == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.today_title;
      VectorDrawableTextView todayTitle = ViewBindings.findChildViewById(rootView, id);
      if (todayTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_all_clock_inout;
      VectorDrawableTextView txtAllClockInout = ViewBindings.findChildViewById(rootView, id);
      if (txtAllClockInout == null) {
        break missingId;
      }

      id = R.id.txt_missed_clock_inout;
      VectorDrawableTextView txtMissedClockInout = ViewBindings.findChildViewById(rootView, id);
      if (txtMissedClockInout == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityCommuteRecordBinding((ConstraintLayout) rootView, allClockInoutTitle,
          appbar, btnAllClockInout, btnMissedClockInout, checkInoutBarrier, clockInoutList,
          clockInoutNotExist, clockInoutTitle, divider, missedClockInoutTitle, notice,
          permissionNotice, scheduleScrollView, titleView, todayTitle, toolbar, txtAllClockInout,
          txtMissedClockInout);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing appbar gives a name ending in id/appbar, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails at bind time as a NullPointerException, rather than leaving a
    // null field to be found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
