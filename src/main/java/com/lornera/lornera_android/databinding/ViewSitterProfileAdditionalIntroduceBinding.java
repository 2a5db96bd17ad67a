/*
 * Gives typed access to the eleven child views of the view_sitter_profile_additional_introduce
 * layout, under a ConstraintLayout root. The two inflate overloads create the tree, optionally add
 * it to a parent, and then call bind. Bind checks each required id in turn and either returns a
 * fully populated instance or throws a NullPointerException naming the first missing view. Both
 * Barrier helpers are required just like the text views, buttons and containers, so removing any
 * of them from the layout makes every bind call fail.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;
import com.renrerex.library.ShadowLayout;

@SuppressWarnings({"all", "null"})
public final class ViewSitterProfileAdditionalIntroduceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView addressInputModifyTextView;

  @NonNull
  public final Barrier barrierView;

  @NonNull
  public final ShadowLayout childIntroduceContainerView;

  @NonNull
  public final ConstraintLayout childIntroduceInnerContainerView;

  @NonNull
  public final LinearLayoutCompat childIntroduceListView;

  @NonNull
  public final VectorDrawableTextView contentsView;

  @NonNull
  public final ShadowLayout modifyButtonView;

  @NonNull
  public final Barrier optionBarrierView;

  @NonNull
  public final ShadowLayout optionModifyButtonView;

  @NonNull
  public final VectorDrawableTextView optionTitleView;

  @NonNull
  public final VectorDrawableTextView titleView;

  // Only bind calls this, after verifying all eleven references, so none of the public final
  // fields can be null afterward.
  private ViewSitterProfileAdditionalIntroduceBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView addressInputModifyTextView, @NonNull Barrier barrierView,
      @NonNull ShadowLayout childIntroduceContainerView,
      @NonNull ConstraintLayout childIntroduceInnerContainerView,
      @NonNull LinearLayoutCompat childIntroduceListView,
      @NonNull VectorDrawableTextView contentsView, @NonNull ShadowLayout modifyButtonView,
      @NonNull Barrier optionBarrierView, @NonNull ShadowLayout optionModifyButtonView,
      @NonNull VectorDrawableTextView optionTitleView,
      @NonNull VectorDrawableTextView titleView) {
    this.rootView = rootView;
    this.addressInputModifyTextView = addressInputModifyTextView;
    this.barrierView = barrierView;
    this.childIntroduceContainerView = childIntroduceContainerView;
    this.childIntroduceInnerContainerView = childIntroduceInnerContainerView;
    this.childIntroduceListView = childIntroduceListView;
    this.contentsView = contentsView;
    this.modifyButtonView = modifyButtonView;
    this.optionBarrierView = optionBarrierView;
    this.optionModifyButtonView = optionModifyButtonView;
    this.optionTitleView = optionTitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root passed to bind; this is the view a caller adds to a
    // hierarchy or returns as content.
    return rootView;
  }

  @NonNull
  public static ViewSitterProfileAdditionalIntroduceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout attributes are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSitterProfileAdditionalIntroduceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent for layout parameters.
    // The actual attach is the addView call below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.view_sitter_profile_additional_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSitterProfileAdditionalIntroduceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup skip the constructor call. id is reassigned before
    // each lookup, so after a break it always holds the id that came back null; later ids are
    // never tried.
    missingId: {
      id = R.id.address_input_modify_text_view;
      VectorDrawableTextView addressInputModifyTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressInputModifyTextView == null) {
        break missingId;
      }

      id = R.id.barrier_view;
      // barrier_view and option_barrier_view are both Barrier helper views; each must be present
      // under its own id for bind to succeed.
      Barrier barrierView = ViewBindings.findChildViewById(rootView, id);
      if (barrierView == null) {
        break missingId;
      }

      id = R.id.child_introduce_container_view;
      ShadowLayout childIntroduceContainerView = ViewBindings.findChildViewById(rootView, id);
      if (childIntroduceContainerView == null) {
        break missingId;
      }

      id = R.id.child_introduce_inner_container_view;
      // childIntroduceInnerContainerView is resolved by id among rootView's descendants,
      // separately from childIntroduceContainerView, so both ids must exist even if one view sits
      // inside the other.
      ConstraintLayout childIntroduceInnerContainerView = ViewBindings.findChildViewById(rootView, id);
      if (childIntroduceInnerContainerView == null) {
        break missingId;
      }

      id = R.id.child_introduce_list_view;
      LinearLayoutCompat childIntroduceListView = ViewBindings.findChildViewById(rootView, id);
      if (childIntroduceListView == null) {
        break missingId;
      }

      id = R.id.contents_view;
      VectorDrawableTextView contentsView = ViewBindings.findChildViewById(rootView, id);
      if (contentsView == null) {
        break missingId;
      }

      id = R.id.modify_button_view;
      ShadowLayout modifyButtonView = ViewBindings.findChildViewById(rootView, id);
      if (modifyButtonView == null) {
        break missingId;
      }

      id = R.id.option_barrier_view;
      Barrier optionBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (optionBarrierView == null) {
        break missingId;
      }

      id = R.id.option_modify_button_view;
      ShadowLayout optionModifyButtonView = ViewBindings.findChildViewById(rootView, id);
      if (optionModifyButtonView == null) {
        break missingId;
      }

      id = R.id.option_title_view;
      VectorDrawableTextView optionTitleView = ViewBindings.findChildViewById(rootView, id);
      if (optionTitleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      VectorDrawableTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The root is cast to ConstraintLayout, which throws
      // ClassCastException if the layout's root has another type.
      return new ViewSitterProfileAdditionalIntroduceBinding((ConstraintLayout) rootView,
          addressInputModifyTextView, barrierView, childIntroduceContainerView,
          childIntroduceInnerContainerView, childIntroduceListView, contentsView, modifyButtonView,
          optionBarrierView, optionModifyButtonView, optionTitleView, titleView);
    }
    // Converts the failing id into its full resource name. For example, if option_title_view is
    // missing after the ten earlier views are found, the message ends in id/option_title_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
