// Stand-in for com.google.android.gms.maps.OnMapReadyCallback (play-services-maps), whose map can't run under Robolectric.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
