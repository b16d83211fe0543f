// Stand-in for com.google.android.libraries.places.api.model.Place (Google Places, which no registry serves): the place the search box found, with only the fields asked for.
package com.google.android.libraries.places.api.model;

import androidx.annotation.Nullable;
import com.google.android.gms.maps.model.LatLng;

public final class Place {
    public enum Field { NAME, LAT_LNG, ADDRESS }

    @Nullable private final String name;
    @Nullable private final String address;
    @Nullable private final LatLng latLng;

    public Place(@Nullable String name, @Nullable String address, @Nullable LatLng latLng) {
        this.name = name;
        this.address = address;
        this.latLng = latLng;
    }

    @Nullable
    public String getName() {
        return name;
    }

    @Nullable
    public String getAddress() {
        return address;
    }

    @Nullable
    public LatLng getLatLng() {
        return latLng;
    }
}
