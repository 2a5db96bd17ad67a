/*
 * Binds the parent-info screen's layout to typed references for its header, address rows, child
 * list and helper views. inflate builds the tree from R.layout.activity_parents_info_new and
 * passes its root to bind. bind looks up seventeen child views in a fixed order and passes them,
 * with the root cast to ConstraintLayout, to the private constructor. Any absent id stops the
 * lookups and throws NullPointerException naming that id. Because every field is final and
 * non-null, code that holds an instance can use any field without checking.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.SectionDividerView;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityParentsInfoNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView addressModifyButton;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final VectorDrawableTextView babyAddButton;

  @NonNull
  public final WrapRecyclerView babyListView;

  /**
   * A ConstraintLayout helper; it is still a View with an id, so bind requires it like any other
   * child and fails if the layout drops it.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout containerView;

  @NonNull
  public final VectorDrawableTextView detailAddressTitleView;

  @NonNull
  public final VectorDrawableTextView detailAddressView;

  @NonNull
  public final VectorDrawableTextView homeAddressTitleView;

  /**
   * Declared as a plain View, so bind accepts any view class with this id; the other fields demand
   * their exact declared classes.
   */
  @NonNull
  public final View homeAddressUnderlineView;

  @NonNull
  public final VectorDrawableTextView homeAddressView;

  @NonNull
  public final VectorDrawableTextView nameView;

  /**
   * A VectorDrawableTextView here, unlike the same-named LinearLayoutCompat field in another
   * binding, so the not_exist view in this layout must be that class.
   */
  @NonNull
  public final VectorDrawableTextView notExist;

  /**
   * A second ConstraintLayout besides the root; it and topView are looked up as descendants by id,
   * not taken from the root itself.
   */
  @NonNull
  public final ConstraintLayout parentsInfoContainer;

  @NonNull
  public final SectionDividerView sectionDivider;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topView;

  /**
   * Private so the only route in is bind, which checks all seventeen references for null first;
   * the constructor just stores them.
   */
  private ActivityParentsInfoNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView addressModifyButton, @NonNull AppBarLayout appbar,
      @NonNull VectorDrawableTextView babyAddButton, @NonNull WrapRecyclerView babyListView,
      @NonNull Barrier barrier, @NonNull FrameLayout containerView,
      @NonNull VectorDrawableTextView detailAddressTitleView,
      @NonNull VectorDrawableTextView detailAddressView,
      @NonNull VectorDrawableTextView homeAddressTitleView,
      @NonNull View homeAddressUnderlineView, @NonNull VectorDrawableTextView homeAddressView,
      @NonNull VectorDrawableTextView nameView, @NonNull VectorDrawableTextView notExist,
      @NonNull ConstraintLayout parentsInfoContainer, @NonNull SectionDividerView sectionDivider,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.addressModifyButton = addressModifyButton;
    this.appbar = appbar;
    this.babyAddButton = babyAddButton;
    this.babyListView = babyListView;
    this.barrier = barrier;
    this.containerView = containerView;
    this.detailAddressTitleView = detailAddressTitleView;
    this.detailAddressView = detailAddressView;
    this.homeAddressTitleView = homeAddressTitleView;
    this.homeAddressUnderlineView = homeAddressUnderlineView;
    this.homeAddressView = homeAddressView;
    this.nameView = nameView;
    this.notExist = notExist;
    this.parentsInfoContainer = parentsInfoContainer;
    this.sectionDivider = sectionDivider;
    this.toolbar = toolbar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityParentsInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityParentsInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; the parent, when given, supplies only layout params until
    // the optional addView below.
    View root = inflater.inflate(R.layout.activity_parents_info_new, parent, false);
    // attachToParent true with a null parent reaches addView and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityParentsInfoNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each lookup either assigns a view and continues, or breaks to the error path with id still
    // set to the id that failed.
    missingId: {
      id = R.id.address_modify_button;
      // findChildViewById is generic, so a view with this id of another class than
      // VectorDrawableTextView fails here with ClassCastException, not with the missing-view
      // message.
      VectorDrawableTextView addressModifyButton = ViewBindings.findChildViewById(rootView, id);
      if (addressModifyButton == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.baby_add_button;
      VectorDrawableTextView babyAddButton = ViewBindings.findChildViewById(rootView, id);
      if (babyAddButton == null) {
        break missingId;
      }

      id = R.id.baby_list_view;
      WrapRecyclerView babyListView = ViewBindings.findChildViewById(rootView, id);
      if (babyListView == null) {
        break missingId;
      }

      // The barrier lookup sits between the list and container lookups, so if both barrier and a
      // later view are missing, only barrier is reported.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.container_view;
      FrameLayout containerView = ViewBindings.findChildViewById(rootView, id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.detail_address_title_view;
      VectorDrawableTextView detailAddressTitleView = ViewBindings.findChildViewById(rootView, id);
      if (detailAddressTitleView == null) {
        break missingId;
      }

      id = R.id.detail_address_view;
      VectorDrawableTextView detailAddressView = ViewBindings.findChildViewById(rootView, id);
      if (detailAddressView == null) {
        break missingId;
      }

      id = R.id.home_address_title_view;
      VectorDrawableTextView homeAddressTitleView = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressTitleView == null) {
        break missingId;
      }

      // Because this lookup is typed as View, any class of view with home_address_underline_view
      // satisfies it; only absence fails.
      id = R.id.home_address_underline_view;
      View homeAddressUnderlineView = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressUnderlineView == null) {
        break missingId;
      }

      id = R.id.home_address_view;
      VectorDrawableTextView homeAddressView = ViewBindings.findChildViewById(rootView, id);
      if (homeAddressView == null) {
        break missingId;
      }

      id = R.id.name_view;
      VectorDrawableTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.not_exist;
      VectorDrawableTextView notExist = ViewBindings.findChildViewById(rootView, id);
      if (notExist == null) {
        break missingId;
      }

      id = R.id.parents_info_container;
      // Searches beneath the root like every other lookup, so this id must belong to a child, not
      // to the root view.
      ConstraintLayout parentsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentsInfoContainer == null) {
        break missingId;
      }

      id = R.id.section_divider;
      SectionDividerView sectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (sectionDivider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Example: if top_view is the only id missing, the sixteen lookups before it succeed, id
      // stays R.id.top_view, and the message ends with package:id/top_view.
      id = R.id.top_view;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root cast runs last, so a wrong root
      // class shows up only once every child id is present.
      return new ActivityParentsInfoNewBinding((ConstraintLayout) rootView, addressModifyButton,
          appbar, babyAddButton, babyListView, barrier, containerView, detailAddressTitleView,
          detailAddressView, homeAddressTitleView, homeAddressUnderlineView, homeAddressView,
          nameView, notExist, parentsInfoContainer, sectionDivider, toolbar, topView);
    }
    // getResourceName gives the failing id's package:type/entry name, so the message names the
    // view instead of showing a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
