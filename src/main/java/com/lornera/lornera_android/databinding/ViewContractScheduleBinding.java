/*
 * Holds typed references to seven child views of the R.layout.view_contract_schedule layout, whose
 * root must be a ConstraintLayout. Both inflate overloads create the view tree and hand its root
 * to bind. bind looks each child up by id in a fixed order and builds an instance only when every
 * one is found; otherwise it throws with the first absent id.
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
import com.lornera.lornera_android.core.ui.WrapCompatImageView;
import com.lornera.lornera_android.core.ui.recycler_view.view.WrapRecyclerView;
import com.lornera.lornera_android.core.ui.text_view.VectorDrawableTextView;

public final class ViewContractScheduleBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VectorDrawableTextView date;

  /**
   * A ConstraintLayout helper rather than drawn content, yet bind requires it to be present like
   * every other field.
   */
  @NonNull
  public final Barrier dateBarrier;

  @NonNull
  public final LinearLayoutCompat dayOfWeeksContainer;

  @NonNull
  public final VectorDrawableTextView helper;

  @NonNull
  public final WrapCompatImageView next;

  @NonNull
  public final WrapCompatImageView previous;

  @NonNull
  public final WrapRecyclerView recycler;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private ViewContractScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull VectorDrawableTextView date, @NonNull Barrier dateBarrier,
      @NonNull LinearLayoutCompat dayOfWeeksContainer, @NonNull VectorDrawableTextView helper,
      @NonNull WrapCompatImageView next, @NonNull WrapCompatImageView previous,
      @NonNull WrapRecyclerView recycler) {
    this.rootView = rootView;
    this.date = date;
    this.dateBarrier = dateBarrier;
    this.dayOfWeeksContainer = dayOfWeeksContainer;
    this.helper = helper;
    this.next = next;
    this.previous = previous;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContractScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to LayoutInflater only so the root gets layout params suited to it. Attaching
   * is left to addView, so passing true with a null parent fails at that call.
   */
  @NonNull
  public static ViewContractScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_contract_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContractScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if date and dateBarrier are found but day_of_weeks_container is not, the break
    // leaves id at R.id.day_of_weeks_container and the later checks never run.
    missingId: {
      id = R.id.date;
      VectorDrawableTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_barrier;
      Barrier dateBarrier = ViewBindings.findChildViewById(rootView, id);
      if (dateBarrier == null) {
        break missingId;
      }

      id = R.id.day_of_weeks_container;
      LinearLayoutCompat dayOfWeeksContainer = ViewBindings.findChildViewById(rootView, id);
      if (dayOfWeeksContainer == null) {
        break missingId;
      }

      id = R.id.helper;
      VectorDrawableTextView helper = ViewBindings.findChildViewById(rootView, id);
      if (helper == null) {
        break missingId;
      }

      id = R.id.next;
      WrapCompatImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.previous;
      WrapCompatImageView previous = ViewBindings.findChildViewById(rootView, id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.recycler;
      WrapRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // after every child was found.
      return new ViewContractScheduleBinding((ConstraintLayout) rootView, date, dateBarrier,
          dayOfWeeksContainer, helper, next, previous, recycler);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
