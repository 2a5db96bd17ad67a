// Stand-in for the Naver Map SDK (com.naver.maps), which no registry serves: only the members the
// app calls. The map keeps what is set on it.
package com.naver.maps.map;

import android.graphics.PointF;
import android.location.Location;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.overlay.LocationOverlay;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps what is set on it and draws nothing. No listener is ever called: location-change and click
 * listeners are only stored, while the SDK's map calls them on location changes and taps.
 */
public final class NaverMap {
    private final UiSettings uiSettings = new UiSettings();
    private final LocationOverlay locationOverlay = new LocationOverlay();
    private final List<OnLocationChangeListener> locationChangeListeners = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(37.5666102, 126.9783881), 14);
    private double minZoom = 0;
    private double maxZoom = 21;
    private LocationSource locationSource;
    private LocationTrackingMode locationTrackingMode = LocationTrackingMode.None;
    private OnMapClickListener onMapClickListener;

    NaverMap() {}

    public UiSettings getUiSettings() { return uiSettings; }
    public LocationOverlay getLocationOverlay() { return locationOverlay; }

    public CameraPosition getCameraPosition() { return cameraPosition; }
    public void setCameraPosition(CameraPosition cameraPosition) { this.cameraPosition = cameraPosition; }

    public double getMinZoom() { return minZoom; }
    public void setMinZoom(double minZoom) { this.minZoom = minZoom; }

    public double getMaxZoom() { return maxZoom; }
    public void setMaxZoom(double maxZoom) { this.maxZoom = maxZoom; }

    public LocationSource getLocationSource() { return locationSource; }
    public void setLocationSource(LocationSource locationSource) { this.locationSource = locationSource; }

    public LocationTrackingMode getLocationTrackingMode() { return locationTrackingMode; }
    public void setLocationTrackingMode(LocationTrackingMode mode) { locationTrackingMode = mode; }

    public void addOnLocationChangeListener(OnLocationChangeListener listener) { locationChangeListeners.add(listener); }

    public OnMapClickListener getOnMapClickListener() { return onMapClickListener; }
    public void setOnMapClickListener(OnMapClickListener listener) { onMapClickListener = listener; }

    public interface OnLocationChangeListener {
        void onLocationChange(Location location);
    }

    public interface OnMapClickListener {
        void onMapClick(PointF point, LatLng coord);
    }
}
