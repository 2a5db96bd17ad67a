/*
 * Holds typed references to the views of the child-development share dialog layout, so callers
 * reach each widget through a field instead of looking it up by id. The static inflate methods
 * turn the layout resource into a view tree and hand it to bind, which finds each required child
 * by id and passes them all to the private constructor. If any child is absent, bind throws rather
 * than returning a partly filled binding, so every public field is non-null once an instance
 * exists. The instance keeps no state beyond these fixed references.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class DialogChildDevelopmentShareBinding implements ViewBinding {
  /**
   * The inflated top-level view, kept private and exposed only through getRoot, while the child
   * views are public fields for direct access.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShadowLayout bottomPopup;

  @NonNull
  public final WrapCompatImageView closeButton;

  @NonNull
  public final WrapCompatImageView image;

  @NonNull
  public final LinearLayoutCompat kakaoButton;

  @NonNull
  public final LinearLayoutCompat moreButton;

  /**
   * Barrier and Guideline are ConstraintLayout helpers with nothing drawn, yet bind still requires
   * them, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier recordBarrier;

  @NonNull
  public final LinearLayoutCompat saveButton;

  @NonNull
  public final VectorDrawableTextView shareBabyName;

  @NonNull
  public final VectorDrawableTextView shareBabyPercentage;

  @NonNull
  public final WrapCompatImageView shareCharacter;

  @NonNull
  public final VectorDrawableTextView shareDescription;

  @NonNull
  public final Guideline shareGuideline;

  @NonNull
  public final WrapCompatImageView shareImage;

  @NonNull
  public final VectorDrawableTextView shareRecord;

  @NonNull
  public final VectorDrawableTextView shareRecordDate;

  @NonNull
  public final VectorDrawableTextView shareSubtext;

  @NonNull
  public final ShadowLayout shareView;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * Only bind calls this, after every lookup has returned non-null; it just stores each reference
   * in its field.
   */
  private DialogChildDevelopmentShareBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowLayout bottomPopup, @NonNull WrapCompatImageView closeButton,
      @NonNull WrapCompatImageView image, @NonNull LinearLayoutCompat kakaoButton,
      @NonNull LinearLayoutCompat moreButton, @NonNull Barrier recordBarrier,
      @NonNull LinearLayoutCompat saveButton, @NonNull VectorDrawableTextView shareBabyName,
      @NonNull VectorDrawableTextView shareBabyPercentage, @NonNull WrapCompatImageView shareCharacter,
      @NonNull VectorDrawableTextView shareDescription, @NonNull Guideline shareGuideline,
      @NonNull WrapCompatImageView shareImage, @NonNull VectorDrawableTextView shareRecord,
      @NonNull VectorDrawableTextView shareRecordDate, @NonNull VectorDrawableTextView shareSubtext,
      @NonNull ShadowLayout shareView, @NonNull VectorDrawableTextView title,
      @NonNull Barrier titleBarrier, @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.bottomPopup = bottomPopup;
    this.closeButton = closeButton;
    this.image = image;
    this.kakaoButton = kakaoButton;
    this.moreButton = moreButton;
    this.recordBarrier = recordBarrier;
    this.saveButton = saveButton;
    this.shareBabyName = shareBabyName;
    this.shareBabyPercentage = shareBabyPercentage;
    this.shareCharacter = shareCharacter;
    this.shareDescription = shareDescription;
    this.shareGuideline = shareGuideline;
    this.shareImage = shareImage;
    this.shareRecord = shareRecord;
    this.shareRecordDate = shareRecordDate;
    this.shareSubtext = shareSubtext;
    this.shareView = shareView;
    this.title = title;
    this.titleBarrier = titleBarrier;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChildDevelopmentShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved into
    // LayoutParams; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildDevelopmentShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so parent only supplies the root's LayoutParams and
    // the explicit addView below does any attaching; with attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_child_development_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a child is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogChildDevelopmentShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found, skipping the return; reaching the return means every lookup succeeded. Lookups
    // stop at the first absent view, so only that one is reported.
    missingId: {
      id = R.id.bottom_popup;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing carries the id; its generic result is cast to the declared type, so a view of
      // another class under this id throws ClassCastException.
      ShadowLayout bottomPopup = ViewBindings.findChildViewById(rootView, id);
      if (bottomPopup == null) {
        break missingId;
      }

      id = R.id.close_button;
      WrapCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.image;
      WrapCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.kakao_button;
      LinearLayoutCompat kakaoButton = ViewBindings.findChildViewById(rootView, id);
      if (kakaoButton == null) {
        break missingId;
      }

      id = R.id.more_button;
      LinearLayoutCompat moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.record_barrier;
      Barrier recordBarrier = ViewBindings.findChildViewById(rootView, id);
      if (recordBarrier == null) {
        break missingId;
      }

      id = R.id.save_button;
      LinearLayoutCompat saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.share_baby_name;
      VectorDrawableTextView shareBabyName = ViewBindings.findChildViewById(rootView, id);
      if (shareBabyName == null) {
        break missingId;
      }

      id = R.id.share_baby_percentage;
      VectorDrawableTextView shareBabyPercentage = ViewBindings.findChildViewById(rootView, id);
      if (shareBabyPercentage == null) {
        break missingId;
      }

      id = R.id.share_character;
      WrapCompatImageView shareCharacter = ViewBindings.findChildViewById(rootView, id);
      if (shareCharacter == null) {
        break missingId;
      }

      id = R.id.share_description;
      VectorDrawableTextView shareDescription = ViewBindings.findChildViewById(rootView, id);
      if (shareDescription == null) {
        break missingId;
      }

      id = R.id.share_guideline;
      Guideline shareGuideline = ViewBindings.findChildViewById(rootView, id);
      if (shareGuideline == null) {
        break missingId;
      }

      id = R.id.share_image;
      WrapCompatImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.share_record;
      VectorDrawableTextView shareRecord = ViewBindings.findChildViewById(rootView, id);
      if (shareRecord == null) {
        break missingId;
      }

      id = R.id.share_record_date;
      VectorDrawableTextView shareRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (shareRecordDate == null) {
        break missingId;
      }

      id = R.id.share_subtext;
      VectorDrawableTextView shareSubtext = ViewBindings.findChildViewById(rootView, id);
      if (shareSubtext == null) {
        break missingId;
      }

      id = R.id.share_view;
      ShadowLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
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

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree whose top view is another type
      // throws ClassCastException here.
      return new DialogChildDevelopmentShareBinding((ConstraintLayout) rootView, bottomPopup,
          closeButton, image, kakaoButton, moreButton, recordBarrier, saveButton, shareBabyName,
          shareBabyPercentage, shareCharacter, shareDescription, shareGuideline, shareImage,
          shareRecord, shareRecordDate, shareSubtext, shareView, title, titleBarrier, topContainer);
    }
    // Converts the id left from the failed lookup into its full resource name, for example
    // com.lornera.lornera_android:id/share_view when the share_view lookup returned null, so the
    // message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
