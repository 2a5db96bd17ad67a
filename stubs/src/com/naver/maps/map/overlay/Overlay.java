// Stand-in for the Naver Map SDK (com.naver.maps), which no registry serves: only the members the
// app calls.
package com.naver.maps.map.overlay;

import com.naver.maps.map.NaverMap;

public abstract class Overlay {
    private NaverMap map;

    public NaverMap getMap() { return map; }
    public void setMap(NaverMap map) { this.map = map; }
}
