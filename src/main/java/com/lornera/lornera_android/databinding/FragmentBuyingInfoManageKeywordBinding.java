/*
 * Gives typed references to the nine descendant views of the fragment_buying_info_manage_keyword
 * layout, among them an EditTextView, a FlowLayout, a NestedScrollView and a Barrier. inflate
 * loads the layout and passes its root to bind. bind checks each id in field order and stops at
 * the first one not found. A returned instance therefore has every field set, and getRoot returns
 * the ConstraintLayout that bind was given.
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
import com.lornera.lornera_android.core.ui.text_view.EditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentBuyingInfoManageKeywordBinding implements ViewBinding {
  /**
   * Root view handed to bind; it must be a ConstraintLayout, since bind casts it when building the
   * instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView addedKeywordCount;

  @NonNull
  public final VectorDrawableTextView addedKeywordTitle;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final EditTextView editText;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * A Barrier is a view in the layout tree, so it is found by id like the other fields and must be
   * present in the layout for bind to succeed.
   */
  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private FragmentBuyingInfoManageKeywordBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView addedKeywordCount,
      @NonNull VectorDrawableTextView addedKeywordTitle, @NonNull AppBarLayout appbar,
      @NonNull EditTextView editText, @NonNull FlowLayout flowLayout,
      @NonNull NestedScrollView scrollView, @NonNull Barrier titleBarrier,
      @NonNull VectorDrawableTextView titleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addedKeywordCount = addedKeywordCount;
    this.addedKeywordTitle = addedKeywordTitle;
    this.appbar = appbar;
    this.editText = editText;
    this.flowLayout = flowLayout;
    this.scrollView = scrollView;
    this.titleBarrier = titleBarrier;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyingInfoManageKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no parent-built LayoutParams and the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyingInfoManageKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the view passed to bind is the layout root and not
    // parent. When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_buying_info_manage_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyingInfoManageKeywordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the exception
    // below.
    missingId: {
      // Each step sets id before searching, so after a break it still holds the id that was not
      // found.
      id = R.id.added_keyword_count;
      VectorDrawableTextView addedKeywordCount = ViewBindings.findChildViewById(rootView, id);
      if (addedKeywordCount == null) {
        break missingId;
      }

      id = R.id.added_keyword_title;
      VectorDrawableTextView addedKeywordTitle = ViewBindings.findChildViewById(rootView, id);
      if (addedKeywordTitle == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.edit_text;
      // findChildViewById's result is cast to EditTextView at this assignment, so a view of
      // another type under this id fails with ClassCastException rather than returning null.
      EditTextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_barrier;
      Barrier titleBarrier = ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All nine lookups have passed; the views go to the constructor in field order.
      return new FragmentBuyingInfoManageKeywordBinding((ConstraintLayout) rootView,
          addedKeywordCount, addedKeywordTitle, appbar, editText, flowLayout, scrollView,
          titleBarrier, titleView, toolbar);
    }
    // getResourceName maps the numeric id to its name. For example, a missing flow_layout, with
    // the four earlier ids found, gives a message ending in "id/flow_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
