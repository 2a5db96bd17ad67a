// Stand-in for the Naver Map SDK (com.naver.maps), which no registry serves: only the members the
// app calls.
package com.naver.maps.map.overlay;

public final class LocationOverlay extends Overlay {
    private OverlayImage subIcon;

    public OverlayImage getSubIcon() { return subIcon; }
    public void setSubIcon(OverlayImage subIcon) { this.subIcon = subIcon; }
}
