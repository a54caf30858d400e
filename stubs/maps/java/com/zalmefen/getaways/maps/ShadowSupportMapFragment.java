/*
 * Stand-in for the Google Maps renderer (shared/PROJECT.md "Google Maps"): under Robolectric there
 * are no Play services, so the real SupportMapFragment.getMapAsync never calls back. This shadow
 * (registered in src/test/resources/robolectric.properties) hands the callback, on the main looper
 * as the real one does, a GoogleMap backed by a StandInMap that records markers, camera and
 * listeners. Each fragment keeps its one map, as the real fragment does.
 */
package com.zalmefen.getaways.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {

    @RealObject
    private SupportMapFragment realFragment;

    private StandInMap map;

    @Implementation
    protected void getMapAsync(final OnMapReadyCallback callback) {
        if (map == null) map = new StandInMap(realFragment);
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map.googleMap()));
    }
}
