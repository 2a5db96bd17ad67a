// Stand-in for the Naver Map SDK (com.naver.maps), which no registry serves: only the members the
// app calls.
package com.naver.maps.map.overlay;

import com.naver.maps.geometry.LatLng;

public final class CircleOverlay extends Overlay {
    private final LatLng center;
    private final double radius;
    private int color;

    public CircleOverlay(LatLng center, double radius) {
        this.center = center;
        this.radius = radius;
    }

    public LatLng getCenter() { return center; }
    public double getRadius() { return radius; }

    public int getColor() { return color; }
    public void setColor(int color) { this.color = color; }
}
