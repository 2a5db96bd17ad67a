/*
 * Binds the views of the fragment_sitter_menu layout to typed final fields so screen code can
 * reach each required child without doing its own lookups. Callers either inflate the layout
 * through one of the two inflate overloads, both of which end in bind, or call bind directly on a
 * view tree they already have. bind resolves every required child ID in a fixed order. It stops at
 * the first ID it cannot find and throws a NullPointerException naming it; otherwise it hands all
 * found views to the private constructor. An instance holds only these view references and no
 * other state.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.CircleImageView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.ad.view.AdsView;
import com.lornera.lornera_android.core.ui.text_view.CountDownTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

/**
 * A view binding class for the layout 'fragment_sitter_menu.xml'.
 * <p>
 * View binding provides direct access to child views by their ID.
 * <p>
 * Root view: {@code R.layout.fragment_sitter_menu}
 */
@SuppressWarnings("unused")
public final class FragmentSitterMenuBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root it receives to FrameLayout, so
   * the top element of the layout must be a FrameLayout or a subclass. Otherwise binding fails
   * with a ClassCastException, and only after every child lookup has already succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The NonNull marks on these fields are read only by tools and are not checked at run time. They
   * hold because bind throws before calling the constructor whenever any lookup returns null, so
   * code reading a field needs no null check of its own. adsBanner is an AdsView from the app's ad
   * view package and is the first ID bind checks.
   */
  @NonNull
  public final AdsView adsBanner;

  /**
   * For every typed field here, the declared class is what bind expects the view with this ID to
   * be. findChildViewById returns a generic type that is cast at the assignment. So if the layout
   * puts a different class behind this ID, the failure shows up only when bind runs, not at
   * compile time.
   */
  @NonNull
  public final LinearLayoutCompat avgPointsContainer;

  /**
   * Text views in this binding are VectorDrawableTextView, from the app's own text_view package.
   * The same type covers fields named as titles, statuses, values and buttons, so the declared
   * type alone does not show how a view is used.
   */
  @NonNull
  public final VectorDrawableTextView avgWage;

  /**
   * ShadowLayout comes from com.renrerex.library. The view carrying this ID in the layout must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ShadowLayout bonusButton;

  /**
   * bonusIcon is looked up by its own ID across the whole tree, not inside bonusButton. Moving it
   * elsewhere in the layout therefore does not change binding, as long as its ID and class stay
   * the same.
   */
  @NonNull
  public final WrapCompatImageView bonusIcon;

  @NonNull
  public final VectorDrawableTextView changeBankAccount;

  @NonNull
  public final VectorDrawableTextView changePaymentPassword;

  @NonNull
  public final ShadowLayout channelTalkFloating;

  @NonNull
  public final VectorDrawableTextView collectingMileageTitle;

  /**
   * The ID here is just "container". If another view anywhere in the tree also used that ID, the
   * lookup would return whichever match the depth-first search reaches first, and this field could
   * point at the wrong view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShadowLayout coupangButton;

  @NonNull
  public final VectorDrawableTextView coupangDescription;

  @NonNull
  public final VectorDrawableTextView coupangTitle;

  @NonNull
  public final ShadowLayout educationButton;

  @NonNull
  public final WrapCompatImageView educationIcon;

  @NonNull
  public final VectorDrawableTextView educationStatus;

  @NonNull
  public final VectorDrawableTextView educationTitle;

  @NonNull
  public final ShadowLayout eventContainer;

  @NonNull
  public final WrapCompatImageView eventImage;

  /**
   * The only CountDownTextView in this binding. It is bound like the others, and nothing in this
   * code starts, stops or configures a countdown on it; that is left to the code that reads the
   * field.
   */
  @NonNull
  public final CountDownTextView eventRemainTime;

  @NonNull
  public final VectorDrawableTextView faq;

  @NonNull
  public final WrapCompatImageView iconCoupangClick;

  @NonNull
  public final ShadowLayout informationMenuContainer;

  @NonNull
  public final VectorDrawableTextView informationTitle;

  /**
   * A ConstraintLayout Barrier is a helper that draws nothing and takes its position from the
   * views it references. Binding it lets code change its referenced views or its direction at run
   * time. Like any view here, its absence from the layout still aborts binding.
   */
  @NonNull
  public final Barrier invitationBonusBarrier;

  @NonNull
  public final ShadowLayout invitationButton;

  @NonNull
  public final WrapCompatImageView invitationIcon;

  @NonNull
  public final VectorDrawableTextView mileage;

  /**
   * The second of three Barrier fields. It is required just like the visible views, so removing
   * this barrier from the XML makes bind throw even if nothing reads this field.
   */
  @NonNull
  public final Barrier mileageBarrier;

  @NonNull
  public final ConstraintLayout mileageContainer;

  @NonNull
  public final VectorDrawableTextView mileageIncomeHistoryButton;

  @NonNull
  public final VectorDrawableTextView notification;

  @NonNull
  public final VectorDrawableTextView notificationSetting;

  @NonNull
  public final VectorDrawableTextView openDeveloperMode;

  @NonNull
  public final VectorDrawableTextView openOss;

  @NonNull
  public final ShadowLayout pedometerButton;

  @NonNull
  public final WrapCompatImageView pedometerIcon;

  @NonNull
  public final VectorDrawableTextView pedometerStep;

  /**
   * The third Barrier; the same rules as invitationBonusBarrier apply.
   */
  @NonNull
  public final Barrier personalInfoBarrier;

  /**
   * Declared as plain View, so whatever view class the layout uses for this ID, the assignment in
   * bind cannot fail on type; only the absence of the ID matters.
   */
  @NonNull
  public final View personalInfoDivider;

  /**
   * This field starts six point groups: career, education, health certification, introduce,
   * license and photo. Each group binds the same five views: a ConstraintLayout button plus an
   * icon, a status, a subtitle and a title. The groups share no fields, so code that treats them
   * alike must pick out each group's five fields itself.
   */
  @NonNull
  public final ConstraintLayout pointCareerButton;

  @NonNull
  public final WrapCompatImageView pointCareerIcon;

  @NonNull
  public final VectorDrawableTextView pointCareerStatus;

  @NonNull
  public final VectorDrawableTextView pointCareerSubtitle;

  @NonNull
  public final VectorDrawableTextView pointCareerTitle;

  /**
   * The education point group. It is separate from the educationButton, educationIcon,
   * educationStatus and educationTitle fields above, which come from different IDs and use
   * ShadowLayout rather than ConstraintLayout for the button.
   */
  @NonNull
  public final ConstraintLayout pointEducationButton;

  @NonNull
  public final WrapCompatImageView pointEducationIcon;

  @NonNull
  public final VectorDrawableTextView pointEducationStatus;

  @NonNull
  public final VectorDrawableTextView pointEducationSubtitle;

  @NonNull
  public final VectorDrawableTextView pointEducationTitle;

  /**
   * The health certification point group, with the same five-view shape as the career group.
   */
  @NonNull
  public final ConstraintLayout pointHealthCertificationButton;

  @NonNull
  public final WrapCompatImageView pointHealthCertificationIcon;

  @NonNull
  public final VectorDrawableTextView pointHealthCertificationStatus;

  @NonNull
  public final VectorDrawableTextView pointHealthCertificationSubtitle;

  @NonNull
  public final VectorDrawableTextView pointHealthCertificationTitle;

  @NonNull
  public final ConstraintLayout pointIntroduceButton;

  @NonNull
  public final WrapCompatImageView pointIntroduceIcon;

  @NonNull
  public final VectorDrawableTextView pointIntroduceStatus;

  @NonNull
  public final VectorDrawableTextView pointIntroduceSubtitle;

  @NonNull
  public final VectorDrawableTextView pointIntroduceTitle;

  @NonNull
  public final ConstraintLayout pointLicenseButton;

  @NonNull
  public final WrapCompatImageView pointLicenseIcon;

  @NonNull
  public final VectorDrawableTextView pointLicenseStatus;

  @NonNull
  public final VectorDrawableTextView pointLicenseSubtitle;

  @NonNull
  public final VectorDrawableTextView pointLicenseTitle;

  @NonNull
  public final ConstraintLayout pointPhotoButton;

  @NonNull
  public final WrapCompatImageView pointPhotoIcon;

  @NonNull
  public final VectorDrawableTextView pointPhotoStatus;

  @NonNull
  public final VectorDrawableTextView pointPhotoSubtitle;

  @NonNull
  public final VectorDrawableTextView pointPhotoTitle;

  /**
   * The button container and its label are separate views with separate IDs, and both are
   * required. The container is a ShadowLayout, while the label is profileModifyButtonText.
   */
  @NonNull
  public final ShadowLayout profileModifyButton;

  @NonNull
  public final VectorDrawableTextView profileModifyButtonText;

  @NonNull
  public final ShadowLayout profilePointsContainer;

  @NonNull
  public final ShadowLayout securityMenuContainer;

  @NonNull
  public final VectorDrawableTextView securityTitle;

  @NonNull
  public final ShadowLayout seoulContractCertificationButton;

  @NonNull
  public final WrapCompatImageView seoulIcon;

  @NonNull
  public final VectorDrawableTextView seoulStatus;

  @NonNull
  public final VectorDrawableTextView seoulTitle;

  @NonNull
  public final VectorDrawableTextView showAvgPoints;

  @NonNull
  public final VectorDrawableTextView showEducationCertification;

  @NonNull
  public final VectorDrawableTextView sitterLorneraTime;

  /**
   * The NestedScrollView for this screen. Binding exposes it so that scroll position can be read
   * or set elsewhere; bind itself does not scroll it or change it.
   */
  @NonNull
  public final NestedScrollView sitterMenuScroll;

  @NonNull
  public final VectorDrawableTextView sitterName;

  @NonNull
  public final LinearLayoutCompat sitterPersonalInfoContainer;

  /**
   * The only CircleImageView here, from the app's core ui package. Binding does not load or set
   * any image in it.
   */
  @NonNull
  public final CircleImageView sitterProfileImage;

  @NonNull
  public final VectorDrawableTextView sitterProfilePoint;

  /**
   * This field starts eight consecutive fields prefixed sitterSideMenu. All of them are
   * VectorDrawableTextView, including those named as buttons.
   */
  @NonNull
  public final VectorDrawableTextView sitterSideMenuCallButton;

  @NonNull
  public final VectorDrawableTextView sitterSideMenuCenterName;

  @NonNull
  public final VectorDrawableTextView sitterSideMenuCenterTelephone;

  @NonNull
  public final VectorDrawableTextView sitterSideMenuHoliday;

  @NonNull
  public final VectorDrawableTextView sitterSideMenuKakaoButton;

  @NonNull
  public final VectorDrawableTextView sitterSideMenuLogoutButton;

  @NonNull
  public final VectorDrawableTextView sitterSideMenuLunchTime;

  @NonNull
  public final VectorDrawableTextView sitterSideMenuWithdrawButton;

  @NonNull
  public final ShadowLayout summaryInfoContainer;

  @NonNull
  public final VectorDrawableTextView wage;

  @NonNull
  public final ShadowLayout wageContainer;

  @NonNull
  public final VectorDrawableTextView wageHistoryButton;

  /**
   * withdrawButton and sitterSideMenuWithdrawButton come from different IDs and different types
   * (ShadowLayout versus VectorDrawableTextView). Changing one in the layout does not affect the
   * other.
   */
  @NonNull
  public final ShadowLayout withdrawButton;

  @NonNull
  public final VectorDrawableTextView withdrawButtonText;

  /**
   * Private, so bind is the only way to create an instance, and that is what guarantees every
   * argument was found. Arguments are positional, and many share the VectorDrawableTextView type.
   * The order here must match the call at the end of bind exactly: swapping two same-typed
   * arguments still compiles, but binds fields to the wrong views.
   */
  private FragmentSitterMenuBinding(@NonNull FrameLayout rootView, @NonNull AdsView adsBanner,
      @NonNull LinearLayoutCompat avgPointsContainer, @NonNull VectorDrawableTextView avgWage,
      @NonNull ShadowLayout bonusButton, @NonNull WrapCompatImageView bonusIcon,
      @NonNull VectorDrawableTextView changeBankAccount,
      @NonNull VectorDrawableTextView changePaymentPassword,
      @NonNull ShadowLayout channelTalkFloating,
      @NonNull VectorDrawableTextView collectingMileageTitle, @NonNull ConstraintLayout container,
      @NonNull ShadowLayout coupangButton, @NonNull VectorDrawableTextView coupangDescription,
      @NonNull VectorDrawableTextView coupangTitle, @NonNull ShadowLayout educationButton,
      @NonNull WrapCompatImageView educationIcon, @NonNull VectorDrawableTextView educationStatus,
      @NonNull VectorDrawableTextView educationTitle, @NonNull ShadowLayout eventContainer,
      @NonNull WrapCompatImageView eventImage, @NonNull CountDownTextView eventRemainTime,
      @NonNull VectorDrawableTextView faq, @NonNull WrapCompatImageView iconCoupangClick,
      @NonNull ShadowLayout informationMenuContainer,
      @NonNull VectorDrawableTextView informationTitle, @NonNull Barrier invitationBonusBarrier,
      @NonNull ShadowLayout invitationButton, @NonNull WrapCompatImageView invitationIcon,
      @NonNull VectorDrawableTextView mileage, @NonNull Barrier mileageBarrier,
      @NonNull ConstraintLayout mileageContainer,
      @NonNull VectorDrawableTextView mileageIncomeHistoryButton,
      @NonNull VectorDrawableTextView notification,
      @NonNull VectorDrawableTextView notificationSetting,
      @NonNull VectorDrawableTextView openDeveloperMode, @NonNull VectorDrawableTextView openOss,
      @NonNull ShadowLayout pedometerButton, @NonNull WrapCompatImageView pedometerIcon,
      @NonNull VectorDrawableTextView pedometerStep, @NonNull Barrier personalInfoBarrier,
      @NonNull View personalInfoDivider, @NonNull ConstraintLayout pointCareerButton,
      @NonNull WrapCompatImageView pointCareerIcon,
      @NonNull VectorDrawableTextView pointCareerStatus,
      @NonNull VectorDrawableTextView pointCareerSubtitle,
      @NonNull VectorDrawableTextView pointCareerTitle,
      @NonNull ConstraintLayout pointEducationButton,
      @NonNull WrapCompatImageView pointEducationIcon,
      @NonNull VectorDrawableTextView pointEducationStatus,
      @NonNull VectorDrawableTextView pointEducationSubtitle,
      @NonNull VectorDrawableTextView pointEducationTitle,
      @NonNull ConstraintLayout pointHealthCertificationButton,
      @NonNull WrapCompatImageView pointHealthCertificationIcon,
      @NonNull VectorDrawableTextView pointHealthCertificationStatus,
      @NonNull VectorDrawableTextView pointHealthCertificationSubtitle,
      @NonNull VectorDrawableTextView pointHealthCertificationTitle,
      @NonNull ConstraintLayout pointIntroduceButton,
      @NonNull WrapCompatImageView pointIntroduceIcon,
      @NonNull VectorDrawableTextView pointIntroduceStatus,
      @NonNull VectorDrawableTextView pointIntroduceSubtitle,
      @NonNull VectorDrawableTextView pointIntroduceTitle,
      @NonNull ConstraintLayout pointLicenseButton, @NonNull WrapCompatImageView pointLicenseIcon,
      @NonNull VectorDrawableTextView pointLicenseStatus,
      @NonNull VectorDrawableTextView pointLicenseSubtitle,
      @NonNull VectorDrawableTextView pointLicenseTitle,
      @NonNull ConstraintLayout pointPhotoButton, @NonNull WrapCompatImageView pointPhotoIcon,
      @NonNull VectorDrawableTextView pointPhotoStatus,
      @NonNull VectorDrawableTextView pointPhotoSubtitle,
      @NonNull VectorDrawableTextView pointPhotoTitle, @NonNull ShadowLayout profileModifyButton,
      @NonNull VectorDrawableTextView profileModifyButtonText,
      @NonNull ShadowLayout profilePointsContainer,
      @NonNull ShadowLayout securityMenuContainer, @NonNull VectorDrawableTextView securityTitle,
      @NonNull ShadowLayout seoulContractCertificationButton,
      @NonNull WrapCompatImageView seoulIcon, @NonNull VectorDrawableTextView seoulStatus,
      @NonNull VectorDrawableTextView seoulTitle, @NonNull VectorDrawableTextView showAvgPoints,
      @NonNull VectorDrawableTextView showEducationCertification,
      @NonNull VectorDrawableTextView sitterLorneraTime,
      @NonNull NestedScrollView sitterMenuScroll, @NonNull VectorDrawableTextView sitterName,
      @NonNull LinearLayoutCompat sitterPersonalInfoContainer,
      @NonNull CircleImageView sitterProfileImage,
      @NonNull VectorDrawableTextView sitterProfilePoint,
      @NonNull VectorDrawableTextView sitterSideMenuCallButton,
      @NonNull VectorDrawableTextView sitterSideMenuCenterName,
      @NonNull VectorDrawableTextView sitterSideMenuCenterTelephone,
      @NonNull VectorDrawableTextView sitterSideMenuHoliday,
      @NonNull VectorDrawableTextView sitterSideMenuKakaoButton,
      @NonNull VectorDrawableTextView sitterSideMenuLogoutButton,
      @NonNull VectorDrawableTextView sitterSideMenuLunchTime,
      @NonNull VectorDrawableTextView sitterSideMenuWithdrawButton,
      @NonNull ShadowLayout summaryInfoContainer, @NonNull VectorDrawableTextView wage,
      @NonNull ShadowLayout wageContainer, @NonNull VectorDrawableTextView wageHistoryButton,
      @NonNull ShadowLayout withdrawButton, @NonNull VectorDrawableTextView withdrawButtonText) {
    // Only reference assignments happen here, with no lookup, inflation or check, so each view is
    // stored exactly as bind passed it.
    this.rootView = rootView;
    this.adsBanner = adsBanner;
    this.avgPointsContainer = avgPointsContainer;
    this.avgWage = avgWage;
    this.bonusButton = bonusButton;
    this.bonusIcon = bonusIcon;
    this.changeBankAccount = changeBankAccount;
    this.changePaymentPassword = changePaymentPassword;
    this.channelTalkFloating = channelTalkFloating;
    this.collectingMileageTitle = collectingMileageTitle;
    this.container = container;
    this.coupangButton = coupangButton;
    this.coupangDescription = coupangDescription;
    this.coupangTitle = coupangTitle;
    this.educationButton = educationButton;
    this.educationIcon = educationIcon;
    this.educationStatus = educationStatus;
    this.educationTitle = educationTitle;
    this.eventContainer = eventContainer;
    this.eventImage = eventImage;
    this.eventRemainTime = eventRemainTime;
    this.faq = faq;
    this.iconCoupangClick = iconCoupangClick;
    this.informationMenuContainer = informationMenuContainer;
    this.informationTitle = informationTitle;
    this.invitationBonusBarrier = invitationBonusBarrier;
    this.invitationButton = invitationButton;
    this.invitationIcon = invitationIcon;
    this.mileage = mileage;
    this.mileageBarrier = mileageBarrier;
    this.mileageContainer = mileageContainer;
    this.mileageIncomeHistoryButton = mileageIncomeHistoryButton;
    this.notification = notification;
    this.notificationSetting = notificationSetting;
    this.openDeveloperMode = openDeveloperMode;
    this.openOss = openOss;
    this.pedometerButton = pedometerButton;
    this.pedometerIcon = pedometerIcon;
    this.pedometerStep = pedometerStep;
    this.personalInfoBarrier = personalInfoBarrier;
    this.personalInfoDivider = personalInfoDivider;
    this.pointCareerButton = pointCareerButton;
    this.pointCareerIcon = pointCareerIcon;
    this.pointCareerStatus = pointCareerStatus;
    this.pointCareerSubtitle = pointCareerSubtitle;
    this.pointCareerTitle = pointCareerTitle;
    this.pointEducationButton = pointEducationButton;
    this.pointEducationIcon = pointEducationIcon;
    this.pointEducationStatus = pointEducationStatus;
    this.pointEducationSubtitle = pointEducationSubtitle;
    this.pointEducationTitle = pointEducationTitle;
    this.pointHealthCertificationButton = pointHealthCertificationButton;
    this.pointHealthCertificationIcon = pointHealthCertificationIcon;
    this.pointHealthCertificationStatus = pointHealthCertificationStatus;
    this.pointHealthCertificationSubtitle = pointHealthCertificationSubtitle;
    this.pointHealthCertificationTitle = pointHealthCertificationTitle;
    this.pointIntroduceButton = pointIntroduceButton;
    this.pointIntroduceIcon = pointIntroduceIcon;
    this.pointIntroduceStatus = pointIntroduceStatus;
    this.pointIntroduceSubtitle = pointIntroduceSubtitle;
    this.pointIntroduceTitle = pointIntroduceTitle;
    this.pointLicenseButton = pointLicenseButton;
    this.pointLicenseIcon = pointLicenseIcon;
    this.pointLicenseStatus = pointLicenseStatus;
    this.pointLicenseSubtitle = pointLicenseSubtitle;
    this.pointLicenseTitle = pointLicenseTitle;
    this.pointPhotoButton = pointPhotoButton;
    this.pointPhotoIcon = pointPhotoIcon;
    this.pointPhotoStatus = pointPhotoStatus;
    this.pointPhotoSubtitle = pointPhotoSubtitle;
    this.pointPhotoTitle = pointPhotoTitle;
    this.profileModifyButton = profileModifyButton;
    this.profileModifyButtonText = profileModifyButtonText;
    this.profilePointsContainer = profilePointsContainer;
    this.securityMenuContainer = securityMenuContainer;
    this.securityTitle = securityTitle;
    this.seoulContractCertificationButton = seoulContractCertificationButton;
    this.seoulIcon = seoulIcon;
    this.seoulStatus = seoulStatus;
    this.seoulTitle = seoulTitle;
    this.showAvgPoints = showAvgPoints;
    this.showEducationCertification = showEducationCertification;
    this.sitterLorneraTime = sitterLorneraTime;
    this.sitterMenuScroll = sitterMenuScroll;
    this.sitterName = sitterName;
    this.sitterPersonalInfoContainer = sitterPersonalInfoContainer;
    this.sitterProfileImage = sitterProfileImage;
    this.sitterProfilePoint = sitterProfilePoint;
    this.sitterSideMenuCallButton = sitterSideMenuCallButton;
    this.sitterSideMenuCenterName = sitterSideMenuCenterName;
    this.sitterSideMenuCenterTelephone = sitterSideMenuCenterTelephone;
    this.sitterSideMenuHoliday = sitterSideMenuHoliday;
    this.sitterSideMenuKakaoButton = sitterSideMenuKakaoButton;
    this.sitterSideMenuLogoutButton = sitterSideMenuLogoutButton;
    this.sitterSideMenuLunchTime = sitterSideMenuLunchTime;
    this.sitterSideMenuWithdrawButton = sitterSideMenuWithdrawButton;
    this.summaryInfoContainer = summaryInfoContainer;
    this.wage = wage;
    this.wageContainer = wageContainer;
    this.wageHistoryButton = wageHistoryButton;
    this.withdrawButton = withdrawButton;
    this.withdrawButtonText = withdrawButtonText;
  }

  /**
   * Implements ViewBinding.getRoot with the narrower FrameLayout return type, so callers that need
   * FrameLayout methods need no cast. It returns the same view that bind received as its root.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With a null parent,
   * LayoutInflater does not turn the root element's layout_ attributes into LayoutParams. The root
   * therefore takes its params from whatever container adds it later.
   */
  @NonNull
  public static FragmentSitterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_sitter_menu and binds it. When attachToParent is true, the parent must be
   * non-null, because it is used to add the root. When attachToParent is false, the parent only
   * supplies LayoutParams for the root and gains no child.
   */
  @NonNull
  public static FragmentSitterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When asked to attach, LayoutInflater returns the
    // parent instead of the inflated view. Passing true here would hand bind the parent, so the
    // FrameLayout cast and the child lookups would run against the wrong view.
    View root = inflater.inflate(R.layout.fragment_sitter_menu, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the inflated layout. It still
      // places that layout in the parent, using the LayoutParams the parent generated during
      // inflation.
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached. If a required ID is missing,
    // bind throws; when attachToParent was true, the root has already been added to the parent by
    // then and stays there.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by ID and returns a binding, or throws a
   * NullPointerException naming the first ID it cannot find. The lookup order changes nothing on
   * success, but it decides which ID is reported when several are missing. Only descendants of
   * rootView are searched; rootView itself is never matched against these IDs.
   */
  @NonNull
  public static FragmentSitterMenuBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed. The code after the block turns that ID into a readable name.
    int id;
    // A labeled block rather than a loop: each failed lookup breaks to the first statement after
    // the block and skips construction. Labels and local variables live in separate Java
    // namespaces, so the String named missingId after the block does not clash with this label.
    missingId: {
      // Each step sets id before looking it up, so at the moment of any break, id equals the ID
      // that was being checked.
      id = R.id.ads_banner;
      // findChildViewById returns null when no descendant carries the ID. A view of another class
      // with this ID fails here with a ClassCastException rather than with the missing-ID error.
      AdsView adsBanner = ViewBindings.findChildViewById(rootView, id);
      // Every null check has this same shape, and the first one that triggers ends all checking.
      // With several IDs missing, only the earliest in this order is reported, and a fix followed
      // by a rerun can reveal the next one.
      if (adsBanner == null) {
        break missingId;
      }

      id = R.id.avg_points_container;
      LinearLayoutCompat avgPointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (avgPointsContainer == null) {
        break missingId;
      }

      id = R.id.avg_wage;
      VectorDrawableTextView avgWage = ViewBindings.findChildViewById(rootView, id);
      if (avgWage == null) {
        break missingId;
      }

      id = R.id.bonus_button;
      ShadowLayout bonusButton = ViewBindings.findChildViewById(rootView, id);
      if (bonusButton == null) {
        break missingId;
      }

      id = R.id.bonus_icon;
      WrapCompatImageView bonusIcon = ViewBindings.findChildViewById(rootView, id);
      if (bonusIcon == null) {
        break missingId;
      }

      id = R.id.change_bank_account;
      VectorDrawableTextView changeBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (changeBankAccount == null) {
        break missingId;
      }

      id = R.id.change_payment_password;
      VectorDrawableTextView changePaymentPassword = ViewBindings.findChildViewById(rootView, id);
      if (changePaymentPassword == null) {
        break missingId;
      }

      id = R.id.channel_talk_floating;
      ShadowLayout channelTalkFloating = ViewBindings.findChildViewById(rootView, id);
      if (channelTalkFloating == null) {
        break missingId;
      }

      id = R.id.collecting_mileage_title;
      VectorDrawableTextView collectingMileageTitle = ViewBindings.findChildViewById(rootView, id);
      if (collectingMileageTitle == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.coupang_button;
      ShadowLayout coupangButton = ViewBindings.findChildViewById(rootView, id);
      if (coupangButton == null) {
        break missingId;
      }

      id = R.id.coupang_description;
      VectorDrawableTextView coupangDescription = ViewBindings.findChildViewById(rootView, id);
      if (coupangDescription == null) {
        break missingId;
      }

      id = R.id.coupang_title;
      VectorDrawableTextView coupangTitle = ViewBindings.findChildViewById(rootView, id);
      if (coupangTitle == null) {
        break missingId;
      }

      id = R.id.education_button;
      ShadowLayout educationButton = ViewBindings.findChildViewById(rootView, id);
      if (educationButton == null) {
        break missingId;
      }

      id = R.id.education_icon;
      WrapCompatImageView educationIcon = ViewBindings.findChildViewById(rootView, id);
      if (educationIcon == null) {
        break missingId;
      }

      id = R.id.education_status;
      VectorDrawableTextView educationStatus = ViewBindings.findChildViewById(rootView, id);
      if (educationStatus == null) {
        break missingId;
      }

      id = R.id.education_title;
      VectorDrawableTextView educationTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationTitle == null) {
        break missingId;
      }

      id = R.id.event_container;
      ShadowLayout eventContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventContainer == null) {
        break missingId;
      }

      id = R.id.event_image;
      WrapCompatImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.event_remain_time;
      CountDownTextView eventRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (eventRemainTime == null) {
        break missingId;
      }

      id = R.id.faq;
      VectorDrawableTextView faq = ViewBindings.findChildViewById(rootView, id);
      if (faq == null) {
        break missingId;
      }

      id = R.id.icon_coupang_click;
      WrapCompatImageView iconCoupangClick = ViewBindings.findChildViewById(rootView, id);
      if (iconCoupangClick == null) {
        break missingId;
      }

      id = R.id.information_menu_container;
      ShadowLayout informationMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (informationMenuContainer == null) {
        break missingId;
      }

      id = R.id.information_title;
      VectorDrawableTextView informationTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationTitle == null) {
        break missingId;
      }

      id = R.id.invitation_bonus_barrier;
      Barrier invitationBonusBarrier = ViewBindings.findChildViewById(rootView, id);
      if (invitationBonusBarrier == null) {
        break missingId;
      }

      id = R.id.invitation_button;
      ShadowLayout invitationButton = ViewBindings.findChildViewById(rootView, id);
      if (invitationButton == null) {
        break missingId;
      }

      id = R.id.invitation_icon;
      WrapCompatImageView invitationIcon = ViewBindings.findChildViewById(rootView, id);
      if (invitationIcon == null) {
        break missingId;
      }

      id = R.id.mileage;
      VectorDrawableTextView mileage = ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.mileage_barrier;
      Barrier mileageBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mileageBarrier == null) {
        break missingId;
      }

      id = R.id.mileage_container;
      ConstraintLayout mileageContainer = ViewBindings.findChildViewById(rootView, id);
      if (mileageContainer == null) {
        break missingId;
      }

      id = R.id.mileage_income_history_button;
      VectorDrawableTextView mileageIncomeHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (mileageIncomeHistoryButton == null) {
        break missingId;
      }

      id = R.id.notification;
      VectorDrawableTextView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.notification_setting;
      VectorDrawableTextView notificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (notificationSetting == null) {
        break missingId;
      }

      id = R.id.open_developer_mode;
      VectorDrawableTextView openDeveloperMode = ViewBindings.findChildViewById(rootView, id);
      if (openDeveloperMode == null) {
        break missingId;
      }

      id = R.id.open_oss;
      VectorDrawableTextView openOss = ViewBindings.findChildViewById(rootView, id);
      if (openOss == null) {
        break missingId;
      }

      id = R.id.pedometer_button;
      ShadowLayout pedometerButton = ViewBindings.findChildViewById(rootView, id);
      if (pedometerButton == null) {
        break missingId;
      }

      id = R.id.pedometer_icon;
      WrapCompatImageView pedometerIcon = ViewBindings.findChildViewById(rootView, id);
      if (pedometerIcon == null) {
        break missingId;
      }

      id = R.id.pedometer_step;
      VectorDrawableTextView pedometerStep = ViewBindings.findChildViewById(rootView, id);
      if (pedometerStep == null) {
        break missingId;
      }

      id = R.id.personal_info_barrier;
      Barrier personalInfoBarrier = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoBarrier == null) {
        break missingId;
      }

      id = R.id.personal_info_divider;
      View personalInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoDivider == null) {
        break missingId;
      }

      // From here the six point groups are checked one after another. Within each group the order
      // is button, icon, status, subtitle, then title.
      id = R.id.point_career_button;
      ConstraintLayout pointCareerButton = ViewBindings.findChildViewById(rootView, id);
      if (pointCareerButton == null) {
        break missingId;
      }

      id = R.id.point_career_icon;
      WrapCompatImageView pointCareerIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointCareerIcon == null) {
        break missingId;
      }

      id = R.id.point_career_status;
      VectorDrawableTextView pointCareerStatus = ViewBindings.findChildViewById(rootView, id);
      if (pointCareerStatus == null) {
        break missingId;
      }

      id = R.id.point_career_subtitle;
      VectorDrawableTextView pointCareerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (pointCareerSubtitle == null) {
        break missingId;
      }

      id = R.id.point_career_title;
      VectorDrawableTextView pointCareerTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointCareerTitle == null) {
        break missingId;
      }

      id = R.id.point_education_button;
      ConstraintLayout pointEducationButton = ViewBindings.findChildViewById(rootView, id);
      if (pointEducationButton == null) {
        break missingId;
      }

      id = R.id.point_education_icon;
      WrapCompatImageView pointEducationIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointEducationIcon == null) {
        break missingId;
      }

      id = R.id.point_education_status;
      VectorDrawableTextView pointEducationStatus = ViewBindings.findChildViewById(rootView, id);
      if (pointEducationStatus == null) {
        break missingId;
      }

      id = R.id.point_education_subtitle;
      VectorDrawableTextView pointEducationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (pointEducationSubtitle == null) {
        break missingId;
      }

      id = R.id.point_education_title;
      VectorDrawableTextView pointEducationTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointEducationTitle == null) {
        break missingId;
      }

      id = R.id.point_health_certification_button;
      ConstraintLayout pointHealthCertificationButton = ViewBindings.findChildViewById(rootView, id);
      if (pointHealthCertificationButton == null) {
        break missingId;
      }

      id = R.id.point_health_certification_icon;
      WrapCompatImageView pointHealthCertificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointHealthCertificationIcon == null) {
        break missingId;
      }

      id = R.id.point_health_certification_status;
      VectorDrawableTextView pointHealthCertificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (pointHealthCertificationStatus == null) {
        break missingId;
      }

      id = R.id.point_health_certification_subtitle;
      VectorDrawableTextView pointHealthCertificationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (pointHealthCertificationSubtitle == null) {
        break missingId;
      }

      id = R.id.point_health_certification_title;
      VectorDrawableTextView pointHealthCertificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointHealthCertificationTitle == null) {
        break missingId;
      }

      id = R.id.point_introduce_button;
      ConstraintLayout pointIntroduceButton = ViewBindings.findChildViewById(rootView, id);
      if (pointIntroduceButton == null) {
        break missingId;
      }

      id = R.id.point_introduce_icon;
      WrapCompatImageView pointIntroduceIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointIntroduceIcon == null) {
        break missingId;
      }

      id = R.id.point_introduce_status;
      VectorDrawableTextView pointIntroduceStatus = ViewBindings.findChildViewById(rootView, id);
      if (pointIntroduceStatus == null) {
        break missingId;
      }

      id = R.id.point_introduce_subtitle;
      VectorDrawableTextView pointIntroduceSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (pointIntroduceSubtitle == null) {
        break missingId;
      }

      id = R.id.point_introduce_title;
      VectorDrawableTextView pointIntroduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.point_license_button;
      ConstraintLayout pointLicenseButton = ViewBindings.findChildViewById(rootView, id);
      if (pointLicenseButton == null) {
        break missingId;
      }

      id = R.id.point_license_icon;
      WrapCompatImageView pointLicenseIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointLicenseIcon == null) {
        break missingId;
      }

      id = R.id.point_license_status;
      VectorDrawableTextView pointLicenseStatus = ViewBindings.findChildViewById(rootView, id);
      if (pointLicenseStatus == null) {
        break missingId;
      }

      id = R.id.point_license_subtitle;
      VectorDrawableTextView pointLicenseSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (pointLicenseSubtitle == null) {
        break missingId;
      }

      id = R.id.point_license_title;
      VectorDrawableTextView pointLicenseTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointLicenseTitle == null) {
        break missingId;
      }

      // The photo group is the last of the six point groups checked. A layout missing a whole
      // group reports only that group's button ID, because the check stops there.
      id = R.id.point_photo_button;
      ConstraintLayout pointPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (pointPhotoButton == null) {
        break missingId;
      }

      id = R.id.point_photo_icon;
      WrapCompatImageView pointPhotoIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointPhotoIcon == null) {
        break missingId;
      }

      id = R.id.point_photo_status;
      VectorDrawableTextView pointPhotoStatus = ViewBindings.findChildViewById(rootView, id);
      if (pointPhotoStatus == null) {
        break missingId;
      }

      id = R.id.point_photo_subtitle;
      VectorDrawableTextView pointPhotoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (pointPhotoSubtitle == null) {
        break missingId;
      }

      id = R.id.point_photo_title;
      VectorDrawableTextView pointPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointPhotoTitle == null) {
        break missingId;
      }

      id = R.id.profile_modify_button;
      ShadowLayout profileModifyButton = ViewBindings.findChildViewById(rootView, id);
      if (profileModifyButton == null) {
        break missingId;
      }

      id = R.id.profile_modify_button_text;
      VectorDrawableTextView profileModifyButtonText = ViewBindings.findChildViewById(rootView, id);
      if (profileModifyButtonText == null) {
        break missingId;
      }

      id = R.id.profile_points_container;
      ShadowLayout profilePointsContainer = ViewBindings.findChildViewById(rootView, id);
      if (profilePointsContainer == null) {
        break missingId;
      }

      id = R.id.security_menu_container;
      ShadowLayout securityMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (securityMenuContainer == null) {
        break missingId;
      }

      id = R.id.security_title;
      VectorDrawableTextView securityTitle = ViewBindings.findChildViewById(rootView, id);
      if (securityTitle == null) {
        break missingId;
      }

      id = R.id.seoul_contract_certification_button;
      ShadowLayout seoulContractCertificationButton = ViewBindings.findChildViewById(rootView, id);
      if (seoulContractCertificationButton == null) {
        break missingId;
      }

      id = R.id.seoul_icon;
      WrapCompatImageView seoulIcon = ViewBindings.findChildViewById(rootView, id);
      if (seoulIcon == null) {
        break missingId;
      }

      id = R.id.seoul_status;
      VectorDrawableTextView seoulStatus = ViewBindings.findChildViewById(rootView, id);
      if (seoulStatus == null) {
        break missingId;
      }

      id = R.id.seoul_title;
      VectorDrawableTextView seoulTitle = ViewBindings.findChildViewById(rootView, id);
      if (seoulTitle == null) {
        break missingId;
      }

      id = R.id.show_avg_points;
      VectorDrawableTextView showAvgPoints = ViewBindings.findChildViewById(rootView, id);
      if (showAvgPoints == null) {
        break missingId;
      }

      id = R.id.show_education_certification;
      VectorDrawableTextView showEducationCertification = ViewBindings.findChildViewById(rootView, id);
      if (showEducationCertification == null) {
        break missingId;
      }

      id = R.id.sitter_lornera_time;
      VectorDrawableTextView sitterLorneraTime = ViewBindings.findChildViewById(rootView, id);
      if (sitterLorneraTime == null) {
        break missingId;
      }

      id = R.id.sitter_menu_scroll;
      NestedScrollView sitterMenuScroll = ViewBindings.findChildViewById(rootView, id);
      if (sitterMenuScroll == null) {
        break missingId;
      }

      id = R.id.sitter_name;
      VectorDrawableTextView sitterName = ViewBindings.findChildViewById(rootView, id);
      if (sitterName == null) {
        break missingId;
      }

      id = R.id.sitter_personal_info_container;
      LinearLayoutCompat sitterPersonalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (sitterPersonalInfoContainer == null) {
        break missingId;
      }

      id = R.id.sitter_profile_image;
      CircleImageView sitterProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileImage == null) {
        break missingId;
      }

      id = R.id.sitter_profile_point;
      VectorDrawableTextView sitterProfilePoint = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfilePoint == null) {
        break missingId;
      }

      // The eight sitterSideMenu IDs are checked consecutively, and each expects a
      // VectorDrawableTextView.
      id = R.id.sitter_side_menu_call_button;
      VectorDrawableTextView sitterSideMenuCallButton = ViewBindings.findChildViewById(rootView, id);
      if (sitterSideMenuCallButton == null) {
        break missingId;
      }

      id = R.id.sitter_side_menu_center_name;
      VectorDrawableTextView sitterSideMenuCenterName = ViewBindings.findChildViewById(rootView, id);
      if (sitterSideMenuCenterName == null) {
        break missingId;
      }

      id = R.id.sitter_side_menu_center_telephone;
      VectorDrawableTextView sitterSideMenuCenterTelephone = ViewBindings.findChildViewById(rootView, id);
      if (sitterSideMenuCenterTelephone == null) {
        break missingId;
      }

      id = R.id.sitter_side_menu_holiday;
      VectorDrawableTextView sitterSideMenuHoliday = ViewBindings.findChildViewById(rootView, id);
      if (sitterSideMenuHoliday == null) {
        break missingId;
      }

      id = R.id.sitter_side_menu_kakao_button;
      VectorDrawableTextView sitterSideMenuKakaoButton = ViewBindings.findChildViewById(rootView, id);
      if (sitterSideMenuKakaoButton == null) {
        break missingId;
      }

      id = R.id.sitter_side_menu_logout_button;
      VectorDrawableTextView sitterSideMenuLogoutButton = ViewBindings.findChildViewById(rootView, id);
      if (sitterSideMenuLogoutButton == null) {
        break missingId;
      }

      id = R.id.sitter_side_menu_lunch_time;
      VectorDrawableTextView sitterSideMenuLunchTime = ViewBindings.findChildViewById(rootView, id);
      if (sitterSideMenuLunchTime == null) {
        break missingId;
      }

      id = R.id.sitter_side_menu_withdraw_button;
      VectorDrawableTextView sitterSideMenuWithdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (sitterSideMenuWithdrawButton == null) {
        break missingId;
      }

      id = R.id.summary_info_container;
      ShadowLayout summaryInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryInfoContainer == null) {
        break missingId;
      }

      id = R.id.wage;
      VectorDrawableTextView wage = ViewBindings.findChildViewById(rootView, id);
      if (wage == null) {
        break missingId;
      }

      id = R.id.wage_container;
      ShadowLayout wageContainer = ViewBindings.findChildViewById(rootView, id);
      if (wageContainer == null) {
        break missingId;
      }

      id = R.id.wage_history_button;
      VectorDrawableTextView wageHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (wageHistoryButton == null) {
        break missingId;
      }

      id = R.id.withdraw_button;
      ShadowLayout withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      // The last lookup. Reaching the return below means every ID above resolved to a non-null
      // view of the expected type.
      id = R.id.withdraw_button_text;
      VectorDrawableTextView withdrawButtonText = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButtonText == null) {
        break missingId;
      }

      // The cast of rootView to FrameLayout happens only here, after all lookups. A layout with a
      // different root type therefore passes every ID check and then fails with a
      // ClassCastException instead of the missing-ID exception.
      return new FragmentSitterMenuBinding((FrameLayout) rootView, adsBanner, avgPointsContainer,
          avgWage, bonusButton, bonusIcon, changeBankAccount, changePaymentPassword,
          channelTalkFloating, collectingMileageTitle, container, coupangButton, coupangDescription,
          coupangTitle, educationButton, educationIcon, educationStatus, educationTitle,
          eventContainer, eventImage, eventRemainTime, faq, iconCoupangClick,
          informationMenuContainer, informationTitle, invitationBonusBarrier, invitationButton,
          invitationIcon, mileage, mileageBarrier, mileageContainer, mileageIncomeHistoryButton,
          notification, notificationSetting, openDeveloperMode, openOss, pedometerButton,
          pedometerIcon, pedometerStep, personalInfoBarrier, personalInfoDivider,
          pointCareerButton, pointCareerIcon, pointCareerStatus, pointCareerSubtitle,
          pointCareerTitle, pointEducationButton, pointEducationIcon, pointEducationStatus,
          pointEducationSubtitle, pointEducationTitle, pointHealthCertificationButton,
          pointHealthCertificationIcon, pointHealthCertificationStatus,
          pointHealthCertificationSubtitle, pointHealthCertificationTitle, pointIntroduceButton,
          pointIntroduceIcon, pointIntroduceStatus, pointIntroduceSubtitle, pointIntroduceTitle,
          pointLicenseButton, pointLicenseIcon, pointLicenseStatus, pointLicenseSubtitle,
          pointLicenseTitle, pointPhotoButton, pointPhotoIcon, pointPhotoStatus,
          pointPhotoSubtitle, pointPhotoTitle, profileModifyButton, profileModifyButtonText,
          profilePointsContainer, securityMenuContainer, securityTitle,
          seoulContractCertificationButton, seoulIcon, seoulStatus, seoulTitle, showAvgPoints,
          showEducationCertification, sitterLorneraTime, sitterMenuScroll, sitterName,
          sitterPersonalInfoContainer, sitterProfileImage, sitterProfilePoint,
          sitterSideMenuCallButton, sitterSideMenuCenterName, sitterSideMenuCenterTelephone,
          sitterSideMenuHoliday, sitterSideMenuKakaoButton, sitterSideMenuLogoutButton,
          sitterSideMenuLunchTime, sitterSideMenuWithdrawButton, summaryInfoContainer, wage,
          wageContainer, wageHistoryButton, withdrawButton, withdrawButtonText);
    }
    // Reached only through a break, with id holding the failed ID. getResourceName gives the full
    // name in package:type/entry form. For example, if ads_banner is found but
    // avg_points_container is not, id was last set to R.id.avg_points_container, the check breaks,
    // and the name ends in id/avg_points_container.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the NonNull return contract of bind and of
    // both inflate methods. In the example above, the message reads "Missing required view with
    // ID: " followed by that full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
