/*
 * Wraps the activity_developer_mode layout by finding 36 required child views by id and holding
 * each in a public final field next to the ConstraintLayout root. Callers get an instance through
 * either inflate overload, which inflates the layout and hands the root to bind, or by calling
 * bind on a view they already have. bind checks the ids one after another in a fixed order and
 * constructs the object only once all are found. The first absent id stops the chain and is
 * reported in a NullPointerException, so no instance ever carries a null view.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.WrapSwitch;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Keeps no state of its own beyond the 37 view references, each assigned once in the private
 * constructor.
 */
public final class ActivityDeveloperModeBinding implements ViewBinding {
  /**
   * The layout root. bind receives it as a plain View and casts it to ConstraintLayout only after
   * all 36 child lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First id bind looks up, so a layout missing it reports adid even when later views are absent
   * too.
   */
  @NonNull
  public final VectorDrawableTextView adid;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * One of three WrapSwitch fields. Each switch (autoLogin, networkTracking, overlay) has a
   * LinearLayoutCompat container field bound separately, and bind requires both the switch and its
   * container to exist.
   */
  @NonNull
  public final WrapSwitch autoLogin;

  @NonNull
  public final LinearLayoutCompat autoLoginContainer;

  /**
   * bind checks only that this NestedScrollView exists, not what it contains.
   */
  @NonNull
  public final NestedScrollView developerModeScrollView;

  @NonNull
  public final VectorDrawableTextView endpoint;

  @NonNull
  public final VectorDrawableTextView endpointTitle;

  /**
   * A ConstraintLayout that bind finds among the root's children and their descendants, distinct
   * from the root even though both share the type.
   */
  @NonNull
  public final ConstraintLayout endpointTitleContainer;

  @NonNull
  public final VectorDrawableTextView firebaseToken;

  /**
   * Buttons are bound only as views. bind attaches no listeners, so click behavior comes from
   * whoever holds this binding.
   */
  @NonNull
  public final Button loopPlus100;

  @NonNull
  public final Button loopPlus1000;

  /**
   * Named from the layout id network_tacking_container as written, which is why it does not match
   * the networkTracking and networkTrackingTitle names; search for this exact spelling.
   */
  @NonNull
  public final LinearLayoutCompat networkTackingContainer;

  @NonNull
  public final WrapSwitch networkTracking;

  @NonNull
  public final VectorDrawableTextView networkTrackingTitle;

  @NonNull
  public final WrapSwitch overlay;

  @NonNull
  public final LinearLayoutCompat overlayContainer;

  /**
   * A text view, while the five pedometer buttons after it are separate Button fields. Each is
   * looked up on its own, and any one missing fails bind.
   */
  @NonNull
  public final VectorDrawableTextView pedometer;

  @NonNull
  public final Button pedometerBind;

  @NonNull
  public final Button pedometerReset;

  @NonNull
  public final Button pedometerStart;

  @NonNull
  public final Button pedometerStop;

  @NonNull
  public final Button pedometerUnbind;

  /**
   * Field names are the ids in camel case with digits kept: plus_10 becomes plus10, and
   * loop_plus_1000 becomes loopPlus1000.
   */
  @NonNull
  public final Button plus10;

  @NonNull
  public final Button plus100;

  @NonNull
  public final Button plus1000;

  @NonNull
  public final WrapCompatImageView settingButton;

  /**
   * A Toolbar from androidx.appcompat, separate from the material AppBarLayout held in appbar;
   * bind requires both.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView toolbarTitle;

  /**
   * Checked between toolbarTitle and urlTitle, the same order the fields are declared. That order
   * only decides which missing id is reported first.
   */
  @NonNull
  public final Button trackingHistoryReset;

  @NonNull
  public final VectorDrawableTextView urlTitle;

  @NonNull
  public final VectorDrawableTextView userId;

  /**
   * Separate from userId. Both ids are required and are checked consecutively in bind.
   */
  @NonNull
  public final VectorDrawableTextView userIdx;

  @NonNull
  public final VectorDrawableTextView userToken;

  @NonNull
  public final VectorDrawableTextView userType;

  @NonNull
  public final VectorDrawableTextView uuid;

  /**
   * Last id bind checks, so reaching it means the 35 earlier lookups all succeeded.
   */
  @NonNull
  public final VectorDrawableTextView webUrl;

  /**
   * Takes 37 arguments in the same order as the bind call. Fourteen share the
   * VectorDrawableTextView type and eleven the Button type, so swapping two of the same type there
   * would still compile yet bind the wrong views.
   */
  private ActivityDeveloperModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView adid, @NonNull AppBarLayout appbar,
      @NonNull WrapSwitch autoLogin, @NonNull LinearLayoutCompat autoLoginContainer,
      @NonNull NestedScrollView developerModeScrollView, @NonNull VectorDrawableTextView endpoint,
      @NonNull VectorDrawableTextView endpointTitle,
      @NonNull ConstraintLayout endpointTitleContainer,
      @NonNull VectorDrawableTextView firebaseToken, @NonNull Button loopPlus100,
      @NonNull Button loopPlus1000, @NonNull LinearLayoutCompat networkTackingContainer,
      @NonNull WrapSwitch networkTracking, @NonNull VectorDrawableTextView networkTrackingTitle,
      @NonNull WrapSwitch overlay, @NonNull LinearLayoutCompat overlayContainer,
      @NonNull VectorDrawableTextView pedometer, @NonNull Button pedometerBind,
      @NonNull Button pedometerReset, @NonNull Button pedometerStart, @NonNull Button pedometerStop,
      @NonNull Button pedometerUnbind, @NonNull Button plus10, @NonNull Button plus100,
      @NonNull Button plus1000, @NonNull WrapCompatImageView settingButton,
      @NonNull Toolbar toolbar, @NonNull VectorDrawableTextView toolbarTitle,
      @NonNull Button trackingHistoryReset, @NonNull VectorDrawableTextView urlTitle,
      @NonNull VectorDrawableTextView userId, @NonNull VectorDrawableTextView userIdx,
      @NonNull VectorDrawableTextView userToken, @NonNull VectorDrawableTextView userType,
      @NonNull VectorDrawableTextView uuid, @NonNull VectorDrawableTextView webUrl) {
    this.rootView = rootView;
    this.adid = adid;
    this.appbar = appbar;
    this.autoLogin = autoLogin;
    this.autoLoginContainer = autoLoginContainer;
    this.developerModeScrollView = developerModeScrollView;
    this.endpoint = endpoint;
    this.endpointTitle = endpointTitle;
    this.endpointTitleContainer = endpointTitleContainer;
    this.firebaseToken = firebaseToken;
    this.loopPlus100 = loopPlus100;
    this.loopPlus1000 = loopPlus1000;
    this.networkTackingContainer = networkTackingContainer;
    this.networkTracking = networkTracking;
    this.networkTrackingTitle = networkTrackingTitle;
    this.overlay = overlay;
    this.overlayContainer = overlayContainer;
    this.pedometer = pedometer;
    this.pedometerBind = pedometerBind;
    this.pedometerReset = pedometerReset;
    this.pedometerStart = pedometerStart;
    this.pedometerStop = pedometerStop;
    this.pedometerUnbind = pedometerUnbind;
    this.plus10 = plus10;
    this.plus100 = plus100;
    this.plus1000 = plus1000;
    this.settingButton = settingButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.trackingHistoryReset = trackingHistoryReset;
    this.urlTitle = urlTitle;
    this.userId = userId;
    this.userIdx = userIdx;
    this.userToken = userToken;
    this.userType = userType;
    this.uuid = uuid;
    this.webUrl = webUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeveloperModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is returned unattached and without LayoutParams
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeveloperModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Hands parent to the inflater only for LayoutParams and attaches by hand below, which keeps
    // root pointing at the inflated layout rather than at parent. attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_developer_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view the caller already inflated, such as the one from the three-argument inflate.
   * It must be this layout's ConstraintLayout root, or the final cast fails.
   */
  @NonNull
  public static ActivityDeveloperModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with adid, appbar and auto_login found but auto_login_container absent, id holds
    // R.id.auto_login_container at the break, the 32 later lookups are skipped, and nothing is
    // constructed.
    missingId: {
      id = R.id.adid;
      VectorDrawableTextView adid = ViewBindings.findChildViewById(rootView, id);
      if (adid == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.auto_login;
      WrapSwitch autoLogin = ViewBindings.findChildViewById(rootView, id);
      if (autoLogin == null) {
        break missingId;
      }

      id = R.id.auto_login_container;
      LinearLayoutCompat autoLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (autoLoginContainer == null) {
        break missingId;
      }

      id = R.id.developer_mode_scroll_view;
      NestedScrollView developerModeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (developerModeScrollView == null) {
        break missingId;
      }

      id = R.id.endpoint;
      VectorDrawableTextView endpoint = ViewBindings.findChildViewById(rootView, id);
      if (endpoint == null) {
        break missingId;
      }

      id = R.id.endpoint_title;
      VectorDrawableTextView endpointTitle = ViewBindings.findChildViewById(rootView, id);
      if (endpointTitle == null) {
        break missingId;
      }

      id = R.id.endpoint_title_container;
      ConstraintLayout endpointTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (endpointTitleContainer == null) {
        break missingId;
      }

      id = R.id.firebase_token;
      VectorDrawableTextView firebaseToken = ViewBindings.findChildViewById(rootView, id);
      if (firebaseToken == null) {
        break missingId;
      }

      id = R.id.loop_plus_100;
      Button loopPlus100 = ViewBindings.findChildViewById(rootView, id);
      if (loopPlus100 == null) {
        break missingId;
      }

      id = R.id.loop_plus_1000;
      Button loopPlus1000 = ViewBindings.findChildViewById(rootView, id);
      if (loopPlus1000 == null) {
        break missingId;
      }

      id = R.id.network_tacking_container;
      LinearLayoutCompat networkTackingContainer = ViewBindings.findChildViewById(rootView, id);
      if (networkTackingContainer == null) {
        break missingId;
      }

      id = R.id.network_tracking;
      WrapSwitch networkTracking = ViewBindings.findChildViewById(rootView, id);
      if (networkTracking == null) {
        break missingId;
      }

      id = R.id.network_tracking_title;
      VectorDrawableTextView networkTrackingTitle = ViewBindings.findChildViewById(rootView, id);
      if (networkTrackingTitle == null) {
        break missingId;
      }

      id = R.id.overlay;
      WrapSwitch overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      LinearLayoutCompat overlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      id = R.id.pedometer;
      VectorDrawableTextView pedometer = ViewBindings.findChildViewById(rootView, id);
      if (pedometer == null) {
        break missingId;
      }

      id = R.id.pedometer_bind;
      Button pedometerBind = ViewBindings.findChildViewById(rootView, id);
      if (pedometerBind == null) {
        break missingId;
      }

      id = R.id.pedometer_reset;
      Button pedometerReset = ViewBindings.findChildViewById(rootView, id);
      if (pedometerReset == null) {
        break missingId;
      }

      id = R.id.pedometer_start;
      Button pedometerStart = ViewBindings.findChildViewById(rootView, id);
      if (pedometerStart == null) {
        break missingId;
      }

      id = R.id.pedometer_stop;
      Button pedometerStop = ViewBindings.findChildViewById(rootView, id);
      if (pedometerStop == null) {
        break missingId;
      }

      id = R.id.pedometer_unbind;
      Button pedometerUnbind = ViewBindings.findChildViewById(rootView, id);
      if (pedometerUnbind == null) {
        break missingId;
      }

      id = R.id.plus_10;
      Button plus10 = ViewBindings.findChildViewById(rootView, id);
      if (plus10 == null) {
        break missingId;
      }

      id = R.id.plus_100;
      Button plus100 = ViewBindings.findChildViewById(rootView, id);
      if (plus100 == null) {
        break missingId;
      }

      id = R.id.plus_1000;
      Button plus1000 = ViewBindings.findChildViewById(rootView, id);
      if (plus1000 == null) {
        break missingId;
      }

      id = R.id.setting_button;
      WrapCompatImageView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      VectorDrawableTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tracking_history_reset;
      Button trackingHistoryReset = ViewBindings.findChildViewById(rootView, id);
      if (trackingHistoryReset == null) {
        break missingId;
      }

      id = R.id.url_title;
      VectorDrawableTextView urlTitle = ViewBindings.findChildViewById(rootView, id);
      if (urlTitle == null) {
        break missingId;
      }

      id = R.id.user_id;
      VectorDrawableTextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_idx;
      VectorDrawableTextView userIdx = ViewBindings.findChildViewById(rootView, id);
      if (userIdx == null) {
        break missingId;
      }

      id = R.id.user_token;
      VectorDrawableTextView userToken = ViewBindings.findChildViewById(rootView, id);
      if (userToken == null) {
        break missingId;
      }

      id = R.id.user_type;
      VectorDrawableTextView userType = ViewBindings.findChildViewById(rootView, id);
      if (userType == null) {
        break missingId;
      }

      id = R.id.uuid;
      VectorDrawableTextView uuid = ViewBindings.findChildViewById(rootView, id);
      if (uuid == null) {
        break missingId;
      }

      id = R.id.web_url;
      VectorDrawableTextView webUrl = ViewBindings.findChildViewById(rootView, id);
      if (webUrl == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast of rootView happens here, after every lookup,
      // so a wrong root type surfaces as ClassCastException rather than as the missing-view
      // message.
      return new ActivityDeveloperModeBinding((ConstraintLayout) rootView, adid, appbar, autoLogin,
          autoLoginContainer, developerModeScrollView, endpoint, endpointTitle,
          endpointTitleContainer, firebaseToken, loopPlus100, loopPlus1000, networkTackingContainer,
          networkTracking, networkTrackingTitle, overlay, overlayContainer, pedometer,
          pedometerBind, pedometerReset, pedometerStart, pedometerStop, pedometerUnbind, plus10,
          plus100, plus1000, settingButton, toolbar, toolbarTitle, trackingHistoryReset, urlTitle,
          userId, userIdx, userToken, userType, uuid, webUrl);
    }
    // getResourceName yields the package:type/entry form, so the message ends in something like
    // id/auto_login_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
