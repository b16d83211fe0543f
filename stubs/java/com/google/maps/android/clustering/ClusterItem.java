// Stand-in for com.google.maps.android.clustering.ClusterItem (android-maps-utils), whose map can't run under Robolectric.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();

    String getTitle();

    String getSnippet();

    Float getZIndex();
}
