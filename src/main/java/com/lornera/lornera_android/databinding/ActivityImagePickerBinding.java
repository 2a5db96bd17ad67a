/*
 * Binds the views of the image picker activity's layout to typed fields, so callers reach each one
 * without repeated lookups. A caller either calls inflate, which builds the layout and hands its
 * root to bind, or passes an already inflated root straight to bind. bind looks up every required
 * child by id in a fixed order and builds the binding only when all of them are found. If one is
 * missing, it throws with that view's resource name instead. The references are set once in the
 * constructor and never change.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Implements ViewBinding so that getRoot returns the layout's outer view, which the caller
 * typically installs as the activity's content.
 */
public final class ActivityImagePickerBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot; it is typed as ConstraintLayout because bind casts
     * the root to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final VectorDrawableTextView appbarTitleView;

    @NonNull
    public final WrapRecyclerView bucketRecyclerView;

    @NonNull
    public final VectorDrawableTextView confirmButtonView;

    @NonNull
    public final VectorDrawableTextView countView;

    @NonNull
    public final WrapRecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout recyclerViewContainerView;

    @NonNull
    public final FrameLayout scrollViewContainerView;

    @NonNull
    public final LinearLayoutCompat selectedContainerView;

    @NonNull
    public final HorizontalScrollView selectedScrollView;

    @NonNull
    public final Toolbar toolbar;

    private ActivityImagePickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull VectorDrawableTextView appbarTitleView,
            @NonNull WrapRecyclerView bucketRecyclerView,
            @NonNull VectorDrawableTextView confirmButtonView,
            @NonNull VectorDrawableTextView countView, @NonNull WrapRecyclerView recyclerView,
            @NonNull ConstraintLayout recyclerViewContainerView,
            @NonNull FrameLayout scrollViewContainerView,
            @NonNull LinearLayoutCompat selectedContainerView,
            @NonNull HorizontalScrollView selectedScrollView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.appbarTitleView = appbarTitleView;
        this.bucketRecyclerView = bucketRecyclerView;
        this.confirmButtonView = confirmButtonView;
        this.countView = countView;
        this.recyclerView = recyclerView;
        this.recyclerViewContainerView = recyclerViewContainerView;
        this.scrollViewContainerView = scrollViewContainerView;
        this.selectedContainerView = selectedContainerView;
        this.selectedScrollView = selectedScrollView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, the root's layout_ attributes have no parent to build LayoutParams from,
     * so the caller must size the root some other way, for example through setContentView.
     */
    @NonNull
    public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself. With attach set to true, LayoutInflater would
        // return the parent rather than the layout's root, and bind needs that root to search.
        View root = inflater.inflate(R.layout.activity_image_picker, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the views in field order and stops at the first one missing. For example, if
     * appBarLayout is found but appbarTitleView is not, id still holds R.id.appbarTitleView at the
     * break, so the error names that view.
     */
    @NonNull
    public static ActivityImagePickerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.appBarLayout;
            // findChildViewById searches the root and its descendants for the id and returns null
            // when nothing matches; that null ends the block.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.appbarTitleView;
            VectorDrawableTextView appbarTitleView = ViewBindings.findChildViewById(rootView, id);
            if (appbarTitleView == null) {
                break missingId;
            }

            id = R.id.bucketRecyclerView;
            WrapRecyclerView bucketRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (bucketRecyclerView == null) {
                break missingId;
            }

            id = R.id.confirmButtonView;
            VectorDrawableTextView confirmButtonView = ViewBindings.findChildViewById(rootView, id);
            if (confirmButtonView == null) {
                break missingId;
            }

            id = R.id.countView;
            VectorDrawableTextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            WrapRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.recyclerViewContainerView;
            ConstraintLayout recyclerViewContainerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewContainerView == null) {
                break missingId;
            }

            id = R.id.scrollViewContainerView;
            FrameLayout scrollViewContainerView = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewContainerView == null) {
                break missingId;
            }

            id = R.id.selectedContainerView;
            LinearLayoutCompat selectedContainerView = ViewBindings.findChildViewById(rootView, id);
            if (selectedContainerView == null) {
                break missingId;
            }

            id = R.id.selectedScrollView;
            HorizontalScrollView selectedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (selectedScrollView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout; a root of any other
            // type would throw a ClassCastException here.
            return new ActivityImagePickerBinding((ConstraintLayout) rootView, appBarLayout,
                    appbarTitleView, bucketRecyclerView, confirmButtonView, countView,
                    recyclerView, recyclerViewContainerView, scrollViewContainerView,
                    selectedContainerView, selectedScrollView, toolbar);
        }
        // Only reached through a break, so id is the first missing view; getResourceName turns
        // that number into its full resource name, so the message reads as a name rather than an
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
