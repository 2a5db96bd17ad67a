/*
 * Gives typed access to the views of the fragment_sitter_profile_introduce layout: a scroll view,
 * title and item containers, a text input, helper text and a next button. inflate creates the tree
 * detached, attaches it to parent only on request, then hands the root to bind. bind takes the
 * root itself as sitterProfileIntroduceContainer. It then resolves six children by id in a fixed
 * order, stops at the first one missing, and reports it through a NullPointerException built from
 * its resource name.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.NestedEditTextView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class FragmentSitterProfileIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Refers to the same object as rootView; it is the layout root, not a child.
   */
  @NonNull
  public final LinearLayoutCompat sitterProfileIntroduceContainer;

  @NonNull
  public final VectorDrawableTextView sitterProfileIntroduceHelperText;

  @NonNull
  public final NestedEditTextView sitterProfileIntroduceInput;

  @NonNull
  public final LinearLayoutCompat sitterProfileIntroduceItemContainer;

  @NonNull
  public final VectorDrawableTextView sitterProfileIntroduceNextButton;

  @NonNull
  public final NestedScrollView sitterProfileIntroduceScrollView;

  @NonNull
  public final LinearLayoutCompat sitterProfileIntroduceTitleContainer;

  private FragmentSitterProfileIntroduceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat sitterProfileIntroduceContainer,
      @NonNull VectorDrawableTextView sitterProfileIntroduceHelperText,
      @NonNull NestedEditTextView sitterProfileIntroduceInput,
      @NonNull LinearLayoutCompat sitterProfileIntroduceItemContainer,
      @NonNull VectorDrawableTextView sitterProfileIntroduceNextButton,
      @NonNull NestedScrollView sitterProfileIntroduceScrollView,
      @NonNull LinearLayoutCompat sitterProfileIntroduceTitleContainer) {
    this.rootView = rootView;
    this.sitterProfileIntroduceContainer = sitterProfileIntroduceContainer;
    this.sitterProfileIntroduceHelperText = sitterProfileIntroduceHelperText;
    this.sitterProfileIntroduceInput = sitterProfileIntroduceInput;
    this.sitterProfileIntroduceItemContainer = sitterProfileIntroduceItemContainer;
    this.sitterProfileIntroduceNextButton = sitterProfileIntroduceNextButton;
    this.sitterProfileIntroduceScrollView = sitterProfileIntroduceScrollView;
    this.sitterProfileIntroduceTitleContainer = sitterProfileIntroduceTitleContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSitterProfileIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the view stays detached and its root's layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitterProfileIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout root rather than parent, which
    // bind requires; attaching is handled separately below.
    View root = inflater.inflate(R.layout.fragment_sitter_profile_introduce, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so it may be null only when attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSitterProfileIntroduceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left for the error below.
    int id;
    missingId: {
      // The root is taken directly because findChildViewById skips it; a root of another type
      // throws ClassCastException before any id is checked.
      LinearLayoutCompat sitterProfileIntroduceContainer = (LinearLayoutCompat) rootView;

      // Lookups run in this order, which fixes which id is reported when several views are absent:
      // a layout lacking both the input and the scroll view reports the input.
      id = R.id.sitter_profile_introduce_helper_text;
      VectorDrawableTextView sitterProfileIntroduceHelperText = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileIntroduceHelperText == null) {
        break missingId;
      }

      id = R.id.sitter_profile_introduce_input;
      NestedEditTextView sitterProfileIntroduceInput = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileIntroduceInput == null) {
        break missingId;
      }

      id = R.id.sitter_profile_introduce_item_container;
      LinearLayoutCompat sitterProfileIntroduceItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileIntroduceItemContainer == null) {
        break missingId;
      }

      id = R.id.sitter_profile_introduce_next_button;
      VectorDrawableTextView sitterProfileIntroduceNextButton = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileIntroduceNextButton == null) {
        break missingId;
      }

      id = R.id.sitter_profile_introduce_scroll_view;
      NestedScrollView sitterProfileIntroduceScrollView = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileIntroduceScrollView == null) {
        break missingId;
      }

      id = R.id.sitter_profile_introduce_title_container;
      LinearLayoutCompat sitterProfileIntroduceTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (sitterProfileIntroduceTitleContainer == null) {
        break missingId;
      }

      // All six children were found; the root is cast once more for rootView, giving the same
      // object as the container field.
      return new FragmentSitterProfileIntroduceBinding((LinearLayoutCompat) rootView,
          sitterProfileIntroduceContainer, sitterProfileIntroduceHelperText,
          sitterProfileIntroduceInput, sitterProfileIntroduceItemContainer,
          sitterProfileIntroduceNextButton, sitterProfileIntroduceScrollView,
          sitterProfileIntroduceTitleContainer);
    }
    // getResourceName returns the qualified form package:id/entry, so the message names the exact
    // missing view. It throws Resources.NotFoundException instead if these resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
