package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.renrerex.library.ShadowLayout;

/**
 * Gives typed references to nine descendant views of the fragment_buying_info_due_soon layout. The
 * inflate overloads load that layout and pass its root to bind. bind resolves every id in field
 * order and constructs an instance only if all nine are present; otherwise it throws, naming the
 * first id that was not found. Fields are final, so a binding keeps pointing at the views it was
 * created with.
 */
public final class FragmentBuyingInfoDueSoonBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot and cast from the view given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final FrameLayout notExistContainer;

  @NonNull
  public final WrapRecyclerView recyclerView;

  /**
   * The button and its text are resolved by separate ids. Both must exist as descendants of the
   * root, even if the text sits inside the button.
   */
  @NonNull
  public final ShadowLayout selectCategoryButton;

  @NonNull
  public final VectorDrawableTextView selectCategoryButtonText;

  @NonNull
  public final VectorDrawableTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ShadowLayout topButton;

  private FragmentBuyingInfoDueSoonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ConstraintLayout headerContainer,
      @NonNull FrameLayout notExistContainer, @NonNull WrapRecyclerView recyclerView,
      @NonNull ShadowLayout selectCategoryButton,
      @NonNull VectorDrawableTextView selectCategoryButtonText, @NonNull VectorDrawableTextView title,
      @NonNull Toolbar toolbar, @NonNull ShadowLayout topButton) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.headerContainer = headerContainer;
    this.notExistContainer = notExistContainer;
    this.recyclerView = recyclerView;
    this.selectCategoryButton = selectCategoryButton;
    this.selectCategoryButtonText = selectCategoryButtonText;
    this.title = title;
    this.toolbar = toolbar;
    this.topButton = topButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching, so the root is left
   * detached.
   */
  @NonNull
  public static FragmentBuyingInfoDueSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyingInfoDueSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Any attaching is done by the addView
    // below, so bind sees the layout's own root, and parent must not be null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_buying_info_due_soon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyingInfoDueSoonBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path can name the missing view.
    int id;
    // Any break leaves this block before the constructor call, so no instance is made with a
    // missing view.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.not_exist_container;
      FrameLayout notExistContainer = ViewBindings.findChildViewById(rootView, id);
      if (notExistContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      WrapRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Lookups follow field order, not their position in the layout. If both
      // select_category_button and title were absent, the error would name select_category_button.
      id = R.id.select_category_button;
      ShadowLayout selectCategoryButton = ViewBindings.findChildViewById(rootView, id);
      if (selectCategoryButton == null) {
        break missingId;
      }

      id = R.id.select_category_button_text;
      VectorDrawableTextView selectCategoryButtonText = ViewBindings.findChildViewById(rootView, id);
      if (selectCategoryButtonText == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_button;
      ShadowLayout topButton = ViewBindings.findChildViewById(rootView, id);
      if (topButton == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast to ConstraintLayout throws
      // ClassCastException if the root is of another type.
      return new FragmentBuyingInfoDueSoonBinding((ConstraintLayout) rootView, appbar,
          headerContainer, notExistContainer, recyclerView, selectCategoryButton,
          selectCategoryButtonText, title, toolbar, topButton);
    }
    // For example, if toolbar is absent, id still holds R.id.toolbar and the message ends in
    // "id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
