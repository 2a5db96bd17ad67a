// Stand-in for the Naver Map SDK (com.naver.maps), which no registry serves: only the members the
// app calls. It delivers no locations.
package com.naver.maps.map.util;

import android.app.Activity;
import com.naver.maps.map.LocationSource;

public class FusedLocationSource implements LocationSource {
    private boolean compassEnabled;

    public FusedLocationSource(Activity activity, int permissionRequestCode) {}

    public boolean isCompassEnabled() { return compassEnabled; }
    public void setCompassEnabled(boolean enabled) { compassEnabled = enabled; }
}
