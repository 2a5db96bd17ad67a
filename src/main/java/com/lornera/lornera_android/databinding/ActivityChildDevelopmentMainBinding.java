/*
 * Gives typed access to the views of the activity_child_development_main layout. Either inflate
 * method builds the tree from that layout resource and passes its root to bind. bind looks up 29
 * child views by ID in a fixed order. If all are present it returns a binding that holds them with
 * the root. Otherwise it throws at the first missing ID, so no partial binding is ever produced.
 * After that, callers read the public final fields directly and use getRoot to place the tree.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * Instances come only from bind through the private constructor, so every field of a returned
 * binding is non-null.
 */
public final class ActivityChildDevelopmentMainBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; callers reach it through getRoot, which returns
   * that exact type rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayoutCompat headContainer;

  @NonNull
  public final VectorDrawableTextView headSizeView;

  @NonNull
  public final LinearLayoutCompat heightContainer;

  @NonNull
  public final VectorDrawableTextView heightView;

  @NonNull
  public final VectorDrawableTextView recentRecordView;

  @NonNull
  public final ShadowLayout recordButton;

  @NonNull
  public final VectorDrawableTextView recordTitleView;

  @NonNull
  public final ShadowLayout selectedBabyButton;

  @NonNull
  public final VectorDrawableTextView selectedBabyMonth;

  @NonNull
  public final VectorDrawableTextView selectedBabyName;

  /**
   * Layout IDs written with underscores, such as share_baby_name, appear here in camel case; bind
   * maps each field back to its R.id entry.
   */
  @NonNull
  public final VectorDrawableTextView shareBabyName;

  @NonNull
  public final VectorDrawableTextView shareBabyPercentage;

  @NonNull
  public final ShadowLayout shareButton;

  @NonNull
  public final WrapCompatImageView shareCharacter;

  @NonNull
  public final ShadowLayout shareDefaultButton;

  /**
   * Guidelines are required views like the rest, so a layout lacking share_default_guideline or
   * share_guideline makes bind throw.
   */
  @NonNull
  public final Guideline shareDefaultGuideline;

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
  public final VectorDrawableTextView shareSubtitle;

  @NonNull
  public final VectorDrawableTextView shareTitle;

  @NonNull
  public final ShadowLayout shareView;

  @NonNull
  public final ShadowLayout shareViewDefault;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayoutCompat weightContainer;

  @NonNull
  public final VectorDrawableTextView weightView;

  /**
   * Only stores references; it does no checking of its own, because bind has already null-tested
   * every argument before calling it.
   */
  private ActivityChildDevelopmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull LinearLayoutCompat headContainer,
      @NonNull VectorDrawableTextView headSizeView, @NonNull LinearLayoutCompat heightContainer,
      @NonNull VectorDrawableTextView heightView, @NonNull VectorDrawableTextView recentRecordView,
      @NonNull ShadowLayout recordButton, @NonNull VectorDrawableTextView recordTitleView,
      @NonNull ShadowLayout selectedBabyButton, @NonNull VectorDrawableTextView selectedBabyMonth,
      @NonNull VectorDrawableTextView selectedBabyName,
      @NonNull VectorDrawableTextView shareBabyName,
      @NonNull VectorDrawableTextView shareBabyPercentage, @NonNull ShadowLayout shareButton,
      @NonNull WrapCompatImageView shareCharacter, @NonNull ShadowLayout shareDefaultButton,
      @NonNull Guideline shareDefaultGuideline, @NonNull Guideline shareGuideline,
      @NonNull WrapCompatImageView shareImage, @NonNull VectorDrawableTextView shareRecord,
      @NonNull VectorDrawableTextView shareRecordDate,
      @NonNull VectorDrawableTextView shareSubtext,
      @NonNull VectorDrawableTextView shareSubtitle, @NonNull VectorDrawableTextView shareTitle,
      @NonNull ShadowLayout shareView, @NonNull ShadowLayout shareViewDefault,
      @NonNull Toolbar toolbar, @NonNull LinearLayoutCompat weightContainer,
      @NonNull VectorDrawableTextView weightView) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.headContainer = headContainer;
    this.headSizeView = headSizeView;
    this.heightContainer = heightContainer;
    this.heightView = heightView;
    this.recentRecordView = recentRecordView;
    this.recordButton = recordButton;
    this.recordTitleView = recordTitleView;
    this.selectedBabyButton = selectedBabyButton;
    this.selectedBabyMonth = selectedBabyMonth;
    this.selectedBabyName = selectedBabyName;
    this.shareBabyName = shareBabyName;
    this.shareBabyPercentage = shareBabyPercentage;
    this.shareButton = shareButton;
    this.shareCharacter = shareCharacter;
    this.shareDefaultButton = shareDefaultButton;
    this.shareDefaultGuideline = shareDefaultGuideline;
    this.shareGuideline = shareGuideline;
    this.shareImage = shareImage;
    this.shareRecord = shareRecord;
    this.shareRecordDate = shareRecordDate;
    this.shareSubtext = shareSubtext;
    this.shareSubtitle = shareSubtitle;
    this.shareTitle = shareTitle;
    this.shareView = shareView;
    this.shareViewDefault = shareViewDefault;
    this.toolbar = toolbar;
    this.weightContainer = weightContainer;
    this.weightView = weightView;
  }

  /**
   * Returns the same root instance that was passed to bind, so the tree shown on screen is the one
   * these fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * and the caller must place it.
   */
  @NonNull
  public static ActivityChildDevelopmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChildDevelopmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachRoot to false lets the inflater build layout params from
    // parent without adding the view. Attachment happens next through addView. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_child_development_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so the lookups see the same tree either way.
    return bind(root);
  }

  /**
   * Requires a root that is itself a ConstraintLayout and whose descendants include every listed
   * ID. Otherwise it throws rather than returning.
   */
  @NonNull
  public static ActivityChildDevelopmentMainBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, and only the return inside it avoids the
    // throw below. For example, if headSizeView is absent, appbar and headContainer are found, id
    // becomes R.id.headSizeView, and the break skips every later lookup. The exception then
    // reports headSizeView.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the root's descendants and returns null when the ID is absent.
      // The typed assignment means a view of another class with this ID fails with
      // ClassCastException instead.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.headContainer;
      LinearLayoutCompat headContainer = ViewBindings.findChildViewById(rootView, id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.headSizeView;
      VectorDrawableTextView headSizeView = ViewBindings.findChildViewById(rootView, id);
      if (headSizeView == null) {
        break missingId;
      }

      id = R.id.heightContainer;
      LinearLayoutCompat heightContainer = ViewBindings.findChildViewById(rootView, id);
      if (heightContainer == null) {
        break missingId;
      }

      id = R.id.heightView;
      VectorDrawableTextView heightView = ViewBindings.findChildViewById(rootView, id);
      if (heightView == null) {
        break missingId;
      }

      id = R.id.recentRecordView;
      VectorDrawableTextView recentRecordView = ViewBindings.findChildViewById(rootView, id);
      if (recentRecordView == null) {
        break missingId;
      }

      id = R.id.recordButton;
      ShadowLayout recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.recordTitleView;
      VectorDrawableTextView recordTitleView = ViewBindings.findChildViewById(rootView, id);
      if (recordTitleView == null) {
        break missingId;
      }

      id = R.id.selectedBabyButton;
      ShadowLayout selectedBabyButton = ViewBindings.findChildViewById(rootView, id);
      if (selectedBabyButton == null) {
        break missingId;
      }

      id = R.id.selectedBabyMonth;
      VectorDrawableTextView selectedBabyMonth = ViewBindings.findChildViewById(rootView, id);
      if (selectedBabyMonth == null) {
        break missingId;
      }

      id = R.id.selectedBabyName;
      VectorDrawableTextView selectedBabyName = ViewBindings.findChildViewById(rootView, id);
      if (selectedBabyName == null) {
        break missingId;
      }

      // Lookups follow the field order, so when several views are missing, only the first one in
      // this sequence is reported.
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

      id = R.id.share_button;
      ShadowLayout shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_character;
      WrapCompatImageView shareCharacter = ViewBindings.findChildViewById(rootView, id);
      if (shareCharacter == null) {
        break missingId;
      }

      id = R.id.share_default_button;
      ShadowLayout shareDefaultButton = ViewBindings.findChildViewById(rootView, id);
      if (shareDefaultButton == null) {
        break missingId;
      }

      id = R.id.share_default_guideline;
      Guideline shareDefaultGuideline = ViewBindings.findChildViewById(rootView, id);
      if (shareDefaultGuideline == null) {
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

      id = R.id.share_subtitle;
      VectorDrawableTextView shareSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (shareSubtitle == null) {
        break missingId;
      }

      id = R.id.share_title;
      VectorDrawableTextView shareTitle = ViewBindings.findChildViewById(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.share_view;
      ShadowLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.share_view_default;
      ShadowLayout shareViewDefault = ViewBindings.findChildViewById(rootView, id);
      if (shareViewDefault == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.weightContainer;
      LinearLayoutCompat weightContainer = ViewBindings.findChildViewById(rootView, id);
      if (weightContainer == null) {
        break missingId;
      }

      id = R.id.weightView;
      VectorDrawableTextView weightView = ViewBindings.findChildViewById(rootView, id);
      if (weightView == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a root of the wrong type throws
      // ClassCastException rather than the missing-view exception.
      return new ActivityChildDevelopmentMainBinding((ConstraintLayout) rootView, appbar,
          headContainer, headSizeView, heightContainer, heightView, recentRecordView, recordButton,
          recordTitleView, selectedBabyButton, selectedBabyMonth, selectedBabyName, shareBabyName,
          shareBabyPercentage, shareButton, shareCharacter, shareDefaultButton, shareDefaultGuideline,
          shareGuideline, shareImage, shareRecord, shareRecordDate, shareSubtext, shareSubtitle,
          shareTitle, shareView, shareViewDefault, toolbar, weightContainer, weightView);
    }
    // getResourceName returns the full package:type/entry form, so a missing weightView gives a
    // message ending in ":id/weightView".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the ID named puts the error at bind time, instead of on a later access to
    // a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
