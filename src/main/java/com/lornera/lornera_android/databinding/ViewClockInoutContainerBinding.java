/*
 * Binds the view_clock_inout_container layout, whose root is a ShadowLayout, and exposes a
 * current-location ShadowLayout, a LinearLayoutCompat list, a map container ShadowLayout and a
 * MapView. inflate builds the tree and hands it to bind. bind resolves the children in the order
 * current_location, list, map_container, map_view and builds the binding only when all four exist.
 */
package com.lornera.lornera_android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornera.lornera_android.R;
import com.naver.maps.map.MapView;
import com.renrerex.library.ShadowLayout;

/**
 * Created only through bind, so all four child fields are non-null.
 */
public final class ViewClockInoutContainerBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final ShadowLayout currentLocation;

  @NonNull
  public final LinearLayoutCompat list;

  @NonNull
  public final ShadowLayout mapContainer;

  /**
   * The binding only holds this reference and forwards no lifecycle calls to the map view.
   */
  @NonNull
  public final MapView mapView;

  private ViewClockInoutContainerBinding(@NonNull ShadowLayout rootView,
      @NonNull ShadowLayout currentLocation, @NonNull LinearLayoutCompat list,
      @NonNull ShadowLayout mapContainer, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.currentLocation = currentLocation;
    this.list = list;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClockInoutContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClockInoutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attaching happens separately, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.view_clock_inout_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClockInoutContainerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Layout ids here use snake_case while fields use camelCase, so currentLocation is looked up
      // as current_location.
      id = R.id.current_location;
      ShadowLayout currentLocation = ViewBindings.findChildViewById(rootView, id);
      if (currentLocation == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayoutCompat list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.map_container;
      ShadowLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_view;
      // The last lookup; if it fails, id still equals R.id.map_view and the message names that
      // view.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      // The root must itself be a ShadowLayout, matching getRoot's return type, or the cast
      // throws.
      return new ViewClockInoutContainerBinding((ShadowLayout) rootView, currentLocation, list,
          mapContainer, mapView);
    }
    // Converts the failed id into its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
