// Stand-in for the Naver Map SDK (com.naver.maps), which no registry serves: only the members the
// app calls.
package com.naver.maps.geometry;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
