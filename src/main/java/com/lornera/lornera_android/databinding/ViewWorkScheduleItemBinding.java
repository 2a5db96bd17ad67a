/*
 * Gives typed access to the ConstraintLayout root of the view_work_schedule_item layout and twelve
 * views inside it. These include text views for address, date, diffTime and time, three badge
 * views, a flow layout badge container, a LinearLayoutCompat container, a Barrier, and two plain
 * Views. inflate builds the tree from the layout and passes it to bind. bind resolves all twelve
 * IDs in a fixed order and returns a binding only when every one is found, throwing for the first
 * that is not. Each field is final and holds the view found at bind time, so a recycled item keeps
 * the same view references.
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
import com.lornera.lornera_android.core.ui.ContractBadgeView;
import com.lornera.lornera_android.core.ui.ProductBadgeView;
import com.lornera.lornera_android.core.ui.SeoulBadgeView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

import org.apmem.tools.layouts.FlowLayout;

public final class ViewWorkScheduleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView address;

  @NonNull
  public final LinearLayoutCompat babyContainer;

  /**
   * FlowLayout comes from an external library, and the import ties this binding to that class. The
   * view in the layout must be that type or a subclass.
   */
  @NonNull
  public final FlowLayout badgeContainer;

  @NonNull
  public final ContractBadgeView contractBadge;

  @NonNull
  public final VectorDrawableTextView date;

  @NonNull
  public final VectorDrawableTextView diffTime;

  /**
   * maskView and workColor are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final ProductBadgeView productBadge;

  @NonNull
  public final SeoulBadgeView seoulBadge;

  @NonNull
  public final VectorDrawableTextView time;

  @NonNull
  public final Barrier timeBarrier;

  @NonNull
  public final View workColor;

  private ViewWorkScheduleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView address, @NonNull LinearLayoutCompat babyContainer,
      @NonNull FlowLayout badgeContainer, @NonNull ContractBadgeView contractBadge,
      @NonNull VectorDrawableTextView date, @NonNull VectorDrawableTextView diffTime,
      @NonNull View maskView, @NonNull ProductBadgeView productBadge,
      @NonNull SeoulBadgeView seoulBadge, @NonNull VectorDrawableTextView time,
      @NonNull Barrier timeBarrier, @NonNull View workColor) {
    this.rootView = rootView;
    this.address = address;
    this.babyContainer = babyContainer;
    this.badgeContainer = badgeContainer;
    this.contractBadge = contractBadge;
    this.date = date;
    this.diffTime = diffTime;
    this.maskView = maskView;
    this.productBadge = productBadge;
    this.seoulBadge = seoulBadge;
    this.time = time;
    this.timeBarrier = timeBarrier;
    this.workColor = workColor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout attributes and nothing is attached.
    // The caller is responsible for adding the root and giving it layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params. Attaching is done
    // below only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_work_schedule_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkScheduleItemBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view, leaving its ID in id.
    int id;
    // Each lookup sets id first, so a break leaves id holding exactly the ID that failed. A
    // successful pass returns from inside this block.
    missingId: {
      id = R.id.address;
      VectorDrawableTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.baby_container;
      LinearLayoutCompat babyContainer = ViewBindings.findChildViewById(rootView, id);
      if (babyContainer == null) {
        break missingId;
      }

      id = R.id.badge_container;
      FlowLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      id = R.id.contract_badge;
      ContractBadgeView contractBadge = ViewBindings.findChildViewById(rootView, id);
      if (contractBadge == null) {
        break missingId;
      }

      // R.id.date is also used by other layouts, but the lookup is scoped to the views below
      // rootView, so it finds only this layout's date view.
      id = R.id.date;
      VectorDrawableTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.diff_time;
      VectorDrawableTextView diffTime = ViewBindings.findChildViewById(rootView, id);
      if (diffTime == null) {
        break missingId;
      }

      id = R.id.mask_view;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.product_badge;
      ProductBadgeView productBadge = ViewBindings.findChildViewById(rootView, id);
      if (productBadge == null) {
        break missingId;
      }

      id = R.id.seoul_badge;
      SeoulBadgeView seoulBadge = ViewBindings.findChildViewById(rootView, id);
      if (seoulBadge == null) {
        break missingId;
      }

      id = R.id.time;
      VectorDrawableTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_barrier;
      // The Barrier is a ConstraintLayout helper that is also a View with an ID, so the same
      // lookup finds it.
      Barrier timeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (timeBarrier == null) {
        break missingId;
      }

      id = R.id.work_color;
      View workColor = ViewBindings.findChildViewById(rootView, id);
      if (workColor == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout, even after all twelve lookups succeed.
      return new ViewWorkScheduleItemBinding((ConstraintLayout) rootView, address, babyContainer,
          badgeContainer, contractBadge, date, diffTime, maskView, productBadge, seoulBadge, time,
          timeBarrier, workColor);
    }
    // For example, if only seoul_badge is missing, the nine earlier lookups pass, id holds
    // R.id.seoul_badge, and its resource name is put in the message. getResourceName throws
    // Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
