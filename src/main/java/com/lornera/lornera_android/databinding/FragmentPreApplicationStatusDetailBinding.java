/*
 * Builds a typed holder for the views of the pre-application status detail layout. inflate loads
 * R.layout.fragment_pre_application_status_detail, optionally attaches it to a parent, and hands
 * the root to bind. bind looks up thirty-nine required child views one after another by their R.id
 * values. It passes them, with the root cast to ConstraintLayout, into the private constructor,
 * which stores each one in a final field. Nothing is mutable after construction, so a binding
 * stays tied to the view tree it was built from. If any lookup comes back null, no binding is
 * created and a NullPointerException names the first missing id instead.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * Instances can only come from bind, either directly or through inflate, because the constructor
 * is private. Every public field is final and holds a view that bind has already checked for null.
 */
public final class FragmentPreApplicationStatusDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed ConstraintLayout because bind casts
   * the inflated root to that class before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final VectorDrawableTextView btnCancel;

  @NonNull
  public final ShadowLayout expectedDayOfWeek;

  @NonNull
  public final VectorDrawableTextView expectedDayOfWeekText;

  @NonNull
  public final ShadowLayout expectedPeriod;

  @NonNull
  public final VectorDrawableTextView expectedPeriodText;

  @NonNull
  public final ShadowLayout expectedTime;

  @NonNull
  public final VectorDrawableTextView expectedTimeText;

  @NonNull
  public final VectorDrawableTextView helper;

  @NonNull
  public final ShadowLayout idcardAndFamilyRelationDoc;

  @NonNull
  public final VectorDrawableTextView idcardAndFamilyRelationDocText;

  @NonNull
  public final VectorDrawableTextView idcardAndFamilyRelationTitle;

  /**
   * bind looks up the ten image fields in the order image1, image10, then image2 through image9.
   * That order decides which id is reported when several of them are missing.
   */
  @NonNull
  public final WrapCompatImageView image1;

  @NonNull
  public final WrapCompatImageView image10;

  @NonNull
  public final WrapCompatImageView image2;

  @NonNull
  public final WrapCompatImageView image3;

  @NonNull
  public final WrapCompatImageView image4;

  @NonNull
  public final WrapCompatImageView image5;

  @NonNull
  public final WrapCompatImageView image6;

  @NonNull
  public final WrapCompatImageView image7;

  @NonNull
  public final WrapCompatImageView image8;

  @NonNull
  public final WrapCompatImageView image9;

  @NonNull
  public final ShadowLayout incomeFirstDoc;

  @NonNull
  public final VectorDrawableTextView incomeFirstText;

  @NonNull
  public final VectorDrawableTextView incomeFirstTitle;

  @NonNull
  public final ShadowLayout incomeSecondDoc;

  @NonNull
  public final VectorDrawableTextView incomeSecondText;

  @NonNull
  public final VectorDrawableTextView incomeSecondTitle;

  @NonNull
  public final ShadowLayout incomeType;

  @NonNull
  public final VectorDrawableTextView incomeTypeText;

  @NonNull
  public final ShadowLayout parentsType;

  @NonNull
  public final VectorDrawableTextView parentsTypeText;

  @NonNull
  public final ShadowLayout pregnantDoc;

  @NonNull
  public final VectorDrawableTextView pregnantText;

  @NonNull
  public final ShadowLayout singleParentDoc;

  /**
   * Holds the view that bind finds under R.id.singple_parent_text.
   */
  @NonNull
  public final VectorDrawableTextView singpleParentText;

  @NonNull
  public final NestedScrollView svPreApplicationStatusDetail;

  @NonNull
  public final VectorDrawableTextView titleView;

  @NonNull
  public final Toolbar toolbar;

  private FragmentPreApplicationStatusDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull VectorDrawableTextView btnCancel,
      @NonNull ShadowLayout expectedDayOfWeek, @NonNull VectorDrawableTextView expectedDayOfWeekText,
      @NonNull ShadowLayout expectedPeriod, @NonNull VectorDrawableTextView expectedPeriodText,
      @NonNull ShadowLayout expectedTime, @NonNull VectorDrawableTextView expectedTimeText,
      @NonNull VectorDrawableTextView helper, @NonNull ShadowLayout idcardAndFamilyRelationDoc,
      @NonNull VectorDrawableTextView idcardAndFamilyRelationDocText,
      @NonNull VectorDrawableTextView idcardAndFamilyRelationTitle,
      @NonNull WrapCompatImageView image1, @NonNull WrapCompatImageView image10,
      @NonNull WrapCompatImageView image2, @NonNull WrapCompatImageView image3,
      @NonNull WrapCompatImageView image4, @NonNull WrapCompatImageView image5,
      @NonNull WrapCompatImageView image6, @NonNull WrapCompatImageView image7,
      @NonNull WrapCompatImageView image8, @NonNull WrapCompatImageView image9,
      @NonNull ShadowLayout incomeFirstDoc, @NonNull VectorDrawableTextView incomeFirstText,
      @NonNull VectorDrawableTextView incomeFirstTitle, @NonNull ShadowLayout incomeSecondDoc,
      @NonNull VectorDrawableTextView incomeSecondText,
      @NonNull VectorDrawableTextView incomeSecondTitle, @NonNull ShadowLayout incomeType,
      @NonNull VectorDrawableTextView incomeTypeText, @NonNull ShadowLayout parentsType,
      @NonNull VectorDrawableTextView parentsTypeText, @NonNull ShadowLayout pregnantDoc,
      @NonNull VectorDrawableTextView pregnantText, @NonNull ShadowLayout singleParentDoc,
      @NonNull VectorDrawableTextView singpleParentText,
      @NonNull NestedScrollView svPreApplicationStatusDetail,
      @NonNull VectorDrawableTextView titleView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnCancel = btnCancel;
    this.expectedDayOfWeek = expectedDayOfWeek;
    this.expectedDayOfWeekText = expectedDayOfWeekText;
    this.expectedPeriod = expectedPeriod;
    this.expectedPeriodText = expectedPeriodText;
    this.expectedTime = expectedTime;
    this.expectedTimeText = expectedTimeText;
    this.helper = helper;
    this.idcardAndFamilyRelationDoc = idcardAndFamilyRelationDoc;
    this.idcardAndFamilyRelationDocText = idcardAndFamilyRelationDocText;
    this.idcardAndFamilyRelationTitle = idcardAndFamilyRelationTitle;
    this.image1 = image1;
    this.image10 = image10;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.image9 = image9;
    this.incomeFirstDoc = incomeFirstDoc;
    this.incomeFirstText = incomeFirstText;
    this.incomeFirstTitle = incomeFirstTitle;
    this.incomeSecondDoc = incomeSecondDoc;
    this.incomeSecondText = incomeSecondText;
    this.incomeSecondTitle = incomeSecondTitle;
    this.incomeType = incomeType;
    this.incomeTypeText = incomeTypeText;
    this.parentsType = parentsType;
    this.parentsTypeText = parentsTypeText;
    this.pregnantDoc = pregnantDoc;
    this.pregnantText = pregnantText;
    this.singleParentDoc = singleParentDoc;
    this.singpleParentText = singpleParentText;
    this.svPreApplicationStatusDetail = svPreApplicationStatusDetail;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root given to the constructor, the same object on every call, which is the
   * outermost view of the inflated layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no parent: the root is inflated without one and left
   * detached.
   */
  @NonNull
  public static FragmentPreApplicationStatusDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With attachToParent false, the null parent is never dereferenced by the addView branch.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since the branch below
   * calls addView on it.
   */
  @NonNull
  public static FragmentPreApplicationStatusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the root gets layout params generated for that parent type, but
    // attachment is false here so that adding the view happens only under the explicit check
    // below.
    View root = inflater.inflate(R.layout.fragment_pre_application_status_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All null checking of child views happens in bind; inflate does none itself.
    return bind(root);
  }

  /**
   * Returns a binding whose every field is non-null, or throws; it never returns null. If rootView
   * contains none of the required ids, the first lookup, for appbar, fails and the exception names
   * appbar.
   */
  @NonNull
  public static FragmentPreApplicationStatusDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label missingId and the String variable of the same name below live in separate Java
    // namespaces, so they do not clash. A break skips the return and falls through to the throw.
    missingId: {
      // id is reassigned right before every lookup, so at any break it holds exactly the id whose
      // lookup just failed. Moving an assignment after its lookup would report the previous view
      // instead.
      id = R.id.appbar;
      // findChildViewById searches beneath rootView and returns null when nothing carries the id.
      // That null is the only failure signal these checks use.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      VectorDrawableTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.expected_day_of_week;
      ShadowLayout expectedDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (expectedDayOfWeek == null) {
        break missingId;
      }

      id = R.id.expected_day_of_week_text;
      VectorDrawableTextView expectedDayOfWeekText = ViewBindings.findChildViewById(rootView, id);
      if (expectedDayOfWeekText == null) {
        break missingId;
      }

      id = R.id.expected_period;
      ShadowLayout expectedPeriod = ViewBindings.findChildViewById(rootView, id);
      if (expectedPeriod == null) {
        break missingId;
      }

      id = R.id.expected_period_text;
      VectorDrawableTextView expectedPeriodText = ViewBindings.findChildViewById(rootView, id);
      if (expectedPeriodText == null) {
        break missingId;
      }

      id = R.id.expected_time;
      ShadowLayout expectedTime = ViewBindings.findChildViewById(rootView, id);
      if (expectedTime == null) {
        break missingId;
      }

      id = R.id.expected_time_text;
      VectorDrawableTextView expectedTimeText = ViewBindings.findChildViewById(rootView, id);
      if (expectedTimeText == null) {
        break missingId;
      }

      id = R.id.helper;
      VectorDrawableTextView helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.idcard_and_family_relation_doc;
      ShadowLayout idcardAndFamilyRelationDoc = ViewBindings.findChildViewById(rootView, id);
      if (idcardAndFamilyRelationDoc == null) {
        break missingId;
      }

      id = R.id.idcard_and_family_relation_doc_text;
      VectorDrawableTextView idcardAndFamilyRelationDocText = ViewBindings.findChildViewById(rootView, id);
      if (idcardAndFamilyRelationDocText == null) {
        break missingId;
      }

      id = R.id.idcard_and_family_relation_title;
      VectorDrawableTextView idcardAndFamilyRelationTitle = ViewBindings.findChildViewById(rootView, id);
      if (idcardAndFamilyRelationTitle == null) {
        break missingId;
      }

      id = R.id.image1;
      WrapCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      // Example: if both image2 and image10 are absent, image10 is checked first, so id is
      // R.id.image10 when the block is left and that is the id reported.
      id = R.id.image10;
      WrapCompatImageView image10 = ViewBindings.findChildViewById(rootView, id);
      if (image10 == null) {
        break missingId;
      }

      id = R.id.image2;
      WrapCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      WrapCompatImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image4;
      WrapCompatImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image5;
      WrapCompatImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image6;
      WrapCompatImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.image7;
      WrapCompatImageView image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.image8;
      WrapCompatImageView image8 = ViewBindings.findChildViewById(rootView, id);
      if (image8 == null) {
        break missingId;
      }

      id = R.id.image9;
      WrapCompatImageView image9 = ViewBindings.findChildViewById(rootView, id);
      if (image9 == null) {
        break missingId;
      }

      id = R.id.income_first_doc;
      ShadowLayout incomeFirstDoc = ViewBindings.findChildViewById(rootView, id);
      if (incomeFirstDoc == null) {
        break missingId;
      }

      id = R.id.income_first_text;
      VectorDrawableTextView incomeFirstText = ViewBindings.findChildViewById(rootView, id);
      if (incomeFirstText == null) {
        break missingId;
      }

      id = R.id.income_first_title;
      VectorDrawableTextView incomeFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (incomeFirstTitle == null) {
        break missingId;
      }

      id = R.id.income_second_doc;
      ShadowLayout incomeSecondDoc = ViewBindings.findChildViewById(rootView, id);
      if (incomeSecondDoc == null) {
        break missingId;
      }

      id = R.id.income_second_text;
      VectorDrawableTextView incomeSecondText = ViewBindings.findChildViewById(rootView, id);
      if (incomeSecondText == null) {
        break missingId;
      }

      id = R.id.income_second_title;
      VectorDrawableTextView incomeSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (incomeSecondTitle == null) {
        break missingId;
      }

      id = R.id.income_type;
      ShadowLayout incomeType = ViewBindings.findChildViewById(rootView, id);
      if (incomeType == null) {
        break missingId;
      }

      id = R.id.income_type_text;
      VectorDrawableTextView incomeTypeText = ViewBindings.findChildViewById(rootView, id);
      if (incomeTypeText == null) {
        break missingId;
      }

      id = R.id.parents_type;
      ShadowLayout parentsType = ViewBindings.findChildViewById(rootView, id);
      if (parentsType == null) {
        break missingId;
      }

      id = R.id.parents_type_text;
      VectorDrawableTextView parentsTypeText = ViewBindings.findChildViewById(rootView, id);
      if (parentsTypeText == null) {
        break missingId;
      }

      id = R.id.pregnant_doc;
      ShadowLayout pregnantDoc = ViewBindings.findChildViewById(rootView, id);
      if (pregnantDoc == null) {
        break missingId;
      }

      id = R.id.pregnant_text;
      VectorDrawableTextView pregnantText = ViewBindings.findChildViewById(rootView, id);
      if (pregnantText == null) {
        break missingId;
      }

      id = R.id.single_parent_doc;
      ShadowLayout singleParentDoc = ViewBindings.findChildViewById(rootView, id);
      if (singleParentDoc == null) {
        break missingId;
      }

      id = R.id.singple_parent_text;
      VectorDrawableTextView singpleParentText = ViewBindings.findChildViewById(rootView, id);
      if (singpleParentText == null) {
        break missingId;
      }

      id = R.id.sv_pre_application_status_detail;
      NestedScrollView svPreApplicationStatusDetail = ViewBindings.findChildViewById(rootView, id);
      if (svPreApplicationStatusDetail == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // This is the last required lookup; reaching the return below means all thirty-nine views
      // were found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout. Any other root class fails
      // here with a ClassCastException, after every child lookup has already succeeded.
      return new FragmentPreApplicationStatusDetailBinding((ConstraintLayout) rootView, appbar,
          btnCancel, expectedDayOfWeek, expectedDayOfWeekText, expectedPeriod, expectedPeriodText,
          expectedTime, expectedTimeText, helper, idcardAndFamilyRelationDoc,
          idcardAndFamilyRelationDocText, idcardAndFamilyRelationTitle, image1, image10, image2,
          image3, image4, image5, image6, image7, image8, image9, incomeFirstDoc, incomeFirstText,
          incomeFirstTitle, incomeSecondDoc, incomeSecondText, incomeSecondTitle, incomeType,
          incomeTypeText, parentsType, parentsTypeText, pregnantDoc, pregnantText, singleParentDoc,
          singpleParentText, svPreApplicationStatusDetail, titleView, toolbar);
    }
    // id always holds an R.id value, so this resolves to a full resource name such as
    // com.lornera.lornera_android:id/btn_cancel rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, even when several are absent, because the block is
    // left at the first null lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
