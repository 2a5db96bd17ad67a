// Stand-in for the Naver Map SDK (com.naver.maps), which no registry serves: only the members the
// app calls.
package com.naver.maps.map.overlay;

public final class OverlayImage {
    public final int resourceId;

    private OverlayImage(int resourceId) {
        this.resourceId = resourceId;
    }

    public static OverlayImage fromResource(int resourceId) {
        return new OverlayImage(resourceId);
    }
}
