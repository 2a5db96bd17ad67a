// Stand-in for the Naver Map SDK (com.naver.maps), which no registry serves: only the members the
// app calls.
package com.naver.maps.map.overlay;

import android.graphics.PointF;
import com.naver.maps.geometry.LatLng;

public final class Marker extends Overlay {
    private OverlayImage icon;
    private LatLng position;
    private PointF anchor = new PointF(0.5f, 1f);

    public OverlayImage getIcon() { return icon; }
    public void setIcon(OverlayImage icon) { this.icon = icon; }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }

    public PointF getAnchor() { return anchor; }
    public void setAnchor(PointF anchor) { this.anchor = anchor; }
}
