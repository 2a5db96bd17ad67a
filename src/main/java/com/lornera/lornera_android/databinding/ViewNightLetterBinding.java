/*
 * Binds the view_night_letter layout to typed references to its 27 child views, so callers reach
 * them as fields instead of repeated id lookups. A binding comes from inflate, which builds the
 * view tree and passes its root to bind, or from calling bind directly on a tree inflated
 * elsewhere. bind looks up each id in a fixed order. It either builds the binding with every
 * reference set or throws naming the first id it could not find, so no binding ever holds a partly
 * filled set of views. All fields are final and set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewNightLetterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout Barrier is a helper that other views align against and draws nothing
   * itself, yet bind still requires it to be present like any other child.
   */
  @NonNull
  public final Barrier barrierView;

  @NonNull
  public final ConstraintLayout bubble;

  @NonNull
  public final ShadowLayout buttonTextContainer;

  @NonNull
  public final WrapCompatImageView contentBackground;

  @NonNull
  public final WrapCompatImageView contents;

  @NonNull
  public final ConstraintLayout contentsContainer;

  @NonNull
  public final VectorDrawableTextView date;

  @NonNull
  public final ShadowLayout dateContainer;

  /**
   * Typed as plain View, so callers get only View methods here and must cast for anything
   * widget-specific.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final VectorDrawableTextView fromName;

  @NonNull
  public final VectorDrawableTextView likeButton;

  @NonNull
  public final WrapCompatImageView newContentBackground;

  @NonNull
  public final ShadowLayout newContents;

  @NonNull
  public final VectorDrawableTextView newDate;

  @NonNull
  public final ShadowLayout newDateContainer;

  @NonNull
  public final ConstraintLayout newOldContentsContainer;

  @NonNull
  public final ConstraintLayout newOldLetterContainer;

  @NonNull
  public final WrapCompatImageView oldContentBackground;

  @NonNull
  public final ShadowLayout oldContents;

  @NonNull
  public final VectorDrawableTextView oldDate;

  @NonNull
  public final ShadowLayout oldDateContainer;

  @NonNull
  public final FrameLayout open;

  @NonNull
  public final FrameLayout save;

  @NonNull
  public final ConstraintLayout saveShare;

  @NonNull
  public final FrameLayout share;

  @NonNull
  public final ConstraintLayout showLetterContainer;

  @NonNull
  public final VectorDrawableTextView toName;

  /**
   * Private so that only bind creates instances, after every lookup has succeeded; parameters
   * follow the field order, which is the order in which bind passes its locals.
   */
  private ViewNightLetterBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrierView,
      @NonNull ConstraintLayout bubble, @NonNull ShadowLayout buttonTextContainer,
      @NonNull WrapCompatImageView contentBackground, @NonNull WrapCompatImageView contents,
      @NonNull ConstraintLayout contentsContainer, @NonNull VectorDrawableTextView date,
      @NonNull ShadowLayout dateContainer, @NonNull View divider,
      @NonNull VectorDrawableTextView fromName, @NonNull VectorDrawableTextView likeButton,
      @NonNull WrapCompatImageView newContentBackground, @NonNull ShadowLayout newContents,
      @NonNull VectorDrawableTextView newDate, @NonNull ShadowLayout newDateContainer,
      @NonNull ConstraintLayout newOldContentsContainer,
      @NonNull ConstraintLayout newOldLetterContainer,
      @NonNull WrapCompatImageView oldContentBackground, @NonNull ShadowLayout oldContents,
      @NonNull VectorDrawableTextView oldDate, @NonNull ShadowLayout oldDateContainer,
      @NonNull FrameLayout open, @NonNull FrameLayout save, @NonNull ConstraintLayout saveShare,
      @NonNull FrameLayout share, @NonNull ConstraintLayout showLetterContainer,
      @NonNull VectorDrawableTextView toName) {
    this.rootView = rootView;
    this.barrierView = barrierView;
    this.bubble = bubble;
    this.buttonTextContainer = buttonTextContainer;
    this.contentBackground = contentBackground;
    this.contents = contents;
    this.contentsContainer = contentsContainer;
    this.date = date;
    this.dateContainer = dateContainer;
    this.divider = divider;
    this.fromName = fromName;
    this.likeButton = likeButton;
    this.newContentBackground = newContentBackground;
    this.newContents = newContents;
    this.newDate = newDate;
    this.newDateContainer = newDateContainer;
    this.newOldContentsContainer = newOldContentsContainer;
    this.newOldLetterContainer = newOldLetterContainer;
    this.oldContentBackground = oldContentBackground;
    this.oldContents = oldContents;
    this.oldDate = oldDate;
    this.oldDateContainer = oldDateContainer;
    this.open = open;
    this.save = save;
    this.saveShare = saveShare;
    this.share = share;
    this.showLetterContainer = showLetterContainer;
    this.toName = toName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout given to the constructor, not a new or copied view.
    return rootView;
  }

  @NonNull
  public static ViewNightLetterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout params
    // declared on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNightLetterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself rather than the
    // parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.view_night_letter, parent, false);
    // Attaching is done by hand; with attachToParent true the parent must be non-null, or addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws because an id is missing, root has already been added to parent whenever
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 27 ids; the root itself must be a FrameLayout, or the
   * cast at the return throws ClassCastException.
   */
  @NonNull
  public static ViewNightLetterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is assigned before each lookup, so when a break leaves the block, id still names the view
    // that was not found.
    missingId: {
      id = R.id.barrier_view;
      // A null result is how an absent id is detected; every lookup below repeats this
      // check-and-break pattern.
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.bubble;
      ConstraintLayout bubble = ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.button_text_container;
      ShadowLayout buttonTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextContainer == null) {
        break missingId;
      }

      id = R.id.content_background;
      WrapCompatImageView contentBackground = ViewBindings.findChildViewById(rootView, id);
      if (contentBackground == null) {
        break missingId;
      }

      id = R.id.contents;
      WrapCompatImageView contents = ViewBindings.findChildViewById(rootView, id);
      if (contents == null) {
        break missingId;
      }

      id = R.id.contents_container;
      ConstraintLayout contentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentsContainer == null) {
        break missingId;
      }

      id = R.id.date;
      VectorDrawableTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_container;
      ShadowLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      // Looked up as plain View, so any widget type carrying this id satisfies the check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.from_name;
      VectorDrawableTextView fromName = ViewBindings.findChildViewById(rootView, id);
      if (fromName == null) {
        break missingId;
      }

      id = R.id.like_button;
      VectorDrawableTextView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.new_content_background;
      WrapCompatImageView newContentBackground = ViewBindings.findChildViewById(rootView, id);
      if (newContentBackground == null) {
        break missingId;
      }

      id = R.id.new_contents;
      ShadowLayout newContents = ViewBindings.findChildViewById(rootView, id);
      if (newContents == null) {
        break missingId;
      }

      id = R.id.new_date;
      VectorDrawableTextView newDate = ViewBindings.findChildViewById(rootView, id);
      if (newDate == null) {
        break missingId;
      }

      id = R.id.new_date_container;
      ShadowLayout newDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (newDateContainer == null) {
        break missingId;
      }

      id = R.id.new_old_contents_container;
      ConstraintLayout newOldContentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (newOldContentsContainer == null) {
        break missingId;
      }

      id = R.id.new_old_letter_container;
      ConstraintLayout newOldLetterContainer = ViewBindings.findChildViewById(rootView, id);
      if (newOldLetterContainer == null) {
        break missingId;
      }

      id = R.id.old_content_background;
      WrapCompatImageView oldContentBackground = ViewBindings.findChildViewById(rootView, id);
      if (oldContentBackground == null) {
        break missingId;
      }

      id = R.id.old_contents;
      ShadowLayout oldContents = ViewBindings.findChildViewById(rootView, id);
      if (oldContents == null) {
        break missingId;
      }

      id = R.id.old_date;
      VectorDrawableTextView oldDate = ViewBindings.findChildViewById(rootView, id);
      if (oldDate == null) {
        break missingId;
      }

      id = R.id.old_date_container;
      ShadowLayout oldDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (oldDateContainer == null) {
        break missingId;
      }

      id = R.id.open;
      FrameLayout open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.save;
      FrameLayout save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.save_share;
      ConstraintLayout saveShare = ViewBindings.findChildViewById(rootView, id);
      if (saveShare == null) {
        break missingId;
      }

      id = R.id.share;
      FrameLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.show_letter_container;
      ConstraintLayout showLetterContainer = ViewBindings.findChildViewById(rootView, id);
      if (showLetterContainer == null) {
        break missingId;
      }

      // Last lookup; because the lookups run in field order, if both date and to_name are missing,
      // the exception names date, not to_name.
      id = R.id.to_name;
      VectorDrawableTextView toName = ViewBindings.findChildViewById(rootView, id);
      if (toName == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null views.
      return new ViewNightLetterBinding((FrameLayout) rootView, barrierView, bubble,
          buttonTextContainer, contentBackground, contents, contentsContainer, date, dateContainer,
          divider, fromName, likeButton, newContentBackground, newContents, newDate,
          newDateContainer, newOldContentsContainer, newOldLetterContainer, oldContentBackground,
          oldContents, oldDate, oldDateContainer, open, save, saveShare, share,
          showLetterContainer, toName);
    }
    // Turns the numeric id into its full resource name for the message; for example, a missing
    // date view yields a name ending in id/date.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying that name, not as a dedicated
    // exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
