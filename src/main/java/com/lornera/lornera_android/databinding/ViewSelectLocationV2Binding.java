/*
 * Binds the view_select_location_v2 layout to eighteen typed child references under a
 * ConstraintLayout root: containers, ShadowLayout buttons, two WrapRecyclerView lists, a
 * WrapViewPager, text views and dividers. inflate builds the tree and defers to bind, which
 * searches for each child by resource id in the order the fields are declared and constructs the
 * holder only once all eighteen are found. The first absent child stops the search and becomes a
 * NullPointerException carrying its resource name, so a returned binding never has a null field.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.WrapViewPager;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

public final class ViewSelectLocationV2Binding implements ViewBinding {
  /**
   * The root is a ConstraintLayout, the same type as bottomContainer, leftButton, rightButton and
   * topContainer, but it is a separate view held privately and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are camel-case forms of the ids, so this one comes from bottom_container while
   * bottomDivider is bound from an id already spelled bottomDivider.
   */
  @NonNull
  public final ConstraintLayout bottomContainer;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ShadowLayout cityContainer;

  @NonNull
  public final WrapRecyclerView cityRecyclerView;

  /**
   * clearButton and confirmButton are ShadowLayout instances, not Button widgets.
   */
  @NonNull
  public final ShadowLayout clearButton;

  @NonNull
  public final ShadowLayout confirmButton;

  /**
   * Holds a WrapViewPager even though its id and name say grid_layout.
   */
  @NonNull
  public final WrapViewPager gridLayout;

  @NonNull
  public final WrapRecyclerView guRecyclerView;

  /**
   * leftButton and rightButton are ConstraintLayout containers rather than button widgets.
   */
  @NonNull
  public final ConstraintLayout leftButton;

  @NonNull
  public final View leftDivider;

  /**
   * These four similar names are distinct views of different types: myLocation and
   * myLocationModifyText are VectorDrawableTextView, myLocationModify is a ShadowLayout and
   * myLocationContainer a ConstraintLayout.
   */
  @NonNull
  public final VectorDrawableTextView myLocation;

  @NonNull
  public final ConstraintLayout myLocationContainer;

  @NonNull
  public final ShadowLayout myLocationModify;

  @NonNull
  public final VectorDrawableTextView myLocationModifyText;

  @NonNull
  public final ConstraintLayout rightButton;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final View topDivider;

  private ViewSelectLocationV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer, @NonNull View bottomDivider,
      @NonNull ShadowLayout cityContainer, @NonNull WrapRecyclerView cityRecyclerView,
      @NonNull ShadowLayout clearButton, @NonNull ShadowLayout confirmButton,
      @NonNull WrapViewPager gridLayout, @NonNull WrapRecyclerView guRecyclerView,
      @NonNull ConstraintLayout leftButton, @NonNull View leftDivider,
      @NonNull VectorDrawableTextView myLocation, @NonNull ConstraintLayout myLocationContainer,
      @NonNull ShadowLayout myLocationModify, @NonNull VectorDrawableTextView myLocationModifyText,
      @NonNull ConstraintLayout rightButton, @NonNull View rightDivider,
      @NonNull ConstraintLayout topContainer, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomDivider = bottomDivider;
    this.cityContainer = cityContainer;
    this.cityRecyclerView = cityRecyclerView;
    this.clearButton = clearButton;
    this.confirmButton = confirmButton;
    this.gridLayout = gridLayout;
    this.guRecyclerView = guRecyclerView;
    this.leftButton = leftButton;
    this.leftDivider = leftDivider;
    this.myLocation = myLocation;
    this.myLocationContainer = myLocationContainer;
    this.myLocationModify = myLocationModify;
    this.myLocationModifyText = myLocationModifyText;
    this.rightButton = rightButton;
    this.rightDivider = rightDivider;
    this.topContainer = topContainer;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectLocationV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attaching: the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectLocationV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added to parent
    // afterwards, which requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_select_location_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectLocationV2Binding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's resource id.
    int id;
    // The eighteen checks run in field order and stop at the first miss, so a layout missing
    // several ids reports them one at a time across runs.
    missingId: {
      id = R.id.bottom_container;
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.city_container;
      ShadowLayout cityContainer = ViewBindings.findChildViewById(rootView, id);
      if (cityContainer == null) {
        break missingId;
      }

      id = R.id.cityRecyclerView;
      WrapRecyclerView cityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cityRecyclerView == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ShadowLayout clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ShadowLayout confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Example: if grid_layout is absent, the first six lookups from bottom_container to
      // confirm_button succeed, id is R.id.grid_layout at the break, and the exception names that
      // resource.
      id = R.id.grid_layout;
      WrapViewPager gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.guRecyclerView;
      WrapRecyclerView guRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (guRecyclerView == null) {
        break missingId;
      }

      id = R.id.left_button;
      ConstraintLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.left_divider;
      View leftDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftDivider == null) {
        break missingId;
      }

      id = R.id.my_location;
      VectorDrawableTextView myLocation = ViewBindings.findChildViewById(rootView, id);
      if (myLocation == null) {
        break missingId;
      }

      id = R.id.my_location_container;
      ConstraintLayout myLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (myLocationContainer == null) {
        break missingId;
      }

      // my_location_modify and my_location_modify_text are checked as separate children, so
      // removing the text from the layout breaks binding even if the container stays.
      id = R.id.my_location_modify;
      ShadowLayout myLocationModify = ViewBindings.findChildViewById(rootView, id);
      if (myLocationModify == null) {
        break missingId;
      }

      id = R.id.my_location_modify_text;
      VectorDrawableTextView myLocationModifyText = ViewBindings.findChildViewById(rootView, id);
      if (myLocationModifyText == null) {
        break missingId;
      }

      id = R.id.right_button;
      ConstraintLayout rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_divider;
      View rightDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightDivider == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException before any holder exists.
      return new ViewSelectLocationV2Binding((ConstraintLayout) rootView, bottomContainer,
          bottomDivider, cityContainer, cityRecyclerView, clearButton, confirmButton, gridLayout,
          guRecyclerView, leftButton, leftDivider, myLocation, myLocationContainer, myLocationModify,
          myLocationModifyText, rightButton, rightDivider, topContainer, topDivider);
    }
    // getResourceName gives the package:id/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
