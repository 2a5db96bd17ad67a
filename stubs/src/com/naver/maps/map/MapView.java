// Stand-in for the Naver Map SDK (com.naver.maps), which no registry serves: only the members the
// app calls. No map is drawn: the view holds one NaverMap and forwards nothing.
package com.naver.maps.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final NaverMap map = new NaverMap();
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Calls back at once with this view's map; never after onDestroy. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (!destroyed) callback.onMapReady(map);
    }

    public void onCreate(Bundle savedInstanceState) {
        destroyed = false;
    }

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onSaveInstanceState(Bundle outState) {}

    public void onDestroy() {
        destroyed = true;
    }

    public void onLowMemory() {}
}
