/*
 * Binds the fragment_search_contract_category layout to fourteen required views under a
 * FrameLayout root. These are an AdsView banner, four ShadowLayout buttons, seven
 * VectorDrawableTextView text views, a ConstraintLayout and a NestedScrollView. bind looks up the
 * IDs one by one in declaration order and stops at the first absent view, throwing with its
 * resource name, so every field of a returned binding is non-null. The inflate overloads only load
 * the layout and forward its root to bind, and getRoot hands back that same root.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.ad.view.AdsView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class FragmentSearchContractCategoryBinding implements ViewBinding {
  /**
   * Private root, read through getRoot typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * An AdsView from the app's ad UI package; bind fails if the layout lacks it, so it is never
   * null in a built binding.
   */
  @NonNull
  public final AdsView bannerContainer;

  @NonNull
  public final ShadowLayout cleaningButton;

  @NonNull
  public final VectorDrawableTextView cleaningTitle;

  @NonNull
  public final VectorDrawableTextView cleaningType;

  @NonNull
  public final ShadowLayout clockInoutButton;

  @NonNull
  public final VectorDrawableTextView clockInoutCount;

  @NonNull
  public final VectorDrawableTextView clockInoutTitle;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShadowLayout lorneraButton;

  @NonNull
  public final VectorDrawableTextView lorneraTitle;

  @NonNull
  public final VectorDrawableTextView lorneraType;

  /**
   * One of the four ShadowLayout buttons, and the only one with no paired text view bound here.
   */
  @NonNull
  public final ShadowLayout guideButton;

  /**
   * Held as a field so callers can scroll it or read its position without another lookup.
   */
  @NonNull
  public final NestedScrollView searchContractCategoryScrollView;

  @NonNull
  public final VectorDrawableTextView title;

  /**
   * Takes the root plus fourteen views in the same order bind collects them; only bind calls this
   * private constructor.
   */
  private FragmentSearchContractCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull AdsView bannerContainer, @NonNull ShadowLayout cleaningButton,
      @NonNull VectorDrawableTextView cleaningTitle, @NonNull VectorDrawableTextView cleaningType,
      @NonNull ShadowLayout clockInoutButton, @NonNull VectorDrawableTextView clockInoutCount,
      @NonNull VectorDrawableTextView clockInoutTitle, @NonNull ConstraintLayout container,
      @NonNull ShadowLayout lorneraButton, @NonNull VectorDrawableTextView lorneraTitle,
      @NonNull VectorDrawableTextView lorneraType, @NonNull ShadowLayout guideButton,
      @NonNull NestedScrollView searchContractCategoryScrollView,
      @NonNull VectorDrawableTextView title) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.cleaningButton = cleaningButton;
    this.cleaningTitle = cleaningTitle;
    this.cleaningType = cleaningType;
    this.clockInoutButton = clockInoutButton;
    this.clockInoutCount = clockInoutCount;
    this.clockInoutTitle = clockInoutTitle;
    this.container = container;
    this.lorneraButton = lorneraButton;
    this.lorneraTitle = lorneraTitle;
    this.lorneraType = lorneraType;
    this.guideButton = guideButton;
    this.searchContractCategoryScrollView = searchContractCategoryScrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchContractCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchContractCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's own root, which bind needs for
    // its cast. Attaching follows only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_contract_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchContractCategoryBinding bind(@NonNull View rootView) {
    // Every view is required; on the first missing one, id holds its resource ID.
    int id;
    // Each of the fourteen checks either reassigns id and continues or breaks out; reaching the
    // return means none of them broke.
    missingId: {
      id = R.id.banner_container;
      // findChildViewById yields null for an absent ID instead of throwing, so the check below
      // decides whether binding goes on.
      AdsView bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.cleaning_button;
      ShadowLayout cleaningButton = ViewBindings.findChildViewById(rootView, id);
      if (cleaningButton == null) {
        break missingId;
      }

      id = R.id.cleaning_title;
      VectorDrawableTextView cleaningTitle = ViewBindings.findChildViewById(rootView, id);
      if (cleaningTitle == null) {
        break missingId;
      }

      id = R.id.cleaning_type;
      VectorDrawableTextView cleaningType = ViewBindings.findChildViewById(rootView, id);
      if (cleaningType == null) {
        break missingId;
      }

      id = R.id.clock_inout_button;
      ShadowLayout clockInoutButton = ViewBindings.findChildViewById(rootView, id);
      if (clockInoutButton == null) {
        break missingId;
      }

      id = R.id.clock_inout_count;
      VectorDrawableTextView clockInoutCount = ViewBindings.findChildViewById(rootView, id);
      if (clockInoutCount == null) {
        break missingId;
      }

      id = R.id.clock_inout_title;
      VectorDrawableTextView clockInoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (clockInoutTitle == null) {
        break missingId;
      }

      // container, and title further down, are generic IDs; the lookup binds whichever matching
      // view below the root it reaches first.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.lornera_button;
      ShadowLayout lorneraButton = ViewBindings.findChildViewById(rootView, id);
      if (lorneraButton == null) {
        break missingId;
      }

      id = R.id.lornera_title;
      VectorDrawableTextView lorneraTitle = ViewBindings.findChildViewById(rootView, id);
      if (lorneraTitle == null) {
        break missingId;
      }

      id = R.id.lornera_type;
      VectorDrawableTextView lorneraType = ViewBindings.findChildViewById(rootView, id);
      if (lorneraType == null) {
        break missingId;
      }

      id = R.id.guide_button;
      ShadowLayout guideButton = ViewBindings.findChildViewById(rootView, id);
      if (guideButton == null) {
        break missingId;
      }

      id = R.id.search_contract_category_scroll_view;
      NestedScrollView searchContractCategoryScrollView = ViewBindings.findChildViewById(rootView, id);
      if (searchContractCategoryScrollView == null) {
        break missingId;
      }

      id = R.id.title;
      VectorDrawableTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the layout root is a different type,
      // before any binding is built.
      return new FragmentSearchContractCategoryBinding((FrameLayout) rootView, bannerContainer,
          cleaningButton, cleaningTitle, cleaningType, clockInoutButton, clockInoutCount,
          clockInoutTitle, container, lorneraButton, lorneraTitle, lorneraType, guideButton,
          searchContractCategoryScrollView, title);
    }
    // Example: with the first eleven views present and guide_button absent, the block breaks at
    // the twelfth check, id equals R.id.guide_button, and the message ends with its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
