/*
 * Gives typed access to the views of the parents menu layout so a screen can read and change them
 * without looking up ids again. Control runs from either inflate overload into bind, which looks
 * up each required child id under the root in a fixed order. Only when every lookup succeeds does
 * bind call the private constructor, which stores the views in final fields. If any view is
 * absent, bind stops at that id and throws, so a binding object never exists with a null field.
 * Once built, the object is immutable and holds the same view references the layout tree holds.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.CircleImageView;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.ad.view.AdsView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * Implements ViewBinding, so getRoot is the one view a caller attaches or returns from a fragment.
 * Every public field points into the same tree that getRoot returns. No field is ever reassigned.
 */
public final class FragmentParentsMenuBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is typed as ConstraintLayout because bind casts the passed root
   * to that type. A layout whose top element is anything else fails with a ClassCastException
   * rather than a missing-view error.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is marked NonNull because bind refuses to construct the object when a
   * lookup returns null. A layout that drops or renames an id therefore fails at bind time, not
   * later at first use of the field.
   */
  @NonNull
  public final AdsView ad;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final VectorDrawableTextView btnBiz;

  @NonNull
  public final VectorDrawableTextView btnCall;

  @NonNull
  public final VectorDrawableTextView btnChangePassword;

  @NonNull
  public final VectorDrawableTextView btnChannelTalk;

  @NonNull
  public final ShadowLayout btnCoupang;

  @NonNull
  public final VectorDrawableTextView btnCoupon;

  @NonNull
  public final VectorDrawableTextView btnCredit;

  @NonNull
  public final VectorDrawableTextView btnFaq;

  @NonNull
  public final VectorDrawableTextView btnInvitation;

  @NonNull
  public final VectorDrawableTextView btnLogout;

  @NonNull
  public final VectorDrawableTextView btnManageCard;

  @NonNull
  public final ShadowLayout btnModify;

  @NonNull
  public final VectorDrawableTextView btnNotification;

  @NonNull
  public final VectorDrawableTextView btnNotificationSetting;

  @NonNull
  public final VectorDrawableTextView btnPostnatal;

  @NonNull
  public final VectorDrawableTextView btnSecession;

  @NonNull
  public final VectorDrawableTextView btnUseHistory;

  @NonNull
  public final VectorDrawableTextView centerName;

  @NonNull
  public final VectorDrawableTextView centerTelephone;

  @NonNull
  public final VectorDrawableTextView coupangDescription;

  @NonNull
  public final VectorDrawableTextView coupangTitle;

  @NonNull
  public final VectorDrawableTextView creditPoint;

  /**
   * A ConstraintLayout Barrier is a helper that lines up with the edge of the views it references.
   * It draws nothing, but it still needs the id, and bind requires it like any other view.
   */
  @NonNull
  public final Barrier lorneraMoneyBarrier;

  @NonNull
  public final ShadowLayout lorneraMoneyBubble;

  @NonNull
  public final ShadowLayout lorneraMoneyCharge;

  @NonNull
  public final WrapCompatImageView lorneraMoneyDetail;

  @NonNull
  public final WrapCompatImageView lorneraMoneyLogo;

  @NonNull
  public final VectorDrawableTextView lorneraMoneyMy;

  @NonNull
  public final ShadowLayout lorneraMoneyRefund;

  @NonNull
  public final ShadowLayout lorneraMoneyRegister;

  @NonNull
  public final VectorDrawableTextView lorneraMoneyTitle;

  @NonNull
  public final VectorDrawableTextView holiday;

  @NonNull
  public final WrapCompatImageView iconCoupangClick;

  @NonNull
  public final ShadowLayout informationContainer;

  @NonNull
  public final VectorDrawableTextView informationTitle;

  @NonNull
  public final VectorDrawableTextView lunchTime;

  @NonNull
  public final ShadowLayout moneyInfoContainer;

  @NonNull
  public final VectorDrawableTextView name;

  @NonNull
  public final VectorDrawableTextView openDeveloperMode;

  @NonNull
  public final VectorDrawableTextView openOss;

  /**
   * Scroll container for the menu. The other views it encloses are still reached here by direct
   * field access, because findChildViewById searches the whole subtree under the root.
   */
  @NonNull
  public final NestedScrollView parentsMenuScroll;

  @NonNull
  public final ShadowLayout paymentInfoContainer;

  @NonNull
  public final VectorDrawableTextView paymentInfoTitle;

  @NonNull
  public final LinearLayoutCompat personalInfoContainer;

  @NonNull
  public final CircleImageView sitterProfileImage;

  @NonNull
  public final ShadowLayout summaryInfoContainer;

  /**
   * Held as the androidx.appcompat Toolbar, not the platform one. Code that passes it to an
   * activity's support action bar relies on this type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ShadowLayout useInfoContainer;

  @NonNull
  public final VectorDrawableTextView useInfoTitle;

  /**
   * Private, so bind is the only way to obtain an instance. The argument order must match the call
   * in bind exactly. Many arguments share the type VectorDrawableTextView or ShadowLayout, so
   * swapping two of them still compiles and silently wires the wrong view to a field.
   */
  private FragmentParentsMenuBinding(@NonNull ConstraintLayout rootView, @NonNull AdsView ad,
      @NonNull AppBarLayout appbar, @NonNull VectorDrawableTextView btnBiz,
      @NonNull VectorDrawableTextView btnCall, @NonNull VectorDrawableTextView btnChangePassword,
      @NonNull VectorDrawableTextView btnChannelTalk, @NonNull ShadowLayout btnCoupang,
      @NonNull VectorDrawableTextView btnCoupon, @NonNull VectorDrawableTextView btnCredit,
      @NonNull VectorDrawableTextView btnFaq, @NonNull VectorDrawableTextView btnInvitation,
      @NonNull VectorDrawableTextView btnLogout, @NonNull VectorDrawableTextView btnManageCard,
      @NonNull ShadowLayout btnModify, @NonNull VectorDrawableTextView btnNotification,
      @NonNull VectorDrawableTextView btnNotificationSetting,
      @NonNull VectorDrawableTextView btnPostnatal, @NonNull VectorDrawableTextView btnSecession,
      @NonNull VectorDrawableTextView btnUseHistory, @NonNull VectorDrawableTextView centerName,
      @NonNull VectorDrawableTextView centerTelephone,
      @NonNull VectorDrawableTextView coupangDescription,
      @NonNull VectorDrawableTextView coupangTitle, @NonNull VectorDrawableTextView creditPoint,
      @NonNull Barrier lorneraMoneyBarrier, @NonNull ShadowLayout lorneraMoneyBubble,
      @NonNull ShadowLayout lorneraMoneyCharge, @NonNull WrapCompatImageView lorneraMoneyDetail,
      @NonNull WrapCompatImageView lorneraMoneyLogo, @NonNull VectorDrawableTextView lorneraMoneyMy,
      @NonNull ShadowLayout lorneraMoneyRefund, @NonNull ShadowLayout lorneraMoneyRegister,
      @NonNull VectorDrawableTextView lorneraMoneyTitle, @NonNull VectorDrawableTextView holiday,
      @NonNull WrapCompatImageView iconCoupangClick, @NonNull ShadowLayout informationContainer,
      @NonNull VectorDrawableTextView informationTitle, @NonNull VectorDrawableTextView lunchTime,
      @NonNull ShadowLayout moneyInfoContainer, @NonNull VectorDrawableTextView name,
      @NonNull VectorDrawableTextView openDeveloperMode, @NonNull VectorDrawableTextView openOss,
      @NonNull NestedScrollView parentsMenuScroll, @NonNull ShadowLayout paymentInfoContainer,
      @NonNull VectorDrawableTextView paymentInfoTitle,
      @NonNull LinearLayoutCompat personalInfoContainer,
      @NonNull CircleImageView sitterProfileImage, @NonNull ShadowLayout summaryInfoContainer,
      @NonNull Toolbar toolbar, @NonNull ShadowLayout useInfoContainer,
      @NonNull VectorDrawableTextView useInfoTitle) {
    // Each assignment stores the reference it was given as is, so a field and the tree share one
    // view object.
    this.rootView = rootView;
    this.ad = ad;
    this.appbar = appbar;
    this.btnBiz = btnBiz;
    this.btnCall = btnCall;
    this.btnChangePassword = btnChangePassword;
    this.btnChannelTalk = btnChannelTalk;
    this.btnCoupang = btnCoupang;
    this.btnCoupon = btnCoupon;
    this.btnCredit = btnCredit;
    this.btnFaq = btnFaq;
    this.btnInvitation = btnInvitation;
    this.btnLogout = btnLogout;
    this.btnManageCard = btnManageCard;
    this.btnModify = btnModify;
    this.btnNotification = btnNotification;
    this.btnNotificationSetting = btnNotificationSetting;
    this.btnPostnatal = btnPostnatal;
    this.btnSecession = btnSecession;
    this.btnUseHistory = btnUseHistory;
    this.centerName = centerName;
    this.centerTelephone = centerTelephone;
    this.coupangDescription = coupangDescription;
    this.coupangTitle = coupangTitle;
    this.creditPoint = creditPoint;
    this.lorneraMoneyBarrier = lorneraMoneyBarrier;
    this.lorneraMoneyBubble = lorneraMoneyBubble;
    this.lorneraMoneyCharge = lorneraMoneyCharge;
    this.lorneraMoneyDetail = lorneraMoneyDetail;
    this.lorneraMoneyLogo = lorneraMoneyLogo;
    this.lorneraMoneyMy = lorneraMoneyMy;
    this.lorneraMoneyRefund = lorneraMoneyRefund;
    this.lorneraMoneyRegister = lorneraMoneyRegister;
    this.lorneraMoneyTitle = lorneraMoneyTitle;
    this.holiday = holiday;
    this.iconCoupangClick = iconCoupangClick;
    this.informationContainer = informationContainer;
    this.informationTitle = informationTitle;
    this.lunchTime = lunchTime;
    this.moneyInfoContainer = moneyInfoContainer;
    this.name = name;
    this.openDeveloperMode = openDeveloperMode;
    this.openOss = openOss;
    this.parentsMenuScroll = parentsMenuScroll;
    this.paymentInfoContainer = paymentInfoContainer;
    this.paymentInfoTitle = paymentInfoTitle;
    this.personalInfoContainer = personalInfoContainer;
    this.sitterProfileImage = sitterProfileImage;
    this.summaryInfoContainer = summaryInfoContainer;
    this.toolbar = toolbar;
    this.useInfoContainer = useInfoContainer;
    this.useInfoTitle = useInfoTitle;
  }

  /**
   * Returns the same root that bind received, never a new view. Calling it repeatedly yields one
   * object, which the fragment or activity puts on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers that have no parent yet. It inflates detached, so the layout
   * params of the root come only from the layout itself, not from any container.
   */
  @NonNull
  public static FragmentParentsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent together with false is the one combination that cannot reach
    // parent.addView in the three-argument overload.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly. Passing a parent with false still lets the inflater use the parent to
   * build layout params for the root without adding it.
   */
  @NonNull
  public static FragmentParentsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed to false even when the caller asked to attach.
    // LayoutInflater.inflate with attach true returns the parent rather than the new root, and
    // bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_parents_menu, parent, false);
    if (attachToParent) {
      // Attaching happens here, after inflation, so the root stays the value passed to bind. The
      // outcome matches inflating straight into the parent.
      parent.addView(root);
    }
    // Any missing id surfaces here as a thrown exception. If attachToParent was true, the root has
    // already been added to the parent by that point.
    return bind(root);
  }

  /**
   * Works on any already inflated view, such as a fragment's view that was created elsewhere.
   * Lookups run in field order, and the first null ends the search. A layout missing both btn_faq
   * and toolbar reports only btn_faq, because btn_faq is checked first.
   */
  @NonNull
  public static FragmentParentsMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the error.
    int id;
    // The labeled block gives a single exit for every failed lookup. Each break skips the
    // constructor call and lands on the throw below the block, with id still set to the id that
    // just failed.
    missingId: {
      // The id is assigned before each lookup, not after, so that when the null check breaks, id
      // names the view that failed. Reordering these two lines would report the previous view
      // instead.
      id = R.id.ad;
      // findChildViewById searches the subtree under rootView and returns null when the id is
      // absent. The result is cast to the declared local type, so an id that exists on a view of a
      // different class fails with a ClassCastException, not the missing-view error.
      AdsView ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_biz;
      VectorDrawableTextView btnBiz = ViewBindings.findChildViewById(rootView, id);
      if (btnBiz == null) {
        break missingId;
      }

      id = R.id.btn_call;
      VectorDrawableTextView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_change_password;
      VectorDrawableTextView btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.btn_channel_talk;
      VectorDrawableTextView btnChannelTalk = ViewBindings.findChildViewById(rootView, id);
      if (btnChannelTalk == null) {
        break missingId;
      }

      id = R.id.btn_coupang;
      ShadowLayout btnCoupang = ViewBindings.findChildViewById(rootView, id);
      if (btnCoupang == null) {
        break missingId;
      }

      id = R.id.btn_coupon;
      VectorDrawableTextView btnCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnCoupon == null) {
        break missingId;
      }

      id = R.id.btn_credit;
      VectorDrawableTextView btnCredit = ViewBindings.findChildViewById(rootView, id);
      if (btnCredit == null) {
        break missingId;
      }

      id = R.id.btn_faq;
      VectorDrawableTextView btnFaq = ViewBindings.findChildViewById(rootView, id);
      if (btnFaq == null) {
        break missingId;
      }

      id = R.id.btn_invitation;
      VectorDrawableTextView btnInvitation = ViewBindings.findChildViewById(rootView, id);
      if (btnInvitation == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      VectorDrawableTextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btn_manage_card;
      VectorDrawableTextView btnManageCard = ViewBindings.findChildViewById(rootView, id);
      if (btnManageCard == null) {
        break missingId;
      }

      id = R.id.btn_modify;
      ShadowLayout btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.btn_notification;
      VectorDrawableTextView btnNotification = ViewBindings.findChildViewById(rootView, id);
      if (btnNotification == null) {
        break missingId;
      }

      id = R.id.btn_notification_setting;
      VectorDrawableTextView btnNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationSetting == null) {
        break missingId;
      }

      id = R.id.btn_postnatal;
      VectorDrawableTextView btnPostnatal = ViewBindings.findChildViewById(rootView, id);
      if (btnPostnatal == null) {
        break missingId;
      }

      id = R.id.btn_secession;
      VectorDrawableTextView btnSecession = ViewBindings.findChildViewById(rootView, id);
      if (btnSecession == null) {
        break missingId;
      }

      id = R.id.btn_use_history;
      VectorDrawableTextView btnUseHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnUseHistory == null) {
        break missingId;
      }

      id = R.id.center_name;
      VectorDrawableTextView centerName = ViewBindings.findChildViewById(rootView, id);
      if (centerName == null) {
        break missingId;
      }

      id = R.id.center_telephone;
      VectorDrawableTextView centerTelephone = ViewBindings.findChildViewById(rootView, id);
      if (centerTelephone == null) {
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

      id = R.id.credit_point;
      VectorDrawableTextView creditPoint = ViewBindings.findChildViewById(rootView, id);
      if (creditPoint == null) {
        break missingId;
      }

      // The Barrier is checked the same way as visible views. A layout that keeps its views but
      // removes this helper id still makes bind throw.
      id = R.id.lornera_money_barrier;
      Barrier lorneraMoneyBarrier = ViewBindings.findChildViewById(rootView, id);
      if (lorneraMoneyBarrier == null) {
        break missingId;
      }

      id = R.id.lornera_money_bubble;
      ShadowLayout lorneraMoneyBubble = ViewBindings.findChildViewById(rootView, id);
      if (lorneraMoneyBubble == null) {
        break missingId;
      }

      id = R.id.lornera_money_charge;
      ShadowLayout lorneraMoneyCharge = ViewBindings.findChildViewById(rootView, id);
      if (lorneraMoneyCharge == null) {
        break missingId;
      }

      id = R.id.lornera_money_detail;
      WrapCompatImageView lorneraMoneyDetail = ViewBindings.findChildViewById(rootView, id);
      if (lorneraMoneyDetail == null) {
        break missingId;
      }

      id = R.id.lornera_money_logo;
      WrapCompatImageView lorneraMoneyLogo = ViewBindings.findChildViewById(rootView, id);
      if (lorneraMoneyLogo == null) {
        break missingId;
      }

      id = R.id.lornera_money_my;
      VectorDrawableTextView lorneraMoneyMy = ViewBindings.findChildViewById(rootView, id);
      if (lorneraMoneyMy == null) {
        break missingId;
      }

      id = R.id.lornera_money_refund;
      ShadowLayout lorneraMoneyRefund = ViewBindings.findChildViewById(rootView, id);
      if (lorneraMoneyRefund == null) {
        break missingId;
      }

      id = R.id.lornera_money_register;
      ShadowLayout lorneraMoneyRegister = ViewBindings.findChildViewById(rootView, id);
      if (lorneraMoneyRegister == null) {
        break missingId;
      }

      id = R.id.lornera_money_title;
      VectorDrawableTextView lorneraMoneyTitle = ViewBindings.findChildViewById(rootView, id);
      if (lorneraMoneyTitle == null) {
        break missingId;
      }

      id = R.id.holiday;
      VectorDrawableTextView holiday = ViewBindings.findChildViewById(rootView, id);
      if (holiday == null) {
        break missingId;
      }

      id = R.id.icon_coupang_click;
      WrapCompatImageView iconCoupangClick = ViewBindings.findChildViewById(rootView, id);
      if (iconCoupangClick == null) {
        break missingId;
      }

      id = R.id.information_container;
      ShadowLayout informationContainer = ViewBindings.findChildViewById(rootView, id);
      if (informationContainer == null) {
        break missingId;
      }

      id = R.id.information_title;
      VectorDrawableTextView informationTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationTitle == null) {
        break missingId;
      }

      id = R.id.lunch_time;
      VectorDrawableTextView lunchTime = ViewBindings.findChildViewById(rootView, id);
      if (lunchTime == null) {
        break missingId;
      }

      id = R.id.money_info_container;
      ShadowLayout moneyInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (moneyInfoContainer == null) {
        break missingId;
      }

      id = R.id.name;
      VectorDrawableTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      id = R.id.parents_menu_scroll;
      NestedScrollView parentsMenuScroll = ViewBindings.findChildViewById(rootView, id);
      if (parentsMenuScroll == null) {
        break missingId;
      }

      id = R.id.payment_info_container;
      ShadowLayout paymentInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoContainer == null) {
        break missingId;
      }

      id = R.id.payment_info_title;
      VectorDrawableTextView paymentInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoTitle == null) {
        break missingId;
      }

      id = R.id.personal_info_container;
      LinearLayoutCompat personalInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoContainer == null) {
        break missingId;
      }

      // Typed as the project's CircleImageView. The layout element with this id must be that class
      // or a subclass, or the assignment fails with a ClassCastException.
      id = R.id.sitter_profile_image;
      CircleImageView sitterProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileImage == null) {
        break missingId;
      }

      id = R.id.summary_info_container;
      ShadowLayout summaryInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryInfoContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.use_info_container;
      ShadowLayout useInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (useInfoContainer == null) {
        break missingId;
      }

      // Last lookup. Reaching the line after its null check means every id before it was found.
      id = R.id.use_info_title;
      VectorDrawableTextView useInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (useInfoTitle == null) {
        break missingId;
      }

      // Only reached when no break fired, so every argument is non-null. The unchecked cast of
      // rootView to ConstraintLayout is the one place the root's type is enforced.
      return new FragmentParentsMenuBinding((ConstraintLayout) rootView, ad, appbar, btnBiz,
          btnCall, btnChangePassword, btnChannelTalk, btnCoupang, btnCoupon, btnCredit, btnFaq,
          btnInvitation, btnLogout, btnManageCard, btnModify, btnNotification,
          btnNotificationSetting, btnPostnatal, btnSecession, btnUseHistory, centerName,
          centerTelephone, coupangDescription, coupangTitle, creditPoint, lorneraMoneyBarrier,
          lorneraMoneyBubble, lorneraMoneyCharge, lorneraMoneyDetail, lorneraMoneyLogo, lorneraMoneyMy,
          lorneraMoneyRefund, lorneraMoneyRegister, lorneraMoneyTitle, holiday, iconCoupangClick,
          informationContainer, informationTitle, lunchTime, moneyInfoContainer, name,
          openDeveloperMode, openOss, parentsMenuScroll, paymentInfoContainer, paymentInfoTitle,
          personalInfoContainer, sitterProfileImage, summaryInfoContainer, toolbar,
          useInfoContainer, useInfoTitle);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name. For example, a missing btn_call yields
    // com.lornera.lornera_android:id/btn_call, which is easier to trace than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resolved name appended, so a layout and binding
    // that have drifted apart fail at once, on the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
