/*
 * Holds typed references to the views of the review confirm dialog layout, so callers can reach
 * them without repeated lookups. Both inflate overloads produce a root view and hand it to bind.
 * bind looks up each of the twenty-three required child views by id in a fixed order and builds an
 * instance only if every lookup succeeds. The root must be a FrameLayout. Every field is final and
 * set once in the private constructor, so each instance holds all twenty-three views.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.CircleImageView;
import com.lornera.lornera_android.core.ui.ReviewScoreView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Implements ViewBinding, whose only contract is getRoot; every other view is reached through the
 * public final fields.
 */
public final class FragmentReviewConfirmDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Barrier is a layout helper, yet it is bound like the drawn views, so its id
   * must be present or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final VectorDrawableTextView confirmButton;

  @NonNull
  public final VectorDrawableTextView contentsView;

  @NonNull
  public final ConstraintLayout defaultScoreContainer;

  @NonNull
  public final ReviewScoreView detailScoreContainer;

  /**
   * Declared as plain View, so any view class under this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final WrapCompatImageView goodImageView;

  @NonNull
  public final VectorDrawableTextView goodTextView;

  @NonNull
  public final ConstraintLayout inner;

  @NonNull
  public final WrapCompatImageView normalImageView;

  @NonNull
  public final VectorDrawableTextView normalTextView;

  @NonNull
  public final WrapCompatImageView notGoodImageView;

  @NonNull
  public final VectorDrawableTextView notGoodTextView;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final VectorDrawableTextView sitterNameView;

  @NonNull
  public final ConstraintLayout sitterProfileContainer;

  @NonNull
  public final CircleImageView sitterProfileImageView;

  @NonNull
  public final VectorDrawableTextView sitterProfileView;

  @NonNull
  public final VectorDrawableTextView tagFlipButton;

  @NonNull
  public final VectorDrawableTextView tagTitleView;

  @NonNull
  public final FlowLayout tagsContainerView;

  @NonNull
  public final VectorDrawableTextView titleView;

  /**
   * Private, so bind is the only way to build an instance. It assigns each argument unchanged and
   * does no checking of its own, relying on bind having rejected nulls first.
   */
  private FragmentReviewConfirmDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrier, @NonNull FrameLayout bottomContainer,
      @NonNull VectorDrawableTextView confirmButton, @NonNull VectorDrawableTextView contentsView,
      @NonNull ConstraintLayout defaultScoreContainer,
      @NonNull ReviewScoreView detailScoreContainer, @NonNull View divider,
      @NonNull WrapCompatImageView goodImageView, @NonNull VectorDrawableTextView goodTextView,
      @NonNull ConstraintLayout inner, @NonNull WrapCompatImageView normalImageView,
      @NonNull VectorDrawableTextView normalTextView,
      @NonNull WrapCompatImageView notGoodImageView,
      @NonNull VectorDrawableTextView notGoodTextView, @NonNull NestedScrollView scrollContainer,
      @NonNull VectorDrawableTextView sitterNameView,
      @NonNull ConstraintLayout sitterProfileContainer,
      @NonNull CircleImageView sitterProfileImageView,
      @NonNull VectorDrawableTextView sitterProfileView,
      @NonNull VectorDrawableTextView tagFlipButton, @NonNull VectorDrawableTextView tagTitleView,
      @NonNull FlowLayout tagsContainerView, @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomContainer = bottomContainer;
    this.confirmButton = confirmButton;
    this.contentsView = contentsView;
    this.defaultScoreContainer = defaultScoreContainer;
    this.detailScoreContainer = detailScoreContainer;
    this.divider = divider;
    this.goodImageView = goodImageView;
    this.goodTextView = goodTextView;
    this.inner = inner;
    this.normalImageView = normalImageView;
    this.normalTextView = normalTextView;
    this.notGoodImageView = notGoodImageView;
    this.notGoodTextView = notGoodTextView;
    this.scrollContainer = scrollContainer;
    this.sitterNameView = sitterNameView;
    this.sitterProfileContainer = sitterProfileContainer;
    this.sitterProfileImageView = sitterProfileImageView;
    this.sitterProfileView = sitterProfileView;
    this.tagFlipButton = tagFlipButton;
    this.tagTitleView = tagTitleView;
    this.tagsContainerView = tagsContainerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root object that was passed to bind; it never inflates anything again.
    return rootView;
  }

  /**
   * Inflating with no parent means the root's layout_ attributes have no parent to build
   * LayoutParams from, so they are not applied until the caller adds the root to a container.
   */
  @NonNull
  public static FragmentReviewConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the dialog root itself, with parent used only to
    // create matching LayoutParams. The explicit addView below does the attaching, and bind still
    // receives the root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_review_confirm_dialog, parent, false);
    // Setting attachToParent to true requires a non-null parent; with null, addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception is thrown while the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Searches the children of rootView, not rootView itself, through
   * ViewBindings.findChildViewById, and returns a binding only when every id resolves.
   */
  @NonNull
  public static FragmentReviewConfirmDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step writes id before its lookup, so after a break id still names the view that failed.
    // For example, if good_image_view is absent, the first seven lookups succeed and id stays at
    // good_image_view.
    missingId: {
      id = R.id.barrier;
      // The found view is cast to the declared type on assignment. A view of another class under
      // this id therefore surfaces as ClassCastException, not as the missing-view error below.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      VectorDrawableTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.contents_view;
      VectorDrawableTextView contentsView = ViewBindings.findChildViewById(rootView, id);
      if (contentsView == null) {
        break missingId;
      }

      id = R.id.default_score_container;
      ConstraintLayout defaultScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultScoreContainer == null) {
        break missingId;
      }

      id = R.id.detail_score_container;
      ReviewScoreView detailScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailScoreContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.good_image_view;
      WrapCompatImageView goodImageView = ViewBindings.findChildViewById(rootView, id);
      if (goodImageView == null) {
        break missingId;
      }

      id = R.id.good_text_view;
      VectorDrawableTextView goodTextView = ViewBindings.findChildViewById(rootView, id);
      if (goodTextView == null) {
        break missingId;
      }

      id = R.id.inner;
      ConstraintLayout inner = ViewBindings.findChildViewById(rootView, id);
      if (inner == null) {
        break missingId;
      }

      id = R.id.normal_image_view;
      WrapCompatImageView normalImageView = ViewBindings.findChildViewById(rootView, id);
      if (normalImageView == null) {
        break missingId;
      }

      id = R.id.normal_text_view;
      VectorDrawableTextView normalTextView = ViewBindings.findChildViewById(rootView, id);
      if (normalTextView == null) {
        break missingId;
      }

      id = R.id.not_good_image_view;
      WrapCompatImageView notGoodImageView = ViewBindings.findChildViewById(rootView, id);
      if (notGoodImageView == null) {
        break missingId;
      }

      id = R.id.not_good_text_view;
      VectorDrawableTextView notGoodTextView = ViewBindings.findChildViewById(rootView, id);
      if (notGoodTextView == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.sitter_name_view;
      VectorDrawableTextView sitterNameView = ViewBindings.findChildViewById(rootView, id);
      if (sitterNameView == null) {
        break missingId;
      }

      id = R.id.sitter_profile_container;
      ConstraintLayout sitterProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileContainer == null) {
        break missingId;
      }

      id = R.id.sitter_profile_image_view;
      CircleImageView sitterProfileImageView = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileImageView == null) {
        break missingId;
      }

      id = R.id.sitter_profile_view;
      VectorDrawableTextView sitterProfileView = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileView == null) {
        break missingId;
      }

      id = R.id.tag_flip_button;
      VectorDrawableTextView tagFlipButton = ViewBindings.findChildViewById(rootView, id);
      if (tagFlipButton == null) {
        break missingId;
      }

      id = R.id.tag_title_view;
      VectorDrawableTextView tagTitleView = ViewBindings.findChildViewById(rootView, id);
      if (tagTitleView == null) {
        break missingId;
      }

      id = R.id.tags_container_view;
      FlowLayout tagsContainerView = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The cast requires the root itself to
      // be a FrameLayout; any other root class throws ClassCastException here.
      return new FragmentReviewConfirmDialogBinding((FrameLayout) rootView, barrier, bottomContainer,
          confirmButton, contentsView, defaultScoreContainer, detailScoreContainer, divider,
          goodImageView, goodTextView, inner, normalImageView, normalTextView, notGoodImageView,
          notGoodTextView, scrollContainer, sitterNameView, sitterProfileContainer,
          sitterProfileImageView, sitterProfileView, tagFlipButton, tagTitleView, tagsContainerView,
          titleView);
    }
    // Turns the numeric id into its full resource name, in the form package:id/title_view, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so the @NonNull return of bind holds, and nothing from the
    // partial lookups is kept.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
