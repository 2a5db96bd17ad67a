/*
 * Wraps the view tree of the activity_network_tracking_detail layout and exposes fourteen of its
 * children as public final fields. They include five pairs of text views, each a view and its
 * matching Title view, plus an app bar, a toolbar and two more views. Either inflate overload
 * produces the tree and calls bind, which checks every id in the same order as the fields and
 * builds the binding through the private constructor only when all are present. A missing view
 * ends bind with an exception whose message names that view's resource. The fields are final, so
 * each binding stays tied to the one tree it was built from.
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
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityNetworkTrackingDetailBinding implements ViewBinding {
  /**
   * The root beneath which all fourteen children were found; getRoot returns it with its
   * ConstraintLayout type rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final VectorDrawableTextView callLog;

  @NonNull
  public final VectorDrawableTextView callLogTitle;

  @NonNull
  public final VectorDrawableTextView endPoint;

  @NonNull
  public final VectorDrawableTextView endPointTitle;

  @NonNull
  public final VectorDrawableTextView requestBody;

  @NonNull
  public final VectorDrawableTextView requestBodyTitle;

  @NonNull
  public final VectorDrawableTextView requestUrl;

  @NonNull
  public final VectorDrawableTextView requestUrlTitle;

  @NonNull
  public final VectorDrawableTextView responseData;

  @NonNull
  public final VectorDrawableTextView responseDataTitle;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VectorDrawableTextView ts;

  /**
   * Private, so a binding cannot be built around null views; bind is the only caller.
   */
  private ActivityNetworkTrackingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull VectorDrawableTextView callLog,
      @NonNull VectorDrawableTextView callLogTitle, @NonNull VectorDrawableTextView endPoint,
      @NonNull VectorDrawableTextView endPointTitle, @NonNull VectorDrawableTextView requestBody,
      @NonNull VectorDrawableTextView requestBodyTitle,
      @NonNull VectorDrawableTextView requestUrl,
      @NonNull VectorDrawableTextView requestUrlTitle,
      @NonNull VectorDrawableTextView responseData,
      @NonNull VectorDrawableTextView responseDataTitle, @NonNull NestedScrollView sv,
      @NonNull Toolbar toolbar, @NonNull VectorDrawableTextView ts) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.callLog = callLog;
    this.callLogTitle = callLogTitle;
    this.endPoint = endPoint;
    this.endPointTitle = endPointTitle;
    this.requestBody = requestBody;
    this.requestBodyTitle = requestBodyTitle;
    this.requestUrl = requestUrl;
    this.requestUrlTitle = requestUrlTitle;
    this.responseData = responseData;
    this.responseDataTitle = responseDataTitle;
    this.sv = sv;
    this.toolbar = toolbar;
    this.ts = ts;
  }

  /**
   * Satisfies ViewBinding; the covariant ConstraintLayout return lets callers use
   * constraint-layout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and attachToParent false, so
   * the root is returned unattached.
   */
  @NonNull
  public static ActivityNetworkTrackingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies LayoutParams for the root even when attachToParent is false,
   * because the inflater still consults it. Setting attachToParent to true also needs a non-null
   * parent, since the root is added to it by hand below.
   */
  @NonNull
  public static ActivityNetworkTrackingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_network_tracking_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works on root whether or not it was attached, since the lookups only search beneath
    // root.
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkTrackingDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The fourteen lookups share one exit. Each sets id first, so whichever fails leaves its own
    // id behind and the later ids are never searched; for example, a tree missing both
    // request_body and ts reports only request_body.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.call_log;
      VectorDrawableTextView callLog = ViewBindings.findChildViewById(rootView, id);
      if (callLog == null) {
        break missingId;
      }

      id = R.id.call_log_title;
      VectorDrawableTextView callLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (callLogTitle == null) {
        break missingId;
      }

      id = R.id.end_point;
      VectorDrawableTextView endPoint = ViewBindings.findChildViewById(rootView, id);
      if (endPoint == null) {
        break missingId;
      }

      id = R.id.end_point_title;
      VectorDrawableTextView endPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (endPointTitle == null) {
        break missingId;
      }

      id = R.id.request_body;
      VectorDrawableTextView requestBody = ViewBindings.findChildViewById(rootView, id);
      if (requestBody == null) {
        break missingId;
      }

      id = R.id.request_body_title;
      VectorDrawableTextView requestBodyTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestBodyTitle == null) {
        break missingId;
      }

      id = R.id.request_url;
      VectorDrawableTextView requestUrl = ViewBindings.findChildViewById(rootView, id);
      if (requestUrl == null) {
        break missingId;
      }

      id = R.id.request_url_title;
      VectorDrawableTextView requestUrlTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestUrlTitle == null) {
        break missingId;
      }

      id = R.id.response_data;
      VectorDrawableTextView responseData = ViewBindings.findChildViewById(rootView, id);
      if (responseData == null) {
        break missingId;
      }

      id = R.id.response_data_title;
      VectorDrawableTextView responseDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (responseDataTitle == null) {
        break missingId;
      }

      id = R.id.sv;
      NestedScrollView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.ts;
      VectorDrawableTextView ts = ViewBindings.findChildViewById(rootView, id);
      if (ts == null) {
        break missingId;
      }

      // All fourteen locals are non-null here, and the ConstraintLayout cast is the last check. It
      // throws ClassCastException for any other root type.
      return new ActivityNetworkTrackingDetailBinding((ConstraintLayout) rootView, appbar, callLog,
          callLogTitle, endPoint, endPointTitle, requestBody, requestBodyTitle, requestUrl,
          requestUrlTitle, responseData, responseDataTitle, sv, toolbar, ts);
    }
    // The reported name has the package:type/entry form, for example
    // com.lornera.lornera_android:id/toolbar when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when a lookup returned null, so a half-built binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
