/*
 * Holds typed references to the views of the activity_sitter_info layout, so callers can reach
 * each view without looking it up again. The inflate methods build that layout and pass its root
 * to bind. bind searches below the root for each required ID and stops at the first one it cannot
 * find, throwing a NullPointerException that names it. When all are found, it hands the views to
 * the private constructor, which stores them in final fields. A binding therefore stays tied to
 * one inflated view tree, and getRoot returns that tree's outermost ConstraintLayout.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.ParentsSitterProfileReviewScoreView;
import com.lornera.lornera_android.core.ui.SectionDividerView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Implements ViewBinding, whose required getRoot is defined below. The constructor is private, so
 * outside code gets an instance only through bind or the inflate methods that call it.
 */
public final class ActivitySitterInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is the view passed to bind, cast to ConstraintLayout there,
   * so the layout's top element must be a ConstraintLayout or bind fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public final field is assigned once in the constructor and never reassigned. None is null
   * on a built binding, because bind refuses to construct one when any lookup returns null.
   */
  @NonNull
  public final VectorDrawableTextView address;

  /**
   * A Material AppBarLayout. The layout must use that class at this ID for the typed lookup in
   * bind to succeed.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * A ConstraintLayout Barrier positions itself at the edge of the views it references and draws
   * nothing of its own. It is still a View in the tree, so bind finds it like any widget.
   */
  @NonNull
  public final Barrier badgeBarrier;

  /**
   * This is android.widget.GridLayout, the framework class. A layout using a different GridLayout
   * class at this ID would fail the typed assignment in bind.
   */
  @NonNull
  public final GridLayout badgeLayout;

  @NonNull
  public final VectorDrawableTextView badgeTitle;

  @NonNull
  public final VectorDrawableTextView badgeTitleHelper;

  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final ConstraintLayout careerLicenseContainer;

  /**
   * Typed as plain View, so any view class at this ID satisfies the lookup. Only View methods are
   * available on it without a further cast.
   */
  @NonNull
  public final View careerLicenseDivider;

  @NonNull
  public final SectionDividerView careerLicenseSectionDivider;

  @NonNull
  public final VectorDrawableTextView careerLicenseTitle;

  @NonNull
  public final LinearLayoutCompat careerList;

  @NonNull
  public final VectorDrawableTextView careerTitle;

  @NonNull
  public final VectorDrawableTextView chat;

  @NonNull
  public final Barrier cleaningReviewBarrier;

  /**
   * ShadowLayout comes from an external library. As with every field here, the class declared in
   * the layout must be this type or a subclass, or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final ShadowLayout cleaningReviewGoList;

  @NonNull
  public final VectorDrawableTextView cleaningReviewGoListText;

  @NonNull
  public final ConstraintLayout cleaningReviewInfoContainer;

  @NonNull
  public final VectorDrawableTextView cleaningReviewInfoCount;

  @NonNull
  public final VectorDrawableTextView cleaningReviewInfoTitle;

  @NonNull
  public final VectorDrawableTextView cleaningReviewPoints;

  @NonNull
  public final ShadowLayout decline;

  @NonNull
  public final Barrier defaultBarrier;

  @NonNull
  public final ConstraintLayout defaultInfoContainer;

  @NonNull
  public final SectionDividerView defaultSectionDivider;

  @NonNull
  public final Barrier introduceBarrier;

  @NonNull
  public final ConstraintLayout introduceInfoContainer;

  @NonNull
  public final LinearLayoutCompat introduceList;

  @NonNull
  public final VectorDrawableTextView introduceTitle;

  @NonNull
  public final Barrier licenseBarrier;

  @NonNull
  public final LinearLayoutCompat licenseList;

  @NonNull
  public final VectorDrawableTextView licenseTitle;

  @NonNull
  public final VectorDrawableTextView licenseTitleHelper;

  @NonNull
  public final VectorDrawableTextView name;

  @NonNull
  public final VectorDrawableTextView notExistIntroduce;

  /**
   * Same framework GridLayout type as badgeLayout, so the same matching rule applies at this ID.
   */
  @NonNull
  public final GridLayout possibleActivityGrid;

  @NonNull
  public final VectorDrawableTextView possibleActivityNotExist;

  @NonNull
  public final VectorDrawableTextView possibleActivityTitle;

  @NonNull
  public final Barrier possibleAgeBarrier;

  @NonNull
  public final GridLayout possibleAgeGrid;

  @NonNull
  public final VectorDrawableTextView possibleAgeNotExist;

  @NonNull
  public final VectorDrawableTextView possibleAgeTitle;

  @NonNull
  public final ConstraintLayout possibleInfoContainer;

  @NonNull
  public final SectionDividerView possibleInfoSectionDivider;

  @NonNull
  public final VectorDrawableTextView possibleInfoTitle;

  @NonNull
  public final ShadowLayout premiumBadge;

  @NonNull
  public final WrapCompatImageView profileImage;

  @NonNull
  public final ConstraintLayout profileImageContainer;

  @NonNull
  public final FlowLayout reviewBestTagContainer;

  @NonNull
  public final ShadowLayout reviewGoList;

  @NonNull
  public final VectorDrawableTextView reviewGoListText;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references.
   * Changing this Group's visibility therefore shows or hides those views together, even though
   * they are not its children.
   */
  @NonNull
  public final Group reviewGroup;

  @NonNull
  public final ConstraintLayout reviewInfoContainer;

  @NonNull
  public final VectorDrawableTextView reviewInfoCount;

  @NonNull
  public final VectorDrawableTextView reviewInfoTitle;

  @NonNull
  public final VectorDrawableTextView reviewMoreTags;

  @NonNull
  public final FlowLayout reviewNormalTagContainer;

  /**
   * A project-specific view type. The lookup in bind assigns to it directly, so the layout must
   * declare exactly this class or a subclass at review_score.
   */
  @NonNull
  public final ParentsSitterProfileReviewScoreView reviewScore;

  @NonNull
  public final SectionDividerView reviewSectionDivider;

  @NonNull
  public final VectorDrawableTextView reviewTagTitle;

  /**
   * A second ConstraintLayout, distinct from the root. bind finds it through
   * ViewBindings.findChildViewById, which searches beneath rootView, so this field never refers to
   * the root view itself.
   */
  @NonNull
  public final ConstraintLayout scrollRoot;

  @NonNull
  public final ShadowLayout select;

  @NonNull
  public final VectorDrawableTextView selectButtonText;

  /**
   * Another ConstraintLayout Group. Its visibility changes reach the views it references rather
   * than any children of its own.
   */
  @NonNull
  public final Group selfHashGroup;

  @NonNull
  public final FlowLayout selfHashList;

  @NonNull
  public final VectorDrawableTextView selfHashTitle;

  @NonNull
  public final ShadowLayout sitterImageContainer;

  /**
   * The field name mirrors the resource ID summary_info_contaienr used in bind. The layout must
   * declare that exact spelling for R.id.summary_info_contaienr to exist and for the lookup to
   * compile.
   */
  @NonNull
  public final LinearLayoutCompat summaryInfoContaienr;

  @NonNull
  public final VectorDrawableTextView thumb;

  @NonNull
  public final VectorDrawableTextView time;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. A framework Toolbar placed
   * at this ID would fail the typed assignment in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores its arguments; it performs no checks of its own. Many parameters share a type, so
   * the call at the end of bind must list them in exactly this order: a swapped pair would still
   * compile but would point two fields at each other's views.
   */
  private ActivitySitterInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView address, @NonNull AppBarLayout appbar,
      @NonNull Barrier badgeBarrier, @NonNull GridLayout badgeLayout,
      @NonNull VectorDrawableTextView badgeTitle, @NonNull VectorDrawableTextView badgeTitleHelper,
      @NonNull ConstraintLayout buttonContainer, @NonNull ConstraintLayout careerLicenseContainer,
      @NonNull View careerLicenseDivider,
      @NonNull SectionDividerView careerLicenseSectionDivider,
      @NonNull VectorDrawableTextView careerLicenseTitle, @NonNull LinearLayoutCompat careerList,
      @NonNull VectorDrawableTextView careerTitle, @NonNull VectorDrawableTextView chat,
      @NonNull Barrier cleaningReviewBarrier, @NonNull ShadowLayout cleaningReviewGoList,
      @NonNull VectorDrawableTextView cleaningReviewGoListText,
      @NonNull ConstraintLayout cleaningReviewInfoContainer,
      @NonNull VectorDrawableTextView cleaningReviewInfoCount,
      @NonNull VectorDrawableTextView cleaningReviewInfoTitle,
      @NonNull VectorDrawableTextView cleaningReviewPoints, @NonNull ShadowLayout decline,
      @NonNull Barrier defaultBarrier, @NonNull ConstraintLayout defaultInfoContainer,
      @NonNull SectionDividerView defaultSectionDivider, @NonNull Barrier introduceBarrier,
      @NonNull ConstraintLayout introduceInfoContainer,
      @NonNull LinearLayoutCompat introduceList, @NonNull VectorDrawableTextView introduceTitle,
      @NonNull Barrier licenseBarrier, @NonNull LinearLayoutCompat licenseList,
      @NonNull VectorDrawableTextView licenseTitle,
      @NonNull VectorDrawableTextView licenseTitleHelper, @NonNull VectorDrawableTextView name,
      @NonNull VectorDrawableTextView notExistIntroduce, @NonNull GridLayout possibleActivityGrid,
      @NonNull VectorDrawableTextView possibleActivityNotExist,
      @NonNull VectorDrawableTextView possibleActivityTitle, @NonNull Barrier possibleAgeBarrier,
      @NonNull GridLayout possibleAgeGrid, @NonNull VectorDrawableTextView possibleAgeNotExist,
      @NonNull VectorDrawableTextView possibleAgeTitle,
      @NonNull ConstraintLayout possibleInfoContainer,
      @NonNull SectionDividerView possibleInfoSectionDivider,
      @NonNull VectorDrawableTextView possibleInfoTitle, @NonNull ShadowLayout premiumBadge,
      @NonNull WrapCompatImageView profileImage,
      @NonNull ConstraintLayout profileImageContainer,
      @NonNull FlowLayout reviewBestTagContainer, @NonNull ShadowLayout reviewGoList,
      @NonNull VectorDrawableTextView reviewGoListText, @NonNull Group reviewGroup,
      @NonNull ConstraintLayout reviewInfoContainer, @NonNull VectorDrawableTextView reviewInfoCount,
      @NonNull VectorDrawableTextView reviewInfoTitle, @NonNull VectorDrawableTextView reviewMoreTags,
      @NonNull FlowLayout reviewNormalTagContainer,
      @NonNull ParentsSitterProfileReviewScoreView reviewScore,
      @NonNull SectionDividerView reviewSectionDivider,
      @NonNull VectorDrawableTextView reviewTagTitle, @NonNull ConstraintLayout scrollRoot,
      @NonNull ShadowLayout select, @NonNull VectorDrawableTextView selectButtonText,
      @NonNull Group selfHashGroup, @NonNull FlowLayout selfHashList,
      @NonNull VectorDrawableTextView selfHashTitle,
      @NonNull ShadowLayout sitterImageContainer,
      @NonNull LinearLayoutCompat summaryInfoContaienr, @NonNull VectorDrawableTextView thumb,
      @NonNull VectorDrawableTextView time, @NonNull Toolbar toolbar) {
    // Each line copies one argument into the field of the same name. Nothing is null-checked here,
    // because bind has already returned early for any missing view.
    this.rootView = rootView;
    this.address = address;
    this.appbar = appbar;
    this.badgeBarrier = badgeBarrier;
    this.badgeLayout = badgeLayout;
    this.badgeTitle = badgeTitle;
    this.badgeTitleHelper = badgeTitleHelper;
    this.buttonContainer = buttonContainer;
    this.careerLicenseContainer = careerLicenseContainer;
    this.careerLicenseDivider = careerLicenseDivider;
    this.careerLicenseSectionDivider = careerLicenseSectionDivider;
    this.careerLicenseTitle = careerLicenseTitle;
    this.careerList = careerList;
    this.careerTitle = careerTitle;
    this.chat = chat;
    this.cleaningReviewBarrier = cleaningReviewBarrier;
    this.cleaningReviewGoList = cleaningReviewGoList;
    this.cleaningReviewGoListText = cleaningReviewGoListText;
    this.cleaningReviewInfoContainer = cleaningReviewInfoContainer;
    this.cleaningReviewInfoCount = cleaningReviewInfoCount;
    this.cleaningReviewInfoTitle = cleaningReviewInfoTitle;
    this.cleaningReviewPoints = cleaningReviewPoints;
    this.decline = decline;
    this.defaultBarrier = defaultBarrier;
    this.defaultInfoContainer = defaultInfoContainer;
    this.defaultSectionDivider = defaultSectionDivider;
    this.introduceBarrier = introduceBarrier;
    this.introduceInfoContainer = introduceInfoContainer;
    this.introduceList = introduceList;
    this.introduceTitle = introduceTitle;
    this.licenseBarrier = licenseBarrier;
    this.licenseList = licenseList;
    this.licenseTitle = licenseTitle;
    this.licenseTitleHelper = licenseTitleHelper;
    this.name = name;
    this.notExistIntroduce = notExistIntroduce;
    this.possibleActivityGrid = possibleActivityGrid;
    this.possibleActivityNotExist = possibleActivityNotExist;
    this.possibleActivityTitle = possibleActivityTitle;
    this.possibleAgeBarrier = possibleAgeBarrier;
    this.possibleAgeGrid = possibleAgeGrid;
    this.possibleAgeNotExist = possibleAgeNotExist;
    this.possibleAgeTitle = possibleAgeTitle;
    this.possibleInfoContainer = possibleInfoContainer;
    this.possibleInfoSectionDivider = possibleInfoSectionDivider;
    this.possibleInfoTitle = possibleInfoTitle;
    this.premiumBadge = premiumBadge;
    this.profileImage = profileImage;
    this.profileImageContainer = profileImageContainer;
    this.reviewBestTagContainer = reviewBestTagContainer;
    this.reviewGoList = reviewGoList;
    this.reviewGoListText = reviewGoListText;
    this.reviewGroup = reviewGroup;
    this.reviewInfoContainer = reviewInfoContainer;
    this.reviewInfoCount = reviewInfoCount;
    this.reviewInfoTitle = reviewInfoTitle;
    this.reviewMoreTags = reviewMoreTags;
    this.reviewNormalTagContainer = reviewNormalTagContainer;
    this.reviewScore = reviewScore;
    this.reviewSectionDivider = reviewSectionDivider;
    this.reviewTagTitle = reviewTagTitle;
    this.scrollRoot = scrollRoot;
    this.select = select;
    this.selectButtonText = selectButtonText;
    this.selfHashGroup = selfHashGroup;
    this.selfHashList = selfHashList;
    this.selfHashTitle = selfHashTitle;
    this.sitterImageContainer = sitterImageContainer;
    this.summaryInfoContaienr = summaryInfoContaienr;
    this.thumb = thumb;
    this.time = time;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same ConstraintLayout object on every call. The return type narrows ViewBinding's
   * View to ConstraintLayout, which Java permits as a covariant override.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root view therefore gets no LayoutParams from a container, and
   * its layout_ attributes take effect only once it is attached somewhere else.
   */
  @NonNull
  public static ActivitySitterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes parent null and attachToParent false, so the addView branch in the three-argument
    // overload is skipped.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because a true flag leads to addView
   * being called on parent directly.
   */
  @NonNull
  public static ActivitySitterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the layout's own root rather than
    // parent, and that root is what bind needs. A non-null parent here only supplies LayoutParams
    // for the root.
    View root = inflater.inflate(R.layout.activity_sitter_info, parent, false);
    // Attaching is done by hand after inflation, which keeps the returned view the layout root
    // whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. If a required view is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  /**
   * Also accepts a tree that was inflated elsewhere from activity_sitter_info. rootView must be a
   * ConstraintLayout, and each required ID must resolve beneath it to a view of the declared
   * class.
   */
  @NonNull
  public static ActivitySitterInfoBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Labelled block: any break jumps past the return straight to the throw, with id still holding
    // the ID that failed. Java keeps labels and local variables in separate namespaces, so this
    // label and the later String of the same name do not clash.
    missingId: {
      // id is set before each lookup so that, when a break happens, it names the view that was
      // being searched for.
      id = R.id.address;
      // ViewBindings.findChildViewById returns null when no view below rootView has this ID. Its
      // generic result is cast to the declared type on assignment, so a view of another class
      // fails here with ClassCastException, not through the missing-view path.
      VectorDrawableTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // Barriers and Groups are ordinary entries in the view hierarchy, so the same lookup and
      // null check cover them.
      id = R.id.badge_barrier;
      Barrier badgeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (badgeBarrier == null) {
        break missingId;
      }

      id = R.id.badge_layout;
      GridLayout badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }

      id = R.id.badge_title;
      VectorDrawableTextView badgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (badgeTitle == null) {
        break missingId;
      }

      id = R.id.badge_title_helper;
      VectorDrawableTextView badgeTitleHelper = ViewBindings.findChildViewById(rootView, id);
      if (badgeTitleHelper == null) {
        break missingId;
      }

      id = R.id.button_container;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.career_license_container;
      ConstraintLayout careerLicenseContainer = ViewBindings.findChildViewById(rootView, id);
      if (careerLicenseContainer == null) {
        break missingId;
      }

      id = R.id.career_license_divider;
      // Declared as plain View, so this check catches only absence, never a type mismatch.
      View careerLicenseDivider = ViewBindings.findChildViewById(rootView, id);
      if (careerLicenseDivider == null) {
        break missingId;
      }

      id = R.id.career_license_section_divider;
      SectionDividerView careerLicenseSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (careerLicenseSectionDivider == null) {
        break missingId;
      }

      id = R.id.career_license_title;
      VectorDrawableTextView careerLicenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (careerLicenseTitle == null) {
        break missingId;
      }

      id = R.id.career_list;
      LinearLayoutCompat careerList = ViewBindings.findChildViewById(rootView, id);
      if (careerList == null) {
        break missingId;
      }

      id = R.id.career_title;
      VectorDrawableTextView careerTitle = ViewBindings.findChildViewById(rootView, id);
      if (careerTitle == null) {
        break missingId;
      }

      // Lookups run in the alphabetical order of the IDs, and only the first absent one is
      // reported. For example, if both chat and toolbar were missing, the exception would name
      // only chat, because the break happens before toolbar is searched.
      id = R.id.chat;
      VectorDrawableTextView chat = ViewBindings.findChildViewById(rootView, id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.cleaning_review_barrier;
      Barrier cleaningReviewBarrier = ViewBindings.findChildViewById(rootView, id);
      if (cleaningReviewBarrier == null) {
        break missingId;
      }

      id = R.id.cleaning_review_go_list;
      ShadowLayout cleaningReviewGoList = ViewBindings.findChildViewById(rootView, id);
      if (cleaningReviewGoList == null) {
        break missingId;
      }

      id = R.id.cleaning_review_go_list_text;
      VectorDrawableTextView cleaningReviewGoListText = ViewBindings.findChildViewById(rootView, id);
      if (cleaningReviewGoListText == null) {
        break missingId;
      }

      id = R.id.cleaning_review_info_container;
      ConstraintLayout cleaningReviewInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (cleaningReviewInfoContainer == null) {
        break missingId;
      }

      id = R.id.cleaning_review_info_count;
      VectorDrawableTextView cleaningReviewInfoCount = ViewBindings.findChildViewById(rootView, id);
      if (cleaningReviewInfoCount == null) {
        break missingId;
      }

      id = R.id.cleaning_review_info_title;
      VectorDrawableTextView cleaningReviewInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (cleaningReviewInfoTitle == null) {
        break missingId;
      }

      id = R.id.cleaning_review_points;
      VectorDrawableTextView cleaningReviewPoints = ViewBindings.findChildViewById(rootView, id);
      if (cleaningReviewPoints == null) {
        break missingId;
      }

      id = R.id.decline;
      ShadowLayout decline = ViewBindings.findChildViewById(rootView, id);
      if (decline == null) {
        break missingId;
      }

      id = R.id.default_barrier;
      Barrier defaultBarrier = ViewBindings.findChildViewById(rootView, id);
      if (defaultBarrier == null) {
        break missingId;
      }

      id = R.id.default_info_container;
      ConstraintLayout defaultInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultInfoContainer == null) {
        break missingId;
      }

      id = R.id.default_section_divider;
      SectionDividerView defaultSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (defaultSectionDivider == null) {
        break missingId;
      }

      id = R.id.introduce_barrier;
      Barrier introduceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (introduceBarrier == null) {
        break missingId;
      }

      id = R.id.introduce_info_container;
      ConstraintLayout introduceInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (introduceInfoContainer == null) {
        break missingId;
      }

      id = R.id.introduce_list;
      LinearLayoutCompat introduceList = ViewBindings.findChildViewById(rootView, id);
      if (introduceList == null) {
        break missingId;
      }

      id = R.id.introduce_title;
      VectorDrawableTextView introduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (introduceTitle == null) {
        break missingId;
      }

      id = R.id.license_barrier;
      Barrier licenseBarrier = ViewBindings.findChildViewById(rootView, id);
      if (licenseBarrier == null) {
        break missingId;
      }

      id = R.id.license_list;
      LinearLayoutCompat licenseList = ViewBindings.findChildViewById(rootView, id);
      if (licenseList == null) {
        break missingId;
      }

      id = R.id.license_title;
      VectorDrawableTextView licenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (licenseTitle == null) {
        break missingId;
      }

      id = R.id.license_title_helper;
      VectorDrawableTextView licenseTitleHelper = ViewBindings.findChildViewById(rootView, id);
      if (licenseTitleHelper == null) {
        break missingId;
      }

      // Like every check in this block, a null result skips all lookups after it. The views
      // already found are discarded and nothing is constructed.
      id = R.id.name;
      VectorDrawableTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.not_exist_introduce;
      VectorDrawableTextView notExistIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (notExistIntroduce == null) {
        break missingId;
      }

      id = R.id.possible_activity_grid;
      GridLayout possibleActivityGrid = ViewBindings.findChildViewById(rootView, id);
      if (possibleActivityGrid == null) {
        break missingId;
      }

      id = R.id.possible_activity_not_exist;
      VectorDrawableTextView possibleActivityNotExist = ViewBindings.findChildViewById(rootView, id);
      if (possibleActivityNotExist == null) {
        break missingId;
      }

      id = R.id.possible_activity_title;
      VectorDrawableTextView possibleActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (possibleActivityTitle == null) {
        break missingId;
      }

      id = R.id.possible_age_barrier;
      Barrier possibleAgeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (possibleAgeBarrier == null) {
        break missingId;
      }

      id = R.id.possible_age_grid;
      GridLayout possibleAgeGrid = ViewBindings.findChildViewById(rootView, id);
      if (possibleAgeGrid == null) {
        break missingId;
      }

      id = R.id.possible_age_not_exist;
      VectorDrawableTextView possibleAgeNotExist = ViewBindings.findChildViewById(rootView, id);
      if (possibleAgeNotExist == null) {
        break missingId;
      }

      id = R.id.possible_age_title;
      VectorDrawableTextView possibleAgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (possibleAgeTitle == null) {
        break missingId;
      }

      id = R.id.possible_info_container;
      ConstraintLayout possibleInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (possibleInfoContainer == null) {
        break missingId;
      }

      id = R.id.possible_info_section_divider;
      SectionDividerView possibleInfoSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (possibleInfoSectionDivider == null) {
        break missingId;
      }

      id = R.id.possible_info_title;
      VectorDrawableTextView possibleInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (possibleInfoTitle == null) {
        break missingId;
      }

      id = R.id.premium_badge;
      ShadowLayout premiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadge == null) {
        break missingId;
      }

      id = R.id.profile_image;
      WrapCompatImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_image_container;
      ConstraintLayout profileImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileImageContainer == null) {
        break missingId;
      }

      id = R.id.review_best_tag_container;
      FlowLayout reviewBestTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewBestTagContainer == null) {
        break missingId;
      }

      id = R.id.review_go_list;
      ShadowLayout reviewGoList = ViewBindings.findChildViewById(rootView, id);
      if (reviewGoList == null) {
        break missingId;
      }

      id = R.id.review_go_list_text;
      VectorDrawableTextView reviewGoListText = ViewBindings.findChildViewById(rootView, id);
      if (reviewGoListText == null) {
        break missingId;
      }

      id = R.id.review_group;
      Group reviewGroup = ViewBindings.findChildViewById(rootView, id);
      if (reviewGroup == null) {
        break missingId;
      }

      id = R.id.review_info_container;
      ConstraintLayout reviewInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewInfoContainer == null) {
        break missingId;
      }

      id = R.id.review_info_count;
      VectorDrawableTextView reviewInfoCount = ViewBindings.findChildViewById(rootView, id);
      if (reviewInfoCount == null) {
        break missingId;
      }

      id = R.id.review_info_title;
      VectorDrawableTextView reviewInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewInfoTitle == null) {
        break missingId;
      }

      id = R.id.review_more_tags;
      VectorDrawableTextView reviewMoreTags = ViewBindings.findChildViewById(rootView, id);
      if (reviewMoreTags == null) {
        break missingId;
      }

      id = R.id.review_normal_tag_container;
      FlowLayout reviewNormalTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewNormalTagContainer == null) {
        break missingId;
      }

      id = R.id.review_score;
      ParentsSitterProfileReviewScoreView reviewScore = ViewBindings.findChildViewById(rootView, id);
      if (reviewScore == null) {
        break missingId;
      }

      id = R.id.review_section_divider;
      SectionDividerView reviewSectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (reviewSectionDivider == null) {
        break missingId;
      }

      id = R.id.review_tag_title;
      VectorDrawableTextView reviewTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (reviewTagTitle == null) {
        break missingId;
      }

      // Searched below rootView like the rest. If scroll_root were the ID of the root element
      // itself, this lookup would return null and bind would throw.
      id = R.id.scroll_root;
      ConstraintLayout scrollRoot = ViewBindings.findChildViewById(rootView, id);
      if (scrollRoot == null) {
        break missingId;
      }

      id = R.id.select;
      ShadowLayout select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.select_button_text;
      VectorDrawableTextView selectButtonText = ViewBindings.findChildViewById(rootView, id);
      if (selectButtonText == null) {
        break missingId;
      }

      id = R.id.self_hash_group;
      Group selfHashGroup = ViewBindings.findChildViewById(rootView, id);
      if (selfHashGroup == null) {
        break missingId;
      }

      id = R.id.self_hash_list;
      FlowLayout selfHashList = ViewBindings.findChildViewById(rootView, id);
      if (selfHashList == null) {
        break missingId;
      }

      id = R.id.self_hash_title;
      VectorDrawableTextView selfHashTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfHashTitle == null) {
        break missingId;
      }

      id = R.id.sitter_image_container;
      ShadowLayout sitterImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (sitterImageContainer == null) {
        break missingId;
      }

      // Uses the exact resource spelling summary_info_contaienr, which must match the ID declared
      // in the layout.
      id = R.id.summary_info_contaienr;
      LinearLayoutCompat summaryInfoContaienr = ViewBindings.findChildViewById(rootView, id);
      if (summaryInfoContaienr == null) {
        break missingId;
      }

      id = R.id.thumb;
      VectorDrawableTextView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.time;
      VectorDrawableTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The last check in the block. Reaching the return below means each lookup above produced a
      // non-null view of its declared type.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A non-ConstraintLayout root that contains
      // every required ID therefore fails with ClassCastException instead of the
      // NullPointerException below. The argument order must match the constructor's parameter list
      // exactly.
      return new ActivitySitterInfoBinding((ConstraintLayout) rootView, address, appbar,
          badgeBarrier, badgeLayout, badgeTitle, badgeTitleHelper, buttonContainer,
          careerLicenseContainer, careerLicenseDivider, careerLicenseSectionDivider,
          careerLicenseTitle, careerList, careerTitle, chat, cleaningReviewBarrier,
          cleaningReviewGoList, cleaningReviewGoListText, cleaningReviewInfoContainer,
          cleaningReviewInfoCount, cleaningReviewInfoTitle, cleaningReviewPoints, decline,
          defaultBarrier, defaultInfoContainer, defaultSectionDivider, introduceBarrier,
          introduceInfoContainer, introduceList, introduceTitle, licenseBarrier, licenseList,
          licenseTitle, licenseTitleHelper, name, notExistIntroduce, possibleActivityGrid,
          possibleActivityNotExist, possibleActivityTitle, possibleAgeBarrier, possibleAgeGrid,
          possibleAgeNotExist, possibleAgeTitle, possibleInfoContainer, possibleInfoSectionDivider,
          possibleInfoTitle, premiumBadge, profileImage, profileImageContainer,
          reviewBestTagContainer, reviewGoList, reviewGoListText, reviewGroup, reviewInfoContainer,
          reviewInfoCount, reviewInfoTitle, reviewMoreTags, reviewNormalTagContainer, reviewScore,
          reviewSectionDivider, reviewTagTitle, scrollRoot, select, selectButtonText, selfHashGroup,
          selfHashList, selfHashTitle, sitterImageContainer, summaryInfoContaienr, thumb, time,
          toolbar);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name. For
    // example, if address, appbar, badge_barrier and badge_layout are found but badge_title is
    // not, it yields the app package followed by :id/badge_title. It throws
    // Resources.NotFoundException if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException whose message is the fixed prefix
    // followed by that full resource name, so the log shows which ID the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
