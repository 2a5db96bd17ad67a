/*
 * Binds the notification settings screen's layout to typed references for its views. Both inflate
 * overloads turn the layout resource into a view tree, attach it to a parent only when asked, and
 * then pass the root to bind. bind looks up each required child by ID in a fixed order and either
 * builds an instance holding all of them or throws, naming the first ID it could not find. An
 * instance never changes after construction, and getRoot hands back the same root view that bind
 * received.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.WrapSwitch;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds one final reference per looked-up view plus the root, all set once in the constructor, so
 * a binding stays tied to the single view tree it was made from.
 */
public final class ActivityNotificationSettingsBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final View appbarDivider;
    @NonNull
    public final VectorDrawableTextView description;
    @NonNull
    public final View divider;
    @NonNull
    public final WrapSwitch enableNotificationSettings;
    /**
     * A ConstraintLayout Barrier is a layout helper with no drawing of its own; it is kept here
     * because the layout defines it under an ID like the other views.
     */
    @NonNull
    public final Barrier enableNotificationSettingsBarrier;
    @NonNull
    public final ConstraintLayout enableNotificationSettingsContainer;
    @NonNull
    public final VectorDrawableTextView enableNotificationSettingsText;
    @NonNull
    public final VectorDrawableTextView fixedContainer;
    @NonNull
    public final NestedScrollView notificationSettingSv;
    @NonNull
    public final WrapCompatImageView osNotificationChevron;
    @NonNull
    public final ConstraintLayout osNotificationContainer;
    @NonNull
    public final VectorDrawableTextView osNotificationSubText;
    @NonNull
    public final VectorDrawableTextView osNotificationText;
    @NonNull
    public final LinearLayoutCompat partiallySettingsContainer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final VectorDrawableTextView toolbarTitle;
    /**
     * Private and reachable only through getRoot; it is the view handed to bind, already cast to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private ActivityNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appbar, @NonNull View appbarDivider,
            @NonNull VectorDrawableTextView description, @NonNull View divider,
            @NonNull WrapSwitch enableNotificationSettings,
            @NonNull Barrier enableNotificationSettingsBarrier,
            @NonNull ConstraintLayout enableNotificationSettingsContainer,
            @NonNull VectorDrawableTextView enableNotificationSettingsText,
            @NonNull VectorDrawableTextView fixedContainer,
            @NonNull NestedScrollView notificationSettingSv,
            @NonNull WrapCompatImageView osNotificationChevron,
            @NonNull ConstraintLayout osNotificationContainer,
            @NonNull VectorDrawableTextView osNotificationSubText,
            @NonNull VectorDrawableTextView osNotificationText,
            @NonNull LinearLayoutCompat partiallySettingsContainer, @NonNull Toolbar toolbar,
            @NonNull VectorDrawableTextView toolbarTitle) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.appbarDivider = appbarDivider;
        this.description = description;
        this.divider = divider;
        this.enableNotificationSettings = enableNotificationSettings;
        this.enableNotificationSettingsBarrier = enableNotificationSettingsBarrier;
        this.enableNotificationSettingsContainer = enableNotificationSettingsContainer;
        this.enableNotificationSettingsText = enableNotificationSettingsText;
        this.fixedContainer = fixedContainer;
        this.notificationSettingSv = notificationSettingSv;
        this.osNotificationChevron = osNotificationChevron;
        this.osNotificationContainer = osNotificationContainer;
        this.osNotificationSubText = osNotificationSubText;
        this.osNotificationText = osNotificationText;
        this.partiallySettingsContainer = partiallySettingsContainer;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object on every call, so callers can hand it to a parent or window
        // without creating anything new.
        return rootView;
    }

    @NonNull
    public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the caller receives a detached tree and must attach it,
        // for example as an activity's content view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params for the root from the
        // parent's type without attaching it yet; attaching is done on its own step below.
        View root = inflater.inflate(R.layout.activity_notification_settings, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so the lookups search the same tree the parent now holds.
        return bind(root);
    }

    @NonNull
    public static ActivityNotificationSettingsBinding bind(@NonNull View rootView) {
        // Holds the ID most recently tried; a failed lookup breaks out with it still set, which
        // lets the code after the block report exactly which view was missing.
        int id;
        // Each break in this labeled block skips the return and falls through to the throw below;
        // the return is reached only when all seventeen lookups succeed.
        missingId: {
            id = R.id.appbar;
            // findChildViewById searches rootView's descendants by ID and returns null when
            // nothing matches; the generic result is cast to the variable's type at this
            // assignment, so a view of another type under that ID would fail with a
            // ClassCastException rather than come back null.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.appbar_divider;
            // Lookups stop at the first failure, so only one missing ID is ever reported; if both
            // this view and toolbar were absent, the message would name appbar_divider.
            View appbarDivider = ViewBindings.findChildViewById(rootView, id);
            if (appbarDivider == null) {
                break missingId;
            }

            id = R.id.description;
            VectorDrawableTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.enable_notification_settings;
            WrapSwitch enableNotificationSettings = ViewBindings.findChildViewById(rootView, id);
            if (enableNotificationSettings == null) {
                break missingId;
            }

            id = R.id.enable_notification_settings_barrier;
            // Looked up like the visible views, so a layout without this barrier also fails
            // binding.
            Barrier enableNotificationSettingsBarrier = ViewBindings.findChildViewById(rootView, id);
            if (enableNotificationSettingsBarrier == null) {
                break missingId;
            }

            id = R.id.enable_notification_settings_container;
            ConstraintLayout enableNotificationSettingsContainer = ViewBindings.findChildViewById(rootView, id);
            if (enableNotificationSettingsContainer == null) {
                break missingId;
            }

            id = R.id.enable_notification_settings_text;
            VectorDrawableTextView enableNotificationSettingsText = ViewBindings.findChildViewById(rootView, id);
            if (enableNotificationSettingsText == null) {
                break missingId;
            }

            id = R.id.fixed_container;
            VectorDrawableTextView fixedContainer = ViewBindings.findChildViewById(rootView, id);
            if (fixedContainer == null) {
                break missingId;
            }

            id = R.id.notification_setting_sv;
            // The scroll container is required as well; a layout variant that drops it cannot be
            // bound by this class.
            NestedScrollView notificationSettingSv = ViewBindings.findChildViewById(rootView, id);
            if (notificationSettingSv == null) {
                break missingId;
            }

            id = R.id.os_notification_chevron;
            WrapCompatImageView osNotificationChevron = ViewBindings.findChildViewById(rootView, id);
            if (osNotificationChevron == null) {
                break missingId;
            }

            id = R.id.os_notification_container;
            ConstraintLayout osNotificationContainer = ViewBindings.findChildViewById(rootView, id);
            if (osNotificationContainer == null) {
                break missingId;
            }

            id = R.id.os_notification_sub_text;
            VectorDrawableTextView osNotificationSubText = ViewBindings.findChildViewById(rootView, id);
            if (osNotificationSubText == null) {
                break missingId;
            }

            id = R.id.os_notification_text;
            VectorDrawableTextView osNotificationText = ViewBindings.findChildViewById(rootView, id);
            if (osNotificationText == null) {
                break missingId;
            }

            id = R.id.partially_settings_container;
            // partially_settings_container is typed as LinearLayoutCompat here, so the layout must
            // declare that class or a subclass of it under this ID.
            LinearLayoutCompat partiallySettingsContainer = ViewBindings.findChildViewById(rootView, id);
            if (partiallySettingsContainer == null) {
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

            // The root itself is cast to ConstraintLayout only here, after every child lookup has
            // passed; a root of another type throws ClassCastException at this point.
            return new ActivityNotificationSettingsBinding((ConstraintLayout) rootView, appbar,
                    appbarDivider, description, divider, enableNotificationSettings,
                    enableNotificationSettingsBarrier, enableNotificationSettingsContainer,
                    enableNotificationSettingsText, fixedContainer, notificationSettingSv,
                    osNotificationChevron, osNotificationContainer, osNotificationSubText,
                    osNotificationText, partiallySettingsContainer, toolbar, toolbarTitle);
        }
        // Turns the numeric ID into its resource name so the message identifies the view. For
        // example, it might be "com.lornera.lornera_android:id/toolbar".
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a caller never gets a partly filled binding; the
        // message joins the fixed prefix with the resource name found above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
