/*
 * Gives typed, ready-looked-up references to the views of the fragment_buying_info_alert layout.
 * Either inflate overload inflates that layout and passes its root to bind. bind resolves sixteen
 * descendant views by id and stops at the first one that is missing. Only when all sixteen are
 * found does it call the private constructor, so a returned instance never has a null field.
 * Instances keep no other state and their fields never change after construction, so getRoot and
 * the public fields can be read at any time.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

public final class FragmentBuyingInfoAlertBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed only through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails there with ClassCastException after the
   * lookups have succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once from a lookup in bind, so it refers to the same view
   * instance for the life of this binding.
   */
  @NonNull
  public final WrapCompatImageView alertImage;

  @NonNull
  public final VectorDrawableTextView allRemoveButton;

  @NonNull
  public final FrameLayout allRemoveButtonContainer;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final VectorDrawableTextView editButton;

  @NonNull
  public final ConstraintLayout existContainer;

  @NonNull
  public final ShadowLayout modifyKeywordButton;

  @NonNull
  public final ShadowLayout notExistAddKeywordButton;

  @NonNull
  public final ConstraintLayout notExistContainer;

  @NonNull
  public final VectorDrawableTextView notExistText;

  @NonNull
  public final ConstraintLayout notificationSummaryContainer;

  @NonNull
  public final WrapRecyclerView recyclerView;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ShadowLayout topButton;

  @NonNull
  public final VectorDrawableTextView totalKeywordCount;

  /**
   * Private so that instances come only from bind, which has already rejected a null value for
   * every argument, passed in this same order.
   */
  private FragmentBuyingInfoAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapCompatImageView alertImage, @NonNull VectorDrawableTextView allRemoveButton,
      @NonNull FrameLayout allRemoveButtonContainer, @NonNull AppBarLayout appbar,
      @NonNull VectorDrawableTextView editButton, @NonNull ConstraintLayout existContainer,
      @NonNull ShadowLayout modifyKeywordButton, @NonNull ShadowLayout notExistAddKeywordButton,
      @NonNull ConstraintLayout notExistContainer, @NonNull VectorDrawableTextView notExistText,
      @NonNull ConstraintLayout notificationSummaryContainer,
      @NonNull WrapRecyclerView recyclerView, @NonNull VectorDrawableTextView titleView,
      @NonNull Toolbar toolbar, @NonNull ShadowLayout topButton,
      @NonNull VectorDrawableTextView totalKeywordCount) {
    this.rootView = rootView;
    this.alertImage = alertImage;
    this.allRemoveButton = allRemoveButton;
    this.allRemoveButtonContainer = allRemoveButtonContainer;
    this.appbar = appbar;
    this.editButton = editButton;
    this.existContainer = existContainer;
    this.modifyKeywordButton = modifyKeywordButton;
    this.notExistAddKeywordButton = notExistAddKeywordButton;
    this.notExistContainer = notExistContainer;
    this.notExistText = notExistText;
    this.notificationSummaryContainer = notificationSummaryContainer;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.topButton = topButton;
    this.totalKeywordCount = totalKeywordCount;
  }

  /**
   * Returns the same ConstraintLayout on every call; it is the view handed to bind, not a new
   * inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. The root therefore gets
   * no LayoutParams built from a parent, and the caller must add it to a container itself.
   */
  @NonNull
  public static FragmentBuyingInfoAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because it is dereferenced directly
   * in that case.
   */
  @NonNull
  public static FragmentBuyingInfoAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent only lets it build the root's
    // LayoutParams for that parent's type. The explicit addView below does any attaching, so the
    // view handed to bind is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_buying_info_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing id still throws even though the view has
    // already been placed in the parent.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as its tree contains every id looked up
   * below.
   */
  @NonNull
  public static FragmentBuyingInfoAlertBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Each step sets it before searching, so after a break it names
    // exactly the view that was not found.
    int id;
    // Labeled block used as an early exit: any break skips the return and goes to the error path
    // below.
    missingId: {
      id = R.id.alert_image;
      // findChildViewById searches the children of rootView, not rootView itself, and yields null
      // when the id is absent or rootView is not a ViewGroup. Its generic result is cast to the
      // declared type here.
      WrapCompatImageView alertImage = ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.id.all_remove_button;
      VectorDrawableTextView allRemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (allRemoveButton == null) {
        break missingId;
      }

      id = R.id.all_remove_button_container;
      FrameLayout allRemoveButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (allRemoveButtonContainer == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.edit_button;
      VectorDrawableTextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.exist_container;
      ConstraintLayout existContainer = ViewBindings.findChildViewById(rootView, id);
      if (existContainer == null) {
        break missingId;
      }

      id = R.id.modify_keyword_button;
      ShadowLayout modifyKeywordButton = ViewBindings.findChildViewById(rootView, id);
      if (modifyKeywordButton == null) {
        break missingId;
      }

      id = R.id.not_exist_add_keyword_button;
      ShadowLayout notExistAddKeywordButton = ViewBindings.findChildViewById(rootView, id);
      if (notExistAddKeywordButton == null) {
        break missingId;
      }

      id = R.id.not_exist_container;
      ConstraintLayout notExistContainer = ViewBindings.findChildViewById(rootView, id);
      if (notExistContainer == null) {
        break missingId;
      }

      id = R.id.not_exist_text;
      VectorDrawableTextView notExistText = ViewBindings.findChildViewById(rootView, id);
      if (notExistText == null) {
        break missingId;
      }

      id = R.id.notification_summary_container;
      ConstraintLayout notificationSummaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationSummaryContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      WrapRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      id = R.id.top_button;
      ShadowLayout topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      id = R.id.total_keyword_count;
      VectorDrawableTextView totalKeywordCount = ViewBindings.findChildViewById(rootView, id);
      if (totalKeywordCount == null) {
        break missingId;
      }

      // All sixteen lookups have succeeded at this point; the views are passed in field order.
      return new FragmentBuyingInfoAlertBinding((ConstraintLayout) rootView, alertImage,
          allRemoveButton, allRemoveButtonContainer, appbar, editButton, existContainer,
          modifyKeywordButton, notExistAddKeywordButton, notExistContainer, notExistText,
          notificationSummaryContainer, recyclerView, titleView, toolbar, topButton,
          totalKeywordCount);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if
    // alert_image is found but all_remove_button is not, id still holds R.id.all_remove_button and
    // the message ends in "id/all_remove_button".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
